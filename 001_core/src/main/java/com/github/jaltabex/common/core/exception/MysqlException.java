/*
 * Exception for database operation failures, defaulting to MYSQL_FAIL (550);
 * MysqlAffectRowsException builds on it with code 553, and the remaining constructors forward
 * arguments to CoreException unchanged.
 */
package com.github.jaltabex.common.core.exception;

import com.github.jaltabex.common.core.enums.CoreExCodeEnum;
import com.github.jaltabex.common.core.enums.KeyValue;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: MYSQL异常
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class MysqlException extends CoreException {

    private static final long serialVersionUID = 2843324007614357096L;

    /**
     * Takes both code and default text from MYSQL_FAIL.
     */
    public MysqlException() {
        super(CoreExCodeEnum.MYSQL_FAIL.getCode(), CoreExCodeEnum.MYSQL_FAIL.getDesc());
    }

    public MysqlException(String msg) {
        super(CoreExCodeEnum.MYSQL_FAIL.getCode(), msg);
    }

    /**
     * Any code may replace 550; MysqlAffectRowsException uses this form to pass 553.
     */
    public MysqlException(Integer code, String msg) {
        super(code, msg);
    }

    public MysqlException(Integer code, String msg, Throwable e) {
        super(code, msg, e);
    }

    /**
     * Cause-only and message-plus-cause forms set no code here.
     */
    public MysqlException(Throwable e) {
        super(e);
    }

    public MysqlException(String msg, Throwable e) {
        super(msg, e);
    }

    /**
     * Any Integer-coded KeyValue, such as MYSQL_FAIL, is handed to CoreException as is.
     */
    public MysqlException(KeyValue<? extends Integer> kv) {
        super(kv);
    }

    public MysqlException(KeyValue<? extends Integer> kv, String msg) {
        super(kv, msg);
    }

    public MysqlException(KeyValue<? extends Integer> kv, String msg, Throwable cause) {
        super(kv, msg, cause);
    }

    public MysqlException(KeyValue<? extends Integer> kv, Throwable cause) {
        super(kv, cause);
    }
}
