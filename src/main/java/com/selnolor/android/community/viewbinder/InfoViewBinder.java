/*
 * Renders the main item of an information detail list: title, author avatar, name and time, the
 * follow button, a rich content body, a fixed disclaimer and up to ten labels in a wrapping
 * flexbox list. A full bind sets every view, while a partial bind whose first payload is
 * KEY_FOLLOW redraws only the follow button. The body is split into pieces on an io thread with
 * RxJava and appended to the RichGifTextView on the main thread. One mDisposable field for the
 * whole binder holds the latest body load; it is disposed before a new load starts and whenever a
 * holder detaches. Taps on the follow button and the avatar go to the OnClickListener given to the
 * constructor.
 */
package com.selnolor.android.community.viewbinder;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.selnolor.android.R;
import com.selnolor.android.activity.main.MyApp;
import com.selnolor.android.imformation.entity.InfoDetailRes;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.RichGifTextView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InfoViewBinder extends ItemViewBinder<InfoDetailRes.DataBean, InfoViewBinder.Holder> {
  /**
   * Callbacks for taps on the item; which of them can fire depends on the views that
   * initClickListener wires.
   */
  public interface OnClickListener {

    void onClickAttention ();

    void onClickReport ();

    void onClickFriendCircle ();

    void onClickWeChat ();

    void onClickHeaderImg (InfoDetailRes.DataBean author);
  }

  /**
   * May be null; every dispatch in initClickListener checks it before calling.
   */
  private OnClickListener onClickListener;

  public InfoViewBinder (OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  @Override
  public Holder onCreateViewHolder (@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new Holder(inflater.inflate(R.layout.item_info_detail_content, parent, false));
  }

  @Override
  public void onBindViewHolder (@NonNull Holder holder, @NonNull InfoDetailRes.DataBean item, @NonNull List<?> payloads) {
    // No payload means a full rebind of every view.
    if (payloads.isEmpty()){
      onBindViewHolder(holder, item);
    } else {
      // Only the first payload is checked, and equals matches only an Integer with the same value,
      // for example notifyItemChanged(pos, KEY_FOLLOW) arriving as Integer 4743. A KEY_LIKE
      // payload leaves the views as they are.
      if (payloads.get(0).equals(KEY_LIKE)) {

      } else if (payloads.get(0).equals(KEY_FOLLOW)) {
        // A follow value of 0 shows the "not followed" button, and any other value shows the
        // followed state.
        if (item.getFollow() == 0) {
          attention(holder, false);
        } else {
          attention(holder, true);
        }
      }
    }
  }

  @Override
  public void onBindViewHolder (@NonNull Holder holder, @NonNull InfoDetailRes.DataBean item) {
    initClickListener(holder, item);
    holder.tvTitle.setText(item.getTitle());

    ImageUtils.load(item.getAuthorLogo(), R.drawable.icon_default_avatar, holder.iconUser);
    holder.tvNickName.setText(item.getAuthor());
    holder.tvTime.setText(item.getCreateTime());
    // The disclaimer is rebuilt on every bind around the app_name string resource.
    String noticeContent = "特别申明：以上内容仅代表作者本人观点，不代表" + MyApp.getContext().getResources().getString(R.string.app_name) + "的观点。如有关于内容版权问题请联系我们处理。";
    holder.tvBottomNotice.setText(noticeContent);

    if (item.getFollow() == 0) {
      attention(holder, false);
    } else {
      attention(holder, true);
    }

    // If the content fails this check, tvContent is neither cleared nor reloaded.
    if (StringUtils.isNotNull(item.getContent())) {
      // Cancels the load still in progress so its remaining pieces are not appended. mDisposable
      // is shared by the binder, so this cancels the last load started from any holder.
      if (mDisposable != null && !mDisposable.isDisposed()) {
        mDisposable.dispose();
      }
      // Needs clearing first, because showDataSync appends every piece at getLastIndex and would
      // otherwise add to the old body.
      holder.tvContent.clearAllLayout();
      showDataSync(holder.tvContent, item.getImages(), item.getContent());
    }

    // Each bind creates a new flexbox manager, which lays labels out in rows and wraps, plus a new
    // adapter. mList is passed to setItems while still empty, and notifyDataSetChanged at the end
    // refreshes the list after the labels are added.
    FlexboxLayoutManager manager = new FlexboxLayoutManager(MyApp.getContext());
    manager.setFlexDirection(FlexDirection.ROW);
    manager.setFlexWrap(FlexWrap.WRAP);
    holder.mLabelRecyclerView.setLayoutManager(manager);
    List<Object> mList = new ArrayList<>();
    MultiTypeAdapter labelAdapter = new MultiTypeAdapter();
    labelAdapter.setItems(mList);
    labelAdapter.register(InfoDetailRes.LabelsBean.class, new LabelViewBinder());
    holder.mLabelRecyclerView.setAdapter(labelAdapter);
    if (!Utils.isEmpty(item.getLabels())) {
      // Caps the list at ten: with 14 labels subList(0, 10) shows the first ten, and with 3 labels
      // all three are shown.
      if (item.getLabels().size() > 10) {
        mList.addAll(item.getLabels().subList(0, 10));
      } else {
        mList.addAll(item.getLabels());
      }
    }
    labelAdapter.notifyDataSetChanged();
  }

  /**
   * 非ui线程加载帖子内容
   */
  private void showDataSync(final RichGifTextView tv_note_content, List<String> imageList, final String replyContent){

    // Runs on an io thread. When imageList is non-empty, the content is split by cutStringByImgTag
    // and each piece is emitted in order; otherwise the whole string is emitted as one piece. The
    // pieces are then handled on the main thread.
    Observable.create((ObservableOnSubscribe<String>) emitter -> {
      if (!Utils.isEmpty(imageList)) {
        List<String> events = StringUtils.cutStringByImgTag(replyContent);
        for (int i = 0; i < events.size(); i++) {
          emitter.onNext(events.get(i));
        }
      } else {
        emitter.onNext(replyContent);
      }
      emitter.onComplete();
    })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<String>() {

        @Override
        public void onSubscribe(Disposable d) {
          // Saved so that onBindViewHolder and onViewDetachedFromWindow can cancel this load.
          mDisposable = d;
        }

        @Override
        public void onNext(String s) {
          // An exception while adding one piece is printed and that piece is skipped; later pieces
          // are still handled.
          try {
            if (tv_note_content != null) {
              // A piece counts as an image only if it has both "<img" and "src=" and its extracted
              // src is in imageList. Every other piece is rendered as HTML text, and appending at
              // getLastIndex keeps the emitted order.
              if (s.contains("<img") && s.contains("src=")) {
                String images = StringUtils.getImgSrc(s);
                if (imageList != null && imageList.contains(images)) {
                  tv_note_content.addImageViewAtIndex(tv_note_content.getLastIndex(), images);
                } else {
                  tv_note_content.addTextViewAtIndex(tv_note_content.getLastIndex(), Html.fromHtml(s));
                }
              }else {
                tv_note_content.addTextViewAtIndex(tv_note_content.getLastIndex(), Html.fromHtml(s));
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
      });
  }

  /**
   * isAdd true shows the followed label in gray text with no drawable (0) on a gray background.
   * false shows the follow label in white with the focus_add icon at the start on the attention
   * background.
   */
  private void attention (@NonNull Holder holder, boolean isAdd) {
    if (isAdd) {
      holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.added_attention));
      holder.tvBtnAddAttention.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
      ImageUtils.loadLocalDrawableForTextView(0, holder.tvBtnAddAttention, 0);
      holder.tvBtnAddAttention.setBackgroundResource(R.drawable.round_corner_6dp_gray);
    } else {
      holder.tvBtnAddAttention.setText(ResourceUtils.getString(R.string.attention));
      holder.tvBtnAddAttention.setTextColor(ResourceUtils.getColorById(R.color.white));
      ImageUtils.loadLocalDrawableForTextView(R.drawable.focus_add, holder.tvBtnAddAttention, Gravity.START);
      holder.tvBtnAddAttention.setBackgroundResource(R.drawable.round_corner_6dp_info_attention);
    }
  }

  /**
   * ButterKnife.bind fills these fields from the item layout by id when the holder is created.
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
    @BindView(R.id.tv_bottom_notice)
    TextView tvBottomNotice;
    @BindView(R.id.label_recycler)
    RecyclerView mLabelRecyclerView;

    Holder (View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  private void initClickListener (final Holder holder, InfoDetailRes.DataBean item) {
    // One listener, switched on view id, serves every wired view. item is captured at each bind,
    // so an avatar tap reports the item bound most recently.
    View.OnClickListener clickListener = v -> {
      switch (v.getId()) {
      case R.id.tv_btn_add_attention:
        if (onClickListener != null) {
          onClickListener.onClickAttention();
        }
        break;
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
          onClickListener.onClickReport();
        }
        break;
      case R.id.icon_user:
        if (onClickListener != null) {
          onClickListener.onClickHeaderImg(item);
        }
        break;
      default:
        break;
      }
    };
    // Only these two views get the listener here, so only the attention and header branches can
    // run from this item.
    holder.tvBtnAddAttention.setOnClickListener(clickListener);
    holder.iconUser.setOnClickListener(clickListener);
  }

  /**
   * Payload keys compared in the payload overload of onBindViewHolder; any other payload value is
   * ignored there.
   */
  public static final int KEY_LIKE = 4656;
  public static final int KEY_FOLLOW = 4743;
  private Disposable mDisposable;

  @Override
  public void onViewDetachedFromWindow (@NonNull Holder holder) {
    super.onViewDetachedFromWindow(holder);
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }
  }

  private MyHandler mHandler = new MyHandler(this);

  /**
   * Holds the binder through a WeakReference, so a queued message does not keep the binder
   * reachable.
   */
  public static class MyHandler extends Handler {
    private final WeakReference<InfoViewBinder> mTbAdapter;

    MyHandler (InfoViewBinder fpAdapter) {
      mTbAdapter = new WeakReference<>(fpAdapter);
    }

    @Override
    public void handleMessage (Message msg) {
      // Once the binder has been collected, every pending message and callback on this handler is
      // dropped.
      if (mTbAdapter.get() == null) {
        removeCallbacksAndMessages(null);
      }
    }
  }


}
