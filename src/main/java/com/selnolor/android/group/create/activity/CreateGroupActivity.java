/*
 * Screen for creating a group. The user picks an avatar by camera or gallery, types a name, enters
 * a description in a dialog, and can bind a match chosen in SelectRoundActivity. Each picked image
 * is uploaded at once, and the returned address goes into headServerUrl, which setBtnClickable
 * needs before it enables the create button. create checks the name length, then submit posts the
 * group. If a match is bound, createTopic sends a second request that uses the id and topic from
 * the stored create response, and the screen closes only after that request succeeds.
 */
package com.selnolor.android.group.create.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseSupportActivity;
import com.selnolor.android.commom.constant.HttpConst;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.GroupDescDialog;
import com.selnolor.android.commom.util.ImageSelectorUtils;
import com.selnolor.android.commom.util.MyStatusBarUtils;
import com.selnolor.android.group.create.entity.CreateGroupReq;
import com.selnolor.android.group.create.entity.CreateGroupRes;
import com.selnolor.android.group.create.entity.CreateTopicReq;
import com.selnolor.android.group.entity.GCompSelectRes;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.HttpUtils;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.login.entity.UserRes;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.service.UserService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.hmy.popwindow.PopItemAction;
import com.hmy.popwindow.PopWindow;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

/**
 * 创建群
 */
public class CreateGroupActivity extends BaseSupportActivity {

    private ImageView headPortrait;
    private EditText groupName;
    private TextView groupDesc;
    private LinearLayout layout_headPortrait;
    private LinearLayout layout_select_comp;
    private Button createBtn;
    private LinearLayout layout_round;
    private TextView headPortrait_status;
    private ImageView headPortrait_default;

    /**
     * Match returned by SelectRoundActivity, or null when none is bound. It sets the topic flag in
     * submit and decides whether createTopic runs.
     */
    private GCompSelectRes.DataBean.MatchesBean round;

    /**
     * Request codes that onActivityResult compares against to decide which extras to read from the
     * result.
     */
    private int REQUEST_CODE_SELECT_ROUND = 17; //赛事查询
    private int REQUEST_CODE_SELECT_PHOTO = 16; //相册选择
    private int REQUEST_CODE_TAKE_PHOTO = 18; //拍照


    /**
     * Set as soon as an image is picked, before the upload finishes. The create button looks at
     * headServerUrl, so it stays disabled until an upload succeeds.
     */
    private String headLocalUrl;
    /**
     * Image address returned by the upload. It is sent as the group image in submit.
     */
    private String headServerUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_create;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //令状态栏字体黑色
        MyStatusBarUtils.setDarkMode(this);
        //刘海屏延展
        this.initStatusBarHeight_LinearLayout(R.id.layout_title);
        init();
    }

    /**
     * initView must run before initListener, because initListener attaches listeners to the fields
     * that initView assigns.
     */
    private void init() {
        initView();
        initTitle();
        initListener();
    }

    private void initView() {
        layout_round = (LinearLayout) findViewById(R.id.layout_round);
        headPortrait_default = (ImageView) findViewById(R.id.headPortrait_default);
        headPortrait_status = (TextView) findViewById(R.id.headPortrait_status);
        groupName = (EditText) findViewById(R.id.groupName);
        headPortrait = (ImageView) findViewById(R.id.headPortrait);
        groupDesc = (TextView) findViewById(R.id.groupDesc);
        layout_headPortrait = (LinearLayout) findViewById(R.id.layout_headPortrait);
        layout_select_comp = (LinearLayout) findViewById(R.id.layout_select_comp);
        createBtn = (Button) findViewById(R.id.createBtn);
    }

    private void initListener() {

        //群名称
        groupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit to the name re-checks the button, so clearing the name disables create
                // at once.
                setBtnClickable();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        //头像选择
        layout_headPortrait.setOnClickListener(view -> updateIcon());

        //群介绍
        groupDesc.setOnClickListener(view -> {
            GroupDescDialog dialog = new GroupDescDialog(this);
            dialog.setCancel(dialog1 -> dialog1.dismiss());
            // Confirming writes the text into the description view and re-checks the button.
            // Cancelling leaves the earlier description in place.
            dialog.setConfirm((dialog1, descEntity) -> {
                dialog1.dismiss();
                groupDesc.setText(descEntity);
                setBtnClickable();
            });
            dialog.show();
        });

        //绑定赛事
        layout_select_comp.setOnClickListener(view -> startActivityForResult(new Intent(this, SelectRoundActivity.class), REQUEST_CODE_SELECT_ROUND));

        //创建
        createBtn.setOnClickListener(view -> create());

        //协议
        findViewById(R.id.agreement).setOnClickListener(view -> toast("协议"));
    }

    /**
     * 群创建
     */
    private void create(){
        // The length is counted after trimming. For example, " ab " counts 2 and passes, while a
        // single character passes the button's non-blank check but is rejected here.
        int nameSize = groupName.getText().toString().trim().length();
        if(nameSize < 2 || nameSize > 32){
            toast("请输入2~32个字的群名称");
            return;
        }
        submit();
    }

    private void submit() {
        // Every path in the callback below either dismisses this loading dialog or leaves it for
        // topicResult to dismiss.
        showLoading(this);
        CreateGroupReq req = new CreateGroupReq();
        req.setDesc(groupDesc.getText().toString().trim());
        req.setGroupImg(headServerUrl);
        req.setGroupName(groupName.getText().toString().trim());
        // These are fixed values: a 500-member cap, a default notice, and state and joinType both
        // set to 1.
        req.setGroupMaxNum(500);
        req.setNotice("勿发广告、辱骂及违反法律法规言论，违者封号处理！");
        req.setState(1);
        req.setJoinType(1);
        // The topic flag is 1 only when a match is bound. The topic the server returns is later
        // forwarded by createTopic.
        if(round != null){
            req.setTopic(1);
        } else {
            req.setTopic(0);
        }
        String postJson = JSON.toJSONString(req);
        HttpUtils.post(HttpConst.ADDRESS_GROUP_CREATE, postJson, response -> {
            try {
                // The response is kept in a field because createTopic reads the new group's id and
                // topic from it.
                createGroupRes = JSON.parseObject(response, CreateGroupRes.class);
                // A non-success code shows the server's message and keeps the screen open, so the
                // user can try again.
                if(createGroupRes == null || createGroupRes.getCode() != ResConst.RES_CODE_SUCCESS){
                    toast(createGroupRes.getMessage());
                    dismissLoading();
                    return;
                }
                //关联了赛事，需要调用创建赛事话题的接口
                if(round != null){
                    createTopic();
                } else {
                    dismissLoading();
                    toast("创建成功");
                    finish();
                }

            }catch (Exception e){
                e.printStackTrace();
                toast("创建群组失败");
                dismissLoading();
            }
        });
    }

    /**
     * Filled only by a successful submit. createTopic dereferences its data, so createTopic must
     * run only after that.
     */
    private CreateGroupRes createGroupRes;

    /**
     * Links the new group to the bound match. It sends the group id, the match id, the match type
     * as the sport id, and the topic value returned by the create call.
     */
    private void createTopic(){
        CreateTopicReq req = new CreateTopicReq();
        req.setGroupId(createGroupRes.getData().getId());
        if(round != null){
            req.setMatchId(round.getMatchId());
            req.setSportId(round.getMatchType());
        }
        req.setTopic(createGroupRes.getData().getTopic());
        String postJson = JSON.toJSONString(req);
        // The response is handed to topicResult, which switches to the UI thread before touching
        // views.
        HttpUtils.post(HttpConst.ADDRESS_GROUP_CREATE_TOPIC, postJson, response -> topicResult(response));
    }

    /**
     * Dismisses loading before parsing, so the dialog closes on every outcome. On failure the
     * group already exists, but the screen stays open and only the message is shown.
     */
    private void topicResult(String response){
        runOnUiThread(() -> {
            try {
                dismissLoading();
                ResTrue res = JSON.parseObject(response, ResTrue.class);
                if(res.getCode() == ResConst.RES_CODE_SUCCESS){
                    toast("创建成功");
                    finish();
                } else {
                    toast(res.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        });
    }

    private void setBtnClickable(){
        // Enabled only when an image has been uploaded and both the name and the description are
        // non-blank after trimming.
        if(!StringUtils.isNotNull(headServerUrl) || groupName.getText().toString().trim().length() == 0 || groupDesc.getText().toString().trim().length() == 0){
            createBtn.setEnabled(false);
            createBtn.setAlpha(0.5f);
        } else {
            createBtn.setEnabled(true);
            createBtn.setAlpha(1f);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the photo picker and match selection. Every
        // callback closes the dialog.
        this.showLoading(CreateGroupActivity.this);
        getUserMsg();
    }

    private void getUserMsg(){
        Api.requestUser(new RequestCallback<UserRes>() {
            @Override
            public void onSucceed(UserRes res) {
                // The destroyed check comes first in each callback, so no dialog or toast is
                // touched after the activity has gone.
                if (CreateGroupActivity.this.isDestroyed()){ return; }
                dismissLoading();
                if (res.getData() != null) {
                    // When the user data is present, its id is used to refresh the auto-login
                    // record. Otherwise the server's message is shown.
                    LoginService.updateAutoLogin(res.getData().getId());
                } else {
                    toast(res.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (CreateGroupActivity.this.isDestroyed()){ return; }
                dismissLoading();
                toast(message);
            }

            @Override
            public void onError() {
                if (CreateGroupActivity.this.isDestroyed()){ return; }
                dismissLoading();
                toastError();
            }
        });
    }

    private void updateIcon() {
        // Pop-up menu with camera, gallery and cancel items. Both picture choices end in
        // uploadFile.
        new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .addItemAction(new PopItemAction("拍照", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        takePhotos();
                    }
                }))
                .addItemAction(new PopItemAction("从手机相册选择", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        selectPhoto();
                    }
                }))
                .addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel))
                .create()
                .show();
    }

    private void takePhotos() {
        // Cancelling the picker does nothing, so the current avatar and the button state stay as
        // they are.
        new ImageSelectorUtils(true).takePhoto(this, new ImageSelectorUtils.PhotoCallback() {
            @Override
            public void onSuccess(String imgPath) {
                uploadFile(imgPath);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void selectPhoto() {
        new ImageSelectorUtils(true).selectPhoto(this, new ImageSelectorUtils.PhotoCallback() {
            @Override
            public void onSuccess(String imgPath) {
                uploadFile(imgPath);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * resultCode is not checked, so any result that carries data is handled. A null intent is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_PHOTO && data != null) {
            // For a gallery result, the first path of the "result" list is uploaded. For a camera
            // result, the single "result" string is uploaded.
            List<String> list = data.getStringArrayListExtra("result");
            uploadFile(list.get(0));
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO && data != null) {
            String url = data.getStringExtra("result");
            uploadFile(url);
        } else if(requestCode == REQUEST_CODE_SELECT_ROUND && data != null){
            selectResult(data);
        }
    }

    /**
     * 关联赛事结果返回
     * @param data
     */
    private void selectResult(Intent data){
        // SelectRoundActivity leaves out "compEntity" when nothing was tapped. In that case this
        // hides the match block and clears round, and a later submit sends topic 0.
        String compJson = data.getStringExtra("compEntity");
        if(StringUtils.isNotNull(compJson)){
            layout_round.setVisibility(View.VISIBLE);
            round = JSON.parseObject(compJson, GCompSelectRes.DataBean.MatchesBean.class);
        } else {
            layout_round.setVisibility(View.GONE);
            round = null;
            return;
        }
        ((TextView) findViewById(R.id.name)).setText(round.getLeagueName());
        ((TextView) findViewById(R.id.time)).setText(DateUtils.long2Time2(round.getMatchTime()));
        ((TextView) findViewById(R.id.team_left)).setText(round.getHome());
        ((TextView) findViewById(R.id.team_right)).setText(round.getAway());
    }

    private void initTitle() {
        // Cancel returns state 0 through setResults and closes the screen without creating
        // anything.
        findViewById(R.id.cancel).setOnClickListener(view -> {
            setResults(0);
        });
    }

    //----------------------------
    //---上传图片相关
    private void uploadFile(String url){
        // The path is recorded and the button re-checked before the upload starts; it is checked
        // again once the server returns the image address.
        headLocalUrl = url;
        setBtnClickable();
        // The success callback moves onto the UI thread before it changes headServerUrl or any
        // views.
        new UserService().uploadFile("15", url, new UserService.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            toast("上传成功");
                            // headServerUrl is assigned before setBtnClickable runs, so the button
                            // can turn enabled in the same step.
                            headServerUrl = url;
                            setBtnClickable();
                            //图片加载
                            headPortrait.setVisibility(View.VISIBLE);
                            headPortrait_default.setVisibility(View.GONE);
                            headPortrait_status.setVisibility(View.GONE);
                            // Loads the uploaded address as a circular image, with the default
                            // head image as a placeholder.
                            ImageUtils.loadCircle(CreateGroupActivity.this, headServerUrl, R.mipmap.my_nor_head, headPortrait);
                            //清空缓存
                            PictureFileUtils.deleteCacheDirFile(CreateGroupActivity.this, PictureMimeType.ofImage());
                            // Clears the picker's cached files once the image is shown. Any
                            // exception in this block is only logged, and headServerUrl may
                            // already be set by then.
                            PictureFileUtils.deleteAllCacheDirFile(CreateGroupActivity.this);
                        }catch (Exception e){ e.printStackTrace(); }

                    }
                });
            }

            @Override
            public void onFail(String msg) {
                // A failed upload only shows the message. headServerUrl keeps the address from any
                // earlier successful upload.
                toast(msg);
            }
        });
    }

    /**
     * Returns RESULT_OK with the given state in the "logoutStatus" extra, then finishes. The only
     * caller here passes 0.
     */
    public void setResults(int state){
        Intent intent = new Intent();
        //调用setResult()方法
        intent.putExtra("logoutStatus", state);
        CreateGroupActivity.this.setResult(RESULT_OK, intent);
        CreateGroupActivity.this.finish();
    }
}
