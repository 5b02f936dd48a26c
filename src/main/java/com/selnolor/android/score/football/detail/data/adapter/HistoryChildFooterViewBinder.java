/*
 * Renders a HistoryFooter as one line of HTML-formatted text. The flag passed to the only
 * constructor chooses between the football footer layout and the _bb variant. Either layout must
 * contain a TextView with id text, which the holder binds through ButterKnife.
 */
package com.selnolor.android.score.football.detail.data.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.football.detail.data.entity.HistoryFooter;

public class HistoryChildFooterViewBinder extends ItemViewBinder<HistoryFooter, HistoryChildFooterViewBinder.UIViewHolder> {


    /**
     * The only constructor overwrites this default, so the caller's value always decides the
     * layout.
     */
    private boolean isFootball = true;

    public HistoryChildFooterViewBinder(boolean isFootball) {
        this.isFootball = isFootball;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // True inflates item_history_child_footer and false inflates item_history_child_footer_bb;
        // both are bound by the same holder.
        View root = inflater.inflate(isFootball ?  R.layout.item_history_child_footer : R.layout.item_history_child_footer_bb, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull HistoryFooter item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, HistoryFooter item) {
        // The content goes through Html.fromHtml, so markup such as <b>…</b> shows as styled text
        // rather than literal tags.
        holder.text.setText(Html.fromHtml(item.getContent()));
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        UIViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
