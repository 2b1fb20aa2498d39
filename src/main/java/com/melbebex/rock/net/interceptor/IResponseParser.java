package com.melbebex.rock.net.interceptor;

import java.lang.reflect.Type;

/**
 * Converts the server's response text into an object of the requested type.
 */
public interface IResponseParser {
       /**
        *
        * @param response  , 服务端返回的有效内容
        * @param returnType  , 对服务端返回的有效内容 解析转换后的类型
        */
       public Object resolveResponseData(String response, Type returnType);
}
