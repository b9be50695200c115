/*
 * Handles a report made of a userID, an optional QAsnCPStateTemplate and a QAsnCPStateList,
 * encoding them in that order as one sequence and decoding them back the same way. Only
 * attrTemplate is optional and tagged (2, 0); userID and the list are always written, so an empty
 * list still appears as an empty sequence-of. print nests the template and list output inside its
 * own braces.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnCPStateChgRpt implements FStruct{

    /**
     * Stays -1 unless it is set or decoded.
     */
    public int userID = -1;
    public QAsnCPStateTemplate attrTemplate = null;
    /**
     * Starts as an empty list, so serialize and print never meet a null list; deserialize appends
     * to whatever the list already holds.
     */
    public QAsnCPStateList cpStateList = new QAsnCPStateList();


  public QAsnCPStateChgRpt(){
  }
  public QAsnCPStateChgRpt(QAsnCPStateChgRpt arg) {

     userID = arg.userID;

     if (arg.attrTemplate != null) {   
        attrTemplate = new QAsnCPStateTemplate(arg.attrTemplate);
     }

     // The list copy constructor adds the same QAsnCPState objects, so the copy and arg share
     // elements while the two lists themselves are separate.
     cpStateList = new QAsnCPStateList(arg.cpStateList);
   }
   public void serialize(Encoder enc) throws FStruException{

	int seq_nr = enc.serializeSequence();
	 
    enc.serializeInteger(BigInteger.valueOf(this.userID));

    if (attrTemplate != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));    
           
      attrTemplate.serialize(enc);
    }

    cpStateList.serialize(enc);

   enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException{

   int seq_nr = dec.deserializeSequence();
   
    BigInteger bi = dec.deserializeInteger();
   if (null != bi) {
    // Takes the low 32 bits of the decoded value; a null result keeps the current userID.
    this.userID = bi.intValue();
   }
   
    // Decoded only when the next element carries tag (2, 0); otherwise attrTemplate keeps its
    // current value.
    if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false){
      attrTemplate = new QAsnCPStateTemplate();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      attrTemplate.deserialize (dec);
    }

    cpStateList.deserialize (dec);

	dec.finishedBy(seq_nr);	
   }
   
   public void print(PrintStream os, int indent) {
     os.println("{ -- SEQUENCE --");


     for (int ii = 0; ii < indent + 2; ii++){
       os.print(' ');
     }
     os.print("userID = ");
     os.print(userID);
     os.println(',');

     if (attrTemplate != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("attrTemplate = ");
       attrTemplate.print(os, indent+2);
       os.println(',');
     }

     for (int ii = 0; ii < indent + 2; ii++){
       os.print(' ');
     }
     os.print("cpStateList = ");
     cpStateList.print(os, indent+2);
     os.println();

     for (int ii = 0; ii < indent; ii++){
       os.print(' ');
     }
     os.print('}');  
  }
 
   public void print(PrintStream os) {
     print(os, 0);
   }

   public String toString() {

     ByteArrayOutputStream baos = new ByteArrayOutputStream();
     PrintStream ps = new PrintStream(baos);
     print(ps);
     ps.close();

     return baos.toString();
   }
}
