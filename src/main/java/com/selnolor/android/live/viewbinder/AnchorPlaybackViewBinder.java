/*
 * Renders one row of an anchor's playback list: a date label over a horizontal inner list of
 * playback items, with a divider line above every row but the first. Each holder owns its own
 * MultiTypeAdapter and backing list, built once in the holder constructor. Each bind refills that
 * list from the row bean. Taps on inner items go through the child binder's click callback to the
 * listener stored on this outer binder.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.live.entity.PlaybackDateListRes;
import com.selnolor.android.live.entity.PlaybackListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;

/**
 * 主播回放列表适配器
 *
 */
public class AnchorPlaybackViewBinder extends ItemViewBinder<PlaybackDateListRes, AnchorPlaybackViewBinder.PlaybackHolder> {

    /**
     * Callback for a tap on an inner playback item; position is the index the child binder reports
     * within its own row's inner list.
     */
    public interface OnPlaybackListener {
        void onPlayback(int position, PlaybackListBean playbackId);
    }
    /**
     * Read when an inner item is tapped, not when a holder is created, so a listener set after
     * holders exist still receives clicks.
     */
    private OnPlaybackListener mListener;
    @NonNull
    @Override
    public PlaybackHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_anchor_playback_layout, parent, false);
        return new PlaybackHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaybackHolder holder, @NonNull PlaybackDateListRes bean) {
        // The first row hides its top divider with INVISIBLE rather than GONE, so it keeps its
        // space and all rows stay aligned.
        if (getPosition(holder) == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotNull(bean.getDate())) {
            holder.tvDate.setText(bean.getDate());
        } else {
            holder.tvDate.setText("");
        }
        // The holder is recycled across rows, so its list is cleared first; a row whose list is
        // empty or null then shows nothing instead of the previous row's items.
        holder.items.clear();
        if (!Utils.isEmpty(bean.getList())) {
            holder.items.addAll(bean.getList());
        }
        // The adapter already holds this same list object, so only a full refresh is needed after
        // changing its contents in place.
        holder.adapter.notifyDataSetChanged();
    }

    public void setOnPlaybackListener(OnPlaybackListener listener) {
        this.mListener = listener;
    }

    /**
     * Non-static inner class so the click lambda below can reach the outer binder's mListener
     * field.
     */
    public class PlaybackHolder extends RecyclerView.ViewHolder {

        View topLine;

        TextView tvDate;
        RecyclerView mRecyclerView;

        MultiTypeAdapter adapter;
        /**
         * Shared with the adapter by reference through setItems; rebinding changes its contents
         * but never replaces the list.
         */
        ArrayList<PlaybackListBean> items;

        public PlaybackHolder(@NonNull View itemView) {
            super(itemView);
            topLine = itemView.findViewById(R.id.view_line_top);
            tvDate = itemView.findViewById(R.id.tv_playback_date);
            mRecyclerView = itemView.findViewById(R.id.item_recycler);
            adapter = new MultiTypeAdapter();
            items = new ArrayList<>();
            RecycleViewUtil.setLinearLayoutHorizontal(mRecyclerView);

            AnchorPlaybackChildViewBinder mPlaybackViewBinder = new AnchorPlaybackChildViewBinder();
            // Adapts the child binder's click callback to this binder's listener; does nothing
            // when no listener is set.
            mPlaybackViewBinder.setOnItemClickListener((position, playbackId) -> {
                if (mListener != null) {
                    mListener.onPlayback(position, playbackId);
                }
            });
            adapter.register(PlaybackListBean.class, mPlaybackViewBinder);

            adapter.setItems(items);
            mRecyclerView.setAdapter(adapter);
        }
    }
}
