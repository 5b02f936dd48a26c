/*
 * Full-screen dialog that asks the user to log in. onCreate sizes the window to the screen,
 * inflates the layout and sends the login button to the login screen. When the dialog was built
 * with cancelable true, a tap on the root layout dismisses it. Each show() requests an ad banner:
 * the first banner's image replaces the background, and a failed or errored request resizes the
 * background to a fixed box.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.selnolor.android.R;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.imformation.entity.BannerRes;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.LogUtil;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

public class ToLoginDialog extends AlertDialog {
    /**
     * Only the two-argument constructor sets this; the other constructors leave it false, so a
     * root-layout tap then does nothing.
     */
    private boolean cancelable;
    private ImageView ivBg;

    public ToLoginDialog(Context context) {
        super(context, R.style.baseDialog);
    }

    public ToLoginDialog(Context context, boolean cancelable) {
        super(context, R.style.baseDialog);
        this.cancelable = cancelable;
    }

    protected ToLoginDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            // Width and height are set to the screen size, so the dim background and the root
            // layout cover the whole display.
            lp.width = ResourceUtils.getScreenWidth();
            lp.height = ResourceUtils.getScreenHeight();
            win.setAttributes(lp);
        }
        setContentView(R.layout.layout_login_dialog);

        View tvLoginBtn = findViewById(R.id.tv_login_btn);
        ivBg = findViewById(R.id.iv_bg);
        if (tvLoginBtn != null) {
            tvLoginBtn.setOnClickListener(view -> LoginActivity.enterLogin(getContext()));
        }
        View rootLayout = findViewById(R.id.root_layout);
        if (cancelable && rootLayout != null) {
            rootLayout.setOnClickListener(view -> dismiss());
        }
        ImageUtils.loadImage(ivBg, "", R.mipmap.img_login_dialog);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so ivBg is already found before the ad
        // callbacks touch it.
        super.show();
        requestAdByCode("zhibojin002");
    }

    private void requestAdByCode(String code) {
        Api.requestAdByCode(new RequestCallback<BannerRes>() {

            @Override
            public void onSucceed(BannerRes data) {
                LogUtil.getInstance().w("showAdBanner,onSucceed::");
                // Only the first banner is used. A null response, an empty list or a blank image
                // URL keeps the current background.
                if (data != null && !Utils.isEmpty(data.getData())) {
                    LogUtil.getInstance().w("showAdBanner,onSucceed::" + data.getData().size());
                    if (!TextUtils.isEmpty(data.getData().get(0).getBannerImg()))
                        ImageUtils.loadImage(ivBg, data.getData().get(0).getBannerImg(), R.mipmap.img_login_dialog);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                // The fallback box is 280 by 400 dp, converted to pixels before it is applied.
                ivBg.getLayoutParams().width = ResourceUtils.dp2px(280);
                ivBg.getLayoutParams().height = ResourceUtils.dp2px(400);
                ivBg.requestLayout();
            }

            @Override
            public void onError() {
                ivBg.getLayoutParams().width = ResourceUtils.dp2px(280);
                ivBg.getLayoutParams().height = ResourceUtils.dp2px(400);
                ivBg.requestLayout();
            }
        }, code);
    }

}
