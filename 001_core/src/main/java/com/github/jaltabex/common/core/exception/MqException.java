/*
 * Exception for failures while handling MQ messages, defaulting to MQ_FAIL (570); MqRetryException
 * extends it, so a handler catching MqException also catches the retry case.
 */
package com.github.jaltabex.common.core.exception;

import com.github.jaltabex.common.core.enums.CoreExCodeEnum;
import com.github.jaltabex.common.core.enums.KeyValue;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 处理MQ消息异常
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class MqException extends CoreException {

    private static final long serialVersionUID = 5628512908853377598L;

    public MqException() {
        super(CoreExCodeEnum.MQ_FAIL.getCode(), CoreExCodeEnum.MQ_FAIL.getDesc());
    }

    /**
     * Keeps 570 but swaps in the caller's message.
     */
    public MqException(String msg) {
        super(CoreExCodeEnum.MQ_FAIL.getCode(), msg);
    }

    public MqException(Integer code, String msg) {
        super(code, msg);
    }

    public MqException(Integer code, String msg, Throwable e) {
        super(code, msg, e);
    }

    /**
     * Cause-only and message-plus-cause constructors pick no code here, leaving that to
     * CoreException.
     */
    public MqException(Throwable e) {
        super(e);
    }

    public MqException(String msg, Throwable e) {
        super(msg, e);
    }

    public MqException(KeyValue<? extends Integer> kv) {
        super(kv);
    }

    /**
     * Takes a KeyValue with Integer codes, such as MQ_FAIL, plus a custom message.
     */
    public MqException(KeyValue<? extends Integer> kv, String msg) {
        super(kv, msg);
    }

    public MqException(KeyValue<? extends Integer> kv, String msg, Throwable cause) {
        super(kv, msg, cause);
    }

    public MqException(KeyValue<? extends Integer> kv, Throwable cause) {
        super(kv, cause);
    }
}
