/*
 * Request message with three BigInteger fields and three nested structures that writes its own
 * encoding, decoding and text dump rather than leaving them to the base class. serialize and
 * deserialize walk the same six fields in the same order inside one sequence, so adding or
 * reordering a field means changing both in step, and print as well. toString captures print
 * output in a UTF-8 buffer and returns it as a string.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@NiClass
public class AsnSubscriptionModifyReq extends BaseFStruct {
  /**
   * Per-instance logger, used only when toString fails to render.
   */
  private final Logger logger = LoggerFactory.getLogger(AsnSubscriptionModifyReq.class);

  /**
   * Public and uninitialized, as are resType and iOperationType; print calls toString on each, so
   * a null value there throws NullPointerException.
   */
  public BigInteger    userID;

  public BigInteger    resType;

  public BigInteger    iOperationType;

  public AsnSViewStruct slViewInfo  = new AsnSViewStruct();

  public AsnResStyleType resStyle    = new AsnResStyleType();

  public AsnPMSIntList rowNumberLst = new AsnPMSIntList();

  public AsnSubscriptionModifyReq() {
  }

  /**
   * Copies field by field instead of calling copy: the immutable BigIntegers are shared, while the
   * three nested structs are rebuilt through their own copy constructors, so the copy holds new
   * objects rather than the source's references.
   */
  public AsnSubscriptionModifyReq(AsnSubscriptionModifyReq source) {
    super();
    userID = source.userID;
    resType = source.resType;
    iOperationType = source.iOperationType;
    slViewInfo = new AsnSViewStruct(source.slViewInfo);
    resStyle = new AsnResStyleType(source.resStyle);
    rowNumberLst = new AsnPMSIntList(source.rowNumberLst);
  }

  public void serialize(Encoder enc) throws FStruException {
    // Opens a sequence and keeps its marker; finishedBy with that marker closes it once all six
    // fields are written.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    enc.serializeInteger(resType);
    enc.serializeInteger(iOperationType);
    slViewInfo.serialize(enc);
    resStyle.serialize(enc);
    rowNumberLst.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // Must mirror serialize exactly: three integers, then view, style and row-number list, or the
    // fields decode into the wrong slots.
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeInteger();
    resType = dec.deserializeInteger();
    iOperationType = dec.deserializeInteger();
    // Nested structs decode into the existing objects, so these fields must be non-null before
    // deserialize runs.
    slViewInfo.deserialize(dec);
    resStyle.deserialize(dec);
    rowNumberLst.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Writes a brace-delimited block with each field on its own line indented by indent + 2 spaces
   * and the closing brace by indent; with indent 0, field lines start with two spaces and the
   * brace sits at column zero. Nested structs receive indent + 2, so their contents nest one level
   * deeper. Nothing follows the closing brace.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < (indent + 2); ++ii) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID.toString());
    os.println(',');
    for (ii = 0; ii < (indent + 2); ++ii) {
      os.print(' ');
    }
    os.print("resType = ");
    os.print(resType.toString());
    os.println(',');
    for (ii = 0; ii < (indent + 2); ++ii) {
      os.print(' ');
    }
    os.print("iOperationType = ");
    os.print(iOperationType.toString());
    os.println(',');
    for (ii = 0; ii < (indent + 2); ++ii) {
      os.print(' ');
    }
    os.print("slViewInfo = ");
    slViewInfo.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < (indent + 2); ++ii) {
      os.print(' ');
    }
    os.print("resStyle = ");
    resStyle.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < (indent + 2); ++ii) {
      os.print(' ');
    }
    os.print("rowNumberLst = ");
    rowNumberLst.print(os, indent + 2);
    // The last field gets no comma, only the line break before the closing brace.
    os.println();
    for (ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Starts from the empty string, so if either catch runs after logging, the caller receives empty
   * text instead of an exception.
   */
  public String toString() {
    String message = "";
    try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos, true, "UTF-8");) {
      this.print(ps);
      message = baos.toString("UTF-8");
    } catch (UnsupportedEncodingException e) {
      logger.error("Encoding failed in {}, return Empty string, {} ", this.getClass(), e);
    } catch (IOException e) {
      logger.error("IOException in {}, return Empty string, {} ", this.getClass(), e);
    }

    return message;
  }
}
