/*
 * Builds a new chat group from the contacts handed to createGroup. The user picks a square-cropped
 * icon, types a name, and can add or remove members before confirming. Members appear in a grid
 * whose list mixes Contact items with the Integer markers 0 and 1, and each kind is drawn by its
 * own view binder. Confirming first uploads the icon through CommonViewModel. Only when that
 * upload returns a URL does its observer call GroupViewModel.createGroup with the name, URL and
 * member ids, and that result either closes the screen or shows the error. The confirm button
 * stays at half alpha until a name, an icon and at least one member are all present.
 */
package com.selnolor.android.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.util.GlideEngine;
import com.selnolor.android.commom.util.RecycleViewUtil;
import com.selnolor.android.message.util.SimpleConfirmDialog;
import com.selnolor.android.message.viewModel.CommonViewModel;
import com.selnolor.android.message.viewModel.GroupViewModel;
import com.selnolor.android.message.viewbinder.AddOrDeleteButtonViewBinder;
import com.selnolor.android.message.viewbinder.MemberIconViewBinder;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 创建群
 */
public class CreateGroupActivity extends BaseActivity {
    /**
     * Intent extra key under which createGroup stores the member list and initView reads it back.
     */
    private static final String EXTRA_LIST = "extra_list";

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.edit_group_name)
    EditText etGroupName;

    @BindView(R.id.iv_clear_input)
    ImageView ivClearInput;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.rv_members)
    RecyclerView mRecyclerView;

    private MultiTypeAdapter mAdapter;

    //区分 item是 成员头像,还是 remove 或是add
    private List<Object> mItems = new ArrayList<>();

    /**
     * Floating button bar whose visibility is switched by the grid's scroll listener in initView.
     */
    @BindView(R.id.ll_float_button)
    LinearLayout headerFilter;

    @BindView(R.id.iv_group_icon)
    ImageView ivGroupIcon;

    /**
     * Current members: read from the intent in initView, then replaced or shrunk in
     * onActivityResult. At creation time its ids become the member array.
     */
    private ArrayList<Contact> selectedList;

    private GroupViewModel viewModel;
    private SimpleConfirmDialog simpleConfirmDialog;

    /**
     * Local file path of the chosen icon. It stays empty until a pick succeeds, and both tvConfirm
     * and the button alpha require it.
     */
    private String mIconPath;
    private CommonViewModel commonViewModel;

    /**
     * Copies every SparseArray value into an ArrayList, dropping the keys, and marks each Contact
     * with setHasSpeaking(1). Those are the caller's own objects. Android requires
     * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
     */
    public static void createGroup(Context context, SparseArray<Contact> selectedList) {
        Intent intent = new Intent(context, CreateGroupActivity.class);
        ArrayList<Contact> contacts = new ArrayList<>();
        for (int i = 0; i < selectedList.size(); i++) {
            Contact contact = selectedList.valueAt(i);
            contact.setHasSpeaking(1);

            contacts.add(contact);
        }

        intent.putParcelableArrayListExtra(EXTRA_LIST, contacts);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_chat_group;
    }


    @Override
    protected void initData() {
        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        // Second stage of confirmation: this observer runs once the icon upload finishes. Creation
        // is only requested when the upload yields a non-empty URL.
        commonViewModel.uploadPicsResult().observe(this, message -> {
            if (message != null && !TextUtils.isEmpty(message.getUrl())) {
                JSONArray jsonArray = new JSONArray();
                // Ids are collected at upload time, so any add or remove done before confirming is
                // included.
                for (Contact id : selectedList) {
                    jsonArray.put(id.getId());
                }
                viewModel.createGroup(MyApp.getContext().getMyId(), etGroupName.getText().toString(), message.getUrl(), jsonArray);
            } else {
                //失败了
                ToastUtils.showCenter(R.string.toast_create_group_fail);
                // The loading indicator must be dismissed here, because on this path createGroup
                // is never called and its observer will not run.
                dismissGlobalLoading();
            }
        });
        viewModel.createGroupResult().observe(this, baseResponseBean -> {
            dismissGlobalLoading();
            // Branch order: a null response, or a failure with no message, gives the generic
            // failure toast. Success toasts and finishes. A failure with a message shows a dialog
            // for codes 110052 and 110053, and a toast with that message otherwise.
            if (baseResponseBean == null || (!baseResponseBean.isOk() && TextUtils.isEmpty(baseResponseBean.getMsg()))) {
                ToastUtils.showCenter(R.string.toast_create_group_fail);
            } else if (baseResponseBean.isOk()) {
                ToastUtils.showCenter(R.string.toast_create_group_success);
                finish();
            } else {
                if (baseResponseBean.getCode() == 110052 || baseResponseBean.getCode() == 110053) {
                    showMessageDialog(baseResponseBean.getMsg());
                } else {
                    ToastUtils.showCenter(baseResponseBean.getMsg());
                }
            }
        });
    }


    /**
     * If a dialog from an earlier call is still showing, the new message is dropped rather than
     * opening a second dialog.
     */
    private void showMessageDialog(String message) {
        if (simpleConfirmDialog != null && simpleConfirmDialog.isShowing()) {
            //正在显示，
        } else {
            simpleConfirmDialog = new SimpleConfirmDialog(this);
            simpleConfirmDialog.show();
            simpleConfirmDialog.setTitle(R.string.title_common_tips);
            simpleConfirmDialog.setTip(message);
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_create_group);

        tvRight.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        tvRight.setText(R.string.confirm);
        // Dimmed at start because no name or icon has been entered yet.
        tvRight.setAlpha(0.5f);

        EditText editText = etGroupName;
        //群名称最多50个字符
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s.toString())){
                    ivClearInput.setVisibility(View.VISIBLE);

                    // Mirrors refreshBtn, but takes the name from the edited text. Example: with a
                    // name and members but no icon, the button stays at 0.5.
                    if (!Utils.isEmpty(selectedList) && !TextUtils.isEmpty(mIconPath)){
                        //有群名称、有选择的用户、有头像
                        tvRight.setAlpha(1.0f);
                    }else{
                        tvRight.setAlpha(0.5f);
                    }
                }else{
                    ivClearInput.setVisibility(View.GONE);
                    tvRight.setAlpha(0.5f);
                }
            }
        });

        // Five avatars per row.
        RecycleViewUtil.setGridLayoutVertical(mRecyclerView, 5);
        mAdapter = new MultiTypeAdapter();
        selectedList = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
        Log.w("创建群组","获取选择的联系人 "+ (selectedList == null ? "null" : selectedList.size()));
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        // The list is laid out as contacts, then marker 0, then marker 1. For example, 3 contacts
        // give a size of 5, with the markers at positions 3 and 4. Integer items are drawn by
        // AddOrDeleteButtonViewBinder, which is registered for Integer.class below.
        mItems.addAll(selectedList);
        mItems.add(0);
        mItems.add(1);
        mAdapter.setItems(mItems);
        AddOrDeleteButtonViewBinder buttonViewBinder = new AddOrDeleteButtonViewBinder();
        // Grid buttons open the same screens as addMember and removeMember. Add sends the current
        // members as "extra_filter" with request 1112; delete sends them as "extra_selected" with
        // request 1113.
        buttonViewBinder.setButtonClick(new AddOrDeleteButtonViewBinder.OnButtonClick() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(CreateGroupActivity.this, ContactSelectActivity.class);
                intent.putExtra("extra_title", getString(R.string.tiitle_select_contact));
                intent.putParcelableArrayListExtra("extra_filter", selectedList);
                startActivityForResult(intent, 1112);
            }

            @Override
            public void onDelete() {
                Intent intent = new Intent(CreateGroupActivity.this, ContactSelectActivity.class);
                intent.putExtra("extra_title", getString(R.string.tiitle_delete_members));

                intent.putParcelableArrayListExtra("extra_selected", selectedList);

                startActivityForResult(intent, 1113);
            }
        });
        mAdapter.register(Integer.class, buttonViewBinder);
        MemberIconViewBinder memberIconViewBinder = new MemberIconViewBinder();
        mAdapter.register(Contact.class, memberIconViewBinder);
        mRecyclerView.setAdapter(mAdapter);


        tvCount.setText(getString(R.string.args_people_count, selectedList.size()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hides headerFilter when the list has at most one item, or when the last visible
                // position lies past the list. It is also hidden when the last visible item is
                // marker 1 and the grid cannot scroll further down; otherwise it is shown.
                // Example: with 3 contacts, position 4 is marker 1, so at the bottom the bar is
                // hidden.
                if (mItems.size() <= 1) {
                    headerFilter.setVisibility(View.GONE);
                } else {
                    if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                        // This cast requires the layout manager set by setGridLayoutVertical to be
                        // a LinearLayoutManager or a subclass of it.
                        int position = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        if (position >= mItems.size()) {
                            headerFilter.setVisibility(View.GONE);
                        } else {
                            Log.w(TAG, "showOrHideByScroll,dx：" + dx + ",dy：" + dy + ",position:" + position + mItems.get(position).getClass().getSimpleName());
                            if (mItems.get(position) instanceof Integer && 1 == ((Integer) mItems.get(position)).intValue() && !mRecyclerView.canScrollVertically(1)) {
                                headerFilter.setVisibility(View.GONE);
                            } else {
                                headerFilter.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }

            }
        });

    }


    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        // Setting empty text fires the watcher, which hides the clear icon and dims the confirm
        // button.
        etGroupName.setText("");
        etGroupName.setSelection(0);
    }

    @OnClick(R.id.ll_group_icon)
    public void selectIcon() {
        // Opens a one-image gallery without camera, with compression and a 1:1 crop under a
        // circular dimmed layer. The result returns to onActivityResult with request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCompress(true)
                .isCamera(false)
                .selectionMode(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .setCropDimmedColor(Color.parseColor("#88000000"))
                .setPictureUIStyle(Utils.iconSelectorUiStyle())
                .forResult(188);
    }

    @OnClick(R.id.tv_right)
    public void tvConfirm() {
        // Checks run in order: icon, empty name, name length, members. The first failure toasts
        // and returns. The loading indicator shown below is dismissed by one of the two observers.
        if (TextUtils.isEmpty(mIconPath)) {
            ToastUtils.showCenter(R.string.toast_XXX_is_empty, "群头像");
            return;
        }

        if (Utils.isEditTextEmpty(etGroupName)) {
            ToastUtils.showCenter(R.string.toast_XXX_is_empty, "群组名称");
            return;
        }

        // The input filter accepts up to 50 characters, so names of 21 to 50 characters can be
        // typed but are rejected here.
        if (StringUtils.isNotNull(etGroupName) && etGroupName.length() > 20) {
            ToastUtils.showCenter("群组名称不能超过20个字符");
            return;
        }

        if (Utils.isEmpty(selectedList)) {
            ToastUtils.showCenter(R.string.toast_add_contact_first);
            return;
        }

        showGlobalLoading();
        // The current time in milliseconds is passed as the message's first argument alongside the
        // icon path.
        commonViewModel.uploadPics(new LocalImageMessage(System.currentTimeMillis(), mIconPath));
    }

    @OnClick(R.id.iv_remove)
    public void removeMember() {
        Intent intent = new Intent(CreateGroupActivity.this, ContactSelectActivity.class);
        intent.putExtra("extra_title", getString(R.string.tiitle_delete_members));

        intent.putParcelableArrayListExtra("extra_selected", selectedList);

        startActivityForResult(intent, 1113);
    }

    @OnClick(R.id.iv_add)
    public void addMember() {
        Intent intent = new Intent(CreateGroupActivity.this, ContactSelectActivity.class);
        intent.putExtra("extra_title", getString(R.string.tiitle_select_contact));
        intent.putParcelableArrayListExtra("extra_filter", selectedList);
        startActivityForResult(intent, 1112);
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Path choice: a cropped, uncompressed image uses the cut path. An uncompressed, uncropped
        // image uses getPath, or getRealPath when that is empty. Any compressed image uses the
        // compress path.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (Utils.isEmpty(list)) {
                ToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
            } else {
                // Every branch shows the image with 24dp corners, stores the path and calls
                // refreshBtn. If the file is missing, it toasts and leaves mIconPath unchanged.
                if (list.get(0).isCut() && !list.get(0).isCompressed()) {
                    File file = new File(list.get(0).getCutPath());
                    if (file.exists()) {
                        Log.w(TAG, "Cut 头像裁剪" + file.getAbsolutePath());
                        ImageUtils.loadFileImageWithCorner(ivGroupIcon, file.getAbsolutePath(), ResourceUtils.dp2px(24f));
                        mIconPath = file.getAbsolutePath();
                        refreshBtn();
                    } else {
                        ToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                    }
                } else {//压缩过,或者原图
                    if (!list.get(0).isCompressed() && !(list.get(0).isCut() && list.get(0).isCompressed())) {
                        String path = list.get(0).getPath();
                        if (TextUtils.isEmpty(path)) {
                            path = list.get(0).getRealPath();
                        }
                        File file = new File(path);
                        if (file.exists()) {

                            Log.w(TAG, "头像裁剪" + file.getAbsolutePath());
                            ImageUtils.loadFileImageWithCorner(ivGroupIcon, path, ResourceUtils.dp2px(24f));
                            mIconPath = path;
                            refreshBtn();
                        } else {
                            ToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                        }
                    } else {
                        File file = new File(list.get(0).getCompressPath());
                        if (file.exists()) {

                            Log.w(TAG, "头像裁剪" + file.getAbsolutePath());
                            ImageUtils.loadFileImageWithCorner(ivGroupIcon, file.getAbsolutePath(), ResourceUtils.dp2px(24f));
                            mIconPath = file.getAbsolutePath();
                            refreshBtn();
                        } else {
                            ToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                        }
                    }
                }
            }
        } else {
            // Member results are handled only when OK with data, so cancelling the picker keeps
            // the current members.
            if (resultCode == RESULT_OK && data != null) {
                if (requestCode == 1112) {
                    // Request 1112 replaces the whole member list with the returned selection and
                    // rebuilds the items with both markers.
                    selectedList = data.getParcelableArrayListExtra("extra_selected");
                    mItems.clear();
                    mItems.addAll(selectedList);
                    mItems.add(0);
                    mItems.add(1);
                    mAdapter.notifyDataSetChanged();
                    tvCount.setText(getString(R.string.args_people_count, selectedList.size()));

                } else if (requestCode == 1113) {

                    // Request 1113 returns the contacts to drop. For each one, the first member
                    // with the same id is removed, and break stops after that match. Example: ids
                    // [5, 7, 9] minus [7] gives [5, 9].
                    ArrayList<Contact> removeList = data.getParcelableArrayListExtra("extra_selected");
                    for (Contact contact : removeList) {
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (contact.getId() == selectedList.get(i).getId()) {
                                selectedList.remove(i);
                                break;
                            }
                        }
                    }

                    mItems.clear();
                    mItems.addAll(selectedList);
                    mItems.add(0);
                    // Marker 1 is kept only while members remain. An empty list becomes just [0],
                    // which the scroll listener treats as size at most one and hides headerFilter.
                    if (selectedList.size() > 0) {
                        mItems.add(1);
                    }
                    mAdapter.notifyDataSetChanged();
                    tvCount.setText(getString(R.string.args_people_count, selectedList.size()));
                }
                // Icon picks and member changes do not fire the text watcher, so the button state
                // is recomputed here.
                refreshBtn();
            }
        }
    }

    /**
     * Applies the same three-part rule as the watcher, but reads the name from the field, for
     * callers outside text edits.
     */
    private void refreshBtn(){
        //是否有成员、有群名称、有群头像
        if (!Utils.isEmpty(selectedList) && !Utils.isEditTextEmpty(etGroupName) && !TextUtils.isEmpty(mIconPath)){
            //都满足
            tvRight.setAlpha(1.0f);
        }else{
            tvRight.setAlpha(0.5f);
        }
    }

}
