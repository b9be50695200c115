/*
 * Models one slot as a SEQUENCE: a mandatory int slotID followed by nine optional fields, where
 * null marks an absent field. serialize writes slotID untagged, then writes each present field
 * under an implicit tag built from (2, n), with n running 0 to 8 in declaration order. deserialize
 * reads slotID and then probes the same tags in the same order, so field order and tag numbers
 * must stay matched between the two methods. print dumps slotID and the present fields as indented
 * text, and toString captures that dump.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnSlotInfo implements FStruct
{

   /**
    * Mandatory field; -1 is only its value before a decode or an assignment, and it is serialized
    * like any other number.
    */
   public int slotID = -1;

   /**
    * Optional integers use Integer so that null can mean absent; subSlotID goes under tag number
    * 0.
    */
   public Integer subSlotID = null;

   /**
    * Byte arrays are written as octet strings; neLogicCP, nePhysicCP and nmInstallCP take tag
    * numbers 1, 2 and 3.
    */
   public byte[] neLogicCP = null;

   public byte[] nePhysicCP = null;

   public byte[] nmInstallCP = null;

   /**
    * Tag number 4; the fields after it take 5 to 8 in declaration order.
    */
   public Integer occupyState = null;

   public QAsnStrList acceptableEqtList = null;

   public QAsnCPTypeInfo cpTypeInfo = null;

   public byte[] userLabel = null;

   public QAsnNVSList exAttribList = null;

   public QAsnSlotInfo()
   {
      slotID = -1;
      subSlotID = null;
      neLogicCP = null;
      nePhysicCP = null;
      nmInstallCP = null;
      occupyState = null;
      acceptableEqtList = null;
      cpTypeInfo = null;
      userLabel = null;
      exAttribList = null;

   }


   public QAsnSlotInfo(QAsnSlotInfo arg)
   {
      // Byte arrays get fresh arrays filled by System.arraycopy, so later writes to arg's arrays
      // do not reach this object. Integer values are shared because they are immutable, and the
      // lists and cpTypeInfo go through their own copy constructors.
      slotID = arg.slotID;

      if (arg.subSlotID != null)
      {
         subSlotID = arg.subSlotID;
      }

      if (arg.neLogicCP != null)
      {
         neLogicCP = new byte[arg.neLogicCP.length];
         System.arraycopy(arg.neLogicCP, 0, neLogicCP, 0, arg.neLogicCP.length);
      }

      if (arg.nePhysicCP != null)
      {
         nePhysicCP = new byte[arg.nePhysicCP.length];
         System.arraycopy(arg.nePhysicCP, 0, nePhysicCP, 0, arg.nePhysicCP.length);
      }

      if (arg.nmInstallCP != null)
      {
         nmInstallCP = new byte[arg.nmInstallCP.length];
         System.arraycopy(arg.nmInstallCP, 0, nmInstallCP, 0, arg.nmInstallCP.length);
      }

      if (arg.occupyState != null)
      {
         occupyState = arg.occupyState;
      }

      if (arg.acceptableEqtList != null)
      {
         acceptableEqtList = new QAsnStrList(arg.acceptableEqtList);
      }

      if (arg.cpTypeInfo != null)
      {
         cpTypeInfo = new QAsnCPTypeInfo(arg.cpTypeInfo);
      }

      if (arg.userLabel != null)
      {
         userLabel = new byte[arg.userLabel.length];
         System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
      }

      if (arg.exAttribList != null)
      {
         exAttribList = new QAsnNVSList(arg.exAttribList);
      }
   }


   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr;
      seq_nr = enc.serializeSequence();
      // Widening to long before BigInteger.valueOf keeps the sign, so the default -1 is written as
      // -1.
      enc.serializeInteger(BigInteger.valueOf((long) slotID));

      if (subSlotID != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(BigInteger.valueOf((long) subSlotID.intValue()));
      }

      if (neLogicCP != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeOctetString(neLogicCP);
      }

      if (nePhysicCP != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeOctetString(nePhysicCP);
      }

      if (nmInstallCP != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         enc.serializeOctetString(nmInstallCP);
      }

      if (occupyState != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         enc.serializeInteger(BigInteger.valueOf((long) occupyState.intValue()));
      }

      if (acceptableEqtList != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         acceptableEqtList.serialize(enc);
      }

      if (cpTypeInfo != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         cpTypeInfo.serialize(enc);
      }

      if (userLabel != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 7));
         enc.serializeOctetString(userLabel);
      }

      if (exAttribList != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 8));
         exAttribList.serialize(enc);
      }

      enc.finishedBy(seq_nr);
   }


   public void deserialize(Decoder dec) throws FStruException
   {
      BigInteger bi;
      // The number from deserializeSequence is handed to finishedBy once all the optional fields
      // have been probed.
      int seq_nr = dec.deserializeSequence();

      // If the decoder yields null, slotID keeps its prior value, which is -1 on a new object.
      bi = dec.deserializeInteger();
      if (null != bi)
      {
         // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
         slotID = (int) bi.intValue();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
         // Set to 0 first so that a present field whose integer decodes as null still reads as
         // present, with value 0, rather than staying null.
         subSlotID = new Integer((int) 0);
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         BigInteger bi1;
         bi1 = dec.deserializeInteger();
         if (null != bi1)
         {
            subSlotID = (int) bi1.intValue();
         }
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
      {
         // Octet strings take the decoder's array directly, with no placeholder and no copy here.
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         neLogicCP = dec.deserializeOctetString();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
      {
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         nePhysicCP = dec.deserializeOctetString();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
      {
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         nmInstallCP = dec.deserializeOctetString();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
      {
         // Uses the same placeholder of 0 as subSlotID.
         occupyState = new Integer((int) 0);
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         BigInteger bi1;
         bi1 = dec.deserializeInteger();
         if (null != bi1)
         {
            occupyState = (int) bi1.intValue();
         }
      }

      // Composite fields are created empty and then fill themselves from the decoder under the tag
      // set just before.
      if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
      {
         acceptableEqtList = new QAsnStrList();
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         acceptableEqtList.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
      {
         cpTypeInfo = new QAsnCPTypeInfo();
         dec.setNextImplicit(Decoder.buildTag(2, 6));
         cpTypeInfo.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
      {
         dec.setNextImplicit(Decoder.buildTag(2, 7));
         userLabel = dec.deserializeOctetString();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
      {
         exAttribList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 8));
         exAttribList.deserialize(dec);
      }

      dec.finishedBy(seq_nr);
   }


   public void print(PrintStream os, int indent)
   {
      int ii;
      os.println("{ -- SEQUENCE --");
      for (ii = 0; ii < indent + 2; ii++)
      {
         os.print(' ');
      }
      os.print("slotID = ");
      // slotID is printed every time, even at -1, because it is mandatory.
      os.print((int) (slotID));
      os.println(',');

      if (subSlotID != null)
      {
         for (ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         os.print("subSlotID = ");
         os.print((int) (subSlotID.intValue()));
         os.println(',');
      }

      if (neLogicCP != null)
      {
         for (ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         os.print("neLogicCP = ");
         // Byte arrays are rendered through FStruFormat.convertToString rather than printed as raw
         // bytes.
         os.print(FStruFormat.convertToString(neLogicCP));
         os.println(',');
      }

      if (nePhysicCP != null)
      {
         for (ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         os.print("nePhysicCP = ");
         os.print(FStruFormat.convertToString(nePhysicCP));
         os.println(',');
      }

      if (nmInstallCP != null)
      {
         for (ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         os.print("nmInstallCP = ");
         os.print(FStruFormat.convertToString(nmInstallCP));
         os.println(',');
      }

      if (occupyState != null)
      {
         for (ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         os.print("occupyState = ");
         os.print((int) (occupyState.intValue()));
         os.println(',');
      }

      if (acceptableEqtList != null)
      {
         for (ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         os.print("acceptableEqtList = ");
         acceptableEqtList.print(os, indent + 2);
         os.println(',');
      }

      if (cpTypeInfo != null)
      {
         for (ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         os.print("cpTypeInfo = ");
         cpTypeInfo.print(os, indent + 2);
         os.println(',');
      }

      if (userLabel != null)
      {
         for (ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         os.print("userLabel = ");
         os.print(FStruFormat.convertToString(userLabel));
         os.println(',');
      }

      if (exAttribList != null)
      {
         for (ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         os.print("exAttribList = ");
         exAttribList.print(os, indent + 2);
         // The last field ends without a comma. If exAttribList is absent, the comma after the
         // previous field stays: slotID 3 with only subSlotID 1 prints "slotID = 3," and
         // "subSlotID = 1," before the closing brace.
         os.println();
      }

      for (ii = 0; ii < indent; ii++)
      {
         os.print(' ');
      }
      os.print('}');
   }


   public void print(PrintStream os)
   {
      print(os, 0);
   }


   public String toString()
   {
      // Captures print(os, 0) in memory and decodes it with the platform default charset.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }

}
