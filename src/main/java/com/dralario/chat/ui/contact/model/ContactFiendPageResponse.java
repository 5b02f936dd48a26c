/*
 * The outer class holds no fields; its nested ContactData carries one page as a list of Contact
 * objects and an int total, which defaults to 0 until set.
 */
package com.dralario.chat.ui.contact.model;

import java.util.List;

/**
 * 好友分组成员分页
 */
public class ContactFiendPageResponse {

    /**
     * 一页好友
     */
    public static class ContactData {
        private List<Contact> list;
        private int total;

        public List<Contact> getList() {
            return list;
        }

        public void setList(List<Contact> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }
}
