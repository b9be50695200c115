/*
 * Starts listening on the report pipeline over the customer folder under the application share
 * path, handing each message to a new CustomerReqHandler.
 */
package com.huawei.nce.report.customer.req;

import com.huawei.nce.report.customer.init.CommEnvUtil;
import com.huawei.pure.sdk.pipe.PipelineTemplate;
import com.huawei.pure.sdk.pipe.Pipelines;

import java.io.File;

/**
 * 报表请求管道监听
 */
public class RequestPipeline {
    /**
     * Built once at class load; a share path of /opt/share gives /opt/share/customer/ on Unix.
     */
    private static final String CUSTOMER_DIR = CommEnvUtil.getInstance().getAppShare() + File.separatorChar
            + "customer" + File.separatorChar;

    /**
     * 监听管道
     */
    public void listen() {
        PipelineTemplate pipeline = Pipelines.instance()
            .getPipeline("report-pipeline", RequestPipeline.CUSTOMER_DIR, new CustomerReqHandler());
        pipeline.listen();
    }
}
