package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * This is a ASN.1 Sequequence.
 */
public class QAsnGetObjNameReq implements FStruct {

	// --DECLARATION -------------------------------
		public int userID = -1;
		/**
		 * Always non-null from construction, so serialize and print can call it without a check.
		 */
		public QAsnPortIndexList objInfoList = new QAsnPortIndexList();

		// --INITIALIZATION -------------------------------
		public QAsnGetObjNameReq() {
		}

		// --COPY ------------------------------
		public QAsnGetObjNameReq(QAsnGetObjNameReq arg) {

			userID = arg.userID;
			// The copy gets a new list built from the source's list, not a shared reference.
			objInfoList = new QAsnPortIndexList(arg.objInfoList);
		}

		/**
		 * serialization
		 */
		public void serialize(Encoder enc) throws FStruException {
			// userID is written before objInfoList; deserialize reads in the same order, and
			// changing one side alone breaks decoding.
			int seq_nr = enc.serializeSequence();

			enc.serializeInteger(BigInteger.valueOf(userID));

			objInfoList.serialize(enc);
			enc.finishedBy(seq_nr);
		}

		/**
		 * deserialization
		 */
		public void deserialize(Decoder dec) throws FStruException {

			int seq_nr = dec.deserializeSequence();

			BigInteger userIdValue = dec.deserializeInteger();
			// If null, userID stays as it was, -1 on a new object. Numbers outside int range keep
			// only their low 32 bits.
			if (null != userIdValue)
				userID = userIdValue.intValue();

			objInfoList.deserialize(dec);

			dec.finishedBy(seq_nr);
		}

		/**
		 * This method prints the objects contents to a stream
		 *
		 * @param os
		 *            The stream the object should be printed to
		 * @param indent
		 *            The indent of the structure
		 */
		public void print(PrintStream os, int indent) {

			os.println("{ -- SEQUENCE --");

			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("userID = ");
			os.print(userID);
			os.println(',');

			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("objInfoList = ");
			objInfoList.print(os, indent + 2);

			os.println();

			for (int ii = 0; ii < indent; ++ii)
				os.print(' ');
			// No trailing newline, so an enclosing structure can follow the brace with a
			// separator.
			os.print('}');
		}

		/**
		 * This method prints the objects contents to a stream
		 *
		 * @param os
		 *            The stream the object should be printed to
		 */
		public void print(PrintStream os) {
			print(os, 0);
		}

		/**
		 * This method returns a string representation of this struct
		 *
		 * @return A string representation
		 */
		public String toString() {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			print(ps);
			ps.close();

			return baos.toString();
		}

}
