package com.huawei.pms.realtimeperformance.view.monitorpanel;

import com.huawei.pmsutility.common.PerfConstants;

import java.awt.Color;
import java.io.Serializable;

/**
 * Class used to get attributes of a chart in runtime
 * 
 */
public class DisplayAttributes implements Serializable {
	/**
	 * Keep this value fixed, or previously serialized display settings will no longer deserialize.
	 */
	private static final long serialVersionUID = 	7179490467762204265L;
	/**
	 * The defaults are a white chart, grid off, PTN absolute data off and the accumulated value
	 * mode.
	 */
	private Color oColorSel =  Color.WHITE;
	private boolean bIsShowGrid;
	private boolean bIsShowPTNAbsData;
	private PerfConstants.ValueMode valueMode = PerfConstants.ValueMode.ACC_VALUE;

	/**
	 * Returns selected color for the chart
	 * 
	 * @return Selected color for the chart
	 */
	public Color getColor() {

		return oColorSel;
	}

	/**
	 * Chart's color to be set
	 * 
	 * @param oClr
	 *            Chart color
	 */
	public void setColor(final Color oClr) {

		// No null check is made, so a null color is stored and later returned by getColor.
		this.oColorSel = oClr;
	}

	/**
	 * Returns true if the chart is currently showing the grid.
	 * 
	 * @return Returns true if the chart is showing grid, elsewhere returns false.
	 */
	public boolean isShowGrid() {

		return bIsShowGrid;
	}

	/**
	 * Boolean value to be used for showing the grid.
	 * 
	 * @param isShowGrd Sets true for showing grid, elsewhere it would be false.
	 */
	public void setShowGrid(final boolean isShowGrd) {

		this.bIsShowGrid = isShowGrd;
	}

	/**
	 * Indicates the user's selection of showing the absolute data in a chart
	 * where the PTN data is being monitored.
	 * 
	 * @return Returns true if the user has selected the show absolute data option,
	 *         elsewhere it returns false.
	 */
	public boolean isShowPTNAbsData() {

		return bIsShowPTNAbsData;
	}

	/**
	 * Sets the show PTN absolute data option
	 * 
	 * @param showPTNAbsData Enables or disables the show absolute data for PTN
	 *        resources
	 */
	public void setShowPTNAbsData(final boolean showPTNAbsData) {

		this.bIsShowPTNAbsData = showPTNAbsData;
	}

    /**
     * Returns the currently selected value mode in a session
     * 
     * @return Value mode
     */
    public PerfConstants.ValueMode getValueMode() {
        return valueMode;
    }

    /**
     * Sets the value mode for the session
     * 
     * @param valueMode Selected value mode
     */
    public void setValueMode(final PerfConstants.ValueMode valueMode) {
        // A null mode is stored as given and replaces the ACC_VALUE default.
        this.valueMode = valueMode;
    }

}
