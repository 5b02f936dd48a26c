/*
 * Turns a Msg into one chat room row. onBindViewHolder picks the frame background and visibility,
 * fills layoutParent through BallFanUtil, then builds one spannable line of name, colon and
 * content. That line gets a first-line indent, colour spans for the name prefix and body, an
 * optional trailing icon and a click span on the name, whose taps go to the OnViewClickListener
 * given at construction.
 */
package com.selnolor.android.score.basketball.chat.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.guessing.util.BallFanUtil;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.basketball.chat.entity.Msg;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.somi.keyborad.GifTextView;

public class ChatRoomItemViewBinder extends ItemViewBinder<Msg, ChatRoomItemViewBinder.UIViewHolder> {
    //点击昵称
    private OnViewClickListener onViewClickListener;

    public ChatRoomItemViewBinder(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_chat_room_msg, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull Msg msg) {
        // A row needs both a name and content; otherwise the frame is hidden and no text or spans
        // are built.
        if (TextUtils.isEmpty(msg.getName()) || TextUtils.isEmpty(msg.getContent())) {
            holder.flItemLayout.setVisibility(View.GONE);
            return;
        }
        // User types 2 and 3 take the c_ecf6ff background before any type check. Other rows are
        // styled by type, and a null type hides the frame, but the text is still built below.
        if (msg.getUserType() == 2 || msg.getUserType() == 3) {
            holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_ecf6ff));
            holder.flItemLayout.setVisibility(View.VISIBLE);
        } else if (StringUtils.isNotNull(msg.getType())) {
            switch (msg.getType()) {
                case "M03":
                case "H01":
                case "M02":
                    holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_fef8f4));
                    break;
                default:
                    // For any other type code the background depends on identity level: above 0
                    // gives c_fef8f4, and zero or less gives c_FEFFFE.
                    if (msg.getIdentityLevel() > 0) {
                        holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_fef8f4));
                    } else {
                        holder.flItemLayout.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FEFFFE));
                    }
                    break;
            }
            holder.flItemLayout.setVisibility(View.VISIBLE);
        } else {
            holder.flItemLayout.setVisibility(View.GONE);
        }
        BallFanUtil.addView(holder.layoutParent, msg.getUserType(), msg.getIdentityLogo(), msg.getLevelIcon());

        SpannableStringBuilder msgBuilder = new SpannableStringBuilder(msg.getName());
        int paddingLength = 0;
        // The indent sums the inputs handed to BallFanUtil: 34 dp for types 2 and 3, then 32 dp
        // for a type 2 level icon, or 26 dp for an identity logo and 55 dp for a level icon on
        // other types, plus 5 dp. Type 3 with both logos gives 34+26+55+5 = 120 dp, and nothing
        // set gives 0.
        if (msg.getUserType() == 2 || msg.getUserType() == 3 || StringUtils.isNotNull(msg.getIdentityLogo()) || StringUtils.isNotNull(msg.getLevelIcon())) {
            if (msg.getUserType() == 2 || msg.getUserType() == 3) {
                paddingLength += ResourceUtils.dp2px(34.0f);
            }
            if (msg.getUserType() == 2) {
                if (StringUtils.isNotNull(msg.getLevelIcon())) {
                    paddingLength += ResourceUtils.dp2px(32.0f);
                }
            } else {
                if (StringUtils.isNotNull(msg.getIdentityLogo())) {
                    paddingLength += ResourceUtils.dp2px(26.0f);
                }
                if (StringUtils.isNotNull(msg.getLevelIcon())) {
                    paddingLength += ResourceUtils.dp2px(55.0f);
                }
            }

            paddingLength += ResourceUtils.dp2px(5.0f);
        }
        msgBuilder.setSpan(new LeadingMarginSpan.Standard(paddingLength, 0), 0, msgBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        msgBuilder.append(":").append(" ").append(msg.getContent());
        // Name length plus 2 covers the name, colon and space; for name "Tom" and content "hi" the
        // text is "Tom: hi" and this span covers indexes 0 to 5.
        msgBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_nick_name_other)), 0, msg.getName().length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // S05 rows colour the first atName-length-plus-one characters of the content by whether
        // getAtId is the logged-in user, and the rest #333333; getAtName must be non-null. With
        // "Tom" and atName "Ann" the first span runs 5 to 9.
        if ("S05".equals(msg.getType())) {
            msgBuilder.setSpan(new ForegroundColorSpan(getNickColorByUserType(msg.getAtId())), msg.getName().length() + 2,
                    msg.getName().length() + 2 + (msg.getAtName().length() + 1), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            msgBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), msg.getName().length() + 2 + (msg.getAtName().length() + 1),
                    msgBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // The body span starts at length minus content length, where the content was appended;
            // getColor must be a string Color.parseColor accepts or it throws.
            if (StringUtils.isNotNull(msg.getColor())) {
                msgBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(msg.getColor())),
                        msgBuilder.length() - msg.getContent().length(), msgBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                msgBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), msgBuilder.length() - msg.getContent().length(), msgBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        // Two spaces are appended and the ImageSpan covers only the last, so the first stays as a
        // gap and the second is drawn as the icon.
        if ("M03".equals(msg.getType())) {
            msgBuilder.append("  ");
            msgBuilder.setSpan(new ImageSpan(MyApp.getContext(), Utils.getBubbleColorfulIconId(msg.getBubbleLevel()), ImageSpan.ALIGN_BASELINE), msgBuilder.length() - 1, msgBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if ("H01".equals(msg.getType())) {
            msgBuilder.append("  ");
            msgBuilder.setSpan(new ImageSpan(MyApp.getContext(), R.drawable.icon_all_horn_text, ImageSpan.ALIGN_BASELINE), msgBuilder.length() - 1, msgBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tvMessage.setText(msgBuilder);

        // The click span is added after setText, and the builder now holding it goes to
        // setSpanText; it covers only the name, not the colon.
        msgBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The position is looked up when the name is tapped, not at bind time.
                onViewClickListener.onNameClick(widget, getPosition(holder), msg.getName());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, msg.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvMessage.setSpanText(msgBuilder, true);
        // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
        holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns the self nickname colour only when login data exists and its id equals userId;
     * otherwise, including no login, the other-user colour.
     */
    private int getNickColorByUserType(long userId) {
        if (LoginService.getUser() != null && LoginService.getUser().getData() != null &&
                userId == LoginService.getUser().getData().getId()) {
            return ResourceUtils.getColorById(R.color.color_nick_name_self);
        } else {
            return ResourceUtils.getColorById(R.color.color_nick_name_other);
        }
    }

    public interface OnViewClickListener {
        void onNameClick(View view, int position, String name);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message)
        GifTextView tvMessage;
        @BindView(R.id.fl_text_chat_layout)
        FrameLayout flItemLayout;
        @BindView(R.id.layout_parent)
        LinearLayout layoutParent;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
