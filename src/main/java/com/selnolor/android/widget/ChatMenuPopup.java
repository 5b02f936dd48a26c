/*
 * Builds the long-press menu popup for one chat message and sends each menu tap to an
 * OnMenuClickListener. A constructor stores flags that describe the message. init then inflates
 * one of two layouts, depending on whether an emoji listener was given. It removes the buttons the
 * flags rule out, fills the optional emoji row and pins the arrow to the left or right. While it
 * exists, the popup is registered with the default EventBus. A button tap or a "dismissOperatePop"
 * SelectTextEvent ends in dismiss, which tells the listener and unregisters.
 */
package com.selnolor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.utils.FastClick;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.selectableText.SelectTextEvent;
import com.somi.keyborad.EmojiClickListener;
import com.somi.keyborad.EmojiEntry;
import com.somi.keyborad.EmojiManager;
import com.somi.keyborad.EmojiViewBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The flags are read in init to shape the layout, so the visible buttons are fixed at
 * construction. Only isTop is read again later, in onClick, to pick the topping callback.
 */
public class ChatMenuPopup extends PopupWindow implements View.OnClickListener {

    protected Context context;
    private int msgType;
    private boolean showRecall;
    private boolean isMyself;
    private boolean isBurnMsg;
    private boolean isVoiceMsg;
    private boolean showToppingMsgBtn;
    private boolean isTop;
    /**
     * Must be non-null. onClick calls it for every button except topping without checking, and
     * dismiss always calls onDismiss on it.
     */
    public OnMenuClickListener onMenuClickListener;
    /**
     * When this is null, init picks the layout without the emoji row. When it is set, it goes to
     * the emoji row's binder.
     */
    private EmojiClickListener emojiClickListener;

    /**
     * @param context
     * @param msgType                目标消息类型
     * @param showRecall             是否显示撤回按钮
     * @param isMyself               目标消息是否是自己发的
     * @param isBurnMsg              目标消息是否是阅后即焚消息
     * @param isVoiceMsg             目标消息是否是语音消息
     * @param showToppingMsgBtn      是否展示置顶按钮
     * @param isTop                  当前置顶按钮样式的 isTop 属性值
     * @param onMenuClickListener
     */
    public ChatMenuPopup(Context context, int msgType, boolean showRecall, boolean isMyself,
                         boolean isBurnMsg, boolean isVoiceMsg, boolean showToppingMsgBtn, boolean isTop, OnMenuClickListener onMenuClickListener) {
        // This constructor leaves emojiClickListener null, so init inflates
        // popup_chat_menu_no_emoji.
        super(context);
        this.context = context;
        this.msgType = msgType;
        this.showRecall = showRecall;
        this.isMyself = isMyself;
        this.isBurnMsg = isBurnMsg;
        this.isVoiceMsg = isVoiceMsg;
        this.showToppingMsgBtn = showToppingMsgBtn;
        this.isTop = isTop;
        this.onMenuClickListener = onMenuClickListener;
        init();
    }

    /**
     * @param context
     * @param msgType                目标消息类型
     * @param showRecall             是否显示撤回按钮
     * @param isMyself               目标消息是否是自己发的
     * @param isBurnMsg              目标消息是否是阅后即焚消息
     * @param isVoiceMsg             目标消息是否是语音消息
     * @param showToppingMsgBtn      是否展示置顶按钮
     * @param isTop                  当前置顶按钮样式的 isTop 属性值
     * @param onMenuClickListener
     * @param emojiClickListener
     */
    public ChatMenuPopup(Context context, int msgType, boolean showRecall, boolean isMyself,
                         boolean isBurnMsg, boolean isVoiceMsg, boolean showToppingMsgBtn, boolean isTop,
                         OnMenuClickListener onMenuClickListener, EmojiClickListener emojiClickListener) {
        super(context);
        this.context = context;
        this.msgType = msgType;
        this.showRecall = showRecall;
        this.isMyself = isMyself;
        this.isBurnMsg = isBurnMsg;
        this.isVoiceMsg = isVoiceMsg;
        this.showToppingMsgBtn = showToppingMsgBtn;
        this.isTop = isTop;
        // This must be assigned before init, because init chooses the layout and builds the emoji
        // row from it.
        this.emojiClickListener = emojiClickListener;
        this.onMenuClickListener = onMenuClickListener;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(emojiClickListener == null ? R.layout.popup_chat_menu_no_emoji : R.layout.popup_chat_menu, null);
        setContentView(view);
        // The transparent background leaves the layout's own drawing visible. Together with
        // setOutsideTouchable, a touch outside the window closes the popup through the overridden
        // dismiss.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // The registration lasts until dismiss. It is what lets handleSelector close this popup
        // when another component posts "dismissOperatePop".
        EventBus.getDefault().register(this);
        TextView tvRecall = view.findViewById(R.id.tv_recall);
        ImageView ivArrow = view.findViewById(R.id.iv_arrow);
        TextView tvCopy = view.findViewById(R.id.tv_copy);
        TextView tvReply = view.findViewById(R.id.tv_reply);
        TextView tvDelete = view.findViewById(R.id.tv_delete);
        TextView tvSelectMulti = view.findViewById(R.id.tv_select_multi);
        TextView tvForward = view.findViewById(R.id.tv_forward);
        TextView tvTopping = view.findViewById(R.id.tv_topping);
        // All seven buttons share this class's onClick, which switches on the view id.
        tvRecall.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvReply.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvSelectMulti.setOnClickListener(this);
        tvForward.setOnClickListener(this);
        tvTopping.setOnClickListener(this);
        // Unwanted buttons are taken out of the view tree instead of hidden. More than one rule
        // below can target the same button, for example tvForward for a burn message that is also
        // a voice message.
        if (!showRecall) {
            Utils.removeViewFormParent(tvRecall);
        }
        if (!showToppingMsgBtn) {
            Utils.removeViewFormParent(tvTopping);
        } else {
            // isTop shows the remove-topping label and icon with no horizontal padding. Otherwise
            // the topping label gets 15dp on each side. Both branches copy the top padding to the
            // bottom.
            if (isTop) {
                tvTopping.setPadding(0, tvTopping.getPaddingTop(), 0, tvTopping.getPaddingTop());
                tvTopping.setText(R.string.remove_topping);
                tvTopping.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableById(R.drawable.icon_cancel_topping_menu_chat_popup), null, null);
            } else {
                tvTopping.setPadding(ResourceUtils.dp2px(15), tvTopping.getPaddingTop(), ResourceUtils.dp2px(15), tvTopping.getPaddingTop());
                tvTopping.setText(R.string.topping);
                tvTopping.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableById(R.drawable.icon_topping_menu_chat_popup), null, null);
            }
        }
        if (isBurnMsg) {
            Utils.removeViewFormParent(tvForward);
        }
        // For a voice message, only recall (if shown), delete, multi-select and topping (if shown)
        // remain.
        if (isVoiceMsg) {
            Utils.removeViewFormParent(tvCopy);
            Utils.removeViewFormParent(tvReply);
            Utils.removeViewFormParent(tvForward);
        }
        if (msgType == 10035 || msgType == 10036) {//这些消息类型不显示回复
            Utils.removeViewFormParent(tvReply);
        }
        // The type codes are compared as literals. 10035 and 10036 lose both reply and copy, while
        // 10001 loses only copy.
        if (msgType == 10035 || msgType == 10036 || msgType == 10001) {//这些消息类型不显示复制
            Utils.removeViewFormParent(tvCopy);
        }
        // rv_emoji exists only when popup_chat_menu was inflated, which depends on the same null
        // check.
        if (emojiClickListener != null) {
            RecyclerView rvEmoji = view.findViewById(R.id.rv_emoji);
            rvEmoji.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), RecyclerView.HORIZONTAL, false));
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            // The binder holds the caller's emoji listener directly, so emoji taps never pass
            // through onClick. This class does not post an event or dismiss for them.
            EmojiViewBinder likeViewBinder = new EmojiViewBinder(8);
            likeViewBinder.setEmojiClickListener(emojiClickListener);
            adapter.register(EmojiEntry.class, likeViewBinder);
            adapter.setItems(EmojiManager.getEmojiEntries());
            rvEmoji.setAdapter(adapter);
        }
        // The cast requires iv_arrow to sit directly in a ConstraintLayout. For the user's own
        // messages the arrow is pinned 36dp from the parent's end; for others, 36dp from the
        // start. The opposite constraint is cleared so the two don't pull against each other.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivArrow.getLayoutParams();
        if (isMyself) {
            params.startToStart = ConstraintLayout.LayoutParams.UNSET;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.setMarginEnd(ResourceUtils.dp2px(36));
            params.setMarginStart(0);
        } else {
            params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.setMarginEnd(0);
            params.setMarginStart(ResourceUtils.dp2px(36));
        }
    }

    @Override
    public void onClick(View v) {

        // Each case maps one button id to one listener callback. After the switch, every tap, even
        // one with an unknown id, posts "dismissAllPop" and closes the popup.
        switch (v.getId()) {
            case R.id.tv_copy: {
                onMenuClickListener.onCopy();
            }
            break;
            case R.id.tv_forward: {
                onMenuClickListener.onForward();
            }
            break;
            case R.id.tv_recall: {
                onMenuClickListener.onRecall();
            }
            break;
            case R.id.tv_reply: {
                onMenuClickListener.onReply();
            }
            break;
            case R.id.tv_delete: {
                onMenuClickListener.onDelete();
            }
            break;
            case R.id.tv_select_multi: {
                onMenuClickListener.onMultiSelect();
            }
            break;
            case R.id.tv_topping: {
                // Only topping is rate-limited through FastClick, keyed by its id, and checks the
                // listener for null. A rejected quick tap still falls through to the dismiss
                // below.
                if (FastClick.isClickValid(R.id.tv_topping) && onMenuClickListener != null) {
                    // isTop is the value given at construction. A popup that shows the
                    // remove-topping label therefore fires onClickRemoveToppingBtn.
                    if (isTop) {
                        onMenuClickListener.onClickRemoveToppingBtn();
                    } else {
                        onMenuClickListener.onClickToppingBtn();
                    }
                }
            }
            break;
            default:
                break;
        }
        // This event lets other subscribers close their popups. This popup's own handler reacts
        // only to "dismissOperatePop", so it closes itself explicitly on the next line.
        EventBus.getDefault().post(new SelectTextEvent("dismissAllPop"));
        dismiss();
    }

    /**
     * Each callback matches one menu button. onDismiss fires on every dismiss, whether it comes
     * from a button, an outside touch or an EventBus event.
     */
    public interface OnMenuClickListener {

        /**
         * 复制消息
         */
        void onCopy();

        /**
         * 转发
         */
        void onForward();

        /**
         * 撤回消息
         */
        void onRecall();

        /**
         * 引用
         */
        void onReply();

        /**
         * 删除
         */
        void onDelete();

        /**
         * 多选
         */
        void onMultiSelect();

        /**
         * 单击置顶按钮
         */
        void onClickToppingBtn();

        /**
         * 单击取消置顶按钮
         */
        void onClickRemoveToppingBtn();

        /**
         * 关闭
         */
        void onDismiss();

    }


    @Override
    public void dismiss() {
        // The window closes first, then the listener hears onDismiss. Unregistering last ties the
        // bus subscription to the popup's lifetime.
        super.dismiss();
        onMenuClickListener.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event is delivered on the main thread because dismiss touches the window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextEvent selectTextEvent) {
        // Other SelectTextEvent types are ignored, including the "dismissAllPop" that onClick
        // posts.
        if ("dismissOperatePop".equals(selectTextEvent.getEventType())) {
            dismiss();
        }
    }
}
