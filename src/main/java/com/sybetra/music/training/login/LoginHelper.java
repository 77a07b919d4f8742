package com.sybetra.music.training.login;

import com.sybetra.music.training.login.bean.User;

/**
 * The signed-in state kept in memory while the app runs.
 */
public class LoginHelper {

    private static LoginHelper instance;
    private boolean online;
    private User userBean = new User();

    public static synchronized LoginHelper getInstance() {
        if (instance == null) {
            instance = new LoginHelper();
        }
        return instance;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public User getUserBean() {
        return userBean;
    }

    /**
     * Goes offline and forgets the user.
     */
    public void userExit() {
        online = false;
        userBean = new User();
    }
}
