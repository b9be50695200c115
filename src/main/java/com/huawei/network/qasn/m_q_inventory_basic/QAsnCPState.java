/*
 * Encodes, decodes and prints a state record as one fstru sequence: a cpIndex, two required
 * integers and an optional integer. The required parts are written untagged and in fixed order,
 * and only administrativeState carries tag (2, 0), so the decoder can tell whether it follows.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnCPState implements FStruct{

    public QAsnCPIndex cpIndex = new QAsnCPIndex();
    /**
     * The default of -1 remains until a value is assigned or decoded, and it is also kept when
     * deserializeInteger returns null.
     */
    public int workState = -1;
    public int operState = -1;
    /**
     * Null means absent: the value is then neither encoded nor printed.
     */
    public Integer administrativeState = null;


  public QAsnCPState(){
  }
  public QAsnCPState(QAsnCPState arg) {

     // cpIndex is rebuilt through QAsnCPIndex's copy constructor, while the ints are copied by
     // value and the Integer by reference.
     cpIndex = new QAsnCPIndex(arg.cpIndex);
     workState = arg.workState;
     operState = arg.operState;

     if (arg.administrativeState != null) {   
        administrativeState = arg.administrativeState;
     }
   }
   public void serialize(Encoder enc) throws FStruException{

	int seq_nr = enc.serializeSequence();
	 
    cpIndex.serialize(enc);

    // BigInteger.valueOf keeps the sign, so the default -1 is encoded as -1 rather than being left
    // out.
    enc.serializeInteger(BigInteger.valueOf(this.workState));

    enc.serializeInteger(BigInteger.valueOf(this.operState));

    if (administrativeState != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.administrativeState.intValue()));
    }

   enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException{

   int seq_nr = dec.deserializeSequence();
   
    cpIndex.deserialize (dec);

    BigInteger bi = dec.deserializeInteger();
   if (null != bi) {
    // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5; a null
    // result leaves the previous value in place.
    this.workState = bi.intValue();
   }
   
    BigInteger bi1 = dec.deserializeInteger();
   if (null != bi1) {
    this.operState = bi1.intValue();
   }
   
    if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false){

    	// Set to 0 first, so a present element that decodes to null still reads as present, with
    	// the value 0.
    	administrativeState = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      BigInteger bi2 = dec.deserializeInteger();
      if (null != bi2) {
            administrativeState = bi2.intValue();
      }
    }
    
	dec.finishedBy(seq_nr);	
   }
   
   public void print(PrintStream os, int indent) {
     os.println("{ -- SEQUENCE --");


     for (int ii = 0; ii < indent + 2; ii++){
       os.print(' ');
     }
     os.print("cpIndex = ");
     cpIndex.print(os, indent+2);
     os.println(',');

     for (int ii = 0; ii < indent + 2; ii++){
       os.print(' ');
     }
     os.print("workState = ");
     os.print(workState);
     os.println(',');

     for (int ii = 0; ii < indent + 2; ii++){
       os.print(' ');
     }
     os.print("operState = ");
     os.print(operState);
     os.println(',');

     if (administrativeState != null) {
       for (int ii = 0; ii < indent + 2; ii++){
         os.print(' ');
       }
       os.print("administrativeState = ");
       os.print(administrativeState.toString());
       os.println();
     }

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
