/*
 * Renders a group member row: avatar, a name with search highlighting, a badge for owner, manager
 * or muted, and a divider. Row clicks go to a GroupMemberClickListener. The adapter list mixes
 * members with Integer separator items, drawn by GroupMemberCutLineItemViewBinder, and a row hides
 * its divider when the next item is such an Integer or when it is last. With a highlight word set,
 * matches in the display name are colored. If the member also has a remark and the display name
 * has no match, the nickname is appended on a second line and highlighted there.
 */
package com.selnolor.android.message.viewbinder;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GroupMemberItemViewBinder extends ItemViewBinder<com.dralario.chat.ui.contact.model.GroupMember, GroupMemberItemViewBinder.Holder> {


    /**
     * Null or empty disables highlighting. It is read during each bind.
     */
    private String highLightWord;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    public static final int PAYLOAD_ROLE = 16;
    public static final int PAYLOAD_SPEAKABLE = 32;
    public static final int PAYLOAD_CLOSE = 48;


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_selector_group_member, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull com.dralario.chat.ui.contact.model.GroupMember groupMember) {
        ImageUtils.load(groupMember.getHeadImg(), R.drawable.icon_default_avatar, holder.ivIcon);
        setName(holder, groupMember);
        setRole(holder, groupMember);
        // The click handler below reports this bind-time position, not the position at click time.
        int position = getPosition(holder);
        // For items [member, member, 8, member], row 0 shows its divider, row 1 hides it because
        // the next item is Integer 8, and row 3 hides it as the last row. The size check
        // short-circuits, so get(position + 1) is never read past the end.
        if (position == (getAdapterItems().size() - 1) || getAdapterItems().get(position + 1) instanceof Integer)
            holder.cutLine.setVisibility(View.GONE);
        else
            holder.cutLine.setVisibility(View.VISIBLE);

        holder.rootView.setOnClickListener(view -> {
            if (memberClickListener != null) {
                memberClickListener.onItemClick(position, groupMember);

            }
        });

    }

    private void setName(Holder holder, com.dralario.chat.ui.contact.model.GroupMember groupMember) {
        if (TextUtils.isEmpty(highLightWord)) {
            holder.tvName.setText(groupMember.getDisplayName());
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(groupMember.getDisplayName());
            if (!TextUtils.isEmpty(groupMember.getRemark())) {
                // Pattern.quote makes the search word match literally, so "." or "(" are not regex
                // syntax. Matching is case-sensitive, and every occurrence is colored.
                Pattern pattern = Pattern.compile(Pattern.quote(highLightWord));

                Matcher matcherTmp = pattern.matcher(groupMember.getDisplayName());
                int count = 0;
                while (matcherTmp.find()) {
                    count++;
                    ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcherTmp.start(), matcherTmp.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // No match in the remark name: append the nickname below and highlight there
                if (count == 0) {
                    // The args_nick format surrounds the nickname. first is where the nickname
                    // starts inside the formatted text, and it shifts match offsets. If the
                    // nickname starts at index 4, a match at 0–2 in the nickname is colored at
                    // 4–6.
                    String nickName = ResourceUtils.getString(R.string.args_nick, groupMember.getNickName());
                    SpannableString mAccount = new SpannableString(nickName);
                    // The whole appended line is drawn at 0.88 size and gray first, then the match
                    // spans are laid over it.
                    mAccount.setSpan(
                            new RelativeSizeSpan(0.88f),
                            0,
                            mAccount.toString().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mAccount.setSpan(
                            new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextGray)),
                            0,
                            mAccount.toString().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Pattern nickPattern = Pattern.compile(Pattern.quote(highLightWord));
                    Matcher matcherTmpSecond = nickPattern.matcher(groupMember.getNickName());
                    int first = nickName.indexOf(groupMember.getNickName());
                    while (matcherTmpSecond.find()) {
                        mAccount.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcherTmpSecond.start() + first, matcherTmpSecond.end() + first, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The newline puts the nickname line under the display name.
                    ssb.append("\n");
                    ssb.append(mAccount);
                }

            } else {
                // Without a remark, only the display name is searched and nothing is appended.
                Pattern pattern = Pattern.compile(Pattern.quote(highLightWord));
                Matcher matcherTmp = pattern.matcher(groupMember.getDisplayName());
                while (matcherTmp.find()) {
                    ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryDark)), matcherTmp.start(), matcherTmp.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }


            holder.tvName.setText(ssb);
        }
    }

    /**
     * The checks are ordered, so owner wins over manager, and both win over muted
     * (getHasSpeaking() == 0). A muted owner shows the owner badge. Other members get GONE, which
     * also clears a badge left on a recycled holder.
     */
    public void setRole(Holder holder, com.dralario.chat.ui.contact.model.GroupMember member) {
        if (member.getRoleType() == 1) {
            holder.ivRole.setVisibility(View.VISIBLE);
            ImageUtils.load(R.drawable.icon_group_owner, holder.ivRole);
        } else if (member.getRoleType() == 2) {
            ImageUtils.load(R.drawable.icon_group_manager, holder.ivRole);
            holder.ivRole.setVisibility(View.VISIBLE);
        } else if (member.getHasSpeaking() == 0) {
            ImageUtils.load(R.drawable.icon_disable_speaking, holder.ivRole);
            holder.ivRole.setVisibility(View.VISIBLE);
        } else {
            holder.ivRole.setVisibility(View.GONE);
        }

    }

    /**
     * While null, row clicks are ignored. It is checked at click time.
     */
    private GroupMemberClickListener memberClickListener;

    public void setMemberClickListener(GroupMemberClickListener memberClickListener) {
        this.memberClickListener = memberClickListener;
    }


    public interface GroupMemberClickListener {

        void onItemClick(int position, com.dralario.chat.ui.contact.model.GroupMember groupMember);

    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view)
        View rootView;
        @BindView(R.id.iv_icon)
        CircleImageView ivIcon;
        @BindView(R.id.iv_role)
        ImageView ivRole;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cut_line)
        View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through GroupMemberItemViewBinder$Holder_ViewBinding and
            // throws if a required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
