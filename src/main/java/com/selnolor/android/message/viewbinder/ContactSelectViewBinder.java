/*
 * Binds Contact items into rows of a selectable contact list: an avatar, a name with optional
 * highlighting of a search word, a divider, and a check icon. Contacts that have already joined,
 * or are marked unchecked, are dimmed to half alpha and get no click handler. For other rows, a
 * click flips the check view and reports the adapter position and new state to the registered
 * listener. setHighLightWord and setOnSelectChangeListener are read at bind or click time, so rows
 * bound before a change keep their old text until they are rebound.
 */
package com.selnolor.android.message.viewbinder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.contact.model.Contact;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactSelectViewBinder extends ItemViewBinder<Contact, ContactSelectViewBinder.Holder> {

    /**
     * Search text to highlight in names; null or empty means names are shown plain.
     */
    private String highLightWord;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_contact_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Contact friend) {
        ImageUtils.loadImageWithCorner(holder.ivIcon, friend.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(20));
        setName(holder, friend);
        // The divider is dropped under the last contact so the list does not end with a line.
        holder.cutLine.setVisibility(friend.isLast() ? View.GONE : View.VISIBLE);
        // Holders are recycled, so every branch resets the icon, all three alphas and the click
        // handler. A joined contact takes precedence over isUnCheck and shows a fixed selected
        // icon instead of the selector drawable.
        if (friend.getHasJoin() == 1) {
            holder.ivCheck.setImageResource(R.drawable.icon_complain_choose_lucency_sel);
            holder.ivCheck.setAlpha(0.5f);
            holder.ivIcon.setAlpha(0.5f);
            holder.tvName.setAlpha(0.5f);
            holder.ivCheck.setOnClickListener(null);
        } else {
            holder.ivCheck.setImageResource(R.drawable.selector_complain_choose);
            if (friend.isUnCheck()) {
                holder.ivCheck.setAlpha(0.5f);
                holder.ivIcon.setAlpha(0.5f);
                holder.tvName.setAlpha(0.5f);
                holder.ivCheck.setOnClickListener(null);
            } else {
                holder.ivCheck.setAlpha(1);
                holder.ivIcon.setAlpha(1);
                holder.tvName.setAlpha(1);
                // The click changes only the view's selected state, not the Contact. The listener
                // must record the change, or the next bind restores friend.isSelected(). With no
                // listener set, the click does nothing at all.
                holder.ivCheck.setOnClickListener(v -> {
                    if (onSelectChangeListener != null) {
                        holder.ivCheck.setSelected(!holder.ivCheck.isSelected());
                        onSelectChangeListener.onSelectChange(getPosition(holder), holder.ivCheck.isSelected());
                    }
                });
            }
            // Joined rows skip this call because their fixed icon already looks selected.
            holder.ivCheck.setSelected(friend.isSelected());
        }
    }

    /**
     * Pattern.quote makes the word match literally and case-sensitively. For example, "a.b"
     * matches only those three characters, not "axb".
     */
    private void setName(Holder holder, Contact contact) {
        if (TextUtils.isEmpty(highLightWord)) {
            holder.tvName.setText(contact.getDisplayName());
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contact.getDisplayName());
            // With a remark present, the nickname line is added only when the display name has no
            // match. Example: display name "Anna", nickname "Bob", word "Bo": there is no hit in
            // "Anna", so count stays 0, and a second line with the nickname is appended and "Bo"
            // is colored there.
            if (!TextUtils.isEmpty(contact.getRemark())) {
                final Pattern pattern = Pattern.compile(Pattern.quote(highLightWord));
                Matcher matcher = pattern.matcher(contact.getDisplayName());
                int count = 0;
                while (matcher.find()) {
                    count++;
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // 备注未命中时追加昵称行并高亮
                if (count == 0) {
                    String string = ResourceUtils.getString(R.string.args_nick, contact.getNickName());
                    SpannableString spannableString = new SpannableString(string);
                    // The whole nickname line is shrunk to 88% and grayed first, and the match
                    // spans are layered on top.
                    spannableString.setSpan(new RelativeSizeSpan(0.88f), 0, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), 0, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    final Pattern pattern1 = Pattern.compile(Pattern.quote(highLightWord));
                    Matcher matcher1 = pattern1.matcher(contact.getNickName());
                    // Matches are found inside the bare nickname, so their offsets are shifted by
                    // where the nickname sits in the formatted text. For example, at offset 6, a
                    // match at 0..2 is colored at 6..8. This relies on the formatted string
                    // containing the nickname verbatim.
                    int indexOf = string.indexOf(contact.getNickName());
                    while (matcher1.find()) {
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher1.start() + indexOf, matcher1.end() + indexOf, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    spannableStringBuilder.append("\n");
                    spannableStringBuilder.append(spannableString);
                }
            } else {
                // Without a remark, only the display name itself is searched and colored.
                final Pattern pattern = Pattern.compile(Pattern.quote(highLightWord));
                Matcher matcher = pattern.matcher(contact.getDisplayName());
                while (matcher.find()) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            holder.tvName.setText(spannableStringBuilder);
        }

    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public interface OnSelectChangeListener {
        void onSelectChange(int position, boolean select);
    }

    /**
     * Null means clicks on enabled rows change nothing.
     */
    private OnSelectChangeListener onSelectChangeListener;

    /**
     * Fields are filled by ButterKnife through the generated Holder_ViewBinding class when the
     * constructor runs.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.cut_line)
        View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
