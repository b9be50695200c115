/*
 * Holds one backup entry (a device, a destination, a content type and three optional parts) and
 * converts it to and from a sequence through the Encoder and Decoder, with a text dump for logs.
 * serialize and deserialize walk the fields in the same order and use the same implicit tags
 * (2,0), (2,1) and (2,2) for the optional parts, so a change to one method must be mirrored in the
 * other. An optional object field is written when it is non-null, and the boolean is written only
 * when its companion flag is set. The integer fields start at -1 and keep that value if nothing is
 * decoded into them.
 */
package com.huawei.network.qasn.m_q_dc_backup;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnBackupInfo
implements FStruct 
{
    public int                devID = (int)-1;                              // deviceID
    public int                backupDst = (int)-1;
    public byte[]             opThirdPartyServerName = null;                // 可选，第三方服务器名称
    public int                contentType = (int)-1;
    
    public boolean            saveBeforeBackup; 
    // 为 true 时才编码/打印 saveBeforeBackup
    public boolean            _saveBeforeBackup = false; 
    /**
     * Optional extension attributes; null means the tagged element is left out of the encoding and
     * the dump.
     */
    public QAsnNVSList        opExAttribList = null;                        
	
	public QAsnBackupInfo() { } 
	/**
	 * Copy constructor: the name bytes are copied into a new array, a new QAsnNVSList is built
	 * from arg's list, and optional parts that are null in arg stay null here.
	 */
	public QAsnBackupInfo( QAsnBackupInfo arg )
	{ 
		devID          = arg.devID;                                      
		backupDst      = arg.backupDst;                                  

		if ( arg.opThirdPartyServerName != null )
		{
		  opThirdPartyServerName = new byte[arg.opThirdPartyServerName.length]; 
		  System.arraycopy( arg.opThirdPartyServerName, 0, 
		                    opThirdPartyServerName, 0, 
		                    arg.opThirdPartyServerName.length );     
		}                                                               
		contentType    = arg.contentType; 
		
		// Both the flag and the value are copied, so the copy writes the boolean exactly when the
		// source would.
		_saveBeforeBackup = arg._saveBeforeBackup; 
		saveBeforeBackup = arg.saveBeforeBackup; 
		
		if ( arg.opExAttribList != null )
			opExAttribList = new QAsnNVSList( arg.opExAttribList );  
	} 

	public void serialize( Encoder enc ) throws FStruException
	{ 
	  // seq_nr identifies the opened sequence and is handed back to finishedBy at the end to close
	  // it.
	  int seq_nr = enc.serializeSequence();
	  
	  enc.serializeInteger(BigInteger.valueOf(devID));                                                                    
	  enc.serializeInteger(BigInteger.valueOf(backupDst));                                                                
	                                                   
	  // The optional name is written only when set, with its implicit tag set right before it, so
	  // deserialize can detect it with isNextOptional on the same tag before the contentType
	  // integer.
	  if ( opThirdPartyServerName != null )
	    {
			 enc.setNextImplicit(Encoder.buildTag(2,0));                                     
			 enc.serializeOctetString( opThirdPartyServerName );                           
	    }      
	  enc.serializeInteger(BigInteger.valueOf(contentType));

	  if ( _saveBeforeBackup )
	  {
		 enc.setNextImplicit(Encoder.buildTag(2,1)); 
		 enc.serializeBoolean( saveBeforeBackup ); 
	  } 
	  
	  if ( opExAttribList != null )  
	  {
		 enc.setNextImplicit(Encoder.buildTag(2,2));
 		 opExAttribList.serialize( enc );
	  } 
	  
	  enc.finishedBy(seq_nr);
	}                                                                         
	
	/**
	 * Reads the fields in the order serialize writes them. An absent optional element leaves its
	 * field at its current value, so decode into a fresh instance when stale optional data must
	 * not survive.
	 */
	public void deserialize( Decoder dec ) throws FStruException
	{
	  int     seq_nr = dec.deserializeSequence();
	  
	  BigInteger devIDTemp = dec.deserializeInteger();
	  // A null integer leaves the field unchanged. Otherwise intValue keeps only the low 32 bits,
	  // so a decoded 4294967301 (2^32 + 5) becomes 5.
	  if (null != devIDTemp)
		  devID = (int)devIDTemp.intValue();
	  BigInteger backupDstTemp = dec.deserializeInteger();
	  if (null != backupDstTemp)
		  backupDst = (int)backupDstTemp.intValue();
	  // When isNextOptional returns false the tagged element is read; the same tag is set as
	  // implicit first, matching serialize.
	  if (!dec.isNextOptional(Decoder.buildTag(2,0)))
	  {
		  dec.setNextImplicit(Decoder.buildTag(2,0));
		  opThirdPartyServerName = dec.deserializeOctetString();
	  }
	  BigInteger contentTypeTemp = dec.deserializeInteger();
	  if (null != contentTypeTemp)
		  contentType = (int)contentTypeTemp.intValue();
	  
	    if ( !dec.isNextOptional(Decoder.buildTag(2,1)) )
	    { 
			 dec.setNextImplicit(Decoder.buildTag(2,1)); 
			 saveBeforeBackup = dec.deserializeBoolean(); 
			 // Setting the flag makes a later serialize or print include the decoded boolean.
			 _saveBeforeBackup = true;
	    } 
	    
	    if (!dec.isNextOptional(Decoder.buildTag(2,2)))
	    {
	  	    // A new list is created only when the element is read, so an absent element leaves any
	  	    // list already held in place.
	  	    opExAttribList = new QAsnNVSList();
	  	    dec.setNextImplicit(Decoder.buildTag(2, 2));
	  	    opExAttribList.deserialize(dec);  
	    }
	  
	  dec.finishedBy(seq_nr);
	}                                                                         
	
	/**
	 * Writes one field per line, indented by indent+2 and ending with a comma, then the closing
	 * brace at indent with no newline after it. With indent 0 a fresh object's first field line is
	 * two spaces then devID = -1,.
	 */
	public void print( PrintStream os, int indent )
	{
	  int ii;
	  os.println("{ -- SEQUENCE --");
	  
	  for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	  os.print("devID = ");
	  os.print(devID);
	  os.println(',');
	                                                 
	  for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	  os.print("backupDst = ");
	  os.print(backupDst);
	  os.println(',');
	                                                   
	  if (opThirdPartyServerName != null)                       
	    {                                                                
	      for (ii = 0; ii < indent+2; ++ii) os.print(' ');          
	      os.print("opThirdPartyServerName = ");                      
	      os.print(FStruFormat.convertToString(opThirdPartyServerName));
	      os.println(',');                                             
	    }  
	  
	  for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	  os.print("contentType = ");
	  os.print(contentType);
	  os.println(',');

	  if ( _saveBeforeBackup )
	  { 
	    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("saveBeforeBackup = ");
	    os.print(saveBeforeBackup);
	    os.println(',');
	  } 
	  
	  if ( opExAttribList != null )  
	  { 
	    for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("opExAttribList = ");
	    // The nested list is printed at indent+2, so its own lines sit two spaces deeper than this
	    // object's fields.
	    opExAttribList.print(os, indent+2);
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
	 * Captures print(os, 0) in an in-memory buffer; the buffer's toString decodes the bytes with
	 * the platform default charset.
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
