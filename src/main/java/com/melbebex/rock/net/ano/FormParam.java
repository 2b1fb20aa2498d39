/*
 * Runtime-retained annotation for method parameters, holding one required string that reflection
 * can read from each annotated parameter.
 */
package com.melbebex.rock.net.ano;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * post 请求使用formBody encoded形式
 */

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface FormParam {
    String value();
}
