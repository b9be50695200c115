/*
 * Converts between rows of a link-resource table and cell values, and tracks which resources the
 * user has checked. A row holds the resource id in column 0, a logic id in column 1, the check
 * state in column 2 and the name in column 3. Check changes update the selection list and the link
 * panel's title and save button.
 */
package com.huawei.pms.dataquery.datamodel;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataConverter;
import com.huawei.pms.dataquery.view.PerfDataQueryLinkResourcePanel;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class PerfLinkResourceConverter implements IDataConverter {

	/**
	 * setValueAt sets primary strength, so "False" or "FALSE" compare equal to "false".
	 */
	Collator m_collator = Collator.getInstance();

	private List<PerfDQResourceBasicInfo> m_SelectedResources = new ArrayList<PerfDQResourceBasicInfo>(0);

	private PerfDQResourceBasicInfo m_ResourceInfo = null;
	private PerfDataQueryLinkResourcePanel m_linkPanel = null;

	/**
	 * Picks the cell by the column's model index; any other value type gives an empty string.
	 */
	public Object convert(Object value, BasicTableColumn column) {
		Object oObj = "";
		if (value instanceof AsnRowData) {
			oObj = getValueAt(column.getModelIndex(), (AsnRowData) value);
		} else if (value instanceof Vector) {
			oObj = ((Vector) value).elementAt(column.getModelIndex());
		} else if (value instanceof ArrayList) {
			oObj = ((ArrayList) value).get(column.getModelIndex());
		}
		return oObj;
	}

	private Object getValueAt(int iIndex, AsnRowData oRowData) {
		if (oRowData.size() <= 0)
			return "-";
		Object oRetObj = null;
		int iRealRow = iIndex;
		AsnValue value = oRowData.get(iRealRow);
		AsnValue oIDvalue = oRowData.get(0);
		String ResourceId = PMSUtil.bytesConvertString(oIDvalue.getSval());
		// Each read refreshes the panel title with the selection count and marks the requested
		// cell true when the row's id is selected. The link panel must be set before this runs.
		if (0 < m_SelectedResources.size()) {
			m_linkPanel.updateTitle(m_SelectedResources.size());

			int len = m_SelectedResources.size();
			for (int i = 0; i < len; i++) {
				m_ResourceInfo = m_SelectedResources.get(i);
				if (null != value && m_ResourceInfo.getResourceId().equals(ResourceId)) {
					value.set_bval(true);
					value.setBval(true);
					break;
				}
			}
		}
		if (null == value)
			return "-";
		// Column 2 yields the check state as a Boolean and column 3 the name as a string; other
		// columns yield null.
		switch (iRealRow) {
		case 2:
			oRetObj = Boolean.valueOf(value.isBval());
			break;
		case 3:
			oRetObj = PMSUtil.bytesConvertString(value.getSval());
			break;
		default:
			break;
		}
		return oRetObj;
	}

	public void setValueAt(Object rowData, int iColIndex, Object cellValue) {
		m_collator.setStrength(Collator.PRIMARY);
		if (null == cellValue)
			return;
		if (rowData instanceof AsnRowData) {
			int iRealRow = iColIndex;
			AsnValue asnValue = ((AsnRowData) rowData).get(iRealRow);
			AsnValue asnIDValue = ((AsnRowData) rowData).get(0);
			AsnValue asnNameValue = ((AsnRowData) rowData).get(3);
			AsnValue iLogicid = ((AsnRowData) rowData).get(1);
			if (null == asnValue)
				return;
			switch (iRealRow) {
			case 2:
				// Unchecking builds an entry from the row and removes the selected resource with
				// the same id.
				if (0 == m_collator.compare(cellValue.toString(), "false")) {
					asnValue.setBval(false);
					m_ResourceInfo = new PerfDQResourceBasicInfo();
					m_ResourceInfo.setResourceId(PMSUtil.bytesConvertString(asnIDValue.getSval()));
					m_ResourceInfo.setResourceName(PMSUtil.bytesConvertString(asnNameValue.getSval()));
					// A missing logic id is stored as 0.
					int logicID = (null != iLogicid.getIval() ? iLogicid.getIval().intValue() : 0);
					m_ResourceInfo.setLogicId(logicID);

					// the resource was unchecked: drop it from the selection
					removeFromList(m_ResourceInfo);
					m_linkPanel.updateTitle(m_SelectedResources.size());
					m_linkPanel.changeSaveButtonState();

				} else {
					asnValue.setBval(true);
					m_ResourceInfo = new PerfDQResourceBasicInfo();
					m_ResourceInfo.setResourceId(PMSUtil.bytesConvertString(asnIDValue.getSval()));
					m_ResourceInfo.setResourceName(PMSUtil.bytesConvertString(asnNameValue.getSval()));
					int logicID = (null != iLogicid.getIval() ? iLogicid.getIval().intValue() : 0);
					m_ResourceInfo.setLogicId(logicID);

					// the resource was checked: add it to the selection
					m_SelectedResources.add(m_ResourceInfo);
					m_linkPanel.updateTitle(m_SelectedResources.size());
					m_linkPanel.changeSaveButtonState();

				}
				break;

			case 3:
				asnValue.setSval(PMSUtil.stringConvertBytes(cellValue.toString()));
				break;

			default:
				int iValue = 0;
				try {
					iValue = Integer.parseInt(cellValue.toString());

				} catch (NumberFormatException ex) {
					DebugTracer.trace(ex.getMessage());
				}
				// Text that is not an integer, such as "abc", is logged and stored as 0.
				asnValue.setIval(new BigInteger("" + iValue));
				break;
			}
		}
	}

	/**
	 * Removes only the first entry with a matching id; the break avoids reading past the shortened
	 * list.
	 */
	private void removeFromList(PerfDQResourceBasicInfo resourceInfo) {
		int iSize = m_SelectedResources.size();
		PerfDQResourceBasicInfo oResourceInfo = null;
		for (int i = 0; i < iSize; i++) {
			oResourceInfo = m_SelectedResources.get(i);
			if (resourceInfo.getResourceId().equals(oResourceInfo.getResourceId())) {
				m_SelectedResources.remove(oResourceInfo);
				break;
			}
		}
	}

	/**
	 * Returns a new list holding the same entries, so changing it does not change the selection.
	 */
	public List<PerfDQResourceBasicInfo> getM_SelectedResources() {
		List<PerfDQResourceBasicInfo> oLst = new ArrayList<PerfDQResourceBasicInfo>(0);
		int iSize = m_SelectedResources.size();
		for (int i = 0; i < iSize; i++) {
			oLst.add(m_SelectedResources.get(i));
		}
		return oLst;
	}

	public void removeSlectedList() {
		m_SelectedResources.clear();
		m_linkPanel.updateTitle(m_SelectedResources.size());

	}

	public void setM_SelectedResources(List<PerfDQResourceBasicInfo> m_SelectedResources) {
		// Stores the given list itself, so later changes by the caller show up in the selection.
		this.m_SelectedResources = m_SelectedResources;
	}

	public void setM_linkPanel(PerfDataQueryLinkResourcePanel m_linkPanel) {
		this.m_linkPanel = m_linkPanel;
	}
}
