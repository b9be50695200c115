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
public class QAsnGetPortSpecialInfoReq implements FStruct {

	// --DECLARATION -------------------------------
		public int userID = -1;
		/**
		 * Always non-null from construction, so serialize and print use it without a null check.
		 */
		public QAsnPortIndexList portIndexList = new QAsnPortIndexList();

		// --INITIALIZATION -------------------------------
		public QAsnGetPortSpecialInfoReq() {
		}

		// --COPY ------------------------------
		public QAsnGetPortSpecialInfoReq(QAsnGetPortSpecialInfoReq arg) {

			userID = arg.userID;
			// Builds a new list from the source's list instead of sharing the reference.
			portIndexList = new QAsnPortIndexList(arg.portIndexList);
		}

		/**
		 * serialization
		 */
		public void serialize(Encoder enc) throws FStruException {
			// Encodes userID then portIndexList; deserialize must read them in exactly that order.
			int seq_nr = enc.serializeSequence();

			enc.serializeInteger(BigInteger.valueOf(userID));

			portIndexList.serialize(enc);
			enc.finishedBy(seq_nr);
		}

		/**
		 * deserialization
		 */
		public void deserialize(Decoder dec) throws FStruException {

			int seq_nr = dec.deserializeSequence();

			BigInteger userIdValue = dec.deserializeInteger();
			// A null result leaves userID unchanged, -1 when fresh. Values outside int range keep
			// only their low 32 bits.
			if (null != userIdValue)
				userID = userIdValue.intValue();

			portIndexList.deserialize(dec);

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
			os.print("portIndexList = ");
			portIndexList.print(os, indent + 2);

			os.println();

			for (int ii = 0; ii < indent; ++ii)
				os.print(' ');
			// The closing brace has no newline so a caller can append its own separator.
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
