/*
 * Stores AsnCommonTemplateInfo objects in a Vector<Object> and encodes, decodes and prints them as
 * an ASN.1 SEQUENCE OF. Each element's own methods do the per-element work. The Vector accepts any
 * Object, but serialize and print cast every element to AsnCommonTemplateInfo, so a different type
 * fails there with ClassCastException.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl.tca;

import com.huawei.pms.common.ICollectorAsnStruct;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnCommonTemplateInfo;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;

public class AsnTCAMonitorTmplList extends Vector<Object>
implements ICollectorAsnStruct
{
	private static final long serialVersionUID = -6212234244254000501L;

public AsnTCAMonitorTmplList() {};

  /**
   * Shallow copy: the elements are shared with arg, not duplicated.
   */
  public AsnTCAMonitorTmplList(AsnTCAMonitorTmplList arg)
  {
    Enumeration<Object> e = arg.elements();
    while (e.hasMoreElements()) addElement(e.nextElement());
  }

  public void serialize(Encoder enc)
 throws FStruException
 {
  int seq_of_nr = enc.serializeSequenceOf();
  Enumeration<Object> e = elements();
  while (e.hasMoreElements())
    ((AsnCommonTemplateInfo) e.nextElement() ).serialize(enc);
  enc.finishedBy ( seq_of_nr );
 } /* serialize */
  
  public void deserialize(Decoder dec)
 throws FStruException
 {
  int seq_of_nr = dec.deserializeSequenceOf ();
  // The end test runs before each read, so zero encoded elements leave the list empty. Each
  // decoded element is a fresh AsnCommonTemplateInfo.
  while (!dec.finishedBy ( seq_of_nr ))
  {
    AsnCommonTemplateInfo tmp = new AsnCommonTemplateInfo();
    tmp.deserialize(dec);
    addElement(tmp);
  }
 } /* deserialize */
  
  /**
   * Uses the same layout as the other SEQUENCE OF printers: comma-newline between elements, a
   * newline after the last one, and the closing brace without a trailing newline.
   */
  public void print(PrintStream os,int indent)
  {
    boolean nonePrinted = true;
    os.println( "{ -- SEQUENCE OF --" );
    Enumeration<Object> e = elements();
    while (e.hasMoreElements())
    {
      if (!nonePrinted) os.println( ',' );
      nonePrinted = false;
      for (int ii=0 ; ii<indent+2 ; ii++) os.print(  ' ' );
      ((AsnCommonTemplateInfo) e.nextElement() ).print(os,indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii=0 ; ii<indent ; ii++) os.print(  ' ' );
    os.print(  '}' );
  }
  
  public void print(PrintStream os)
  { this.print(os,0);
 }
  
  public String toString() { return getStringObject(); }
}
