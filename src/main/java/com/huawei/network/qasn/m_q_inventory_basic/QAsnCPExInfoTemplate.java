/*
 * Holds up to sixteen optional QAsnColumn fields and converts them to and from an encoded sequence
 * through the fstru Encoder and Decoder, with an indented text dump as well. serialize writes each
 * non-null field in declaration order, each one preceded by an implicit tag built from (2, n),
 * where n runs from 0 at version to 15 at portPairList. deserialize checks for the same tags in
 * the same order and creates a column only for the elements that are present. print and toString
 * walk the same fields and skip nulls, so null means "absent" in every path. Field order and tag
 * numbers must stay in step between serialize and deserialize.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnCPExInfoTemplate implements FStruct{

   /**
    * Every field starts as null, so a freshly built template encodes as an empty sequence; a field
    * is included only once it holds a non-null column.
    */
   public QAsnColumn version = null;
   public QAsnColumn serialNo = null;
   public QAsnColumn sfpInfoList = null;
   public QAsnColumn physicalType = null;
   public QAsnColumn hardwareVersion = null;
   public QAsnColumn installedPartNumber = null;
   public QAsnColumn bomNumber = null;
   public QAsnColumn clei = null;
   public QAsnColumn exAttribList = null;
   public QAsnColumn itemNumber = null;
   public QAsnColumn manufactured = null;
   public QAsnColumn cpType = null;
   public QAsnColumn protectionType = null;
   public QAsnColumn protectionCpIndex = null;
   public QAsnColumn protectionRole = null;
   public QAsnColumn portPairList = null;


  /**
   * Leaves every field null, which is the starting state a fresh deserialize builds on.
   */
  public QAsnCPExInfoTemplate(){}
  /**
   * Builds a new QAsnColumn for each non-null field of arg through QAsnColumn's own copy
   * constructor; fields that are null in arg stay null here, so the copy has the same set of
   * present elements.
   */
  public QAsnCPExInfoTemplate(QAsnCPExInfoTemplate arg) {
   
     if (arg.version != null) {   
      version = new QAsnColumn(arg.version);
     }
   
     if (arg.serialNo != null) {   
      serialNo = new QAsnColumn(arg.serialNo);
     }
   
     if (arg.sfpInfoList != null) {   
      sfpInfoList = new QAsnColumn(arg.sfpInfoList);
     }
   
     if (arg.physicalType != null) {   
      physicalType = new QAsnColumn(arg.physicalType);
     }
   
     if (arg.hardwareVersion != null) {   
      hardwareVersion = new QAsnColumn(arg.hardwareVersion);
     }
   
     if (arg.installedPartNumber != null) {   
      installedPartNumber = new QAsnColumn(arg.installedPartNumber);
     }
   
     if (arg.bomNumber != null) {   
      bomNumber = new QAsnColumn(arg.bomNumber);
     }
   
     if (arg.clei != null) {   
      clei = new QAsnColumn(arg.clei);
     }
   
     if (arg.exAttribList != null) {   
      exAttribList = new QAsnColumn(arg.exAttribList);
     }
   
     if (arg.itemNumber != null) {   
      itemNumber = new QAsnColumn(arg.itemNumber);
     }
   
     if (arg.manufactured != null) {   
      manufactured = new QAsnColumn(arg.manufactured);
     }
   
     if (arg.cpType != null) {   
      cpType = new QAsnColumn(arg.cpType);
     }
   
     if (arg.protectionType != null) {   
      protectionType = new QAsnColumn(arg.protectionType);
     }
   
     if (arg.protectionCpIndex != null) {   
      protectionCpIndex = new QAsnColumn(arg.protectionCpIndex);
     }
   
     if (arg.protectionRole != null) {   
      protectionRole = new QAsnColumn(arg.protectionRole);
     }
   
     if (arg.portPairList != null) {   
      portPairList = new QAsnColumn(arg.portPairList);
     }
   }

   /**
    * Opens a sequence, writes each present field under its own implicit tag, then closes the
    * sequence with the number serializeSequence returned; seq_nr pairs the open with the close, so
    * finishedBy must run after the last field.
    */
   public void serialize(Encoder enc) throws FStruException{

	int seq_nr = enc.serializeSequence();  
	
    if (version != null) {
      // The tag is set right before the column serializes itself, so the column's value is encoded
      // under tag number 0 of this sequence; the deserialize side expects the same number for
      // version.
      enc.setNextImplicit(Encoder.buildTag(2, 0));    
           
      version.serialize(enc);
    }

    if (serialNo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));    
           
      serialNo.serialize(enc);
    }

    if (sfpInfoList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));    
           
      sfpInfoList.serialize(enc);
    }

    if (physicalType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));    
           
      physicalType.serialize(enc);
    }

    if (hardwareVersion != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));    
           
      hardwareVersion.serialize(enc);
    }

    if (installedPartNumber != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));    
           
      installedPartNumber.serialize(enc);
    }

    if (bomNumber != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));    
           
      bomNumber.serialize(enc);
    }

    if (clei != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));    
           
      clei.serialize(enc);
    }

    if (exAttribList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));    
           
      exAttribList.serialize(enc);
    }

    if (itemNumber != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));    
           
      itemNumber.serialize(enc);
    }

    if (manufactured != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 10));    
           
      manufactured.serialize(enc);
    }

    if (cpType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 11));    
           
      cpType.serialize(enc);
    }

    if (protectionType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 12));    
           
      protectionType.serialize(enc);
    }

    if (protectionCpIndex != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 13));    
           
      protectionCpIndex.serialize(enc);
    }

    if (protectionRole != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 14));    
           
      protectionRole.serialize(enc);
    }

    // portPairList has the highest number, 15; numbers follow declaration order, and serialize and
    // deserialize must list the fields in the same order with the same numbers.
    if (portPairList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 15));    
           
      portPairList.serialize(enc);
    }
   // Closes the sequence opened above; with every field null, the result is an empty sequence.
   enc.finishedBy(seq_nr);
   }

   /**
    * Reads the sequence back the way serialize wrote it: for each field in order, it checks the
    * next element's tag and decodes only when that tag is there.
    */
   public void deserialize(Decoder dec) throws FStruException{

   int seq_nr = dec.deserializeSequence();
	
    // A false result from isNextOptional is taken to mean that the element tagged (2, 0) is
    // present: a new column is created, the expected implicit tag is set, and the column decodes
    // itself. Otherwise the field is left as it was, so decoding into a reused object keeps its
    // earlier values for absent elements.
    if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false){
      version = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      version.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false){
      serialNo = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      serialNo.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 2)) == false){
      sfpInfoList = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      sfpInfoList.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 3)) == false){
      physicalType = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      physicalType.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 4)) == false){
      hardwareVersion = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      hardwareVersion.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 5)) == false){
      installedPartNumber = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      installedPartNumber.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 6)) == false){
      bomNumber = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      bomNumber.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 7)) == false){
      clei = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      clei.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 8)) == false){
      exAttribList = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      exAttribList.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 9)) == false){
      itemNumber = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      itemNumber.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 10)) == false){
      manufactured = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      manufactured.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 11)) == false){
      cpType = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      cpType.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 12)) == false){
      protectionType = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      protectionType.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 13)) == false){
      protectionCpIndex = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 13));
      protectionCpIndex.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 14)) == false){
      protectionRole = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 14));
      protectionRole.deserialize (dec);
    }

    if (dec.isNextOptional(Decoder.buildTag(2, 15)) == false){
      portPairList = new QAsnColumn();
      dec.setNextImplicit(Decoder.buildTag(2, 15));
      portPairList.deserialize (dec);
    }

	// Ends the sequence opened with seq_nr once all sixteen optional checks have run.
	dec.finishedBy(seq_nr);	
   }
   
   /**
    * Writes an opening line, then one line per present field indented by indent + 2 spaces, then
    * the closing brace at indent with no newline. The caller has already written any prefix before
    * the brace and writes whatever follows it. Each nested column receives indent + 2, so with
    * indent 0 the field names sit at 2 spaces and each column's print is called with 2.
    */
   public void print(PrintStream os, int indent) {
     os.println("{ -- SEQUENCE --");


     if (version != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("version = ");
       version.print(os, indent+2);
       // Every field but the last ends its line with a comma; a null field prints nothing at all.
       os.println(',');
     }

     if (serialNo != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("serialNo = ");
       serialNo.print(os, indent+2);
       os.println(',');
     }

     if (sfpInfoList != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("sfpInfoList = ");
       sfpInfoList.print(os, indent+2);
       os.println(',');
     }

     if (physicalType != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("physicalType = ");
       physicalType.print(os, indent+2);
       os.println(',');
     }

     if (hardwareVersion != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("hardwareVersion = ");
       hardwareVersion.print(os, indent+2);
       os.println(',');
     }

     if (installedPartNumber != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("installedPartNumber = ");
       installedPartNumber.print(os, indent+2);
       os.println(',');
     }

     if (bomNumber != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("bomNumber = ");
       bomNumber.print(os, indent+2);
       os.println(',');
     }

     if (clei != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("clei = ");
       clei.print(os, indent+2);
       os.println(',');
     }

     if (exAttribList != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("exAttribList = ");
       exAttribList.print(os, indent+2);
       os.println(',');
     }

     if (itemNumber != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("itemNumber = ");
       itemNumber.print(os, indent+2);
       os.println(',');
     }

     if (manufactured != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("manufactured = ");
       manufactured.print(os, indent+2);
       os.println(',');
     }

     if (cpType != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("cpType = ");
       cpType.print(os, indent+2);
       os.println(',');
     }

     if (protectionType != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("protectionType = ");
       protectionType.print(os, indent+2);
       os.println(',');
     }

     if (protectionCpIndex != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("protectionCpIndex = ");
       protectionCpIndex.print(os, indent+2);
       os.println(',');
     }

     if (protectionRole != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("protectionRole = ");
       protectionRole.print(os, indent+2);
       os.println(',');
     }

     if (portPairList != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("portPairList = ");
       portPairList.print(os, indent+2);
       // portPairList ends with a plain newline; when it is null, the line of the previous present
       // field still ends with its comma.
       os.println();
     }

     for (int ii = 0; ii < indent; ii++){
       os.print(' ');
     }
     // No newline follows the brace, which leaves the line open for the caller's comma or newline.
     os.print('}');  
  }
 
   /**
    * Top-level form, with no indentation.
    */
   public void print(PrintStream os) {
     print(os, 0);
   }

   /**
    * Renders print into an in-memory stream; closing the PrintStream flushes it before the bytes
    * are turned into a string with the platform default charset.
    */
   public String toString() {

     ByteArrayOutputStream baos = new ByteArrayOutputStream();
     PrintStream ps = new PrintStream(baos);
     print(ps);
     ps.close();

     return baos.toString();
   }
}
