/*
 * Pages through media messages in a ViewPager, showing each as a zoomable image or as a video with
 * loading and play indicators. Inflated page views are cached in a SparseArray keyed by position,
 * and instantiateItem reuses them. destroyItem evicts an entry only after more than MAX_CACHE_SIZE
 * views are held. bindData supplies the list, and the host calls setCurrentItem on each page
 * change so the current video plays and its neighbours pause. After clear the cache is null while
 * the paging methods read it unchecked, so clear belongs at teardown.
 */
package com.selnolor.android.message.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.Utils;
import com.dralario.chat.ui.chat.model.PreViewMediaMessage;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

public class MessageImageViewerAdapter extends PagerAdapter {
    private static final int MAX_CACHE_SIZE = 20;//缓存View的最大值
    private SparseArray<View> mCacheView;//缓存View
    private Context mContext;
    private List<PreViewMediaMessage> data;
    private OnImageLongClickListener imageLongListener;
    /**
     * Invoked through onActivityBackPressed when an image page receives a single tap.
     */
    private OnCallBackActivity onBackPressed;

    public MessageImageViewerAdapter(OnCallBackActivity onBackPressed, Context context) {
        this.mContext = context;
        this.onBackPressed = onBackPressed;
        mCacheView = new SparseArray<>();
    }

    public void clear() {
        if (mCacheView != null) {
            mCacheView.clear();
            mCacheView = null;
        }
    }

    /**
     * position is used as the key of the SparseArray.
     */
    public void removeCacheView(int position) {
        if (mCacheView != null) {
            mCacheView.remove(position);
        }
    }

    public void bindData(List<PreViewMediaMessage> data) {
        this.data = data;
    }

    public int getSize() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    public PreViewMediaMessage getItem(int position) {
        // Returns null when no data is bound or when the position is at or beyond the size, so
        // index == size gives null rather than an exception.
        return getSize() > 0 && position < getSize() ? data.get(position) : null;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        //这样每次调用notifyDataSetChanged方法，页面就都会被重新创建
        return POSITION_NONE;
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PreViewMediaMessage item = getItem(position);
        Log.w("Media预览", position + ":::" + item.getMsgType() + "::" + item.getPath() + ";;" + item.getUrl());
        // A cached view is reused only when its kind matches the message. The check relies on
        // image pages having a PhotoView root and video pages a FrameLayout root.
        View view = mCacheView.get(position);
        // 10036 = 视频, 10001 = 图片；缓存的View类型不匹配时重新创建
        boolean invalid = (item.getMsgType() == 10036 && view instanceof PhotoView) || (item.getMsgType() == 10001 && view instanceof FrameLayout);
        if (invalid || view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(item.getMsgType() == 10036 ? R.layout.picture_video_viewer : R.layout.picture_image_viewer, container, false);
            // The new view replaces any stale entry under the same key.
            mCacheView.put(position, view);
        }
        if (item.getMsgType() == 10036) {
            VideoView video = view.findViewById(R.id.video_view);
            ImageView ivPlay = view.findViewById(R.id.iv_play);
            ImageView ivLoading = view.findViewById(R.id.iv_loading);
            // On completion the play button reappears so the clip can be restarted.
            video.setOnCompletionListener(mp -> Utils.showView(ivPlay));

            video.setOnPreparedListener(mp -> Utils.hideView(ivLoading));

            video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // The loading image is hidden on the first rendered frame as well as on
                    // prepare; every info event is reported as handled.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        Utils.hideView(ivLoading);
                        return true;
                    }
                    Log.w("视频播放", mp.isPlaying() + "::" + what);
                    return true;
                }
            });

            // Returning true consumes the error, so VideoView shows no dialog of its own. The play
            // button is then rewired to show loading, resume and restart playback.
            video.setOnErrorListener((mp, what, extra) -> {
                if (!video.isPlaying()) {
                    video.stopPlayback();
                }
                Utils.hideView(ivLoading);
                Utils.showView(ivPlay);
                ivPlay.setOnClickListener(v -> {
                    Utils.showView(ivLoading);
                    Utils.hideView(ivPlay);
                    video.resume();
                    video.start();
                });
                return true;
            });

            video.setMediaController(new MediaController(mContext));
            // The local path is preferred and the remote URL is the fallback. If both are empty no
            // source is set, and the loading image shown below stays visible.
            String videoPath = "";
            if (TextUtils.isEmpty(item.getPath())) {
                if (!TextUtils.isEmpty(item.getUrl())) {
                    videoPath = item.getUrl();
                }
            } else {
                videoPath = item.getPath();
            }
            Log.w("ImageViewer", "视频地址" + videoPath);
            if (!TextUtils.isEmpty(videoPath)) {
                //显示视频
                if (SdkVersionUtils.isQ() && PictureMimeType.isContent(videoPath)) {
                    video.setVideoURI(Uri.parse(videoPath));
                } else {
                    video.setVideoPath(videoPath);
                }
            }
            // Loading stays visible until the player is prepared, renders its first frame or fails.
            Utils.showView(ivLoading);
            Utils.hideView(ivPlay);
            // The error listener replaces this click handler if playback fails.
            ivPlay.setOnClickListener(v -> {
                video.start();
                Utils.hideView(ivPlay);
            });

            // Only the page already marked current by setCurrentItem starts on creation.
            // mCurPosition begins at -1, so nothing plays before the first setCurrentItem call.
            if (mCurPosition == position) {//播放视频
                video.start();
            }

        } else {//显示图片
            PhotoView imageView = view.findViewById(R.id.image_viewer);

            // A valid remote URL is loaded through ImageUtils with a placeholder; otherwise the
            // local path is set as a Uri.
            if (URLUtil.isValidUrl(item.getUrl())) {
                ImageUtils.loadImage(imageView, item.getUrl(), R.drawable.picture_image_placeholder, R.drawable.picture_image_placeholder);
            } else {
                imageView.setImageURI(Uri.parse(item.getPath()));
            }

            if (imageLongListener != null) {
                imageView.setOnLongClickListener(v -> {
                    imageLongListener.onImageLongClick(item.getPath(), item.getUrl());
                    return true;
                });
            }


            imageView.setOnViewTapListener((view1, x, y) -> {
                if (onBackPressed != null) {
                    onBackPressed.onActivityBackPressed();
                }

            });
        }
        // Index 0 puts the page first in the container's child order.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // Entries are evicted only above the limit. For example, with 21 cached views, destroying
        // page 3 removes its entry and leaves 20. Below the limit, destroyed pages stay cached for
        // reuse.
        if (mCacheView.size() > MAX_CACHE_SIZE) {
            mCacheView.remove(position);
        }

        // Video pages are paused and lose their MediaController when they leave the pager.
        if (object instanceof FrameLayout) {
            removeVideo(view);
        }
    }


    /**
     * Pauses rather than stops, so a cached page can resume later; views without a video_view,
     * such as image pages, are left alone.
     */
    private void removeVideo(View view) {
        Log.w("预览", "removeVideo:");
        if (view == null) return;
        VideoView video = view.findViewById(R.id.video_view);
        if (video != null) {
            video.pause();
            video.setMediaController(null);
        }

    }

    /**
     * Position of the most recently selected page; instantiateItem compares against it to decide
     * whether a new video page autoplays.
     */
    private int mCurPosition = -1;

    public void setCurrentItem(int position) {
        Log.w("预览", "setCurrentItem:" + position);
        // Only the immediate neighbours are paused. At position 2, pages 1 and 3 are checked;
        // position 0 skips the previous page, and the last position skips the next one.
        if (position >= 1 && data.get(position - 1).getMsgType() == 10036) {//移除上一个视频播放
            removeVideo(mCacheView.get(position - 1));
        }

        if (position < data.size() - 1 && data.get(position + 1).getMsgType() == 10036) {//移除下一个视频播放
            removeVideo(mCacheView.get(position + 1));
        }
        // playVideo returns early for an uncached position and does nothing for an image page, so
        // this works for every page change.
        playVideo(mCacheView.get(position));
        mCurPosition = position;
    }

    private void playVideo(View view) {
        if (view == null) return;
        VideoView video = view.findViewById(R.id.video_view);
        if (video != null && !video.isPlaying()) {
            video.start();
        }
        Log.w("预览", "playVideo:");
    }

    public void setImageLongListener(OnImageLongClickListener imageLongListener) {
        this.imageLongListener = imageLongListener;
    }

    public interface OnCallBackActivity {
        void onActivityBackPressed();
    }

    public interface OnImageLongClickListener {
        void onImageLongClick(String path, String url);
    }
}
