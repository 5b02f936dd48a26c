/*
 * Renders one contact in global search results: avatar, name, an optional second line with the
 * nickname, and a divider. The text set through setHighLightColor is the search keyword. From it,
 * onBindViewHolder decides whether the name shows the remark or the nickname, which of them is
 * highlighted, and whether the nickname line appears. Row clicks reach the listener from
 * setOnItemClick, with the position read at click time.
 */
package com.selnolor.android.message.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ImageUtils;
import com.dralario.chat.ui.contact.model.Contact;

public class SearchGlobalContactViewBinder extends ItemViewBinder<Contact, SearchGlobalContactViewBinder.Holder> {

    private String words;
    private OnItemClick listener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_search_contact, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchGlobalContactViewBinder.Holder holder, @NonNull Contact item) {
        // Rows flagged isLast lose their divider; both states are set because holders are
        // recycled.
        if (item.isLast()) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        ImageUtils.loadImage(holder.civContactHeadImg, item.getHeadImg(), R.drawable.ic_place_holder_user_header);
        // A click listener is attached only if one exists at bind time, so a listener set later
        // reaches only rows bound after that.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onItemClick(getPosition(holder), item));
        }


        // Without a keyword the nickname line is always hidden, and a non-empty remark replaces
        // the nickname as the name.
        if (TextUtils.isEmpty(words)) {
            if (TextUtils.isEmpty(item.getRemark())) {
                holder.tvName.setText(item.getNickName());
            } else {
                holder.tvName.setText(item.getRemark());
            }
            holder.tvNickName.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(item.getRemark())) {
                holder.tvNickName.setVisibility(View.GONE);
                holder.tvName.setText(CommonUtils.highLight(item.getNickName(), words, Color.parseColor("#f26161")));
            } else {
                // Covers a remark that matches alone or when neither field matches, using
                // case-sensitive contains. If only the remark matches, it is highlighted.
                // Otherwise the remark stays plain and the nickname line shows the highlighted
                // nickname. For example, remark "Tom", nickname "Jerry" and keyword "er" show
                // "Tom" plus "昵称: Jerry" with "er" highlighted.
                if (!(item.getRemark().contains(words) && item.getNickName().contains(words))) {
                    holder.tvNickName.setVisibility(View.GONE);
                    if (item.getRemark().contains(words)) {
                        holder.tvName.setText(CommonUtils.highLight(item.getRemark(), words, Color.parseColor("#f26161")));
                    } else {
                        holder.tvName.setText(item.getRemark());
                        SpannableStringBuilder nickName = new SpannableStringBuilder();
                        nickName.append("昵称: ").append(CommonUtils.highLight(item.getNickName(), words, Color.parseColor("#f26161")));
                        holder.tvNickName.setText(nickName);
                        holder.tvNickName.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tvNickName.setVisibility(View.VISIBLE);
                    //备注和昵称都包含关键字时，显示备注名称并高亮，同时显示昵称
                    holder.tvName.setText(CommonUtils.highLight(item.getRemark(), words, Color.parseColor("#f26161")));
                    SpannableStringBuilder nickName = new SpannableStringBuilder();
                    nickName.append("昵称: ").append(CommonUtils.highLight(item.getNickName(), words, Color.parseColor("#f26161")));
                    holder.tvNickName.setText(nickName);
                }
            }
        }
    }

    public void setHighLightColor(String words) {
        this.words = words;
    }

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }


    public interface OnItemClick {
        void onItemClick(int position, Contact contact);
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_contact_head_img)
        CircleImageView civContactHeadImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.split_line)
        View line;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
