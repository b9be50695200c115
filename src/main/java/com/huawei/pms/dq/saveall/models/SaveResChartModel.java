package com.huawei.pms.dq.saveall.models;

import com.huawei.pmsutility.dq.model.IResourceInfo;

import javax.swing.JPanel;

/**
 * @brief This class is a models/container class which hold the Panel to be
 *        saved along with the filename as well as width of the panel to be
 *        saved.
 * 
 */
public class SaveResChartModel {

	/**
	 * Plain holder with no checks: references stay null and width stays 0 until set.
	 */
	private IResourceInfo resInfo;
	private JPanel panel;
	private String title;
	private int width;
	private String fileSuffix;

	public IResourceInfo getResInfo() {
		return resInfo;
	}

	public JPanel getPanel() {
		return panel;
	}

	public String getTitle() {
		return title;
	}

	public int getWidth() {
		return width;
	}

	public String getFileSuffix() {
		return fileSuffix;
	}

	public void setResInfo(final IResourceInfo resInfo) {
		this.resInfo = resInfo;
	}

	public void setPanel(final JPanel panel) {
		this.panel = panel;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public void setWidth(final int width) {
		this.width = width;
	}

	public void setFileSuffix(final String fileSuffix) {
		this.fileSuffix = fileSuffix;
	}
}
