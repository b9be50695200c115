/*
 * Holds three optional column values, converts them to and from an encoded sequence through the
 * fstru Encoder and Decoder, and prints them as indented text. serialize writes each non-null
 * field under its own tag, built from (2, 0), (2, 1) and (2, 2) in that order, and deserialize
 * probes for those same tags in the same order, so the tag numbers and the field order must change
 * together in both methods. print lists only the non-null fields, and toString captures that
 * listing as a string.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnCPStateTemplate implements FStruct {
  public QAsnColumn workState = null;
  public QAsnColumn operState = null;
  public QAsnColumn administrativeState = null;

  public QAsnCPStateTemplate() {
  }
  /**
   * Builds a new QAsnColumn from each non-null field of arg, and fields that are null in arg stay
   * null here; a null arg throws NullPointerException.
   */
  public QAsnCPStateTemplate(QAsnCPStateTemplate arg) {
    if (arg.workState != null) {
      this.workState = new QAsnColumn(arg.workState);
    }
    if (arg.operState != null) {
      this.operState = new QAsnColumn(arg.operState);
    }
    if (arg.administrativeState != null) {
      this.administrativeState = new QAsnColumn(arg.administrativeState);
    }
  }

  /**
   * The number returned when the sequence is opened must be handed back to finishedBy to close it,
   * and setNextImplicit must come right before each field so that the field is written under that
   * tag instead of its own.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    if (this.workState != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     0));
      this.workState.serialize(enc);
    }

    if (this.operState != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     1));
      this.operState.serialize(enc);
    }

    if (this.administrativeState != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     2));
      this.administrativeState.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // When isNextOptional returns false the tag is present, so a fresh column is created and
    // filled; when it is absent the field keeps its current value, which is null on a new object.
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         0))) {
      this.workState = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2,
                                       0));
      this.workState.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         1))) {
      this.operState = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2,
                                       1));
      this.operState.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         2))) {
      this.administrativeState = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2,
                                       2));
      this.administrativeState.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * The first two fields end with a comma and the last with a bare newline, and nested columns
   * print at indent + 2; the closing brace is indented by indent and gets no newline, so the
   * caller's output continues on that same line.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    if (this.workState != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("workState = ");
      this.workState.print(os, indent + 2);
      os.println(',');
    }

    if (this.operState != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("operState = ");
      this.operState.print(os, indent + 2);
      os.println(',');
    }

    if (this.administrativeState != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("administrativeState = ");
      this.administrativeState.print(os, indent + 2);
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

  /**
   * Renders at indent 0 into an in-memory buffer, which is turned into a String with the platform
   * default charset.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
