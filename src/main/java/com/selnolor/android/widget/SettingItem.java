/*
 * Builds a horizontal settings row in code. The constructor adds five children in a fixed order:
 * title, weighted content, avatar, arrow and switch. It then reads the XML attributes to fill the
 * texts and, when showSwitch is set, to swap the arrow for the switch. Later setters only change
 * the text, images or visibility of those children. The updatingSwitch flag keeps the row's
 * selected state and the switch's checked state equal, so setSelected can move the switch without
 * the switch listener firing back.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selnolor.android.R;

import java.io.File;

/**
 * One row of a settings or profile list: its title (attribute settingTitle) on the left; on the
 * right its content text (settingContent, setContent), an avatar once setIconUrl or setIconFilePath
 * gives one, and an arrow (setArrowStyle, hideArrow), or a switch when showSwitch is true. The
 * switch follows the row's selected state; a tap on it changes that state and tells the switch
 * listener, setSelected does not.
 */
public class SettingItem extends LinearLayout {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final ImageView ivIcon;
    private final ImageView ivArrow;
    private final Switch switchView;
    private SwitchChangeListener switchChangeListener;
    /**
     * True only while setSelected pushes its value into the switch. The switch listener returns
     * early then, so a change made in code never reaches switchChangeListener.
     */
    private boolean updatingSwitch;

    public interface SwitchChangeListener {
        void onSwitchChange(boolean isChecked);
    }

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        // The default 16dp side padding is used only when the layout gave neither left nor right
        // padding. At density 2 that is 32px on each side.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        }
        // The 52dp minimum height is used unless the layout set one. For example, it is 156px at
        // density 3.
        if (getMinimumHeight() == 0) {
            setMinimumHeight((int) (52 * density));
        }

        tvTitle = new TextView(context);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
        tvTitle.setTextSize(15);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(context);
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.c_999999));
        tvContent.setTextSize(14);
        tvContent.setGravity(Gravity.END);
        tvContent.setSingleLine(true);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the content all the space left by the title, icon and arrow.
        // Long text then ellipsizes at its end instead of pushing the right-side views out.
        LayoutParams contentParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        contentParams.leftMargin = (int) (16 * density);
        addView(tvContent, contentParams);

        ivIcon = new ImageView(context);
        // Only setIconUrl and setIconFilePath make this visible, and no method of this class hides
        // it again.
        ivIcon.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams((int) (36 * density), (int) (36 * density));
        iconParams.leftMargin = (int) (8 * density);
        addView(ivIcon, iconParams);

        ivArrow = new ImageView(context);
        ivArrow.setImageResource(R.drawable.ic_arrow_right_gray);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = (int) (6 * density);
        addView(ivArrow, arrowParams);

        switchView = new Switch(context);
        switchView.setVisibility(GONE);
        switchView.setOnCheckedChangeListener((button, checked) -> {
            // Ignores the changes that setSelected makes.
            if (updatingSwitch) return;
            // Calls super.setSelected, not the override below, so a tap updates the row state
            // without writing back into the switch.
            super.setSelected(checked);
            if (switchChangeListener != null) switchChangeListener.onSwitchChange(checked);
        });
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // attrs is null when the one-argument constructor is used. A missing string comes back
        // null, and setText then shows no text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        tvTitle.setText(a.getString(R.styleable.SettingItem_settingTitle));
        tvContent.setText(a.getString(R.styleable.SettingItem_settingContent));
        // With showSwitch the arrow is hidden. A later setArrowStyle call shows it again beside
        // the switch.
        if (a.getBoolean(R.styleable.SettingItem_showSwitch, false)) {
            switchView.setVisibility(VISIBLE);
            ivArrow.setVisibility(GONE);
        }
        // Returns the TypedArray for reuse, so it must not be read after this line.
        a.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(CharSequence content) {
        tvContent.setText(content);
    }

    public String getContent() {
        // Reads back what the TextView shows, so text from the settingContent attribute is
        // returned too.
        return tvContent.getText().toString();
    }

    public void setContentTextColor(int color) {
        tvContent.setTextColor(color);
    }

    /** Shows the avatar from a URL; an empty URL shows the default head. */
    public void setIconUrl(String url) {
        ivIcon.setVisibility(VISIBLE);
        // An empty URL becomes null, so Glide goes straight to the error drawable. Placeholder and
        // error are both the default head, and every result is cropped to a circle.
        Glide.with(ivIcon).load(TextUtils.isEmpty(url) ? null : url)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_place_holder_user_header)
                .error(R.drawable.ic_place_holder_user_header)
                .into(ivIcon);
    }

    /** Shows the avatar from a local file (a picture just chosen). */
    public void setIconFilePath(String filePath) {
        ivIcon.setVisibility(VISIBLE);
        // Unlike setIconUrl, no placeholder or error drawable is set here.
        Glide.with(ivIcon).load(new File(filePath)).apply(RequestOptions.circleCropTransform()).into(ivIcon);
    }

    /** Replaces the arrow with another image (a copy icon …). */
    public void setArrowStyle(int drawableRes) {
        ivArrow.setImageResource(drawableRes);
        ivArrow.setVisibility(VISIBLE);
    }

    public void hideArrow() {
        ivArrow.setVisibility(GONE);
    }

    public void setOnSwitchChangeListener(SwitchChangeListener listener) {
        this.switchChangeListener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Guards calls that arrive before the constructor has created the switch.
        if (switchView != null) {
            // The flag surrounds setChecked so that the switch listener ignores this change, and
            // no SwitchChangeListener call follows.
            updatingSwitch = true;
            switchView.setChecked(selected);
            updatingSwitch = false;
        }
    }
}
