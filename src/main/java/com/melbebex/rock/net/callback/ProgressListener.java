package com.melbebex.rock.net.callback;

/**
 * 表单格式文件上传任务进度的回调接口
 * 
 *
 */
public interface ProgressListener {
    /**
     * 回调方法，用返回的数据更新进度
     * 
     * @param filePath 文件本地路径
     * @param totalSize 文件总大小
     * @param currentSize 当前已上传的大小
     */
    void progress(String filePath, long totalSize, long currentSize);
}
