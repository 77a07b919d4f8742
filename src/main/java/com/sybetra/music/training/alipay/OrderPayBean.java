package com.sybetra.music.training.alipay;

/**
 * Response body of an ApiService call that no screen of the app makes yet.
 */
public class OrderPayBean {
}
