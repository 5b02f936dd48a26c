/*
 * Bundles two independent lists, Contact objects and Group objects, in one response; either may be
 * null when never set, and nothing links entries of one list to the other.
 */
package com.dralario.chat.ui.contact.model;

import java.util.List;

/**
 * 我的好友列表和群聊列表
 */
public class ContactListResponse {
    private List<Contact> contactList;
    private List<Group> groupList;

    public List<Contact> getContactList() {
        return contactList;
    }

    public void setContactList(List<Contact> contactList) {
        this.contactList = contactList;
    }

    public List<Group> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<Group> groupList) {
        this.groupList = groupList;
    }

}
