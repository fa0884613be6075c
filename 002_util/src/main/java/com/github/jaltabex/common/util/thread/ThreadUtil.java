/*
 * Blocks the calling thread for a whole number of seconds and turns an interruption into an
 * unchecked exception.
 */
package com.github.jaltabex.common.util.thread;

import java.util.concurrent.TimeUnit;

/**
 * <p>Class: ThreadUtil</p>
 */
public class ThreadUtil {

    /**
     * Sleep
     *
     * @param seconds seconds
     */
    public static void sleepSeconds(Long seconds) {
        // A null, zero or negative input returns at once without sleeping.
        if (seconds != null && seconds > 0L) {
            try {
                TimeUnit.SECONDS.sleep(seconds);
            } catch (InterruptedException e) {
                throw new RuntimeException(e.getMessage());
            }
        }
    }
}
