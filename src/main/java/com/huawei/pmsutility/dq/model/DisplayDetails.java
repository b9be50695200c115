/*
 * Holds three display options for indicators (multiple Y axes, an integer display mode,
 * threshold-crossing highlighting) as plain fields whose setters store any value without checks.
 */
package com.huawei.pmsutility.dq.model;

/**
 *
 * <p>model for display details.</p>
 * <p>holds the display information of the indicators</p>
 *
 *
 */
public class DisplayDetails {

  private boolean bIsMultiYAxis;
  
  /**
   * Starts at 0 because no initializer is given, and the setter accepts any int with no range
   * check.
   */
  private int iDataDisplayMode;
  
  private boolean highlightThresholdCrossed;
  
  public boolean isBIsMultiYAxis() {
  	return bIsMultiYAxis;
  }

  public void setBIsMultiYAxis(boolean isMultiYAxis) {
  	bIsMultiYAxis = isMultiYAxis;
  }

  public int getIDataDisplayMode() {
  	return iDataDisplayMode;
  }

  public void setIDataDisplayMode(int dataDisplayMode) {
  	iDataDisplayMode = dataDisplayMode;
  }

  public boolean isHighlightThresholdCrossed() {
      return highlightThresholdCrossed;
  }

  public void setHighlightThresholdCrossed(boolean highlightThresholdCrossed) {
      this.highlightThresholdCrossed = highlightThresholdCrossed;
  }
}
