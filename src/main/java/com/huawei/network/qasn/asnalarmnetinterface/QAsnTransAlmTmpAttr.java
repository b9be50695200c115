/*
 * Holds a record made of an integer ID, a byte-string name and a nested QAsnTransCustomizeSeqOf
 * list, and moves it to and from an Encoder or Decoder as one sequence. serialize and deserialize
 * visit the three fields in the same order, so that order is the wire layout and the two methods
 * must change together. print writes an indented text form and nests the list's own print two
 * spaces deeper; toString captures that text as a string.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnTransAlmTmpAttr implements FStruct {
   /**
    * Stays -1 until it is set or decoded, and it is also what gets encoded if nothing sets it.
    */
   public int tmpID = -1;
   public byte[] tmpName;
   public QAsnTransCustomizeSeqOf almList = new QAsnTransCustomizeSeqOf();

   public QAsnTransAlmTmpAttr() {
   }

   /**
    * Deep copy: the name bytes go into a new array and the list goes through its own copy
    * constructor. arg.tmpName must be non-null, because .length on a null array throws
    * NullPointerException.
    */
   public QAsnTransAlmTmpAttr(QAsnTransAlmTmpAttr arg) {
      this.tmpID = arg.tmpID;
      this.tmpName = new byte[arg.tmpName.length];
      System.arraycopy(arg.tmpName, 0, this.tmpName, 0, arg.tmpName.length);
      this.almList = new QAsnTransCustomizeSeqOf(arg.almList);
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf((long)this.tmpID));
      enc.serializeOctetString(this.tmpName);
      this.almList.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
         // When the decoder yields no integer, the previous value (-1 by default) is kept.
         // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
         this.tmpID = bi.intValue();
      }

      this.tmpName = dec.deserializeOctetString();
      this.almList.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("tmpID = ");
      os.print(this.tmpID);
      os.println(',');

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("tmpName = ");
      os.print(FStruFormat.convertToString(this.tmpName));
      os.println(',');

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("almList = ");
      this.almList.print(os, indent + 2);
      os.println();

      for(int ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   public String toString() {
      // PrintStream.close flushes into the buffer before it is read, and the bytes become text in
      // the platform default charset.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
