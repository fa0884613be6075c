/*
 * Exception for a database operation whose affected-row count differs from the expected one,
 * defaulting to MYSQL_UNEXPECTED_AFFECT_ROWS (553); it extends MysqlException, so handlers for
 * MysqlException also receive it.
 */
package com.github.jaltabex.common.core.exception;

import com.github.jaltabex.common.core.enums.CoreExCodeEnum;
import com.github.jaltabex.common.core.enums.KeyValue;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 数据库影响行数不符合预期结果
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class MysqlAffectRowsException extends MysqlException {

    private static final long serialVersionUID = -164139403745201486L;

    /**
     * Passes 553 and its text to MysqlException's (Integer, String) constructor, so
     * MysqlException's own 550 default is not used.
     */
    public MysqlAffectRowsException() {
        super(CoreExCodeEnum.MYSQL_UNEXPECTED_AFFECT_ROWS.getCode(), CoreExCodeEnum.MYSQL_UNEXPECTED_AFFECT_ROWS.getDesc());
    }

    /**
     * Example: expecting one updated row and getting 0 could be reported as new
     * MysqlAffectRowsException("expected 1 row, got 0"), carrying 553.
     */
    public MysqlAffectRowsException(String msg) {
        super(CoreExCodeEnum.MYSQL_UNEXPECTED_AFFECT_ROWS.getCode(), msg);
    }

    public MysqlAffectRowsException(Integer code, String msg) {
        super(code, msg);
    }

    public MysqlAffectRowsException(Integer code, String msg, Throwable e) {
        super(code, msg, e);
    }

    public MysqlAffectRowsException(Throwable e) {
        super(e);
    }

    public MysqlAffectRowsException(String msg, Throwable e) {
        super(msg, e);
    }

    public MysqlAffectRowsException(KeyValue<? extends Integer> kv) {
        super(kv);
    }

    public MysqlAffectRowsException(KeyValue<? extends Integer> kv, String msg) {
        super(kv, msg);
    }

    public MysqlAffectRowsException(KeyValue<? extends Integer> kv, String msg, Throwable cause) {
        super(kv, msg, cause);
    }

    public MysqlAffectRowsException(KeyValue<? extends Integer> kv, Throwable cause) {
        super(kv, cause);
    }
}
