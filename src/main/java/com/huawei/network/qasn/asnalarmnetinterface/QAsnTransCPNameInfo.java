/*
 * Holds six byte-string names and encodes them as one sequence of octet strings in a fixed order:
 * oneName, neName, shelfName, bdName, subBdName, portName. deserialize reads them back in exactly
 * that order, so adding or moving a field means changing both methods and the layout the peer
 * expects. print writes each name through FStruFormat.convertToString on its own indented line,
 * and toString returns that text.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnTransCPNameInfo implements FStruct {
   /**
    * All six arrays stay null after the default constructor until they are assigned or decoded.
    */
   public byte[] oneName;
   public byte[] neName;
   public byte[] shelfName;
   public byte[] bdName;
   public byte[] subBdName;
   public byte[] portName;

   public QAsnTransCPNameInfo() {
   }

   /**
    * Deep copy of each array. Every field of arg must be non-null, since .length on a null array
    * throws NullPointerException and stops the copy partway.
    */
   public QAsnTransCPNameInfo(QAsnTransCPNameInfo arg) {
      this.oneName = new byte[arg.oneName.length];
      System.arraycopy(arg.oneName, 0, this.oneName, 0, arg.oneName.length);
      this.neName = new byte[arg.neName.length];
      System.arraycopy(arg.neName, 0, this.neName, 0, arg.neName.length);
      this.shelfName = new byte[arg.shelfName.length];
      System.arraycopy(arg.shelfName, 0, this.shelfName, 0, arg.shelfName.length);
      this.bdName = new byte[arg.bdName.length];
      System.arraycopy(arg.bdName, 0, this.bdName, 0, arg.bdName.length);
      this.subBdName = new byte[arg.subBdName.length];
      System.arraycopy(arg.subBdName, 0, this.subBdName, 0, arg.subBdName.length);
      this.portName = new byte[arg.portName.length];
      System.arraycopy(arg.portName, 0, this.portName, 0, arg.portName.length);
   }

   /**
    * The field order here is the wire order and has to match deserialize line for line.
    */
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(this.oneName);
      enc.serializeOctetString(this.neName);
      enc.serializeOctetString(this.shelfName);
      enc.serializeOctetString(this.bdName);
      enc.serializeOctetString(this.subBdName);
      enc.serializeOctetString(this.portName);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      // Each call replaces the field with whatever array the decoder returns, discarding the
      // earlier contents.
      this.oneName = dec.deserializeOctetString();
      this.neName = dec.deserializeOctetString();
      this.shelfName = dec.deserializeOctetString();
      this.bdName = dec.deserializeOctetString();
      this.subBdName = dec.deserializeOctetString();
      this.portName = dec.deserializeOctetString();
      dec.finishedBy(seq_nr);
   }

   /**
    * Every name line but the last ends with a comma; portName's line ends bare. The closing brace
    * sits at indent with no newline, so a parent can add its own separator. At indent 2, each name
    * line starts with four spaces.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("oneName = ");
      os.print(FStruFormat.convertToString(this.oneName));
      os.println(',');

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("neName = ");
      os.print(FStruFormat.convertToString(this.neName));
      os.println(',');

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("shelfName = ");
      os.print(FStruFormat.convertToString(this.shelfName));
      os.println(',');

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("bdName = ");
      os.print(FStruFormat.convertToString(this.bdName));
      os.println(',');

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("subBdName = ");
      os.print(FStruFormat.convertToString(this.subBdName));
      os.println(',');

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("portName = ");
      os.print(FStruFormat.convertToString(this.portName));
      os.println();

      for(int ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   /**
    * PrintStream.close flushes into the buffer before toString reads it, and the bytes are turned
    * into text with the platform default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
