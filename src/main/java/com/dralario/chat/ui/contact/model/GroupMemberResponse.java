/*
 * A group's members in two parts: manager is a flat list of GroupMember shown first, and users
 * splits the rest into UsersBean sections, each pairing one index letter with its members.
 */
package com.dralario.chat.ui.contact.model;

import java.util.List;

/**
 * 群成员: the owner and managers, then the other members under their index letters
 */
public class GroupMemberResponse {
    private List<GroupMember> manager;
    private List<UsersBean> users;

    /**
     * One section of the member list: letter is its heading and list holds its members. Either
     * field stays null if the reply leaves it out.
     */
    public static class UsersBean {
        private String letter;
        private List<GroupMember> list;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<GroupMember> getList() {
            return list;
        }

        public void setList(List<GroupMember> list) {
            this.list = list;
        }
    }

    public List<GroupMember> getManager() {
        return manager;
    }

    public void setManager(List<GroupMember> manager) {
        this.manager = manager;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }
}
