/*
 * Pairs a full QAsnTransAlmTmpAttr record with a separate integer ID and encodes both as one
 * sequence, with the nested record first and the ID second. deserialize reads them back in that
 * order, so the two methods must stay in step. print nests the record's text two spaces deeper,
 * and toString captures the result.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnTransAlmTmpSetAttrReq implements FStruct {
   /**
    * Starts as an empty record so that deserialize can fill it in place. Its tmpName stays null
    * until then.
    */
   public QAsnTransAlmTmpAttr tmpAttr = new QAsnTransAlmTmpAttr();
   public int tmpID = -1;

   public QAsnTransAlmTmpSetAttrReq() {
   }

   /**
    * Deep copy through QAsnTransAlmTmpAttr's copy constructor, which requires arg.tmpAttr.tmpName
    * to be non-null.
    */
   public QAsnTransAlmTmpSetAttrReq(QAsnTransAlmTmpSetAttrReq arg) {
      this.tmpAttr = new QAsnTransAlmTmpAttr(arg.tmpAttr);
      this.tmpID = arg.tmpID;
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.tmpAttr.serialize(enc);
      enc.serializeInteger(BigInteger.valueOf((long)this.tmpID));
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      // The record is decoded before the ID, mirroring serialize; swapping the two would misread
      // the stream.
      this.tmpAttr.deserialize(dec);
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
         // Left at its previous value, -1 by default, when no integer is decoded.
         this.tmpID = bi.intValue();
      }

      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("tmpAttr = ");
      this.tmpAttr.print(os, indent + 2);
      os.println(',');

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("tmpID = ");
      os.print(this.tmpID);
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
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
