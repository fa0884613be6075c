package com.github.jaltabex.common.core.util;

import java.lang.reflect.Method;

/**
 * @Description: 反射工具
 */
public class ReflectUtil {

    private ReflectUtil() {
    }

    /**
     * 获取无参的public方法
     *
     * @param clazz      class
     * @param methodName 方法名
     * @return method, 不存在时为null
     */
    public static Method getNonParameterMethod(Class<?> clazz, String methodName) {
        try {
            return clazz.getMethod(methodName);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * 调用无参的静态方法
     *
     * @param method 静态方法, 可为null
     * @param <T>    返回值类型
     * @return 返回值, method为null或调用失败时为null
     */
    @SuppressWarnings("unchecked")
    public static <T> T invokeNonParameterStaticMethod(Method method) {
        if (method == null) {
            return null;
        }
        try {
            return (T) method.invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
