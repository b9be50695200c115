/*
 * Holds QAsnSlotInfo entries in a Vector and encodes or decodes them as a SEQUENCE OF through the
 * FStru encoder and decoder; it also renders them as indented text. serialize writes the entries
 * in Vector order between serializeSequenceOf and finishedBy. deserialize creates, decodes and
 * appends a fresh QAsnSlotInfo for each entry until the decoder reports the sequence finished.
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

public class QAsnSlotInfoList extends Vector implements FStruct
{

   public QAsnSlotInfoList()
   {
   }


   /**
    * Copies references only: both lists end up holding the same QAsnSlotInfo objects, and an
    * element of any other type makes the cast throw ClassCastException.
    */
   public QAsnSlotInfoList(QAsnSlotInfoList arg)
   {
      Enumeration e;

      e = arg.elements();

      while (e.hasMoreElements())
      {
         addElement((QAsnSlotInfo) e.nextElement());
      }

   }


   public void serialize(Encoder enc) throws FStruException
   {
      int seq_of_nr;

      seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
         ((QAsnSlotInfo) (e.nextElement())).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
   }


   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Decoded entries are appended after any existing ones; an empty sequence leaves the list
      // unchanged.
      while (!dec.finishedBy(seq_of_nr))
      {
         QAsnSlotInfo tmp = new QAsnSlotInfo();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }


   public void print(PrintStream os, int indent)
   {
      int ii;
      boolean nonePrinted = true;

      os.println("{ -- SEQUENCE OF --");

      Enumeration e = elements();
      while (e.hasMoreElements())
      {
         // A comma goes before every entry except the first, so the last entry gets a plain
         // newline instead.
         if (!nonePrinted)
         {
            os.println(',');
         }
         nonePrinted = false;

         for (ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         ((QAsnSlotInfo) (e.nextElement())).print(os, indent + 2);

         if (!e.hasMoreElements())
         {
            os.println();
         }
      }

      for (ii = 0; ii < indent; ii++)
      {
         os.print(' ');
      }
      os.print('}');
   }


   public void print(PrintStream os)
   {
      print(os, 0);
   }


   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }

}
