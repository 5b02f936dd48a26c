/*
 * Overlay controller for a vertical short-video player that draws the thumbnail, play button, seek
 * bar, author details and like, comment, share and follow counters over the video. init inflates
 * the layout and wires the tap-to-toggle, seek-bar and mobile-network handlers. attach supplies
 * the ControlWrapper that every playback call here goes through. The player then drives the view
 * through onPlayStateChanged and setProgress. The host fills the text through setVideo, updates
 * single counters through the refresh methods, and routes the social buttons to one listener
 * through setClickListener.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selnolor.android.R;
import com.selnolor.android.imformation.entity.ShortVideo;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.L;

public class TikTokView extends FrameLayout implements IControlComponent {

    private String TAG = getClass().getSimpleName();

    private ControlWrapper mControlWrapper;

    /**
     * Pixel distance from the system view configuration: a touch that moves less than this on both
     * axes counts as a tap.
     */
    private int mScaledTouchSlop;

    private ImageView mPlayBtn;
    /**
     * Set while the user holds the seek bar thumb, so setProgress stops moving the bar under the
     * finger.
     */
    private boolean mIsDragging;//是否正在拖动
    /**
     * One listener shared by the share, follow, like, comment and avatar views; it has to tell
     * them apart by the clicked view.
     */
    private View.OnClickListener onClickListener;
    private SeekBar mSeekBar;

    private CircleImageView icon;
    private TextView tvAttention;
    private TextView tvLike;
    private TextView tvComment;
    private TextView tvShare;


    private TextView tvUserName;
    private TextView tvDesc;
    /**
     * 首次触摸的X
     */
    private int mStartX;

    /**
     * 首次触摸的Y
     */
    private int mStartY;
    private ImageView thumb;
    /**
     * Mobile-network warning overlay, hidden once the user chooses to play anyway.
     */
    private LinearLayout net_warning_layout;
    private View startPlayForMobile;

    public TikTokView(Context context) {
        super(context);
        init();
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikTokView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // attachToRoot is true, so the inflated children belong to this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);


        thumb = findViewById(R.id.iv_thumb);
        net_warning_layout = findViewById(R.id.net_warning_layout);
        startPlayForMobile = findViewById(R.id.status_btn);
        mPlayBtn = findViewById(R.id.play_btn);
        icon = findViewById(R.id.icon_user);
        tvAttention = findViewById(R.id.tv_add_attention);
        tvLike = findViewById(R.id.tv_like_count);
        tvComment = findViewById(R.id.tv_comment);
        tvShare = findViewById(R.id.tv_share);
        mSeekBar = findViewById(R.id.progress_bar_short_video);
        tvUserName = findViewById(R.id.tv_user_name);
        tvDesc = findViewById(R.id.tv_title);
        // A tap on the empty area toggles play and pause; onTouchEvent reaches this handler
        // through performClick.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mControlWrapper) {
                    mControlWrapper.togglePlay();
                }
            }
        });
        if (onClickListener != null) {
            tvShare.setOnClickListener(onClickListener);
            tvAttention.setOnClickListener(onClickListener);
            tvLike.setOnClickListener(onClickListener);
            tvComment.setOnClickListener(onClickListener);
        }
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Progress updates and control fade-out are halted during the drag, and the thumb
                // drawable is shown only while dragging.
                mIsDragging = true;
                mControlWrapper.stopProgress();
                mControlWrapper.stopFadeOut();
                mSeekBar.setThumb(ResourceUtils.getDrawableById(R.drawable.thumb_short_video));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsDragging = false;
                mSeekBar.setThumb(null);
                if (null != mControlWrapper) {
                    // The progress is in the same units as the bar's max, which comes from the
                    // player duration, so a bar with max 30000 dragged to 12000 seeks to 12000 in
                    // those units.
                    mControlWrapper.seekTo(seekBar.getProgress());
                    mControlWrapper.startProgress();
                    mControlWrapper.startFadeOut();
                }
            }
        });

        startPlayForMobile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns on mobile-network playback in the VideoViewManager singleton before
                // starting, so later players are not stopped by the same check.
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
                net_warning_layout.setVisibility(GONE);
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN is what makes the view receive the later MOVE and UP
        // events; all other events return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                return true;

            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getX();
                int upY = (int) event.getY();
                // With a slop of 24, a down at (100,200) and an up at (110,215) differ by 10 and
                // 15, so it is a click; an up at (130,200) differs by 30 on x and is ignored as a
                // swipe.
                if (Math.abs(upX - mStartX) < mScaledTouchSlop && Math.abs(upY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                break;
        }
        return false;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * The cases are the states named in each log line; only idle shows the thumbnail again.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0:
                L.e("STATE_IDLE " + hashCode());
                thumb.setVisibility(VISIBLE);
                break;
            case 2:
                L.e("STATE_PREPARED " + hashCode());
                thumb.setVisibility(GONE);
                // The duration is cast to int and becomes the bar's max, so the positions from
                // setProgress and seekTo share one scale.
                mSeekBar.setMax((int) mControlWrapper.getDuration());
                break;
            case 3:
                L.e("STATE_PLAYING " + hashCode());
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(GONE);
                // Starting progress here makes the wrapper begin calling setProgress.
                mControlWrapper.startProgress();
                break;

            case 4:
                L.e("STATE_PAUSED " + hashCode());
                thumb.setVisibility(GONE);
                mPlayBtn.setVisibility(VISIBLE);
                break;
            case -1:
                L.e("STATE_ERROR " + hashCode());
                // On error only a short toast is shown; the thumbnail and play button keep their
                // current visibility.
                Toast.makeText(getContext(), R.string.dkplayer_error_message, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {
        // Dropped while dragging, or the next update would pull the thumb back from where the user
        // holds it.
        if (mIsDragging) {
            return;
        }
        if (mSeekBar != null) {
            mSeekBar.setProgress(position);
        }
    }

    /**
     * Unlike the block in init, this also wires the avatar icon.
     */
    public void setClickListener(OnClickListener clickListener) {
        this.onClickListener = clickListener;
        tvShare.setOnClickListener(clickListener);
        tvAttention.setOnClickListener(clickListener);
        tvLike.setOnClickListener(clickListener);
        tvComment.setOnClickListener(clickListener);
        icon.setOnClickListener(clickListener);
    }

    /**
     * A zero comment or like count shows the label text instead of "0", so a count of 0 shows the
     * comment string and 12 shows "12". Follow and like are selected only when their flag equals
     * 1; any other value leaves them unselected.
     */
    public void setVideo(ShortVideo videoBean) {
        if (tvUserName != null) {
            tvUserName.setText(videoBean.getNickName());
        }
        if (tvComment != null) {
            tvComment.setText(videoBean.getCommentNum() == 0 ? ResourceUtils.getString(R.string.comment) : String.valueOf(videoBean.getCommentNum()));
        }
        if (tvDesc != null) {
            tvDesc.setText(videoBean.getTitle());
        }
        if (icon != null) {
            ImageUtils.loadImage(icon, videoBean.getHeadImage(), R.mipmap.icon_user_header);
        }
        if (tvAttention != null) {
            tvAttention.setSelected(videoBean.getHasFollow() == 1);
        }
        if (tvLike != null) {
            tvLike.setSelected(videoBean.getHasStars() == 1);
            tvLike.setText(videoBean.getStarsNum() == 0 ? ResourceUtils.getString(R.string.title_like) : String.valueOf(videoBean.getStarsNum()));
        }
    }


    public void refreshAttention(int hasFollow) {
        if (tvAttention != null) {
            tvAttention.setSelected(hasFollow == 1);
        }
    }

    /**
     * Uses the same selection and text rule as setVideo, so the like button looks the same after a
     * like toggle as it did after the first bind.
     */
    public void refreshLike(ShortVideo videoBean) {
        if (tvLike != null) {
            tvLike.setSelected(videoBean.getHasStars() == 1);
            tvLike.setText(videoBean.getStarsNum() == 0 ? ResourceUtils.getString(R.string.title_like) : String.valueOf(videoBean.getStarsNum()));
        }
    }

    public void refreshComment(ShortVideo videoBean) {
        if (tvComment != null) {
            tvComment.setText(videoBean.getCommentNum() == 0 ? ResourceUtils.getString(R.string.comment) : String.valueOf(videoBean.getCommentNum()));
        }
    }
}
