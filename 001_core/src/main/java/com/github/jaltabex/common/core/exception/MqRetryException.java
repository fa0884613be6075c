/*
 * Subclass of MqException that by default reuses MQ_FAIL (570) rather than a code of its own, so
 * callers can tell it apart from a plain MqException only by its type, not by its code.
 */
package com.github.jaltabex.common.core.exception;

import com.github.jaltabex.common.core.enums.CoreExCodeEnum;
import com.github.jaltabex.common.core.enums.KeyValue;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 处理MQ消息需要重试
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class MqRetryException extends MqException {

    private static final long serialVersionUID = 6510273007165216294L;

    /**
     * Passes 570 and MQ_FAIL's text up to MqException's (Integer, String) constructor.
     */
    public MqRetryException() {
        super(CoreExCodeEnum.MQ_FAIL.getCode(), CoreExCodeEnum.MQ_FAIL.getDesc());
    }

    public MqRetryException(String msg) {
        super(CoreExCodeEnum.MQ_FAIL.getCode(), msg);
    }

    /**
     * Any code may be given; the type stays MqRetryException whatever the code.
     */
    public MqRetryException(Integer code, String msg) {
        super(code, msg);
    }

    public MqRetryException(Integer code, String msg, Throwable e) {
        super(code, msg, e);
    }

    public MqRetryException(Throwable e) {
        super(e);
    }

    public MqRetryException(String msg, Throwable e) {
        super(msg, e);
    }

    /**
     * Forwards the KeyValue through MqException to CoreException.
     */
    public MqRetryException(KeyValue<? extends Integer> kv) {
        super(kv);
    }

    public MqRetryException(KeyValue<? extends Integer> kv, String msg) {
        super(kv, msg);
    }

    public MqRetryException(KeyValue<? extends Integer> kv, String msg, Throwable cause) {
        super(kv, msg, cause);
    }

    public MqRetryException(KeyValue<? extends Integer> kv, Throwable cause) {
        super(kv, cause);
    }
}
