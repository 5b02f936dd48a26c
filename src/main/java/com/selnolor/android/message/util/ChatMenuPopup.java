/*
 * Long-press menu for a chat message, shown as a transparent, outside-touch-dismissable popup. The
 * constructor flags decide which actions are removed (recall, copy, reply, forward, topping) and
 * which side the pointer arrow sits on. When an emoji listener is supplied, a horizontal emoji row
 * is also shown. Taps go to OnMenuClickListener, then the popup broadcasts a SelectTextEvent and
 * dismisses itself. The popup registers with EventBus in init and unregisters in dismiss, so it
 * can also be closed from outside by a dismissOperatePop event.
 */
package com.selnolor.android.message.util;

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
import com.selnolor.android.utils.FastClick;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.selectableText.SelectTextEvent;
import com.selnolor.android.activity.main.MyApp;
import com.somi.keyborad.EmojiClickListener;
import com.somi.keyborad.EmojiEntry;
import com.somi.keyborad.EmojiManager;
import com.somi.keyborad.EmojiViewBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatMenuPopup extends PopupWindow implements View.OnClickListener {
    protected Context context;
    private int msgType;
    private boolean showRecall;
    private boolean isMyself;
    private boolean isBurnMsg;//阅后即焚消息
    private boolean isVoiceMsg;//语音消息
    private boolean showToppingMsgBtn;
    private boolean isTop;//是否是置顶
    /**
     * Stays null when the first constructor is used, which selects the layout without the emoji
     * row.
     */
    private EmojiClickListener emojiClickListener;
    /**
     * Read directly by onClick and dismiss, so it is expected to be non-null.
     */
    public OnMenuClickListener onMenuClickListener;

    public ChatMenuPopup(Context context, int type, boolean showRecall, boolean isMyself,
                         boolean isBurnMsg, boolean isVoiceMsg, boolean showToppingMsgBtn, boolean isTop, OnMenuClickListener onMenuClickListener) {
        super(context);
        this.context = context;
        this.msgType = type;
        this.showRecall = showRecall;
        this.isMyself = isMyself;
        this.isBurnMsg = isBurnMsg;
        this.isVoiceMsg = isVoiceMsg;
        this.showToppingMsgBtn = showToppingMsgBtn;
        this.isTop = isTop;
        this.onMenuClickListener = onMenuClickListener;
        init();
    }

    public ChatMenuPopup(Context context, int type, boolean showRecall, boolean isMyself,
                         boolean isBurnMsg, boolean isVoiceMsg, boolean showToppingMsgBtn,
                         boolean isTop, OnMenuClickListener onMenuClickListener, EmojiClickListener emojiClickListener) {
        super(context);
        this.context = context;
        this.msgType = type;
        this.showRecall = showRecall;
        this.isMyself = isMyself;
        this.isBurnMsg = isBurnMsg;
        this.isVoiceMsg = isVoiceMsg;
        this.showToppingMsgBtn = showToppingMsgBtn;
        this.isTop = isTop;
        this.emojiClickListener = emojiClickListener;
        this.onMenuClickListener = onMenuClickListener;
        init();
    }

    /**
     * Must run after every field is assigned, because the flags and emojiClickListener decide the
     * layout and which views are removed.
     */
    private void init() {
        View parent = LayoutInflater.from(context).inflate(emojiClickListener == null ? R.layout.popup_chat_menu_no_emoji :
                R.layout.popup_chat_menu, null);
        setContentView(parent);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);

        // Paired with the unregister in dismiss, so the handler below only runs while the popup is
        // alive.
        EventBus.getDefault().register(this);

        TextView tvRecall = parent.findViewById(R.id.tv_recall);
        ImageView ivArrow = parent.findViewById(R.id.iv_arrow);
        TextView tvCopy = parent.findViewById(R.id.tv_copy);
        TextView tvReply = parent.findViewById(R.id.tv_reply);
        TextView tvDelete = parent.findViewById(R.id.tv_delete);
        TextView tvMultiSelect = parent.findViewById(R.id.tv_select_multi);
        TextView tvForward = parent.findViewById(R.id.tv_forward);
        TextView tvTopping = parent.findViewById(R.id.tv_topping);

        tvRecall.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvReply.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvMultiSelect.setOnClickListener(this);
        tvForward.setOnClickListener(this);
        tvTopping.setOnClickListener(this);

        if (!showRecall) {
            Utils.removeViewFormParent(tvRecall);
        }

        // With topping allowed, the button shows either remove-topping with no side padding or
        // topping with 15 dp padding, and top padding is reused as bottom padding in both cases.
        if (!showToppingMsgBtn) {
            Utils.removeViewFormParent(tvTopping);
        } else if (isTop) {
            tvTopping.setPadding(0, tvTopping.getPaddingTop(), 0, tvTopping.getPaddingTop());
            tvTopping.setText(R.string.remove_topping);
            tvTopping.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableById(R.drawable.icon_cancel_topping_menu_chat_popup), null, null);
        } else {
            tvTopping.setPadding(ResourceUtils.dp2px(15), tvTopping.getPaddingTop(),
                    ResourceUtils.dp2px(15), tvTopping.getPaddingTop());
            tvTopping.setText(R.string.topping);
            tvTopping.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableById(R.drawable.icon_topping_menu_chat_popup), null, null);
        }

        // Burn-after-reading messages cannot be forwarded.
        if (isBurnMsg) {
            Utils.removeViewFormParent(tvForward);
        }

        if (isVoiceMsg) {
            //复制、转发、引用对于语音消息，是不用显示的
            Utils.removeViewFormParent(tvCopy);
            Utils.removeViewFormParent(tvReply);
            Utils.removeViewFormParent(tvForward);
        }

        // Message types 10035 and 10036 lose Reply. Together with 10001 they also lose Copy below.
        // A view that is already removed, for example by the voice check, is passed to the remover
        // again.
        if (msgType == 10035 || msgType == 10036) {
            Utils.removeViewFormParent(tvReply);
        }

        if (msgType == 10035 || msgType == 10036
                || msgType == 10001) {
            Utils.removeViewFormParent(tvCopy);
        }

        if (emojiClickListener != null) {
            RecyclerView rvEmoji = parent.findViewById(R.id.rv_emoji);
            rvEmoji.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.HORIZONTAL, false));
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            // Each emoji in EmojiManager's list becomes one item in a horizontal row.
            EmojiViewBinder emojiViewBinder = new EmojiViewBinder(8);
            emojiViewBinder.setEmojiClickListener(emojiClickListener);
            multiTypeAdapter.register(EmojiEntry.class, emojiViewBinder);
            multiTypeAdapter.setItems(EmojiManager.getEmojiEntries());
            rvEmoji.setAdapter(multiTypeAdapter);
        }

        ConstraintLayout.LayoutParams lpArrow = (ConstraintLayout.LayoutParams) ivArrow.getLayoutParams();
        // For the user's own messages the arrow is pinned 36 dp from the end edge; for others it
        // is pinned 36 dp from the start. Each branch clears the opposite constraint so the two do
        // not conflict.
        if (isMyself) {
            lpArrow.startToStart = ConstraintLayout.LayoutParams.UNSET;
            lpArrow.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            lpArrow.setMarginEnd(ResourceUtils.dp2px(36));
            lpArrow.setMarginStart(0);
        } else {
            lpArrow.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            lpArrow.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            lpArrow.setMarginEnd(0);
            lpArrow.setMarginStart(ResourceUtils.dp2px(36));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_copy) {
            onMenuClickListener.onCopy();
        } else if (id == R.id.tv_forward) {
            onMenuClickListener.onForward();
        } else if (id == R.id.tv_recall) {
            onMenuClickListener.onRecall();
        } else if (id == R.id.tv_reply) {
            onMenuClickListener.onReply();
        } else if (id == R.id.tv_delete) {
            onMenuClickListener.onDelete();
        } else if (id == R.id.tv_select_multi) {
            onMenuClickListener.onMultiSelect();
        } else if (id == R.id.tv_topping && FastClick.isClickValid(R.id.tv_topping)) {
            if (onMenuClickListener != null) {
                if (isTop) {
                    onMenuClickListener.onClickRemoveToppingBtn();
                } else {
                    onMenuClickListener.onClickToppingBtn();
                }
            }
        }

        // Every tap ends by asking other selection popups to close. This popup's own handler
        // ignores this event type, so it is not dismissed twice here.
        EventBus.getDefault().post(new SelectTextEvent("dismissAllPop"));
        dismiss();
    }

    @Override
    public void dismiss() {
        // Unregistering here, not only after a click, also covers dismissal by an outside touch.
        super.dismiss();
        EventBus.getDefault().unregister(this);
        onMenuClickListener.onDismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextEvent event) {
        //删除复制转发菜单
        if ("dismissOperatePop".equals(event.getEventType())) {
            dismiss();
        }
    }

    /**
     * Callbacks for each menu action, plus onDismiss, which fires every time the popup closes.
     */
    public interface OnMenuClickListener {
        void onCopy();

        void onForward();

        void onRecall();

        void onReply();

        void onDelete();

        void onMultiSelect();

        void onClickToppingBtn();//点击置顶按钮

        void onClickRemoveToppingBtn();//点击移除置顶按钮

        void onDismiss();
    }
}
