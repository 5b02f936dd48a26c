package com.selnolor.android.utils;

import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.DbController;
import com.selnolor.android.activity.main.MyApp;

/**
 * The chat users kept on this device (the contacts of the chat database).
 */
public class ChatUserUtils {

    /**
     * My remark for the user: the stored contact shows it from now on.
     */
    public static void update(String remark, long userId) {
        Contact contact = DbController.getInstance(MyApp.getContext()).queryContactById(userId);
        if (contact != null) {
            contact.setRemark(remark);
            DbController.getInstance(MyApp.getContext()).updateContactRx(contact);
        }
    }
}
