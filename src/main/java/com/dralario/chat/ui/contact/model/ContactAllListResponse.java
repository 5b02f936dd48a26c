/*
 * Two-level holder: a list of ContactListBean groups, each with an int id, a name and its own list
 * of Contact objects. Either list may be null if never set, so code walking both levels needs a
 * null check at each.
 */
package com.dralario.chat.ui.contact.model;

import java.util.List;

/**
 * 全部好友 (by group) 
 */
public class ContactAllListResponse {
    private List<ContactListBean> contactList;

    public List<ContactListBean> getContactList() {
        return contactList;
    }

    public void setContactList(List<ContactListBean> contactList) {
        this.contactList = contactList;
    }

    /**
     * 一个好友分组
     */
    public static class ContactListBean {
        private int id;
        private String name;
        /**
         * These are full Contact objects, so each carries its own Parcelable layout and
         * display-name rule.
         */
        private List<Contact> relationList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Contact> getRelationList() {
            return relationList;
        }

        public void setRelationList(List<Contact> relationList) {
            this.relationList = relationList;
        }

    }
}
