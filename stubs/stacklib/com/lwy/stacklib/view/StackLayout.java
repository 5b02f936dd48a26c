// A stand-in for the stacklib library's StackLayout, written for this app: only what its callers use.
package com.lwy.stacklib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of cards from an adapter. Collapsed (status 0) only the top card, the adapter's first
 * item, shows; expanded (status 1) every card shows, one below the other. Each change of status
 * binds the cards again, since the adapter may draw them differently in each.
 */
public class StackLayout extends LinearLayout {

    private int status = 0;
    private Adapter<?> adapter;

    public StackLayout(Context context) {
        this(context, null);
    }

    public StackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.view = this;
        adapter.notifyChanged();
    }

    /** 0 while collapsed, 1 while expanded. */
    public int getStatus() {
        return status;
    }

    public void switchStatus() {
        status = status == 0 ? 1 : 0;
        if (adapter != null) {
            adapter.notifyChanged();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private StackLayout view;
        private final List<VH> holders = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** The StackLayout this adapter is set on, or null before setAdapter. */
        public StackLayout getView() {
            return view;
        }

        /** Makes one card per item (keeping the cards already made) and binds them all again. */
        public void notifyChanged() {
            if (view == null) {
                return;
            }
            int count = getItemCount();
            while (holders.size() > count) {
                VH holder = holders.remove(holders.size() - 1);
                view.removeView(holder.itemView);
            }
            while (holders.size() < count) {
                VH holder = onCreateViewHolder(view, 0);
                holders.add(holder);
                view.addView(holder.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            for (int i = 0; i < count; i++) {
                VH holder = holders.get(i);
                holder.itemView.setVisibility(i == 0 || view.status == 1 ? View.VISIBLE : View.GONE);
                onBindViewHolder(holder, i);
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
