/*
 * Shows one feedback notice handed over in an Intent extra: its date, the message text, up to
 * three thumbnails and an optional reply. enterActivity stores the bean under EXTRA_NOTICE_BEAN,
 * and initData reads it back with getSerializableExtra and fills the views that the binding class
 * assigned. initView sets up the header and shows the logged-in user's nickname. Tapping a
 * thumbnail opens ImageViewerActivity on the whole image list, starting at that thumbnail's
 * position.
 */
package com.selnolor.android.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.ImageViewerActivity;
import com.selnolor.android.mine.entity.NoticesListBean;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.somi.keyborad.GifTextView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackMessageDetailsActivity extends BaseActivity {
    /**
     * Key shared by enterActivity, which writes the bean, and initData, which reads it; both sides
     * must use the same key.
     */
    public static final String EXTRA_NOTICE_BEAN = "notice_bean";
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_feedback_content)
    GifTextView tvMessageContent;
    @BindView(R.id.ll_feedback_img)
    LinearLayout llFeedbackImgLayout;
    @BindView(R.id.iv_feedback_img1)
    ImageView ivFeedbackImg1;
    @BindView(R.id.iv_feedback_img2)
    ImageView ivFeedbackImg2;
    @BindView(R.id.iv_feedback_img3)
    ImageView ivFeedbackImg3;
    @BindView(R.id.tv_reply_content)
    GifTextView tvReplyContent;

    /**
     * When the caller is not an Activity, FLAG_ACTIVITY_NEW_TASK is added, because Android needs
     * that flag to start an activity from a non-activity context.
     */
    public static void enterActivity(Context context, NoticesListBean noticesListBean) {
        Intent intent = new Intent(context, FeedbackMessageDetailsActivity.class);
        intent.putExtra(EXTRA_NOTICE_BEAN, noticesListBean);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // If the extra is missing, the result is null and every view keeps its layout
            // defaults.
            NoticesListBean notice = (NoticesListBean) getIntent().getSerializableExtra(EXTRA_NOTICE_BEAN);
            if (notice != null) {
                // A missing date clears the text instead of leaving whatever the layout held.
                if (StringUtils.isNotNull(notice.getPushTimeStr()))
                    tvDate.setText(notice.getPushTimeStr());
                else
                    tvDate.setText("");
                if (StringUtils.isNotNull(notice.getContent()))
                    tvMessageContent.setSpanText(notice.getContent(), false);
                else
                    tvMessageContent.setSpanText("", false);

                // All three thumbnails are hidden first and then shown one by one by index, so
                // only the first three URLs are used. For example, with two URLs, img1 and img2
                // become visible and img3 stays GONE; a fourth URL matches no branch.
                if (!Utils.isEmpty(notice.getFeedbackImg())) {
                    llFeedbackImgLayout.setVisibility(View.VISIBLE);
                    ivFeedbackImg1.setVisibility(View.GONE);
                    ivFeedbackImg2.setVisibility(View.GONE);
                    ivFeedbackImg3.setVisibility(View.GONE);
                    for (int i = 0; i < notice.getFeedbackImg().size(); i++) {
                        if (i == 0) {
                            // The default cover drawable is the placeholder, and the 6dp corner
                            // radius is converted to pixels for the loader.
                            ImageUtils.loadImageWithCorner(ivFeedbackImg1, notice.getFeedbackImg().get(i), R.drawable.icon_default_feedback_cover, ResourceUtils.dp2px(6));
                            ivFeedbackImg1.setVisibility(View.VISIBLE);
                        }

                        if (i == 1) {
                            ImageUtils.loadImageWithCorner(ivFeedbackImg2, notice.getFeedbackImg().get(i), R.drawable.icon_default_feedback_cover, ResourceUtils.dp2px(6));
                            ivFeedbackImg2.setVisibility(View.VISIBLE);
                        }

                        if (i == 2) {
                            ImageUtils.loadImageWithCorner(ivFeedbackImg3, notice.getFeedbackImg().get(i), R.drawable.icon_default_feedback_cover, ResourceUtils.dp2px(6));
                            ivFeedbackImg3.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    llFeedbackImgLayout.setVisibility(View.GONE);
                }

                // The label prefix is colored by the span from 0 to 4, which are its four
                // characters. The reply text after it keeps the view's own color.
                if (StringUtils.isNotNull(notice.getFeedbackReply())) {
                    String str = "回复我：" + notice.getFeedbackReply();
                    SpannableString spannableString = new SpannableString(str);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    spannableString.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvReplyContent.setVisibility(View.VISIBLE);
                    tvReplyContent.setSpanText(spannableString, false);

                } else {
                    tvReplyContent.setVisibility(View.GONE);
                }

                // The listeners are set whatever the image count, but a thumbnail hidden above
                // cannot be tapped. Each one passes its own index together with the full list.
                ivFeedbackImg1.setOnClickListener(view -> onImageViewerClick(0, notice.getFeedbackImg()));
                ivFeedbackImg2.setOnClickListener(view -> onImageViewerClick(1, notice.getFeedbackImg()));
                ivFeedbackImg3.setOnClickListener(view -> onImageViewerClick(2, notice.getFeedbackImg()));
            }
        }
    }

    /**
     * The nickname is filled only when a user is logged in and has a non-empty nickname; otherwise
     * the layout text stays.
     */
    @Override
    protected void initView() {
        ((LinearLayout) findViewById(R.id.ll_base_header)).setBackgroundColor(Color.WHITE);
        tvTitle.setText("意见反馈");
        if (LoginService.getUser() != null && StringUtils.isNotNull(LoginService.getUser().getData().getNickName())) {
            tvUserName.setText(LoginService.getUser().getData().getNickName());
        }
    }

    /**
     * Copies the URLs into a new ArrayList, the type handed to ImageViewerActivity.enter. The
     * index tells the viewer which image to open first.
     */
    private void onImageViewerClick(int index, List<String> urls) {
        ArrayList<String> images = new ArrayList<>();
        images.addAll(urls);
        ImageViewerActivity.enter(this, images, index);
    }

    /**
     * Asks for a dark status-bar font, to suit the white status bar color returned below.
     */
    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_details_layout;
    }
}
