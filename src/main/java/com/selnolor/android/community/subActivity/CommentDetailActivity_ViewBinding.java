/*
 * Binds the post detail screen's title bar and bottom bar views into CommentDetailActivity and
 * routes their taps to one click handler. The constructor first lets the base binding bind the
 * list views, then looks up each view, casts it to its field type and attaches a shared debouncing
 * listener that forwards to target.onViewClicked. Each clickable view is also kept in a private
 * field so that unbind can detach its listener. unbind clears the activity fields and listeners
 * and then hands over to the base unbind; it may run once per binding.
 */
package com.selnolor.android.community.subActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseRecyclerViewActivity_ViewBinding;

/**
 * Binds the post detail's title and bottom bar; every bound button goes to onViewClicked. The
 * list views are bound by the base binding.
 */
public class CommentDetailActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null here marks a binding that
   * was already released.
   */
  private CommentDetailActivity target;

  /**
   * Each of these view fields holds a bound view only so that unbind can remove its click listener
   * later.
   */
  private View btnCommentView;

  private View btnShareView;

  private View btnLikeView;

  private View ivCollectInfoView;

  private View ivTitleShareView;

  private View editChatCommunityInfoView;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Binding from the activity alone uses the window's decor view as the root in which every id
    // is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    // The base binding runs first and binds the shared list views before this class touches the
    // title and bottom bar.
    super(target, source);

    this.target = target;

    View view;
    // One listener instance serves all six views; ButterKnife's debouncing listener drops a second
    // tap that arrives before the first has been let through, so a quick double tap calls
    // onViewClicked once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // findRequiredView throws when the id is missing from the layout; the quoted text only names
    // the field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", TextView.class);
    btnCommentView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    btnShareView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onViewClicked'");
    target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", TextView.class);
    btnLikeView = view;
    view.setOnClickListener(listener);
    // The title image is bound as a field but gets no click listener, so it is absent from the
    // listener clean-up in unbind.
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect_info, "field 'ivCollectInfo' and method 'onViewClicked'");
    target.ivCollectInfo = Utils.castView(view, R.id.iv_collect_info, "field 'ivCollectInfo'", ImageView.class);
    ivCollectInfoView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onViewClicked'");
    target.ivTitleShare = Utils.castView(view, R.id.iv_title_share, "field 'ivTitleShare'", ImageView.class);
    ivTitleShareView = view;
    view.setOnClickListener(listener);
    // This view is bound for its click only and has no field on the activity, so unbind clears
    // just its listener.
    view = Utils.findRequiredView(source, R.id.edit_chat_community_info, "method 'onViewClicked'");
    editChatCommunityInfoView = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnComment = null;
    target.btnShare = null;
    target.btnLike = null;
    target.imgTitle = null;
    target.ivCollectInfo = null;
    target.ivTitleShare = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // at the activity through the shared listener.
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    ivCollectInfoView.setOnClickListener(null);
    ivCollectInfoView = null;
    ivTitleShareView.setOnClickListener(null);
    ivTitleShareView = null;
    editChatCommunityInfoView.setOnClickListener(null);
    editChatCommunityInfoView = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
