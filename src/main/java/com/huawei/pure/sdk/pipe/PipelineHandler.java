/*
 * Receives each pipeline file's full text; a CommException thrown is logged and the file is still
 * deleted.
 */
package com.huawei.pure.sdk.pipe;

import com.huawei.pure.sdk.exception.CommException;

public interface PipelineHandler {

    /**
     * 处理逻辑
     * 
    
     * @param content 参数
     */
    void handler(String content) throws CommException;
}
