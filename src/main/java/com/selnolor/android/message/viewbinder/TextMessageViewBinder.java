/*
 * Shows text messages in a GifEditText, turning http and https URLs into links. When a click
 * listener is set, plain-text content gets a selectable-text popup with copy, forward, reply,
 * delete and multi-select items; other content gets an ordinary long-click. Each popup action
 * posts a SelectTextMessageEvent on the default EventBus, and the Holder itself subscribes to
 * SelectTextEvent to dismiss its selection. Because of that subscription, the Holder's EventBus
 * registration is tied to bind, recycle, attach and detach. selectContent holds the text the copy
 * and forward actions use, starting as the whole message and narrowed by each selection.
 */
package com.selnolor.android.message.viewbinder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.selectableText.SelectTextEvent;
import com.selnolor.android.widget.selectableText.SelectTextHelper;
import com.selnolor.android.widget.selectableText.SelectTextMessageEvent;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.DateUtils;
import com.somi.keyborad.GifEditText;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds into item_other_text_message rows.
 */
public class TextMessageViewBinder extends BaseMessageViewBinder<TextMessageViewBinder.Holder> {
    private String icon;

    public TextMessageViewBinder(String icon) {
        this.icon = icon;
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_other_text_message, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, ChatMessage message) {
        super.onBindViewHolder(holder, message);
        Log.w("TextMessageViewBinder",message.toString());
        holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder content = new SpannableStringBuilder(message.getContent());
        Linkify.addLinks(content, Pattern.compile("http[s]?://\\S+?(?=\\s|$)"), "");
        // Appends a zero-width space after the content; it adds no visible character.
        CharSequence text = TextUtils.concat(content, "\u200B");
        holder.tvMessage.setSpanText(text,true);
        // Position is captured at bind time for showSelectText, and the callbacks below read the current position.
        int position = getPosition(holder);
        if (clickListener != null) {
            if (CommonUtils.isPlainTextMessage(message.getContent())) {
                // This call registers the holder on EventBus. Recycling, detaching or a non-plain
                // rebind unregisters it.
                holder.showSelectText(holder.tvMessage, message, position);
                // The popup reads getPosition(holder) when it fires, so it reports the row's
                // current position.
                holder.setShowPopupListerner(new Holder.ShowPopupListerner() {
                    @Override
                    public void showPopup() {
                        clickListener.longClickMessage(holder.tvMessage, getPosition(holder), message);
                    }
                });
            } else {
                if (EventBus.getDefault().isRegistered(holder)) {
                    EventBus.getDefault().unregister(holder);
                }
                // Returning true consumes the long press so no further handling follows it.
                holder.tvMessage.setOnLongClickListener(v -> {
                    clickListener.longClickMessage(holder.tvMessage, getPosition(holder), message);
                    return true;
                });
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        super.onViewRecycled(holder);
        // Unregisters whenever the holder is still registered.
        if (EventBus.getDefault().isRegistered(holder)) {
            EventBus.getDefault().unregister(holder);
        }
    }

    /**
     * Besides the bound view, the holder keeps the selection helper it builds, the selected text
     * and the popup listener.
     */
    public static class Holder extends BaseMessageViewHolder {
        @BindView(R.id.tv_message)
        GifEditText tvMessage;
        private SelectTextHelper selectTextHelper;
        private String selectContent = "";
        private SelectTextHelper.Builder mBuilder;
        protected ShowPopupListerner mListerner;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // While the row is off-window the holder is unsubscribed. On reattach it resubscribes
            // only if a helper was built and the current text is plain.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (selectTextHelper != null && CommonUtils.isPlainTextMessage(tvMessage.getText().toString())
                            && !EventBus.getDefault().isRegistered(Holder.this)) {
                        EventBus.getDefault().register(Holder.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (EventBus.getDefault().isRegistered(Holder.this)) {
                        EventBus.getDefault().unregister(Holder.this);
                    }
                }
            });
        }

        /**
         * Builds a new SelectTextHelper on every call, replacing the previous one, and registers
         * the holder first if needed.
         */
        public void showSelectText(TextView textView, ChatMessage message, int position) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            long diff = 5L;
            if (message.getSendTime()!=0){
                diff = (System.currentTimeMillis()-message.getSendTime()) / (60 * 1000);
            } else if (!TextUtils.isEmpty(message.getTime())) {
                diff = DateUtils.dateDiff(message.getTime(), DateUtils.getStringDate());
            }
            if (diff < 5L && (message.getFromId() == MyApp.getContext().getMyId())) {
            }
            // Resets the copy and forward text to the full message so that a fresh bind never
            // carries an older selection.
            selectContent = message.getContent();
            mBuilder = new SelectTextHelper.Builder(textView);
            mBuilder.setCursorHandleColor(ResourceUtils.getColorById(R.color.cursor_handle_color))
                    .setCursorHandleSizeInDp(22)                            //光标大小
                    .setSelectedColor(ResourceUtils.getColorById(R.color.selected_blue))    //选中文本的颜色
                    .setSelectAll(true)
                    .setScrollShow(true)
                    .setSelectedAllNoPop(true)
                    .setMagnifierShow(true)
                    .setSelectTextLength(2)
                    .setPopDelay(100)
                    .setPopAnimationStyle(R.style.Base_Animation_AppCompat_Dialog)
                    .setPopSpanCount(4)
                    .setPopStyle(R.drawable.bg_item_chat_menu_bottom, R.drawable.icon_nav_triangle_black);
            // Copies selectContent (also used as the clip label), posts "copyMessage" with the
            // original message, then resets the helper to close the selection.
            mBuilder.addItem(R.drawable.icon_dialogue_clone , "复制" , () -> {
                ClipboardManager cm = (ClipboardManager) MyApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(selectContent, selectContent);
                cm.setPrimaryClip(mClipData);
                EventBus.getDefault().post(new SelectTextMessageEvent("copyMessage", message));
                selectTextHelper.reset();
            })
                    .addItem(R.drawable.icon_dialogue_forwarding, ResourceUtils.getString(R.string.forward), () -> {
                // Forwarding builds a new message holding only the selected text plus type, sender
                // name and sender id. A partial selection therefore forwards just that part.
                ChatMessage toDraftMessage = new ChatMessage();
                toDraftMessage.setContent(selectContent);
                toDraftMessage.setMsgType(message.getMsgType());
                toDraftMessage.setFromName(message.getFromName());
                toDraftMessage.setFromId(message.getFromId());
                EventBus.getDefault().post(new SelectTextMessageEvent("forwardMessage", toDraftMessage));
                selectTextHelper.reset();
            })
                    .addItem(R.drawable.ic_reply_menu_chat_popup, ResourceUtils.getString(R.string.reply), () -> {
                        EventBus.getDefault().post(new SelectTextMessageEvent("replyMessage", message));
                        selectTextHelper.reset();
                    })
                    .addItem(R.drawable.icon_dialogue_delete, ResourceUtils.getString(R.string.delete), () -> {
                EventBus.getDefault().post(new SelectTextMessageEvent("deleteMessage", message));
                        selectTextHelper.reset();
            });
            mBuilder.addItem(R.drawable.icon_dialogue_multiple, ResourceUtils.getString(R.string.select_multi), () -> {
                EventBus.getDefault().post(new SelectTextMessageEvent("showMulti", message));
                selectTextHelper.reset();
             });
            // Must follow every addItem call. The item lambdas read the selectTextHelper field,
            // which holds the helper built here by the time an item is tapped.
            selectTextHelper = mBuilder.build();
            selectTextHelper.setSelectListener(new SelectTextHelper.OnSelectListener() {
                @Override
                public void onTextSelected(CharSequence content) {
                    // Keeps the latest selection for the copy and forward actions.
                    selectContent = content.toString();
                }

                @Override
                public void onClick(View v, CharSequence content) {
                }

                @Override
                public void onLongClick(View v) {

                }

                @Override
                public void onDismiss() {
                }

                // Opens the URL with ACTION_VIEW; any exception, such as no app to handle it, is
                // printed and swallowed.
                @Override
                public void onClickUrl(String url) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        tvMessage.getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSelectAllShowCustomPop() {
                    // Relies on the listener that the binder sets right after showSelectText, in
                    // the plain-text branch.
                    mListerner.showPopup();

                }

                @Override
                public void onReset() {
                    // Posts "dismissOperatePop", which handleSelector ignores; onDismissCustomPop
                    // posts the same event.
                    EventBus.getDefault().post(new SelectTextEvent("dismissOperatePop"));
                }

                @Override
                public void onDismissCustomPop() {
                    EventBus.getDefault().post(new SelectTextEvent("dismissOperatePop"));
                }

                @Override
                public void onScrolling() {
                    // Cancels a reset still pending from "dismissAllPopDelayed", so scrolling
                    // keeps the selection.
                    tvMessage.removeCallbacks(mRunnable);
                }
            });
        }


        /**
         * Delivered on the main thread. Events are ignored until a helper exists. "dismissAllPop"
         * resets at once, "dismissAllPopDelayed" resets after 100 ms, and other types change
         * nothing.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleSelector(SelectTextEvent e) {
            if (null == selectTextHelper) {
                return;
            }
            if (null == e || TextUtils.isEmpty(e.getEventType())) {
                return;
            }
            String type = e.getEventType();
            if (type.equals("dismissAllPop")) {
                selectTextHelper.reset();
            }else if (type.equals("dismissAllPopDelayed")){
                tvMessage.postDelayed(mRunnable, 100);
            }
        }

        /**
         * One shared instance, so onScrolling can cancel the exact callback posted by
         * handleSelector.
         */
        private Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                if (selectTextHelper != null)
                    selectTextHelper.reset();
            }
        };


        interface ShowPopupListerner {
            void showPopup();
        }

        public void setShowPopupListerner(ShowPopupListerner listerner) {
            mListerner = listerner;
        }
    }

    @Override
    public String getIcon() {
        // Returns null whatever icon was passed to the constructor.
        return null;
    }

    @Override
    public int getDestroyStringId() {
        // Supplies burn_after_reading_message_state as this binder's destroy string.
        return R.string.burn_after_reading_message_state;
    }

    @Override
    public boolean normalState() {
        return true;
    }
}
