package com.huawei.pmsutility.common.asngen.pms_server_collector;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.m_q_pms_base.QAsnCollectionIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPMTestData extends BaseFStruct
{
	/**
	 * Null until set; the array is shared with callers, not copied.
	 */
	private byte[] resName;
	/**
	 * The nested parts start as empty instances, so their getters return non-null unless a setter
	 * stores null.
	 */
	private QAsnCollectionIndex collectionIndex = new QAsnCollectionIndex();
	private AsnErrorResponse testResult = new AsnErrorResponse();
	private AsnPMTestValueList pmValueList = new AsnPMTestValueList();
	
	/**
	 *default constructor
	 *
	 */
	public AsnPMTestData()
	{
	}

	/**
	 *copy constructor
	 *
	 */
	public AsnPMTestData(AsnPMTestData arg)
	{
		// Field initializers run before this body, so the nested parts already exist when
		// copy(arg) runs.
		copy(arg);
	}

	/**
	 *Getter function for resName
	 *
	 */
	public byte[] getResName()
	{
		return resName;
	}

	/**
	 *Getter function for collectionIndex
	 *
	 */
	public QAsnCollectionIndex getCollectionIndex()
	{
		return collectionIndex;
	}

	/**
	 *Getter function for testResult
	 *
	 */
	public AsnErrorResponse getTestResult()
	{
		return testResult;
	}

	/**
	 *Getter function for pmValueList
	 *
	 */
	public AsnPMTestValueList getPmValueList()
	{
		return pmValueList;
	}

	/**
	 *Setter function for resName
	 *
	 */
	public void setResName(byte[] resName)
	{
		this.resName = resName;
	}

	/**
	 *Setter function for collectionIndex
	 *
	 */
	public void setCollectionIndex(QAsnCollectionIndex collectionIndex)
	{
		this.collectionIndex = collectionIndex;
	}

	/**
	 *Setter function for testResult
	 *
	 */
	public void setTestResult(AsnErrorResponse testResult)
	{
		this.testResult = testResult;
	}

	/**
	 *Setter function for pmValueList
	 *
	 */
	public void setPmValueList(AsnPMTestValueList pmValueList)
	{
		this.pmValueList = pmValueList;
	}

};
