/*
 * Runs the expert-application screen: it first asks the server for the user's auth state, then
 * shows either a status page or an editable form. The form collects name, ID-card number, an
 * ID-card photo, up to nine other images and an SMS code. The SMS request runs only after a
 * block-puzzle dialog returns a result, and it starts a 60-second countdown on the send button.
 * Submitting validates the fields, uploads the card photo, then uploads the other images, then
 * posts everything, with each step started from the previous step's success callback. The fields
 * idCardImg and imagePath are shared between the picture pickers and that submit chain.
 */
package com.selnolor.android.recommend.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.ImageViewerActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.commom.util.GlideEngine;
import com.selnolor.android.commom.util.ImageSelectorUtils;
import com.selnolor.android.community.entity.PostImagesRes;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.http.UploadCallback;
import com.selnolor.android.mine.activity.AuthActivity;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.recommend.adapter.ExpertAuthPreviewImageViewBinder;
import com.selnolor.android.recommend.entity.ExpertAuthCheckRes;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.PermissionUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.CommonRationale;
import com.selnolor.android.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.selnolor.android.widget.bottompopumenu.IOSMenuItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.AndPermission;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpertApplyActivity extends BaseActivity {
    /**
     * Created once by cutDown() and reused after that; resetCutDown() and onDestroy() cancel it.
     */
    private CountDownTimer timer;
    /**
     * Countdown length in seconds; cutDown() multiplies it by 1000 to get milliseconds.
     */
    private static final int TIME_COUNT = 60;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rv_other_identification)
    RecyclerView rvOther;
    private MultiTypeAdapter mAdapter;
    /**
     * Backing list of the image grid. While there is room it ends with an empty string, which is
     * the add tile, and real paths sit before it. The list holds at most nine entries.
     */
    private List<String> imagePath = new ArrayList<>();
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.edit_sms_code)
    EditText editSmsCode;
    @BindView(R.id.tv_request_sms_code)
    ShapeTextView sendSmsCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.root)
    StateLinearLayout rootLayout;
    /**
     * These are matched against ExpertAuthCheckRes.getExpertType() in showStateView(), and
     * postAuthInfo() passes STATE_WAITING directly.
     */
    private static final int STATE_FAIL = 0;
    private static final int STATE_WAITING = 1;
    private static final int STATE_SUCCESS = 2;

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_apply;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    /**
     * View ids handed to every showLoading/showError/showEmpty call on the state layout;
     * initView() adds the toolbar id.
     */
    private List<Integer> ignoreList = new ArrayList<>();

    @Override
    protected void initView() {
        ignoreList.add(R.id.toolbar);
        tvTitle.setText("认证信息");
        // The layout stays in its loading state until requestAuthState() gets a reply.
        rootLayout.showLoading(ignoreList);
        requestAuthState();

    }

    /**
     * A status of -1 opens the form. Any other status picks a status page by expert type. Error
     * code 20022 sends the user to AuthActivity, and every other failure shows a retry page.
     */
    private void requestAuthState() {
        Api.requestExpertAuthState(new RequestCallback<ExpertAuthCheckRes>() {
            @Override
            public void onSucceed(ExpertAuthCheckRes data) {
                if (data == null) {
                    showRequestError();
                } else {
                    // A null reply has already gone to showRequestError(), so data is non-null
                    // here.
                    if (-1 == data.getStatus()) {
                        showContent(data);
                    } else {
                        showStateView(data.getExpertType(), data.getFailReason(), data);
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (StringUtils.isNotNull(error)) {
                    ToastUtils.showCenter(error);
                }
                // For this code the server's message is both toasted and shown on the error page.
                // The page button opens AuthActivity and finishes this screen, so the user returns
                // here only by a new launch.
                if (code==20022){
                    rootLayout.showError( R.mipmap.img_expert_apply_fail, error,  "去认证",
                            v -> {
                                startActivity(new Intent(ExpertApplyActivity.this, AuthActivity.class));
                                finish();
                            }, ignoreList);


                }else {
                    showRequestError();
                }

            }

            @Override
            public void onError() {
                showRequestError();
            }
        });


    }

    /**
     * Shows the form, fills in whatever the reply already holds, and wires up the watchers, length
     * limits and image grid. The grid starts as a single add tile.
     */
    private void showContent(ExpertAuthCheckRes bean) {

        rootLayout.showContent();

        if (!TextUtils.isEmpty(bean.getIdentityCard())) {
            etName.setText(bean.getRealName());
        }
        if (!TextUtils.isEmpty(bean.getIdentityCard())) {
            etIdCard.setText(bean.getIdentityCard());
        }
        addTextWatcher(etName);
        addTextWatcher(etIdCard);
        addTextWatcher(editSmsCode);
        // The phone number comes from the app's stored user, not from the reply.
        etPhone.setText(MyApp.getContext().getUserPhone());
        // The limits are 10 characters for the name, 18 for the ID number and 6 for the SMS code;
        // pasted text is cut to these lengths.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        etIdCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        editSmsCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});


        rvOther.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(imagePath);

        // This empty entry is the add tile, so the binder receives onAdd() for it instead of
        // onClick().
        imagePath.add("");

        ExpertAuthPreviewImageViewBinder binder = new ExpertAuthPreviewImageViewBinder();
        binder.setItemListener(new ExpertAuthPreviewImageViewBinder.ItemListener() {
            @Override
            public void onClick(int position, String uri) {

                // Empty entries (the add tile) are left out. Because the tile is always the last
                // entry, an image's grid position is also its index in this filtered list.
                ArrayList<String> all = new ArrayList<>();
                for (int i = 0; i < imagePath.size(); i++) {
                    if (!TextUtils.isEmpty(imagePath.get(i))) {
                        all.add(imagePath.get(i));
                    }
                }
                ImageViewerActivity.enter(ExpertApplyActivity.this, all, position);
            }

            @Override
            public void onAdd() {
                showPic();
            }

            @Override
            public void onDelete(int position, String uri) {
                // With one entry left that entry is blanked, so the grid never becomes empty.
                if (mAdapter.getItemCount() == 1) {
                    imagePath.set(0, "");
                    mAdapter.notifyItemChanged(0);
                } else {
                    // After a removal, a non-empty last entry means the list was full with no add
                    // tile, so a tile is appended. For example, nine images minus one leaves eight
                    // images plus a tile, which is nine entries again.
                    imagePath.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    if (!TextUtils.isEmpty(imagePath.get(imagePath.size() - 1))) {
                        imagePath.add("");
                    }
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
            }
        });

        mAdapter.register(String.class, binder);
        rvOther.setAdapter(mAdapter);

    }

    /**
     * The null image, text and button label leave the state layout's own error content in place;
     * its button retries requestAuthState().
     */
    private void showRequestError() {
        rootLayout.showError(null, null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAuthState();
            }
        }, ignoreList);

    }


    /**
     * Builds a two-tone message. The whole text is grey at 0.85 of normal size, and one part of it
     * is recoloured. Fail and waiting pages use the highlight color #F25F5F, and the success page
     * uses #35C899.
     */
    private void showStateView(int state, String error, ExpertAuthCheckRes bean) {
        String waitingHightlightText = getString(R.string.state_expert_apply_waiting);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        switch (state) {
            case STATE_FAIL:
                // The failure reason is put into the template, then indexOf() finds it again so
                // only that span gets the highlight color.
                String waitingText = getString(R.string.args_state_expert_apply_fail,  error);
                builder.append(waitingText);
                int failErrorIndex = waitingText.indexOf(error);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")), 0, waitingText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(0.85f), 0, waitingText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F25F5F")), failErrorIndex, failErrorIndex + error.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String reFill = getString(R.string.apply_again);
                SpannableString reFillSp = new SpannableString(reFill);
                // The white button label is wrapped in its own SpannableString because showError()
                // takes the label as a separate argument.
                reFillSp.setSpan(new ForegroundColorSpan(Color.WHITE), 0, reFill.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rootLayout.showError(R.mipmap.img_expert_apply_fail, builder,
                        reFillSp,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sets the form up from the state reply so the user can resubmit.
                                showContent(bean);
                            }
                        }, ignoreList);
                break;
            case STATE_WAITING:
                // The highlight word is itself a string resource, formatted into the template and
                // then located with indexOf() to get its span bounds.
                String failText = getString(R.string.args_state_expert_apply_waiting, waitingHightlightText);
                builder.append(failText);
                int hightlightTextIndex = failText.indexOf(waitingHightlightText);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A7B6")), 0, failText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(0.85f), 0, failText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F25F5F")), hightlightTextIndex, hightlightTextIndex + waitingHightlightText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Waiting and success pages use showEmpty(), which has no button, so the user
                // cannot act from them.
                rootLayout.showEmpty(R.mipmap.img_expert_apply_waiting, builder, ignoreList);
                break;
            // An expertType other than 0, 1 or 2 matches no case, and the layout keeps whatever it
            // was showing.
            case STATE_SUCCESS:
                String successHightlightText = getString(R.string.state_expert_apply_success);
                String successText = getString(R.string.args_state_expert_apply_success, successHightlightText);
                builder.append(successText);
                int successHightlightTextIndex = successText.indexOf(successHightlightText);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A7B6")), 0, successText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(0.85f), 0, successText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#35C899")), successHightlightTextIndex, successHightlightTextIndex + successHightlightText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rootLayout.showEmpty(R.mipmap.img_expert_apply_successful, builder, ignoreList);
                break;
        }

    }


    /**
     * Each watched field re-evaluates the save button's selected state after every edit.
     */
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
                // An empty field can never make the form complete, so checkEnable() is skipped in
                // that case.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    tvSave.setSelected(checkEnable());
                } else {
                    tvSave.setSelected(false);
                }


            }
        });
    }

    /**
     * Requires name, ID number, phone, SMS code and a chosen ID-card image. The selected state
     * only changes how the button looks; commit() runs its own checks either way.
     */
    private boolean checkEnable() {
        return !Utils.isEditTextEmpty(etName) && !Utils.isEditTextEmpty(etIdCard)
                && !Utils.isEditTextEmpty(etPhone)
                && !Utils.isEditTextEmpty(editSmsCode)
                && !TextUtils.isEmpty(idCardImg);

    }

    @Override
    protected void initData() {
    }


    @OnClick({2131297221, 2131299725, 2131299836, 2131299852})
    public void click(View view) {
        // The handled ids are the card image, the SMS button and the save button.
        switch (view.getId()) {
            case R.id.img_id_card:
                selectPic();
                break;
            case R.id.tv_request_sms_code:
                // The phone number is checked before the puzzle dialog opens, so no puzzle is
                // shown for an empty or malformed number.
                if (Utils.isEditTextEmpty(etPhone)) {
                    ToastUtils.showCenter(R.string.toast_XXX_is_empty, "手机号");
                    return;
                }
                if (!Utils.isMobileNumber(etPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                    return;
                }
                // A new dialog is built on each tap. Its result string is passed on as the
                // validate argument of the SMS request.
                blockPuzzleDialog = new BlockPuzzleDialog(this);
                blockPuzzleDialog.setOnResultsListener(result -> {
                    // The button is disabled and greyed before the request goes out, so a second
                    // tap cannot send a duplicate. Failure paths reset it through resetCutDown().
                    sendSmsCode.setClickable(false);
                    sendSmsCode.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#A0A7B6")).intoBackground();
                    sendSmsCode.setTextColor(Color.parseColor("#A0A7B6"));
                    cutDown();

                    requestSmsCode(result);
                });
                blockPuzzleDialog.show();
                break;
            case R.id.tv_save:
                commit();
                break;
        }


    }

    /**
     * The checks run in this order: name, ID number, ID-number format, card image, SMS code. The
     * first failing check shows its toast and stops the submit.
     */
    private void commit() {


        if (Utils.isEditTextEmpty(etName)) {
            ToastUtils.show(R.string.toast_XXX_is_empty, getString(R.string.hint_input_name));
            return;
        }
        if (Utils.isEditTextEmpty(etIdCard)) {
            ToastUtils.show(R.string.toast_XXX_is_empty, getString(R.string.hint_input_id_card_expert));
            return;
        }
        if (!Utils.isCorrectIdCard(etIdCard.getText().toString())) {
            ToastUtils.show(R.string.toast_check_id_card_please);
            return;
        }
        if (TextUtils.isEmpty(idCardImg)) {
            ToastUtils.show(R.string.tip_id_card_expert);
            return;
        }
        if (Utils.isEditTextEmpty(editSmsCode)) {
            ToastUtils.show(R.string.toast_XXX_is_empty, getString(R.string.title_sms_code));
            return;
        }

        // The global loading indicator stays up through both uploads and the final post. Every
        // failure branch dismisses it.
        showGlobalLoading();

        // A local picture is uploaded first. Once the card image has been uploaded, idCardImg
        // holds the server src, so a second submit skips straight to the other images.
        if (!URLUtil.isNetworkUrl(idCardImg)) {
            updateCardImage();
        } else {
            updateOtherImage();
        }


    }

    /**
     * Uploads the single card image. On success it replaces idCardImg with the returned src, so
     * the later post sends the server copy.
     */
    private void updateCardImage() {
        ArrayList<String> files = new ArrayList<>();
        files.add(idCardImg);
        Api.postImages(files, new UploadCallback<PostImagesRes>() {
            @Override
            public void onSucceed(PostImagesRes data) {
                // Callbacks can arrive after the activity is destroyed; they return early then so
                // no views or toasts are touched.
                if (isDestroyed) {
                    return;
                }
                // A reply with a non-success code or an empty data list counts as a failure even
                // when the transport succeeded.
                if (data == null || data.getData() == null || data.getData().size() == 0 || data.getCode() != ResConst.RES_CODE_SUCCESS) {
                    toastError();
                    dismissGlobalLoading();
                } else {
                    idCardImg = data.getData().get(0).getSrc();
                    updateOtherImage();

                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (isDestroyed) {
                    return;
                }
                toast(error);
                dismissGlobalLoading();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
                dismissGlobalLoading();
            }

            @Override
            public void inProgress(float progress, long total, int id) {

            }
        });
    }

    /**
     * Builds the list from the non-empty grid entries. Unlike idCardImg, imagePath keeps its local
     * paths, so these images are uploaded again on every submit.
     */
    private void updateOtherImage() {

        // With no other images (only the empty add tile) the application is posted at once with a
        // null list.
        List<String> files = new ArrayList<>();
        for (String path : imagePath) {
            if (!TextUtils.isEmpty(path)) {
                files.add(path);
            }
        }
        if (Utils.isEmpty(files)) {
            postAuthInfo(null);
            return;
        }

        Api.postImages(files, new UploadCallback<PostImagesRes>() {
            @Override
            public void onSucceed(PostImagesRes data) {
                if (isDestroyed) {
                    return;
                }
                if (data == null || data.getData() == null || data.getData().size() == 0 || data.getCode() != ResConst.RES_CODE_SUCCESS) {
                    toastError();
                    dismissGlobalLoading();
                } else {

                    // The returned srcs are collected in reply order and sent as the other-images
                    // list.
                    ArrayList<String> otherList = new ArrayList<>();
                    for (int i = 0; i < data.getData().size(); i++) {
                        otherList.add(data.getData().get(i).getSrc());
                    }
                    postAuthInfo(otherList);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (isDestroyed) {
                    return;
                }
                toast(error);
                dismissGlobalLoading();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
                dismissGlobalLoading();
            }

            @Override
            public void inProgress(float progress, long total, int id) {

            }
        });


    }

    /**
     * Sends the trimmed-from-nothing field texts as typed, the uploaded card src, the other srcs
     * (or null) and the SMS code.
     */
    private void postAuthInfo(ArrayList<String> otherList) {
        Api.authExpert(etName.getText().toString(), etIdCard.getText().toString(), idCardImg, otherList, editSmsCode.getText().toString(), new RequestCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                if (isDestroyed) {
                    return;
                }
                // On success the user sees the same waiting message that the waiting state page
                // uses, and the page turns to that state.
                ToastUtils.show(getString(R.string.args_state_expert_apply_waiting, getString(R.string.state_expert_apply_waiting)));
                dismissGlobalLoading();
                // The bean argument is used only by the fail page, so null is fine for the waiting
                // page.
                showStateView(STATE_WAITING, null, null);
            }

            @Override
            public void onFailed(int code, String error) {
                if (isDestroyed) {
                    return;
                }
                toast(error);
                dismissGlobalLoading();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
                dismissGlobalLoading();
            }
        });
    }


    /**
     * Asks for storage permissions. On grant it opens the card-image menu. On denial its dialog
     * can ask again, and each confirm restarts the same request.
     */
    private void requestPermission() {
        AndPermission.with(this).runtime().permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(data -> {
            selectPic();
        }).onDenied(data -> {
            CustomDialog dialog = new CustomDialog(this);
            dialog.setTitle("权限申请");
            dialog.setMessage("您需要同意部分权限才能继续使用我们的产品和服务");
            dialog.setCancel("取消", d -> {
                dialog.dismiss();
            });
            dialog.setConfirm("确定", d -> {
                dialog.dismiss();
                requestPermission();
            });
            dialog.show();
        }).start();
    }

    /**
     * Holds a local file path after a pick and a network URL after updateCardImage() succeeds.
     * commit() uses URLUtil.isNetworkUrl() to tell the two apart.
     */
    private String idCardImg;

    /**
     * The first menu row (position 0) opens the camera; any other row opens the album.
     */
    private void selectPic() {
        IOSBottomListPopupWindow iosList = new IOSBottomListPopupWindow(this);
        iosList.show();
        List<String> titles = new ArrayList<>(2);
        titles.add("拍照");
        titles.add("从手机相册选择");
        IOSMenuItemViewBinder itemViewBinder = new IOSMenuItemViewBinder();
        itemViewBinder.setOnItemClickListener(position -> {
            iosList.dismiss();
            if (position == 0) {
                camera();
            } else {
                photo();
            }
        });
        iosList.register(String.class, itemViewBinder);
        iosList.addAll(titles);
    }

    /**
     * With the permission held, a 16:9 photo is taken and its path goes to uploadFile(). Otherwise
     * a description overlay is shown and the permission requested. A grant calls camera() again,
     * and a denial offers this app's system settings page.
     */
    private void camera() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (AndPermission.hasPermissions(this, permissions)) {
            ImageSelectorUtils pictureSelector = new ImageSelectorUtils(false);
            pictureSelector.setAspectRatio(16, 9);
            pictureSelector.takePhoto(this, new ImageSelectorUtils.PhotoCallback() {
                @Override
                public void onSuccess(String file) {
                    Log.w(TAG, "camera:" + file);
                    uploadFile(file);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // The overlay shown here is hidden again by onResume() or
            // onRequestPermissionsResult().
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this).runtime().permission(permissions).onGranted(data -> {
                camera();
            }).onDenied(data -> {
                CustomDialog dialog = new CustomDialog(this);
                dialog.setTitle("权限申请");
                dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
                dialog.setCancel("取消", d -> {
                    dialog.dismiss();
                });
                dialog.setConfirm("确定", d -> {
                    dialog.dismiss();
                    Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    mIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                    startActivity(mIntent);
                });
                dialog.show();
            }).rationale(new CommonRationale()).start();
        }
    }

    private void photo() {
        String[] permissions;
        // On Android 13 (TIRAMISU) and above, album access needs the media permissions; older
        // versions need the storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (AndPermission.hasPermissions(this, permissions)) {
            ImageSelectorUtils pictureSelector = new ImageSelectorUtils(false);
            pictureSelector.setAspectRatio(16, 9);
            pictureSelector.selectPhoto(this, new ImageSelectorUtils.PhotoCallback() {
                @Override
                public void onSuccess(String file) {
                    Log.w(TAG, "photo:" + file);
                    uploadFile(file);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this).runtime().permission(permissions).onGranted(data -> {
                photo();
            }).onDenied(data -> {
                CustomDialog dialog = new CustomDialog(this);
                dialog.setTitle("权限申请");
                dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
                dialog.setCancel("取消", d -> {
                    dialog.dismiss();
                });
                dialog.setConfirm("确定", d -> {
                    dialog.dismiss();
                    Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    mIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                    startActivity(mIntent);
                });
                dialog.show();
            }).rationale(new CommonRationale()).start();
        }
    }

    /**
     * Only stores the local path, previews it and re-checks the save button. The upload happens
     * in commit().
     */
    private void uploadFile(String file) {
        // Only the card image goes through here; grid images come back through onActivityResult().
        idCardImg = file;
        ImageUtils.loadFileImage(ivImgCard, file);
        tvSave.setSelected(checkEnable());

    }

    /**
     * Restarting the same timer starts it over from the full 60 seconds.
     */
    private void cutDown() {
        if (timer == null) {
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division of the remaining milliseconds; for example 42700 ms
                    // displays as 42.
                    String cutDownString = ResourceUtils.getString(R.string.cut_down_sms_code, (int) (millisUntilFinished / 1000));
                    if (null != sendSmsCode) {
                        sendSmsCode.setText(cutDownString);
                    }
                }

                @Override
                public void onFinish() {
                    // The null checks guard against the bound view being gone when a tick or
                    // finish arrives.
                    if (null != sendSmsCode) {
                        sendSmsCode.setText(R.string.send_sms_code);
                        sendSmsCode.setClickable(true);
                        sendSmsCode.setTextColor(Color.parseColor("#F51712"));
                        sendSmsCode.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#F51712")).intoBackground();
                    }
                }
            };
        }
        timer.start();
    }

    /**
     * The timer is cancelled here so it cannot tick into a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != timer) {
            timer.cancel();
        }
    }

    @BindView(R.id.img_id_card)
    ImageView ivImgCard;


    /**
     * Opens the gallery for up to nine compressed images with a camera entry. The result comes
     * back to onActivityResult() under request code 188.
     */
    private void showPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(0)
                .isCompress(true)
                .isCamera(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    /**
     * The value 3 is passed through to Api.requestSmsCode() unchanged.
     */
    private void requestSmsCode(String validate) {
        String phone = etPhone.getText().toString();
        Api.requestSmsCode(phone, validate, 3, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean data) {
                ToastUtils.showCenter(data ? R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
                // A false reply counts as a failed send: the countdown is reset so the user can
                // try again at once.
                if (data) {
                    editSmsCode.requestFocus();
                } else {
                    resetCutDown();
                }
            }

            @Override
            public void onFailed(int code, String error) {
                resetCutDown();
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showCenter(error);
                } else {
                    ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                }
            }

            @Override
            public void onError() {
                resetCutDown();
                ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
            }
        });
    }

    private BlockPuzzleDialog blockPuzzleDialog;

    /**
     * Cancels the countdown and restores the send button's label, clickability and colors. This is
     * the same end state that onFinish() produces.
     */
    private void resetCutDown() {
        if (null != timer) {
            timer.cancel();
        }
        if (null != sendSmsCode) {
            sendSmsCode.setText(R.string.send_sms_code);
            sendSmsCode.setClickable(true);
            sendSmsCode.setTextColor(Color.parseColor("#F51712"));
            sendSmsCode.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#F51712")).intoBackground();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code 188 from showPic() are handled here; other results go to
        // the superclass only.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            Log.w("图片选择", "CHOOSE_REQUEST");
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images.size() > 0) {
                Log.w("图片选择", "images:" + images.size());
                for (LocalMedia media : images) {
                    Log.w("图片选择", "images:" + media.getCompressPath());
                    String item = getPath(media);
                    if (!TextUtils.isEmpty(item)) {
                        Log.w("图片选择", "images：" + "exists");
                        // A list of nine entries has no free slot, so index 8 is overwritten and
                        // any further picks keep overwriting it. For example, eight images plus a
                        // tile become nine images with no tile.
                        if (imagePath.size() == 9) {
                            imagePath.set(8, item);
                        } else {
                            // Otherwise the item is inserted before the last entry, the add tile.
                            // For example ["a",""] becomes ["a","b",""].
                            int position = imagePath.size() - 1;
                            // This guard covers an empty list, where size()-1 would be -1.
                            if (position < 0) {
                                position = 0;
                            }
                            imagePath.add(position, item);
                        }
                    } else {
                        Log.w("图片选择", "images：" + "exists");
                    }
                }
                // The whole grid is refreshed once after all picks are placed, then scrolled to
                // the last entry.
                mAdapter.notifyDataSetChanged();
                rvOther.smoothScrollToPosition(imagePath.size() - 1);

            } else {
                Log.w("图片选择", "images: empty");
            }

        }
    }

    /**
     * The first non-empty path wins, in this order: compressed, Android Q copy, path, original,
     * real. If all are empty it returns null, and the caller skips that item.
     */
    private String getPath(LocalMedia media) {
        String item;
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            item = media.getCompressPath();
        } else if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            item = media.getAndroidQToPath();
        } else if (!TextUtils.isEmpty(media.getPath())) {
            item = media.getPath();
        } else if (!TextUtils.isEmpty(media.getOriginalPath())) {
            item = media.getOriginalPath();
        } else if (!TextUtils.isEmpty(media.getRealPath())) {
            item = media.getRealPath();
        } else {
            item = null;
        }
        return item;
    }

    /**
     * Coming back from the system settings page or a permission prompt hides the description
     * overlay that camera() or photo() showed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PermissionUtils.hidePermissionDesc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.hidePermissionDesc();
    }
}
