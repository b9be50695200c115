/*
 * One entry of a manual dump list, holding an optional collection period plus the dump mode and
 * instance type, with the last two stored as their integer-backed enum wrappers. The class is
 * annotated for explicit tagging by the framework.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.pmsutility.common.asngen.common.AsnCollectPeriod;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

/**
 * 该类对应ASN.1生成的类AsnManualDataDump。 调用生成类的方法设置或获取其相应属性。
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnManualDataDump extends BaseFStruct {

	/**
	 * This is the only optional member and the only one left null by default, whereas dumptype and
	 * instType start at code 0, which are NODUMP and DATA.
	 */
	@Optional(value = 0, tagClass = 2)
	private AsnCollectPeriod granularity;
	private AsnDumpType dumptype = new AsnDumpType();
	private AsnInstType instType = new AsnInstType();

	public AsnManualDataDump() {
	}

	/**
	 * Copy constructor that delegates to the inherited copy method.
	 */
	public AsnManualDataDump(AsnManualDataDump arg) {
		copy(arg);
	}

	public AsnCollectPeriod getGranularity() {
		return granularity;
	}

	public void setGranularity(AsnCollectPeriod granularity) {
		this.granularity = granularity;
	}

	public AsnDumpType getDumptype() {
		return dumptype;
	}

	/**
	 * Replaces the mode wrapper by reference, so to change only the code a caller can call
	 * setValue on the object returned by getDumptype.
	 */
	public void setDumptype(AsnDumpType dumptype) {
		this.dumptype = dumptype;
	}

	public AsnInstType getInstType() {
		return instType;
	}

	public void setInstType(AsnInstType instType) {
		this.instType = instType;
	}

}
