/*
 * Holds the app's custom permission name RECEIVE_MSG as a string constant.
 */
package com.sybetra.music.training;

public final class Manifest {
  public static final class permission {
    public static final String RECEIVE_MSG = "com.sybetra.music.manager.permission.RECEIVE_MSG";
  }
}
