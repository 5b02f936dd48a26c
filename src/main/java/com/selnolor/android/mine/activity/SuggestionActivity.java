/*
 * A feedback form screen that collects a description, network type, phone model, platform, an
 * optional contact and up to three screenshots, then submits them through Api. The content,
 * contact, network and brand fields each have a TextWatcher that marks the commit button selected
 * only when all four are non-empty. imagePath is shared by the RecyclerView adapter, the picker
 * result handler and send(), and keeps an empty-string placeholder at its end while fewer than
 * three images are held. On commit, images are uploaded first and the returned URLs are passed
 * with the form data to sendFeedBack(), which closes the screen on success.
 */
package com.selnolor.android.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.ImageViewerActivity;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.commom.util.GlideEngine;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.http.UploadCallback;
import com.selnolor.android.live.entity.ImageUploadResponse;
import com.selnolor.android.mine.adapter.SuggestionViewBinder;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.FastClick;
import com.selnolor.android.utils.PermissionUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.CommonRationale;
import com.selnolor.android.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.selnolor.android.widget.bottompopumenu.IOSMenuItemViewBinder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SuggestionActivity extends BaseActivity
{
    /**
     * Upper bound for the feedback text, used by the content length filter, the "(n/500)" counter
     * and the shake that starts once the text reaches it.
     */
    public static final int LIMIT_LENGTH_FEED_BACK_INPUT = 500;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.edit_contact_method)
    EditText etContactMethod;
    @BindView(R.id.tv_count)
    TextView tvInputCount;
    @BindView(R.id.recycler_view_img)
    RecyclerView rvPreview;
    /**
     * Shows imagePath; every change to that list is followed here by a notify call so the adapter
     * redraws the changed rows.
     */
    private MultiTypeAdapter mAdapter;
    /**
     * Index of the chosen row in the contact popup list: 1 and 2 switch the field to phone input,
     * 1 is checked as a mobile number and 3 as an email. Starts at 0, matching the text input set
     * in initView.
     */
    private int contactMethod = 0;
    /**
     * Selected image paths in display order. Empty strings are never sent or previewed; one
     * trailing empty entry stands for the add slot, and the list never grows past three entries.
     */
    private List<String> imagePath = new ArrayList<>();
    @BindView(R.id.rg_system)
    RadioGroup rgSystem;

    @BindView(R.id.edit_network)
    EditText editNetwork;
    @BindView(R.id.title_suggestion_network)
    TextView tvTitleNetwork;
    @BindView(R.id.edit_brand)
    EditText editBrand;
    @BindView(R.id.title_suggestion_brand)
    TextView tvTitleBrand;
    @BindView(R.id.title_suggestion_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_contact_method)
    TextView tvContactMethod;

    /**
     * Platform code sent with the feedback: 1, 2, 3 or 4 depending on the checked radio button.
     */
    private int platform;

    @Override
    protected int setStatusBarColorInt()
    {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont()
    {
        return true;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initData()
    {
    }

    @Override
    protected void initView()
    {
        tvTitle.setText(R.string.title_feedback);
        // Initial counter text before any typing; afterwards showInputLength() rebuilds it with
        // the count coloured.
        tvInputCount.setText(ResourceUtils.getString(R.string.str_length_input_feed_back, 0,
                LIMIT_LENGTH_FEED_BACK_INPUT));
        // Matches the free-text input and 30-character limit that the contact popup applies for
        // the default contact type at index 0.
        etContactMethod.setInputType(InputType.TYPE_CLASS_TEXT);
        etContactMethod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LIMIT_LENGTH_FEED_BACK_INPUT)});
        // Updates the counter on every edit and recomputes whether the commit button looks
        // enabled.
        editContent.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Empty content always deselects the commit button, whatever the other fields
                // hold, and resets the count to zero.
                if (editable == null || TextUtils.isEmpty(editable.toString()))
                {
                    tvCommit.setSelected(false);
                    showInputLength(0);
                    return;
                }
                showInputLength(editable.length());
                // The length filter stops input at 500, so this only shakes when the text sits
                // exactly at the limit; dropping below clears any running shake.
                if (editable.length() >= LIMIT_LENGTH_FEED_BACK_INPUT)
                {
                    tipAnim();
                }
                else
                {
                    tvInputCount.clearAnimation();
                }

                // This field is known non-empty here, so only the other three required fields
                // decide the selected state.
                tvCommit.setSelected(!(Utils.isEditTextEmpty(editNetwork)
                        || Utils.isEditTextEmpty(editBrand) || Utils.isEditTextEmpty(etContactMethod)));
            }
        });
        // The contact field is also required for the selected look of the commit button, although
        // clickView() does not reject an empty contact with a toast.
        etContactMethod.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                if (editable == null || TextUtils.isEmpty(editable.toString()))
                {
                    tvCommit.setSelected(false);
                    return;
                }

                tvCommit.setSelected(!(Utils.isEditTextEmpty(editNetwork)
                        || Utils.isEditTextEmpty(editBrand) || Utils.isEditTextEmpty(editContent)));
            }
        });
        // Horizontal strip of image thumbnails, one row per imagePath entry.
        rvPreview.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(imagePath);
        // Seeds the list with the single placeholder so the add slot shows before any image is
        // picked.
        imagePath.add("");
        SuggestionViewBinder mediaViewBinder = new SuggestionViewBinder();
        mediaViewBinder.setItemListener(new SuggestionViewBinder.ItemListener()
        {
            @Override
            public void onClick(int position, @NonNull String path)
            {
                // Only non-empty paths are passed, so the placeholder, which always sits last,
                // never shifts the index of a real image; position therefore still points at the
                // tapped image in data.
                ArrayList<String> data = new ArrayList<>();
                for (int i = 0; i < imagePath.size(); i++)
                {
                    if (!TextUtils.isEmpty(imagePath.get(i)))
                    {
                        data.add(imagePath.get(i));
                    }
                }
                ImageViewerActivity.enter(SuggestionActivity.this, data, position);
            }

            @Override
            public void onDelete(int position, @NonNull String path)
            {
                // With one row left, that row becomes the placeholder instead of being removed, so
                // the strip never goes empty.
                if (mAdapter.getItemCount() == 1)
                {
                    imagePath.set(0, "");
                    mAdapter.notifyItemChanged(0);
                }
                else
                {
                    // Removal shifts later rows left; the list can be full of images with no
                    // placeholder, so it is checked next.
                    imagePath.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    // A non-empty last entry means the list held three images; after removal a
                    // placeholder is appended. Example: ["a","b","c"] delete 1 gives ["a","c"],
                    // then ["a","c",""].
                    if (!TextUtils.isEmpty(imagePath.get(imagePath.size() - 1)))
                    {
                        imagePath.add("");
                        mAdapter.notifyItemInserted(imagePath.size() - 1);
                    }
                    // Rebinds the last row, which is now the placeholder, so it shows the add
                    // slot.
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
            }

            @Override
            public void onAdd()
            {
                getPhoto();
            }
        });
        mAdapter.register(String.class, mediaViewBinder);
        rvPreview.setAdapter(mAdapter);
        // The first character of each required field title is drawn red.
        redRequiredOption(tvTitleNetwork);
        redRequiredOption(tvTitleBrand);
        redRequiredOption(tvTitleContent);
        rgSystem.check(R.id.rb_android);
        // Set by hand because check() runs before the listener is attached and so fires no
        // callback that would set it.
        platform = 3;
        // Maps each radio button to its platform code; an id outside these four leaves the
        // previous code.
        rgSystem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                if (checkedId == R.id.rb_android)
                {
                    platform = 3;
                }
                else if (checkedId == R.id.rb_ios)
                {
                    platform = 2;
                }
                else if (checkedId == R.id.rb_h5)
                {
                    //web
                    platform = 4;
                }
                else if (checkedId == R.id.rb_pc)
                {
                    platform = 1;
                }
            }
        });

        // Same selected-state rule as the other watchers: an empty network field deselects,
        // otherwise the other three fields decide.
        editNetwork.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                if (editable == null || TextUtils.isEmpty(editable.toString()))
                {
                    tvCommit.setSelected(false);
                    return;
                }

                tvCommit.setSelected(!(Utils.isEditTextEmpty(editContent)
                        || Utils.isEditTextEmpty(editBrand) || Utils.isEditTextEmpty(etContactMethod)));
            }
        });

        // Same rule for the phone model field: an empty brand deselects, otherwise content,
        // network and contact decide.
        editBrand.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                if (editable == null || TextUtils.isEmpty(editable.toString()))
                {
                    tvCommit.setSelected(false);
                    return;
                }

                tvCommit.setSelected(!(Utils.isEditTextEmpty(editNetwork)
                        || Utils.isEditTextEmpty(editContent) || Utils.isEditTextEmpty(etContactMethod)));
            }
        });
    }

    /**
     * Needs a title of at least one character, because the span covers index 0 to 1 and setSpan
     * rejects a range past the end of the text.
     */
    private void redRequiredOption(@NonNull TextView textView)
    {
        SpannableString value = new SpannableString(textView.getText());
        value.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4343")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(value);
    }

    /**
     * Builds "(n/500)" with only the digits of n coloured; the other characters keep the view's
     * own colour.
     */
    private void showInputLength(int length)
    {
        String currentLength = String.valueOf(length);
        SpannableStringBuilder builder = new SpannableStringBuilder("(");
        builder.append(currentLength).append("/").append(String.valueOf(LIMIT_LENGTH_FEED_BACK_INPUT)).append(")");
        // The digits start after "(" at index 1 and span their own length. Example: 42 gives
        // "(42/500)" with the span over indexes 1 to 3, covering "42".
        builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextDark)), 1, 1 + currentLength.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvInputCount.setText(builder);
    }

    /**
     * Handles the commit button and the contact type label.
     */
    @OnClick({R.id.tv_commit, R.id.tv_contact_method})
    public void clickView(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_commit:
                // Repeated taps inside the FastClick window are ignored, so one tap sends at most
                // one request.
                if (!FastClick.isClickValid())
                {
                    return;
                }
                // Checks run in the order network, brand, then content; content is trimmed, so
                // whitespace-only text counts as empty and shows its own toast.
                String input = editContent.getText().toString().trim();
                if (Utils.isEditTextEmpty(editNetwork)) {
                    ToastUtils.show(R.string.toast_XXX_is_empty, "网络类型");
                    return;
                }
                if (Utils.isEditTextEmpty(editBrand)) {
                    ToastUtils.show(R.string.toast_XXX_is_empty, "手机型号");
                    return;
                }
                if (TextUtils.isEmpty(input))
                {
                    ToastUtils.show(R.string.toast_feed_back_intput_empty);
                    return;
                }
                // The contact is sent untrimmed; only types 1 and 3 get a format check, and other
                // types accept any text.
                String contact = etContactMethod.getText().toString();
                // Loading and sending happen only inside this branch, so a tap with an empty
                // contact passes the checks above but sends nothing and shows no message.
                if (!TextUtils.isEmpty(contact))
                {
                    if (contactMethod == 1 && !Utils.isMobileNumber(contact))
                    {
                        ToastUtils.show(R.string.toast_moile_is_illegal);
                        return;
                    }
                    if (contactMethod == 3 && !Utils.isEmail(contact))
                    {
                        ToastUtils.show(R.string.toast_mail_is_illegal);
                        return;
                    }
                    // Loading is shown before the async chain; each failure branch in send() and
                    // sendFeedBack() dismisses it.
                    showGlobalLoading();
                    send(input, contact, platform, editNetwork.getText().toString(), editBrand.getText().toString());
                }
                break;
            case R.id.tv_contact_method:
                showContactMethodPopup();
                break;
        }
    }

    /**
     * Picking a row sets contactMethod and reshapes the input field for that contact type.
     */
    private void showContactMethodPopup()
    {
        IOSBottomListPopupWindow window = new IOSBottomListPopupWindow(this);
        // The window is shown before its binder and items are added; the items are filled in by
        // the register and addAll calls below.
        window.show();
        List<String> methods = new ArrayList<>(2);
        methods.add("微信");
        methods.add("手机");
        methods.add("电话");
        methods.add("邮箱");

        IOSMenuItemViewBinder binder = new IOSMenuItemViewBinder();
        binder.setOnItemClickListener(method ->
        {
            window.dismiss();
            tvContactMethod.setText(methods.get(method));
            // Switching to a different type clears the old contact so text typed for one type is
            // not checked against another's rules; reselecting the same type keeps it.
            if (contactMethod != method)
            {
                etContactMethod.setText("");
                etContactMethod.setSelection(0);
            }
            contactMethod = method;
            // Rows 1 and 2 take phone-keypad input capped at 11 characters; all others take text
            // up to 30 characters.
            if (method == 1 || method == 2)
            {
                etContactMethod.setInputType(InputType.TYPE_CLASS_PHONE);
                etContactMethod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }
            else
            {
                etContactMethod.setInputType(InputType.TYPE_CLASS_TEXT);
                etContactMethod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            }
        });
        window.register(String.class, binder);
        window.addAll(methods);
    }

    /**
     * Shakes the counter sideways to signal the length limit; onStop() and shorter text clear it
     * again.
     */
    private void tipAnim()
    {
        //x轴方向的左右平移
        Animation animation = new TranslateAnimation(0, 10, 0, 0);
        //一次非线性变换
        animation.setInterpolator(new CycleInterpolator(2));
        //动画持续时间，单位毫秒
        animation.setDuration(500);
        //动画启动的即刻执行
        tvInputCount.setAnimation(animation);
        animation.start();
    }

    /**
     * Uploads any picked images first, then sends the feedback with their URLs; with no images it
     * sends straight away with an empty list.
     */
    private void send(String text, String contactMethod, int platform, String network, String device)
    {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < imagePath.size(); i++)
        {
            if (!TextUtils.isEmpty(imagePath.get(i)))
            {
                images.add(imagePath.get(i));
            }
        }
        if (!Utils.isEmpty(images))
        {
            // The upload callbacks handle only failure themselves; on success control moves on to
            // sendFeedBack(), which dismisses the loading.
            Api.uploadImage(images, "18", new UploadCallback<ImageUploadResponse>()
            {
                @Override
                public void onSucceed(ImageUploadResponse data)
                {
                    if (data != null && StringUtils.isNotNull(data.getUrl()))
                    {
                        // The upload answer holds its URLs in one comma-separated string. Example:
                        // "u1,u2" becomes ["u1","u2"].
                        String[] array = data.getUrl().split(",");
                        sendFeedBack(Arrays.asList(array), text, contactMethod, platform, network, device);
                    }
                    else
                    {
                        // A reply with no URL counts as failure, like onFailed and onError:
                        // loading is dismissed and nothing is sent.
                        dismissGlobalLoading();
                        ToastUtils.showCenter("图片上传失败");
                    }
                }

                @Override
                public void onFailed(int errorCode, String result)
                {
                    dismissGlobalLoading();
                    ToastUtils.showCenter("图片上传失败");
                }

                @Override
                public void onError()
                {
                    dismissGlobalLoading();
                    ToastUtils.showCenter("图片上传失败");
                }

                @Override
                public void inProgress(float percent, long total, int id)
                {

                }
            });
        }
        else
        {
            sendFeedBack(images, text, contactMethod, platform, network, device);
        }
    }

    /**
     * Final submit step; each outcome dismisses the loading shown in clickView(), and success
     * closes the screen.
     */
    private void sendFeedBack(List<String> images, String text, String contactMethod, int platform, String network, String device)
    {
        Api.uploadSuggestion(images, text, contactMethod, platform, network, device, new RequestCallback<String>()
        {
            @Override
            public void onSucceed(String data)
            {
                // When isDestroyed is true the callback does nothing, so no toast, dismiss or
                // finish runs after the screen is gone.
                if (isDestroyed)
                {
                    return;
                }
                dismissGlobalLoading();
                ToastUtils.showCenter(R.string.toast_suggestion_success);
                finish();
            }

            @Override
            public void onFailed(int errorCode, String result)
            {
                if (isDestroyed)
                {
                    return;
                }
                dismissGlobalLoading();
                // The server's message is shown when there is one; otherwise the generic failure
                // string is used.
                if (TextUtils.isEmpty(result))
                {
                    ToastUtils.showCenter(R.string.toast_suggestion_fail);
                }
                else
                {
                    ToastUtils.showCenter(result);
                }
            }

            @Override
            public void onError()
            {
                if (isDestroyed)
                {
                    return;
                }
                dismissGlobalLoading();
                ToastUtils.showCenter(R.string.toast_suggestion_fail);
            }
        });
    }

    /**
     * Opens a two-row menu: row 0 uses the camera, any other row opens the gallery, each after its
     * runtime permissions are granted.
     */
    private void getPhoto()
    {
        IOSBottomListPopupWindow window = new IOSBottomListPopupWindow(this);
        window.show();
        List<String> options = new ArrayList<>(2);
        options.add("拍照");
        options.add("从手机相册选择");

        IOSMenuItemViewBinder binder = new IOSMenuItemViewBinder();
        binder.setOnItemClickListener(pos -> {
            window.dismiss();
            // Without the camera permission a description is shown, then the request runs;
            // onResume() and onRequestPermissionsResult() hide that description again.
            if (pos == 0)
            {
                if (AndPermission.hasPermissions(this, Manifest.permission.CAMERA))
                {
                    showCamera();
                }
                else
                {
                    PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_camera,
                            ResourceUtils.getString(R.string.app_name)));
                    AndPermission.with(this)
                            .runtime()
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(data -> {
                                showCamera();
                            })
                            .onDenied(data -> {
                                // On denial a dialog offers this app's system details settings
                                // page, where the permission can be turned on by hand.
                                CustomDialog dialog = new CustomDialog(this);
                                dialog.setTitle("权限申请");
                                dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
                                dialog.setCancel("取消", v -> dialog.dismiss());
                                dialog.setConfirm("确定", v -> {
                                    dialog.dismiss();
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                            .setData(Uri.fromParts("package",
                                                    getApplicationContext().getPackageName(), null));
                                    startActivity(intent);
                                });
                                dialog.show();
                            })
                            .rationale(new CommonRationale())
                            .start();
                }

            }
            else
            {
                String[] permissions;
                // Android 13 (TIRAMISU) and later use the media read permissions; older versions
                // ask for external storage read and write.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                } else {
                    permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }
                if (AndPermission.hasPermissions(this, permissions))
                {
                    showPic();
                }
                else
                {
                    PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_pics));
                    AndPermission.with(this)
                            .runtime()
                            .permission(permissions)
                            .onGranted(data -> {
                                showPic();
                            })
                            .onDenied(data -> {
                                // Same settings dialog as the camera branch, with the gallery
                                // permission text.
                                CustomDialog dialog = new CustomDialog(this);
                                dialog.setTitle("权限申请");
                                dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics));
                                dialog.setCancel("取消", v -> dialog.dismiss());
                                dialog.setConfirm("确定", v -> {
                                    dialog.dismiss();
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                            .setData(Uri.fromParts("package",
                                                    getApplicationContext().getPackageName(), null));
                                    startActivity(intent);
                                });
                                dialog.show();
                            })
                            .rationale(new CommonRationale())
                            .start();
                }
            }
        });
        window.register(String.class, binder);
        window.addAll(options);
    }

    /**
     * Takes one photo, named from the current time in seconds plus ".png"; the result comes back
     * in onActivityResult() under REQUEST_CAMERA.
     */
    private void showCamera()
    {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .cameraFileName(System.currentTimeMillis() / 1000 + ".png")
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * Allows up to three images per pick, with compression and no camera tile; results arrive
     * under CHOOSE_REQUEST.
     */
    private void showPic()
    {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)
                .minSelectNum(0)
                .compress(true)
                .isCamera(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Stops any running counter shake when the screen leaves view.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
        tvInputCount.clearAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of the two picker requests are handled; cancels and other
        // request codes are ignored.
        if (resultCode == RESULT_OK &&
                (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA))
        {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images != null && images.size() > 0)
            {
                Log.w("图片选择", "images:" + images.size());
                for (LocalMedia localMedia : images)
                {
                    Log.w("图片选择", "images:" + localMedia.getCompressPath());
                    // Entries with no usable path are skipped, so they never become blank items
                    // that could be taken for the placeholder.
                    String path = getPath(localMedia);
                    if (!TextUtils.isEmpty(path))
                    {
                        Log.w("图片选择", "images：exists");
                        // At three entries, slot 2 is overwritten, either the placeholder or the
                        // last image. Example: ["a",""] picking x, y, z gives ["a","x",""], then
                        // ["a","x","y"], then ["a","x","z"].
                        if (imagePath.size() == 3)
                        {
                            imagePath.set(2, path);
                        }
                        else
                        {
                            // Inserts before the trailing placeholder so it stays last; the zero
                            // guard only applies when the list is empty.
                            int index = imagePath.size() - 1 < 0 ? 0 : imagePath.size() - 1;
                            imagePath.add(index, path);
                        }
                    }
                    else
                    {
                        Log.w("图片选择", "images：exists");
                    }
                }
                // A full refresh, because one pick can insert rows and replace the placeholder
                // together.
                mAdapter.notifyDataSetChanged();
            }
            else
            {
                Log.w("图片选择", "images: empty");
            }
        }
    }

    /**
     * Returns the first non-empty of the compressed, Android Q copy, plain, original and real
     * paths, in that order, or null when all are empty.
     */
    private String getPath(LocalMedia localMedia)
    {
        if (!TextUtils.isEmpty(localMedia.getCompressPath()))
        {
            return localMedia.getCompressPath();
        }
        else if (!TextUtils.isEmpty(localMedia.getAndroidQToPath()))
        {
            return localMedia.getAndroidQToPath();
        }
        else if (!TextUtils.isEmpty(localMedia.getPath()))
        {
            return localMedia.getPath();
        }
        else if (!TextUtils.isEmpty(localMedia.getOriginalPath()))
        {
            return localMedia.getOriginalPath();
        }
        else if (!TextUtils.isEmpty(localMedia.getRealPath()))
        {
            return localMedia.getRealPath();
        }
        return null;
    }

    /**
     * Hides the permission description when the screen comes back, such as after a system
     * permission dialog or the settings page.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        PermissionUtils.hidePermissionDesc();
    }

    /**
     * Hides the permission description once the system reports the permission result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.hidePermissionDesc();
    }
}
