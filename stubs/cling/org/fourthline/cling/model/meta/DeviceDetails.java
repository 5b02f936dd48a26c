/*
 * Stand-in for Cling's DeviceDetails (org.fourthline.cling), written for this app: the name a cast
 * device shows (plain stand-in, see Device).
 */
package org.fourthline.cling.model.meta;

public class DeviceDetails {
    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
