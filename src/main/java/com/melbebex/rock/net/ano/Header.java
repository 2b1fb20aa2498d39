/*
 * Runtime-retained method annotation holding one required string value, so reflection can read the
 * header text from the method.
 */
package com.melbebex.rock.net.ano;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 头部信息
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Header {
    String value();
}
