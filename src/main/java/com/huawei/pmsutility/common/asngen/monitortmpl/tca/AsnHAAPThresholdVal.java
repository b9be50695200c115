/*
 * Holds one ASN.1 SEQUENCE made of two integers and an octet string, and moves it between the
 * fstru Encoder, the Decoder and a PrintStream. serialize and deserialize handle the fields in one
 * fixed order (indiID, indiGrpID, threshold), and each opens a sequence marker and closes it after
 * the last field. A change to the field order in one method must be made in the other as well, or
 * encoded data will not round-trip.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl.tca;

import com.huawei.pms.common.ICollectorAsnStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.util.FStruFormat;

@NiClass
public class AsnHAAPThresholdVal 
	implements ICollectorAsnStruct
{
	public BigInteger indiID;
    public BigInteger indiGrpID;
    public byte []threshold;
	  
	/**
	 * Only threshold gets fresh storage and a byte copy. The BigInteger fields are shared with
	 * arg, which is harmless because BigInteger is immutable. A null threshold in arg throws
	 * NullPointerException.
	 */
	public AsnHAAPThresholdVal(AsnHAAPThresholdVal arg)
	{
		indiID = arg.indiID;
		indiGrpID=arg.indiGrpID;

		threshold = new byte[arg.threshold.length]; 
		System.arraycopy(arg.threshold, 0, threshold, 0, arg.threshold.length);
	}
  
	/**
	 * Field lines get indent+2 spaces and the closing brace gets indent spaces, with no newline
	 * after it, so a caller can append a comma. With indent 0, indiID 7 and indiGrpID 3, the
	 * output starts with "{ -- SEQUENCE --", then "  indiID = 7,", then "  indiGrpID = 3,". A null
	 * field throws NullPointerException.
	 */
	public void print(PrintStream os,int indent)
	{
		os.println( "{ -- SEQUENCE --" );
		for (int ii=0;ii<indent+2;ii++) os.print(  ' ' );
		os.print(  "indiID = " );
		os.print( indiID.toString());
		os.println( ',' );
		for (int ii=0;ii<indent+2;ii++) os.print(  ' ' );
		os.print(  "indiGrpID = " );
		os.print( indiGrpID.toString());
		os.println( ',' );
		for (int ii=0;ii<indent+2;ii++) os.print(  ' ' );
		os.print(  "threshold = " );
		os.print( FStruFormat.convertToString(threshold));
		os.println( );
		for (int ii=0 ; ii<indent ; ii++) os.print(  ' ' );
		os.print(  '}' );
	}
	  
	public void print(PrintStream os)
	{ this.print(os,0);	 }
	  
	  public String toString() { return getStringObject(); }
	public void deserialize(Decoder dec)
	throws FStruException
	{
		// The marker returned here is passed to finishedBy after the last field, which closes this
		// sequence.
		int seq_nr = dec.deserializeSequence();
		indiID = dec.deserializeInteger ();
		indiGrpID = dec.deserializeInteger ();
		threshold = dec.deserializeOctetString();
		
		
		dec.finishedBy ( seq_nr );
	}
	 public void serialize(Encoder enc)
	 throws FStruException
	 {
	  int seq_nr = enc.serializeSequence ();
	  enc.serializeInteger ( this.indiID );
	  enc.serializeInteger ( this.indiGrpID );
	  enc.serializeOctetString ( this.threshold );
	  enc.finishedBy ( seq_nr );
	 } /* serialize */
	  public AsnHAAPThresholdVal()
		{
	     }
		public BigInteger getIndiID() {
			return indiID;
		}
		
		public BigInteger getIndiGrpID() {
			return indiGrpID;
		}

		public byte [] getThreshold() {
			return threshold;
		}
		
		public void setIndiID(BigInteger indiID) {
			this.indiID = indiID;
		}
		
		public void setIndiGrpID(BigInteger indiGrpID) {
			this.indiGrpID = indiGrpID;
		}

		public void setThreshold(byte [] threshold) {
			this.threshold = threshold;
		}
	  
}
