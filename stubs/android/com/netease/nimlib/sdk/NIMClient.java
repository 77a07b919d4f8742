package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the NetEase IM SDK (an IM/video service; not rebuilt). Login accepts an
 * account with a token, fails with 302 otherwise, and each status change reaches the registered
 * observers.
 */
public class NIMClient {

    private static StatusCode status = StatusCode.UNLOGIN;
    private static final List<Observer<StatusCode>> observers = new ArrayList<>();

    private static final AuthService authService = new AuthService() {
        @Override
        public void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
            // Any non-empty account and token log in here, and the callback runs at once on the
            // caller's thread; the real SDK checks them with its server and answers
            // asynchronously.
            if (isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
                setStatus(StatusCode.PWD_ERROR);
                callback.onFailed(302);
            } else {
                setStatus(StatusCode.LOGINED);
                callback.onSuccess(info);
            }
        }
    };

    private static final AuthServiceObserver authServiceObserver = new AuthServiceObserver() {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            if (register) {
                observers.add(observer);
            } else {
                observers.remove(observer);
            }
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) authService;
        }
        if (clazz == AuthServiceObserver.class) {
            return (T) authServiceObserver;
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    public static StatusCode getStatus() {
        return status;
    }

    private static void setStatus(StatusCode code) {
        status = code;
        for (Observer<StatusCode> observer : new ArrayList<>(observers)) {
            observer.onEvent(code);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
