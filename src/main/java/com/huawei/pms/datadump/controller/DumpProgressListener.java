/*
 * Callback through which DataDumpRecv passes each decoded dump progress reply onward.
 */
package com.huawei.pms.datadump.controller;

import com.huawei.pmsutility.common.asngen.datadump.AsnPMPromptDataProgressResp;

public interface DumpProgressListener {
    
    public void onReceiveProgressData(AsnPMPromptDataProgressResp progressData);
}
