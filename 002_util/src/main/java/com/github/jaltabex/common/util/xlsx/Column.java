package com.github.jaltabex.common.util.xlsx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>Class: Column </p>
 */

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

    /**
     * 列标题
     */
    String title() default "";

    /**
     * 序列，默认最大
     */
    int index() default Integer.MAX_VALUE;
}
