/*
 * A Redis failure type whose constructors mirror CoreException's. Only the no-argument and
 * message-only forms fix the code to REDIS_FAIL. The rest hand their code, KeyValue or cause
 * straight to the parent. @ToString(callSuper = true) makes toString include the parent's output
 * as well.
 */
package com.github.jaltabex.common.core.exception;

import com.github.jaltabex.common.core.enums.CoreExCodeEnum;
import com.github.jaltabex.common.core.enums.KeyValue;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: Redis异常
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class RedisException extends CoreException {

    private static final long serialVersionUID = -4416582437615062208L;

    /**
     * Code 590 and the description come from REDIS_FAIL. RedisLockException extends this class.
     */
    public RedisException() {
        super(CoreExCodeEnum.REDIS_FAIL.getCode(), CoreExCodeEnum.REDIS_FAIL.getDesc());
    }

    /**
     * The message is replaced, but the code stays REDIS_FAIL's.
     */
    public RedisException(String msg) {
        super(CoreExCodeEnum.REDIS_FAIL.getCode(), msg);
    }

    /**
     * The caller picks any code, so a RedisException need not carry REDIS_FAIL's code.
     */
    public RedisException(Integer code, String msg) {
        super(code, msg);
    }

    public RedisException(Integer code, String msg, Throwable e) {
        super(code, msg, e);
    }

    /**
     * No code argument, so the code comes from CoreException, not REDIS_FAIL.
     */
    public RedisException(Throwable e) {
        super(e);
    }

    /**
     * As with the cause-only form, the code falls back to FAIL's.
     */
    public RedisException(String msg, Throwable e) {
        super(msg, e);
    }

    /**
     * The KeyValue forms delegate unchanged, so the code is whatever the given constant holds.
     */
    public RedisException(KeyValue<? extends Integer> kv) {
        super(kv);
    }

    public RedisException(KeyValue<? extends Integer> kv, String msg) {
        super(kv, msg);
    }

    public RedisException(KeyValue<? extends Integer> kv, String msg, Throwable cause) {
        super(kv, msg, cause);
    }

    public RedisException(KeyValue<? extends Integer> kv, Throwable cause) {
        super(kv, cause);
    }
}
