/*
 * Holds the contact list as sections, each with its letter and the contacts listed under it; the
 * outer list keeps whatever order it was set with.
 */
package com.selnolor.android.message.entity;

import com.dralario.chat.ui.contact.model.Contact;
import java.util.List;

/**
 * The user's contacts, grouped by initial letter.
 */
public class ContactAllListBean {

    private List<ContactListBean> contactList;

    public List<ContactListBean> getContactList() {
        return contactList;
    }

    public void setContactList(List<ContactListBean> contactList) {
        this.contactList = contactList;
    }

    /**
     * One section: letter heads it and relationList holds its contacts. Either stays null until
     * set.
     */
    public static class ContactListBean {

        private String letter;
        private List<Contact> relationList;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<Contact> getRelationList() {
            return relationList;
        }

        public void setRelationList(List<Contact> relationList) {
            this.relationList = relationList;
        }
    }
}
