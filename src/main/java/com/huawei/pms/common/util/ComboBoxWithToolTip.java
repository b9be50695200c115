package com.huawei.pms.common.util;

import com.huawei.pms.common.view.PerfComboBoxRender;

import javax.swing.JComboBox;

/**
 * String combo box drawn with PerfComboBoxRender instead of the default renderer.
 */
public class ComboBoxWithToolTip extends JComboBox<String> {


	/**
	 * serial version uid
	 */
	private static final long serialVersionUID = -8819805787840354477L;
	
	/**
	 * this constructor is to change the renderer.
	 */
	public ComboBoxWithToolTip(){
		super();
		
		PerfComboBoxRender<String> renderer = new PerfComboBoxRender<String>();
		setRenderer(renderer);
	}
	
}
