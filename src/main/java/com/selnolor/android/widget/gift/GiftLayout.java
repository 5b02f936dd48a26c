/*
 * Builds, in code, one rounded banner row for a gift: a round-cropped avatar, a two-line text
 * column (sender, then action and gift name), the gift image and a bold count. The constructor
 * creates and adds the children in that fixed order, then applies setStyle and setGiftCount, so a
 * new banner already has its direction and an "x" count. Direction is set by mirroring the row's
 * layout, not by reordering children. setAction and setTextGiftName share one text line and each
 * keeps its own half, so they can be called in either order. Images load through Glide, from a URL
 * or a local file.
 */
package com.selnolor.android.widget.gift;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * One gift banner of the live room: the sender's avatar, name and "送出 礼物名", the gift's image
 * and "x次数". popDirection 1 lays it out from the left (it slides in from the left), otherwise from
 * the right.
 */
public class GiftLayout extends LinearLayout {
    private final ImageView ivIcon;
    private final TextView tvUser;
    private final TextView tvAction;
    private final ImageView ivGift;
    private final TextView tvCount;
    private final LinearLayout textColumn;
    private String action = "";
    private String giftName = "";

    public GiftLayout(Context context, int popDirection, int giftCount) {
        super(context);
        // Sizes below are given in dp and multiplied by this factor; on a density of 3, the 32 dp
        // avatar becomes 96 px and the 20 dp corner radius 60 px.
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding((int) (4 * density), (int) (2 * density), (int) (10 * density), (int) (2 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(20 * density);
        setBackground(bg);

        ivIcon = new ImageView(context);
        textColumn = new LinearLayout(context);
        textColumn.setOrientation(VERTICAL);
        tvUser = new TextView(context);
        tvUser.setTextColor(Color.WHITE);
        tvUser.setTextSize(12);
        tvAction = new TextView(context);
        tvAction.setTextColor(Color.parseColor("#FFD35C"));
        tvAction.setTextSize(11);
        textColumn.addView(tvUser);
        textColumn.addView(tvAction);
        ivGift = new ImageView(context);
        tvCount = new TextView(context);
        tvCount.setTextColor(Color.parseColor("#FFD35C"));
        tvCount.setTextSize(18);
        tvCount.getPaint().setFakeBoldText(true);

        int icon = (int) (32 * density);
        addView(ivIcon, new LayoutParams(icon, icon));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Both margins space the text column from the avatar and from the gift image, whichever
        // side each ends up on after mirroring.
        textParams.leftMargin = textParams.rightMargin = (int) (6 * density);
        addView(textColumn, textParams);
        addView(ivGift, new LayoutParams((int) (36 * density), (int) (36 * density)));
        LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countParams.leftMargin = (int) (6 * density);
        addView(tvCount, countParams);
        setStyle(popDirection);
        setGiftCount(giftCount);
    }

    /** popDirection 1: from the left, avatar first; otherwise from the right, count first. */
    public void setStyle(int popDirection) {
        // RTL reverses the order in which the row places its children, so the count comes first at
        // the left edge. The text column is set back to LTR so its two lines keep left-to-right
        // alignment inside the mirrored row.
        setLayoutDirection(popDirection == 1 ? LAYOUT_DIRECTION_LTR : LAYOUT_DIRECTION_RTL);
        textColumn.setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    public void setUser(String user) {
        tvUser.setText(user);
    }

    public void setAction(String action) {
        // The other half starts as an empty string, so until both halves are set the line has a
        // stray space, for example "送出 " after setAction alone.
        this.action = action;
        tvAction.setText(action + " " + giftName);
    }

    public void setTextGiftName(String giftName) {
        this.giftName = giftName;
        tvAction.setText(action + " " + giftName);
    }

    /** The sender's avatar (URL). */
    public void setIvIcon(String headImg) {
        // circleCropTransform crops the avatar to a circle inside the 32 dp square; Glide ties the
        // load to the view, so a later call for the same view replaces an earlier one.
        Glide.with(ivIcon).load(headImg).apply(RequestOptions.circleCropTransform()).into(ivIcon);
    }

    public void setGiftCount(int count) {
        // A count of 3 shows as "x3".
        tvCount.setText("x" + count);
    }

    /** The gift image already saved on the device. */
    public void setGiftImageLocalPath(String path) {
        Glide.with(ivGift).load(new File(path)).into(ivGift);
    }

    public void setGiftImageUrl(String url) {
        Glide.with(ivGift).load(url).into(ivGift);
    }
}
