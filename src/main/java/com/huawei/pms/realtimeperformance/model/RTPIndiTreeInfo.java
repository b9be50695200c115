package com.huawei.pms.realtimeperformance.model;

import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;

/**
 * Indicator Tree extension for RTP.
 * This class maps indicators in Indicator Tree with indicator data object for
 * RTP.
 * 
 *
 */
public class RTPIndiTreeInfo extends TemplateIndicatorInfo {
  private static final long serialVersionUID = 2475761623455935865L;
  /**
   * Links this tree node to its RTP indicator data. It is null until setIndiInfo is called.
   */
  private RTPIndicatorInfo m_oIndiInfo;

  public RTPIndicatorInfo getIndiInfo() {
    return this.m_oIndiInfo;
  }

  public void setIndiInfo(RTPIndicatorInfo indiInfo) {
    this.m_oIndiInfo = indiInfo;
  }

}
