package com.sybetra.music.training.found;

/**
 * Response body of an ApiService call that no screen of the app makes yet.
 */
public class FoundInfo {
}
