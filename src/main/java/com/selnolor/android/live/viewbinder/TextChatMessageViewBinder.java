/*
 * Binds one live chat text message into a RecyclerView row. onBindViewHolder hides rows that lack
 * a user, nickname or content, and picks a background from the user type, text type and @-target.
 * It then builds one SpannableStringBuilder holding the nickname, ": " and the content, and lays
 * spans on it by index for the indent, the colours, an optional trailing icon and a tappable
 * nickname. controlLinks then turns #-delimited stretches into tappable web links. Nickname taps
 * and long presses on the text go to the single listener set through setOnLongClickListener.
 */
package com.selnolor.android.live.viewbinder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.guessing.util.BallFanUtil;
import com.selnolor.android.live.entity.ChatMessageUser;
import com.selnolor.android.live.entity.TextChatMessage;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.CenterAlignImageSpan;
import com.somi.keyborad.GifTextView;

import java.util.ArrayList;
import java.util.List;

public class TextChatMessageViewBinder extends ItemViewBinder<TextChatMessage, TextChatMessageViewBinder.Holder> {

    /**
     * Null until setOnLongClickListener is called; both callbacks check it first, so events are
     * dropped while it is unset.
     */
    private OnLongClickListener mLongClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_item_text_chat_msg, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, @NonNull final TextChatMessage item) {
        // The row is hidden rather than removed when any of the three required parts is missing;
        // the long-press listener at the end is still attached in that case.
        if (item.getUser() == null
                || TextUtils.isEmpty(item.getUser().getNickName())
                || TextUtils.isEmpty(item.getContent())) {
            holder.flItemLayout.setVisibility(View.GONE);
        } else {
            if (item.getUser() != null) {
                int userType = item.getUser().getUserType();
                // User types 2 and 3 get c_ecf6ff whatever the text type. For other users a null
                // text type gives c_FEFFFE, and M02, M03 and H01 give c_fef8f4. S05 and unknown
                // types use c_fef8f4 when identity level is above zero and c_FEFFFE otherwise,
                // except that an S05 aimed at the logged-in user's id gets c_EAFADD.
                if (userType == 2 || userType == 3) {
                    holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_ecf6ff));
                } else {
                    if (item.getTextType() != null) {
                        String textType = item.getTextType();
                        switch (textType) {
                            case "M03":
                            case "M02":
                                holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_fef8f4));
                                break;
                            case "S05":
                                if (LoginService.getUser() != null && LoginService.getUser().getData() != null && item.getAtId() == LoginService.getUser().getData().getId()) {
                                    holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_EAFADD));
                                } else {
                                    if (item.getUser().getIdentityLevel() > 0) {
                                        holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_fef8f4));
                                    } else {
                                        holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FEFFFE));
                                    }
                                }
                                break;
                            case "H01":
                                holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_fef8f4));
                                break;
                            default:
                                if (item.getUser().getIdentityLevel() > 0) {
                                    holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_fef8f4));
                                } else {
                                    holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FEFFFE));
                                }
                                break;
                        }
                    } else {
                        holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FEFFFE));
                    }
                }
                holder.flItemLayout.setVisibility(View.VISIBLE);
            } else {
                holder.flItemLayout.setVisibility(View.GONE);
                holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FEFFFE));
            }
            BallFanUtil.addView(holder.layoutParent, item.getUser().getUserType(), item.getUser().getIdentityLogo(), item.getUser().getLevelLogo()); //添加等级与昵称的图标
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getUser().getNickName());
            // last is the first-line indent in pixels, summed from fixed dp widths for each badge
            // present. A type 3 user with identity and level logos gets 34 + 26 + 55 + 5 = 120 dp,
            // a type 2 user with a level logo gets 34 + 32 + 5 = 71 dp, and a user with no badges
            // gets 0.
            int last = 0;
            if (item.getUser().getUserType() == 2
                    || item.getUser().getUserType() == 3
                    || StringUtils.isNotNull(item.getUser().getIdentityLogo())
                    || StringUtils.isNotNull(item.getUser().getLevelLogo())) {
                if (item.getUser().getUserType() == 2 || item.getUser().getUserType() == 3) {
                    last = last + ResourceUtils.dp2px(34.0f);
                }
                // For type 2 the identity logo is not counted, and the level logo counts 32 dp
                // instead of 55.
                if (item.getUser().getUserType() == 2) {//只加等级标志的宽度
                    if (StringUtils.isNotNull(item.getUser().getLevelLogo())) {
                        last = last + ResourceUtils.dp2px(32);
                    }
                } else {
                    if (StringUtils.isNotNull(item.getUser().getIdentityLogo())) {//身份图标
                        last = last + ResourceUtils.dp2px(26);
                    }

                    if (StringUtils.isNotNull(item.getUser().getLevelLogo())) {//等级
                        last = last + ResourceUtils.dp2px(55.0f);
                    }
                }
                last = last + ResourceUtils.dp2px(5.0f);

            }
            // Standard(last, 0) indents the first line by last pixels and wrapped lines by zero;
            // it is attached before the ": " and the content are appended.
            builder.setSpan(new LeadingMarginSpan.Standard(last, 0), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The prefix is the nickname plus ": ", so nickname.length() + 2 is where the message
            // text begins; for nickname "Ann" the content starts at index 5.
            builder.append(":").append(" ").append(item.getContent());
            //昵称
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_nick_name_other)), 0, item.getUser().getNickName().length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //@消息
            if ("S05".equals(item.getTextType())) {
                // For S05 the content is taken to start with the at-name plus one more character.
                // With nickname "Ann" and at-name "Bo", indices 5 to 8 take the colour chosen for
                // the at-id and 8 to the end take #333333. An exception here, such as a null
                // at-name or an index past the text, is printed and leaves the content without a
                // colour span.
                try {
                    builder.setSpan(new ForegroundColorSpan(getNickColorByUserType(item.getAtId())), item.getUser().getNickName().length() + 2, (item.getUser().getNickName().length() + 2 + item.getAtName().length() + 1), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), (item.getUser().getNickName().length() + 2 + item.getAtName().length() + 1), builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read,
                // which falls back to #333333, the same colour the else branch uses.
                if (StringUtils.isNotNull(item.getColor())) {
                    int contentColor;
                    try {
                        contentColor = Color.parseColor(item.getColor());
                    } catch (IllegalArgumentException e) {
                        contentColor = Color.parseColor("#333333");
                    }
                    // The content range is measured back from the end, which holds because nothing
                    // has been appended after the content yet.
                    builder.setSpan(new ForegroundColorSpan(contentColor), builder.length() - item.getContent().length(), builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), builder.length() - item.getContent().length(), builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            //彩色气泡
            if ("M03".equals(item.getTextType())) {
                // Two spaces are appended and the image span covers only the last one, leaving one
                // plain space before the icon; for M03 the icon is chosen by the user's bubble
                // level.
                builder.append("  ");
                //setSpan时需要指定的place"任意字符"
                CenterAlignImageSpan iconSpan = new CenterAlignImageSpan(MyApp.getContext(), Utils.getBubbleColorfulIconId(item.getUser().getBubbleLevel()));
                builder.setSpan(iconSpan, builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("H01".equals(item.getTextType())) {
                builder.append("  ");
                CenterAlignImageSpan iconSpan = new CenterAlignImageSpan(MyApp.getContext(), R.drawable.icon_all_horn_text);
                builder.setSpan(iconSpan, builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //短按下键 触发点击头像事件
            builder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the nickname colour instead of the link colour.
                    ds.setColor(ResourceUtils.getColorById(R.color.color_nick_name_other));
                    // Turns off the underline that super.updateDrawState applies to links.
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (mLongClickListener != null) {
                        // Passes the sender and layoutParent, the view the badges were added to.
                        mLongClickListener.onShortClick(item.getUser(), holder.layoutParent);
                    }
                }
            }, 0, item.getUser().getNickName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView never routes touches to a ClickableSpan, so
            // neither the nickname tap nor the # links would fire.
            holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            // Runs last, over the whole text including the nickname, so a '#' in the nickname or
            // at-name is also treated as a link marker.
            controlLinks(builder);

            holder.tvMessage.setText(builder);
            holder.tvMessage.setSpanText(builder, true);
        }
        //长按下键 触发 @用户事件
        holder.tvMessage.setOnLongClickListener(v -> {
            if (mLongClickListener != null) {
                mLongClickListener.onLongClick(item.getUser());
            }
            // Returning true marks the long press as handled, so the release is not treated as a
            // plain click as well.
            return true;
        });
    }

    private void controlLinks(SpannableStringBuilder spanableInfo) {
        CharSequence mTextSequence = spanableInfo.subSequence(0, spanableInfo.length());
        String info = mTextSequence.toString();
        List<Integer> indexTag = new ArrayList<>();

        Log.w("查询特殊字符",info);
        for (int i = 0; i < info.length(); i++) {
            if (String.valueOf(mTextSequence.charAt(i)).equalsIgnoreCase("#")) {
                Log.w("查询特殊字符","#号字符"+ mTextSequence.charAt(i)+"；index:" + i);
                indexTag.add(i);
                spanableInfo.replace(i, i + 1, " ");
            }else{
                Log.w("查询特殊字符","普通字符"+ mTextSequence.charAt(i)+"；index:" + i);
            }
        }
        if (indexTag.size() % 2 == 1) {
            int lone = indexTag.get(indexTag.size() - 1);
            spanableInfo.replace(lone, lone + 1, "#");
        }
        if (indexTag.size() > 1) {
            //生成可点击的网页链接
            crateClickSpannable(indexTag, info, spanableInfo);
        }
    }

    /**
     * j advances twice per pass, so indices are read in pairs (j - 1, j). With five markers, the
     * pairs 0-1 and 2-3 are linked and index 4 is left alone. Each pair gets a blue colour, a
     * click handler and bold italic from start to end, covering the space left by the opening
     * marker and the text but not the closing space.
     */
    private void crateClickSpannable(List<Integer> indexTag, String info, SpannableStringBuilder spanableInfo) {
        for (int j = 0; j < indexTag.size() - 1; j++) {
            j++;
            if (j < indexTag.size()) {
                final int start = indexTag.get(j - 1);
                int end = indexTag.get(j);
                // The URL is cut from info between the two markers, both excluded; because the
                // markers are consecutive '#'s, it holds no '#'.
                final String url = info.substring(start + 1, end);
                ClickableSpan urlSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#238BFB"));//设置字体颜色
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // URLUtil.isValidUrl decides between opening the link and showing a toast
                        // with the text. FLAG_ACTIVITY_NEW_TASK is needed because the activity is
                        // started from the application context rather than from an Activity.
                        if (URLUtil.isValidUrl(url)) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApp.getContext().startActivity(intent);
                        } else {
                            Toast.makeText(MyApp.getContext(), url + " 网址不合法", Toast.LENGTH_LONG).show();
                        }
                    }
                };
                spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#238BFB")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanableInfo.setSpan(urlSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanableInfo.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Compares the given id with the logged-in user's id; when no user is logged in, or the user
     * has no data, every id gets the other-user colour.
     */
    private int getNickColorByUserType(long uid) {
        if (LoginService.getUser() != null && LoginService.getUser().getData() != null && uid == LoginService.getUser().getData().getId()) {
            //自己
            return ResourceUtils.getColorById(R.color.color_nick_name_self);
        } else {
            //其他人
            return ResourceUtils.getColorById(R.color.color_nick_name_other);
        }
    }

    /**
     * Looks up its three views once by id when the row view is created; every later bind of the
     * row reuses them.
     */
    static class Holder extends RecyclerView.ViewHolder {

        FrameLayout flItemLayout;
        LinearLayout layoutParent;
        GifTextView tvMessage;

        Holder(@NonNull View itemView) {
            super(itemView);
            flItemLayout = itemView.findViewById(R.id.fl_text_chat_layout);
            layoutParent = itemView.findViewById(R.id.layout_parent);
            tvMessage = itemView.findViewById(R.id.tv_message);
        }
    }

    public void setOnLongClickListener(OnLongClickListener mLongClickListener) {
        this.mLongClickListener = mLongClickListener;
    }

    public interface OnLongClickListener {
        //@事件
        void onLongClick(ChatMessageUser info);

        //打开用户详情
        void onShortClick(ChatMessageUser item, View v);
    }
}
