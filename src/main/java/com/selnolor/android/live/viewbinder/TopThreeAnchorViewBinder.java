/*
 * Binds the three top-ranked anchors into a podium row. The binder position, 0 to 2, picks the
 * crown and podium images, the avatar size and the follower-count margin, and index 1 uses the
 * first-place images and the larger avatar. A live anchor gets a spectrum animation, started after
 * a delay through a Runnable kept on the holder. Taps on the row or the follow icon go to the
 * OnClickListener with the position and anchor, and a "refresh_attention_state" payload updates
 * only the follow icon.
 */
package com.selnolor.android.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.live.entity.Anchor;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.selnolor.android.widget.SpectrumView;

import java.util.List;

public class TopThreeAnchorViewBinder extends ItemViewBinder<Anchor, TopThreeAnchorViewBinder.Holder> {
    /**
     * 头像对应奖台的图片
     */
    private int[] podiums = {R.mipmap.ranking_list_second, R.mipmap.ranking_list_first,R.mipmap.ranking_list_third};
    /**
     * 头像对应王冠的图片
     */
    private int[] crown = {R.mipmap.live_list_icon_silver, R.mipmap.live_list_icon_gold,R.mipmap.live_list_icon_yellow};

    private OnClickListener onClickListener;

    /**
     * 创建视图
     *
     * @param inflater layoutInflater
     * @param parent   parent
     * @return holder
     */
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_top_three_anchor, parent, false);
        return new Holder(root);
    }

    /**
     * 进行视图的赋值
     *
     * @param holder holder
     * @param anchor item
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Anchor anchor) {

        // The position must be 0 to 2, since the crown and podium arrays hold three entries and
        // any larger position throws ArrayIndexOutOfBoundsException at the lookups. It is captured
        // once and passed to both click callbacks.
        final int position = getPosition(holder);

        holder.ivCrown.setImageResource(crown[position]);
        holder.tvAnchorName.setText(anchor.getNickName());
        // Cancels a delayed start queued by an earlier bind of this recycled holder, so a row
        // rebound to an anchor that is not live does not start its spectrum 200 ms later.
        holder.spectrum.removeCallbacks(holder.pendingStart);
        // State 1 shows the spectrum and starts it 200 ms after binding, state 3 shows the
        // reserved icon, and any other state hides both; the branches other than state 1 also
        // cancel the spectrum.
        if (anchor.getState() == 1) {//直播中
            holder.spectrum.setVisibility(View.VISIBLE);
            holder.pendingStart = () -> {
                if (holder.spectrum != null){
                    holder.spectrum.start(800);
                }
            };
            holder.spectrum.postDelayed(holder.pendingStart, 200);
            holder.ivStateReserved.setVisibility(View.GONE);
        } else if (anchor.getState() == 3) { //已预约
            holder.spectrum.setVisibility(View.GONE);
            holder.spectrum.cancel();
            holder.ivStateReserved.setVisibility(View.VISIBLE);
        } else {
            holder.spectrum.setVisibility(View.GONE);
            holder.spectrum.cancel();
            holder.ivStateReserved.setVisibility(View.GONE);
        }

        holder.tvAttentionNum.setText(ResourceUtils.getString(R.string.args_attention_num, anchor.getFansCount()));

        // Position 1, the first-place slot, gets a 70 dp avatar and the other positions 56 dp.
        holder.icon.getLayoutParams().height = ResourceUtils.dp2px(position == 1 ? 70 : 56);
        holder.icon.getLayoutParams().width = ResourceUtils.dp2px(position == 1 ? 70 : 56);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tvAttentionNum.getLayoutParams();

        // Bottom margins for the follower count by position are -7 dp, 15 dp and -21 dp; any other
        // position keeps the margin from the previous bind.
        switch (position){
            case 0:
                layoutParams.bottomMargin = ResourceUtils.dp2px(-7);
                break;
            case 1:
                layoutParams.bottomMargin = ResourceUtils.dp2px(15);
                break;
            case 2:
                layoutParams.bottomMargin = ResourceUtils.dp2px(-21);
                break;
        }

        ImageUtils.loadImage(holder.icon, anchor.getHeadImg(), R.drawable.picture_icon_placeholder, R.drawable.picture_icon_placeholder);
        // The follow icon is selected only when the attention type is 1.
        holder.ivAddAttention.setSelected(anchor.getAttentionType() == 1);
        holder.ivPodium.setBackgroundResource(podiums[position]);

        holder.ivAddAttention.setOnClickListener((v) -> {
            if (onClickListener != null) {
                onClickListener.onClickAttention(position, anchor);
            }
        });
        holder.itemView.setOnClickListener((v) -> {
            if (onClickListener != null) {
                onClickListener.onClickItem(position, anchor);
            }
        });
    }

    /**
     * 刷新
     * @param holder holder
     * @param anchor anchor
     * @param payloads payloads
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Anchor anchor, @NonNull List<?> payloads) {
        // An empty payload list means a full bind. Otherwise only the first payload is read, and
        // anything other than "refresh_attention_state" leaves the row unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, anchor);
        } else {
            if (payloads.get(0).equals("refresh_attention_state")) {
                holder.ivAddAttention.setSelected(anchor.getAttentionType() == 1);
            }
        }
    }

    /**
     * 自定义的控件
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        CircleImageView icon;
        @BindView(R.id.iv_crown)
        ImageView ivCrown;
        @BindView(R.id.tv_anchor_name)
        TextView tvAnchorName;
        @BindView(R.id.spectrum)
        SpectrumView spectrum;
        @BindView(R.id.iv_state_reserved)
        ImageView ivStateReserved;
        @BindView(R.id.tv_attention_num)
        TextView tvAttentionNum;
        @BindView(R.id.iv_add_attention)
        ImageView ivAddAttention;
        @BindView(R.id.iv_podium)
        ImageView ivPodium;
        /**
         * The delayed spectrum start from the latest live bind, kept so the next bind can remove
         * it from the view's queue; null until the first live bind.
         */
        Runnable pendingStart;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 按位置返回偏移量
     */
    private int getOffsetByPosition(int pos) {
        switch (pos) {
            case 0:
                return 10;
            case 1:
                return 0;
            default:
                return 14;
        }
    }

    /**
     * 接口
     */
    public interface OnClickListener {
        void onClickAttention(int position, Anchor anchor);

        void onClickItem(int position, Anchor anchor);
    }
}
