package com.github.jaltabex.common.core.enums;

import com.github.jaltabex.common.core.util.ReflectUtil;

import java.lang.reflect.Method;

/**
 * @Description: KeyValue描述接口
 */
public interface KeyValue<K extends Comparable<K>> {

    /**
     * 获取Code
     *
     * @return code
     */
    K getCode();

    /**
     * 获取描述
     *
     * @return 描述
     */
    String getDesc();


    /**
     * enum name
     *
     * @return enum name
     */
    String name();


    /**
     * KeyValue工具方法
     */
    class Util {

        /**
         * enum uses code get enum
         *
         * @param code code, can not be null
         * @param t    enum class type, can not be null
         * @param <C>  the code Type
         * @param <T>  the enum class Type
         * @return enum
         */
        public static <C extends Comparable<C>, T extends KeyValue<C>> T
        getEnumByCode(Comparable<C> code, Class<T> t) {
            // A null code or a null class gives null rather than an exception, the same result as
            // no match.
            if (code != null && t != null) {
                // The constants are read through the static values() method, so t is expected to
                // be an enum class.
                Method method = ReflectUtil.getNonParameterMethod(t, "values");
                T[] enums = ReflectUtil.invokeNonParameterStaticMethod(method);
                if (enums == null) {
                    return null;
                }
                for (T e : enums) {
                    // Matching uses compareTo, not equals, so any code that compares as zero
                    // counts. The first such constant in declaration order wins.
                    if (code.compareTo(e.getCode()) == 0) {
                        return e;
                    }
                }
            }
            return null;
        }

        /**
         * enum use name get enum
         *
         * @param name enum name, can not be null
         * @param t    enum class type, can not be null
         * @param <T>  the enum class Type
         * @return enum
         */
        public static <T extends KeyValue<?>> T getEnumByName(String name, Class<T> t) {
            // Null, empty or whitespace-only names give null. Otherwise the match is exact and
            // case-sensitive, and name is not trimmed.
            if (name == null || name.trim().length() == 0 || t == null) {
                return null;
            }

            Method method = ReflectUtil.getNonParameterMethod(t, "values");
            T[] enums = ReflectUtil.invokeNonParameterStaticMethod(method);
            if (enums == null) {
                return null;
            }

            for (T e : enums) {
                if (name.equals(e.name())) {
                    return e;
                }
            }
            return null;
        }

        /**
         * enum uses code get desc
         *
         * @param code code, can not be null
         * @param t    enum class type, can not be null
         * @param <C>  the code Type
         * @param <T>  the enum class Type
         * @return desc
         */
        public static <C extends Comparable<C>, T extends KeyValue<C>>
        String getDescByCode(Comparable<C> code, Class<T> t) {
            // Null means either bad input or no matching code. Callers cannot tell the two apart.
            KeyValue<C> kv = getEnumByCode(code, t);
            if (kv != null) {
                return kv.getDesc();
            }
            return null;
        }


    }

}
