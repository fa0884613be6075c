/*
 * Checks that each exception subclass starts with its own enum code and description. It also
 * checks which code wins when a constructor is given a message, KeyValue or cause.
 */
package com.github.jaltabex.common.core.exception;

import com.github.jaltabex.common.core.enums.CoreExCodeEnum;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class CoreExceptionTest {

    @Test
    void eachTypeRaisesItsOwnCodeAndMessage() {
        // This array is parallel with expected, so entry i pairs with expected[i]. Two RPC types
        // share RPC_FAIL, and the two MQ types share MQ_FAIL.
        CoreException[] raised = {new AuthenticationException(), new DataErrorException(), new FireRpcException(),
                new IllegalParamException(), new MqException(), new MqRetryException(), new MysqlException(),
                new MysqlAffectRowsException(), new RedisException(), new RedisLockException(), new RpcInvokeException()};
        CoreExCodeEnum[] expected = {CoreExCodeEnum.AUTHENTICATION_FAIL, CoreExCodeEnum.DATA_ERROR, CoreExCodeEnum.RPC_FAIL,
                CoreExCodeEnum.ILLEGAL_PARAM, CoreExCodeEnum.MQ_FAIL, CoreExCodeEnum.MQ_FAIL, CoreExCodeEnum.MYSQL_FAIL,
                CoreExCodeEnum.MYSQL_UNEXPECTED_AFFECT_ROWS, CoreExCodeEnum.REDIS_FAIL, CoreExCodeEnum.REDIS_LOCK_FAIL,
                CoreExCodeEnum.RPC_FAIL};
        for (int i = 0; i < raised.length; i++) {
            assertEquals(expected[i].getCode(), raised[i].getCode());
            // Uses getMessage, not getMsg, to prove the description reached RuntimeException's
            // message.
            assertEquals(expected[i].getDesc(), raised[i].getMessage());
        }
    }

    @Test
    void codeComesFromTheGivenFormOrFail() {
        Exception cause = new IllegalStateException("cause");

        // The message-only form keeps REDIS_LOCK_FAIL's code 591.
        RedisLockException withMsg = new RedisLockException("lock busy");
        assertEquals(591, withMsg.getCode());
        assertEquals("lock busy", withMsg.getMsg());

        // The KeyValue's code wins over the class, so a MysqlException built from DATA_ERROR
        // reports 540.
        MysqlException fromKv = new MysqlException(CoreExCodeEnum.DATA_ERROR, "bad row", cause);
        assertEquals(540, fromKv.getCode());
        assertEquals("bad row", fromKv.getMessage());
        assertSame(cause, fromKv.getCause());

        // The cause-only and message-plus-cause forms fall back to FAIL's code.
        assertEquals(CoreExCodeEnum.FAIL.getCode(), new IllegalParamException(cause).getCode());
        assertEquals(CoreExCodeEnum.FAIL.getCode(), new MqRetryException("retry", cause).getCode());
    }
}
