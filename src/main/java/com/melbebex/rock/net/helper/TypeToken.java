package com.melbebex.rock.net.helper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 获取泛型参数类型
 */
public class TypeToken {

    /**
     * The type argument of the class's direct superclass, e.g. BaseResponse&lt;T&gt; for
     * new Callback&lt;BaseResponse&lt;T&gt;&gt;() {}; Object when the superclass has none.
     */
    public static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
