package com.huawei.pms.common.communicate;

import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse;

/**
 * Interface with the provision for listening response for resource fetching.
 */
public interface PluginResInfoListener
{
    /**
     * Called when a resource info response has been received.
     * 
     * @param objetOfAsnRespofResourceInfo
     *            the decoded response
     */
    void onReceiveResourceInfoResp(
            AsnGetTDTResInfoResponse objetOfAsnRespofResourceInfo);
}
