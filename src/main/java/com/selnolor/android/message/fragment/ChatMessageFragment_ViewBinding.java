/*
 * Connects a ChatMessageFragment to the views of its inflated layout. The constructor looks up
 * each view under source by id and writes it into the matching fragment field. For clickable views
 * it also installs a listener that forwards the click to a fragment method, and unbind later
 * reverses all of this. Fields are assigned directly, so they must stay visible to this class.
 * Every id looked up must exist in the layout, or construction stops with an exception.
 * Construction comes first, and unbind may run only once.
 */
package com.selnolor.android.message.fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.widget.Microphone;
import com.somi.keyborad.EmotionLayout;

public class ChatMessageFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null and uses that null to detect a second call.
     */
    private ChatMessageFragment target;

    /**
     * Each clickable view is kept here only so that unbind can remove its listener. The tv_file
     * and iv_cancel_reply views have no fragment field, so these fields are the only references to
     * them.
     */
    private View voiceBtnView;
    private View moreBtnView;
    private View sendView;
    private View photoView;
    private View cameraView;
    private View burnMsgView;
    private View forwardView;
    private View multipleDeleteView;
    private View cancelView;
    private View fileView;
    private View cancelReplyView;

    /**
     * source is the root to search. The lookups run once, in this order, and a missing id or wrong
     * view type throws before the remaining fields are set, leaving the fragment partly bound.
     */
    public ChatMessageFragment_ViewBinding(final ChatMessageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step. The quoted text only names the field
        // in the error raised when the id is missing or the view has another type.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRoot'", LinearLayout.class);
        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
        target.etChat = Utils.findRequiredViewAsType(source, R.id.edit_chat, "field 'etChat'", EditText.class);
        target.tvVoiceState = Utils.findRequiredViewAsType(source, R.id.tv_voice_state, "field 'tvVoiceState'", TextView.class);
        target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
        target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_chat, "field 'emotionLayout'", EmotionLayout.class);
        target.llSpeakState = Utils.findRequiredViewAsType(source, R.id.ll_speak_state, "field 'llSpeakState'", LinearLayout.class);
        target.microphone = Utils.findRequiredViewAsType(source, R.id.mic_phone, "field 'microphone'", Microphone.class);
        target.tvTipCancel = Utils.findRequiredViewAsType(source, R.id.tv_tip_cancel, "field 'tvTipCancel'", TextView.class);
        target.llCutDown = Utils.findRequiredViewAsType(source, R.id.ll_voice_cut_down, "field 'llCutDown'", LinearLayout.class);
        target.tvCutDownTip = Utils.findRequiredViewAsType(source, R.id.tv_voice_cut_down_tip, "field 'tvCutDownTip'", TextView.class);
        target.mVoiceTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mVoiceTimer'", Chronometer.class);
        target.tvCancelState = Utils.findRequiredViewAsType(source, R.id.tv_state_cancel, "field 'tvCancelState'", TextView.class);
        target.tvVoiceShort = Utils.findRequiredViewAsType(source, R.id.voice_too_short, "field 'tvVoiceShort'", TextView.class);
        // Views that need both a field and a click handler are found once with findRequiredView
        // and then cast separately, so the same view object fills the field and receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoiceBtn' and method 'onClickVoice'");
        target.ivVoiceBtn = Utils.castView(view, R.id.iv_voice, "field 'ivVoiceBtn'", ImageView.class);
        voiceBtnView = view;
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself on
        // the main thread, so a quick double tap reaches onClickVoice once. The anonymous listener
        // captures target, which is why unbind must clear it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClickVoice is the only bound handler that receives the clicked view; every
                // other bound method takes no arguments.
                target.onClickVoice(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'showMoreMenu'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        moreBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMoreMenu();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'sendTextMessage'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendTextMessage();
            }
        });
        // moreMenu is looked up by id alone, with no listener, so unbind clears its field but this
        // class keeps no view reference for it.
        target.moreMenu = Utils.findRequiredViewAsType(source, R.id.more_menu, "field 'moreMenu'", GridLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onPickPic'");
        target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickPic();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onPickCamera'");
        target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_burn_msg, "field 'tvBurnMsg' and method 'showBurnDialog'");
        target.tvBurnMsg = Utils.castView(view, R.id.tv_burn_msg, "field 'tvBurnMsg'", TextView.class);
        burnMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showBurnDialog();
            }
        });
        target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
        target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", RelativeLayout.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.llMultipleMenu = Utils.findRequiredViewAsType(source, R.id.ll_multiple_menu, "field 'llMultipleMenu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_forward, "field 'tvForward' and method 'onForwardClick'");
        target.tvForward = Utils.castView(view, R.id.tv_forward, "field 'tvForward'", TextView.class);
        forwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForwardClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_multiple_delete, "field 'tvMultipleDelete' and method 'onDeleteMsg'");
        target.tvMultipleDelete = Utils.castView(view, R.id.tv_multiple_delete, "field 'tvMultipleDelete'", TextView.class);
        multipleDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteMsg();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelForwardClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelForwardClick();
            }
        });
        // tv_file is bound for its click alone. No fragment field receives it, so fileView is the
        // only handle unbind has for detaching onPickFile.
        view = Utils.findRequiredView(source, R.id.tv_file, "method 'onPickFile'");
        fileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickFile();
            }
        });
        // iv_cancel_reply is likewise bound only for cancelReply and has no field on the fragment.
        view = Utils.findRequiredView(source, R.id.iv_cancel_reply, "method 'cancelReply'");
        cancelReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelReply();
            }
        });
    }

    /**
     * Releases the views in two passes: first it clears every fragment field set in the
     * constructor, then it removes each stored listener and drops the view reference.
     */
    @Override
    public void unbind() {
        ChatMessageFragment target = this.target;
        // Reading target into a local and nulling the field before any other step means a second
        // call finds null and throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the fragment let go of its views. The two views bound only for clicks
        // have no field, so they do not appear in this list.
        target.mRoot = null;
        target.inputLayout = null;
        target.etChat = null;
        target.tvVoiceState = null;
        target.ivEmoji = null;
        target.emotionLayout = null;
        target.llSpeakState = null;
        target.microphone = null;
        target.tvTipCancel = null;
        target.llCutDown = null;
        target.tvCutDownTip = null;
        target.mVoiceTimer = null;
        target.tvCancelState = null;
        target.tvVoiceShort = null;
        target.ivVoiceBtn = null;
        target.ivMore = null;
        target.tvSend = null;
        target.moreMenu = null;
        target.tvPhoto = null;
        target.tvCamera = null;
        target.tvBurnMsg = null;
        target.rlReply = null;
        target.layoutInput = null;
        target.tvReply = null;
        target.llMultipleMenu = null;
        target.tvForward = null;
        target.tvMultipleDelete = null;
        target.tvCancel = null;

        // Each listener captured target, so leaving it in place would keep the fragment reachable
        // from that view for as long as the view lives. These view fields are non-null here
        // because the constructor either set them all or threw.
        voiceBtnView.setOnClickListener(null);
        voiceBtnView = null;
        moreBtnView.setOnClickListener(null);
        moreBtnView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        photoView.setOnClickListener(null);
        photoView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        burnMsgView.setOnClickListener(null);
        burnMsgView = null;
        forwardView.setOnClickListener(null);
        forwardView = null;
        multipleDeleteView.setOnClickListener(null);
        multipleDeleteView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        fileView.setOnClickListener(null);
        fileView = null;
        cancelReplyView.setOnClickListener(null);
        cancelReplyView = null;
    }
}
