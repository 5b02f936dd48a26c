/*
 * Renders system notices in a chat list. For a known text type, onBindViewHolder builds one
 * sentence about the user, picks a background tint, and passes the user's badge data to
 * BallFanUtil.addView. It then indents the text past the badges, colors parts of the sentence and
 * makes URLs tappable. Unknown types and messages with no user hide the row.
 */
package com.selnolor.android.live.viewbinder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.guessing.util.BallFanUtil;
import com.selnolor.android.live.entity.SystemChatTipMessage;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.somi.keyborad.GifTextView;

import java.util.regex.Pattern;

public class SystemChatTipViewBinder extends ItemViewBinder<SystemChatTipMessage, SystemChatTipViewBinder.SystemTipViewHolder> {
    @NonNull
    @Override
    public SystemTipViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_item_text_chat_msg,parent,false);
        return new SystemTipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SystemTipViewHolder holder, @NonNull SystemChatTipMessage message) {

        // Hiding the row is how a reused holder drops stale content, and the
        // setVisibility(VISIBLE) at the end shows it again for valid messages.
        if (message.getUser() == null){
            holder.flItemLayout.setVisibility(View.GONE);
            return;
        }
        String nameStr;
        // S04 and S02 build the same sentence shape with different verbs, and the span offsets
        // below count characters in that shape, so changing the wording means changing those
        // offsets.
        if ("S04".equals(message.getTextType())) {

            holder.flItemLayout.setBackgroundColor(Color.parseColor("#ECF6FF"));
            nameStr = message.getUser().getNickName() + ": " + message.getUser().getNickName() + "在" + message.getContent() +
                    "开通了" + message.getUser().getIdentityName() + "贵族";
        }else if ("S03".equals(message.getTextType())){
            holder.flItemLayout.setBackgroundColor(Color.parseColor("#F3FCE9"));
            // Its offsets assume a two-character prefix, the nickname, a fixed seven-character
            // phrase, the level digits and one last character.
            nameStr = "恭喜"+message.getUser().getNickName() + "财富等级晋升到" + message.getUser().getLevel() + "级";

        }else if ("S02".equals(message.getTextType())){

            holder.flItemLayout.setBackgroundColor(Color.parseColor("#ECF6FF"));
            nameStr = message.getUser().getNickName() + ": " + message.getUser().getNickName() + "在" + message.getContent() +
                    "续费了" + message.getUser().getIdentityName() + "贵族";
        }else {
            holder.flItemLayout.setBackgroundColor(Color.parseColor("#ECF6FF"));
            holder.flItemLayout.setVisibility(View.GONE);
            return;
        }

        BallFanUtil.addView(holder.layoutParent, message.getUser().getUserType(),message.getUser().getIdentityLogo(), message.getUser().getLevelLogo());


        SpannableStringBuilder spannable = new SpannableStringBuilder(nameStr);

        // leading margin leaves room for the badge views added to layoutParent
        int start  = 0;
        // Margin examples: type 3 with both logos gives 34 + 26 + 55 + 5 = 120 dp, type 2 with a
        // level logo gives 34 + 32 + 5 = 71 dp, and type 1 with no logos gives 0.
        if (message.getUser().getUserType() == 2 || message.getUser().getUserType() == 3 ||
                StringUtils.isNotNull(message.getUser().getIdentityLogo()) ||
                StringUtils.isNotNull(message.getUser().getLevelLogo())){

            if (message.getUser().getUserType() == 2 || message.getUser().getUserType() == 3  ){
                start = start + ResourceUtils.dp2px(34.0F);
            }

            if (message.getUser().getUserType() == 2){

                if (StringUtils.isNotNull(message.getUser().getLevelLogo())){
                    start = start+ResourceUtils.dp2px(32.0F);
                }
            }else {
                if (StringUtils.isNotNull(message.getUser().getIdentityLogo())){
                    start = start + ResourceUtils.dp2px(26.0F);
                }
                if (StringUtils.isNotNull(message.getUser().getLevelLogo())){
                    start = start+ResourceUtils.dp2px(55.0F);
                }
            }

            start  += ResourceUtils.dp2px(5.0F);
        }

        // Only the first line is indented (the rest margin is 0), so wrapped lines start at the
        // left edge below the badges.
        spannable.setSpan(new LeadingMarginSpan.Standard(start,0),0,spannable.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // For S03 with a three-letter nickname and level 12 the text has 15 characters: [0,2)
        // dark, [2,5) blue, [5,12) dark, [12,15) orange, which covers the digits and the last
        // character.
        if ("S03".equals(message.getTextType())){
            //恭喜两个字
            spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.c_333333)),0,2,Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4372E3")),2,message.getUser().getNickName().length()+2,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.c_333333)),message.getUser().getNickName().length()+2,
                    spannable.length() - String.valueOf(message.getUser().getLevel()).length()-1,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            //数字部分
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F6A93B")),spannable.length() - String.valueOf(message.getUser().getLevel()).length()-1,
                    spannable.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        }else {
            //用户名
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4372E3")),0,message.getUser().getNickName().length()+1
                    ,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // With a three-letter nickname and four-character content, blue covers [0,4) for the
            // nickname and colon. Red covers [5,13) for the second nickname, the joining character
            // and the content, and orange runs from 13 to the end. These offsets need a non-null
            // nickname and content.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FE0200")),message.getUser().getNickName().length()+2
                    ,message.getUser().getNickName().length()*2 + 2 + message.getContent().length() + 1,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F36A36")),
                    message.getUser().getNickName().length()*2 + 2 + message.getContent().length() + 1
                    ,spannable.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }



        holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        // Matches http or https followed by a run of characters that are neither whitespace nor
        // CJK ideographs, so a link ends where Chinese text starts. The empty scheme uses the
        // matched text as the link target unchanged.
        Linkify.addLinks(spannable,Pattern.compile("http[s]?://[^\\u4e00-\\u9fa5\\s]+"),"");

        holder.tvMessage.setSpanText(spannable,true);

        // Set last, so the row only shows again after its content is ready.
        holder.flItemLayout.setVisibility(View.VISIBLE);
    }


    public static class SystemTipViewHolder extends RecyclerView.ViewHolder{
        FrameLayout flItemLayout;
        LinearLayout layoutParent;
        GifTextView tvMessage;


        public SystemTipViewHolder(@NonNull View itemView) {
            super(itemView);
            flItemLayout = itemView.findViewById(R.id.fl_text_chat_layout);
            layoutParent = itemView.findViewById(R.id.layout_parent);
            tvMessage = itemView.findViewById(R.id.tv_message);

        }
    }
}
