package com.lormelio.xianmaoc.essential;

/**
 * Abstract so it is never instantiated; the volatile flag starts true, and a write from one thread
 * is seen by readers on any other.
 */
public abstract class AppForegroundState {
    /**
     * Whether the application is in the foreground.
     */
    public static volatile boolean isForeground = true;
}
