/*
 * Binds group text messages and makes plain text selectable. onBindViewHolder builds a spannable
 * (a notice prefix for type 10023, or highlighted mentions), linkifies URLs, sets the sender name
 * and role badge, and wires click listeners. For plain-text content the Holder builds a
 * SelectTextHelper with a copy, forward, reply, delete and multi-select popup. Each popup action
 * is posted as a SelectTextGroupMessageEvent. The Holder also subscribes on EventBus to
 * SelectTextEvent dismiss requests. It registers when selection is set up or when it is
 * reattached, and unregisters on detach, on recycling, and when it is bound to non-plain content.
 */
package com.selnolor.android.message.viewbinder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.utils.CommonUtils;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.selectableText.SelectTextEvent;
import com.selnolor.android.widget.selectableText.SelectTextGroupMessageEvent;
import com.selnolor.android.widget.selectableText.SelectTextHelper;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.DateUtils;
import com.somi.keyborad.GifEditText;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群消息展示
 */
public class GroupTextMessageViewBinder extends EmojiReplyMessageViewBinder<GroupTextMessageViewBinder.Holder> {

    /**
     * When true, mention highlighting, the own-nickname background and the avatar long click are
     * all skipped; it stays false in this class.
     */
    protected boolean isSelf = false;

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_other_text_message_group, parent, false);
        return new GroupTextMessageViewBinder.Holder(root);
    }

    @Override
    public void onBindViewHolder(final GroupTextMessageViewBinder.Holder holder, final ChatMessage message) {
        super.onBindViewHolder(holder, message);
        // Offsets found in the content are the same offsets in sps, which highLightAt depends on.
        SpannableStringBuilder sps = new SpannableStringBuilder(message.getContent());
        if (message.getMsgType() == 10023) {
            // For a group notice, every occurrence of the sender name followed by a full-width
            // colon is removed, and mentions are left unhighlighted.
            sps = new SpannableStringBuilder(ResourceUtils.getString(R.string.args_group_notice)).append("\n").append(message.getContent().replace(message.getFromName() + "：", ""));
        } else if (!isSelf && !TextUtils.isEmpty(message.getAtNames())) {
            String[] atUserNames = message.getAtNames().split(",");
            String sub = message.getContent();
            if (atUserNames.length > 0) {
                for (String userName : atUserNames) {
                    // Where the not-yet-searched rest of the content starts in the content; it is
                    // 0 on the first pass.
                    int indexof = message.getContent().indexOf(sub);
                    sub = highLightAt(indexof, userName, sub, sps);
                    // A null result stops the loop, so names listed after a missing one are not
                    // highlighted.
                    if (sub == null) break;
                }
            }
        }

        holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        Pattern pattern = Pattern.compile("http[s]?://\\S+?(?=\\s|$)");
        Linkify.addLinks(sps, pattern, "");
        // concat keeps the spans and ends the text with an invisible zero-width space after any
        // final link.
        CharSequence sequence = TextUtils.concat(sps, "\u200b");
        holder.tvMessage.setSpanText(sequence, true);
        // Captured once at bind time and used by the lambdas below, except the layout long click,
        // which reads the position afresh.
        final int position = getPosition(holder);

        holder.tvName.setText(message.getDisplayName());
        setGroupRole(message.getRoleType(), holder);
        if (clickListener != null) {
            holder.tvName.setOnClickListener(view -> clickListener.clickIcon(position, message));

            if (!isSelf) {
                holder.ivIcon.setOnLongClickListener(view -> {
                    clickListener.longClickImage(view, position, message);
                    return true;
                });
            }
            String text = message.getContent();
            // Plain text uses the selection helper's popup instead of a long-click listener on the
            // layout. Clearing that listener removes one a recycled holder may still carry from a
            // non-plain message.
            if (CommonUtils.isPlainTextMessage(text)) {
                holder.showSelectText(holder.tvMessage, message, position);
                holder.layoutMessage.setOnLongClickListener(null);
                // Set after showSelectText, which is fine because the helper calls showPopup only
                // later, on a select-all gesture.
                holder.setShowPopupListerner(new Holder.ShowPopupListerner() {
                    @Override
                    public void showPopup() {
                        clickListener.longClickMessage(holder.tvMessage, position, message);
                    }
                });
            } else {
                // Non-plain content does not use text selection, so the holder stops receiving
                // dismiss events left over from an earlier plain-text binding.
                if (EventBus.getDefault().isRegistered(holder)) {
                    EventBus.getDefault().unregister(holder);
                }
                holder.tvMessage.setOnLongClickListener(view -> {
                    clickListener.longClickMessage(holder.tvMessage, position, message);
                    return true;
                });

                // 长按消息布局
                holder.layoutMessage.setOnLongClickListener(view -> {
                    clickListener.longClickMessage(view, getPosition(holder), message);
                    return true;
                });
            }
        }
    }

    /**
     * Role 1 shows the owner badge, 2 the manager badge, and any other value hides the view, so a
     * recycled holder never keeps a stale badge.
     */
    private void setGroupRole(int groupRole, Holder viewHolder) {
        if (groupRole == 1) {
            ImageUtils.load(R.drawable.icon_group_owner, viewHolder.ivGroupRole);
            viewHolder.ivGroupRole.setVisibility(View.VISIBLE);
        } else if (groupRole == 2) {
            ImageUtils.load(R.drawable.icon_group_manager, viewHolder.ivGroupRole);
            viewHolder.ivGroupRole.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivGroupRole.setVisibility(View.GONE);
        }
    }

    /*
     * @_功能：高亮被@到用户名
     * @_参数 start:sub在消息内容中的起始位置
     * @_参数 atName:@的昵称
     * @_参数 sub:待查找的字符串
     * @_参数 sps: 要操作的字符串
     * @_用法 传入下标和昵称，返回该@昵称之后的字符串，未找到时返回null
     */
    private String highLightAt(int start, String atName, String sub, SpannableStringBuilder sps) {
        // Example: content "hi @Tom and @Ann !", names "Tom,Ann". The first call highlights [3,7)
        // and returns " and @Ann !". The second gets start 7, finds "@Ann" at 5 and highlights
        // [12,16). A mention ending on the last character is highlighted too and returns "".
        if (TextUtils.isEmpty(sub)) return null;
        if (!sub.contains("@") || !sub.contains("@" + atName))
            return null;
        int atstart = sub.indexOf("@" + atName);
        if (atstart == -1) return sub;
        // Shifts the match offset from sub into sps coordinates.
        start += atstart;
        int atendstart = start + ("@" + atName).length();
        if (start < 0 || atendstart > sps.toString().length()) return null;
        // A mention of the logged-in user's nickname, compared ignoring case, gets a dark
        // background with white text; other mentions only get colored text.
        if (!isSelf && atName.equalsIgnoreCase(LoginService.getUser().getData().getNickName())) {
            sps.setSpan(new BackgroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), start,
                    atendstart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sps.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.white)),
                    start, atendstart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sps.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),
                    start, atendstart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The text after this mention becomes sub for the next name.
        return sps.toString().substring(atendstart);
    }

    @Override
    public void onViewRecycled(Holder holder) {
        super.onViewRecycled(holder);
        // Unregisters whenever the holder is still registered.
        if (EventBus.getDefault().isRegistered(holder)) {
            EventBus.getDefault().unregister(holder);
        }
    }

    @Override
    public int getDestroyStringId() {
        return 0;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public boolean normalState() {
        return false;
    }

    /**
     * Keeps the selection state for one row: selectContent holds the text to copy or forward, and
     * selectTextHelper and mBuilder are rebuilt on each showSelectText call.
     */
    public static class Holder extends BaseMessageViewHolder {
        @BindView(R.id.tv_message)
        GifEditText tvMessage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_group_role)
        ImageView ivGroupRole;
        @BindView(R.id.layout_message)
        LinearLayout layoutMessage;

        /**
         * Starts empty and becomes the full content in showSelectText, then the selected part
         * whenever the user selects text.
         */
        private String selectContent = "";
        private SelectTextHelper selectTextHelper;
        private SelectTextHelper.Builder mBuilder;
        protected ShowPopupListerner mListerner;

        public Holder(View itemView) {
            super(itemView);
            // Registration follows the view's window attachment. It resubscribes on reattach only
            // if selection was set up and the text is still plain, and always unsubscribes on
            // detach.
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

        public void showSelectText(final TextView textView, final ChatMessage message, int position) {
            // Guarded because registering an already registered subscriber makes EventBus throw.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            long MinuteDiff = 0;
            if (message.getSendTime() != 0) {
                /*计算消息发送至今的分钟数
                 *
                 */
                long msgTime = message.getSendTime();
                MinuteDiff = (System.currentTimeMillis() - msgTime) / (1000 * 60);
            } else if (!TextUtils.isEmpty(message.getTime())) {
                //没有发送时间戳时按time计算
                MinuteDiff = DateUtils.dateDiff(message.getTime(), DateUtils.getStringDate());
            } else {
                //没有时间信息时默认为5分钟
                MinuteDiff = 5;
            }
            if (MinuteDiff < 5) {
                message.getFromId();
                MyApp.getContext().getMyId();
            }

            selectContent = message.getContent();
            mBuilder = new SelectTextHelper.Builder(textView);
            // Selection requires at least 2 characters, and the popup appears after a 100 ms delay
            // with 4 items per row.
            mBuilder.setCursorHandleColor(ResourceUtils.getColorById(R.color.cursor_handle_color))
                    .setCursorHandleSizeInDp(22)
                    .setSelectedColor(ResourceUtils.getColorById(R.color.selected_blue))
                    .setSelectAll(true)
                    .setScrollShow(true)
                    .setSelectedAllNoPop(true)
                    .setMagnifierShow(true)
                    .setSelectTextLength(2)
                    .setPopDelay(100)
                    .setPopAnimationStyle(R.style.Base_Animation_AppCompat_Dialog)
                    .setPopSpanCount(4)
                    .setPopStyle(R.drawable.bg_item_chat_menu_bottom, R.drawable.icon_nav_triangle_black);
            mBuilder.addItem(R.drawable.icon_dialogue_clone, "复制", () -> {
                ClipboardManager cm = (ClipboardManager) MyApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies selectContent, which is the current selection, or the whole message if
                // nothing narrower was selected.
                ClipData mClipData = ClipData.newPlainText(selectContent, selectContent);
                cm.setPrimaryClip(mClipData);
                EventBus.getDefault().post(new SelectTextGroupMessageEvent("copyMessage", message));
                //弹窗消失
                selectTextHelper.reset();
            }).addItem(R.drawable.icon_dialogue_forwarding, ResourceUtils.getString(R.string.forward), () -> {
                // Forwards a new message carrying only the selected text plus the original type
                // and sender, so the original message is not changed.
                ChatMessage mMessage = new ChatMessage();
                mMessage.setContent(selectContent);
                mMessage.setMsgType(message.getMsgType());
                mMessage.setFromName(message.getFromName());
                mMessage.setFromId(message.getFromId());
                EventBus.getDefault().post(new SelectTextGroupMessageEvent("forwardMessage", mMessage));
                selectTextHelper.reset();
            }).addItem(R.drawable.ic_reply_menu_chat_popup, ResourceUtils.getString(R.string.reply), () -> {
                EventBus.getDefault().post(new SelectTextGroupMessageEvent("replyMessage", message));
                selectTextHelper.reset();
            }).addItem(R.drawable.icon_dialogue_delete, ResourceUtils.getString(R.string.delete), () -> {
                EventBus.getDefault().post(new SelectTextGroupMessageEvent("deleteMessage", message));
                selectTextHelper.reset();
            });
            mBuilder.addItem(R.drawable.icon_dialogue_multiple, ResourceUtils.getString(R.string.select_multi), () -> {
                EventBus.getDefault().post(new SelectTextGroupMessageEvent("showMulti", message));
                selectTextHelper.reset();
            });

            // build() must follow every addItem call so the popup includes all five items.
            selectTextHelper = mBuilder.build();
            selectTextHelper.setSelectListener(new SelectTextHelper.OnSelectListener() {
                @Override
                public void onTextSelected(CharSequence content) {
                    selectContent = content.toString();
                }

                @Override
                public void onClick(View v, CharSequence content) {
                }

                @Override
                public void onLongClick(View v) {
                }

                // ACTION_VIEW opens the URL; exceptions such as having no app that can handle it
                // are caught and printed rather than crashing.
                @Override
                public void onClickUrl(String url) {
                    try {
                        Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        tvMessage.getContext().startActivity(mIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSelectAllShowCustomPop() {
                    mListerner.showPopup();
                }

                @Override
                public void onReset() {
                    EventBus.getDefault().post(new SelectTextEvent("dismissOperatePop"));
                }

                @Override
                public void onDismiss() {
                }

                @Override
                public void onDismissCustomPop() {
                    EventBus.getDefault().post(new SelectTextEvent("dismissOperatePop"));
                }

                @Override
                public void onScrolling() {
                    // Cancels a pending delayed reset, so scrolling during the 100 ms window keeps
                    // the selection.
                    tvMessage.removeCallbacks(mRunnable);
                }
            });
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void handleSelector(SelectTextEvent event) {
            // Ignores events until showSelectText has created the helper.
            if (selectTextHelper == null) return;
            if (event == null || TextUtils.isEmpty(event.getEventType())) return;
            String type = event.getEventType();
            // "dismissAllPop" resets at once, while "dismissAllPopDelayed" resets after 100 ms
            // unless scrolling cancels it; any other type is ignored.
            if (type.equals("dismissAllPop")) {
                selectTextHelper.reset();
            } else if (type.equals("dismissAllPopDelayed")) {
                tvMessage.postDelayed(mRunnable, 100);
            }
        }

        /**
         * Shared by the delayed dismiss and by onScrolling, which removes this same instance from
         * the message view's queue.
         */
        private Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                if (selectTextHelper != null) {
                    selectTextHelper.reset();
                }
            }
        };

        public void setShowPopupListerner(ShowPopupListerner listerner) {
            this.mListerner = listerner;
        }

        /**
         * Lets the binder supply the message long-click action that replaces the helper's own
         * popup after select-all.
         */
        interface ShowPopupListerner {
            void showPopup();
        }
    }
}
