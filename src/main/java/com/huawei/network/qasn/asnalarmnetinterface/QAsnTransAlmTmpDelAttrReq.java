/*
 * Carries one integer ID, encodes and decodes it as a one-field sequence, and renders it as
 * indented text through print and toString.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnTransAlmTmpDelAttrReq implements FStruct {
   /**
    * The default -1 is encoded when nothing sets this field. It also survives deserialize when the
    * decoder yields no integer.
    */
   public int tmpID = -1;

   public QAsnTransAlmTmpDelAttrReq() {
   }

   public QAsnTransAlmTmpDelAttrReq(QAsnTransAlmTmpDelAttrReq arg) {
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
         // Values outside the int range are cut to their low 32 bits by intValue.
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

      // The closing brace goes at the caller's indent with no newline after it, so an enclosing
      // print can follow it with a comma or a line break.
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
