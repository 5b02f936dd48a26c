/*
 * Lists UPnP devices from the Cling library by their friendly names and reports taps to an
 * optional listener with the row position and device. The adapter keeps the caller's list itself
 * rather than a copy, so rows update only after the caller changes that list and notifies the
 * adapter.
 */
package com.selnolor.android.score;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;

import java.util.List;

import org.fourthline.cling.model.meta.Device;

public class LeLinkDeviceAdapter extends RecyclerView.Adapter<LeLinkDeviceAdapter.Holder> {

    private List<Device> devices;
    private OnItemClickListener onItemClickListener;
    private int mPoint;

    public LeLinkDeviceAdapter(List<Device> datas) {
        this.devices = datas;
    }

    @Override
    public LeLinkDeviceAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(MyApp.getContext()).inflate(R.layout.item_lelink_device, parent, false));
    }

    @Override
    public void onBindViewHolder(LeLinkDeviceAdapter.Holder holder, int position) {
        // Each row shows only the friendly name from the device's details.
        holder.tvDeviceName.setText(devices.get(position).getDetails().getFriendlyName());
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, a tap is ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, devices.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is read from the caller's list on every call.
        return devices.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvDeviceName;

        Holder(View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Device device);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
