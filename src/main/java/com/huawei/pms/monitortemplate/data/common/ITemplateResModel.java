package com.huawei.pms.monitortemplate.data.common;

import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;

import java.util.ArrayList;
import java.util.HashMap;

/* Class for model for Resource in Template */
public interface ITemplateResModel {

	/** Constents: */
	public static final int CREATE = 0;
	/**
	 * CREATE, MODIFY and VIEW take the distinct values 0, 1 and 2, so each can be told apart with
	 * ==.
	 */
	public static final int MODIFY = 1;
	public static final int VIEW = 2;
	/**
	 * Template kinds: 0 is a data template and 1 a TCA template, as elsewhere in the client.
	 */
	public static final int DATA_TEMPLATE = 0;
	public static final int TCA_TEMPLATE = 1;
	/**
	 * @param m_htSLAPathMap the m_htSLAPathMap to set
	 */
	public  void setSlaPathMap( HashMap<Integer, ISLAMIBParaDataModel> m_htSLAPathMap);

	/**
	 * @return the m_htSLAPathMap
	 */
	public  HashMap<Integer, ISLAMIBParaDataModel> getSlaPathMap();
	/**
	 * @param indicatorGrpLst the indicatorGrpLst to set
	 */
	public  void setIndicatorGrpLst(ArrayList<DataTemplateIndicatorInfo> indicatorGrpLst);

	/**
	 * @return the indicatorGrpLst
	 */
	public  ArrayList<DataTemplateIndicatorInfo> getIndicatorGrpLst();
	public  int getResType();

	public  void setResType(final int resType);

	public  int getOperationType();

	public  void setOperationType(int operationType);

	public  int getResStyle();

	public  void setResStyle(int resStyle);

	public  String getResTypeName();

	public  void setResTypeName(String resTypeName);
}
