/*
 * Connects ChatMessageActivity's chat-screen views and click handlers, on top of the bindings made
 * by BaseRecyclerViewActivity_ViewBinding. The constructor calls the base first, then looks up
 * each view by id under the root and assigns it to the activity's field. For every clickable view
 * it attaches a debouncing listener that calls the matching activity method. It keeps each clicked
 * view in a private field so that unbind can detach the listener later. The tv_file and
 * iv_cancel_reply views only get a listener, with no activity field. unbind clears this class's
 * fields and listeners first and then calls the base unbind.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;
import com.selnolor.android.widget.Microphone;
import com.somi.keyborad.EmotionLayout;

public class ChatMessageActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Held separately from the base class's reference, so this class can detect its own double
   * unbind.
   */
  private ChatMessageActivity target;

  /**
   * These view fields hold references to clickable views for the sole purpose of removing their
   * listeners in unbind.
   */
  private View tvCameraView;

  private View tvBurnMsgView;

  private View tvCancelView;

  private View tvMultipleDeleteView;

  private View tvForwardView;

  private View tvSendView;

  private View tvPhotoView;

  private View tvFileView;

  private View ivIconView;

  private View ivVoiceView;

  private View ivMoreView;

  private View ivCancelReplyView;

  public ChatMessageActivity_ViewBinding(ChatMessageActivity target) {
    // Binds against the decor view, so the activity must have set its content before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatMessageActivity_ViewBinding(final ChatMessageActivity target, View source) {
    // Base bindings come first, so the fields owned by the base class are assigned before this
    // class's fields.
    super(target, source);

    this.target = target;

    View view;
    // Throws when the id is missing or the view is not a LinearLayout; the quoted string appears
    // only in that error.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClickIcon'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // The debouncing listener lets rapid repeated taps run onClickIcon only once until its
    // re-enable runs, the same as for the other buttons below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIcon();
      }
    });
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
    // findRequiredView and castView are split so the same view can be both stored for unbind and
    // assigned as a typed field.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoiceBtn' and method 'onClickVoice'");
    target.ivVoiceBtn = Utils.castView(view, R.id.iv_voice, "field 'ivVoiceBtn'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler here that receives the clicked view as an argument.
        target.onClickVoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'showMoreMenu'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'sendTextMessage'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendTextMessage();
      }
    });
    // A plain field lookup with no click handler; it is cleared in unbind but has no listener to
    // remove.
    target.moreMenu = Utils.findRequiredViewAsType(source, R.id.more_menu, "field 'moreMenu'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onPickPic'");
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onPickCamera'");
    target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickCamera();
      }
    });
    // The view bound here triggers showBurnDialog, not a direct send, when tapped.
    view = Utils.findRequiredView(source, R.id.tv_burn_msg, "field 'tvBurnMsg' and method 'showBurnDialog'");
    target.tvBurnMsg = Utils.castView(view, R.id.tv_burn_msg, "field 'tvBurnMsg'", TextView.class);
    tvBurnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBurnDialog();
      }
    });
    // The reply bar, input container, reply text and multi-select menu are bound without
    // listeners; only their fields are cleared in unbind.
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", RelativeLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llMultipleMenu = Utils.findRequiredViewAsType(source, R.id.ll_multiple_menu, "field 'llMultipleMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forward, "field 'tvForward' and method 'onForwardClick'");
    target.tvForward = Utils.castView(view, R.id.tv_forward, "field 'tvForward'", TextView.class);
    tvForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_delete, "field 'tvMultipleDelete' and method 'onDeleteMsg'");
    target.tvMultipleDelete = Utils.castView(view, R.id.tv_multiple_delete, "field 'tvMultipleDelete'", TextView.class);
    tvMultipleDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelForwardClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelForwardClick();
      }
    });
    // Listener only: the activity gets no field for tv_file, but the view is kept here so unbind
    // can detach onPickFile.
    view = Utils.findRequiredView(source, R.id.tv_file, "method 'onPickFile'");
    tvFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickFile();
      }
    });
    // Like tv_file, iv_cancel_reply is bound only for its cancelReply listener.
    view = Utils.findRequiredView(source, R.id.iv_cancel_reply, "method 'cancelReply'");
    ivCancelReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelReply();
      }
    });
  }

  @Override
  public void unbind() {
    ChatMessageActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is nulled, so the activity stops
    // referencing views of a torn-down layout.
    target.mRoot = null;
    target.ivIcon = null;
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

    // Clearing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvBurnMsgView.setOnClickListener(null);
    tvBurnMsgView = null;
    tvForwardView.setOnClickListener(null);
    tvForwardView = null;
    tvMultipleDeleteView.setOnClickListener(null);
    tvMultipleDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvFileView.setOnClickListener(null);
    tvFileView = null;
    ivCancelReplyView.setOnClickListener(null);
    ivCancelReplyView = null;

    // Runs last, so the base class releases its own bindings only after this class's bindings are
    // gone.
    super.unbind();
  }
}
