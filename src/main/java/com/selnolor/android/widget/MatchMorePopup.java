/*
 * Shows a focusable popup menu for a match, 54 dp wide, with a report icon and a follow icon. The
 * follow icon and its divider appear only when MenuUtil.displayScoreFollow() returns true. The
 * follow icon's selected state marks the match as followed, taken from the hasCollect flag or from
 * the attention store that matchType picks. Taps are forwarded to the OnCheckListener; the popup
 * neither dismisses itself nor changes the icon afterwards.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selnolor.android.R;
import com.selnolor.android.score.basketball.service.BBAttentionService;
import com.selnolor.android.score.football.service.AttentionService;
import com.selnolor.android.utils.MenuUtil;
import com.selnolor.android.utils.ResourceUtils;

public class MatchMorePopup extends PopupWindow {

    private Context mContext;
    private View mPopView;
    private OnCheckListener onCheckListener;
    private int mHasCollect;
    private int matchType;
    private int matchId;

    public interface OnCheckListener {
        void onReport();

        void onAttention(ImageView iv);
    }

    public MatchMorePopup(Context context, int hasCollect, int matchType, int matchId) {
        super(context);
        mContext = context;
        mHasCollect = hasCollect;
        this.matchType = matchType;
        this.matchId = matchId;
        initView();
    }

    private void initView() {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_match_more, null);
        ImageView ivMatchReport = mPopView.findViewById(R.id.iv_match_report);
        final ImageView ivAddAttention = mPopView.findViewById(R.id.iv_add_attention);
        View lineCenter = mPopView.findViewById(R.id.line_center);

        setContentView(mPopView);
        // Focusable so the popup gets the back key and closes on it; the transparent background
        // lets outside touches dismiss it on older platform versions.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setWidth(ResourceUtils.dp2px(54));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        if (MenuUtil.displayScoreFollow()) {
            ivAddAttention.setVisibility(View.VISIBLE);
            lineCenter.setVisibility(View.VISIBLE);
        } else {
            ivAddAttention.setVisibility(View.GONE);
            lineCenter.setVisibility(View.GONE);
        }

        // matchType 1 uses the football store and any other value the basketball store. For
        // example, hasCollect 0 with matchType 2 is selected only if
        // BBAttentionService.find(matchId) is non-null.
        if (matchType == 1) {
            ivAddAttention.setSelected(mHasCollect == 1 || AttentionService.find(matchId) != null);
        } else {
            ivAddAttention.setSelected(mHasCollect == 1 || BBAttentionService.find(matchId) != null);
        }
        ivMatchReport.setOnClickListener(v -> {
            if (onCheckListener != null) onCheckListener.onReport();
        });

        ivAddAttention.setOnClickListener(v -> {
            // The icon is handed to the listener; the popup itself never changes the icon's
            // selected state after initView.
            if (onCheckListener != null) onCheckListener.onAttention(ivAddAttention);
        });
    }

    public void setOnCheckListener(OnCheckListener listener) {
        onCheckListener = listener;
    }
}
