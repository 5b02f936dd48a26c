/*
 * Looks up each of ChatFragment's views by resource id inside the given root view, casts it to the
 * field's type and stores it on the fragment. For twelve of those views it also installs a
 * debounced click listener that calls a no-argument method on the fragment. The constructor does
 * every lookup at once, so each id must exist in the inflated layout with a matching type.
 * Otherwise ButterKnife's Utils throws IllegalStateException, naming the field from the
 * description string. unbind nulls every field it set and detaches each listener, and may run only
 * once.
 */
package com.selnolor.android.live.liveroom.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.selnolor.android.R;
import com.selnolor.android.widget.gift.GiftInputLayout;
import com.somi.keyborad.EmotionLayout;
import com.youqiu.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Binds ChatFragment's chat list, input bar, style switches, gift panel and banners, and connects
 * its click handlers.
 */
public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private ChatFragment target;

  /**
   * Each view that got a click listener is also kept in one of these fields, apart from the
   * fragment's typed fields. This lets unbind still reach it to remove the listener after it has
   * nulled those fields.
   */
  private View viewCardViewBottomHasNewMessage;

  private View viewTvMessageTip;

  private View viewIvLiveAi;

  private View viewBtnGift;

  private View viewIvCloseNotice;

  private View viewIvShield;

  private View viewTvColorfulDanmu;

  private View viewIvMicroRoom;

  private View viewIvColorfulState;

  private View viewIvTextState;

  private View viewIvHornState;

  private View viewIvClose;

  /**
   * source is the fragment's inflated root, and every lookup searches within it. The constructor
   * must therefore run after inflation and before the fragment touches any of these fields.
   */
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView returns it untyped so the same object can
    // be cast to the field's type, remembered for unbind and given a listener.
    View view;
    target.adBannerView = Utils.findRequiredViewAsType(source, R.id.ad_banner_view, "field 'adBannerView'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_chat, "field 'mRecyclerView'", RecyclerView.class);
    // The description names both the field and the handler, so a failure message points at both. A
    // missing id fails here, before any listener is set.
    view = Utils.findRequiredView(source, R.id.card_view_bottom_has_new_message, "field 'cardViewBottomHasNewMessage' and method 'hasNewMessage'");
    target.cardViewBottomHasNewMessage = Utils.castView(view, R.id.card_view_bottom_has_new_message, "field 'cardViewBottomHasNewMessage'", CardView.class);
    viewCardViewBottomHasNewMessage = view;
    // ButterKnife's DebouncingOnClickListener ignores further debounced clicks until a re-enable
    // it posts to the view has run, so a fast double tap calls hasNewMessage once. The anonymous
    // listener holds target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hasNewMessage();
      }
    });
    // Same pattern as above: look up untyped, cast into the field, keep the view for unbind, then
    // attach a debounced listener that forwards to messageTipClick.
    view = Utils.findRequiredView(source, R.id.tv_message_tip, "field 'tvMessageTip' and method 'messageTipClick'");
    target.tvMessageTip = Utils.castView(view, R.id.tv_message_tip, "field 'tvMessageTip'", ShapeTextView.class);
    viewTvMessageTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageTipClick();
      }
    });
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.elEmotion, "field 'emotionLayout'", EmotionLayout.class);
    target.ivEmotion = Utils.findRequiredViewAsType(source, R.id.btn_expression, "field 'ivEmotion'", ImageView.class);
    target.editChat = Utils.findRequiredViewAsType(source, R.id.edit_chat_live_room, "field 'editChat'", EditText.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRoot'", RelativeLayout.class);
    target.giftInputLayout = Utils.findRequiredViewAsType(source, R.id.gift_input_layout, "field 'giftInputLayout'", GiftInputLayout.class);
    target.marqueeViewNotice = Utils.findRequiredViewAsType(source, R.id.marquee_view_notice, "field 'marqueeViewNotice'", MarqueeView.class);
    // The AI button's click goes to onLiveAi with no arguments. The handler never receives the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.iv_live_ai, "field 'ivLiveAi' and method 'onLiveAi'");
    target.ivLiveAi = Utils.castView(view, R.id.iv_live_ai, "field 'ivLiveAi'", ImageView.class);
    viewIvLiveAi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveAi();
      }
    });
    // The gift button is bound the same way. Its click reaches onClickGift only when no other
    // debounced click is pending.
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClickGift'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", ImageView.class);
    viewBtnGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGift();
      }
    });
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", ConstraintLayout.class);
    // onViewClicked is tied only to iv_close_notice in this binding. Because no view is passed,
    // that method cannot tell which view was tapped.
    view = Utils.findRequiredView(source, R.id.iv_close_notice, "field 'ivCloseNotice' and method 'onViewClicked'");
    target.ivCloseNotice = Utils.castView(view, R.id.iv_close_notice, "field 'ivCloseNotice'", ImageView.class);
    viewIvCloseNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.clInputChatLayout = Utils.findRequiredViewAsType(source, R.id.cl_input_chat_layout, "field 'clInputChatLayout'", ConstraintLayout.class);
    target.mColorfulRecycler = Utils.findRequiredViewAsType(source, R.id.colorful_recycler, "field 'mColorfulRecycler'", RecyclerView.class);
    // The shield, colorful-danmu, micro-room and three style-state views below all follow the same
    // find, cast, remember, listen sequence, each calling its own fragment method.
    view = Utils.findRequiredView(source, R.id.iv_shield, "field 'ivShield' and method 'onShieldClick'");
    target.ivShield = Utils.castView(view, R.id.iv_shield, "field 'ivShield'", ImageView.class);
    viewIvShield = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShieldClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_colorful_danmu, "field 'tvColorfulDanmu' and method 'showBarragePopup'");
    target.tvColorfulDanmu = Utils.castView(view, R.id.tv_colorful_danmu, "field 'tvColorfulDanmu'", TextView.class);
    viewTvColorfulDanmu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBarragePopup();
      }
    });
    target.llColorfulLayout = Utils.findRequiredViewAsType(source, R.id.ll_colorful_layout, "field 'llColorfulLayout'", LinearLayout.class);
    target.ivChatNoble = Utils.findRequiredViewAsType(source, R.id.iv_chat_noble, "field 'ivChatNoble'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_micro_room, "field 'ivMicroRoom' and method 'onClickMicro'");
    target.ivMicroRoom = Utils.castView(view, R.id.iv_micro_room, "field 'ivMicroRoom'", ImageView.class);
    viewIvMicroRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMicro();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_colorful_state, "field 'ivColorfulState' and method 'showColorfulRecycler'");
    target.ivColorfulState = Utils.castView(view, R.id.iv_colorful_state, "field 'ivColorfulState'", ImageView.class);
    viewIvColorfulState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showColorfulRecycler();
      }
    });
    target.llKingHornDetail = Utils.findRequiredViewAsType(source, R.id.ll_king_horn_detail, "field 'llKingHornDetail'", LinearLayout.class);
    target.tvHornCount = Utils.findRequiredViewAsType(source, R.id.tv_horn_count, "field 'tvHornCount'", TextView.class);
    target.tvHornDetail = Utils.findRequiredViewAsType(source, R.id.tv_to_horn_detail, "field 'tvHornDetail'", TextView.class);
    // The text-state and horn-state buttons call showNormalStyle and showHornDialog. Together with
    // ivColorfulState they are the three chat-style switches inside llChatStyle's area.
    view = Utils.findRequiredView(source, R.id.iv_text_state, "field 'ivTextState' and method 'showNormalStyle'");
    target.ivTextState = Utils.castView(view, R.id.iv_text_state, "field 'ivTextState'", ImageView.class);
    viewIvTextState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNormalStyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_horn_state, "field 'ivHornState' and method 'showHornDialog'");
    target.ivHornState = Utils.castView(view, R.id.iv_horn_state, "field 'ivHornState'", ImageView.class);
    viewIvHornState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHornDialog();
      }
    });
    target.llChatStyle = Utils.findRequiredViewAsType(source, R.id.ll_chat_style, "field 'llChatStyle'", LinearLayout.class);
    target.rlFloating = Utils.findRequiredViewAsType(source, R.id.rl_floating, "field 'rlFloating'", RelativeLayout.class);
    target.rlLiveLetter = Utils.findRequiredViewAsType(source, R.id.rl_live_letter, "field 'rlLiveLetter'", RelativeLayout.class);
    // The view stored in field ivClose calls onLetterAnchor, not a close handler. The description
    // string records that pairing for error messages.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onLetterAnchor'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLetterAnchor();
      }
    });
    target.ballGameFanLayout = Utils.findRequiredViewAsType(source, R.id.ballGameFanLayout, "field 'ballGameFanLayout'", FrameLayout.class);
    // banner and adBannerView are two distinct Banner views, each required under its own id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  /**
   * Releases the fragment and its views so neither is retained through this binding or its
   * listeners. A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so if a later step threw, a retry would fail the null
    // check instead of running again.
    this.target = null;

    target.adBannerView = null;
    target.mRecyclerView = null;
    target.cardViewBottomHasNewMessage = null;
    target.tvMessageTip = null;
    target.emotionLayout = null;
    target.ivEmotion = null;
    target.editChat = null;
    target.inputLayout = null;
    target.mRoot = null;
    target.giftInputLayout = null;
    target.marqueeViewNotice = null;
    target.ivLiveAi = null;
    target.btnGift = null;
    target.tvSendMessage = null;
    target.rlNotice = null;
    target.ivCloseNotice = null;
    target.clInputChatLayout = null;
    target.mColorfulRecycler = null;
    target.ivShield = null;
    target.tvColorfulDanmu = null;
    target.llColorfulLayout = null;
    target.ivChatNoble = null;
    target.ivMicroRoom = null;
    target.ivColorfulState = null;
    target.llKingHornDetail = null;
    target.tvHornCount = null;
    target.tvHornDetail = null;
    target.ivTextState = null;
    target.ivHornState = null;
    target.llChatStyle = null;
    target.rlFloating = null;
    target.rlLiveLetter = null;
    target.ivClose = null;
    target.ballGameFanLayout = null;
    target.banner = null;

    // The typed fields above are already null, so these saved view references are the only
    // remaining handles. Removing each listener drops its hold on the fragment in case the views
    // outlive it.
    viewCardViewBottomHasNewMessage.setOnClickListener(null);
    viewCardViewBottomHasNewMessage = null;
    viewTvMessageTip.setOnClickListener(null);
    viewTvMessageTip = null;
    viewIvLiveAi.setOnClickListener(null);
    viewIvLiveAi = null;
    viewBtnGift.setOnClickListener(null);
    viewBtnGift = null;
    viewIvCloseNotice.setOnClickListener(null);
    viewIvCloseNotice = null;
    viewIvShield.setOnClickListener(null);
    viewIvShield = null;
    viewTvColorfulDanmu.setOnClickListener(null);
    viewTvColorfulDanmu = null;
    viewIvMicroRoom.setOnClickListener(null);
    viewIvMicroRoom = null;
    viewIvColorfulState.setOnClickListener(null);
    viewIvColorfulState = null;
    viewIvTextState.setOnClickListener(null);
    viewIvTextState = null;
    viewIvHornState.setOnClickListener(null);
    viewIvHornState = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
