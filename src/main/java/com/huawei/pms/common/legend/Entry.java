/*
 * Holds one legend row: its value, colour, checked state, an area-chart flag, and either a caption
 * marker or a radio button. Three constructors build a caption row, a plain row, or a button row
 * whose button selection and checked state are set only on even rows.
 */
package com.huawei.pms.common.legend;

import java.awt.Color;

import javax.swing.JRadioButton;

public class Entry {
	private boolean checked;
	private boolean caption;
	private boolean areaChartSel;
	private Object value;
	private Color color;
	private JRadioButton button;

	/**
	 * bObject is ignored; only caption and value are set.
	 */
	public Entry(Object value, Object bObject) {
		this.caption = true;
		this.value = value;
	}

	public Entry(boolean checked1, Color color, Object value,
			boolean areaChartSel) {
		this.checked = checked1;
		this.value = value;
		this.color = color;
		this.areaChartSel = areaChartSel;
	}

	public Entry(JRadioButton button, boolean checked1, Color color,
			Object value, boolean areaChartSel, int row) {
		this.button = button;
		// On odd rows the button keeps its own selection and checked stays false; for example, row
		// 3 skips both.
		if(row%2 == 0)
		{
			this.button.setSelected(checked1);
			this.checked = checked1;
		}
		this.value = value;
		this.color = color;
		this.areaChartSel = areaChartSel;
	}
	
	public boolean isAreaChecked() {
		return this.areaChartSel;
	}
	
	public void setButtonChecked(boolean check) {
		// Only the button changes here, not checked. Entries built without a button throw
		// NullPointerException.
		button.setSelected(check);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked1) {
		this.checked = checked1;
	}

	public boolean isCaption() {
		return caption;
	}

	public void setAreaChartSel(boolean areaChartSel) {
		this.areaChartSel = areaChartSel;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public void setColor(Color color1) {
		this.color = color1;
	}

	public Color getColor() {
		return color;
	}

	public JRadioButton getButton() {
		return button;
	}
}
