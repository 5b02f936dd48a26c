/*
 * Lets the user submit a video title and a web address for one match, shown under a header built
 * from values passed in the launching intent. startActivity packs the match values into extras,
 * and initData reads them back through getParamsFromIntent. The two text watchers keep the submit
 * button enabled only while both fields hold text. A click sends the type, the match id and the
 * trimmed texts through Api.requestAddTvAddress, with a loading dialog shown until a callback
 * arrives. The screen closes only when the server answers with the success code.
 */
package com.selnolor.android.live.subactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.constant.ResConst;
import com.selnolor.android.commom.dialog.GlobalLoadingDialog;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.settings.entity.ResTrue;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class ShareVideoActivity extends BaseActivity {
    @BindView(R.id.leagueName)
    TextView leagueName;
    @BindView(R.id.dateTime)
    TextView dateTime;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.icon_home)
    ImageView iconHome;
    @BindView(R.id.icon_away)
    ImageView iconAway;
    @BindView(R.id.homeName)
    TextView homeName;
    @BindView(R.id.awayName)
    TextView awayName;
    @BindView(R.id.edit_videoName)
    EditText editVideoName;
    @BindView(R.id.edit_web_address)
    EditText editWebAddress;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;

    /**
     * Read from the intent with a default of 0; it is sent with the share request and picks the
     * header background in initData.
     */
    private int type;

    private String matchId;

    private String leagueNameStr;

    private String time;

    private String name_home;

    private String name_away;

    private String logo_home;

    private String logo_away;


    /**
     * Extra keys shared by startActivity, which writes them, and getParamsFromIntent, which reads
     * them; a key changed in one place must change in the other.
     */
    private static String EXTRA_TYPE = "EXTRA_TYPE";
    private static String EXTRA_ID = "EXTRA_ID";
    private static String EXTRA_LEAGUE_NAME = "EXTRA_LEAGUE_NAME";
    private static String EXTRA_TIME = "EXTRA_TIME";
    private static String EXTRA_NAME_HOME = "EXTRA_NAME_HOME";
    private static String EXTRA_NAME_AWAY = "EXTRA_NAME_AWAY";
    private static String EXTRA_LOGO_HOME = "EXTRA_LOGO_HOME";
    private static String EXTRA_LOGO_AWAY = "EXTRA_LOGO_AWAY";

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_video;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.share_video);

        // Both watchers call the same check on every edit, so the button always reflects the
        // current text of both fields, whichever one changed.
        editVideoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkSubmitBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editWebAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkSubmitBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables, selects and whitens the button only when both fields pass StringUtils.isNotNull; if
     * either fails, the button is disabled, unselected and greyed, so a filled name with an empty
     * address keeps it disabled.
     */
    private void checkSubmitBtnEnable() {
        if (!StringUtils.isNotNull(editVideoName)
                || !StringUtils.isNotNull(editWebAddress)) {
            submit.setEnabled(false);
            submit.setSelected(false);
            submit.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
        } else {
            submit.setEnabled(true);
            submit.setSelected(true);
            submit.setTextColor(ResourceUtils.getColorById(R.color.white));
        }
    }

    @Override
    protected void initData() {
        // Must run before the views are filled, since every value shown below comes from the
        // fields it sets.
        getParamsFromIntent();
        leagueName.setText(leagueNameStr);
        dateTime.setText(time);
        homeName.setText(name_home);
        awayName.setText(name_away);

        // Both logos fall back to the default team icon as the placeholder.
        ImageUtils.loadImage(iconHome, logo_home, R.drawable.icon_team_default);
        ImageUtils.loadImage(iconAway, logo_away, R.drawable.icon_team_default);

        // Only type 1 gets the first background; every other value, including the default 0 for a
        // missing extra, gets the second.
        if (type == 1) {
            layoutHeader.setBackground(ResourceUtils.getDrawableById(R.mipmap.group_against_bg));
        } else {
            layoutHeader.setBackground(ResourceUtils.getDrawableById(R.mipmap.group_nbabg_against_bg));
        }
    }


    @OnClick(R.id.submit)
    public void onViewClickd() {
        // The dialog stays up until one of the callbacks dismisses it.
        showLoading();
        // Both fields are read at click time and trimmed by getText, so leading or trailing spaces
        // are never sent.
        Api.requestAddTvAddress(type, matchId, getText(editVideoName), getText(editWebAddress), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue response) {
                // Once the activity is destroyed the callback touches no views, dialog or toast.
                if (isDestroyed()) {
                    return;
                }
                dismissLoading();
                // A null body or any code other than the success constant counts as failure; the
                // screen stays open with the entered text so the user can submit again.
                if (response == null || response.getCode() != ResConst.RES_CODE_SUCCESS) {
                    toastError();
                    return;
                }
                toast("分享成功");
                finish();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed()) {
                    return;
                }
                toastError();
                dismissLoading();
            }

            @Override
            public void onError() {
                if (isDestroyed()) {
                    return;
                }
                toastError();
                dismissLoading();
            }
        });

    }

    /**
     * Trims surrounding whitespace, so a field holding only spaces yields an empty string.
     */
    private String getText(EditText text) {
        return text.getText().toString().trim();
    }

    private void getParamsFromIntent() {
        // A string extra that was never put comes back null, and setText with null then leaves
        // that text view empty.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        matchId = getIntent().getStringExtra(EXTRA_ID);
        leagueNameStr = getIntent().getStringExtra(EXTRA_LEAGUE_NAME);
        time = getIntent().getStringExtra(EXTRA_TIME);
        name_home = getIntent().getStringExtra(EXTRA_NAME_HOME);
        name_away = getIntent().getStringExtra(EXTRA_NAME_AWAY);
        logo_home = getIntent().getStringExtra(EXTRA_LOGO_HOME);
        logo_away = getIntent().getStringExtra(EXTRA_LOGO_AWAY);
    }

    public static void startActivity(Context context, int type, String id,String leagueName,String time,
                                     String name_home,
                                     String name_away,
                                     String logo_home,
                                     String logo_away) {
        Intent intent = new Intent(context, ShareVideoActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_LEAGUE_NAME, leagueName);
        intent.putExtra(EXTRA_TIME, time);
        intent.putExtra(EXTRA_NAME_HOME, name_home);
        intent.putExtra(EXTRA_NAME_AWAY, name_away);
        intent.putExtra(EXTRA_LOGO_HOME, logo_home);
        intent.putExtra(EXTRA_LOGO_AWAY, logo_away);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Created on the first showLoading call and reused by every later one.
     */
    private GlobalLoadingDialog globalLoadingDialog;

    protected void showLoading() {
        // Posted to the UI thread so callers on any thread can use it; a showing dialog is
        // dismissed first so shows do not stack, and exceptions are printed instead of thrown.
        runOnUiThread(() -> {
            try {
                dismissLoading();
                if (globalLoadingDialog == null) {
                    globalLoadingDialog = new GlobalLoadingDialog(MyApp.getContext());
                }
                globalLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    protected void dismissLoading() {
        // Does nothing when no dialog exists or it is not showing, so extra calls after a
        // dismissal are harmless.
        runOnUiThread(() -> {
            try {
                if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
                    globalLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
