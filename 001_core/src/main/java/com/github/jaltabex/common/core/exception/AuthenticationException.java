/*
 * Exception for failed identity checks: the no-argument and message-only constructors fill in
 * AUTHENTICATION_FAIL's code 401, while every other constructor forwards its arguments unchanged
 * to CoreException.
 */
package com.github.jaltabex.common.core.exception;

import com.github.jaltabex.common.core.enums.CoreExCodeEnum;
import com.github.jaltabex.common.core.enums.KeyValue;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 用户身份鉴定异常
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class AuthenticationException extends CoreException {

    private static final long serialVersionUID = 5227320278776308890L;

    /**
     * Uses both code 401 and the enum's default text, so callers get a ready message without
     * passing one.
     */
    public AuthenticationException() {
        super(CoreExCodeEnum.AUTHENTICATION_FAIL.getCode(), CoreExCodeEnum.AUTHENTICATION_FAIL.getDesc());
    }

    public AuthenticationException(String msg) {
        super(CoreExCodeEnum.AUTHENTICATION_FAIL.getCode(), msg);
    }

    /**
     * Replaces 401 with the caller's code; nothing here checks that it belongs to CoreExCodeEnum.
     */
    public AuthenticationException(Integer code, String msg) {
        super(code, msg);
    }

    public AuthenticationException(Integer code, String msg, Throwable e) {
        super(code, msg, e);
    }

    public AuthenticationException(Throwable e) {
        super(e);
    }

    public AuthenticationException(String msg, Throwable e) {
        super(msg, e);
    }

    /**
     * Accepts any KeyValue whose code is an Integer, such as a CoreExCodeEnum constant; how its
     * code and text are read is left to CoreException.
     */
    public AuthenticationException(KeyValue<? extends Integer> kv) {
        super(kv);
    }

    public AuthenticationException(KeyValue<? extends Integer> kv, String msg) {
        super(kv, msg);
    }

    public AuthenticationException(KeyValue<? extends Integer> kv, String msg, Throwable cause) {
        super(kv, msg, cause);
    }

    public AuthenticationException(KeyValue<? extends Integer> kv, Throwable cause) {
        super(kv, cause);
    }
}
