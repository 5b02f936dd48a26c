/*
 * Shows a live-state tag as a horizontal row built in code. In the upcoming state it is a single
 * text on a fixed background. In the living state it is a text plus a SpectrumView, with
 * configurable line colour, width and spacing, on a configurable background. Styling comes from
 * XML attributes read once in init. setState discards all children and rebuilds them, so text set
 * earlier with setStateContent returns to the default string.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolor.android.R;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ResourceUtils;

public class LiveStateTag extends LinearLayout {
    public static final int LIVING = 0;
    public static final int UPCOMING = 1;

    private Context mContext;
    /**
     * Starts as UPCOMING; the attributes read in init include no state, so only setState switches
     * to LIVING.
     */
    private int state = UPCOMING;

    private boolean text_align_right;
    private int livingBackground = R.drawable.shape_bg_tag_live_state_liveing;
    /**
     * Applied as a pixel size in addTextView; without attrs it stays 10 px, while the XML path
     * defaults to dp2px(10).
     */
    private float stateTextSize = 10;
    private int stateTextColor = Color.WHITE;
    private float lineSpace = ResourceUtils.dp2px(2);
    private float lineWidth = ResourceUtils.dp2px(1.5f);
    private int lineColor = Color.WHITE;

    private SpectrumView spectrumView;
    private TextView mTvStateContent;

    public LiveStateTag(Context context) {
        super(context);
        init(context, null);
    }

    public LiveStateTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LiveStateTag(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        if (attrs != null) {
            // Values are read by position within R.styleable.LiveStateTag, so each index depends
            // on that array's order.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LiveStateTag);
            livingBackground = a.getResourceId(0, R.drawable.shape_bg_tag_live_state_liveing);
            text_align_right = a.getBoolean(6, false);
            stateTextColor = a.getColor(4, Color.WHITE);
            stateTextSize = a.getDimensionPixelSize(5, ResourceUtils.dp2px(10));
            lineSpace = a.getDimensionPixelSize(2, ResourceUtils.dp2px(2));
            lineWidth = a.getDimensionPixelSize(3, ResourceUtils.dp2px(1.5f));
            lineColor = a.getColor(1, Color.WHITE);
            a.recycle();
        }
        addViews(mContext);
    }

    private void addViews(Context context) {
        if (state == UPCOMING) {
            addTextView(context, R.string.live_state_upcoming);
            setBackgroundResource(R.drawable.shape_bg_tag_live_state_upcoming);
        } else {
            // With text_align_right the spectrum is added first, so the text sits on the right.
            if (text_align_right) {
                addSpectrumView(context);
                addTextView(context, R.string.live_state_living);
            } else {
                addTextView(context, R.string.live_state_living);
                addSpectrumView(context);
            }
            setBackgroundResource(livingBackground);
        }
    }

    private void addSpectrumView(Context context) {
        spectrumView = new SpectrumView(context);
        // The width fits three bars and two gaps: if dp2px(2) is 4 and dp2px(1.5f) is 3, the width
        // is 2*4 + 3*3 = 17 px.
        LayoutParams params = new LayoutParams((int) (2 * lineSpace + 3 * lineWidth), ResourceUtils.dp2px(9));
        if (text_align_right) {
            // The 3 dp margin goes on the side that faces the text.
            params.setMargins(ResourceUtils.dp2px(3), 0, 0, 0);
        } else {
            params.setMargins(0, 0, ResourceUtils.dp2px(3), 0);
        }
        spectrumView.setLineColor(lineColor);
        spectrumView.setLineWidth(lineWidth);
        spectrumView.setLineSpace(lineSpace);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(spectrumView, params);
    }

    private void addTextView(Context context, int stringResource) {
        mTvStateContent = new TextView(context);
        mTvStateContent.setTextColor(stateTextColor);
        // Uses COMPLEX_UNIT_PX because stateTextSize already holds pixels.
        mTvStateContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, stateTextSize);
        mTvStateContent.setText(stringResource);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.setMargins(ResourceUtils.dp2px(3), ResourceUtils.dp2px(1), ResourceUtils.dp2px(3), ResourceUtils.dp2px(1));
        addView(mTvStateContent, params2);
    }

    public void setState(int state) {
        this.state = state;
        // Old children are removed first so the rebuilt row replaces the previous one instead of
        // adding to it.
        removeAllViews();
        addViews(mContext);
    }

    public void setStateContent(String content) {
        // Changes only the text view currently built; a later setState restores the default
        // string.
        if (StringUtils.isNotNull(content) && mTvStateContent != null) {
            mTvStateContent.setText(content);
        }
    }

    public void start(long base) {
        if (spectrumView != null) {
            spectrumView.start(base);
        }
    }

    public void cancelAnim() {
        if (spectrumView != null) {
            spectrumView.cancel();
        }
    }
}
