/*
 * A runtime exception that carries an integer status code next to its message. Every constructor
 * ends in one of the two (code, msg) or (code, msg, cause) forms. Those forms pass the message to
 * RuntimeException and keep a copy in msg. The code comes from the caller, from a KeyValue, or
 * from FAIL.
 */
package com.github.jaltabex.common.core.exception;

import com.github.jaltabex.common.core.enums.CoreExCodeEnum;
import com.github.jaltabex.common.core.enums.KeyValue;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 基础异常, 携带状态码和信息
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CoreException extends RuntimeException {

    private static final long serialVersionUID = 3170432850651429613L;

    /**
     * 状态码
     */
    private Integer code;
    /**
     * 信息
     */
    private String msg;

    public CoreException(Integer code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public CoreException(Integer code, String msg, Throwable e) {
        super(msg, e);
        this.code = code;
        this.msg = msg;
    }

    /**
     * The forms without a code or a KeyValue take code 500 from FAIL.
     */
    public CoreException(Throwable e) {
        this(CoreExCodeEnum.FAIL.getCode(), CoreExCodeEnum.FAIL.getDesc(), e);
    }

    public CoreException(String msg, Throwable e) {
        this(CoreExCodeEnum.FAIL.getCode(), msg, e);
    }

    /**
     * A KeyValue supplies the code, and its description becomes the message. The overloads taking
     * a String keep the code but replace the description.
     */
    public CoreException(KeyValue<? extends Integer> kv) {
        this(kv.getCode(), kv.getDesc());
    }

    public CoreException(KeyValue<? extends Integer> kv, String msg) {
        this(kv.getCode(), msg);
    }

    public CoreException(KeyValue<? extends Integer> kv, String msg, Throwable cause) {
        this(kv.getCode(), msg, cause);
    }

    public CoreException(KeyValue<? extends Integer> kv, Throwable cause) {
        this(kv.getCode(), kv.getDesc(), cause);
    }
}
