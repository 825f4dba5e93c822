package com.alterel.uep.activity;

import java.util.List;

/**
 * Reports the outcome of an upload and the names given to the uploaded files.
 */
public interface UploadResultCallback {
    /**
     * 上传结果
     *
     * @param flag 是否上传成功
     * @param tmpFileNames 上传后的文件名
     */
    public void onUploadResult(boolean flag, List<String> tmpFileNames);
}
