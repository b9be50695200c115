/*
 * Contract for one query result: indicator values held in a Vector, external resource info set per
 * integer aggregation type, and a clearObjects hook.
 */
package com.huawei.pms.historydata.model;

import java.util.Vector;

public interface IDataQueryResultModel {

	public Vector<IndicatorDataValue> getIndicatorData();

	public void setIndicatorData(Vector<IndicatorDataValue> iDataValue);

	public void setExternalResInfo(int iAggType, ExternalResInfo externalResInfo);

	public void clearObjects();

}
