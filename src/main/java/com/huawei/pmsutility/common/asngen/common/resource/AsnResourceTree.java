/*
 * Describes one node of a resource tree: its id, its parent's id, name, index, type and type id, a
 * display property, four boolean flags, and two lists of names and name-value pairs. Parents are
 * referenced only by id, so the hierarchy of nodes carried in an AsnResourceTreeList can be
 * rebuilt only by matching parentNodeID against nodeID. Three object fields start as fresh empty
 * instances, the big integers and the byte array start as null, and the booleans start as false.
 * Only perfResTypeStyle is marked optional.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.pmsutility.common.asngen.common.AsnNodeType;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.AsnPMSStringList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnResourceTree extends BaseFStruct {
	
	/**
	 * Starts as an empty list, so getTdtNameList is non-null on a new node until the setter is
	 * passed null.
	 */
	private AsnPMSStringList tdtNameList = new AsnPMSStringList();

	private BigInteger nodeID;

	/**
	 * Refers to another node's nodeID; nothing here checks that such a node exists.
	 */
	private BigInteger parentNodeID;

	private byte[] nodeName;

	private BigInteger nodeIndex;

	/**
	 * A struct kept apart from nodeTypeID, and nothing here keeps the two consistent.
	 */
	private AsnNodeType nodeType = new AsnNodeType();

	private BigInteger nodeTypeID;

	private BigInteger displayProperty;

	/**
	 * The boolean flags default to false, so a flag that was never set cannot be told apart from
	 * an explicit false.
	 */
	private boolean isNElevelTCA;

	private boolean isSupportRTP;

	private AsnPMSNameAndValueStringList nameAndValueList = new AsnPMSNameAndValueStringList();

	private boolean hasKeyIndicators;

	private boolean isUnmonitorSupported;

	/**
	 * The only optional member, with tag number 2 and tag class 0. This class annotation sets no
	 * tagging mode, unlike AsnPerfResource and AsnResourceType, which request explicit tagging.
	 */
	@Optional(value = 2, tagClass = 0)
	private BigInteger perfResTypeStyle;

	/**
	 * 默认构造函数
	 */
	public AsnResourceTree() {
	}

	/**
	 * 利用一个AsnResourceTree实例构造一个AsnResourceTree实例
	 * 
	 * @param asnResourceTree
	 *            源AsnResourceTree实例
	 */
	public AsnResourceTree(AsnResourceTree asnResourceTree) {
		copy(asnResourceTree);
	}

	public AsnPMSStringList getTdtNameList() {
		// Returns the held list itself, so adding names through the result changes this node.
		return tdtNameList;
	}

	public void setTdtNameList(AsnPMSStringList tdtNameList) {
		this.tdtNameList = tdtNameList;
	}

	public BigInteger getNodeID() {
		return nodeID;
	}

	public void setNodeID(BigInteger nodeID) {
		this.nodeID = nodeID;
	}

	public BigInteger getParentNodeID() {
		return parentNodeID;
	}

	public void setParentNodeID(BigInteger parentNodeID) {
		this.parentNodeID = parentNodeID;
	}

	public byte[] getNodeName() {
		return nodeName;
	}

	public void setNodeName(byte[] nodeName) {
		this.nodeName = nodeName;
	}

	public BigInteger getNodeIndex() {
		return nodeIndex;
	}

	public void setNodeIndex(BigInteger nodeIndex) {
		this.nodeIndex = nodeIndex;
	}

	public AsnNodeType getNodeType() {
		return nodeType;
	}

	public void setNodeType(AsnNodeType nodeType) {
		this.nodeType = nodeType;
	}

	public BigInteger getNodeTypeID() {
		return nodeTypeID;
	}

	public void setNodeTypeID(BigInteger nodeTypeID) {
		this.nodeTypeID = nodeTypeID;
	}

	public BigInteger getDisplayProperty() {
		return displayProperty;
	}

	public void setDisplayProperty(BigInteger displayProperty) {
		this.displayProperty = displayProperty;
	}

	public boolean isNElevelTCA() {
		return isNElevelTCA;
	}

	/**
	 * The setter drops the field's "is" prefix, so the field isNElevelTCA pairs with
	 * isNElevelTCA() and setNElevelTCA.
	 */
	public void setNElevelTCA(boolean isNElevelTCA) {
		this.isNElevelTCA = isNElevelTCA;
	}

	public boolean isSupportRTP() {
		return isSupportRTP;
	}

	public void setSupportRTP(boolean isSupportRTP) {
		this.isSupportRTP = isSupportRTP;
	}

	public AsnPMSNameAndValueStringList getNameAndValueList() {
		return nameAndValueList;
	}

	public void setNameAndValueList(
			AsnPMSNameAndValueStringList nameAndValueList) {
		this.nameAndValueList = nameAndValueList;
	}

	/**
	 * The getter is named isHasKeyIndicators because the field hasKeyIndicators has no "is" prefix
	 * of its own.
	 */
	public boolean isHasKeyIndicators() {
		return hasKeyIndicators;
	}

	public void setHasKeyIndicators(boolean hasKeyIndicators) {
		this.hasKeyIndicators = hasKeyIndicators;
	}

	public boolean isUnmonitorSupported() {
		return isUnmonitorSupported;
	}

	public void setUnmonitorSupported(boolean isUnmonitorSupported) {
		this.isUnmonitorSupported = isUnmonitorSupported;
	}

	public BigInteger getPerfResTypeStyle() {
		return perfResTypeStyle;
	}

	public void setPerfResTypeStyle(BigInteger perfResTypeStyle) {
		this.perfResTypeStyle = perfResTypeStyle;
	}

}
