/*
 * Binds one chat-history search result into a row with avatar, display name, message preview and
 * date, colouring every literal occurrence of the current search word in the preview.
 * setHighLightWord should be called before rows are bound, because getSpan reads the field during
 * binding. A preview that looks like file JSON is shown as a labelled file name instead of raw
 * JSON. The divider line is hidden on the adapter's last item.
 */
package com.selnolor.android.message.viewbinder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.contact.model.SearchBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索聊天记录页面，聊天item
 *
 */
public class SearchChatHistoryItemViewBinder extends ItemViewBinder<SearchBean, SearchChatHistoryItemViewBinder.Holder> {

    /**
     * Word to colour in previews; a null or empty value turns highlighting off.
     */
    private String highLightWord;
    private OnItemClick onItemClick;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_search_chat_history, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, SearchBean item) {
        ImageUtils.loadImageWithCorner(holder.ivIcon, item.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(20));
        // A non-empty remark takes precedence over the nickname.
        if (!TextUtils.isEmpty(item.getRemark())) {
            holder.tvName.setText(item.getRemark());
        } else {
            holder.tvName.setText(item.getNickName());
        }
        // Content counts as a file only when it contains both "fileName" and "fileUrl" as
        // substrings. If Gson then fails to parse it, the raw content is shown instead,
        // highlighted the same way.
        if (!TextUtils.isEmpty(item.getContent()) && item.getContent().contains("fileName") && item.getContent().contains("fileUrl")) {
            try {
                FileBean fileBean = new Gson().fromJson(item.getContent(), FileBean.class);
                String fileName = "[" + ResourceUtils.getString(R.string.file) + "]" + fileBean.getFileName();
                holder.tvContent.setText(getSpan(fileName));
            } catch (JsonParseException e) {
                holder.tvContent.setText(getSpan(item.getContent()));
            }
        } else {
            holder.tvContent.setText(getSpan(item.getContent()));
        }

        // A date that starts with DateUtils.getDate() shows characters 11 to 15. Any other date
        // shows its first ten characters with each "-" turned into "/". The string must be at
        // least 16 characters long on the first branch and 10 on the second, or substring throws.
        if (item.getDate().startsWith(DateUtils.getDate())) {
            holder.tvDate.setText(item.getDate().substring(11, 16));
        } else {
            holder.tvDate.setText(item.getDate().substring(0, 10).replace("-", "/"));
        }
        if (onItemClick != null) {
            // The position is read when the click happens.
            holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(getPosition(holder), item));
        }
        // The divider is hidden only under the adapter's final item; it is set in both cases
        // because recycled rows keep their previous visibility.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.cutLine.setVisibility(View.GONE);
        } else {
            holder.cutLine.setVisibility(View.VISIBLE);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.cut_line)
        View cutLine;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private SpannableString getSpan(String content) {
        // An empty word or empty content returns the text without any spans.
        if (TextUtils.isEmpty(highLightWord) || TextUtils.isEmpty(content)) {
            return new SpannableString(content);
        } else {
            SpannableString spannableString = new SpannableString(content);
            // the search word is matched literally, not as a regex
            Pattern pattern = Pattern.compile(Pattern.quote(highLightWord));
            Matcher matcher = pattern.matcher(content);
            // Each non-overlapping match gets its own colour span; for example, the word "ab" in
            // "xabyab" gives spans 1..3 and 4..6, with exclusive ends.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(int position, SearchBean searchBean);
    }
}
