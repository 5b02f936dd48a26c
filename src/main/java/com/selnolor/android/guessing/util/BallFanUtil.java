/*
 * Static helpers for chat user names and user badge icons. setMarquee turns on scrolling for names
 * longer than four characters. addView clears a container, then addIdentity inflates one badge
 * row, fills it by user type and adds it to the container.
 */
package com.selnolor.android.guessing.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.commom.util.TextViewUtil;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;

public class BallFanUtil {

    public static void setMarquee(TextView tvUserName,int length) {
        // Acts only when length is above 4. The marquee width is the measured width of the first
        // four characters of the current text plus 17dp; for example, 60px for those characters
        // gives 60 plus dp2px(17).
        if (length >  4) {
            String substring = tvUserName.getText().toString().substring(0, 4);
            int textWidth = (int) (tvUserName.getPaint().measureText(substring) + ResourceUtils.dp2px(17));
            TextViewUtil.setMarquee(tvUserName, textWidth);
        }
    }

    /**
     * 把身份特效、主播等级或者管理员标识添加到UI
     */
    public static void addView(LinearLayout mIdentityLayout, int userType, String mIdentityUrl, String mLevelUrl) {
        // Clearing first keeps a single badge row in the container; addIdentity called on its own
        // adds a new row on each call.
        if (mIdentityLayout.getChildCount() != 0) {
            mIdentityLayout.removeAllViews();
        }

        addIdentity(mIdentityLayout, userType, mIdentityUrl, mLevelUrl);
    }

    /**
     * 聊天消息身份icon
     */
    public static void addIdentity(LinearLayout mIdentityLayout, int userType, String mIdentityUrl, String mLevelUrl) {
        // 创建icon父容器
        LayoutInflater mLayoutInflater = (LayoutInflater) MyApp.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mLayoutInflater == null) {
            return;
        }
        // The row is inflated with no parent; the container supplies layout params when the row is
        // added.
        View view = mLayoutInflater.inflate(R.layout.layout_chat_message_identity_icon, null);
        // 用户身份标签
        ImageView mIvUserType = view.findViewById(R.id.iv_user_type);
        // 身份logo标签
        ImageView mIvIdentityLogo = view.findViewById(R.id.iv_identity_logo);
        // 等级logo标签
        ImageView mIvLevelLogo = view.findViewById(R.id.iv_level_logo);
        // 主播评级icon
        ImageView mIvAnchorLevel = view.findViewById(R.id.iv_anchor_level);
        // 如果是主播的评等级，只加载评级icon
        if (userType == 2) {
            // For user type 2, the level URL goes into the anchor level image and the identity and
            // plain level images are hidden, so mIdentityUrl is ignored.
            mIvUserType.setImageResource(R.drawable.icon_anchor_chat);
            mIvUserType.setVisibility(View.VISIBLE);
            mIvLevelLogo.setVisibility(View.GONE);
            mIvIdentityLogo.setVisibility(View.GONE);

            //加载主播评级
            if (StringUtils.isNotNull(mLevelUrl)) {
                ImageUtils.load(mLevelUrl, R.drawable.bg_default, mIvAnchorLevel);
                mIvAnchorLevel.setVisibility(View.VISIBLE);
            } else {
                mIvAnchorLevel.setVisibility(View.GONE);
            }

        } else {
            // Type 3 shows the room manager icon; every type other than 2 and 3 hides the type
            // icon.
            if (userType == 3) {
                mIvUserType.setImageResource(R.drawable.icon_room_manager);
                mIvUserType.setVisibility(View.VISIBLE);
            } else {
                mIvUserType.setVisibility(View.GONE);
            }

            //加载身份特效
            if (StringUtils.isNotNull(mIdentityUrl)) {
                // Each badge image loads with bg_default as a placeholder and is shown only when
                // its URL is non-empty; otherwise it is hidden.
                ImageUtils.load(mIdentityUrl, R.drawable.bg_default, mIvIdentityLogo);
                mIvIdentityLogo.setVisibility(View.VISIBLE);
            } else {
                mIvIdentityLogo.setVisibility(View.GONE);
            }

            //加载 大家等级
            if (StringUtils.isNotNull(mLevelUrl)) {
                ImageUtils.load(mLevelUrl, R.drawable.bg_default, mIvLevelLogo);
                mIvLevelLogo.setVisibility(View.VISIBLE);
            } else {
                mIvLevelLogo.setVisibility(View.GONE);
            }

            // The anchor level image belongs only to type 2, so this branch always hides it.
            mIvAnchorLevel.setVisibility(View.GONE);
        }

        // Index 0 places the badge row before any existing children.
        mIdentityLayout.addView(view, 0);
    }

}
