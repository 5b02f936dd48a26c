/*
 * Shows a manager's avatar in a list. Each bind loads the FiveManagerBean's head image into a
 * circular view, with icon_default_avatar passed as the fallback drawable. The holder looks up its
 * single view once when it is created, and later binds only reload the image.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.message.entity.GroupInfoResponse;
import com.selnolor.android.score.football.detail.imdl.view.CircleImageView;
import com.selnolor.android.utils.ImageUtils;

public class GroupManagerViewBinder extends ItemViewBinder<GroupInfoResponse.FiveManagerBean, GroupManagerViewBinder.ManagerHolder> {
  @NonNull
  @Override
  public ManagerHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
    return new ManagerHolder(layoutInflater.inflate(R.layout.item_group_manager_layout,viewGroup,false));
  }

  @Override
  public void onBindViewHolder(@NonNull ManagerHolder holder, @NonNull GroupInfoResponse.FiveManagerBean response) {
    ImageUtils.load(response.getHeadImg(),R.drawable.icon_default_avatar,holder.ivUserHeader);
  }

  public static class ManagerHolder extends RecyclerView.ViewHolder{
    CircleImageView ivUserHeader;
    public ManagerHolder(@NonNull View itemView) {
      super(itemView);
      // Looked up once per holder, so binds avoid repeated findViewById calls.
      ivUserHeader=itemView.findViewById(R.id.iv_user_header);
    }
  }

}
