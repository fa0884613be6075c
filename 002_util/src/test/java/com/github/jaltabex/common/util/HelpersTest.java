/*
 * Exercises small helpers: the seconds clock, thread sleep, the processor-count constant, and
 * reading Column attributes.
 */
package com.github.jaltabex.common.util;

import com.github.jaltabex.common.core.consts.SystemConst;
import com.github.jaltabex.common.util.thread.ThreadUtil;
import com.github.jaltabex.common.util.time.TimeUtil;
import com.github.jaltabex.common.util.xlsx.Column;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HelpersTest {

    /**
     * This field exists only so its annotation can be read back by reflection further down.
     */
    @Column(title = "Name", index = 2)
    private String name;

    @Test
    void helpersWork() throws Exception {
        long before = TimeUtil.getCurrentSeconds();
        // Sleeping one second must advance the seconds clock by at least one.
        ThreadUtil.sleepSeconds(1L);
        assertTrue(TimeUtil.getCurrentSeconds() >= before + 1);
        assertEquals(Runtime.getRuntime().availableProcessors(), SystemConst.AVAILABLE_PROCESSORS);

        Column column = HelpersTest.class.getDeclaredField("name").getAnnotation(Column.class);
        assertEquals("Name", column.title());
        assertEquals(2, column.index());
    }
}
