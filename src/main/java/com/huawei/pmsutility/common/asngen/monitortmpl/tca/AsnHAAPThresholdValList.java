/*
 * Keeps AsnHAAPThresholdVal elements in a raw Vector and encodes, decodes and prints them as an
 * ASN.1 SEQUENCE OF. Each element's own serialize, deserialize and print does the per-element
 * work. Elements are read through an Enumeration typed as AsnHAAPThresholdVal, so any other type
 * stored in the Vector throws ClassCastException when it is printed or serialized.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl.tca;

import com.huawei.pms.common.ICollectorAsnStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;

@NiClass
public class AsnHAAPThresholdValList<T> extends Vector implements ICollectorAsnStruct
{
	private static final long serialVersionUID = 1762724903559426943L;

	public AsnHAAPThresholdValList() {};
	  
	  /**
	   * Copies element references only, so the copy and arg share the same element objects.
	   */
	  public AsnHAAPThresholdValList(AsnHAAPThresholdValList<T> arg)
	  {
	    Enumeration<AsnHAAPThresholdVal> e = arg.elements();
	    while (e.hasMoreElements()) addElement((T)e.nextElement());
	  }
	  
	  /**
	   * Elements are separated by a comma and a newline, and a newline follows the last one. An
	   * empty list prints only the header line and then "}" at indent spaces.
	   */
	  public void print(PrintStream os,int indent)
	  {
	    boolean nonePrinted = true;
	    os.println( "{ -- SEQUENCE OF --" );
	    Enumeration<AsnHAAPThresholdVal> e = elements();
	    while (e.hasMoreElements())
	    {
	      if (!nonePrinted) os.println( ',' );
	      nonePrinted = false;
	      for (int ii=0 ; ii<indent+2 ; ii++) os.print(  ' ' );
	      e.nextElement().print(os,indent+2);
	      if (!e.hasMoreElements()) os.println();
	    }
	    for (int ii=0 ; ii<indent ; ii++) os.print(  ' ' );
	    os.print(  '}' );
	  }
	  
	  public void print(PrintStream os)
	  { this.print(os,0);	 }
	  
	  public String toString() { return getStringObject(); }
	  
	  public void deserialize(Decoder dec)
	 throws FStruException
	 {
	  int seq_of_nr = dec.deserializeSequenceOf ();
	  // finishedBy is checked before each element is read, so an empty encoded list leaves this
	  // Vector empty.
	  while (!dec.finishedBy ( seq_of_nr ))
	  {
	    AsnHAAPThresholdVal tmp = new AsnHAAPThresholdVal();
	    tmp.deserialize(dec);
	    addElement((T)tmp);
	 
	  }
	 } /* deserialize */
	  
	  public void serialize(Encoder enc)
	 throws FStruException
	 {
	  int seq_of_nr = enc.serializeSequenceOf();
	  Enumeration<AsnHAAPThresholdVal> e = elements();
	  while (e.hasMoreElements())
	   (e.nextElement() ).serialize(enc);
	  enc.finishedBy ( seq_of_nr );
	 } /* serialize */
	  
}
