/*
 * Lets the user write a post of text plus up to nine pictures and send it either to a chosen
 * circle or as a trend. initView reads the post type and preset circle from the intent, wires the
 * circle row, the add-picture button and the send button, and may seed a first picture from a
 * passed file path. Picked pictures are kept both as paths in imagePaths and as image views in
 * layoutImages, in the same order. send checks the input, uploads every picture in one request,
 * then hands the returned picture URLs to post, which builds the HTML content and calls the post
 * API. A circle picked in SelectCircleActivity comes back through onActivityResult and replaces
 * the current one.
 */
package com.selnolor.android.community.subActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.util.ImageSelectorUtils;
import com.selnolor.android.community.entity.Circle;
import com.selnolor.android.community.entity.PostImagesRes;
import com.selnolor.android.community.util.CommentUtils;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.http.UploadCallback;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖: text and up to nine pictures. A circle post (POST_TYPE_CIRCLE) goes to the circle chosen
 * in SelectCircleActivity; a trend (POST_TYPE_TRENDS, the user's own 动态) has no circle. The
 * pictures are uploaded first and go into the content as img tags; RESULT_OK tells the caller
 * the post is out. The match screens also hand over "matchType" and "matchId", but
 * Api.requestPost carries no match, so the post is not tied to it.
 */
public class PostingActivity extends BaseActivity {
    /**
     * Intent keys read in initView; EXTRA_CIRCLE carries a Parcelable Circle and may be absent.
     */
    private static final String EXTRA_POST_TYPE = "POST_TYPE";
    private static final String EXTRA_CIRCLE = "extra_circle";
    /**
     * Neither enterForResult puts this extra; when it is absent or empty initView adds no starting
     * picture.
     */
    private static final String EXTRA_PIC_PATH = "picPath";
    /**
     * Request code checked in onActivityResult to pick out the circle chooser's reply.
     */
    private static final int RQ_SELECT_CIRCLE = 1;
    /**
     * When the ninth picture is added the add button is hidden, so no tenth can be picked.
     */
    private static final int MAX_IMAGES = 9;

    /**
     * Read once in initView; a missing extra means a circle post.
     */
    private int postType;
    /**
     * Null until a circle is passed in or picked; send refuses a circle post while it is null.
     */
    private Circle circle;
    /**
     * Kept in the same order as the image views in layoutImages, since a tapped view's child index
     * is used to remove its path.
     */
    private final List<String> imagePaths = new ArrayList<>();

    private EditText etContent;
    private LinearLayout layoutImages;
    private ImageView ivAddImage;
    private TextView tvCircleName;

    /**
     * The caller's onActivityResult gets RESULT_OK with the given request code once the post was
     * accepted.
     */
    public static void enterForResult(Activity activity, int postType, Circle circle, int requestCode) {
        Intent intent = new Intent(activity, PostingActivity.class);
        intent.putExtra(EXTRA_POST_TYPE, postType);
        intent.putExtra(EXTRA_CIRCLE, circle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Started by a fragment, so the result comes back to the fragment.
     */
    public static void enterForResult(Fragment fragment, int postType, Circle circle, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PostingActivity.class);
        intent.putExtra(EXTRA_POST_TYPE, postType);
        intent.putExtra(EXTRA_CIRCLE, circle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_posting;
    }

    @Override
    protected void initView() {
        postType = getIntent().getIntExtra(EXTRA_POST_TYPE, CommentUtils.POST_TYPE_CIRCLE);
        circle = getIntent().getParcelableExtra(EXTRA_CIRCLE);
        // The screen title depends only on the post type, chosen here before any view lookups.
        tvTitle.setText(postType == CommentUtils.POST_TYPE_TRENDS ? R.string.title_post_trends : R.string.title_post_circle);

        etContent = findViewById(R.id.et_content);
        layoutImages = findViewById(R.id.layout_images);
        ivAddImage = findViewById(R.id.iv_add_image);
        tvCircleName = findViewById(R.id.tv_circle_name);
        View layoutSelectCircle = findViewById(R.id.layout_select_circle);

        // Trends have no circle, so the circle row is hidden for them and the circle check in send
        // is skipped.
        layoutSelectCircle.setVisibility(postType == CommentUtils.POST_TYPE_TRENDS ? View.GONE : View.VISIBLE);
        // The current circle id is sent so the chooser can mark it; 0 is passed when none is
        // chosen yet.
        layoutSelectCircle.setOnClickListener(v ->
                SelectCircleActivity.enterForResult(this, circle == null ? 0 : circle.getId(), RQ_SELECT_CIRCLE));
        // Each picked photo path is added through addImage; cancelling the picker changes nothing.
        ivAddImage.setOnClickListener(v -> new ImageSelectorUtils().selectPhoto(this, new ImageSelectorUtils.PhotoCallback() {
            @Override
            public void onSuccess(String path) {
                addImage(path);
            }

            @Override
            public void onCancel() {
            }
        }));
        findViewById(R.id.tv_btn_send).setOnClickListener(v -> send());

        // A screenshot handed over by the match screen starts the post.
        String picPath = getIntent().getStringExtra(EXTRA_PIC_PATH);
        // Only a non-empty path is added, so a missing extra leaves the picture row empty.
        if (!TextUtils.isEmpty(picPath)) {
            addImage(picPath);
        }
        // Shows the passed-in circle name, or the hint text when none was passed.
        showCircle();
    }

    @Override
    protected void initData() {
    }

    private void showCircle() {
        // The hint text doubles as the row label while no circle is chosen.
        tvCircleName.setText(circle == null ? ResourceUtils.getString(R.string.hint_select_circle) : circle.getTitle());
    }

    /**
     * Appends one picture: records the path, then builds an 80dp square thumbnail placed just
     * before the add button.
     */
    private void addImage(String path) {
        imagePaths.add(path);
        ImageView imageView = new ImageView(this);
        int size = ResourceUtils.dp2px(80);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        // An 8dp end margin separates the thumbnails in the row.
        lp.setMarginEnd(ResourceUtils.dp2px(8));
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A tap takes the picture out again.
        imageView.setOnClickListener(v -> {
            // The tapped view's child index is used as the list index; this matches the path only
            // because each thumbnail is inserted just before the add button, keeping views and
            // paths in the same order.
            imagePaths.remove(layoutImages.indexOfChild(v));
            layoutImages.removeView(v);
            // After a removal fewer than nine pictures remain, so the add button can always be
            // shown again.
            ivAddImage.setVisibility(View.VISIBLE);
        });
        // Inserting at the add button's index keeps the button last in the row.
        layoutImages.addView(imageView, layoutImages.indexOfChild(ivAddImage));
        ImageUtils.loadFileImage(imageView, path);
        // For example the ninth path makes the size 9, which is not below MAX_IMAGES, so the add
        // button is hidden; the eighth leaves it visible.
        ivAddImage.setVisibility(imagePaths.size() < MAX_IMAGES ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks the input, shows the loading dialog and, when there are pictures, uploads them before
     * posting; every failure path dismisses the loading dialog again.
     */
    private void send() {
        String text = etContent.getText().toString().trim();
        // Text is trimmed first, so a post of only spaces and no pictures is refused with a toast.
        if (TextUtils.isEmpty(text) && imagePaths.isEmpty()) {
            ToastUtils.showCenter(R.string.toast_post_content_empty);
            return;
        }
        // Any type other than trends needs a circle, because post reads circle.getId().
        if (postType != CommentUtils.POST_TYPE_TRENDS && circle == null) {
            ToastUtils.showCenter(R.string.hint_select_circle);
            return;
        }
        showGlobalLoading();
        // With no pictures the upload step is skipped and the text goes out with an empty URL
        // list.
        if (imagePaths.isEmpty()) {
            post(text, new ArrayList<>());
            return;
        }
        // All picture paths go up in one upload call; the post is sent only after it succeeds.
        Api.postImages(imagePaths, new UploadCallback<PostImagesRes>() {
            @Override
            public void onSucceed(PostImagesRes res) {
                List<String> srcs = new ArrayList<>();
                // A null or empty reply still leads to a post, just with no img tags; for example
                // a text-plus-picture post whose upload reply has no data goes out as text only.
                if (res != null && !Utils.isEmpty(res.getData())) {
                    for (PostImagesRes.DataBean bean : res.getData()) {
                        srcs.add(bean.getSrc());
                    }
                }
                post(text, srcs);
            }

            @Override
            public void onFailed(int resCode, String resultMsg) {
                dismissGlobalLoading();
                // The server's message is shown when there is one, else the generic upload failure
                // text.
                ToastUtils.showCenter(TextUtils.isEmpty(resultMsg) ? ResourceUtils.getString(R.string.toast_upload_image_fail) : resultMsg);
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                ToastUtils.showCenter(R.string.toast_upload_image_fail);
            }

            @Override
            public void inProgress(float percent, long passBytes, int progress) {
            }
        });
    }

    /**
     * The text goes as HTML, each picture as an img tag after it. A trend is a post of the user's
     * own page (isLive 1) with no circle.
     */
    private void post(String text, List<String> imageUrls) {
        // The text is HTML-escaped and newlines become br tags; for example "a<b" then a line
        // break then "c" becomes "a&lt;b<br>c".
        StringBuilder content = new StringBuilder(TextUtils.htmlEncode(text).replace("\n", "<br>"));
        for (String url : imageUrls) {
            // Each URL is appended as given, after the whole text, in the order the upload
            // returned them.
            content.append("<img src=\"").append(url).append("\">");
        }
        boolean trends = postType == CommentUtils.POST_TYPE_TRENDS;
        // A trend is sent with circle id 0 and flag 1; a circle post with the circle's id and flag
        // 0. circle is non-null here because send already checked it for non-trend posts.
        Api.requestPost(content.toString(), trends ? 0 : circle.getId(), trends ? 1 : 0, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue res) {
                dismissGlobalLoading();
                // The loading dialog is dismissed first; if the activity was destroyed meanwhile
                // no toast, result or finish follows.
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_post_success);
                // RESULT_OK is what lets the caller reload its list after the post.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissGlobalLoading();
                toast(msg);
            }

            @Override
            public void onError() {
                dismissGlobalLoading();
                toastError();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply from the circle chooser that carries data is used; a cancelled
        // chooser keeps the old circle.
        if (requestCode == RQ_SELECT_CIRCLE && resultCode == RESULT_OK && data != null) {
            Circle selected = data.getParcelableExtra(SelectCircleActivity.EXTRA_CIRCLE);
            // A reply without a circle is ignored, so an earlier choice is not lost.
            if (selected != null) {
                circle = selected;
                showCircle();
            }
        }
    }

    @Override
    protected boolean darkFont() {
        // Dark status bar icons, because the status bar is white.
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
