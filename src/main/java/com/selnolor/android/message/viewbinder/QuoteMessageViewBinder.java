/*
 * Binds a chat message that quotes an earlier message. The reply text goes into a GIF-capable edit
 * text, and the quoted message goes into a FrameLayout whose single child is either an ImageView
 * or a GifTextView. onBindViewHolder picks one of three quote branches from the quote type and
 * content. The showTextQuote overloads and showImageQuote then reuse the existing child when its
 * type fits, or else clear the frame and build a new child. Because holders are recycled, every
 * bind goes through these helpers so the frame never keeps a child from another message. Clicks
 * and long clicks reach the inherited clickListener only when one is set.
 */
package com.selnolor.android.message.viewbinder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.google.gson.Gson;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.somi.keyborad.GifEditText;
import com.somi.keyborad.GifTextView;

public class QuoteMessageViewBinder extends EmojiReplyMessageViewBinder<QuoteMessageViewBinder.Holder> {
    private final String icon;
    /**
     * Context used to build new quote child views during binding.
     */
    private Context mContext;

    /**
     * Adds the quote frame, quote nickname label, reply text view and a vertical line to the
     * inherited holder views; the first three are looked up by id before ButterKnife.bind runs.
     */
    public static class Holder extends BaseMessageViewHolder {
        /**
         * 引用区域显示
         */
        protected FrameLayout flQuoteContent;
        /**
         * 引用用户
         */
        protected TextView tvQuoteNick;

        protected GifEditText tvMessage;
        protected View verLine;

        public Holder(View view) {
            super(view);
            flQuoteContent = (FrameLayout) view.findViewById(R.id.fl_quote_content);
            tvQuoteNick = (TextView) view.findViewById(R.id.tv_quote_nick);
            tvMessage = (GifEditText) view.findViewById(R.id.tv_message);
            verLine = view.findViewById(R.id.ver_line);
            ButterKnife.bind(this, view);
        }
    }

    public QuoteMessageViewBinder(String icon, Context context) {
        this.icon = icon;
        mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_queto_message, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, ChatMessage message) {
        // The inherited binding runs first; this method then sets only the reply text, the quote
        // area and the long-click handlers.
        super.onBindViewHolder(holder, message);
        Log.w("QuoteMessageViewBinder", message.toString());
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(message.getContent());
        holder.tvMessage.setSpanText(stringBuilder, true);

        String quoteContent = message.getQuoteContent();
        //图片
        if (message.getQuoteMsgType() == 10001 && URLUtil.isValidUrl(quoteContent)) {
            holder.tvQuoteNick.setVisibility(View.VISIBLE);
            // Here the nickname label shows the nick with a plain colon, while the last branch
            // hides this label and folds the nickname into the quote text itself.
            holder.tvQuoteNick.setText(message.getQuoteNickName() + ":");
            showImageQuote(holder, holder.flQuoteContent, message);
        }
        //文件
        else if (message.getQuoteMsgType() == 10035) {
            holder.tvQuoteNick.setVisibility(View.VISIBLE);
            holder.tvQuoteNick.setText(message.getQuoteNickName() + ":");

            // For this type the quote content is JSON that Gson maps to a FileBean; only the file
            // name is shown, after the localized file label in square brackets, with no nickname
            // in the text.
            FileBean fileBean = new Gson().fromJson(quoteContent, FileBean.class);
            String fileName = "[" + ResourceUtils.getString(R.string.file) + "]" + fileBean.getFileName();
            showTextQuote(holder.flQuoteContent, fileName);
        }
        //其他情况
        else {
            // The label is hidden because the three-argument showTextQuote puts the nickname
            // inside the quote text.
            holder.tvQuoteNick.setVisibility(View.GONE);
            showTextQuote(holder.flQuoteContent, message.getQuoteNickName(), quoteContent);
        }

        // Both long-click handlers return true to consume the press, so no ordinary click fires
        // after a long press.
        if (clickListener != null) {
            holder.tvMessage.setOnLongClickListener(v -> {
                // The highlight colour is set and all text is selected before the listener is
                // called, so the reply already looks selected while the listener reacts. The
                // position is read when the press happens, not at bind time.
                holder.tvMessage.setHighlightColor(ResourceUtils.getColorById(R.color.high_color_select_text));
                holder.tvMessage.selectAll();
                clickListener.longClickMessage(v, getPosition(holder), message);
                return true;
            });
            holder.ivIcon.setOnLongClickListener(v -> {
                clickListener.longClickImage(v, getPosition(holder), message);
                return true;
            });
        }
    }

    /**
     * 显示文本引用信息
     *
     * @param flQuoteContent 引用区域布局
     * @param nick           引用人昵称
     * @param quoteContent   引用消息内容
     */
    private void showTextQuote(FrameLayout flQuoteContent, String nick, String quoteContent) {
        // Builds "nick：content" with a full-width colon, or only the content when the nick is
        // empty; for example, nick "x" and content "hi" give "x：hi".
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(nick)) {
            stringBuilder.append(nick);
            stringBuilder.append("：");
        }
        stringBuilder.append(quoteContent);
        // A single GifTextView left from an earlier bind is reused; its text and click are replaced.
        if (flQuoteContent.getChildCount() == 1 && flQuoteContent.getChildAt(0) instanceof GifTextView) {
            ((GifTextView) flQuoteContent.getChildAt(0)).setSpanText(stringBuilder, true);
            // The listener is set again so that a click reports this bind's quoteContent rather
            // than the value captured by an earlier lambda.
            if (clickListener != null) {
                flQuoteContent.getChildAt(0).setOnClickListener(v -> clickListener.onClickQuote(quoteContent));
            }
        } else {
            // Any other set of children, such as the ImageView from an image quote, is removed so
            // that the frame ends up with exactly one child; an empty frame is left as it is.
            if (flQuoteContent.getChildCount() != 0) {
                flQuoteContent.removeAllViews();
            }
            // A new quote text view uses 12sp text, at most two lines ending in an ellipsis, no
            // focus, 10dp side padding and the colour from getQuoteTextColor.
            GifTextView textView = new GifTextView(mContext, 12);
            textView.setTextColor(getQuoteTextColor());
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setTextSize(12);
            textView.setMaxLines(2);
            textView.setFocusable(false);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setPadding(ResourceUtils.dp2px(10), 0, ResourceUtils.dp2px(10), 0);
            if (clickListener != null) {
                textView.setOnClickListener(v -> {
                    clickListener.onClickQuote(quoteContent);
                });
            }
            flQuoteContent.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            textView.setSpanText(stringBuilder, true);
        }
    }

    /**
     * 显示文本引用信息
     *
     * @param flQuoteContent 引用区域布局
     * @param quoteContent   引用消息内容
     */
    private void showTextQuote(FrameLayout flQuoteContent, String quoteContent) {
        // This overload follows the same reuse rule as the three-argument one, but the text is
        // exactly quoteContent with no nickname prefix.
        if (flQuoteContent.getChildCount() == 1 && flQuoteContent.getChildAt(0) instanceof GifTextView) {
            ((GifTextView) flQuoteContent.getChildAt(0)).setSpanText(new SpannableStringBuilder(quoteContent),true);
            if (clickListener != null) {
                flQuoteContent.getChildAt(0).setOnClickListener(v -> clickListener.onClickQuote(quoteContent));
            }
        } else {
            if (flQuoteContent.getChildCount() != 0) {
                flQuoteContent.removeAllViews();
            }
            GifTextView textView = new GifTextView(mContext, 12);
            textView.setTextColor(getQuoteTextColor());
            textView.setBackgroundColor(Color.TRANSPARENT);
            textView.setTextSize(12);
            textView.setMaxLines(2);
            textView.setFocusable(false);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setPadding(ResourceUtils.dp2px(10), 0, ResourceUtils.dp2px(10), 0);
            if (clickListener != null) {
                textView.setOnClickListener(v -> {
                    clickListener.onClickQuote(quoteContent);
                });
            }
            flQuoteContent.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            textView.setSpanText(new SpannableStringBuilder(quoteContent),true);
        }
    }

    /**
     * Protected so a subclass can change the quote colour. It is read only when a new GifTextView
     * is built, so a reused view keeps the colour it was created with.
     */
    protected int getQuoteTextColor() {
        return ResourceUtils.getColorById(R.color.colorPrimaryText_2);
    }

    /**
     * 显示图片引用信息
     *
     * @param flQuoteContent 引用区域布局
     * @param message        消息
     */
    private void showImageQuote(final Holder holder, FrameLayout flQuoteContent, final ChatMessage message) {
        // A sole ImageView from an earlier bind is reused; its click is replaced and the new URL loaded.
        if (flQuoteContent.getChildCount() == 1 && flQuoteContent.getChildAt(0) instanceof ImageView) {
            ImageView imageView = (ImageView) flQuoteContent.getChildAt(0);
            if (clickListener != null) {
                // A click passes the quote content, which is the image URL, and the position read
                // when the click happens.
                imageView.setOnClickListener(v -> clickListener.clickImage(getPosition(holder), message.getQuoteContent()));
            }
            // The reused view loads the new URL with the same placeholder and 4dp corner radius as
            // a new one, so both paths look the same.
            ImageUtils.loadImageWithCorner(imageView, message.getQuoteContent(), R.drawable.shape_place_holder_chat_image, ResourceUtils.dp2px(4));
        } else {
            if (flQuoteContent.getChildCount() != 0) {
                flQuoteContent.removeAllViews();
            }
            //添加图片
            ImageView imageView = new ImageView(mContext);
            if (clickListener != null) {
                imageView.setOnClickListener(v -> {
                    clickListener.clickImage(getPosition(holder), message.getQuoteContent());
                });
            }
            // The thumbnail is a fixed 30dp square with a 6dp right margin.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ResourceUtils.dp2px(30), ResourceUtils.dp2px(30));
            layoutParams.setMargins(0, 0, ResourceUtils.dp2px(6), 0);
            flQuoteContent.addView(imageView, layoutParams);
            ImageUtils.loadImageWithCorner(imageView, message.getQuoteContent(), R.drawable.shape_place_holder_chat_image, ResourceUtils.dp2px(4));
        }
    }

    @Override
    public boolean normalState() {
        // Reports false to the inherited binder for every message of this type.
        return false;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public int getDestroyStringId() {
        // Gives the inherited binder the string resource for the burn-after-reading state text.
        return R.string.burn_after_reading_message_state;
    }
}
