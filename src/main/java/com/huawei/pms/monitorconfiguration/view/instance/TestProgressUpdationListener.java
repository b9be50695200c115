package com.huawei.pms.monitorconfiguration.view.instance;

import com.huawei.pmsutility.common.asngen.pms_server_collector.AsnTestMonitorCollectionRsp;

/**
 * This interface is implemented by TestProgressDialog which will call when
 * notification received.
 */
public interface TestProgressUpdationListener {
    /**
     * This call back is called when notification received for TestInstance
     * operation. Implementer to override this method and handle based on their
     * requirement. Currently progress dialog will add all received notification
     * objects in an arrayList as and when received with respective displayData
     * (include mib indicator values and monitored object).
     * 
     * @param aPro
     *            AsnTestMonitorCollectionRsp received
     */
    void onReceiveProgressData(AsnTestMonitorCollectionRsp aPro);

}
