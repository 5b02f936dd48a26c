/*
 * Binds one contact avatar in a row of forward targets. It loads the head image with 4dp corners
 * and spaces the avatars apart with a right margin on all but the last.
 */
package com.selnolor.android.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.utils.ImageUtils;
import com.selnolor.android.utils.ResourceUtils;
import com.dralario.chat.ui.contact.model.Contact;

public class ForwardIconViewBinder extends ItemViewBinder<Contact, ForwardIconViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_forward_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Contact contact) {
        ImageUtils.loadImageWithCorner(holder.image, contact.getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4.0F));
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        // The image's layout params are cast to the grid manager's type so the margin can be set
        // directly.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) layoutParams;
        // With 3 items, positions 0 and 1 get a 12dp right margin and position 2 gets 0, so no gap
        // trails the last avatar. The else branch also resets the margin on recycled holders.
        if (getPosition(holder) != getAdapter().getItemCount() - 1) {
            params.rightMargin = ResourceUtils.dp2px(12.0F);
        } else {
            params.rightMargin = 0;
        }
    }


    static class Holder extends RecyclerView.ViewHolder {

        ImageView image;

        public Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);

        }
    }
}
