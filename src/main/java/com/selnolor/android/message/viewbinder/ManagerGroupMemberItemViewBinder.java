/*
 * Binds one group member into a swipeable row for a member-management list inside a multi-type
 * RecyclerView adapter. A full bind loads the avatar, sets up the swipe menu for the viewer's
 * role, highlights the search word in the name, picks the role badge and decides whether the
 * divider shows. Partial binds driven by payloads refresh only the role badge, the mute text or
 * the menu's open state. Taps are passed to a ManagerGroupMemberClickListener, which may be null.
 * Each callback gets the position read when the row was bound.
 */
package com.selnolor.android.message.viewbinder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.contact.model.GroupMember;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ManagerGroupMemberItemViewBinder extends ItemViewBinder<GroupMember, ManagerGroupMemberItemViewBinder.Holder> {

    /**
     * Search text to highlight in member names. When it is null or empty, names are shown as plain
     * text. It is read on every bind, so changing it affects only rows bound afterwards.
     */
    private String highLightWord;
    /**
     * The viewer's own role in the group, fixed when the binder is built. setManager compares it
     * with 1 to decide whether the set-manager action is offered.
     */
    private final int roleType; //管理员角色类型
    private ManagerGroupMemberClickListener mListener;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    public ManagerGroupMemberItemViewBinder(int roleType) {
        this.roleType = roleType;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_group_member_manager_layout, parent, false));
    }

    /**
     * Only the first payload is checked. PAYLOAD_ROLE refreshes the badge and the swipe actions,
     * PAYLOAD_SPEAKABLE refreshes the badge and the mute label, and PAYLOAD_CLOSE animates the
     * menu shut. Any other payload leaves the row unchanged.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull GroupMember item, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,item);
        } else {
            if (payloads.get(0).equals(GroupMemberItemViewBinder.PAYLOAD_ROLE)) {
                setRole(holder, item);
                setManager(holder, item);
            } else if (payloads.get(0).equals(GroupMemberItemViewBinder.PAYLOAD_SPEAKABLE)) {
                setRole(holder, item);
                setSpeakable(holder, item);
            } else if (payloads.get(0).equals(GroupMemberItemViewBinder.PAYLOAD_CLOSE)){
                holder.swipeMenuLayout.smoothClose();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull GroupMember item) {

        int position = getPosition(holder);

        ImageUtils.load(item.getHeadImg(), R.drawable.icon_default_avatar, holder.ivIcon);

        setManager(holder, item);

        setName(holder, item);

        setRole(holder, item);

        // The divider is hidden on the last row and when the next adapter item is an Integer. For
        // example, with five items, position 4 gets no divider, and position 2 gets none if item 3
        // is an Integer.
        if (position != (getAdapterItems().size()-1) && !(getAdapterItems().get(position + 1) instanceof Integer)) {
            holder.cutLine.setVisibility(View.VISIBLE);
        } else {
            holder.cutLine.setVisibility(View.GONE);
        }

        // If no listener is set at bind time, no row click handler is attached. A listener set
        // later takes effect only for rows bound after that.
        if (mListener != null){
            holder.rootView.setOnClickListener(view -> {
                mListener.onItemClick(position,item);
            });
        }
    }

    /**
     * With a search word, matches in the display name are tinted. Pattern.quote makes characters
     * such as "." or "*" in the search word match literally.
     */
    private void setName(@NonNull Holder holder, @NonNull GroupMember item) {
        if (TextUtils.isEmpty(highLightWord)) {
            holder.tvName.setText(item.getDisplayName());
        } else {

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(item.getDisplayName());
            // A non-empty remark means the display name may differ from the nick name. When the
            // display name has no match, the nick name is added on a second, smaller gray line so
            // the user can still see why the member matched.
            if (!TextUtils.isEmpty(item.getRemark())) {
                Matcher matcher = Pattern.compile(Pattern.quote(highLightWord)).matcher(item.getDisplayName());
                int index = 0;
                //显示名 查找高亮词
                while (matcher.find()) {
                    index++;
                    stringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),
                            matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (index == 0) {
                    String nickName = ResourceUtils.getString(R.string.args_nick, item.getNickName());
                    SpannableString spannableString = new SpannableString(nickName);
                    spannableString.setSpan(new RelativeSizeSpan(0.88f), 0, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)), 0, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    Matcher matcherNick = Pattern.compile(Pattern.quote(highLightWord)).matcher(item.getNickName());
                    // Spans on spannableString use offsets in the formatted text, so each match
                    // inside the nick name is shifted by where the nick name sits in it. If the
                    // nick name starts at index 4 and matches at 1..3, the span covers 5..7.
                    int nickIndex = nickName.indexOf(item.getNickName());
                    //昵称查找高亮词
                    while (matcherNick.find()) {
                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),
                                matcherNick.start() + nickIndex, matcherNick.end() + nickIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    stringBuilder.append("\n");
                    stringBuilder.append(spannableString);
                }
            } else {
                Matcher matcher = Pattern.compile(Pattern.quote(highLightWord)).matcher(item.getDisplayName());
                //只有用户名 查找高亮词
                while (matcher.find()) {
                    stringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)),
                            matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.tvName.setText(stringBuilder);
        }
    }

    /**
     * Role 1 shows the owner badge and role 2 the manager badge. For other roles, the muted icon
     * shows when getHasSpeaking() is 0, and the badge is hidden otherwise.
     */
    public void setRole(@NonNull Holder holder, @NonNull GroupMember item) {
        if (item.getRoleType() == 1) {
            holder.ivRole.setVisibility(View.VISIBLE);
            ImageUtils.load(R.drawable.icon_group_owner, holder.ivRole);
        } else if (item.getRoleType() == 2) {
            holder.ivRole.setVisibility(View.VISIBLE);
            ImageUtils.load(R.drawable.icon_group_manager, holder.ivRole);
        } else {
            if (item.getHasSpeaking() == 0) {
                holder.ivRole.setVisibility(View.VISIBLE);
                ImageUtils.load(R.drawable.icon_disable_speaking, holder.ivRole);
            } else {
                holder.ivRole.setVisibility(View.GONE);
            }
        }
    }

    private void setSpeakable(@NonNull Holder holder, @NonNull GroupMember item) {
        // getHasSpeaking() of 0 marks a muted member, so the button offers to lift the mute. Any
        // other value offers to mute.
        holder.disableSpeak.setText(item.getHasSpeaking() == 0 ? R.string.cancel_disable_speak : R.string.disable_speak);
    }

    /**
     * Row actions depend on both roles. A member with role 1 cannot be swiped at all. When the
     * viewer's roleType is 1, set-manager is shown with text that depends on whether the member is
     * already a manager. Otherwise, manager rows get no visible actions, while other members get
     * mute and delete.
     */
    private void setManager(@NonNull Holder holder, @NonNull GroupMember item) {
        //群主不能被编辑操作
        if (item.getRoleType() == 1) {
            holder.swipeMenuLayout.setSwipeEnable(false);
        } else {
            holder.swipeMenuLayout.setSwipeEnable(true);

            // This position is captured by every click lambda below, so callbacks report where the
            // row was at bind time.
            int position = getPosition(holder);

            if (roleType == 1) {
                if (item.getRoleType() == 2) {
                    holder.setManager.setText(R.string.cancel_group_manager);
                    holder.disableSpeak.setVisibility(View.GONE);
                    holder.tvDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.setManager.setText(R.string.set_group_manager);
                    holder.disableSpeak.setVisibility(View.VISIBLE);
                    holder.tvDelete.setVisibility(View.VISIBLE);

                    // Mute and set-manager taps close the swipe menu after notifying the listener.
                    // Delete leaves the menu open.
                    holder.disableSpeak.setOnClickListener(v -> {
                        if (mListener != null){
                            mListener.onClickDisableSpeak(position, item);
                        }
                        holder.swipeMenuLayout.smoothClose();
                    });

                    holder.tvDelete.setOnClickListener(v -> {
                        if (mListener != null){
                            mListener.onClickDelete(position, item);
                        }
                    });
                }
                holder.setManager.setVisibility(View.VISIBLE);
                holder.setManager.setOnClickListener(v -> {
                    if (mListener != null){
                        mListener.onClickSetManager(position, item);
                    }
                    holder.swipeMenuLayout.smoothClose();
                });

                setSpeakable(holder,item);
            } else {
                holder.setManager.setVisibility(View.GONE);
                if (item.getRoleType() == 2) {
                    holder.disableSpeak.setVisibility(View.GONE);
                    holder.tvDelete.setVisibility(View.GONE);
                } else {
                    holder.disableSpeak.setVisibility(View.VISIBLE);
                    holder.tvDelete.setVisibility(View.VISIBLE);

                    setSpeakable(holder,item);

                    holder.disableSpeak.setOnClickListener(v -> {
                        if (mListener != null){
                            mListener.onClickDisableSpeak(position, item);
                        }
                        holder.swipeMenuLayout.smoothClose();
                    });

                    holder.tvDelete.setOnClickListener(v -> {
                        if (mListener != null){
                            mListener.onClickDelete(position, item);
                        }
                    });
                }
            }
        }
    }

    /**
     * Holds the row's views, which ButterKnife fills through the matching binding class when the
     * holder is created.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_menu)
        SwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.tv_disable_speak)
        TextView disableSpeak;
        @BindView(R.id.tv_set_manager)
        TextView setManager;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.iv_icon)
        CircleImageView ivIcon;
        @BindView(R.id.iv_role)
        ImageView ivRole;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cut_line)
        View cutLine;
        @BindView(R.id.root_view)
        View rootView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The listener is read when rows are bound and again when they are clicked, so it should be
     * set before the list is shown.
     */
    public void setmListener(ManagerGroupMemberClickListener mListener) {
        this.mListener = mListener;
    }

    public interface ManagerGroupMemberClickListener {
        //item点击
        void onItemClick(int position, GroupMember groupMember);
        //禁言点击
        void onClickDisableSpeak(int position,GroupMember groupMember);
        //设为管理员点击
        void onClickSetManager(int position,GroupMember groupMember);
        //删除点击
        void onClickDelete(int position,GroupMember groupMember);
    }
}
