/*
 * Shows a match's environment data as one list row: humidity, temperature, wind and pressure. The
 * Holder gets its four text views through ButterKnife, and each bind fills them by passing one
 * value into a format string resource.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.imdl.entity.RadioDatailRes;
import com.selnolor.android.utils.ResourceUtils;

public class MatchWeatherViewBinder extends ItemViewBinder<RadioDatailRes.DataBean.EnvironmentBean, MatchWeatherViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_match_weather, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RadioDatailRes.DataBean.EnvironmentBean item) {
        // Each value goes through ResourceUtils.getString with its own format resource. The
        // surrounding wording comes from the string resources, and the item's value is only the
        // format argument.
        holder.humidity.setText(ResourceUtils.getString(R.string.args_weather_humidity,item.getHumidity()));
        holder.temperature.setText(ResourceUtils.getString(R.string.args_weather_temperature,item.getTemperature()));
        holder.wind.setText(ResourceUtils.getString(R.string.args_weather_wind,item.getWind()));
        holder.pressure.setText(ResourceUtils.getString(R.string.args_weather_pressure,item.getPressure()));

    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.humidity)
        TextView  humidity;
        @BindView(R.id.wind)
        TextView  wind;
        @BindView(R.id.temperature)
        TextView  temperature;
        @BindView(R.id.pressure)
        TextView  pressure;
        public Holder(View view) {
            super(view);
            // Fills the @BindView fields; this must happen before any bind reads them.
            ButterKnife.bind(this,view);
        }
    }
}
