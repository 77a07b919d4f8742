package com.sybetra.music.training.homepage.event;

/**
 * Posted on EventBus; "weChatLogin" makes the login screen run the WeChat login again.
 */
public class CommentCommitEvent {

    private final String message;

    public CommentCommitEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
