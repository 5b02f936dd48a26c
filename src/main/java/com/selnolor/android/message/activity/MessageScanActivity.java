/*
 * Reads a QR code either from a live camera fragment or from a gallery picture and hands the
 * decoded text to LinkParse, with enterGroup as its callback. enterGroup asks GroupViewModel about
 * the group named in the link. The LiveData observer set up in initData then routes to group chat,
 * group info or a toast, and finishes the screen. The decoded text is kept in the link field,
 * because the observer parses the group id from it again. groupViewModel must therefore exist
 * before any scan reaches enterGroup.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.message.util.LinkParse;
import com.selnolor.android.message.viewModel.GroupViewModel;
import com.selnolor.android.utils.ToastUtils;
import com.dralario.chat.base.model.BaseResponseBean;
import com.dralario.chat.ui.chat.model.JoinGroupEntity;
import com.selnolor.android.commom.util.GlideEngine;
import com.dralario.chat.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.List;

/**
 * 功能描述: 二维码扫描页
 */
public class MessageScanActivity extends BaseActivity {

    /**
     * Kept beyond initView because a successful gallery decode also uses it to beep and vibrate.
     */
    private CaptureFragment captureFragment;
    private GroupViewModel groupViewModel;
    /**
     * Holds the last decoded text. It is written before each parseLink call so the join-group
     * observer can read the query parameters again.
     */
    private String link;


    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, MessageScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @BindView(R.id.tv_scan_no_result)
    TextView tvNoResult;

    @Override
    protected void initData() {
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        // Only a response that is OK and has data takes the routing branch. For example, state 1
        // opens the chat for the id in link, state 2 opens the group info page, state 3 shows the
        // pending-review tip, and any other state shows the server message.
        groupViewModel.scanQrCodeIsJoinGroupResult().observe(MessageScanActivity.this, (BaseResponseBean<JoinGroupEntity> bean) -> {
            if (null != bean && bean.isOk() && null != bean.getData()) {
                Uri uri = Uri.parse(link);
                int hasCheck = Utils.parseSafeStringToInt(uri.getQueryParameter("hasCheck"));
                int groupId = Utils.parseSafeStringToInt(uri.getQueryParameter("id"));
                String nickName = uri.getQueryParameter("nickName");

                JoinGroupEntity entity = bean.getData();
                if (entity.getState() == 1) {
                    GroupChatActivity.enterGroupChat(MessageScanActivity.this, groupId);
                } else if (entity.getState() == 2) {
                    MessageGroupInfoActivity.enterActivity(MessageScanActivity.this, groupId);
                } else if (entity.getState() == 3) {
                    ToastUtils.show(getString(R.string.tip_join_request_checking));
                } else {
                    ToastUtils.show(bean.getMsg());
                }
            } else {
                if (bean != null && bean.getMsg() != null) {
                    ToastUtils.show(bean.getMsg());
                } else
                    ToastUtils.show(getString(R.string.toast_group_is_no_exit));
            }
            // Runs on every branch, so a single result always closes the scanner.
            finish();
        });
    }

    @Override
    protected void initView() {
        captureFragment = new CaptureFragment();
        // Gives the capture fragment a custom camera layout through its arguments before it is
        // attached.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_zxing_camera);
        // Camera decode results arrive through analyzeCallback. As an instance field initializer,
        // it is already assigned by the time initView runs.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_camera_container, captureFragment).commit();
        tvTitle.setText(R.string.title_scan);
        TextView tvRight = findViewById(R.id.tv_right);
        // The right-hand title text becomes the album entry, and the binding routes its clicks to
        // openPhoto.
        tvRight.setText(R.string.photo_album);
    }


    /**
     * 返回扫一扫结果，识别图片回调
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            analysisCode(result);
        }

        // The hint stays visible until the user taps it, which calls scanAgain.
        @Override
        public void onAnalyzeFailed() {
            // The first six characters get 1.2x size and white colour. Both spans cover the range
            // 0 to 6, so changing this text means changing those bounds as well.
            SpannableStringBuilder spanString = new SpannableStringBuilder("\u672a\u53d1\u73b0\u4e8c\u7ef4\u7801\n\u8f7b\u89e6\u5c4f\u5e55\u7ee7\u7eed\u626b\u63cf");
            RelativeSizeSpan firstSizeSpan = new RelativeSizeSpan(1.2f);
            spanString.setSpan(firstSizeSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
            spanString.setSpan(colorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNoResult.setText(spanString);
            tvNoResult.setVisibility(View.VISIBLE);
        }
    };

    /**
     * An empty result only shows a toast. Any other text is stored first and then parsed, so the
     * observer can read it later.
     */
    private void analysisCode(String s) {
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showCenter(R.string.scan_no_result);
        } else {
            link = s;
            LinkParse.parseLink(this, s, this::enterGroup);
        }
    }

    @OnClick(R.id.tv_right)
    public void openPhoto() {
        // Opens a picker that takes exactly one compressed image, with no camera tile and no
        // cropping. Request code 188 must match the check in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCompress(true)
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(false)
                .circleDimmedLayer(false)
                .setPictureUIStyle(Utils.iconSelectorUiStyle())
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, a cancel, or no data are ignored.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // An empty selection, or a path whose file no longer exists, ends silently without a
            // toast.
            if (localMedia.size() > 0) {
                File file = new File(localMedia.get(0).getRealPath());
                if (file.exists()) {
                    parseQrCodePic(file);
                }
            }
        }
    }

    private void parseQrCodePic(File file) {
        // Decodes straight from the file path. On success it follows the same store-then-parse
        // path as a camera scan.
        CodeUtils.analyzeBitmap(file.getAbsolutePath(), new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                captureFragment.playBeepSoundAndVibrate();
                link = result;
                LinkParse.parseLink(MessageScanActivity.this, result, MessageScanActivity.this::enterGroup);
            }

            @Override
            public void onAnalyzeFailed() {
                ToastUtils.showCenter(R.string.scan_no_result);
            }
        });
    }

    @OnClick(R.id.tv_scan_no_result)
    public void scanAgain() {
        // Hides the no-result hint so the camera view is clear again.
        tvNoResult.setVisibility(View.GONE);
    }

    /**
     * Passes the id and nickName query parameters to the view model. The answer comes back through
     * the observer set up in initData, not as a return value.
     */
    private void enterGroup(Uri uri) {
        int groupId = Utils.parseSafeStringToInt(uri.getQueryParameter("id"));
        String nickName = uri.getQueryParameter("nickName");
        groupViewModel.isJoinGroup(groupId, nickName);
    }
}
