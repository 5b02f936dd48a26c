/*
 * Drop-down window, shown under an anchor view, that lists a league's matches beneath a header
 * with the league logo and name. The caller registers item binders on getAdapter(), fills the
 * header with setTitleData and the rows with setFBMatchListData, then calls show. A tap on the
 * header goes to the popup click listener. A null or empty list hides the list and shows the empty
 * text instead.
 */
package com.selnolor.android.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;

import java.util.List;

/**
 * The other matches of the league, dropped below the match screen's title: the league (logo and
 * name; a tap goes to the popup click listener) over the list of matches, which the caller's view
 * binders show (getAdapter().register). An empty list shows "暂无赛事".
 */
public class FBLeagueMatchListPopup extends PopupWindow {
    /**
     * The adapter has no binders of its own, so every row type must be registered through
     * getAdapter() before data is set.
     */
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    private final ImageView ivLeagueLogo;
    private final TextView tvLeagueName;
    private final TextView tvEmpty;
    private final RecyclerView recyclerView;
    private OnPopupClickListener onPopupClickListener;

    public interface OnPopupClickListener {
        void onClick();
    }

    public FBLeagueMatchListPopup(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_league_match_list, null);
        ivLeagueLogo = view.findViewById(R.id.iv_league_logo);
        tvLeagueName = view.findViewById(R.id.tv_league_name);
        tvEmpty = view.findViewById(R.id.tv_empty);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.layout_league_title).setOnClickListener(v -> {
            // The listener is read at tap time, so it may be set after construction. With none
            // set, the tap does nothing.
            if (onPopupClickListener != null) onPopupClickListener.onClick();
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is 60% of the screen's pixel height, for example 1200 px on a 2000 px screen,
        // and the list scrolls inside it.
        setHeight((int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6f));
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Being focusable and outside-touchable lets a tap outside the window or the back key
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnPopupClickListener(OnPopupClickListener listener) {
        this.onPopupClickListener = listener;
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public void setTitleData(String leagueName, String leagueLogo) {
        tvLeagueName.setText(leagueName);
        // Without a logo URL the image view is hidden rather than left showing an earlier logo.
        if (TextUtils.isEmpty(leagueLogo)) {
            ivLeagueLogo.setVisibility(View.GONE);
        } else {
            ivLeagueLogo.setVisibility(View.VISIBLE);
            Glide.with(ivLeagueLogo).load(leagueLogo).into(ivLeagueLogo);
        }
    }

    public void setFBMatchListData(List<?> matches) {
        adapter.setItems(matches);
        adapter.notifyDataSetChanged();
        // Null counts as empty, so the empty text shows and the list is hidden.
        boolean empty = matches == null || matches.isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
