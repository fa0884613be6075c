/*
 * Checks the static lookups in KeyValue.Util against CoreExCodeEnum. A constant is found by its
 * code or by its exact name, and a description can be read by code; any miss yields null rather
 * than an exception.
 */
package com.github.jaltabex.common.core.enums;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class KeyValueTest {

    @Test
    void looksUpByCodeNameAndDesc() {
        // Code 591 maps to REDIS_LOCK_FAIL.
        assertEquals(CoreExCodeEnum.REDIS_LOCK_FAIL, KeyValue.Util.getEnumByCode(591, CoreExCodeEnum.class));
        assertEquals(CoreExCodeEnum.MQ_FAIL, KeyValue.Util.getEnumByName("MQ_FAIL", CoreExCodeEnum.class));
        assertEquals("非法参数", KeyValue.Util.getDescByCode(400, CoreExCodeEnum.class));
    }

    @Test
    void unknownCodeOrNameGivesNull() {
        assertNull(KeyValue.Util.getEnumByCode(999, CoreExCodeEnum.class));
        assertNull(KeyValue.Util.getDescByCode(999, CoreExCodeEnum.class));
        // Name lookup is case-sensitive, so the lowercase form of an existing name finds nothing.
        assertNull(KeyValue.Util.getEnumByName("mq_fail", CoreExCodeEnum.class));
        // A blank name also gives null instead of throwing.
        assertNull(KeyValue.Util.getEnumByName(" ", CoreExCodeEnum.class));
        // a type without a static values() method has no constants to match
        assertNull(KeyValue.Util.getEnumByName("SUCCESS", KeyValue.class));
    }
}
