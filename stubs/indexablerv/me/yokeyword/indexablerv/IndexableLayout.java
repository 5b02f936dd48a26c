/*
 * Stand-in for indexablerv's IndexableLayout, written for this app: a list of the adapter's items
 * grouped under index titles (the first letter of an IndexableEntity's index text, "#" last; items in
 * their given order within a group), with a bar of the index letters on the right; tapping a letter
 * scrolls to its group and, with the centre overlay, shows the letter in the middle for a moment.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    /** A row of the list: an index title (item null) or an item with its position in the data. */
    private static final class Row {
        final String title;
        final Object item;
        final int originalPosition;

        Row(String title, Object item, int originalPosition) {
            this.title = title;
            this.item = item;
            this.originalPosition = originalPosition;
        }
    }

    private final RecyclerView mRecyclerView;
    private final LinearLayout mIndexBar;
    private TextView mCenterOverlay;
    private IndexableAdapter mAdapter;
    private final List<Row> mRows = new ArrayList<>();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Group titles are ordinary rows that scroll away with the list, whereas indexablerv can
        // also keep the current group's title pinned at the top.
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        mIndexBar.setGravity(Gravity.CENTER);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mRows.get(position).item == null ? grid.getSpanCount() : 1;
                }
            });
        }
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.setLayout(this);
        mRecyclerView.setAdapter(new RowAdapter());
        showItems();
    }

    /** Shows the tapped index letter in a large box in the middle of the layout. */
    public void setOverlayStyle_Center() {
        if (mCenterOverlay != null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        mCenterOverlay = new TextView(getContext());
        mCenterOverlay.setGravity(Gravity.CENTER);
        mCenterOverlay.setTextSize(36);
        mCenterOverlay.setTextColor(Color.WHITE);
        mCenterOverlay.setBackgroundColor(0x99000000);
        mCenterOverlay.setVisibility(GONE);
        int size = (int) (80 * density);
        addView(mCenterOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** The app's mode 0 sorts by the index letter only, which is the order this layout keeps. */
    public void setCompareMode(int mode) {
    }

    private static String indexOf(Object item) {
        if (!(item instanceof IndexableEntity)) {
            return null;
        }
        String text = ((IndexableEntity) item).getFieldIndexBy();
        // The first character is taken as it is, so Chinese text is filed under "#" here, whereas
        // indexablerv turns Chinese into pinyin and files it by that letter.
        char c = text == null || text.isEmpty() ? '#' : Character.toUpperCase(text.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    void showItems() {
        mRows.clear();
        mIndexBar.removeAllViews();
        List<?> items = mAdapter.getItems();
        TreeMap<String, List<Row>> groups = new TreeMap<>((a, b) ->
                a.equals(b) ? 0 : a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
        List<Row> unindexed = new ArrayList<>();
        for (int i = 0; items != null && i < items.size(); i++) {
            String index = indexOf(items.get(i));
            Row row = new Row(index, items.get(i), i);
            if (index == null) {
                unindexed.add(row);
            } else {
                if (!groups.containsKey(index)) {
                    groups.put(index, new ArrayList<>());
                }
                groups.get(index).add(row);
            }
        }
        for (String index : groups.keySet()) {
            final int titlePosition = mRows.size();
            mRows.add(new Row(index, null, -1));
            mRows.addAll(groups.get(index));
            TextView letter = new TextView(getContext());
            letter.setText(index);
            letter.setGravity(Gravity.CENTER);
            int pad = (int) (4 * getResources().getDisplayMetrics().density);
            letter.setPadding(pad, 0, pad, 0);
            // Each letter reacts only to a tap, whereas indexablerv's index bar also follows a
            // finger sliding along it.
            letter.setOnClickListener(v -> {
                RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(titlePosition, 0);
                } else {
                    mRecyclerView.scrollToPosition(titlePosition);
                }
                if (mCenterOverlay != null) {
                    mCenterOverlay.setText(index);
                    mCenterOverlay.setVisibility(VISIBLE);
                    mCenterOverlay.removeCallbacks(mHideOverlay);
                    mCenterOverlay.postDelayed(mHideOverlay, 500);
                }
            });
            mIndexBar.addView(letter);
        }
        mRows.addAll(unindexed);
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private final Runnable mHideOverlay = () -> mCenterOverlay.setVisibility(GONE);

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).item == null ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            final RecyclerView.ViewHolder holder = mAdapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                IndexableAdapter.OnItemContentClickListener listener = mAdapter.getOnItemContentClickListener();
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    Row row = mRows.get(position);
                    listener.onItemClick(v, row.originalPosition, position, row.item);
                }
            });
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.item == null) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
            } else {
                mAdapter.onBindContentViewHolder(holder, row.item);
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
