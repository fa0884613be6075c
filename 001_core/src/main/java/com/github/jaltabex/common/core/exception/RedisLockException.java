/*
 * Exception for distributed lock failures, defaulting to REDIS_LOCK_FAIL (591); it extends
 * RedisException, so a handler for RedisException catches it too.
 */
package com.github.jaltabex.common.core.exception;

import com.github.jaltabex.common.core.enums.CoreExCodeEnum;
import com.github.jaltabex.common.core.enums.KeyValue;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 分布式锁异常
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class RedisLockException extends RedisException {

    private static final long serialVersionUID = 1561801227785819927L;

    /**
     * Hands 591 and REDIS_LOCK_FAIL's text to RedisException's (Integer, String) constructor.
     */
    public RedisLockException() {
        super(CoreExCodeEnum.REDIS_LOCK_FAIL.getCode(), CoreExCodeEnum.REDIS_LOCK_FAIL.getDesc());
    }

    /**
     * Keeps 591 with a caller's message, e.g. naming the lock key that could not be taken.
     */
    public RedisLockException(String msg) {
        super(CoreExCodeEnum.REDIS_LOCK_FAIL.getCode(), msg);
    }

    public RedisLockException(Integer code, String msg) {
        super(code, msg);
    }

    public RedisLockException(Integer code, String msg, Throwable e) {
        super(code, msg, e);
    }

    /**
     * Cause-only and message-plus-cause forms pick no code here and leave it to RedisException.
     */
    public RedisLockException(Throwable e) {
        super(e);
    }

    public RedisLockException(String msg, Throwable e) {
        super(msg, e);
    }

    /**
     * The KeyValue forms pass their arguments up unchanged.
     */
    public RedisLockException(KeyValue<? extends Integer> kv) {
        super(kv);
    }

    public RedisLockException(KeyValue<? extends Integer> kv, String msg) {
        super(kv, msg);
    }

    public RedisLockException(KeyValue<? extends Integer> kv, String msg, Throwable cause) {
        super(kv, msg, cause);
    }

    public RedisLockException(KeyValue<? extends Integer> kv, Throwable cause) {
        super(kv, cause);
    }
}
