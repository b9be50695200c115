/*
 * A Swing panel that meets the data query display contract and Printable without doing any work:
 * the display, series, Y-axis and save-button methods return at once, getComponentList gives
 * callers null, and printing reports a single page.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pmsutility.dataquery.datamodel.ResourceChartPanelModel;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.List;

import javax.swing.JPanel;

public class PerfDataQueryLineGraphPanel extends JPanel implements IPerfDataQueryDisplayPanelInterface, Printable {

	private static final long serialVersionUID = -1375127892057142500L;

	@Override
	public void createDisplay() {
	}

	@Override
	public void enableDisableSaveButton() {
	}

	@Override
	public List<ResourceChartPanelModel> getComponentList() {
		return null;
	}

	@Override
	public void resetSeriesName() {
	}

	@Override
	public void setEnableDisableYAxixCheckBox() {
	}

	@Override
	public void setSeriesName() {
	}

	@Override
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
			throws PrinterException {
		// Page 0 reports PAGE_EXISTS without drawing anything, so a print job gets one blank page;
		// any higher index ends it.
		return pageIndex > 0 ? NO_SUCH_PAGE : PAGE_EXISTS;
	}

}
