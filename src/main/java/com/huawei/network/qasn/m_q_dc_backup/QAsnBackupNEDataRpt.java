/*
 * Reports the outcome for one device: its ID, its name as raw bytes, a QAsnSingleReturn result and
 * optional extension attributes, coded as a sequence. Only the attribute list is optional. It is
 * written under implicit tag (2,0) when non-null and read back when isNextOptional on that tag
 * returns false. The result object is created with the instance and decoded in place rather than
 * replaced.
 */
package com.huawei.network.qasn.m_q_dc_backup;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnBackupNEDataRpt
implements FStruct 
{
    public int                devID = (int)-1;                              // deviceID
    /**
     * Starts null. serialize and print pass it on without a check, so set it before calling either
     * of them.
     */
    public byte[]             devName;                                      // 设备名称
    public QAsnSingleReturn   result = new QAsnSingleReturn();              // operation result
    public QAsnNVSList opExAttrList = null;
	
	public QAsnBackupNEDataRpt() { } 
	/**
	 * arg.devName must be non-null, because its length is read without a check. The name bytes are
	 * copied into a new array, and new result and attribute-list objects are built from arg's.
	 */
	public QAsnBackupNEDataRpt( QAsnBackupNEDataRpt arg )
	{ 
	  devID          = arg.devID;                                      
	  devName = new byte[arg.devName.length];
	  System.arraycopy(arg.devName, 0, devName, 0, arg.devName.length);
	  result         = new QAsnSingleReturn( arg.result ); 
	  if ( arg.opExAttrList != null )
		opExAttrList = new QAsnNVSList( arg.opExAttrList );
	} 

	public void serialize( Encoder enc ) throws FStruException
	{ 
	  int     seq_nr = enc.serializeSequence();
	  
	  enc.serializeInteger(BigInteger.valueOf(devID));                                                                    
	  // The name is a plain, untagged octet string, so it sits at a fixed position between the ID
	  // and the result.
	  enc.serializeOctetString(devName); 
	  
	  result.serialize(enc);
	  if ( opExAttrList != null)  
      {
		  enc.setNextImplicit(Encoder.buildTag(2,0));
		  opExAttrList.serialize(enc);
      } 
	                                                   
	  enc.finishedBy(seq_nr);
	}                                                                         
	
	public void deserialize( Decoder dec ) throws FStruException
	{
	  int     seq_nr = dec.deserializeSequence();
	  
	  BigInteger devIDTemp = dec.deserializeInteger();
	  // A null integer keeps devID at its current value, which is -1 for a fresh object. Otherwise
	  // only the low 32 bits are kept.
	  if (null != devIDTemp)
	  {
		  devID = (int)devIDTemp.intValue();
	  }
	  // devName is replaced by what deserializeOctetString returns, while result is filled in
	  // place rather than recreated.
	  devName = dec.deserializeOctetString();
	  result.deserialize(dec);
	  // An absent attribute element leaves opExAttrList as it was, which is null for a fresh
	  // object.
	  if (!dec.isNextOptional(Decoder.buildTag(2,0)))
      {
		  opExAttrList = new QAsnNVSList(); 
		  dec.setNextImplicit(Decoder.buildTag(2,0));
		  opExAttrList.deserialize(dec);
      }  
	  dec.finishedBy(seq_nr);
	}                                                                         
	
	/**
	 * Same layout as the other print methods: one comma-ended line per field at indent+2, the
	 * optional list last with a plain newline, and the brace at indent with no newline after it.
	 */
	public void print( PrintStream os, int indent )
	{
	  int ii;
	  os.println("{ -- SEQUENCE --");
	  
	  for (ii = 0; ii< indent+2; ++ii) os.print(' ');
	  os.print("devID = ");
	  os.print(devID);
	  os.println(',');
	                                                 
	  for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	  os.print("devName = ");
	  os.print(FStruFormat.convertToString(devName));
	  os.println(',');

	  for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	  os.print("result = ");
	  result.print(os, indent+2);
	  // A comma follows the result even when no attribute list is printed after it.
	  os.println(',');
	  if ( opExAttrList != null )
	     { 
	         for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	         os.print("opExAttrList = ");
	         opExAttrList.print(os, indent+2);
	         os.println();
	     } 
	  for (ii = 0; ii < indent; ++ii) os.print(' ');
	  os.print('}');
	}                                                                         
	
	public void print( PrintStream os )                                      
	{                                                                         
	  print(os, 0);                                                     
	}                                                                         
	
	/**
	 * Renders print(os, 0) through an in-memory stream, and the bytes become a string in the
	 * platform default charset.
	 */
	public String toString()                                                 
	{                                                                         
	  ByteArrayOutputStream baos = new ByteArrayOutputStream();               
	  PrintStream ps = new PrintStream(baos);                                 
	  print(ps);                                                              
	  ps.close();                                                             
	  return baos.toString();                                                 
	}                                                                         
}
