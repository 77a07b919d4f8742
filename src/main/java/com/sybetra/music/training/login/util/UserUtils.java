/*
 * Keeps the current user as a Gson JSON string, and a separate long token, in one private
 * SharedPreferences file. getUser and saveUser round-trip the same key. Writes go through apply,
 * so reads in this process see them at once while the disk write happens later.
 */
package com.sybetra.music.training.login.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sybetra.music.training.login.bean.User;

/**
 * The saved user (as JSON) and the long token.
 */
public class UserUtils {

    private static final String FILE_NAME = "user_info";
    private static final String KEY_USER = "user";
    private static final String KEY_LONG_TOKEN = "long_token";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The saved user, or an empty one when none is saved.
     */
    public static User getUser(Context context) {
        String json = preferences(context).getString(KEY_USER, null);
        User user = json == null ? null : new Gson().fromJson(json, User.class);
        // A missing entry gives a fresh User. So does JSON that parses to null, such as the text
        // "null" that saveUser stores for a null user. Callers therefore never get null.
        return user == null ? new User() : user;
    }

    public static void saveUser(Context context, User user) {
        preferences(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static void saveLongToken(Context context, String token) {
        preferences(context).edit().putString(KEY_LONG_TOKEN, token).apply();
    }

    public static String getLongToken(Context context) {
        // Returns the empty string, not null, when no token is saved.
        return preferences(context).getString(KEY_LONG_TOKEN, "");
    }
}
