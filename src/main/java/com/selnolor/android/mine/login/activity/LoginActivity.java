/*
 * Hosts the login screen as a two-tab pager, with a password tab and a phone tab, plus an
 * agreement line that works as a checkbox. The static entry points clear saved auto-login state
 * before opening the screen. The tab fragments are expected to call back into it:
 * showLoading/hideLoading swap the state layout, isSelect reports whether the agreement is
 * checked, setPhone/getPhone hold a shared phone value, onLoginBtnShown places the agreement under
 * the login button, and setResult ends the screen with a success result. A nested login that
 * reports success through onActivityResult is passed on to this screen's own caller.
 */
package com.selnolor.android.mine.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseTabActivity;
import com.selnolor.android.mine.login.LoginByPhoneFragment;
import com.selnolor.android.mine.login.LoginByPwdFragment;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.LoginConst;
import com.selnolor.android.utils.AppUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LoginActivity extends BaseTabActivity {

    /**
     * Agreement text; its selected state is the checkbox value, toggled by tapping the text and
     * read through isSelect().
     */
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Phone value stored for callers through setPhone/getPhone; nothing in this class reads it
     * itself.
     */
    private String phone;

    public static void enterLogin(Context context) {
        // Auto-login data is removed before the screen opens, so the user has to sign in again.
        LoginService.deleteAutoLogin();
        Intent intent = new Intent(context, LoginActivity.class);

        // From an Activity, CLEAR_TOP|SINGLE_TOP reuses a LoginActivity already in the task and
        // delivers the intent to onNewIntent. From any other Context, FLAG_ACTIVITY_NEW_TASK is
        // needed to start an activity at all.
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void enterLoginResult(Activity context, int resultCode) {
        LoginService.deleteAutoLogin();
        Intent intent = new Intent(context, LoginActivity.class);
        // The value passed as resultCode is used as the request code, so the caller matches it
        // against requestCode in its own onActivityResult.
        context.startActivityForResult(intent, resultCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String[] setTabs() {
        return ResourceUtils.getStringArray(R.array.tabs_login);
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LoginByPwdFragment());
        fragments.add(new LoginByPhoneFragment());
        return fragments;
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // MODE_EXACTLY draws a fixed 30dp by 2dp line under the selected title, not a line as wide
        // as the title.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#F51712"));
        indicator.setXOffset(0);
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(Color.parseColor("#9A9A9A"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#555555"));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // Normal and selected sizes are both 19, so a selected tab differs only in color and bold
        // face.
        simplePagerTitleView.setNormalSize(19);
        simplePagerTitleView.setSelectedSize(19);
        simplePagerTitleView.setOnClickListener(view -> {
            // Passing false jumps to the page without the scroll animation. The empty onTabSelect
            // is then called so subclasses or later code can react.
            mViewPager.setCurrentItem(index,false);
            onTabSelect(index);
        });
        return simplePagerTitleView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // Spans are built first so that the selection set below applies to the finished text.
        addClickAbleSlice();

        // channel "6" starts with the agreement already accepted
        tvAgreement.setSelected("6".equalsIgnoreCase(AppUtil.getChannelId()));
    }


    private void addClickAbleSlice() {
        // A highlight color of 0 stops the tapped link from getting a colored highlight.
        tvAgreement.setHighlightColor(0);
        String serviceAgreement = ResourceUtils.getString(R.string.service_agreement);
        String privacyAgreement = ResourceUtils.getString(R.string.privacy_agreement);
        // The full sentence is formatted with both names inserted, and the spans are then placed
        // by searching for those names inside it.
        String completeAgreement = ResourceUtils.getString(R.string.user_login_agreement, serviceAgreement, privacyAgreement);

        SpannableStringBuilder ssb = new SpannableStringBuilder(completeAgreement);

        ClickableSpan serviceAgreementCS = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementPrivacyActivity.enter(LoginActivity.this, "用户协议", 0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // After the default link styling, the color is replaced and the background and
                // underline are removed, so links appear only as colored text.
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColorById(R.color.c_e3ae74));
                ds.bgColor = 0;
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan policyAgreementCS = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementPrivacyActivity.enter(LoginActivity.this, "隐私政策", 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtils.getColorById(R.color.c_e3ae74));
                ds.bgColor = 0;
                ds.setUnderlineText(false);
            }
        };

        // lastIndexOf picks the last occurrence of each name. For example, with a name of length 5
        // found at index 9, the span covers [9, 14). The formatted string must contain both names,
        // otherwise the start is -1 and setSpan rejects the range.
        int startIndex = completeAgreement.lastIndexOf(serviceAgreement);
        int endIndex = completeAgreement.lastIndexOf(serviceAgreement) + serviceAgreement.length();
        int policyStar = completeAgreement.lastIndexOf(privacyAgreement);
        int policyEnd = completeAgreement.lastIndexOf(privacyAgreement) + privacyAgreement.length();
        ssb.setSpan(serviceAgreementCS, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(policyAgreementCS, policyStar, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan onClick
        // handlers.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        tvAgreement.setText(ssb);
        // Tapping the text outside the links flips the selected state that isSelect() returns.
        tvAgreement.setOnClickListener(view -> tvAgreement.setSelected(!tvAgreement.isSelected()));
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    public void showLoading() {

        // The state layout switches to its loading state, and the ids of the status bar, close
        // button, indicators, agreement and pager are handed to it together with that state.
        mStateLayout.showLoading(R.id.status_bar_view, R.id.iv_close, R.id.indicators, R.id.tv_agreement, R.id.viewPager);
    }

    public void hideLoading() {
        mStateLayout.showContent();
    }

    @Override
    protected int setStatusBarColorInt() {
        return 0;
    }

    /**
     * Returns RESULT_OK with a loginStatus extra of CODE_SUCCESS and closes the screen, so a
     * caller started through enterLoginResult receives the success.
     */
    public void setResult() {
        Intent intent = new Intent();
        intent.putExtra("loginStatus", LoginConst.CODE_SUCCESS);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reached when enterLogin finds this activity already on top. The new intent is only
        // logged and is not stored with setIntent.
        super.onNewIntent(intent);
        Log.w(TAG, "onNewIntent");
    }

    public boolean isSelect() {
        return tvAgreement.isSelected();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is compared with LoginConst.CODE_SUCCESS, not RESULT_OK. Only a matching
        // request and result pass success on through setResult(); any other result leaves this
        // screen open.
        if (requestCode == LoginConst.REQUEST_CODE_LOGIN && resultCode == LoginConst.CODE_SUCCESS) {
            setResult();
        }
    }

    /**
     * Shows the agreement and sets its top margin to 84dp plus btnBottom. For example, with
     * btnBottom 500px on a device where 84dp is 252px, topMargin becomes 752.
     */
    public void onLoginBtnShown(int btnBottom) {
        Utils.showView(tvAgreement);
        ViewGroup.MarginLayoutParams lytPar = (ViewGroup.MarginLayoutParams) tvAgreement.getLayoutParams();
        lytPar.topMargin = ResourceUtils.dp2px(84) + btnBottom;
    }
}
