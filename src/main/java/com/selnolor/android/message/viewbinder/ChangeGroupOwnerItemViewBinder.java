/*
 * Binds group members the same way as GroupMemberItemViewBinder, but first forces each member's
 * role type to 3.
 */
package com.selnolor.android.message.viewbinder;

import androidx.annotation.NonNull;

import com.dralario.chat.ui.contact.model.GroupMember;

public class ChangeGroupOwnerItemViewBinder extends GroupMemberItemViewBinder {

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, @NonNull GroupMember item) {
        // This changes the GroupMember object itself, not just what is shown, so the role stays 3
        // after binding.
        item.setRoleType(3);
        super.onBindViewHolder(viewHolder, item);
    }

}
