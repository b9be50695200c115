/*
 * Represents a list of QAsnTransBrdAttrSetRet elements as a Vector and encodes it as a
 * sequence-of, one element after another. deserialize appends decoded elements until the decoder
 * reports that the sequence is closed. print lists the elements comma-separated, each indented two
 * spaces deeper than the braces.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnTransBrdAttrSetSeqOf extends Vector implements FStruct {
   public QAsnTransBrdAttrSetSeqOf() {
   }

   /**
    * Shallow copy: the new vector holds the same element objects as arg, so a change to an element
    * through one list shows in the other.
    */
   public QAsnTransBrdAttrSetSeqOf(QAsnTransBrdAttrSetSeqOf arg) {
      Enumeration e = arg.elements();

      while(e.hasMoreElements()) {
         this.addElement((QAsnTransBrdAttrSetRet)((QAsnTransBrdAttrSetRet)e.nextElement()));
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         ((QAsnTransBrdAttrSetRet)((QAsnTransBrdAttrSetRet)e.nextElement())).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
   }

   /**
    * Elements are appended to whatever the vector already holds; it is not cleared first, so
    * decoding into a reused list keeps the old entries.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // finishedBy is checked before each element, so an empty sequence-of adds nothing.
      while(!dec.finishedBy(seq_of_nr)) {
         QAsnTransBrdAttrSetRet tmp = new QAsnTransBrdAttrSetRet();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   public void print(PrintStream os, int indent) {
      boolean noneprinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = this.elements();

      // With two elements at indent 0 the output is the header line, two spaces and the first
      // element, a comma and line end, two spaces and the second element, a line end, then '}'.
      // With no elements, only the header and '}' appear.
      while(e.hasMoreElements()) {
         if(!noneprinted) {
            os.println(',');
         }

         noneprinted = false;

         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((QAsnTransBrdAttrSetRet)((QAsnTransBrdAttrSetRet)e.nextElement())).print(os, indent + 2);
         if(!e.hasMoreElements()) {
            os.println();
         }
      }

      for(int ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
