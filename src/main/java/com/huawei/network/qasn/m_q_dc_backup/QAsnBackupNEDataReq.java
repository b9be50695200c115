/*
 * Bundles a user ID with a list of backup entries and codes them as a two-field sequence, the
 * integer first and the list second. Neither field is optional or tagged, so serialize writes both
 * every time, including an empty list. The copy constructor builds a new list object, but that
 * list shares its entries with the source's list.
 */
package com.huawei.network.qasn.m_q_dc_backup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnBackupNEDataReq
implements FStruct 
{
    public int                userID = (int)-1;                             // user ID
    /**
     * Starts as an empty list rather than null, because serialize, deserialize and print all use
     * it without a null check.
     */
    public QAsnBackupInfoList backupInfoList = new QAsnBackupInfoList();    
	
	public QAsnBackupNEDataReq() { } 
	public QAsnBackupNEDataReq( QAsnBackupNEDataReq arg )
	{ 
	  userID         = arg.userID;                                     
	  backupInfoList = new QAsnBackupInfoList( arg.backupInfoList ); 	
	} 

	public void serialize( Encoder enc ) throws FStruException
	{ 
	  int     seq_nr = enc.serializeSequence();
	  
	  enc.serializeInteger(BigInteger.valueOf(userID));                                                                    
	  backupInfoList.serialize( enc );                                                       
	  
	  enc.finishedBy(seq_nr);
	}                                                                         
	
	/**
	 * A null integer leaves userID as it was. Otherwise the integer is cut to its low 32 bits by
	 * intValue. The list is decoded into the existing backupInfoList, so entries already in it are
	 * kept and the decoded ones are appended.
	 */
	public void deserialize( Decoder dec ) throws FStruException
	{
	  int     seq_nr = dec.deserializeSequence();
	  
	  BigInteger userIDTemp = dec.deserializeInteger();
	  if (null != userIDTemp)
		  userID = (int)userIDTemp.intValue();
	  backupInfoList.deserialize(dec);
	  
	  dec.finishedBy(seq_nr);
	}                                                                         
	
	public void print( PrintStream os, int indent )
	{
	  int ii;
	  os.println("{ -- SEQUENCE --");
	  
	  for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	  os.print("userID = ");
	  os.print(userID);
	  os.println(',');
	                                                 
	  for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	  os.print("backupInfoList = ");
	  // The list is the last field, so it is followed by a plain newline rather than a comma.
	  backupInfoList.print(os, indent+2);
	  os.println();

	  for (ii = 0; ii < indent; ++ii) os.print(' ');
	  os.print('}');
	}                                                                         
	
	public void print( PrintStream os )                                      
	{                                                                         
	  print(os, 0);                                                     
	}                                                                         
	
	/**
	 * Renders print(os, 0) into a string using the platform default charset.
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
