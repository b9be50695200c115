/*
 * Holds one device's details as a framework structure: a BigInteger ID plus name, IP, type and
 * version kept as raw byte arrays. Callers fill it through the setters and read it through the
 * getters. The copy constructor passes the work to the inherited copy routine.
 */
package com.huawei.pmsutility.common.asngen.plugincommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDevDetailInfo extends BaseFStruct{

	private BigInteger devID;
	/**设备名称*/
	private byte[] devName;
	/**设备IP*/
	private byte[] devIP;
	
	private byte[] devType;
	
	private byte[] devVersion;
	
	public AsnDevDetailInfo(){
		
	}
	
	public AsnDevDetailInfo(AsnDevDetailInfo arg){
		this.copy(arg);
	}

	public BigInteger getDevID() {
		return devID;
	}

	/**
	 * Getters and setters pass the stored references straight through, so the byte arrays are
	 * shared with the caller and not copied.
	 */
	public byte[] getDevName() {
		return devName;
	}

	public byte[] getDevIP() {
		return devIP;
	}

	public byte[] getDevType() {
		return devType;
	}

	public byte[] getDevVersion() {
		return devVersion;
	}

	public void setDevID(BigInteger devID) {
		this.devID = devID;
	}

	public void setDevName(byte[] devName) {
		this.devName = devName;
	}

	public void setDevIP(byte[] devIP) {
		this.devIP = devIP;
	}

	public void setDevType(byte[] devType) {
		this.devType = devType;
	}

	public void setDevVersion(byte[] devVersion) {
		this.devVersion = devVersion;
	}

}
