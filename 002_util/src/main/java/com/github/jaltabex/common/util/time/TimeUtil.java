/*
 * Gives the current epoch time in whole seconds, dropping leftover milliseconds.
 */
package com.github.jaltabex.common.util.time;

public class TimeUtil {

    private TimeUtil() {
    }

    public static Long getCurrentSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
