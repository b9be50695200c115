/*
 * Wraps a single integer ID in a one-field sequence for an Encoder or Decoder, and gives it an
 * indented text form through print and toString.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnTransAlmTmpGetAttrReq implements FStruct {
   /**
    * Initialised to -1. deserialize leaves it untouched when no integer comes back from the
    * decoder.
    */
   public int tmpID = -1;

   public QAsnTransAlmTmpGetAttrReq() {
   }

   public QAsnTransAlmTmpGetAttrReq(QAsnTransAlmTmpGetAttrReq arg) {
      this.tmpID = arg.tmpID;
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf((long)this.tmpID));
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
         // intValue truncates out-of-range values: for example, a decoded 2^31 yields -2147483648.
         this.tmpID = bi.intValue();
      }

      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("tmpID = ");
      os.print(this.tmpID);
      os.println();

      // The brace is written at the outer indent without a newline, so whoever nests this output
      // adds the separator that follows it.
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
