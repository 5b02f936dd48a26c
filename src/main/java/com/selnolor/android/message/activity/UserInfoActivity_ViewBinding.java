/*
 * Connects a UserInfoActivity to its layout. The constructor looks up each required view and
 * stores it in the activity's fields. For ten of those views it also attaches a debounced click
 * listener that calls the matching activity method, and keeps the view in a field here. unbind
 * uses those fields to detach the listeners again. unbind may run only once: it clears the
 * activity's view fields and drops the stored views.
 */
package com.selnolor.android.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.widget.SettingItem;
import com.youqiu.statelayout.StateLinearLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * This field and the nine below each keep one clickable view, so unbind can remove its listener
   * after the activity fields are cleared.
   */
  private View view2131230777;

  private View view2131231053;

  private View view2131231255;

  private View view2131230812;

  private View view2131231912;

  private View view2131232098;

  private View view2131231770;

  private View view2131231550;

  private View view2131231549;

  private View view2131231548;

  /**
   * Binds against the window's decor view, so the lookups search the whole activity window; the
   * content view must already be set, or the required lookups throw.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the id is missing from source or the
   * view is not of the given class. The quoted text names the field and method for that error
   * message. target is final so the anonymous listeners can call into it.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvOnlineState = Utils.findRequiredViewAsType(source, R.id.tv_online_state, "field 'tvOnlineState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", SettingItem.class);
    // For clickable views the lookup and the cast are split, so one View instance is cast into the
    // field, saved for unbind and given its listener; for example user_id becomes userIdItem, and
    // a tap calls copyId.
    view = Utils.findRequiredView(source, R.id.user_id, "field 'userIdItem' and method 'copyId'");
    target.userIdItem = Utils.castView(view, R.id.user_id, "field 'userIdItem'", SettingItem.class);
    view2131230777 = view;
    // DebouncingOnClickListener drops a click that arrives before its pending re-enable has run on
    // the main thread, so a fast double tap calls copyId once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyId();
      }
    });
    view = Utils.findRequiredView(source, R.id.remark_name, "field 'remarkName' and method 'editRemarkName'");
    target.remarkName = Utils.castView(view, R.id.remark_name, "field 'remarkName'", SettingItem.class);
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editRemarkName();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_chat_history, "field 'searchHistory' and method 'clickSearchItem'");
    target.searchHistory = Utils.castView(view, R.id.search_chat_history, "field 'searchHistory'", SettingItem.class);
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearchItem();
      }
    });
    // noDisturbing gets no click listener here, so, like the plain fields above, unbind has no
    // listener to remove for it.
    target.noDisturbing = Utils.findRequiredViewAsType(source, R.id.no_disturbing, "field 'noDisturbing'", SettingItem.class);
    view = Utils.findRequiredView(source, R.id.clear_chat_records, "field 'clearChatRecords' and method 'clearChatRecords'");
    target.clearChatRecords = Utils.castView(view, R.id.clear_chat_records, "field 'clearChatRecords'", SettingItem.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearChatRecords();
      }
    });
    view = Utils.findRequiredView(source, R.id.complain, "field 'complain' and method 'complain'");
    target.complain = Utils.castView(view, R.id.complain, "field 'complain'", SettingItem.class);
    view2131231912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complain();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friend, "field 'shareFriend' and method 'shareFriend'");
    target.shareFriend = Utils.castView(view, R.id.share_friend, "field 'shareFriend'", SettingItem.class);
    view2131232098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.mutual_group, "field 'mutualGroup' and method 'mutualGroup'");
    target.mutualGroup = Utils.castView(view, R.id.mutual_group, "field 'mutualGroup'", SettingItem.class);
    view2131231770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mutualGroup();
      }
    });
    // tvSendMessage and the two delete views are TextView rather than SettingItem; the class
    // passed to castView must match the layout, or binding throws.
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'sendMessageOrRequest'");
    target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    view2131231550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessageOrRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_friend_double_sided, "field 'tvDeleteFriendDoubleSide' and method 'deleteFriendDoubleSize'");
    target.tvDeleteFriendDoubleSide = Utils.castView(view, R.id.tv_delete_friend_double_sided, "field 'tvDeleteFriendDoubleSide'", TextView.class);
    view2131231549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteFriendDoubleSize();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_friend_one_sided, "field 'tvDeleteFriendOneSide' and method 'deleteFriendOneSize'");
    target.tvDeleteFriendOneSide = Utils.castView(view, R.id.tv_delete_friend_one_sided, "field 'tvDeleteFriendOneSide'", TextView.class);
    view2131231548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteFriendOneSize();
      }
    });
  }

  /**
   * Reads target into a local and clears this.target before nulling the fields, so any later call
   * fails fast with the exception below.
   */
  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be released even while the activity object
    // is still referenced.
    target.mStateLayout = null;
    target.ivIcon = null;
    target.tvOnlineState = null;
    target.tvName = null;
    target.tvUserNick = null;
    target.tvTop = null;
    target.userIdItem = null;
    target.remarkName = null;
    target.searchHistory = null;
    target.noDisturbing = null;
    target.clearChatRecords = null;
    target.complain = null;
    target.shareFriend = null;
    target.mutualGroup = null;
    target.tvSendMessage = null;
    target.tvDeleteFriendDoubleSide = null;
    target.tvDeleteFriendOneSide = null;

    // Each listener is removed before its saved view reference is dropped; the anonymous listeners
    // hold the activity, so a view kept elsewhere no longer keeps the activity alive.
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131231912.setOnClickListener(null);
    view2131231912 = null;
    view2131232098.setOnClickListener(null);
    view2131232098 = null;
    view2131231770.setOnClickListener(null);
    view2131231770 = null;
    view2131231550.setOnClickListener(null);
    view2131231550 = null;
    view2131231549.setOnClickListener(null);
    view2131231549 = null;
    view2131231548.setOnClickListener(null);
    view2131231548 = null;
  }
}
