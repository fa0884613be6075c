/*
 * Exception for failed remote calls, defaulting to RPC_FAIL (502) like FireRpcException; the two
 * share no type relation beyond both extending CoreException, so catching one does not catch the
 * other.
 */
package com.github.jaltabex.common.core.exception;

import com.github.jaltabex.common.core.enums.CoreExCodeEnum;
import com.github.jaltabex.common.core.enums.KeyValue;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * toString includes CoreException's output; equals and hashCode ignore superclass state.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class RpcInvokeException extends CoreException {

    private static final long serialVersionUID = -6173069027785051175L;

    /**
     * Takes code 502 and RPC_FAIL's default text.
     */
    public RpcInvokeException() {
        super(CoreExCodeEnum.RPC_FAIL.getCode(), CoreExCodeEnum.RPC_FAIL.getDesc());
    }

    public RpcInvokeException(String msg) {
        super(CoreExCodeEnum.RPC_FAIL.getCode(), msg);
    }

    /**
     * Any caller code replaces 502.
     */
    public RpcInvokeException(Integer code, String msg) {
        super(code, msg);
    }

    public RpcInvokeException(Integer code, String msg, Throwable e) {
        super(code, msg, e);
    }

    public RpcInvokeException(Throwable e) {
        super(e);
    }

    /**
     * Message plus cause, with no code chosen here.
     */
    public RpcInvokeException(String msg, Throwable e) {
        super(msg, e);
    }

    /**
     * KeyValue forms forward unchanged to CoreException.
     */
    public RpcInvokeException(KeyValue<? extends Integer> kv) {
        super(kv);
    }

    public RpcInvokeException(KeyValue<? extends Integer> kv, String msg) {
        super(kv, msg);
    }

    public RpcInvokeException(KeyValue<? extends Integer> kv, String msg, Throwable cause) {
        super(kv, msg, cause);
    }

    public RpcInvokeException(KeyValue<? extends Integer> kv, Throwable cause) {
        super(kv, cause);
    }
}
