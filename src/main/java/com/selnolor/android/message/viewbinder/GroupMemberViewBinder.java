/*
 * Shows one of the top members of a group as an avatar with the nickname. Each bind loads the
 * TopFiveBean's head image into a circular view, with icon_default_avatar passed as the fallback
 * drawable, and sets the name text. The holder finds both views once when it is created.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.message.entity.GroupInfoResponse;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;

public class GroupMemberViewBinder extends ItemViewBinder<GroupInfoResponse.TopFiveBean, GroupMemberViewBinder.ManagerHolder> {
  @NonNull
  @Override
  public ManagerHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
    return new ManagerHolder(layoutInflater.inflate(R.layout.item_group_member_layout,viewGroup,false));
  }

  @Override
  public void onBindViewHolder(@NonNull ManagerHolder holder, @NonNull GroupInfoResponse.TopFiveBean response) {
    ImageUtils.load(response.getHeadImg(),R.drawable.icon_default_avatar,holder.ivUserHeader);
    // The explicit empty text matters because holders are reused. Without it, a member whose
    // nickname StringUtils.isNotNull rejects would still show the previous member's name.
    if(StringUtils.isNotNull(response.getNickName())){
      holder.tvUserName.setText(response.getNickName());
    }else {
      holder.tvUserName.setText("");
    }
  }

  public static class ManagerHolder extends RecyclerView.ViewHolder{
    CircleImageView ivUserHeader;
    TextView tvUserName;
    public ManagerHolder(@NonNull View itemView) {
      super(itemView);
      ivUserHeader=itemView.findViewById(R.id.iv_user_header);
      // Found once here, so each bind only sets the image and the text.
      tvUserName=itemView.findViewById(R.id.tv_user_name);
    }
  }

}
