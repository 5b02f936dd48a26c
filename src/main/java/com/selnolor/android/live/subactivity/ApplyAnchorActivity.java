/*
 * Runs the screen for applying to become a live-stream anchor. On start it asks the server for the
 * user's application state. It then shows either a status page (waiting, approved or rejected) or
 * an editable form pre-filled from the reply. The form's fields, checkboxes and two stored ID-card
 * image paths feed checkEnable, which sets the save button's look, and commitInfo, which validates
 * before submitting. Submission is two requests in order: updateCardImage uploads both local image
 * paths, then submitAuthInfo posts the form with the returned list. Every success, failure and
 * error callback returns early once isDestroyed is set.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.BottomPopup;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.commom.util.ImageSelectorUtils;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.http.UploadCallback;
import com.selnolor.android.live.entity.ApplyAnchorInfoResp;
import com.selnolor.android.live.liveroom.LiveRoomActivity;
import com.selnolor.android.mine.entity.ResString;
import com.selnolor.android.mine.login.activity.AgreementPrivacyActivity;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.recommend.entity.PostAnchorIDCardRes;
import com.selnolor.android.score.football.detail.data.entity.BottomItem;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.PermissionUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.CommonRationale;
import com.selnolor.android.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.selnolor.android.widget.bottompopumenu.IOSMenuItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.vise.log.ViseLog;
import com.yanzhenjie.permission.AndPermission;
import com.youqiu.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请成为主播
 */
public class ApplyAnchorActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These codes are compared with the reply's getState() in showStateView. A value outside 0 to
     * 2 matches no case, so the layout stays as it was, for example still showing the loading
     * view.
     */
    private static final int STATE_WAITING = 0; // 审核中
    private static final int STATE_SUCCESS = 1; // 已通过
    private static final int STATE_FAIL = 2;  // 未通过


    @BindView(R.id.apply_anchor_layout)
    StateLinearLayout rootLayout;
    /**
     * Holds only the header id, added once in initData. It is passed to every showLoading,
     * showError and showEmpty call on rootLayout.
     */
    private List<Integer> ignoreList = new ArrayList<>();

    /**
     * The four match-type checkboxes map to the codes "1" to "4" in both showContent and
     * submitAuthInfo. At least one must be checked for checkEnable and commitInfo to pass.
     */
    @BindView(R.id.cbx_live_fb)
    CheckBox cbxLiveFb; //足球
    @BindView(R.id.cbx_live_bb)
    CheckBox cbxLiveBb; //篮球
    @BindView(R.id.cbx_live_esports)
    CheckBox cbxLiveESport; // 电竞
    @BindView(R.id.cbx_live_other)
    CheckBox cbxLiveOther; // 其他
    @BindView(R.id.tv_live_exper)
    TextView tvLiveExperience; // 直播经验

    @BindView(R.id.edt_real_name)
    EditText edtRealName; // 姓名
    @BindView(R.id.edit_id_card)
    EditText edtIDCard; // 身份证号码
    @BindView(R.id.edt_real_phone)
    EditText edtPhone; // 真实手机号
    @BindView(R.id.edit_sms_code)
    EditText editSmsCode; // 验证码
    @BindView(R.id.stv_request_sms_code)
    ShapeTextView sendSmsCode; // 获取验证码
    /**
     * Tapping either image goes through onClick to selectPic, with isFront true for the front
     * image and false for the back.
     */
    @BindView(R.id.img_id_card)
    ImageView ivImgCard; // 身份证正面照
    @BindView(R.id.img_id_card_back)
    ImageView ivImgCardBack; // 身份证反面照

    /**
     * Checking a radio button sets contactType to 1, 2 or 3 through the listeners in initView.
     * setContactType checks them from the server's value.
     */
    @BindView(R.id.rb_contact_qq)
    RadioButton rbContactQQ; // QQ
    @BindView(R.id.rb_contact_wechat)
    RadioButton rbContactWechat; // 微信
    @BindView(R.id.rb_contact_phone)
    RadioButton rbContactPhone; // 手机号码
    @BindView(R.id.edt_contact_number)
    EditText edtContactNum; // 联系方式

    /**
     * The profile text is limited to 5000 characters in initView, and its watcher writes the count
     * into tvProfileCount.
     */
    @BindView(R.id.edt_person_profile)
    EditText edtPersonProfile;
    @BindView(R.id.tv_profile_count)
    TextView tvProfileCount;

    @BindView(R.id.cbx_live_agreement)
    CheckBox cbxLiveAgreement; // 直播协议
    @BindView(R.id.tv_live_agreement)
    TextView tvLiveAgreement;
    /**
     * The selected state only changes the button's look. A click always reaches commitInfo, which
     * repeats all the checks.
     */
    @BindView(R.id.tv_save)
    TextView tvSave; //完成
    @BindView(R.id.ll_base_header)
    LinearLayout baseHeaderLayout;

    // 选择时长的bottomdialog
    private BottomPopup bottomPopup;
    private List<String> imagePath = new ArrayList<>();

    /**
     * Index 0 is a title row and the last index is a cancel row, so only indices 1 to 6 can be
     * chosen. The chosen index itself becomes liveHistory and is sent to the server; for example,
     * "1年" is index 3.
     */
    private String[] liveExperienceItem = {"直播经验", "1个月", "3个月",
            "1年", "2年", "5年", "5年以上", "取消"};
    // 身份证正反面照片路径
    private String idCardImg;
    private String idCardBackImg;

    /**
     * The default 1 matches the "1个月" label that setLiveExperience shows for an out-of-range
     * server value.
     */
    private int liveHistory = 1; // 直播经验
    /**
     * 0 means no contact method was chosen. In that case commitInfo skips the contact-number check
     * and submitAuthInfo sends an empty contact string.
     */
    private int contactType = 0; // 联系方式  0， 1， 2， 3


    /**
     * A context that is not an Activity has no task to start into, so it needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void enterActivity(Context context) {
        Intent intent = new Intent(context, ApplyAnchorActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_anchor_layout;
    }

    /**
     * The form stays behind the loading view until getApplyState's reply decides between the form,
     * a status page and an error page.
     */
    @Override
    protected void initData() {
        ignoreList.add(R.id.ll_base_header);
        rootLayout.showLoading(ignoreList);
        getApplyState();

    }

    @Override
    protected void initView() {
        baseHeaderLayout.setBackgroundColor(Color.WHITE);
        tvTitle.setText("认证信息");

        // Only these three fields have watchers. Checking a match type or choosing a photo does
        // not refresh the save button's selected state until one of these fields changes again.
        addTextWatcher(edtRealName);
        addTextWatcher(edtIDCard);
        addTextWatcher(edtPersonProfile);
        // The limits are 10 characters for the name, 18 for the ID number and 5000 for the
        // profile. The 5000 matches the "/5000" counter text in addTextWatcher.
        edtRealName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        edtIDCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        edtPersonProfile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5000)});

        tvLiveExperience.setOnClickListener(this);
        ivImgCard.setOnClickListener(this);
        ivImgCardBack.setOnClickListener(this);
        tvLiveAgreement.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // 选择qq
        rbContactQQ.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                contactType = 1;
            }
        });

        // 选择微信
        rbContactWechat.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                contactType = 2;
            }
        });

        // 选择手机号码
        rbContactPhone.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                contactType = 3;
            }
        });

    }


    /**
     * A non-zero getApplyState() means the user has already applied, and the status page is chosen
     * by getState(). Zero opens the form. A null reply, a failure or an error leads to the error
     * page, whose button calls this method again.
     */
    private void getApplyState() {
        Api.getApplyAnchorState(new RequestCallback<ApplyAnchorInfoResp>() {
            @Override
            public void onSucceed(ApplyAnchorInfoResp infoResp) {
                if (isDestroyed) {
                    return;
                }
                if (null != infoResp) {
                    // 已申请
                    if (infoResp.getApplyState() != 0) {
                        showStateView(infoResp.getState(), infoResp.getReason(), infoResp.getRoomId(), infoResp);
                    } else {
                        // 未申请
                        showContent(infoResp);
                    }
                } else {
                    showRequestError();
                }

            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                // The server's message is shown only when it is non-empty. The error page is shown
                // in either case.
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                }
                showRequestError();

            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                showRequestError();
            }
        });
    }

    /**
     * 请求错误
     */
    private void showRequestError() {
        // Image, text and button text are left null. The click listener repeats the state request,
        // so the user can retry without leaving the screen.
        rootLayout.showError(null, null, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getApplyState();
            }
        }, ignoreList);
    }

    /**
     * 状态页
     *
     * @param state  状态
     * @param reason 原因
     * @param roomId 直播间id
     * @param infoResp 申请信息，重新申请时填回表单
     */
    private void showStateView(int state, String reason, long roomId, ApplyAnchorInfoResp infoResp) {
        // 审核中的高亮文字
        String level = getString(R.string.state_expert_apply_waiting);
        // Each case builds one styled message: the whole text is scaled to 0.85 and given one
        // color, then the inserted word gets a second color over the first. The label or rejection
        // reason is formatted into a string resource, and indexOf finds where it landed.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        switch (state) {
            case STATE_WAITING:
                String content = getString(R.string.args_state_anchor_apply_waiting, level);
                builder.append(content);

                // indexOf returns the first occurrence of the label inside the formatted text. For
                // example, with a label of length 3 at index 5, the highlight covers characters 5
                // to 8.
                int a = content.indexOf(level);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A7B6")), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(0.85f), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F25F5F")), a, a + level.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rootLayout.showEmpty(R.mipmap.img_expert_apply_waiting, builder, ignoreList);
                break;
            case STATE_SUCCESS:
                String e = getString(R.string.state_expert_apply_success);
                String f = getString(R.string.args_state_anchor_apply_success, e);
                builder.append(f);

                int c = f.indexOf(e);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A7B6")), 0, f.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(0.85f), 0, f.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#35C899")), c, c + e.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The approved page's button opens the live room for roomId and then finishes this
                // activity, so going back does not return to this screen.
                rootLayout.showError(R.mipmap.img_expert_apply_successful, builder, "进入我的房间", view -> {
                    LiveRoomActivity.startActivity(ApplyAnchorActivity.this, roomId);
                    finish();
                }, ignoreList);
                break;

            case STATE_FAIL:
                // The rejection reason from the server is placed into the message and highlighted
                // like the labels in the other two cases.
                String fail = getString(R.string.args_state_anchor_apply_fail, reason);
                builder.append(fail);

                int d = fail.indexOf(reason);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")), 0, fail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(0.85f), 0, fail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F25F5F")), d, d + reason.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                String apply_fail = getString(R.string.apply_again);
                // The retry button's text gets a white span over its whole length.
                SpannableString errBtnText = new SpannableString(apply_fail);
                errBtnText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, apply_fail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                rootLayout.showError(R.mipmap.img_expert_apply_fail, builder, errBtnText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Apply-again fills the form again from the state reply, without another request.
                        showContent(infoResp);
                    }
                }, ignoreList);

                break;
        }
    }


    /**
     * Only non-empty server values are written into the form. Empty values leave whatever the
     * views already hold, including text left from an earlier fill.
     */
    private void showContent(ApplyAnchorInfoResp infoResp) {
        rootLayout.showContent();

        if (StringUtils.isNotNull(infoResp.getCard())) {
            edtIDCard.setText(infoResp.getCard());
        }

        if (StringUtils.isNotNull(infoResp.getRealName())) {
            edtRealName.setText(infoResp.getRealName());
        }

        // 从服务端 获取 直播赛事的种类信息
        if (StringUtils.isNotNull(infoResp.getMatchTypes())) {
            // The server sends a comma-separated list of codes. For example, "1,3" checks the
            // football and esports boxes. An unknown code keeps flag at -1 and checks nothing, and
            // boxes that are already checked are never cleared here.
            String[] matchTypes = infoResp.getMatchTypes().split(",");
            if (!Utils.isEmpty(matchTypes)) {
                for (String matchType : matchTypes) {
                    int flag = -1;
                    switch (matchType) {
                        case "1":
                            flag = 0;
                            break;
                        case "2":
                            flag = 1;
                            break;
                        case "3":
                            flag = 2;
                            break;
                        case "4":
                            flag = 3;
                            break;
                    }

                    switch (flag) {
                        case 0: {
                            cbxLiveFb.setChecked(true);
                            break;
                        }
                        case 1: {
                            cbxLiveBb.setChecked(true);
                            break;
                        }
                        case 2: {
                            cbxLiveESport.setChecked(true);
                            break;
                        }
                        case 3: {
                            cbxLiveOther.setChecked(true);
                            break;
                        }
                    }
                }
            }
        }
        // 从服务端获取直播经验信息
        setLiveExperience(infoResp.getLiveHistory());

        // 从服务端获取 联系方式
        setContactType(infoResp.getContact());

        if (StringUtils.isNotNull(infoResp.getContactNum())) {
            edtContactNum.setText(infoResp.getContactNum());
        }

        if (StringUtils.isNotNull(infoResp.getIntro())) {
            edtPersonProfile.setText(infoResp.getIntro());
        }


    }

    // 设置直播经验
    private void setLiveExperience(int liveExperience) {
        // Only values above 0 and inside the array are looked up. 0, negative and too-large values
        // show the "1个月" label. A looked-up value also sets liveHistory; otherwise it is left as it is.
        if (liveExperience > 0 && liveExperience < liveExperienceItem.length) {
            tvLiveExperience.setText("直播经验： " + liveExperienceItem[liveExperience]);
            liveHistory = liveExperience;
        } else {
            tvLiveExperience.setText("直播经验： 1个月");
        }
    }

    // 设置 联系方式
    private void setContactType(int contactType) {
        // Checking a radio button also fires its listener from initView, so contactType follows
        // the server's value for 1 to 3. Any other value unchecks all three, and contactType keeps
        // its previous value.
        switch (contactType) {
            case 1:
                rbContactQQ.setChecked(true);
                break;
            case 2:
                rbContactWechat.setChecked(true);
                break;
            case 3:
                rbContactPhone.setChecked(true);
                break;
            default:
                rbContactQQ.setChecked(false);
                rbContactWechat.setChecked(false);
                rbContactPhone.setChecked(false);
                break;
        }
    }


    /**
     * Only afterTextChanged does work. An empty field deselects the save button directly. A
     * non-empty field lets checkEnable decide. For the profile, the counter shows the character
     * count, for example "20/5000", or "0/5000" when empty.
     */
    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (null != editable && !TextUtils.isEmpty(editable.toString())) {
                    tvSave.setSelected(checkEnable());
                    if (editText == edtPersonProfile) {
                        tvProfileCount.setText(editable.length() + "/5000");
                    }
                } else {
                    tvSave.setSelected(false);
                    if (editText == edtPersonProfile) {
                        tvProfileCount.setText("0/5000");
                    }
                }

            }
        });
    }

    /**
     * 是否能点击完成
     *
     * @return true:能点击完成  false:按钮灰色
     */
    private boolean checkEnable() {
        // This does not look at the contact method, the agreement box, the ID-number format or the
        // 15-character profile minimum. commitInfo checks those at submit time.
        return !Utils.isEditTextEmpty(edtRealName)
                && !Utils.isEditTextEmpty(edtIDCard)
                && (cbxLiveFb.isChecked() || cbxLiveBb.isChecked() || cbxLiveESport.isChecked() || cbxLiveOther.isChecked())
                && !Utils.isEditTextEmpty(edtPersonProfile)
                && StringUtils.isNotNull(idCardImg) && StringUtils.isNotNull(idCardBackImg);
    }


    @Override
    public void onClick(View v) {
        // The ids here are the views registered with this listener in initView.
        switch (v.getId()) {
            case R.id.img_id_card:
                selectPic(true);
                break;
            case R.id.img_id_card_back:
                selectPic(false);
                break;
            case R.id.tv_save:
                commitInfo();
                break;
            case R.id.tv_live_exper:
                showLiveExperienceDialog();
                break;
            case R.id.tv_live_agreement:
                AgreementPrivacyActivity.enter(this, "直播协议", 0);
                break;
        }

    }

    /**
     * 选择直播经验
     */
    private void showLiveExperienceDialog() {
        // Builds one popup row per label. The first and last rows use the gray color at 12sp to
        // set them apart from the selectable rows, which use 14sp.
        List<BottomItem> items = new ArrayList<>();
        for (int i = 0; i < liveExperienceItem.length; i++) {
            BottomItem bottomItem = new BottomItem();
            bottomItem.setTitle(liveExperienceItem[i]);
            if (i == 0 || i == liveExperienceItem.length - 1) {
                bottomItem.setColorId(R.color.text_gray);
                bottomItem.setTextSize_sp(12);
            } else {
                bottomItem.setColorId(R.color.c_333333);
                bottomItem.setTextSize_sp(14);
            }
            items.add(bottomItem);
        }
        bottomPopup = new BottomPopup(ApplyAnchorActivity.this, items, new BottomPopup.OnVideoSelectClickListener() {
            @Override
            public void onItemSelect(int position) {
                // Position 0 (the title row) is ignored and the popup stays open. The last
                // position (cancel) only closes it. Any other position updates the label and
                // stores the index in liveHistory before closing.
                if (position > 0) {
                    if (position != liveExperienceItem.length - 1) {
                        tvLiveExperience.setText("直播经验： " + liveExperienceItem[position]);
                        liveHistory = position;
                    }
                    bottomPopup.dismiss();
                }

            }

            @Override
            public void onDismiss() {

            }
        });
        bottomPopup.show(tvLiveExperience);
    }

    /**
     * 申请权限
     */
    private void requestPermission(boolean isFront) {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onGranted(data -> {
                    selectPic(isFront);
                })
                .onDenied(data -> {
                    CustomDialog dialog = new CustomDialog(ApplyAnchorActivity.this);
                    dialog.setTitle("权限申请");
                    dialog.setMessage("您需要同意部分权限才能继续使用我们的产品和服务");
                    dialog.setCancel("取消", dialog1 -> dialog1.dismiss());
                    dialog.setConfirm("确定", dialog1 -> {
                        dialog1.dismiss();
                        requestPermission(isFront);
                    });
                    dialog.show();

                }).start();
    }


    // 获取选择图片
    private void selectPic(boolean isFront) {
        // Offers two entries. Position 0 leads to camera and any other position to photo. The
        // window is dismissed before either flow starts.
        IOSBottomListPopupWindow w = new IOSBottomListPopupWindow(this);
        w.show();
        List<String> data = new ArrayList<>(2);
        data.add("拍照");
        data.add("相册");
        IOSMenuItemViewBinder binder = new IOSMenuItemViewBinder();
        binder.setOnItemClickListener(pos -> {
            w.dismiss();
            if (pos == 0) {
                camera(isFront);
            } else {
                photo(isFront);
            }
        });
        w.register(String.class, binder);
        w.addAll(data);
    }

    /**
     * 拍照
     */
    private void camera(boolean isFront) {

        String permission = Manifest.permission.CAMERA;
        // With the camera permission, the capture runs with a 16:9 aspect ratio and the result
        // path goes to uploadFile. Without it, a description is shown and the permission
        // requested. Granting re-enters this method. Denying opens a dialog whose confirm button
        // opens this app's system settings page.
        if (AndPermission.hasPermissions(this, permission)) {
            new ImageSelectorUtils(false)
                    .setAspectRatio(16, 9)
                    .takePhoto(this, new ImageSelectorUtils.PhotoCallback() {
                        @Override
                        public void onSuccess(String file) {
                            ViseLog.e("camera:" + file);
                            uploadFile(file, isFront);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            String desc = ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name));
            // The description shown here is hidden again in onResume and
            // onRequestPermissionsResult.
            PermissionUtils.showPermissionDesc(this, desc);
            AndPermission.with(this)
                    .runtime()
                    .permission(permission)
                    .onGranted(permissions -> {
                        camera(isFront);
                    })
                    .onDenied(permissions -> {
                        CustomDialog dialog = new CustomDialog(this);
                        dialog.setTitle("权限申请");
                        dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_camera, ResourceUtils.getString(R.string.app_name)));
                        dialog.setCancel("取消", dialog1 -> dialog1.dismiss());
                        dialog.setConfirm("确定", dialog1 -> {
                            dialog1.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivity(intent);
                        });
                        dialog.show();

                    })
                    .rationale(new CommonRationale())
                    .start();
        }

    }

    // 从相册选择
    private void photo(boolean isFront) {

        String[] permissions;
        // From Android 13 (TIRAMISU) on, image access uses the media permissions. Older versions
        // use the external-storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // Follows the same grant, request and denial path as camera, with the album picker in
        // place of the camera.
        if (AndPermission.hasPermissions(this, permissions)) {
            new ImageSelectorUtils(false)
                    .setAspectRatio(16, 9)
                    .selectPhoto(this, new ImageSelectorUtils.PhotoCallback() {
                        @Override
                        public void onSuccess(String file) {
                            ViseLog.e("photo:" + file);
                            uploadFile(file, isFront);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            String desc = ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name));
            PermissionUtils.showPermissionDesc(this, desc);
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(data -> {
                        photo(isFront);
                    })
                    .onDenied(data -> {
                        CustomDialog dialog = new CustomDialog(this);
                        dialog.setTitle("权限申请");
                        dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
                        dialog.setCancel("取消", dialog1 -> dialog1.dismiss());
                        dialog.setConfirm("确定", dialog1 -> {
                            dialog1.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivity(intent);
                        });
                        dialog.show();

                    })
                    .rationale(new CommonRationale())
                    .start();
        }

    }

    /**
     * 记录并显示选中的证件照
     *
     * @param path    文件路径
     * @param isFront true:正面照 false:反面照
     */
    private void uploadFile(String path, boolean isFront) {
        // Only the path and the preview change here. The file itself is uploaded later by
        // updateCardImage. A second pick for the same side replaces the stored path.
        if (isFront) {
            idCardImg = path;
            ImageUtils.loadFileImage(ivImgCard, path);
        } else {
            idCardBackImg = path;
            ImageUtils.loadFileImage(ivImgCardBack, path);
        }
    }

    /**
     * 验证信息、并发起请求
     */
    private void commitInfo() {
        // The checks run in this order, and the first one that fails shows its toast and stops the
        // submit.
        if (!cbxLiveFb.isChecked() && !cbxLiveBb.isChecked() && !cbxLiveESport.isChecked() && !cbxLiveOther.isChecked()) {
            ToastUtils.show("请选择直播赛事的类型");
            return;
        }

        if (Utils.isEditTextEmpty(edtRealName)) {
            ToastUtils.show("请输入您的真实姓名");
            return;
        }
        if (Utils.isEditTextEmpty(edtIDCard)) {
            ToastUtils.show("请输入您的身份证号码");
            return;
        }

        // Besides being non-empty, the ID number must pass isCorrectIdCard before the images are
        // checked.
        if (!Utils.isCorrectIdCard(edtIDCard.getText().toString())) {
            ToastUtils.show(R.string.toast_check_id_card_please);
            return;
        }

        if (TextUtils.isEmpty(this.idCardImg)) {
            ToastUtils.show(R.string.tip_id_card_expert);
            return;
        }

        if (TextUtils.isEmpty(this.idCardBackImg)) {
            ToastUtils.show("请上传背面身份证照片");
            return;
        }

        // A contact number is required only when a contact method is chosen. The text is trimmed,
        // so a number made only of spaces counts as empty.
        if (contactType != 0 && TextUtils.isEmpty(edtContactNum.getText().toString().trim())) {
            ToastUtils.show("请输入您联系方式的号码");
            return;
        }

        if (Utils.isEditTextEmpty(edtPersonProfile)) {
            ToastUtils.show("个人简历不能为空哦");
            return;
        } else if (edtPersonProfile.getText().length() < 15) {
            ToastUtils.show("个人简历不少于15个字");
            return;
        }
        if (!cbxLiveAgreement.isChecked()) {
            ToastUtils.show("请勾选直播协议");
            return;
        }
        // Only after every check passes does the two-step upload and submit start.
        updateCardImage();


    }


    /**
     * 上传两张证件照
     */
    private void updateCardImage() {
        // The global loading shown here is dismissed when the submit succeeds or a step fails.
        showGlobalLoading();
        // The front image path goes first and the back second. The list returned by the upload is
        // passed on in the order the server gives it.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(idCardImg);
        paths.add(this.idCardBackImg);

        Api.postAnchorImages(paths, new UploadCallback<PostAnchorIDCardRes>() {
            @Override
            public void onSucceed(PostAnchorIDCardRes anchorIDCard) {
                if (isDestroyed) {
                    return;
                }

                // The upload counts as successful only when the reply and its data are non-null,
                // the code equals RES_CODE_SUCCESS, and the list holds at least two entries. The
                // loading view stays up on that path because submitAuthInfo dismisses it later.
                if (null != anchorIDCard && null != anchorIDCard.getData() && anchorIDCard.getCode() == ResConst.RES_CODE_SUCCESS) {
                    if (!Utils.isEmpty(anchorIDCard.getData().getList()) && anchorIDCard.getData().getList().size() > 1) {
                        submitAuthInfo(anchorIDCard.getData().getList());
                    } else {
                        toastError();
                        dismissGlobalLoading();
                    }
                } else {
                    toastError();
                    dismissGlobalLoading();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                // The server's failure message is shown, and the loading view shown at the start
                // of updateCardImage is removed.
                toast(message);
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
     * 提交认证信息
     */
    private void submitAuthInfo(List<String> imageList) {
        // The checked boxes are turned into codes in a fixed order. For example, football plus
        // other gives the list "1", "4", which the loop below joins into "1,4".
        String contact = "";
        List<String> matchTypes = new ArrayList<>();
        if (cbxLiveFb.isChecked()) {
            matchTypes.add("1");
        }
        if (cbxLiveBb.isChecked()) {
            matchTypes.add("2");
        }
        if (cbxLiveESport.isChecked()) {
            matchTypes.add("3");
        }
        if (cbxLiveOther.isChecked()) {
            matchTypes.add("4");
        }

        StringBuilder dataString = new StringBuilder();
        // A comma goes before every code except the first, so a single code is sent without any
        // separator.
        for (int i = 0; i < matchTypes.size(); i++) {
            if (i == 0) {
                dataString.append(matchTypes.get(i));
            } else {
                dataString.append(",");
                dataString.append(matchTypes.get(i));
            }
        }

        // The number is sent only when a contact method is chosen; otherwise contact stays empty.
        if (contactType != 0) {
            contact = edtContactNum.getText().toString();
        }

        // liveHistory is the popup index chosen earlier, or the server's value, or the default 1.
        // imageList is the upload reply's list.
        Api.postApplyAnchorInfo(dataString.toString(), liveHistory, edtRealName.getText().toString()
                , imageList, edtIDCard.getText().toString(), contactType, contact, edtPersonProfile.getText().toString()
                , new RequestCallback<ResString>() {
                    @Override
                    public void onSucceed(ResString resString) {
                        if (isDestroyed) {
                            return;
                        }

                        dismissGlobalLoading();
                        ToastUtils.show("主播申请提交成功");
                        // The waiting case of showStateView reads none of reason, roomId or
                        // infoResp, so the empty, zero and null arguments are not used.
                        showStateView(STATE_WAITING, "", 0, null);

                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (isDestroyed) {
                            return;
                        }
                        toast(message);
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


    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a system permission dialog or the settings page resumes the activity, and
        // the permission description shown before the request is hidden.
        PermissionUtils.hidePermissionDesc();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hides the same permission description once the system delivers the result of a
        // permission request.
        PermissionUtils.hidePermissionDesc();
    }

}
