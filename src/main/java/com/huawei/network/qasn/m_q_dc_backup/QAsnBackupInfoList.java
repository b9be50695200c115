/*
 * Keeps an ordered Vector of QAsnBackupInfo entries and codes it as a sequence-of, passing each
 * element to its own serialize and deserialize. Every element must be a QAsnBackupInfo, because
 * encoding, copying and printing cast each element to that type.
 */
package com.huawei.network.qasn.m_q_dc_backup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnBackupInfoList extends Vector
implements FStruct 
{
	public QAsnBackupInfoList() { } 
	
	@SuppressWarnings("unchecked")
	public QAsnBackupInfoList( QAsnBackupInfoList arg )
	{ 
		Enumeration e = arg.elements(); 
		while ( e.hasMoreElements() )
			addElement( ( (QAsnBackupInfo) e.nextElement() ) ); 
	} 

	public void serialize( Encoder enc ) throws FStruException
	{ 
	  int     seq_of_nr = enc.serializeSequenceOf();
	  Enumeration e = elements();
	  while ( e.hasMoreElements() ) 
	    {
	      ( (QAsnBackupInfo)e.nextElement() ).serialize(enc);
	     }
   	  enc.finishedBy(seq_of_nr);
	}                                                                         
	
	@SuppressWarnings("unchecked")
	public void deserialize( Decoder dec ) throws FStruException
	{
	  int     seq_of_nr = dec.deserializeSequenceOf();
	  // Here the boolean result of finishedBy drives the loop: elements are read until it reports
	  // the end of the sequence-of. Decoded entries are appended after whatever the list already
	  // holds.
	  while ( !dec.finishedBy(seq_of_nr) )
	    {
	      QAsnBackupInfo tmp = new QAsnBackupInfo();
	      tmp.deserialize(dec);
	      addElement(tmp);
	    }
	}                                                                         
	
	public void print( PrintStream os, int indent )
	{
	  int ii;
	  // nonePrinted puts a comma line between elements but not before the first one, and only the
	  // last element gets a newline. An empty list therefore prints the header line and then the
	  // closing brace.
	  boolean nonePrinted = true;
	  os.println("{ -- SEQUENCE OF --");
	  Enumeration e = elements();
	  while ( e.hasMoreElements() )
	    {
	      if ( !nonePrinted ) os.println(',');
	      nonePrinted = false;
	      for (ii = 0; ii <indent+2; ++ii) os.print(' ');
	      ( (QAsnBackupInfo)e.nextElement() ).print(os, indent+2);
	      if ( !e.hasMoreElements() ) os.println(); 
	    }
	  for (ii = 0; ii < indent; ++ii) os.print(' ');
	  os.print('}');
	}                                                                         
	
	public void print( PrintStream os )
	{
	  print(os, 0);
	}                                                                         
	
	public String toString()
	{
	  ByteArrayOutputStream baos = new ByteArrayOutputStream();
	  PrintStream ps = new PrintStream(baos);
	  print(ps);
	  ps.close();
	  return baos.toString();
	}                                                                         
}
