/*
 * Binds a file message in search results: the sender's avatar, name and search-formatted send
 * time, plus a file panel with icon, name and size parsed from the message's JSON content.
 * setHighLight names one message id and a search word, and only the row with that message id gets
 * the word coloured in its file name. Taps on the avatar and the file panel, and long presses on
 * the panel, go to the ChatClickListener set through setClickListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.message.listener.ChatClickListener;
import com.selnolor.android.utils.DateUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.google.gson.Gson;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.shengrendan.wheelview.util.ConvertUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchFileMessageViewBinder extends ItemViewBinder<ChatMessage, SearchFileMessageViewBinder.Holder> {

    private ChatClickListener clickListener;
    private String highLightWord;
    /**
     * Id of the one message whose file name is highlighted; it is compared with each bound
     * message's id.
     */
    private long mMsgId;

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.iv_file_icon)
        ImageView ivFileIcon;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;
        @BindView(R.id.layout_file)
        RelativeLayout layoutFile;
        @BindView(R.id.tv_message_state)
        TextView tvMessageState;


        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setHighLight(long msgId, String highLightWord) {
        mMsgId = msgId;
        this.highLightWord = highLightWord;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_file_message_search, parent, false);
        return new SearchFileMessageViewBinder.Holder(root);
    }

    @Override
    public void onBindViewHolder(final Holder holder, ChatMessage message) {
        // Captured at bind time and used by the avatar click, while the file panel handlers call
        // getPosition again when the click happens.
        final int position = getPosition(holder);
        holder.tvName.setText(message.getDisplayName());
        holder.tvMessageTime.setText(DateUtils.format2SearchDate(message.getSendTime()));
        ImageUtils.loadImageWithCorner(holder.ivIcon, message.getFromImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(20));

        if (clickListener != null) {
            holder.ivIcon.setOnClickListener(v -> clickListener.clickIcon(position, message));
            holder.layoutFile.setOnClickListener(v -> clickListener.clickFile(getPosition(holder), message));
            // Returning true consumes the long press, so the panel's click handler does not also
            // fire.
            holder.layoutFile.setOnLongClickListener(v -> {
                clickListener.longClickMessage(v, getPosition(holder), message);
                return true;
            });
        }

        // Content counts as a file only when it contains both "fileName" and "fileUrl" as
        // substrings. Otherwise the row gets a generic icon, an empty name and the size formatted
        // from 0, so a recycled row shows nothing from its previous message.
        if (message.getContent().contains("fileName") && message.getContent().contains("fileUrl")) {
            FileBean fileBean = new Gson().fromJson(message.getContent(), FileBean.class);
            // Utils.getFileIcon picks the icon resource from the file name.
            holder.ivFileIcon.setImageResource(Utils.getFileIcon(fileBean.getFileName()));
            holder.tvFileSize.setText(ConvertUtils.toFileSizeString(fileBean.getFileSize()));
            // Both conditions must hold: the id match selects the single highlighted message, and
            // the empty check skips styling when there is no word.
            if (mMsgId == message.getMsgId() && !TextUtils.isEmpty(highLightWord)) {
                holder.tvFileName.setText(getSpan(fileBean.getFileName()));
            } else {
                holder.tvFileName.setText(fileBean.getFileName());
            }
        } else {
            holder.ivFileIcon.setImageResource(R.mipmap.icon_chat_wj_other);
            holder.tvFileName.setText("");
            holder.tvFileSize.setText(ConvertUtils.toFileSizeString(0L));
        }
    }

    /**
     * Its only caller has already checked that highLightWord is non-empty, so the matching branch
     * runs. Every literal match is coloured; for example, the word "doc" in "doc_doc.txt" colours
     * 0..3 and 4..7.
     */
    private SpannableString getSpan(String content) {
        if (TextUtils.isEmpty(highLightWord)) {
            return new SpannableString(content);
        } else {
            SpannableString spannableString = new SpannableString(content);
            // the search word is matched literally, not as a regex
            Pattern pattern = Pattern.compile(Pattern.quote(highLightWord));
            Matcher matcher = pattern.matcher(content);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }
    }

    public void setClickListener(ChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
