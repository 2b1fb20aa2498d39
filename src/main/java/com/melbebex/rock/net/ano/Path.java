/*
 * Runtime-retained method annotation holding one required string; because it targets methods, the
 * value sits on the interface method itself.
 */
package com.melbebex.rock.net.ano;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 作为url格式化参数 例如：/user/{userId}...替换{userId} 为 接口方法userId
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Path {
    String value();
}
