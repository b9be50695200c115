package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pmsutility.sla.model.SLAMibParamAttr;

/**
 * Button panel whose data model takes the interface value of the attribute.
 * 
 */
public class SLAInterfaceButtonPanel extends SLAButtonPanel
{

    private static final long serialVersionUID = -1946329636096169666L;

    /**
     * Constructor which calls its super class constructor and passes all the
     * required parameter
     * 
     * @param mibParaAttribute
     *            SLAMibParamAttr
     * @param strResId
     *            String
     * @param iKey
     *            Integer
     * @param oSLAParamPanel
     *            SLAParamPanel
     * @param isModify
     *            boolean
     * @param bIsViewMode
     *            boolean
     */
    public SLAInterfaceButtonPanel(SLAMibParamAttr mibParaAttribute, String strResId, Integer iKey,
            SLAParamPanel oSLAParamPanel, boolean isModify, boolean bIsViewMode)
    {
        super(mibParaAttribute, strResId, iKey, oSLAParamPanel, isModify, bIsViewMode);
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.pms.monitorconfiguration.view.slapara.SLAButtonPanel#updateDataModel()
     */
    @Override
    public void updateDataModel()
    {
        // When the button is disabled, the value is cleared to "".
        if (mButton.isEnabled())
        {
            // When the button is enabled, the interface value replaces the stored value. If it is
            // null, the current value is kept.
            if (null != m_oSLAMibParamAttr.getInterfaceValue())
            {
                m_oSLAMibParamAttr.setValue(m_oSLAMibParamAttr.getInterfaceValue());
            }
            else
            {
                m_oSLAMibParamAttr.setValue(m_oSLAMibParamAttr.getValue());
            }
        }
        else
        {
            m_oSLAMibParamAttr.setValue("");
        }
    }

}
