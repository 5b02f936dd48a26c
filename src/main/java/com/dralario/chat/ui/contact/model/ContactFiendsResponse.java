/*
 * The outer class holds no fields; its nested ListBean carries one person's int id, nickname,
 * remark and head image string. Unlike Contact it has no display-name helper, so choosing between
 * remark and nickname is left to whoever reads it.
 */
package com.dralario.chat.ui.contact.model;

/**
 * 转发页的好友
 */
public class ContactFiendsResponse {

    /**
     * 一个好友
     */
    public static class ListBean {
        private int id;
        private String nickName;
        private String remark;
        private String headImg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

    }
}
