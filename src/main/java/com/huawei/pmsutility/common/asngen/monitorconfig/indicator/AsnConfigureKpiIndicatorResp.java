/*
 * Response to a KPI indicator configuration request. It holds only the operation result, as an
 * error-response structure.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.indicator;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnConfigureKpiIndicatorResp extends BaseFStruct {
	/**
	 * Created up front, so a freshly built response never returns null from getOperResult unless
	 * setOperResult is given null.
	 */
	private AsnErrorResponse operResult=new AsnErrorResponse();
	
    /**
     * 默认构造函数.
     * <p>
     */
    public AsnConfigureKpiIndicatorResp(){
    }
    /**
     * 拷贝构造函数.
     * <p>
     * @param arg AsnConfigureKpiIndicatorResp的引用
     */
    public AsnConfigureKpiIndicatorResp(final AsnConfigureKpiIndicatorResp arg) {
        copy(arg);
    }
	public AsnErrorResponse getOperResult() {
		return operResult;
	}
	public void setOperResult(AsnErrorResponse operResult) {
		this.operResult = operResult;
	}
	
	
}
