/*
 * Shows a system chat message as one block of text in which each http or https address becomes a
 * tappable link. The holder finds its single text view by id. Each bind puts the content into a
 * string resource, marks the links, and sets the result with a link movement method so that taps
 * reach the link spans.
 */
package com.selnolor.android.live.viewbinder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.SystemMessage;
import com.selnolor.android.utils.ResourceUtils;

import java.util.regex.Pattern;

public class ChatSystemMessageViewBinder extends ItemViewBinder<SystemMessage, ChatSystemMessageViewBinder.Holder> {


    static class Holder extends RecyclerView.ViewHolder {
        TextView tvMessage;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tv_system_message);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull SystemMessage systemMessage) {
        // With empty content the text is cleared, so the view shows nothing from before.
        if (!TextUtils.isEmpty(systemMessage.getContent())) {
            holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder spannableString = new SpannableStringBuilder(ResourceUtils.getString(R.string.args_system_message, systemMessage.getContent()));
            Pattern pattern = Pattern.compile("http[s]?://[^\\s\\u4e00-\\u9fa5]+");
            Linkify.addLinks(spannableString, pattern, "");
            // A zero-width space is appended, so the text always ends with a character outside any
            // link span.
            CharSequence cs = TextUtils.concat(spannableString, "\u200B");
            holder.tvMessage.setText(cs);
        } else {
            holder.tvMessage.setText("");
        }
    }


}
