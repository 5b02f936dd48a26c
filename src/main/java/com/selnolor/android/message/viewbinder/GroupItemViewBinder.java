/*
 * Renders a group row: a rounded icon, the name with an optional highlighted search word, a member
 * count, and a divider that is hidden on the last row. Row clicks report the position and the
 * group id. highLightWord and the listener are set from outside and read during binding. A new
 * highlight word shows only on rows bound after it is set.
 */
package com.selnolor.android.message.viewbinder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.contact.model.Group;

public class GroupItemViewBinder extends ItemViewBinder<Group, GroupItemViewBinder.Holder> {

    private OnItemClickListener onItemClickListener;
    /**
     * Null or empty turns highlighting off.
     */
    private String highLightWord;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_group, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Group group) {
        ImageUtils.loadImageWithCorner(holder.ivIcon, group.getGroupImg(), R.mipmap.ic_launcher, ResourceUtils.dp2px(4));
        if (TextUtils.isEmpty(highLightWord)) {
            holder.tvName.setText(group.getGroupName());
        } else {
            SpannableString spannableString = new SpannableString(group.getGroupName());
            // Only the first, case-sensitive occurrence is colored. For example, "ab" in "abcab"
            // colors only indices 0–2.
            int firstIndex = group.getGroupName().indexOf(highLightWord);
            if (firstIndex >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), firstIndex, firstIndex + highLightWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvName.setText(spannableString);
        }
        holder.tvCount.setText(ResourceUtils.getString(R.string.args_count_with_parentheses, group.getTotal()));
        // The row at position count−1 hides its divider. With 5 items, only position 4 hides it.
        holder.cutLine.setVisibility(getPosition(holder) == getAdapter().getItemCount()-1?View.GONE:View.VISIBLE);

        // The listener is read at click time, so one set after binding still receives clicks.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(getPosition(holder), group.getId());
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    static class Holder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvName;
        TextView tvCount;
        View cutLine;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ivIcon=itemView.findViewById(R.id.iv_icon);
            tvName=itemView.findViewById(R.id.tv_name);
            tvCount=itemView.findViewById(R.id.tv_count);
            cutLine=itemView.findViewById(R.id.cut_line);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int id);
    }
}
