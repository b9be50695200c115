/*
 * Returns a new MonitorDataLinkConverter on each call, typed as IDataConverter.
 */
package com.huawei.pms.slipview;

import com.huawei.cmf.slipwindow.face.IDataConverter;

public class DataConverterFactory
{

    public static IDataConverter getDataConvertor(int resStyleId)
    {
        IDataConverter oIDataConverter = new MonitorDataLinkConverter();
        return oIDataConverter;

    }
}
