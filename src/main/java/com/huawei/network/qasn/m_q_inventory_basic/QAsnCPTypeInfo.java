/*
 * Carries five BigInteger values and an integer list, all mandatory, plus an optional
 * exAttribList, and encodes them as one sequence. The mandatory fields are written and read by
 * position in declaration order with no tags, so serialize and deserialize must list them
 * identically. Only exAttribList carries a tag, (2, 0), because it is the one field that may be
 * absent.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnCPTypeInfo implements FStruct {
  /**
   * The BigInteger fields start null and print calls toString on each of them, so all five must be
   * set before print or toString is used.
   */
  public java.math.BigInteger bdType;
  public QAsnIntList bdTypeList = new QAsnIntList();
  public java.math.BigInteger ethnetboard;
  public java.math.BigInteger atmboard;
  public java.math.BigInteger isneedInterfacebd;
  public java.math.BigInteger isDDN;
  public QAsnNVSList exAttribList = null;

  public QAsnCPTypeInfo() {
  }
  /**
   * BigInteger is immutable, so assigning the same references is enough; bdTypeList always gets a
   * new list built from arg's list, and exAttribList gets one only when arg's is non-null.
   */
  public QAsnCPTypeInfo(QAsnCPTypeInfo arg) {
    this.bdType = arg.bdType;
    this.bdTypeList = new QAsnIntList(arg.bdTypeList);
    this.ethnetboard = arg.ethnetboard;
    this.atmboard = arg.atmboard;
    this.isneedInterfacebd = arg.isneedInterfacebd;
    this.isDDN = arg.isDDN;
    if (arg.exAttribList != null) {
      this.exAttribList = new QAsnNVSList(arg.exAttribList);
    }
  }

  /**
   * bdTypeList is written directly after bdType with no tag, so the decoder tells the fields apart
   * only by their position.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.bdType);
    this.bdTypeList.serialize(enc);
    enc.serializeInteger(this.ethnetboard);
    enc.serializeInteger(this.atmboard);
    enc.serializeInteger(this.isneedInterfacebd);
    enc.serializeInteger(this.isDDN);
    if (this.exAttribList != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     0));
      this.exAttribList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Reads the mandatory values in the exact order serialize wrote them, and bdTypeList is filled
    // in place in the list that already exists.
    this.bdType = dec.deserializeInteger();
    this.bdTypeList.deserialize(dec);
    this.ethnetboard = dec.deserializeInteger();
    this.atmboard = dec.deserializeInteger();
    this.isneedInterfacebd = dec.deserializeInteger();
    this.isDDN = dec.deserializeInteger();
    // The optional list is created only when its tag is present; otherwise exAttribList keeps its
    // current value.
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         0))) {
      this.exAttribList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2,
                                       0));
      this.exAttribList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Every mandatory line ends with a comma, so when exAttribList is null the last printed line
   * still ends with a comma before the closing brace.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("bdType = ");
    os.print(this.bdType.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("bdTypeList = ");
    this.bdTypeList.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ethnetboard = ");
    os.print(this.ethnetboard.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("atmboard = ");
    os.print(this.atmboard.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("isneedInterfacebd = ");
    os.print(this.isneedInterfacebd.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("isDDN = ");
    os.print(this.isDDN.toString());
    os.println(',');
    if (this.exAttribList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("exAttribList = ");
      this.exAttribList.print(os, indent + 2);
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
