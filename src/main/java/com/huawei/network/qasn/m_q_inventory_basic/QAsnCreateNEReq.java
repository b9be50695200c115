/*
 * Represents a create request made of a userID, a mandatory NE info list and an optional poTaskFlg
 * octet string tagged (2, 0). serialize writes userID and neInfoList by position and adds
 * poTaskFlg only when it is non-null; deserialize reads them in the same order.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoList;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnCreateNEReq implements FStruct {
  /**
   * Starts at -1, and deserialize keeps the current value when the decoder returns a null integer.
   */
  public int userID = -1;
  public QAsnNEInfoList neInfoList = new QAsnNEInfoList();
  public byte poTaskFlg []  = null;

  public QAsnCreateNEReq() {
  }
  public QAsnCreateNEReq(QAsnCreateNEReq arg) {
    this.userID = arg.userID;
    this.neInfoList = new QAsnNEInfoList(arg.neInfoList);
    if (arg.poTaskFlg != null) {
      this.poTaskFlg = new byte[arg.poTaskFlg.length];
      System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // The int is widened to a BigInteger, so a userID of 42 is written as BigInteger 42.
    enc.serializeInteger(java.math.BigInteger.valueOf(this.userID));
    this.neInfoList.serialize(enc);
    if (this.poTaskFlg != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     0));
      enc.serializeOctetString(this.poTaskFlg);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // intValue keeps only the low 32 bits of the decoded integer, so larger values wrap.
    java.math.BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      userID = bi.intValue();
    }
    // Decodes into the list that already exists instead of a new one.
    this.neInfoList.deserialize(dec);
    // When the tag is absent, poTaskFlg keeps its current value, which is null on a new object.
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         0))) {
      dec.setNextImplicit(Decoder.buildTag(2,
                                       0));
      this.poTaskFlg = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * When poTaskFlg is null, the neInfoList line ends with a comma directly before the closing
   * brace, which gets no trailing newline.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neInfoList = ");
    this.neInfoList.print(os, indent + 2);
    os.println(',');
    if (this.poTaskFlg != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poTaskFlg = ");
      os.print(FStruFormat.convertToString(this.poTaskFlg) );
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
