/*
 * Describes a card's configuration as an encoded sequence: a mandatory cpIndex followed by ten
 * optional fields (two Integers, seven byte arrays and one list) tagged (2, 0) through (2, 9) in
 * declaration order. serialize writes cpIndex first without a tag, then each non-null optional
 * field with its tag; deserialize reads cpIndex and then probes each tag in the same order. Byte
 * arrays travel as octet strings and print through FStruFormat.convertToString. Adding, removing
 * or reordering a field means changing the constructor, serialize, deserialize and print together,
 * and keeping the tag numbers matched.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnCardCfgInfo implements FStruct {
  /**
   * Created non-null and written without a tag, so it must never be set to null before serialize.
   */
  public QAsnCPIndex cpIndex = new QAsnCPIndex();
  /**
   * null means the field is absent and is left out of the encoding, which is different from a
   * value of zero.
   */
  public Integer slotType = null;
  /**
   * The byte-array fields are checked only for null, so a zero-length array still counts as
   * present and is written as an empty octet string.
   */
  public byte cardType []  = null;
  public byte barCode []  = null;
  public byte description []  = null;
  public byte biosVer [] = null;
  public byte softVer []  = null;
  public byte logicVer []  = null;
  public byte pcbVer [] = null;
  public Integer operResult = null;
  public QAsnNVSList exAttribList = null;

  public QAsnCardCfgInfo() {
  }
  /**
   * cpIndex and exAttribList are rebuilt through their own copy constructors, while the Integer
   * values are immutable, so they are shared.
   */
  public QAsnCardCfgInfo(QAsnCardCfgInfo arg) {
    this.cpIndex = new QAsnCPIndex(arg.cpIndex);
    if (arg.slotType != null) {
      this.slotType = arg.slotType;
    }
    if (arg.cardType != null) {
      // Each byte array is copied into a new array of the same length, so changing a byte in the
      // copy leaves arg unchanged.
      this.cardType = new byte[arg.cardType.length];
      System.arraycopy(arg.cardType, 0, this.cardType, 0, arg.cardType.length);
    }
    if (arg.barCode != null) {
      this.barCode = new byte[arg.barCode.length];
      System.arraycopy(arg.barCode, 0, this.barCode, 0, arg.barCode.length);
    }
    if (arg.description != null) {
      this.description = new byte[arg.description.length];
      System.arraycopy(arg.description, 0, this.description, 0, arg.description.length);
    }
    if (arg.biosVer != null) {
      this.biosVer = new byte[arg.biosVer.length];
      System.arraycopy(arg.biosVer, 0, this.biosVer, 0, arg.biosVer.length);
    }
    if (arg.softVer != null) {
      this.softVer = new byte[arg.softVer.length];
      System.arraycopy(arg.softVer, 0, this.softVer, 0, arg.softVer.length);
    }
    if (arg.logicVer != null) {
      this.logicVer = new byte[arg.logicVer.length];
      System.arraycopy(arg.logicVer, 0, this.logicVer, 0, arg.logicVer.length);
    }
    if (arg.pcbVer != null) {
      this.pcbVer = new byte[arg.pcbVer.length];
      System.arraycopy(arg.pcbVer, 0, this.pcbVer, 0, arg.pcbVer.length);
    }
    if (arg.operResult != null) {
      this.operResult = arg.operResult;
    }
    if (arg.exAttribList != null) {
      this.exAttribList = new QAsnNVSList(arg.exAttribList);
    }
  }

  /**
   * The tags follow declaration order (slotType 0 through exAttribList 9), and deserialize expects
   * exactly this order.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.cpIndex.serialize(enc);
    if (this.slotType != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     0));
      // Widens the Integer to a BigInteger for the encoder, so a slotType of 5 is written as
      // BigInteger 5.
      enc.serializeInteger(java.math.BigInteger.valueOf(this.slotType.intValue()));
    }
    if (this.cardType != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     1));
      enc.serializeOctetString(this.cardType);
    }
    if (this.barCode != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     2));
      enc.serializeOctetString(this.barCode);
    }
    if (this.description != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     3));
      enc.serializeOctetString(this.description);
    }
    if (this.biosVer != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     4));
      enc.serializeOctetString(this.biosVer);
    }
    if (this.softVer != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     5));
      enc.serializeOctetString(this.softVer);
    }
    if (this.logicVer != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     6));
      enc.serializeOctetString(this.logicVer);
    }
    if (this.pcbVer != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     7));
      enc.serializeOctetString(this.pcbVer);
    }
    if (this.operResult != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     8));
      enc.serializeInteger(java.math.BigInteger.valueOf(this.operResult.intValue()));
    }
    if (this.exAttribList != null) {
      enc.setNextImplicit(Encoder.buildTag(2,
                                     9));
      this.exAttribList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // cpIndex is read by position before any tag is probed, which mirrors serialize.
    this.cpIndex.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         0))) {
      // slotType is set to 0 before decoding, so a present tag whose decoded integer is null
      // leaves 0 and not null. intValue keeps only the low 32 bits, so a decoded value of 2^32 + 7
      // becomes 7.
      this.slotType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,
                                       0));
      java.math.BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        slotType = bi.intValue();
      }
    }
    // The octet strings are assigned exactly as the decoder returns them, and a missing tag leaves
    // the field at its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         1))) {
      dec.setNextImplicit(Decoder.buildTag(2,
                                       1));
      this.cardType = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         2))) {
      dec.setNextImplicit(Decoder.buildTag(2,
                                       2));
      this.barCode = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         3))) {
      dec.setNextImplicit(Decoder.buildTag(2,
                                       3));
      this.description = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         4))) {
      dec.setNextImplicit(Decoder.buildTag(2,
                                       4));
      this.biosVer = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         5))) {
      dec.setNextImplicit(Decoder.buildTag(2,
                                       5));
      this.softVer = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         6))) {
      dec.setNextImplicit(Decoder.buildTag(2,
                                       6));
      this.logicVer = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         7))) {
      dec.setNextImplicit(Decoder.buildTag(2,
                                       7));
      this.pcbVer = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         8))) {
      // Follows the same pattern as slotType: it defaults to 0 and is overwritten only when a
      // non-null integer is decoded.
      this.operResult = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,
                                       8));
      java.math.BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        operResult = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,
                                         9))) {
      // A new list is created only when tag 9 is present, so a missing list leaves exAttribList
      // null on a fresh object.
      this.exAttribList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2,
                                       9));
      this.exAttribList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * cpIndex is always printed; each optional field is printed only when non-null and ends with a
   * comma, except exAttribList, which ends with a bare newline. If exAttribList is null, the last
   * line before the closing brace therefore ends with a comma. Nested values print at indent + 2,
   * and the closing brace is indented by indent with no newline.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("cpIndex = ");
    this.cpIndex.print(os, indent + 2);
    os.println(',');
    if (this.slotType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("slotType = ");
      os.print(this.slotType.toString());
      os.println(',');
    }
    if (this.cardType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("cardType = ");
      os.print(FStruFormat.convertToString(this.cardType) );
      os.println(',');
    }
    if (this.barCode != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("barCode = ");
      os.print(FStruFormat.convertToString(this.barCode) );
      os.println(',');
    }
    if (this.description != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("description = ");
      os.print(FStruFormat.convertToString(this.description) );
      os.println(',');
    }
    if (this.biosVer != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("biosVer = ");
      os.print(FStruFormat.convertToString(this.biosVer) );
      os.println(',');
    }
    if (this.softVer != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("softVer = ");
      os.print(FStruFormat.convertToString(this.softVer) );
      os.println(',');
    }
    if (this.logicVer != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("logicVer = ");
      os.print(FStruFormat.convertToString(this.logicVer) );
      os.println(',');
    }
    if (this.pcbVer != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("pcbVer = ");
      os.print(FStruFormat.convertToString(this.pcbVer) );
      os.println(',');
    }
    if (this.operResult != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("operResult = ");
      os.print(this.operResult.toString());
      os.println(',');
    }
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

  /**
   * Captures print at indent 0 in memory and decodes it with the platform default charset.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
