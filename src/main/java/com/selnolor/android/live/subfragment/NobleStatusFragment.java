/*
 * Displays one noble tier passed in through the arguments and lets the user open or renew it for
 * the anchor and room passed with it. getInstance packs the room id, anchor id, nickname and
 * serializable tier. initViews reads them back, wires the button, then fills the views and calls
 * refreshInfo. refreshInfo flags a renewal when the host NobleStatusActivity's user list already
 * holds the tier's id, and it shows the static balance. The button compares the balance and the
 * user's highest held tier to pick a dialog, and confirming calls the open-noble API, which
 * finishes the activity on success.
 */
package com.selnolor.android.live.subfragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseFragment;
import com.selnolor.android.commom.dialog.CustomDialog;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.live.subactivity.NobleStatusActivity;
import com.selnolor.android.mine.entity.NobleListResponse;
import com.selnolor.android.mine.entity.UserNobilitiesBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NobleStatusFragment extends BaseFragment {
    private static final String EXTRA_NICKNAME = "EXTRA_NICKNAME";
    private static final String EXTRA_ROOM_ID = "extra_room_id";
    public static final String NOBLE_INFO="NOBLE_INFO";
    private static final String EXTRA_ANCHOR_ID = "EXTRA_ANCHOR_ID";
    @BindView(R.id.iv_noble_logo)
    ImageView ivNobleLogo;
    @BindView(R.id.iv_noble_logo_1)
    ImageView ivNobleLogo1;
    @BindView(R.id.tv_noble_desc_1)
    TextView tvNobleDesc1;
    @BindView(R.id.tv_noble_desc_2)
    TextView tvNobleDesc2;
    @BindView(R.id.tv_noble_desc_3)
    TextView tvNobleDesc3;
    @BindView(R.id.tv_noble_desc_4)
    TextView tvNobleDesc4;
    @BindView(R.id.tv_noble_desc_6)
    TextView tvNobleDesc6;
    @BindView(R.id.tv_noble_desc_7)
    TextView tvNobleDesc7;
    @BindView(R.id.ll_noble_notice)
    LinearLayout llNobleNotice;
    @BindView(R.id.ll_bubble_layout)
    LinearLayout llBubbleLayout;
    @BindView(R.id.tv_open_noble)
    TextView tvOpenNoble;
    @BindView(R.id.tv_renew_noble)
    TextView tvRenewNoble;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_open_source)
    TextView tvOpenSource;
    @BindView(R.id.tv_open_btn)
    TextView tvOpenBtn;

    private NobleListResponse.NobleIdentitiesBean mIdentitiesBean;
    private String nickName;
    private long roomId,anchorId;
    private boolean isRenew = false;

    /**
     * The values travel in a Bundle so they survive fragment recreation; the tier must be
     * Serializable for putSerializable.
     */
    public static NobleStatusFragment getInstance(long roomId,long anchorId,String nickName,NobleListResponse.NobleIdentitiesBean mIdentitiesBean){
        NobleStatusFragment fragment = new NobleStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NICKNAME,nickName);
        bundle.putLong(EXTRA_ROOM_ID,roomId);
        bundle.putLong(EXTRA_ANCHOR_ID,anchorId);
        bundle.putSerializable(NOBLE_INFO,mIdentitiesBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_noble_status_layout;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected void initViews() {
        // Without arguments the ids stay 0, and nickName and mIdentitiesBean stay null, so
        // initData fills no views.
        if (getArguments()!=null){
            roomId = getArguments().getLong(EXTRA_ROOM_ID,0);
            anchorId = getArguments().getLong(EXTRA_ANCHOR_ID,0);
            nickName = getArguments().getString(EXTRA_NICKNAME);
            mIdentitiesBean = (NobleListResponse.NobleIdentitiesBean)getArguments().getSerializable(NOBLE_INFO);
        }

        initListener();
        initData();
    }

    private void initData(){
        if (mIdentitiesBean !=null){
            ImageUtils.load(mIdentitiesBean.getLogo(),ivNobleLogo);
            ImageUtils.load(mIdentitiesBean.getAnimationImg(),R.drawable.icon_noble_content_1,ivNobleLogo1);
            if (StringUtils.isNotNull(mIdentitiesBean.getDescription())){
                tvNobleDesc1.setText(mIdentitiesBean.getDescription()+"\n公屏入场通知");
            }
            if (mIdentitiesBean.getDiscount()!=null){
                // The discount fraction is multiplied by ten and formatted with one decimal: 0.85
                // becomes 8.5 and 0.8 becomes 8.0.
                DecimalFormat df=new DecimalFormat("#0.0");
                tvNobleDesc2.setText("惊喜礼遇\n续费"+df.format(mIdentitiesBean.getDiscount().doubleValue()*10)+"折");
            }
            if (StringUtils.isNotNull(mIdentitiesBean.getName())) {
                tvNobleDesc3.setText("专属身份\n"+mIdentitiesBean.getName()+"勋章");
                tvOpenNoble.setText("开通"+mIdentitiesBean.getName()+": "+mIdentitiesBean.getPrice()+"球钻/月");
                tvRenewNoble.setText("续费"+mIdentitiesBean.getName()+": "+mIdentitiesBean.getDiscountPrice()+"球钻/月");
            }
            // Levels above 1 show a range starting at 1, so level 3 reads 1~3; level 1 or below
            // shows the single level.
            if (mIdentitiesBean.getBarrageLevel()>1){
                tvNobleDesc4.setText("尊享"+mIdentitiesBean.getBubbleLevel()+"级气泡"+mIdentitiesBean.getBubbleNum()+"个\n解锁1~"+mIdentitiesBean.getBarrageLevel()+"级粉丝弹幕");
            }else {
                tvNobleDesc4.setText("尊享"+mIdentitiesBean.getBubbleLevel()+"级气泡"+mIdentitiesBean.getBubbleNum()+"个\n解锁"+mIdentitiesBean.getBarrageLevel()+"级粉丝弹幕");
            }
            // Old dots are removed first so repeated calls do not stack them.
            llBubbleLayout.removeAllViews();
            if (StringUtils.isNotNull(mIdentitiesBean.getColor())){
                // Color holds comma-separated color strings. Each becomes a 4dp dot with 2dp side
                // margins, and Color.parseColor throws IllegalArgumentException on an entry it
                // cannot parse.
                String[] colors = mIdentitiesBean.getColor().split(",");
                for (int i = 0; i < colors.length; i++) {
                    CircleImageView imageView = new CircleImageView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResourceUtils.dp2px(4), ResourceUtils.dp2px(4));
                    params.setMargins(ResourceUtils.dp2px(2),0,ResourceUtils.dp2px(2),0);
                    //设置显示的颜色
                    imageView.setBackgroundColor(Color.parseColor(colors[i]));
                    imageView.setLayoutParams(params);
                    llBubbleLayout.addView(imageView);
                }
            }
            // Only the value 1 selects the platform-wide broadcast text; any other value selects
            // the room text.
            if (mIdentitiesBean.getIsBroadcast()==1){
                tvNobleDesc6.setText("开通续费时\n全平台广播");
            }else {
                tvNobleDesc6.setText("开通续费时\n房间广播");
            }
            // The notice row is hidden when the horn count is zero or negative.
            if (mIdentitiesBean.getHornNum()>0){
                llNobleNotice.setVisibility(View.VISIBLE);
                tvNobleDesc7.setText(mIdentitiesBean.getHornNum()+"个免费发送广告弹幕\n范围：所有直播间");
            }else {
                llNobleNotice.setVisibility(View.GONE);
            }
            tvOpenSource.setText("由主播“"+nickName+"”为您开通");
            refreshInfo();
        }

    }

    private void initListener(){
        tvOpenBtn.setOnClickListener(view -> {
            try {
                if (mIdentitiesBean == null){
                    return;
                }
                ArrayList<UserNobilitiesBean> userList = getUserList();
                // The balance is read from the activity's static string; a null or malformed value
                // throws and lands in the catch below, which shows a balance-format toast.
                double mBalance = Double.parseDouble(NobleStatusActivity.userBalance);
                // Passes when the balance covers the discounted price, or when renewing and it
                // covers the full price. For example, balance 100, price 120 and discount price 90
                // pass through the second test.
                if ((isRenew&&mBalance>=mIdentitiesBean.getPrice().doubleValue())||(mBalance>=mIdentitiesBean.getDiscountPrice().doubleValue())){
                    if (userList!=null&&userList.size()>0){
                        // Finds the highest nobility id held, starting from 0 with this tier's own
                        // name. With held ids 2 and 5, opening 3 gives 5 > 3 and the lower-tier
                        // dialog naming id 5's tier; opening 5 gives the plain confirmation, and
                        // opening 7 gives the upgrade dialog.
                        int maxId = 0;
                        String maxName = mIdentitiesBean.getName();
                        for (int i = 0; i <userList.size() ; i++) {
                            if (userList.get(i).getNobilityId()>maxId){
                                maxId = userList.get(i).getNobilityId();
                                maxName = userList.get(i).getName();
                            }
                        }
                        if (maxId>mIdentitiesBean.getId()){//开通比现在拥有的贵族等级低
                            showLowNobleDialog(maxName);
                        }else if (maxId==mIdentitiesBean.getId()){//开通的贵族等级与现在拥有贵族等级相同，续费
                            showConfirmDialog();
                        }else {//开通的贵族身份更高
                            showOpenNobleDialog(maxName);
                        }
                    }else {
                        // An empty held list goes straight to the plain confirmation.
                        showConfirmDialog();
                    }
                }else {
                    showNotBalanceDialog();
                }
            }catch (Exception e){
                e.printStackTrace();
                toast("球钻余额格式错误");
            }

        });
    }

    /**
     * Uses mIdentitiesBean without a check; it is reached from dialog confirmations that follow
     * the button's null test. The loading indicator is dismissed in all three callbacks.
     */
    private void openNobleInfo(){
        showLoading(getContext());
        Api.postOpenNoble(anchorId, mIdentitiesBean.getId(), roomId, new RequestCallback<UserNobilitiesBean>() {
            @Override
            public void onSucceed(UserNobilitiesBean res) {
                dismissLoading();
                ToastUtils.showCenter("贵族身份开通成功");
                getActivity().finish();
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                if (StringUtils.isNotNull(message)){
                    ToastUtils.showCenter(message);
                }else {
                    ToastUtils.showCenter("开通贵族身份失败");
                }
            }

            @Override
            public void onError() {
                dismissLoading();
                ToastUtils.showCenter("开通贵族身份失败");
            }
        });
    }

    /**
     * Flags a renewal when any held nobility id equals this tier's id. The flag then drives the
     * button label, the confirm wording and the price used in the balance test.
     */
    private void checkRenewState(){
        ArrayList<UserNobilitiesBean> userList = getUserList();
        for (int i = 0; i <userList.size() ; i++) {
            if (userList.get(i).getNobilityId()==mIdentitiesBean.getId()){//判断拥有的贵族等级是开通的等级
                tvOpenBtn.setText("续费");
                isRenew = true;
                break;
            }
        }
    }

    /**
     * Falls back to an empty list when the host is another activity, so loops run zero times and
     * the click goes to the plain confirmation.
     */
    private ArrayList<UserNobilitiesBean> getUserList(){
        if (getActivity() instanceof NobleStatusActivity){
            return ((NobleStatusActivity)getActivity()).getUserList();
        }
        return new ArrayList<>();
    }

    private void showNotBalanceDialog(){
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setTitle("立即充值");
        customDialog.setMessage("球钻余额不足，请前往充值");
        customDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
        customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), (dialog) -> dialog.dismiss());
        customDialog.show();
    }

    /**
     * Shown when the user already holds a higher id than this tier; both buttons only dismiss.
     */
    private void showLowNobleDialog(String name){
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setMessage("您已拥有"+name+"贵族身份，需要等"+name+"贵族身份到期后才能开通贵族"+mIdentitiesBean.getName()+"哦！");
        customDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
        customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), Dialog::dismiss);
        customDialog.show();
    }

    /**
     * Shown for an upgrade; confirming dismisses the dialog and then starts the open request.
     */
    private void showOpenNobleDialog(String name){
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setMessage("您已拥有"+name+"贵族身份，开通"+mIdentitiesBean.getName()+"贵族将优先显示"+mIdentitiesBean.getName()+"贵族身份，也可以在“背包”里自由切换身份，确定要继续开通吗？");
        customDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
        customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), (dialog) -> {
            dialog.dismiss();
            openNobleInfo();
        });
        customDialog.show();
    }

    /**
     * The wording depends on isRenew, which refreshInfo sets before the click.
     */
    private void showConfirmDialog(){
        CustomDialog customDialog = new CustomDialog(getContext());
        if (isRenew){
            customDialog.setMessage("确定续费贵族身份?");
        }else {
            customDialog.setMessage("确定开通贵族身份?");
        }
        customDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
        customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), (dialog) -> {
            dialog.dismiss();
            openNobleInfo();
        });
        customDialog.show();
    }

    /**
     * Can run again to recheck renewal and redraw the balance; a null balance leaves the previous
     * text.
     */
    public void refreshInfo(){
        checkRenewState();
        if (NobleStatusActivity.userBalance!=null){
            tvBalance.setText("球钻余额:"+NobleStatusActivity.userBalance);
        }
    }
}
