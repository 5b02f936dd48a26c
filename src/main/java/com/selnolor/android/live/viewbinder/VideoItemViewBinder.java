/*
 * Fills live-room cards from RoomBean items for a multi-type RecyclerView adapter, with one Holder
 * per card whose fields are wired by ButterKnife. onBindViewHolder sets the anchor name and title,
 * highlighting a search keyword when the item carries one. It also sets the avatar, audience
 * count, cover and live-state tag, then sets side margins from isLeft so neighbouring cards form
 * two columns. isLeft reads item view types back from the adapter, so its answer depends on the
 * surrounding items and not on this item alone. Taps go to an optional VideoItemClickListener set
 * through the setter.
 */
package com.selnolor.android.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.RoomBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.utils.Utils;
import com.selnolor.android.widget.LiveStateTag;

public class VideoItemViewBinder extends ItemViewBinder<RoomBean, VideoItemViewBinder.Holder> {

    private VideoItemClickListener videoItemClickListener;
    private boolean showMatchType = false;

    public VideoItemViewBinder() {
    }

    public VideoItemViewBinder(boolean showMatchType) {
        this.showMatchType = showMatchType;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.layout_item_video_live, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RoomBean item) {
        // Three cases: an empty nickname clears the field, a nickname with a keyword is passed
        // through Utils.searchLight with that keyword, and a nickname without a keyword is shown
        // as it is.
        if (TextUtils.isEmpty(item.getNickName()) || !TextUtils.isEmpty(item.getKeyWord())) {
            if (!TextUtils.isEmpty(item.getNickName())) {
                holder.tvAnchor.setText(Utils.searchLight(item.getKeyWord(), item.getNickName()));
            } else {
                holder.tvAnchor.setText("");
            }
        } else {
            holder.tvAnchor.setText(item.getNickName());
        }
        if (StringUtils.isNotNull(item.getHeadImg())) {
            ImageUtils.load(item.getHeadImg(), R.drawable.icon_default_avatar, holder.ivAnchorHeader);
        } else {
            // Glide shows the fallback for a null url and drops a load still running from an
            // earlier bind of this holder.
            ImageUtils.load(null, R.drawable.icon_default_avatar, holder.ivAnchorHeader);
        }
        holder.tvAudienceCount.setText(item.getFinalShowNum());
        if (!TextUtils.isEmpty(item.getTitle())) {
            // With no league name the title still gets the separating space, so title "Final"
            // shows as " Final".
            String league = "";
            if (StringUtils.isNotNull(item.getLeagueName())) {
                league = item.getLeagueName();
            }
            if (TextUtils.isEmpty(item.getKeyWord())) {
                holder.tvTitle.setText(league + " " + item.getTitle());
            } else {
                // TextUtils.concat keeps the spans returned by searchLight, which plain string
                // concatenation would drop.
                holder.tvTitle.setText(TextUtils.concat(league, " ", Utils.searchLight(item.getKeyWord(), item.getTitle())));
            }
        } else {
            holder.tvTitle.setText("");
        }
        // The cast needs the item's layout params to support margins. The parent RecyclerView
        // assigns them when the view is added.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Left cards get a 4.5dp right margin and right cards a 4.5dp left margin. Two cards side
        // by side are therefore 9dp apart, with no margin at the outer edges.
        if (isLeft(getPosition(holder))) {
            layoutParams.rightMargin = ResourceUtils.dp2px(4.5f);
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = ResourceUtils.dp2px(4.5f);
            layoutParams.rightMargin = 0;
        }
        // Only states 1 and 3 show the tag and any other value hides it, so a recycled holder
        // never keeps a visible tag from its last item.
        if (item.getState() == 1) {
            holder.stateTag.setState(0);
            // The animation starts after a 200ms delay. The null check covers a holder that was
            // unbound before the posted action runs.
            holder.stateTag.postDelayed(() -> {
                if (holder.stateTag != null) {
                    holder.stateTag.start(800);
                }
            }, 200);
            holder.stateTag.setVisibility(View.VISIBLE);
        } else if (item.getState() == 3) {
            holder.stateTag.setState(1);
            holder.stateTag.setVisibility(View.VISIBLE);
        } else {
            holder.stateTag.setVisibility(View.GONE);
        }
        ImageUtils.loadImageByAppResourceWithTopCorner(holder.ivThumb, item.getCover(), "liveFengmian003", ResourceUtils.dp2px(6f));
        // The position is read at click time, so it reflects moves since the bind. The listener
        // field is also read at click time, so setting it later takes effect on cards already
        // bound.
        holder.itemView.setOnClickListener(v -> {
            if (videoItemClickListener != null) {
                videoItemClickListener.onItemClickListener(getPosition(holder), item);
            }
        });
    }

    /**
     * Whether the item sits in the left column, counted from the start of its run of same-type items.
     */
    private boolean isLeft(int position) {
        // Zero, or a negative value such as the one RecyclerView gives when the holder has no
        // adapter position, counts as left.
        if (position <= 0) {
            return true;
        } else {
            int type = getAdapter().getItemViewType(position);
            // Walks back to the nearest item of another type. Left means the offset inside the run
            // of same-type items is even. Example: with a header at 0 and cards from 1 on,
            // position 1 is left (1 - 0 = 1, odd) and position 2 is right (2 - 0 = 2, even).
            for (int i = position - 1; i >= 0; i--) {
                if (getAdapter().getItemViewType(i) != type) {
                    return (position - i) % 2 != 0;
                }

            }
            // No item of another type comes before it, so the run starts at 0 and even positions
            // are left.
            return position % 2 == 0;
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_live_state)
        LiveStateTag stateTag;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_anchor)
        TextView tvAnchor;
        @BindView(R.id.tv_audience_count)
        TextView tvAudienceCount;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_anchor_header)
        CircleImageView ivAnchorHeader;

        Holder(View itemView) {
            super(itemView);
            // Binding here fills the annotated fields once per holder, so onBindViewHolder can use
            // them on every reuse without further lookups.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface VideoItemClickListener {
        void onItemClickListener(int position, RoomBean item);
    }

    public void setVideoItemClickListener(VideoItemClickListener videoItemClickListener) {
        this.videoItemClickListener = videoItemClickListener;
    }

    public void setShowMatchType(boolean showMatchType) {
        this.showMatchType = showMatchType;
    }
}
