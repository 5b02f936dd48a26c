/*
 * Binds one group row of a find-groups list from a FindGroupListBean. The row shows the member
 * count, the group name with an optional highlighted search match, the group image, and a join
 * button whose text and colors depend on followState. Taps on the button and on the row go to an
 * optional OnClickListener. A divider is shown above every row but the first.
 */
package com.selnolor.android.message.viewbinder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.message.entity.FindGroupListBean;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.hjq.shape.view.ShapeTextView;

public class FindGroupViewBinder extends ItemViewBinder<FindGroupListBean, FindGroupViewBinder.FriendHolder> {
    /**
     * Only the value 2 turns on search-word highlighting; the initial 1 is always replaced by the
     * constructor argument.
     */
    private int findType = 1;
    private String searchWord;

    public FindGroupViewBinder(int findType, String searchWord) {
        this.findType = findType;
        this.searchWord = searchWord;
    }

    /**
     * A new word only affects rows bound afterwards, and rows already on screen keep their old
     * highlight until they are rebound.
     */
    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    @Override
    public FindGroupViewBinder.FriendHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                               @NonNull ViewGroup parent) {
        return new FindGroupViewBinder.FriendHolder(inflater.inflate(R.layout.item_find_group_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FindGroupViewBinder.FriendHolder holder, @NonNull FindGroupListBean findItemBean) {
        if (findItemBean != null) {
            // The member count is wrapped in parentheses, so a value of 12 is shown as (12).
            if (StringUtils.isNotNull(findItemBean.getMemberNum())) {
                holder.tvFansCount.setText("(" + findItemBean.getMemberNum() + ")");
            }
            if (StringUtils.isNotNull(findItemBean.getGroupName())) {
                String groupName = findItemBean.getGroupName();
                // highlight the search word only when it actually occurs in the group name
                if (findType == 2 && StringUtils.isNotNull(searchWord) && groupName.contains(searchWord)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(groupName);
                    // Only the first occurrence is colored. For the name abcab and the word ab,
                    // start is 0 and the span covers characters 0 to 2, leaving the second ab
                    // plain.
                    int start = groupName.indexOf(searchWord);
                    ForegroundColorSpan blackSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary));
                    // The inclusive flag makes the color also cover text inserted later at either
                    // end of the span.
                    builder.setSpan(blackSpan, start, start + searchWord.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.tvGroupName.setText(builder);
                } else {
                    holder.tvGroupName.setText(groupName);
                }
            }
            ImageUtils.load(findItemBean.getGroupImg(), R.drawable.icon_default_avatar, holder.ivHeader);

            // A followState of 0 gives the button the join label with one stroke and text color,
            // and any other value gives the joined label with a second color. The stroke change is
            // applied by intoBackground.
            if (findItemBean.getFollowState() == 0) {
                holder.tvFollowBtn.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#f26161")).intoBackground();
                holder.tvFollowBtn.setText("加入群");
                holder.tvFollowBtn.setTextColor(Color.parseColor("#f26161"));
            } else {

                holder.tvFollowBtn.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#999999")).intoBackground();
                holder.tvFollowBtn.setText("已加群");
                holder.tvFollowBtn.setTextColor(Color.parseColor("#999999"));
            }


            // The listener receives the bean and the position read at tap time, not the position
            // at bind time.
            holder.tvFollowBtn.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.addFollow(findItemBean, getPosition(holder));
                }
            });


            holder.itemView.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onItemClick(findItemBean);
                }

            });

            // Only position 0 hides the divider, unlike the friend list, which hides it on its
            // first two positions.
            if (getPosition(holder) > 0) {
                holder.topLine.setVisibility(View.VISIBLE);
            } else {
                holder.topLine.setVisibility(View.GONE);
            }


        }
    }

    public static class FriendHolder extends RecyclerView.ViewHolder {
        CircleImageView ivHeader;
        TextView tvGroupName;
        ShapeTextView tvFollowBtn;
        TextView tvFansCount;
        View topLine;

        public FriendHolder(@NonNull View itemView) {
            super(itemView);
            // Each lookup is cast to the field's type, and the member count field reads the view
            // with the user-count id.
            ivHeader = (CircleImageView) itemView.findViewById(R.id.iv_group_header);
            tvFollowBtn = (ShapeTextView) itemView.findViewById(R.id.tv_follow_btn);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            topLine = itemView.findViewById(R.id.top_line);
            tvFansCount = (TextView) itemView.findViewById(R.id.tv_user_count);
        }
    }

    public void setOnClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    private OnClickListener mClickListener;

    public interface OnClickListener {
        void addFollow(FindGroupListBean findItemBean, int position);

        void onItemClick(FindGroupListBean findItemBean);
    }
}
