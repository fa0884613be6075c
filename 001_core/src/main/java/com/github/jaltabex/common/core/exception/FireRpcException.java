/*
 * RPC-failure exception whose defaults come from RPC_FAIL (502); the no-argument and message-only
 * constructors supply that code, and the others forward their arguments to CoreException
 * unchanged.
 */
package com.github.jaltabex.common.core.exception;

import com.github.jaltabex.common.core.enums.CoreExCodeEnum;
import com.github.jaltabex.common.core.enums.KeyValue;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok's toString prints the CoreException part too, while equals and hashCode leave superclass
 * state out.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class FireRpcException extends CoreException {

    private static final long serialVersionUID = -6173069027785051175L;

    public FireRpcException() {
        super(CoreExCodeEnum.RPC_FAIL.getCode(), CoreExCodeEnum.RPC_FAIL.getDesc());
    }

    public FireRpcException(String msg) {
        super(CoreExCodeEnum.RPC_FAIL.getCode(), msg);
    }

    /**
     * Replaces 502 with any caller-chosen code.
     */
    public FireRpcException(Integer code, String msg) {
        super(code, msg);
    }

    public FireRpcException(Integer code, String msg, Throwable e) {
        super(code, msg, e);
    }

    public FireRpcException(Throwable e) {
        super(e);
    }

    /**
     * Message plus cause, with no code chosen here.
     */
    public FireRpcException(String msg, Throwable e) {
        super(msg, e);
    }

    public FireRpcException(KeyValue<? extends Integer> kv) {
        super(kv);
    }

    public FireRpcException(KeyValue<? extends Integer> kv, String msg) {
        super(kv, msg);
    }

    public FireRpcException(KeyValue<? extends Integer> kv, String msg, Throwable cause) {
        super(kv, msg, cause);
    }

    public FireRpcException(KeyValue<? extends Integer> kv, Throwable cause) {
        super(kv, cause);
    }
}
