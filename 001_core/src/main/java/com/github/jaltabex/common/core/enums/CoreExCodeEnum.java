/*
 * Error codes paired with default messages; KeyValue.Util.getEnumByCode(550, CoreExCodeEnum.class)
 * returns MYSQL_FAIL, and the exception classes take their default code and text from these
 * constants.
 */
package com.github.jaltabex.common.core.enums;

import lombok.Getter;
import lombok.ToString;

/**
 * @Description: 异常状态码
 */
@ToString
public enum CoreExCodeEnum implements KeyValue<Integer> {

    SUCCESS(200, "请求成功"),
    ILLEGAL_PARAM(400, "非法参数"),
    AUTHENTICATION_FAIL(401, "用户身份鉴定失败"),
    FAIL(500, "请求失败, 请稍后尝试"),

    RPC_FAIL(502, "请求依赖服务失败, 请稍后尝试"),

    DATA_ERROR(540, "数据错误"),
    MYSQL_FAIL(550, "数据库操作失败"),
    MYSQL_UNEXPECTED_AFFECT_ROWS(553, "数据库影响行数不符合预期结果"),

    MQ_FAIL(570, "处理MQ消息失败"),

    REDIS_FAIL(590, "Redis异常"),
    REDIS_LOCK_FAIL(591, "分布式锁异常"),

    /**
     * Only BIZ_FAIL uses a four-digit code.
     */
    BIZ_FAIL(5000, "业务异常, 请稍后尝试");

    @Getter
    private Integer code;
    @Getter
    private String desc;

    CoreExCodeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
