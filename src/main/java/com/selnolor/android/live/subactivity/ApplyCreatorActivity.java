/*
 * Collects a creator application (real name, ID card number and one ID card photo) after first
 * asking the server whether an application already exists. initData puts the layout into its
 * loading state and calls getApplyState. A status of 0, or no data at all, reveals the form; other
 * statuses are rendered by showStateView as a status page. Picking a photo goes through selectPic
 * to camera or photo, which check runtime permissions before handing the local path to uploadFile.
 * Submitting runs commitInfo's checks, then updateCardImage uploads the photo and submitAuthInfo
 * posts the form with the returned image address, and the global loading overlay spans both
 * requests.
 */
package com.selnolor.android.live.subactivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MainActivity;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.commom.util.ImageSelectorUtils;
import com.selnolor.android.community.entity.PostImagesRes;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.http.UploadCallback;
import com.selnolor.android.live.entity.ApplyAuthorResp;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.PermissionUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.CommonRationale;
import com.selnolor.android.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.selnolor.android.widget.bottompopumenu.IOSMenuItemViewBinder;
import com.yanzhenjie.permission.AndPermission;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ApplyCreatorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Audit status values that showStateView switches on, as read from getAuditStatus in
     * getApplyState; status 0 is handled before that switch and shows the form instead.
     */
    private static final int STATE_WAITING = 1;
    private static final int STATE_SUCCESS = 2;
    private static final int STATE_FAIL = 3;

    @BindView(R.id.ll_base_header)
    LinearLayout baseHeaderLayout;
    @BindView(R.id.apply_creator_layout)
    StateLinearLayout rootLayout;

    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edit_id_card)
    EditText edtIDCard;
    @BindView(R.id.img_id_card)
    ImageView ivImgCard;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Child view ids handed to every state switch of rootLayout; initData adds the header id
     * before the first call, so every later call gets the same list.
     */
    private List<Integer> ignoreList;
    /**
     * Local file path of the chosen ID card photo, null until uploadFile runs; checkEnable and
     * commitInfo both require it before anything can be submitted.
     */
    private String idCardImg;

    public ApplyCreatorActivity() {
        ignoreList = new ArrayList<>();
    }

    /**
     * An Activity context starts the screen in its own task; any other context needs
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from outside an
     * activity context.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, ApplyCreatorActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void initData() {
        ignoreList.add(R.id.ll_base_header);
        // Loading stays up until one of getApplyState's callbacks replaces it with the form, a
        // status page or the retry view.
        rootLayout.showLoading(ignoreList);
        getApplyState();
    }

    @Override
    protected void initView() {
        tvTitle.setText("认证信息");

        // Caps input at 10 and 18 characters; the ID number's format is only checked later, by
        // Utils.isCorrectIdCard in commitInfo.
        edtRealName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        edtIDCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});

        // Both fields get the same watcher, so the submit button's selected state is recomputed
        // whenever either one changes.
        addTextWatcher(edtRealName);
        addTextWatcher(edtIDCard);

        ivImgCard.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field short-circuits to unselected; otherwise all three inputs are
                // checked, so one filled field alone never selects the button.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    tvSubmit.setSelected(false);
                } else {
                    tvSubmit.setSelected(checkEnable());
                }
            }
        });
    }

    /**
     * True only when both fields are non-empty and a photo path is set. The result drives the
     * selected state only: a click on tvSubmit always runs commitInfo, which checks each input
     * again.
     */
    private boolean checkEnable() {
        return !Utils.isEditTextEmpty(edtRealName) && !Utils.isEditTextEmpty(edtIDCard)
                && StringUtils.isNotNull(idCardImg);
    }

    /**
     * Also used as the retry action of the error view, so it can run several times; each callback
     * first returns if the activity was destroyed, leaving the views untouched.
     */
    private void getApplyState() {
        Api.getApplyAuthorInfo(new RequestCallback<ApplyAuthorResp>() {
            @Override
            public void onSucceed(ApplyAuthorResp data) {
                if (isDestroyed) return;
                // A missing body or data object is treated like status 0, and the empty form is
                // shown.
                if (data != null && data.getData() != null) {
                    if (data.getData().getAuditStatus() == 0) {
                        rootLayout.showContent();
                    } else {
                        showStateView(data.getData().getAuditStatus(), data.getData().getFailReason());
                    }
                } else {
                    rootLayout.showContent();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (isDestroyed) return;
                // The server message is toasted only when present, but the retry view is shown
                // either way.
                if (StringUtils.isNotNull(errorMsg)) {
                    ToastUtils.showCenter(errorMsg);
                }
                showRequestError();
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                showRequestError();
            }
        });
    }

    /**
     * Passes null for the image, message and button label; tapping the retry action calls
     * getApplyState again.
     */
    private void showRequestError() {
        rootLayout.showError(null, null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getApplyState();
                    }
                },
                ignoreList);
    }

    /**
     * Builds a styled message for the given status and shows it with an image through rootLayout;
     * failReason is read only in the fail case.
     */
    private void showStateView(int state, String failReason) {
        String expertText = getString(R.string.state_expert_apply_waiting);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        switch (state) {
            case STATE_WAITING:
                String text = "亲， 您的创作者申请" + expertText + "，请耐心等待！";
                ssb.append(text);
                // indexOf finds the first occurrence of the status text, which is index 10, right
                // after the 10-character prefix, unless that prefix already contains it.
                int start = text.indexOf(expertText);
                // The whole message is grey at 0.85 relative size; the status word's red span is
                // added afterwards, so it overrides the grey over that range.
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A7B6")), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new RelativeSizeSpan(0.85f), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F25F5F")), start, start + expertText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rootLayout.showEmpty(R.mipmap.img_expert_apply_waiting, ssb, ignoreList);
                break;
            case STATE_SUCCESS:
                expertText = getString(R.string.state_expert_apply_success);
                String text2 = "亲， 您的创作者申请" + expertText;
                ssb.append(text2);
                start = text2.indexOf(expertText);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A7B6")), 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new RelativeSizeSpan(0.85f), 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#35C899")), start, start + expertText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Success goes through showError, the variant that takes a button label and
                // listener; the button calls MainActivity.toPage with "news" and then finishes
                // this screen.
                rootLayout.showError(R.mipmap.img_expert_apply_successful, ssb, "去完成", v -> {
                    MainActivity.toPage(this, "news");
                    finish();
                }, ignoreList);
                break;
            case STATE_FAIL:
                String failText = "亲，您的创作者申请审核失败！\n原因：" + failReason;
                ssb.append(failText);
                // With an empty failReason, indexOf returns 0 and the red span has zero length, so
                // the whole text stays grey.
                start = failText.indexOf(failReason);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")), 0, failText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new RelativeSizeSpan(0.85f), 0, failText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F25F5F")), start, start + failReason.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                String again = getString(R.string.apply_again);
                SpannableString againResult = new SpannableString(again);
                againResult.setSpan(new ForegroundColorSpan(Color.WHITE), 0, again.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The reapply button only swaps back to the form content; the fields and idCardImg
                // keep whatever they held, and nothing reaches the server until the next
                // submission.
                rootLayout.showError(R.mipmap.img_expert_apply_fail, ssb, againResult, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rootLayout.showContent();
                            }
                        },
                        ignoreList);
                break;
            // Any other status leaves rootLayout as it is, which on a first load is still the
            // loading view.
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the photo view and the submit button register this listener, in initView.
        switch (v.getId()) {
            case R.id.img_id_card:
                selectPic();
                break;
            case R.id.tv_submit:
                commitInfo();
                break;
        }
    }

    private void selectPic() {
        IOSBottomListPopupWindow listPopupWindow = new IOSBottomListPopupWindow(this);
        listPopupWindow.show();
        // Item order matters: the click handler maps position 0 to camera() and any other position
        // to photo().
        List<String> items = new ArrayList<>(2);
        items.add("拍照");
        items.add("相册");

        final IOSMenuItemViewBinder menuItemViewBinder = new IOSMenuItemViewBinder();
        // The popup is dismissed before the chosen flow starts.
        menuItemViewBinder.setOnItemClickListener(position -> {
            listPopupWindow.dismiss();
            if (position == 0) {
                camera();
            } else {
                photo();
            }
        });
        // The binder is registered for String before the items are added, so each label is drawn
        // by it and reports clicks to its listener.
        listPopupWindow.register(String.class, menuItemViewBinder);
        listPopupWindow.addAll(items);
    }

    private void camera() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        // hasPermissions is true only if every listed permission is granted.
        if (AndPermission.hasPermissions(this, permissions)) {
            // Asks the selector for a 16:9 aspect ratio; success hands the local path to
            // uploadFile, while cancel leaves any earlier photo in place.
            new ImageSelectorUtils(false).setAspectRatio(16, 9).takePhoto(this, new ImageSelectorUtils.PhotoCallback() {
                @Override
                public void onSuccess(String photoPath) {
                    uploadFile(photoPath);
                }

                @Override
                public void onCancel() {
                }
            })
            ;
        } else {
            // The description shown here is hidden again by onResume or onRequestPermissionsResult
            // once the system prompt returns.
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));

            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(deniedPermissions -> {
                        // After a grant, camera() runs again and now passes the permission check
                        // straight into the capture.
                        camera();
                    })
                    .onDenied(deniedPermissions -> {
                        // On denial, a dialog repeats the reason; confirming opens this app's
                        // system details page, built from its package name, where the permission
                        // can be granted by hand.
                        CustomDialog customDialog = new CustomDialog(this);
                        customDialog.setTitle("权限申请");
                        customDialog.setMessage(ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
                        customDialog.setCancel("取消", dialogInterface -> {
                            dialogInterface.dismiss();
                        });
                        customDialog.setConfirm("确定", dialogInterface -> {
                            dialogInterface.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        });
                        customDialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();
        }
    }

    private void photo() {
        String[] permission;
        // From API 33 (TIRAMISU), media reads use READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, while
        // older versions use the storage permissions; hasPermissions needs every entry of the
        // chosen set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (AndPermission.hasPermissions(this, permission)) {
            new ImageSelectorUtils(false).setAspectRatio(16, 9).selectPhoto(this, new ImageSelectorUtils.PhotoCallback() {
                @Override
                public void onSuccess(String photoPath) {
                    uploadFile(photoPath);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            // Same flow as camera(): show the description, request the permissions, re-run photo()
            // on grant, or offer the settings page on denial.
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));

            AndPermission.with(this)
                    .runtime()
                    .permission(permission)
                    .onGranted(deniedPermissions -> {
                        photo();
                    })
                    .onDenied(deniedPermissions -> {
                        CustomDialog customDialog = new CustomDialog(this);
                        customDialog.setTitle("权限申请");
                        customDialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
                        customDialog.setCancel("取消", dialogInterface -> {
                            dialogInterface.dismiss();
                        });
                        customDialog.setConfirm("确定", dialogInterface -> {
                            dialogInterface.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        });
                        customDialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();
        }
    }

    /**
     * Sends nothing: it records the local path, previews it in ivImgCard and refreshes the submit
     * state, because the text watchers do not fire when the photo changes. The network upload
     * happens in updateCardImage.
     */
    private void uploadFile(String file) {
        idCardImg = file;
        ImageUtils.loadFileImage(ivImgCard, file);
        tvSubmit.setSelected(checkEnable());
    }

    private void commitInfo() {
        // Checks run in a fixed order and stop at the first failure with its own toast: name, ID
        // number present, ID number format, photo.
        if (Utils.isEditTextEmpty(edtRealName)) {
            ToastUtils.show("请输入您的真实姓名");
            return;
        }

        if (Utils.isEditTextEmpty(edtIDCard)) {
            ToastUtils.show("请输入您的身份证号码");
            return;
        }

        if (!Utils.isCorrectIdCard(edtIDCard.getText().toString())) {
            ToastUtils.show(R.string.toast_check_id_card_please);
            return;
        }

        if (TextUtils.isEmpty(idCardImg)) {
            ToastUtils.show(R.string.tip_id_card_expert);
            return;
        }

        updateCardImage();
    }

    /**
     * Two-step submit: the photo is uploaded first and its returned address goes to
     * submitAuthInfo. Every failure branch closes the overlay opened here, but on success it stays
     * open until submitAuthInfo's callbacks close it.
     */
    private void updateCardImage() {
        showGlobalLoading();
        ArrayList<String> images = new ArrayList<>();
        images.add(idCardImg);
        Api.postImages(images, new UploadCallback<PostImagesRes>() {
            @Override
            public void onSucceed(PostImagesRes data) {
                if (isDestroyed) return;
                // Requires the success code and a non-empty list; only the first entry's src is
                // used, matching the single image sent.
                if (data != null && data.getCode() == ResConst.RES_CODE_SUCCESS && !Utils.isEmpty(data.getData())) {
                    submitAuthInfo(data.getData().get(0).getSrc());
                } else {
                    dismissGlobalLoading();
                    ToastUtils.showCenter("图片上传失败");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (isDestroyed) return;
                toast(errorMsg);
                dismissGlobalLoading();
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                toastError();
                dismissGlobalLoading();
            }

            @Override
            public void inProgress(float progress, long total, int id) {

            }
        });
    }

    /**
     * Both fields are read again here, after the image upload has finished.
     */
    private void submitAuthInfo(String imgSrc) {
        Api.postApplyAuthorRequest(edtRealName.getText().toString(), edtIDCard.getText().toString(),
                imgSrc, new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString data) {
                        if (isDestroyed) return;
                        dismissGlobalLoading();
                        ToastUtils.show("创作者申请提交成功");
                        // After a successful post, the page switches to the waiting status locally
                        // without querying again; the empty reason is ignored by that case.
                        showStateView(STATE_WAITING, "");
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (isDestroyed) return;
                        toast(errorMsg);
                        dismissGlobalLoading();
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed) return;
                        toastError();
                        dismissGlobalLoading();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the permission description when the screen comes back into view, for example from
        // the settings page opened on denial.
        PermissionUtils.hidePermissionDesc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hides it as soon as the system permission prompt returns a result, whether granted or
        // not.
        PermissionUtils.hidePermissionDesc();
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_creator_layout;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
