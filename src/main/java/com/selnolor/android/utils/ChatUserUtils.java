package com.selnolor.android.utils;

import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.DbController;

/**
 * The chat users kept on the device.
 */
public class ChatUserUtils {

    /**
     * Writes a new remark name onto the stored contact with that user id, if there is one.
     */
    public static void update(String remark, long userId) {
        DbController db = DbController.getInstance(com.blankj.utilcode.util.Utils.getApp());
        Contact contact = db.queryContactById(userId);
        if (contact != null) {
            contact.setRemark(remark);
            db.updateContactRx(contact);
        }
    }
}
