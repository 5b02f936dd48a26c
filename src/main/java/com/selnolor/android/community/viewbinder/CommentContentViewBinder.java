/*
 * Renders the body of a community post as a single list item: title, author, time, read count,
 * audit badge, circle tag, follow button, like count and rich content. A full bind fills every
 * view, wires one shared click dispatcher to the action buttons and starts an RxJava stream. That
 * stream splits the HTML content on a background thread and appends text and image pieces to the
 * content view on the main thread. Partial binds driven by a payload refresh only the like or
 * follow views. One Disposable is shared across binds: it is disposed before each new content
 * stream and when any item view detaches.
 */
package com.selnolor.android.community.viewbinder;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.community.entity.PostDetailRes;
import com.selnolor.android.community.util.CommentUtils;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.RichGifTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Each instance keeps one listener, the share and display flags, and the current content
 * subscription, so every item it binds shares these.
 */
public class CommentContentViewBinder extends ItemViewBinder<PostDetailRes.DataBean, CommentContentViewBinder.Holder> {

    private OnClickListener onClickListener;
    /**
     * Payload keys passed to notifyItemChanged so that onBindViewHolder repaints just the like
     * views or just the follow button instead of rebinding the whole item.
     */
    public static final int KEY_LIKE = 0x1230;
    public static final int KEY_FOLLOW = 0x1287;
    private boolean hideShare = false;
    /**
     * Holds only the latest content stream; starting a new bind or detaching any holder disposes
     * it, even if it belongs to another holder.
     */
    private Disposable mDisposable;
    /**
     * Compared with "ANCHOR_POST" in initClickListener; a null value is tolerated and treated like
     * any other non-matching type.
     */
    private String fromType = "";
    private MyHandler mHandler = new MyHandler(this);

    public CommentContentViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_community_info_content, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull PostDetailRes.DataBean postDetailRes, @NonNull List<?> payloads) {
        // With no payload this falls through to the full bind. Otherwise only the first payload is
        // checked, and a value equal to neither key leaves the views untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, postDetailRes);
        } else {
            // The int constant is boxed to Integer for equals, so the payload must be an Integer
            // with the same value to match.
            if (payloads.get(0).equals(KEY_LIKE)) {
                holder.tvLike.setText(String.valueOf(postDetailRes.getLikeNum()));
                holder.tvLike.setSelected(postDetailRes.getHasLike()==1?true:false);
            } else if (payloads.get(0).equals(KEY_FOLLOW)) {
                // Zero means not followed, and any other value shows the followed state; this
                // repeats the same branch used by the full bind.
                if (postDetailRes.getFollow() == 0) {
                    holder.tvBtnAddAttention.setSelected(false);
                    holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.add_attention));
                    ResourceUtils.setDrawable(holder.tvBtnAddAttention, R.drawable.icon_add_attention_post, 0, 0, 0);
                } else {
                    holder.tvBtnAddAttention.setSelected(true);
                    holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.added_attention));
                    ResourceUtils.setDrawable(holder.tvBtnAddAttention, 0, 0, 0, 0);
                }

            }
        }
    }

    public void setHideShare(boolean hideShare) {
        this.hideShare = hideShare;
    }

    public void setFromType(String fromType){
        this.fromType=fromType;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull PostDetailRes.DataBean postDetailRes) {
        initClickListener(holder,postDetailRes);
        holder.tvTitle.setText(postDetailRes.getTitle());
        // The default avatar resource is the placeholder and fallback when the user image URL does
        // not load.
        ImageUtils.load(postDetailRes.getUserImg(), R.drawable.icon_default_avatar, holder.iconUser);
        holder.tvNickName.setText(postDetailRes.getUserName());
        holder.tvTime.setText(postDetailRes.getPushTimeStr());
        // Concatenating with an empty string turns the numeric read count into text, so
        // setText(CharSequence) is used rather than the resource-id overload.
        holder.tvWatchCount.setText("" + postDetailRes.getReadCount());
        // A null status hides the badge. Values 0, 1 and 2 pick the in-progress, passed and failed
        // images; any other value shows the badge with whatever image it already held from an
        // earlier bind.
        if (postDetailRes.getAuditStatus() != null) {
            holder.ivExamineState.setVisibility(View.VISIBLE);
            int auditState = postDetailRes.getAuditStatus();
            if (auditState == 0) {
                holder.ivExamineState.setImageResource(R.drawable.icon_examine_process);
            } else if (auditState == 1) {
                holder.ivExamineState.setImageResource(R.drawable.icon_examine_success);
            } else if (auditState == 2) {
                holder.ivExamineState.setImageResource(R.drawable.icon_examine_fail);
            }
        } else {
            holder.ivExamineState.setVisibility(View.GONE);
        }
        // Without a circle name the whole circle row is hidden, and its click target with it; the
        // name also chooses the fallback logo drawable.
        if (StringUtils.isNotNull(postDetailRes.getCircleName())) {
            holder.tvCircleName.setText(postDetailRes.getCircleName());
            ImageUtils.loadImage(holder.ivCircleLogo, postDetailRes.getCircleLogo(), CommentUtils.getCircleLogoDrawable(postDetailRes.getCircleName()));
            holder.llCircleType.setVisibility(View.VISIBLE);
        } else {
            holder.llCircleType.setVisibility(View.GONE);
        }
        if (postDetailRes.getFollow() == 0) {
            holder.tvBtnAddAttention.setSelected(false);
            holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.add_attention));
            ResourceUtils.setDrawable(holder.tvBtnAddAttention, R.drawable.icon_add_attention_post, 0, 0, 0);
        } else {
            holder.tvBtnAddAttention.setSelected(true);
            holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.added_attention));
            ResourceUtils.setDrawable(holder.tvBtnAddAttention, 0, 0, 0, 0);
        }
        // Stops a stream still appending to a content view, so pieces from an older post cannot
        // land in a recycled holder after it is cleared below.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // The recycled content view may still hold pieces from its previous post; they are cleared
        // before new pieces are appended at the end.
        holder.tvContent.clearAllLayout();
        showDataSync(holder.tvContent, postDetailRes.getImageList(), postDetailRes.getContent());
        holder.tvLike.setText(String.valueOf(postDetailRes.getLikeNum()));
        holder.tvLike.setSelected(postDetailRes.getHasLike()==1 ? true : false);
    }

    @SuppressLint("CheckResult")
    private void showDataSync(RichGifTextView tv_note_content, List<String> imageList, String content) {
        // The emitter runs on an io thread. It emits either each piece of content split at its img
        // tags, or, when imageList is null or empty, the whole content as one piece, then
        // completes.
        Observable.<String>create(emitter -> {
            List<String> htmlContent;
            if (!Utils.isEmpty(imageList)) {
                htmlContent = StringUtils.cutStringByImgTag(content);
                for (int i = 0; i < htmlContent.size(); i++) {
                    emitter.onNext(htmlContent.get(i));
                }
            } else {
                emitter.onNext(content);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())// 第一次切断里执行
                .observeOn(AndroidSchedulers.mainThread())// 下面的执行
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(String html) {
                        try {
                            if (tv_note_content != null) {
                                // A piece is shown as an image only if it holds an img tag and its
                                // extracted src is one of the post's image URLs. For example, with
                                // imageList ["a.png"], a piece whose src is "b.png" is rendered as
                                // HTML text instead of an image.
                                if (html.contains("<img") && html.contains("src=")) {
                                    String imageUrl = StringUtils.getImgSrc(html);
                                    if (imageList.contains(imageUrl)) {
                                        tv_note_content.addImageViewAtIndex(tv_note_content.getLastIndex(), imageUrl);//图片
                                    } else {
                                        tv_note_content.addTextViewAtIndex(tv_note_content.getLastIndex(), Html.fromHtml(html));
                                    }
                                } else {
                                    tv_note_content.addTextViewAtIndex(tv_note_content.getLastIndex(), Html.fromHtml(html));
                                }
                            }

                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    // Errors from the stream, including a failure while splitting the content, are
                    // dropped here; the content view keeps only what was appended before the
                    // error.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initClickListener(Holder holder,PostDetailRes.DataBean picContent){
        // One lambda dispatches every button by view id, and each case does nothing while
        // onClickListener is null. It is rebuilt on each bind, so the avatar click passes the item
        // bound most recently to this holder.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_wechat:
                    if (onClickListener != null) {
                        onClickListener.onClickWeChat();
                    }
                    break;
                case R.id.tv_friend_circle:
                    if (onClickListener != null) {
                        onClickListener.onClickFriendCircle();
                    }
                    break;
                case R.id.tv_report:
                    if (onClickListener != null) {
                        onClickListener.onClickReport(v);
                    }
                    break;
                case R.id.fl_like:
                    if (onClickListener != null) {
                        onClickListener.onClickLike();
                    }
                    break;
                case R.id.tv_btn_add_attention:
                    if (onClickListener != null) {
                        onClickListener.onClickAttention();
                    }
                    break;
                case R.id.ll_circle_type:
                    if (onClickListener != null) {
                        onClickListener.onClickCircle();
                    }
                    break;
                case R.id.icon_user:
                    if (onClickListener != null) {
                        onClickListener.onClickHeaderImg(picContent);
                    }
                    break;
            }
        };
        holder.tvBtnAddAttention.setOnClickListener(listener);
        holder.tvReport.setOnClickListener(listener);
        holder.flLike.setOnClickListener(listener);
        holder.llCircleType.setOnClickListener(listener);
        holder.iconUser.setOnClickListener(listener);
        // When sharing is hidden, both share buttons are removed from layout and lose their
        // listener. Otherwise they are shown and re-wired, because a recycled holder may carry
        // either earlier state.
        if(hideShare){
            holder.tvWechat.setVisibility(View.GONE);
            holder.tvFriendCircle.setVisibility(View.GONE);
            holder.tvWechat.setOnClickListener(null);
            holder.tvFriendCircle.setOnClickListener(null);
        }else {
            holder.tvWechat.setVisibility(View.VISIBLE);
            holder.tvFriendCircle.setVisibility(View.VISIBLE);
            holder.tvWechat.setOnClickListener(listener);
            holder.tvFriendCircle.setOnClickListener(listener);
        }
        // Anchor posts hide the title, status line, its separators, report and like. The else
        // branch restores them, so a reused holder never keeps a hidden state from another post
        // type.
        if(fromType!=null&&fromType.equals("ANCHOR_POST")){
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvStates.setVisibility(View.GONE);
            holder.tvStatesCutLineTop.setVisibility(View.GONE);
            holder.tvStatesCutLineBottom.setVisibility(View.GONE);
            holder.tvReport.setVisibility(View.GONE);
            holder.flLike.setVisibility(View.GONE);
        }else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvStates.setVisibility(View.VISIBLE);
            holder.tvStatesCutLineTop.setVisibility(View.VISIBLE);
            holder.tvStatesCutLineBottom.setVisibility(View.VISIBLE);
            holder.tvReport.setVisibility(View.VISIBLE);
            holder.flLike.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks for the item's buttons. Only onClickReport receives the tapped view, and only
     * onClickHeaderImg receives the bound post data.
     */
    public interface OnClickListener {

        /**
         * 点赞
         */
        void onClickLike();

        /**
         * 举报
         *
         * @param v view
         */
        void onClickReport(View v);

        /**
         * 分享微信好友
         */
        void onClickWeChat();

        /**
         * 分享微信朋友圈
         */
        void onClickFriendCircle();

        /**
         * 关注
         */
        void onClickAttention();

        /**
         * 圈子
         */
        void onClickCircle();

        /**
         * 用户头像
         */
        void onClickHeaderImg(PostDetailRes.DataBean picContent);

    }

    /**
     * The fields stay package-private because the Butter Knife binding class assigns them directly
     * from outside the holder.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.icon_user)
        CircleImageView iconUser;
        @BindView(R.id.tv_btn_add_attention)
        TextView tvBtnAddAttention;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        RichGifTextView tvContent;
        @BindView(R.id.tv_states_cut_line_top)
        View tvStatesCutLineTop;
        @BindView(R.id.tv_states)
        TextView tvStates;
        @BindView(R.id.tv_states_cut_line_bottom)
        View tvStatesCutLineBottom;
        @BindView(R.id.tv_report)
        FrameLayout tvReport;
        @BindView(R.id.tv_wechat)
        FrameLayout tvWechat;
        @BindView(R.id.tv_friend_circle)
        FrameLayout tvFriendCircle;
        @BindView(R.id.fl_like)
        FrameLayout flLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_watch_count)
        TextView tvWatchCount;
        @BindView(R.id.iv_circle_logo)
        ImageView ivCircleLogo;
        @BindView(R.id.tv_circle)
        TextView tvCircleName;
        @BindView(R.id.ll_circle_type)
        LinearLayout llCircleType;
        @BindView(R.id.iv_examine_state)
        ImageView ivExamineState;

        Holder(@NonNull View itemView) {
            super(itemView);
            // Fills every annotated field from the inflated item view by running the matching
            // _ViewBinding constructor.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull Holder holder) {
        super.onViewDetachedFromWindow(holder);
        // Disposes the shared stream whichever holder detaches, so content still loading for a
        // view that left the window stops appending.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Holds the binder only through a weak reference, so a queued message does not keep the binder
     * alive.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<CommentContentViewBinder> mTbAdapter;

        MyHandler(CommentContentViewBinder adapter) {
            mTbAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            // When the binder has already been collected, every pending callback and message is
            // removed; otherwise a message causes no action.
            if (mTbAdapter.get() == null) {
                this.removeCallbacksAndMessages(null);
            }
        }
    }

}
