/*
 * Description of a group: its ID, its name as raw bytes, its type and its layer number, with an
 * optional layer code and an optional parent. The parent has the same type, so a group can point
 * up a chain of ancestors. This structure is embedded in the create, delete, list, update and
 * performance messages of this package.
 */
package com.huawei.pmsutility.common.asngen.groupmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

// 组对象结构
@NiClass
public class AsnGroupInfo extends BaseFStruct {
	private BigInteger groupId; // 组ID
	/**
	 * Stored and returned as the same byte array, with no copy made and no character set applied
	 * here.
	 */
	private byte[] groupName; // 组名
	private AsnEnumGroupType enumGroupType = new AsnEnumGroupType(); // 组类型
	private BigInteger layer; // 组层数
	
	@Optional(value = 4, tagClass = 0)
	private byte[] layerCode; // 组层码
	/**
	 * The annotation has value 16 and sits on a self-typed field. The field is null by default,
	 * which ends the parent chain.
	 */
	@Optional(value = 16, tagClass = 0)
	private AsnGroupInfo parent; // 父组对象

	public AsnGroupInfo() {
		super();
	}

	public AsnGroupInfo(AsnGroupInfo arg) {
		super();
		copy(arg);
	}

	public BigInteger getGroupId() {
		return groupId;
	}

	public void setGroupId(BigInteger groupId) {
		this.groupId = groupId;
	}

	public byte[] getGroupName() {
		return groupName;
	}

	public void setGroupName(byte[] groupName) {
		this.groupName = groupName;
	}

	public AsnEnumGroupType getEnumGroupType() {
		return enumGroupType;
	}

	public void setEnumGroupType(AsnEnumGroupType enumGroupType) {
		this.enumGroupType = enumGroupType;
	}

	public BigInteger getLayer() {
		return layer;
	}

	public void setLayer(BigInteger layer) {
		this.layer = layer;
	}

	public byte[] getLayerCode() {
		return layerCode;
	}

	public void setLayerCode(byte[] layerCode) {
		this.layerCode = layerCode;
	}

	public AsnGroupInfo getParent() {
		return parent;
	}

	public void setParent(AsnGroupInfo parent) {
		this.parent = parent;
	}

}
