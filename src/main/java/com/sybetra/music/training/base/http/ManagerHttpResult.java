package com.sybetra.music.training.base.http;

/**
 * Response body of the manager calls that no screen of the app makes yet.
 */
public class ManagerHttpResult {
}
