/*
 * Represents a list of QAsnTransCustomizeStru entries as a Vector and encodes it as a sequence-of,
 * writing each entry in vector order. deserialize keeps decoding entries and appending them until
 * the decoder signals that the sequence has ended. print renders the entries comma-separated
 * inside braces, each entry two spaces deeper than the list.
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

public class QAsnTransCustomizeSeqOf extends Vector implements FStruct {
   public QAsnTransCustomizeSeqOf() {
   }

   /**
    * The copy shares element objects with arg rather than cloning them, so an entry edited through
    * either list changes in both.
    */
   public QAsnTransCustomizeSeqOf(QAsnTransCustomizeSeqOf arg) {
      Enumeration e = arg.elements();

      while(e.hasMoreElements()) {
         this.addElement((QAsnTransCustomizeStru)((QAsnTransCustomizeStru)e.nextElement()));
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         ((QAsnTransCustomizeStru)((QAsnTransCustomizeStru)e.nextElement())).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
   }

   /**
    * Decoded entries are added after any existing ones; the vector is not emptied first, so
    * reusing an instance accumulates entries.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // The end test comes before each entry is read, so a sequence-of with zero entries leaves
      // the vector as it was.
      while(!dec.finishedBy(seq_of_nr)) {
         QAsnTransCustomizeStru tmp = new QAsnTransCustomizeStru();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   public void print(PrintStream os, int indent) {
      boolean noneprinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = this.elements();

      // For one entry at indent 0, the output is the header line, two spaces and the entry, a line
      // end, then '}'. For an empty list, the header is followed directly by '}'.
      while(e.hasMoreElements()) {
         if(!noneprinted) {
            os.println(',');
         }

         noneprinted = false;

         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((QAsnTransCustomizeStru)((QAsnTransCustomizeStru)e.nextElement())).print(os, indent + 2);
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
