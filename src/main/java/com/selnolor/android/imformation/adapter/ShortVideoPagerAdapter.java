/*
 * Backs a page list of ShortVideo items. Each page gets its thumbnail, title and a TikTokView
 * filled from the item, and the page's video URL is queued in PreloadManager on bind and removed
 * again when the page leaves the window. Taps inside the TikTokView are routed by view id to a
 * single OnClickListener. A partial rebind takes one of the REFRESH_* strings as its first payload
 * and updates only attention, like, comment, the network warning, or all details.
 */
package com.selnolor.android.imformation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnolor.android.R;
import com.selnolor.android.imformation.entity.ShortVideo;
import com.selnolor.android.utils.NetworkUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.utils.cache.PreloadManager;
import com.selnolor.android.widget.TikTokView;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoViewManager;

public class ShortVideoPagerAdapter extends RecyclerView.Adapter<ShortVideoPagerAdapter.ViewHolder> {

    /**
     * These are the payload keys accepted by the three-argument onBindViewHolder; each key selects
     * one partial refresh.
     */
    public final static String REFRESH_STATE="refresh_state";
    public final static String REFRESH_LIKE="refresh_like";
    public final static String REFRESH_COMMENT="refresh_comment";
    public final static String REFRESH_NET_WORK_STATE="refresh_net_work_state";
    public final static String REFRESH_DETAILS="refresh_details";
    /**
     * The list is kept as passed in and not copied, so changes the caller makes to it show up at
     * the next bind and in getItemCount.
     */
    private List<ShortVideo> mVideoBeans;
    private OnClickListener onClickListener;

    public ShortVideoPagerAdapter(List<ShortVideo> videoBeans) {
        mVideoBeans = videoBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video_pager, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        final ShortVideo videoBean = mVideoBeans.get(position);
        // The preload task is keyed by URL and tagged with the position; onViewDetachedFromWindow
        // removes it using the URL stored on the holder.
        PreloadManager.getInstance(context).addPreloadTask(videoBean.getMovieUrl(), position);
        // Stored so onViewDetachedFromWindow removes the task of this same video.
        holder.mMovieUrl = videoBean.getMovieUrl();
        // A white placeholder shows while the cover image loads.
        Glide.with(context)
                .load(videoBean.getTitlePage())
                .placeholder(android.R.color.white)
                .into(holder.mThumb);
        //设置视频标题
        holder.mTitle.setText(videoBean.getTitle());
        // Position this page was last bound at.
        holder.mPosition = position;
        holder.mTikTokView.setVideo(videoBean);
        // The lambda reads mVideoBeans.get(position) at tap time using the bound position, so it
        // hands over whatever the list holds at that index when tapped. Views with ids not listed
        // here are ignored.
        holder.mTikTokView.setClickListener(view->{
            switch (view.getId()){
                case R.id.icon_user:
                    if(onClickListener!=null){
                        onClickListener.onClickIcon(position,mVideoBeans.get(position));
                    }
                    break;
                case R.id. tv_add_attention:
                    if(onClickListener!=null){
                        onClickListener.onClickAttention(position,mVideoBeans.get(position));
                    }
                    break;
                case R.id. tv_like_count:
                    if(onClickListener!=null){
                        onClickListener.onClickLike(position,mVideoBeans.get(position));
                    }
                    break;
                case R.id. tv_comment:
                    if(onClickListener!=null){
                        onClickListener.onClickComment(position,mVideoBeans.get(position));
                    }
                    break;
                case R.id. tv_share:
                    if(onClickListener!=null){
                        onClickListener.onClickShare(position,mVideoBeans.get(position));
                    }
                    break;
                default:
                    break;
            }
        });
        // The warning is visible only when playback on mobile networks is off and the device is
        // not on Wi-Fi. If mobile playback is allowed, the warning stays hidden whatever the
        // network.
        holder.net_warning_layout.setVisibility(!VideoViewManager.instance().playOnMobileNetwork()&&!NetworkUtils.isWifi()?View.VISIBLE:View.GONE);
    }

    @Override
    public void onBindViewHolder(@NonNull ShortVideoPagerAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is compared. A non-String payload, or a String matching no key,
        // changes nothing.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, position);
        } else {
            //刷新
            if(payloads.get(0) instanceof String&&REFRESH_STATE.equalsIgnoreCase((String)payloads.get(0))){
                holder.mTikTokView.refreshAttention(mVideoBeans.get(position).getHasFollow());
            }
            if(payloads.get(0) instanceof String&&REFRESH_LIKE.equalsIgnoreCase((String)payloads.get(0))){
                holder.mTikTokView.refreshLike(mVideoBeans.get(position));
            }
            if(payloads.get(0) instanceof String&&REFRESH_COMMENT.equalsIgnoreCase((String)payloads.get(0))){
                holder.mTikTokView.refreshComment(mVideoBeans.get(position));
            }
            if(payloads.get(0) instanceof String&&REFRESH_NET_WORK_STATE.equalsIgnoreCase((String)payloads.get(0))){
                holder.net_warning_layout.setVisibility(!VideoViewManager.instance().playOnMobileNetwork()&&!NetworkUtils.isWifi()?View.VISIBLE:View.GONE);
            }
            // REFRESH_DETAILS runs all three refreshes and then calls setVideo again with the
            // current item.
            if(payloads.get(0) instanceof String&&REFRESH_DETAILS.equalsIgnoreCase((String)payloads.get(0))){
                holder.mTikTokView.refreshAttention(mVideoBeans.get(position).getHasFollow());
                holder.mTikTokView.refreshLike(mVideoBeans.get(position));
                holder.mTikTokView.refreshComment(mVideoBeans.get(position));
                holder.mTikTokView.setVideo(mVideoBeans.get(position));
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // The superclass call comes first, and the preload cleanup follows it.
        super.onViewDetachedFromWindow(holder);
        // Uses the URL stored at bind time; removing the preload task stops
        // work for a page that is off screen.
        PreloadManager.getInstance(holder.itemView.getContext()).removePreloadTask(holder.mMovieUrl);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return mVideoBeans != null ? mVideoBeans.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        public String mMovieUrl;
        public TikTokView mTikTokView;
        public TextView mTitle;
        public ImageView mThumb;
        public LinearLayout net_warning_layout;
        public FrameLayout mPlayerContainer;

        ViewHolder(View itemView) {
            super(itemView);
            // The title, thumbnail and warning layout are looked up inside the TikTokView, so its
            // layout must contain those ids; the player container is taken from the page root.
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            net_warning_layout=mTikTokView.findViewById(R.id.net_warning_layout);
            mPlayerContainer = itemView.findViewById(R.id.container);
            // Tagging the page root with its holder lets code that holds only the view get the
            // holder back through getTag().
            itemView.setTag(this);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener=onClickListener;
    }

    /**
     * Each callback receives the bound position together with the item at that index in the
     * adapter's list at the moment of the tap.
     */
    public interface OnClickListener{

        void onClickIcon(int position,ShortVideo shortVideo);

        void onClickAttention(int position,ShortVideo shortVideo);

        void onClickComment(int position,ShortVideo shortVideo);

        void onClickShare(int position,ShortVideo shortVideo);

        void onClickLike(int position,ShortVideo shortVideo);

    }

}
