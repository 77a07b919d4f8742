package com.sybetra.music.training.course.events;

/**
 * Asks the home tab to reload its to-do messages.
 */
public class RefreshHomeFragmentEvent {
}
