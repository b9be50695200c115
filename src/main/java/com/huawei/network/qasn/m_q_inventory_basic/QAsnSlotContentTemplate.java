/*
 * Models a SEQUENCE of three optional QAsnColumn fields, name, owner and userLabel, where null
 * means absent. serialize writes each present field under an implicit tag built from (2, n), with
 * n being 0, 1 and 2 in that order. deserialize probes the same tags in the same order, so any
 * change to field order or tag numbers has to be made in both methods. print and toString list
 * only the present fields.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnSlotContentTemplate implements FStruct
{

   public QAsnColumn name = null;
   public QAsnColumn owner = null;
   public QAsnColumn userLabel = null;

   public QAsnSlotContentTemplate()
   {
      name = null;
      owner = null;
      userLabel = null;

   }


   /**
    * Each non-null column of arg is handed to a new QAsnColumn built from it; null fields stay
    * null.
    */
   public QAsnSlotContentTemplate(QAsnSlotContentTemplate arg)
   {
      if (arg.name != null)
      {
         name = new QAsnColumn(arg.name);
      }

      if (arg.owner != null)
      {
         owner = new QAsnColumn(arg.owner);
      }

      if (arg.userLabel != null)
      {
         userLabel = new QAsnColumn(arg.userLabel);
      }
   }


   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr;

      seq_nr = enc.serializeSequence();
      if (name != null)
      {
         // The implicit tag is set just before its field is written, so each field carries its own
         // number; an absent field writes nothing at all.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         name.serialize(enc);
      }

      if (owner != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         owner.serialize(enc);
      }

      if (userLabel != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         userLabel.serialize(enc);
      }

      enc.finishedBy(seq_nr);
   }


   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      // A false result means the tag is there; a QAsnColumn is then created and read under that
      // same tag.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
         name = new QAsnColumn();
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         name.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
      {
         owner = new QAsnColumn();
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         owner.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
      {
         userLabel = new QAsnColumn();
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         userLabel.deserialize(dec);
      }

      dec.finishedBy(seq_nr);
   }


   public void print(PrintStream os, int indent)
   {
      int ii;
      os.println("{ -- SEQUENCE --");

      if (name != null)
      {
         for (ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         os.print("name = ");

         name.print(os, indent + 2);
         // Every field line except userLabel's ends with a comma.
         os.println(',');
      }
      if (owner != null)
      {
         for (ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         os.print("owner = ");

         owner.print(os, indent + 2);
         os.println(',');
      }
      if (userLabel != null)
      {
         for (ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         os.print("userLabel = ");

         userLabel.print(os, indent + 2);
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
      // Runs print at indent 0 into an in-memory buffer and returns it decoded with the platform
      // default charset.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }

}
