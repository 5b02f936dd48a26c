/*
 * Adds a column of floating promo icons to the bottom-end corner of a RelativeLayout, built from a
 * config list fetched through Api.getGuessingConfig. The instance holds that column, a loading
 * flag and an optional lotto listener, so one instance serves one container. addView shows a
 * column that already exists, does nothing while a request is pending, and otherwise fetches the
 * config and builds the column. removeView detaches and forgets the column, so the next addView
 * fetches again. Tapping an icon triggers the lotto callback, the task screen or a
 * GuessingActivity page, or opens login for users not auto-logged in.
 */
package com.selnolor.android.guessing.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selnolor.android.R;
import com.selnolor.android.guessing.activity.GuessingActivity;
import com.selnolor.android.guessing.bean.GuessingRes;
import com.selnolor.android.http.Api;
import com.selnolor.android.http.RequestCallback;
import com.selnolor.android.mine.activity.TaskActivity;
import com.selnolor.android.mine.login.activity.LoginActivity;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;

public class GuessingUtil {

    /**
     * Column of icon entries; null means it is not built yet, which makes addView fetch.
     */
    private LinearLayout layout;
    private LottoListener lottoListener;
    /**
     * True while a config request is pending, so repeated addView calls send only one request.
     */
    private boolean loading;

    public void addView(RelativeLayout view, Context context,int bottom) {
        if (view == null) {
            return;
        }

        // An existing column is made visible again without a new request.
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        Api.getGuessingConfig(new RequestCallback<GuessingRes>() {
            @Override
            public void onSucceed(GuessingRes t) {
                // Every callback clears loading, so after a failed or errored request the next
                // addView can retry.
                loading = false;
                // With empty data no column is created and layout stays null, so the next addView
                // fetches again. With data, the column is added even if no item has state 1.
                if (!Utils.isEmpty(t.getData())) {
                    layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    view.addView(layout, getParentParams());
                    // The bottom padding applies to the whole container; for example, bottom 50
                    // becomes dp2px(50) pixels.
                    view.setPadding(0,0,0, ResourceUtils.dp2px(bottom));
                    for (int i = 0; i < t.getData().size(); i++) {
                        // Only items with state 1 get an icon, in list order.
                        if (t.getData().get(i).getState() == 1) {
                            addImageView(context, t.getData().get(i));
                        }
                    }
                }
            }

            @Override
            public void onError() {
                loading = false;
            }

            @Override
            public void onFailed(int code, String msg) {
                loading = false;
            }
        });
    }

    private void addImageView(Context context, GuessingRes.DataBean dataBean) {
        // Each entry wraps its icon in a RelativeLayout so the close button can sit on the entry's
        // top-end corner.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        ImageView imageView = getImageView(context, dataBean);
        ImageView closeBtn = getCloseBtn(context, imageView);
        relativeLayout.addView(imageView);
        relativeLayout.addView(closeBtn,getCloseBtnParams());
        layout.addView(relativeLayout);
    }

    private ImageView getImageView(Context context, GuessingRes.DataBean dataBean) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Icons are 80dp square, matching the 80dp column width from getParentParams.
        int dp2px = ResourceUtils.dp2px(80);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                dp2px, dp2px));
        ImageUtils.load(dataBean.getLogo(),imageView);
        imageView.setOnClickListener(v->{
            // Type 2 calls the lotto listener and does nothing if none is set. Type 3 opens the
            // task screen, and any other type opens the item's URL in GuessingActivity. Types
            // other than 2 open login instead when the user is not auto-logged in.
            if(dataBean.getType() == 2) {
                if(lottoListener != null) {
                    lottoListener.onClickLotto();
                }
            } else if(dataBean.getType() == 3) {
                if(LoginService.isAutoLogin()) {
                    TaskActivity.enterTaskActivity(context);
                } else {
                    LoginActivity.enterLogin(context);
                }

            } else{
                if(LoginService.isAutoLogin()) {
                    GuessingActivity.enter(context,dataBean.getUrl());
                } else {
                    LoginActivity.enterLogin(context);
                }
            }
        });
        return imageView;
    }

    private ImageView getCloseBtn(Context context,ImageView imageView) {
        ImageView imageView1 = new ImageView(context);
        imageView1.setImageResource(R.drawable.icon_live_window_close);
        imageView1.setOnClickListener(v->{
            // Hides the icon and its button but keeps the entry in the column; the column is
            // rebuilt only after removeView.
            imageView.setVisibility(View.GONE);
            imageView1.setVisibility(View.GONE);
        });
        return imageView1;
    }

    private RelativeLayout.LayoutParams getCloseBtnParams() {
        int dp2px = ResourceUtils.dp2px(16);
        RelativeLayout.LayoutParams getCloseBtn = new RelativeLayout.LayoutParams(dp2px, dp2px);
        getCloseBtn.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        getCloseBtn.addRule(RelativeLayout.ALIGN_PARENT_END);
        return getCloseBtn;
    }

    private RelativeLayout.LayoutParams getParentParams() {
        int dp2px = ResourceUtils.dp2px(80);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                dp2px, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        return params;
    }

    public void removeView(RelativeLayout view) {

        // With a container, the column is detached and dropped; with no container, only the
        // reference is dropped. Either way the next addView fetches again.
        if (view != null && layout != null) {
            view.removeView(layout);
            layout = null;
        }

        if (view == null && layout != null) {
            layout = null;
        }

    }


    public interface LottoListener {
        void onClickLotto();
    }

    public void setLottoListener(LottoListener lottoListener) {
        this.lottoListener = lottoListener;
    }

}
