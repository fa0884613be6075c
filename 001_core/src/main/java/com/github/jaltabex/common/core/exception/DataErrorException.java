/*
 * Exception tied to DATA_ERROR (540): the no-argument constructor uses that code and its default
 * text, the message-only one keeps 540 with the caller's message, and the rest pass their
 * arguments straight to CoreException.
 */
package com.github.jaltabex.common.core.exception;

import com.github.jaltabex.common.core.enums.CoreExCodeEnum;
import com.github.jaltabex.common.core.enums.KeyValue;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 数据错误异常
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class DataErrorException extends CoreException {

    private static final long serialVersionUID = -2351897666595210663L;

    public DataErrorException() {
        super(CoreExCodeEnum.DATA_ERROR.getCode(), CoreExCodeEnum.DATA_ERROR.getDesc());
    }

    /**
     * Keeps code 540 but replaces the default text, e.g. new DataErrorException("order missing")
     * carries 540 and that message.
     */
    public DataErrorException(String msg) {
        super(CoreExCodeEnum.DATA_ERROR.getCode(), msg);
    }

    public DataErrorException(Integer code, String msg) {
        super(code, msg);
    }

    public DataErrorException(Integer code, String msg, Throwable e) {
        super(code, msg, e);
    }

    /**
     * Wrapping a cause alone sets no code here; the resulting code depends on CoreException.
     */
    public DataErrorException(Throwable e) {
        super(e);
    }

    public DataErrorException(String msg, Throwable e) {
        super(msg, e);
    }

    public DataErrorException(KeyValue<? extends Integer> kv) {
        super(kv);
    }

    public DataErrorException(KeyValue<? extends Integer> kv, String msg) {
        super(kv, msg);
    }

    public DataErrorException(KeyValue<? extends Integer> kv, String msg, Throwable cause) {
        super(kv, msg, cause);
    }

    public DataErrorException(KeyValue<? extends Integer> kv, Throwable cause) {
        super(kv, cause);
    }
}
