/*
 * Binds contact rows in the forward picker with the parent's binding plus a fixed name size of
 * 16sp and a fixed name color. It also supports a partial update that only refreshes the check
 * mark.
 */
package com.selnolor.android.message.viewbinder;

import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.dralario.chat.ui.contact.model.Contact;

import java.util.List;

public class ForwardSelectViewBinder extends ContactSelectViewBinder {

    public static final String REFRESH_CHECK_STATE = "refresh_check_state";

    @Override
    public void onBindViewHolder(@NonNull ContactSelectViewBinder.Holder holder, @NonNull Contact contact) {
        super.onBindViewHolder(holder, contact);
        holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        holder.tvName.setTextColor(Color.parseColor("#191A23"));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactSelectViewBinder.Holder holder, @NonNull Contact contact, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            // This call dispatches to the override above, so a full rebind also reapplies the name
            // size and color.
            onBindViewHolder(holder, contact);
        } else {
            // Only the first payload is read. On REFRESH_CHECK_STATE, in any letter case, just the
            // check view's selected state is synced, and other payloads change nothing.
            if (REFRESH_CHECK_STATE.equalsIgnoreCase((String) payloads.get(0))) {

                holder.ivCheck.setSelected(contact.isSelected());
            }
        }
    }
}
