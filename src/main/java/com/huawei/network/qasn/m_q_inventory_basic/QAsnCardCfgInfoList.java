/*
 * Holds QAsnCardCfgInfo elements in a Vector and encodes them as a sequence-of. serialize writes
 * each element in iteration order between serializeSequenceOf and finishedBy, and deserialize
 * decodes elements and appends them until finishedBy reports the end of the sequence.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnCardCfgInfoList extends java.util.Vector implements FStruct {
  public QAsnCardCfgInfoList() {
  }
  /**
   * Adds the same element references as arg, not copies, so changing an element is seen through
   * both lists; the cast throws ClassCastException if arg holds any other type.
   */
  public QAsnCardCfgInfoList(QAsnCardCfgInfoList arg) {
    for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      addElement( (QAsnCardCfgInfo) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
      ( (QAsnCardCfgInfo) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * In this loop finishedBy serves as the end test. Decoded elements are appended after any
   * existing ones without clearing the list, and an empty sequence adds nothing.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnCardCfgInfo tmp = new QAsnCardCfgInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * A comma line comes before every element except the first and a newline after the last; an
   * empty list prints only the header line and the closing brace.
   */
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ( (QAsnCardCfgInfo) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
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
