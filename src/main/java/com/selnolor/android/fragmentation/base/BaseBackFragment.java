/*
 * Base for swipe-back fragments. Once the host activity is created it sets a 0.5 parallax offset
 * for the swipe, and initToolbarNav gives a toolbar a back icon whose tap runs the host activity's
 * back handling, so a tap and a system back press behave alike.
 */
package com.selnolor.android.fragmentation.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.selnolor.android.R;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public class BaseBackFragment extends SwipeBackFragment {

    private static final String TAG = "Fragmentation";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setParallaxOffset(0.5f);    /*滑动中视差效果*/
    }

    protected void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.login_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // _mActivity is the host activity held by the library's base fragment; the toolbar
                // passed in must be non-null.
                _mActivity.onBackPressed();
            }
        });
    }
}
