/*
 * Builds a category header row in code: a title at the start, an optional arrow at the end, and an
 * optional divider along the bottom, styled from XML attributes read once in init. When the arrow
 * is shown and the row is clickable, a tap toggles the arrow and asks the listener to expand or
 * close. When expansion is turned off, a tap only reports a click instead. onExpand and onClose
 * return whether the divider should change: hidden after an expand that returns true, shown after
 * a close that returns true. The setters for title, divider colour and divider height update both
 * the field and the built view.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

public class MatchDataCategoryItem extends RelativeLayout {
    private String mTitle;
    private boolean showArrow = true;
    private boolean expandAble = true;
    private boolean clickAble = true;
    /**
     * Initial selected state of the arrow; a tap calls setExpand with the negated state, so a
     * selected arrow counts as closed.
     */
    private boolean selected = false;
    private int cutLineHeight = ResourceUtils.dp2px(0.5f);
    private int cutLineColor = Color.parseColor("#D8D8D8");
    private boolean cutLineVisible = false;

    private TextView tvTitle;
    private ImageView ivArrow;
    private View cutLine;

    private OnExpandListener onExpandListener;

    public MatchDataCategoryItem(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MatchDataCategoryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MatchDataCategoryItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            // Values are read by position within R.styleable.MatchDataCategoryItem, so each index
            // depends on that array's order.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MatchDataCategoryItem, defStyleAttr, 0);
            showArrow = a.getBoolean(6, true);
            mTitle = a.getString(7);
            clickAble = a.getBoolean(0, true);
            expandAble = a.getBoolean(1, true);
            selected = a.getBoolean(5, false);
            cutLineHeight = a.getDimensionPixelOffset(3, ResourceUtils.dp2px(0.5f));
            cutLineColor = a.getColor(2, Color.parseColor("#D8D8D8"));
            cutLineVisible = a.getBoolean(4, false);
            a.recycle();
        }
        addView(context);
    }

    private void addView(Context context) {
        tvTitle = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setCompoundDrawablePadding(ResourceUtils.dp2px(8));
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_drawable_start_category_match_info, 0, 0, 0);
        tvTitle.setTextSize(14);
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        addView(tvTitle, params);

        // With showArrow false, ivArrow stays null and no click listener is set, so setExpand
        // returns at once and the row never expands or closes.
        if (showArrow) {
            ivArrow = new ImageView(context);
            ivArrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LayoutParams mParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            ivArrow.setPadding(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
            ivArrow.setImageResource(R.drawable.selector_arrow_match_data_category);
            addView(ivArrow, mParams);
            if (clickAble) {
                // The listener is set on the whole row, so a tap anywhere on it acts, not just on
                // the arrow.
                setOnClickListener(v -> {
                    if (expandAble) {
                        // Trace: an unselected arrow becomes selected, so setExpand(false) calls
                        // onClose, and a true result shows the divider; the next tap reverses
                        // this. The arrow flips even when the listener returns false or is null.
                        ivArrow.setSelected(!ivArrow.isSelected());
                        setExpand(!ivArrow.isSelected());
                    } else {
                        if (onExpandListener != null) {
                            onExpandListener.onClick();
                        }
                    }
                });
            }
            // setSelected does not fire the click listener, so applying the initial state here
            // triggers no expand or close.
            ivArrow.setSelected(selected);
        }

        cutLine = new View(context);
        cutLine.setBackgroundColor(cutLineColor);
        LayoutParams mParams = new LayoutParams(LayoutParams.MATCH_PARENT, cutLineHeight);
        mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(cutLine, mParams);
        cutLine.setVisibility(cutLineVisible ? View.VISIBLE : View.GONE);
    }

    public interface OnExpandListener {
        void onClick();


        /**
         * Returning true makes the row hide its divider; false leaves the divider unchanged.
         */
        boolean onExpand();

        boolean onClose();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }


    /**
     * Leaves the arrow's selected state unchanged and does nothing without a listener.
     */
    public void setExpand(boolean expand) {
        if (ivArrow == null) {
            return;
        }
        if (onExpandListener != null) {
            if (expand) {
                if (onExpandListener.onExpand()) {
                    cutLine.setVisibility(GONE);
                }
            } else {
                if (onExpandListener.onClose()) {
                    cutLine.setVisibility(VISIBLE);
                }
            }
        }
    }

    public void setCutLineColor(int cutLineColor) {
        this.cutLineColor = cutLineColor;
        if (cutLine == null) {
            return;
        }
        cutLine.setBackgroundColor(cutLineColor);
    }

    /**
     * Edits the existing layout params in place; the new height shows at the next layout pass.
     */
    public void addCutLineHeight(int cutLineHeight) {
        this.cutLineHeight = cutLineHeight;
        if (cutLine == null) {
            return;
        }
        cutLine.getLayoutParams().height = cutLineHeight;
    }

    /**
     * Unlike the XML path, a null or empty title is applied too, which clears the text.
     */
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
        if (tvTitle != null) {
            tvTitle.setText(mTitle);
        }
    }
}
