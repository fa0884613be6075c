/*
 * Exception bound to ILLEGAL_PARAM (400): the no-argument constructor takes both code and text
 * from that constant, the message-only one keeps 400 with a custom message, and the others forward
 * to CoreException.
 */
package com.github.jaltabex.common.core.exception;

import com.github.jaltabex.common.core.enums.CoreExCodeEnum;
import com.github.jaltabex.common.core.enums.KeyValue;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 非法参数异常
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class IllegalParamException extends CoreException {

    private static final long serialVersionUID = -2351897666595210663L;

    public IllegalParamException() {
        super(CoreExCodeEnum.ILLEGAL_PARAM.getCode(), CoreExCodeEnum.ILLEGAL_PARAM.getDesc());
    }

    /**
     * For example new IllegalParamException("id must be positive") carries code 400 and that
     * message instead of the default text.
     */
    public IllegalParamException(String msg) {
        super(CoreExCodeEnum.ILLEGAL_PARAM.getCode(), msg);
    }

    public IllegalParamException(Integer code, String msg) {
        super(code, msg);
    }

    public IllegalParamException(Integer code, String msg, Throwable e) {
        super(code, msg, e);
    }

    public IllegalParamException(Throwable e) {
        super(e);
    }

    public IllegalParamException(String msg, Throwable e) {
        super(msg, e);
    }

    /**
     * Pass a CoreExCodeEnum constant or any other KeyValue with Integer codes; CoreException
     * decides how it is read.
     */
    public IllegalParamException(KeyValue<? extends Integer> kv) {
        super(kv);
    }

    public IllegalParamException(KeyValue<? extends Integer> kv, String msg) {
        super(kv, msg);
    }

    public IllegalParamException(KeyValue<? extends Integer> kv, String msg, Throwable cause) {
        super(kv, msg, cause);
    }

    public IllegalParamException(KeyValue<? extends Integer> kv, Throwable cause) {
        super(kv, cause);
    }
}
