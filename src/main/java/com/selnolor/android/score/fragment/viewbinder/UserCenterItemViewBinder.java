/*
 * Binds UserCenterItemBean rows in a MultiType RecyclerView list. Each row inflates a layout that
 * holds a SettingItem widget and shows the bean's name as its title. A tap anywhere on the row
 * passes the whole bean to the callback given to the constructor, so the caller decides what the
 * tap does.
 */
package com.selnolor.android.score.fragment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.selnolor.android.R;
import com.selnolor.android.score.fragment.entity.UserCenterItemBean;
import com.selnolor.android.widget.SettingItem;

public class UserCenterItemViewBinder extends ItemViewBinder<UserCenterItemBean, UserCenterItemViewBinder.UserViewHolder> {
    /**
     * May be null. Taps are then ignored by the check inside the click listener.
     */
    private final ItemClickInterface mItemClickInterface;

    public UserCenterItemViewBinder(ItemClickInterface itemClickInterface) {
        this.mItemClickInterface = itemClickInterface;
    }

    public interface ItemClickInterface {
         void onItemClick(UserCenterItemBean bean);
    }
    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The view is not attached to the parent here, because RecyclerView adds item views
        // itself.
        View root = inflater.inflate(R.layout.item_user_center_info_layout, parent, false);
        return new UserViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, @NonNull UserCenterItemBean bean) {
       // Any exception thrown while setting the title or listener is printed and not rethrown, so
       // binding the list goes on.
       try {
           holder.settingItem.setTitle(bean.getItemName());
           // The listener is replaced on every bind. A recycled holder therefore reports the bean
           // it shows now, not the one it showed before.
           holder.itemView.setOnClickListener(view ->{
               if(this.mItemClickInterface!=null){
                   this.mItemClickInterface.onItemClick(bean);
               }
           });
       }catch (Exception e){
           e.printStackTrace();
       }
    }
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        SettingItem settingItem;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            // The widget is looked up once per holder, so each bind can reuse it without searching
            // the view tree.
            settingItem = itemView.findViewById(R.id.setting_item_mine);
        }
    }
}
