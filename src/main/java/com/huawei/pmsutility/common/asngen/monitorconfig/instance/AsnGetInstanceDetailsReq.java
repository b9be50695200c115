/*
 * Hand-coded ASN.1 request that writes and reads itself as one SEQUENCE through an Encoder and a
 * Decoder. The SEQUENCE holds a view struct and two required integers. After them come an optional
 * untagged integer and two optional filter lists, each inside an explicit context-specific tag.
 * serialize and deserialize walk the members in the same order and must stay aligned. print
 * renders the same members as indented text, and a null optional field means "absent" everywhere.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pms.common.ICollectorAsnStruct;
import com.huawei.pmsutility.common.asngen.topoviewmgmt.AsnTableFilterConditionList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.Tags;

public class AsnGetInstanceDetailsReq implements ICollectorAsnStruct{
	/**
	 * Created up front, so serialize and print always have a view struct. rowNumber and resType
	 * start null and must be set before print, because print calls toString on them.
	 */
	private AsnSViewStruct slViewInfo = new AsnSViewStruct(); 
	private BigInteger rowNumber; 
	private BigInteger resType; 
	/**
	 * Null means absent: serialize writes nothing for it, and print skips its line.
	 */
	private BigInteger instanceID = null;
	private AsnTableFilterConditionList filterLst = null;
	private AsnTableFilterConditionList filterInResultLst = null;
	
	/**
	 * Nested structs are rebuilt through their own copy constructors, while the BigInteger values
	 * are shared, which is harmless because BigInteger is immutable. Optional lists stay null when
	 * the source has none, so the copy encodes the same members.
	 */
	public AsnGetInstanceDetailsReq(AsnGetInstanceDetailsReq arg) {
		slViewInfo = new AsnSViewStruct(arg.slViewInfo);
		rowNumber = arg.rowNumber;
		resType = arg.resType;
		
		if(arg.instanceID != null){
			instanceID = arg.instanceID;
		}
		if(arg.filterLst != null){
			filterLst = new AsnTableFilterConditionList(arg.filterLst);
		}
		if(arg.filterInResultLst != null){
			filterInResultLst = new AsnTableFilterConditionList(arg.filterInResultLst);
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		// Each holds the marker returned when an explicit wrapper is opened, and finishedBy needs
		// that marker to close the same wrapper.
		int ex_id_oFilterInResultLst1, ex_id_oFilterLst1;
		// Opens the outer SEQUENCE; every member must be written before the closing
		// finishedBy(seq_nr) at the end.
		int seq_nr = enc.serializeSequence();
		slViewInfo.serialize(enc);
		enc.serializeInteger(rowNumber);
		enc.serializeInteger(resType);
		if (this.instanceID != null) {
			// Written without a wrapper, so on decode it is recognised by the universal INTEGER
			// tag that deserialize checks for.
			enc.serializeInteger(instanceID);
		}
		if (this.filterLst != null) {
			// explicit context-specific tag [1]
			ex_id_oFilterLst1 = enc.serializeExplicit(Tags.buildTag(
					2, 1));
			// The list is written between opening and closing tag [1], so its whole encoding sits
			// inside that wrapper, where deserialize expects it.
			this.filterLst.serialize(enc);
			enc.finishedBy(ex_id_oFilterLst1);
		}
		if (this.filterInResultLst != null) {
			// explicit context-specific tag [2]
			ex_id_oFilterInResultLst1 = enc.serializeExplicit(Tags.buildTag(
					2, 2));
			this.filterInResultLst.serialize(enc);
			enc.finishedBy(ex_id_oFilterInResultLst1);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads members in the order serialize writes them. Absent optional members are not reset, so
	 * decoding into a reused object keeps their earlier values.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int ex_id_oFilterInResultLst1, ex_id_oFilterLst1;
		int seq_nr = dec.deserializeSequence();
		slViewInfo.deserialize(dec);
		rowNumber = dec.deserializeInteger();
		resType = dec.deserializeInteger();
		// buildTag(0, 2) is the universal INTEGER tag, matching how serialize writes instanceID
		// bare; the value is read only when isNextOptional returns false for it.
		if (!dec.isNextOptional(Tags.buildTag(0, 2)))
		{
			instanceID = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Tags.buildTag(2, 1)))
		{
			// A fresh list is created before decoding, so decoded entries never merge into a list
			// held from earlier.
			filterLst = new AsnTableFilterConditionList();
			ex_id_oFilterLst1 = dec.deserializeExplicit(Tags.buildTag(
					2, 1));
			filterLst.deserialize(dec);
			dec.finishedBy(ex_id_oFilterLst1);
		}
		if (!dec.isNextOptional(Tags.buildTag(2, 2))) 
		{
			filterInResultLst = new AsnTableFilterConditionList();
			ex_id_oFilterInResultLst1 = dec.deserializeExplicit(Tags.buildTag(
					2, 2));
			filterInResultLst.deserialize(dec);
			dec.finishedBy(ex_id_oFilterInResultLst1);
		}
		
		// Closes the outer SEQUENCE opened above; nothing is read after filterInResultLst.
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent) {
		// Members go on their own lines, indented by indent + 2 spaces, and nested structs are
		// printed with that same deeper indent. For example, with indent 0 each member line starts
		// with two spaces and the closing brace has none. Lists appear under the labels oFilterLst
		// and oFilterInResultLst.
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("slViewInfo = ");
		slViewInfo.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("rowNumber = ");
		os.print(rowNumber.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("resType = ");
		os.print(resType.toString());
		os.println(',');
		if (instanceID != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("instanceID = ");
			os.print(instanceID.toString());
			// This line ends without a comma, unlike the other member lines.
			os.println();
		}
		if (this.filterLst != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("oFilterLst = ");
			this.filterLst.print(os, indent + 2);
			os.println(',');
		}
		if (this.filterInResultLst != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("oFilterInResultLst = ");
			this.filterInResultLst.print(os, indent + 2);
			os.println(',');
		}
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		// No newline follows the brace, so a caller nesting this output controls the line ending.
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		// Top-level form: the closing brace sits at column zero.
		print(os, 0);
	}

	@Override
	public String toString() {
		return getStringObject();
	}

	
	/**
	 * @return the slViewInfo
	 */
	public AsnSViewStruct getSlViewInfo() {
		return slViewInfo;
	}

	/**
	 * @param slViewInfo the slViewInfo to set
	 */
	public void setSlViewInfo(AsnSViewStruct slViewInfo) {
		this.slViewInfo = slViewInfo;
	}

	/**
	 * @return the rowNumber
	 */
	public BigInteger getRowNumber() {
		return rowNumber;
	}

	/**
	 * @param rowNumber the rowNumber to set
	 */
	public void setRowNumber(BigInteger rowNumber) {
		this.rowNumber = rowNumber;
	}

	/**
	 * @return the resType
	 */
	public BigInteger getResType() {
		return resType;
	}

	/**
	 * @param resType the resType to set
	 */
	public void setResType(BigInteger resType) {
		this.resType = resType;
	}

	/**
	 * @return the instanceID
	 */
	public BigInteger getInstanceID() {
		return instanceID;
	}

	/**
	 * @param instanceID the instanceID to set
	 */
	public void setInstanceID(BigInteger instanceID) {
		// Passing null drops instanceID from both the encoding and the printed text.
		this.instanceID = instanceID;
	}

	/**
	 * @return the filterLst
	 */
	public AsnTableFilterConditionList getFilterLst() {
		return filterLst;
	}

	/**
	 * @param filterLst the filterLst to set
	 */
	public void setFilterLst(AsnTableFilterConditionList filterLst) {
		// Passing null drops tag [1] from the encoding entirely.
		this.filterLst = filterLst;
	}

	/**
	 * @return the filterInResultLst
	 */
	public AsnTableFilterConditionList getFilterInResultLst() {
		return filterInResultLst;
	}

	/**
	 * @param filterInResultLst the filterInResultLst to set
	 */
	public void setFilterInResultLst(
			AsnTableFilterConditionList filterInResultLst) {
		this.filterInResultLst = filterInResultLst;
	}

	/**
	 * Leaves rowNumber and resType null and every optional member absent.
	 */
	public AsnGetInstanceDetailsReq() {
		super();
	}

}
