/*
 * Stand-in for Cling's Device (org.fourthline.cling), written for this app: a TV-cast (DLNA) device is
 * a device no run here has, so this plain stand-in only carries the details the device list shows.
 */
package org.fourthline.cling.model.meta;

public class Device {
    private final DeviceDetails details;

    public Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
