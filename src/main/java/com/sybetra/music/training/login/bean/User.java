/*
 * A user as the server sends it, also used as the wrapper of the login answer, whose
 * userDetailMessage holds a User of this same class. The user has a manager list and a teacher
 * list of institutions, plus an index of the selected one. getSelectMechanismId combines identity,
 * that index and the matching list into one institution id, and returns 0 when no valid entry
 * exists. Other members only store values read or written elsewhere.
 */
package com.sybetra.music.training.login.bean;

import java.util.List;

/**
 * A signed-in user as the server sends it. The login answer wraps the user in
 * userDetailMessage; identity and id are filled in by the app once the identity is known.
 */
public class User {

    /**
     * Nested value of the same class; in a login wrapper the outer object's own fields can be
     * empty while this one holds the user.
     */
    private User userDetailMessage;
    private String ssltoken;
    private String headimg;
    private boolean multipleFlag;
    private int roleFlag;
    private int teacherUserId;
    private List<MechanismInfoBean> managerMechanismInfoList;
    private List<MechanismInfoBean> teacherMechanismInfoList;
    /**
     * Not range-checked when stored; getSelectMechanismId checks it against the chosen list.
     */
    private int selectOrganizePosition;
    private String id;
    private String identity;
    private boolean bindPhone;
    private String name;
    private String login_name;
    private String nickName;
    private String phone;
    private String openId;

    public User getUserDetailMessage() {
        return userDetailMessage;
    }

    public String getSsltoken() {
        return ssltoken;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public boolean isMultipleFlag() {
        return multipleFlag;
    }

    /**
     * 1 for a teacher.
     */
    public int getRoleFlag() {
        return roleFlag;
    }

    public int getTeacherUserId() {
        return teacherUserId;
    }

    public List<MechanismInfoBean> getManagerMechanismInfoList() {
        return managerMechanismInfoList;
    }

    public List<MechanismInfoBean> getTeacherMechanismInfoList() {
        return teacherMechanismInfoList;
    }

    public int getSelectOrganizePosition() {
        return selectOrganizePosition;
    }

    /**
     * The mechanism at selectOrganizePosition in the current identity's list, or 0 when there is
     * none.
     */
    public int getSelectMechanismId() {
        // Only identity "teacher" selects the teacher list; any other value, including null, uses
        // the manager list.
        List<MechanismInfoBean> list = "teacher".equals(identity) ? teacherMechanismInfoList : managerMechanismInfoList;
        // Example: with a list of 2 entries, position 1 gives the second entry's id, while
        // position 2, position -1 or a null list gives 0.
        if (list == null || selectOrganizePosition < 0 || selectOrganizePosition >= list.size()) {
            return 0;
        }
        return list.get(selectOrganizePosition).getMechanismId();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * The getter is named getBindPhone rather than isBindPhone, so callers must use that name.
     */
    public boolean getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(boolean bindPhone) {
        this.bindPhone = bindPhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * One institution the user belongs to, and the user's name there.
     */
    public static class MechanismInfoBean {
        /**
         * Stored as an int; ManagerHomeFragment turns the selected id into a string before sending
         * it.
         */
        private int mechanismId;
        private String userName;

        public int getMechanismId() {
            return mechanismId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
