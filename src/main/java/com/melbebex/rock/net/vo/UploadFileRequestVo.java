package com.melbebex.rock.net.vo;

import com.melbebex.rock.net.RequestVo;
import com.melbebex.rock.net.callback.ProgressListener;

import java.util.Map;

/**
 * 文件上传请求，requestObject为要上传的文件
 */
public class UploadFileRequestVo extends RequestVo {
    /**
     * 随文件一起提交的表单参数
     */
    public Map<String, Object> requestDataMap;

    /**
     * 上传进度回调
     */
    public ProgressListener progressListener;
}
