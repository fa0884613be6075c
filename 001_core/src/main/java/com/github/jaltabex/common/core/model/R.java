package com.github.jaltabex.common.core.model;

import com.github.jaltabex.common.core.enums.CoreExCodeEnum;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Description: 统一返回结果
 */
@Data
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class R<T> {

    /**
     * 状态码
     */
    private Integer code;
    /**
     * 信息
     */
    private String message;
    /**
     * 数据
     */
    private T data;

    public static <T> R<T> success(T data) {
        return new R<>(CoreExCodeEnum.SUCCESS.getCode(), CoreExCodeEnum.SUCCESS.getDesc(), data);
    }

    public static <T> R<T> fail(Integer code, String message) {
        return new R<>(code, message, null);
    }
}
