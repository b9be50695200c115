/*
 * A Vector of QAsnCPState objects that encodes as a sequence-of, serializing each element in list
 * order, and decodes by appending new elements until the decoder reports the end of the
 * sequence-of. Elements are cast to QAsnCPState when read, so any other type in the vector causes
 * a ClassCastException during serialize, print or copying.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnCPStateList extends Vector implements FStruct{


  public QAsnCPStateList(){
  }
  public QAsnCPStateList(QAsnCPStateList arg) {
     // Adds arg's element references rather than copies, so both lists point at the same
     // QAsnCPState objects.
     Enumeration e = arg.elements();
     while (e.hasMoreElements()) {  
       addElement((QAsnCPState)e.nextElement());
     }
   }
   public void serialize(Encoder enc) throws FStruException{

	int seq_of_nr = enc.serializeSequenceOf();
	 
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnCPState)e.nextElement()).serialize(enc);
    }

   enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException{

   int seq_of_nr = dec.deserializeSequenceOf();
	
   // finishedBy is the loop test, so each pass decodes one more element; elements already in the
   // list stay ahead of the decoded ones.
   while (!dec.finishedBy(seq_of_nr)) {
     {
      QAsnCPState tmp = new QAsnCPState();
      tmp.deserialize (dec);
      addElement(tmp);
     }
    }
	
   }
   public void print(PrintStream os, int indent) {
     // nonePrinted places the comma separator before every element after the first, and the last
     // element ends with a newline instead; an empty list prints only the opening line and the
     // closing brace.
     boolean nonePrinted = true;
     os.println("{ -- SEQUENCE OF --");

     Enumeration e = elements();
     while (e.hasMoreElements()) {

       if (nonePrinted == false) {
         os.println(',');
       }
       nonePrinted = false;
       
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       } 
       ((QAsnCPState)e.nextElement()).print(os, indent+2);
       
       if (e.hasMoreElements() == false) {
         os.println();
       }
     }

     for (int ii = 0; ii < indent; ii++){
       os.print(' ');
     }

     os.print('}');
   }
 
   public void print(PrintStream os) {
     print(os, 0);
   }

   public String toString() {

     ByteArrayOutputStream baos = new ByteArrayOutputStream();
     PrintStream ps = new PrintStream(baos);
     print(ps);
     ps.close();

     return baos.toString();
   }
}
