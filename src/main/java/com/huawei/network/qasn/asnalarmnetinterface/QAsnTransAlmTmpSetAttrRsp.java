/*
 * Carries an integer ID together with a QAsnSingleReturn result and encodes them as one sequence,
 * ID first. deserialize mirrors that order, so reordering one method without the other breaks the
 * wire layout. print shows the ID and then the result's own nested text, and toString captures
 * print's output as a string.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnTransAlmTmpSetAttrRsp implements FStruct {
   public int tmpID = -1;
   /**
    * Created up front so that deserialize can decode into it directly and the copy constructor can
    * copy it.
    */
   public QAsnSingleReturn result = new QAsnSingleReturn();

   public QAsnTransAlmTmpSetAttrRsp() {
   }

   public QAsnTransAlmTmpSetAttrRsp(QAsnTransAlmTmpSetAttrRsp arg) {
      this.tmpID = arg.tmpID;
      // The result is duplicated through its own copy constructor rather than shared with arg.
      this.result = new QAsnSingleReturn(arg.result);
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf((long)this.tmpID));
      this.result.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
         // intValue truncates out-of-range values: a decoded 2147483648 (2^31) comes out as
         // -2147483648.
         this.tmpID = bi.intValue();
      }

      this.result.deserialize(dec);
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

      os.print("result = ");
      // The nested print is given indent + 2, so the result's closing brace lines up with this
      // field's label.
      this.result.print(os, indent + 2);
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
