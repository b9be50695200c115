package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfoTemplate;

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
public class QAsnGetShelfInfoByNeReq implements FStruct {

	// --DECLARATION -------------------------------
		public int userID = -1;
		public QAsnShelfIndexlist neIDIndexs = new QAsnShelfIndexlist();
		/**
		 * Optional field: when null it is not encoded, copied as null and not printed.
		 */
		public QAsnShelfInfoTemplate attrTemplate = null;

		// --INITIALIZATION -------------------------------
		public QAsnGetShelfInfoByNeReq() {
		}

		// --COPY ------------------------------
		public QAsnGetShelfInfoByNeReq(QAsnGetShelfInfoByNeReq arg) {

			userID = arg.userID;
			// The copy gets a new list built from the source's list rather than a shared
			// reference.
			neIDIndexs = new QAsnShelfIndexlist(arg.neIDIndexs);
			if (arg.attrTemplate != null)
				attrTemplate = new QAsnShelfInfoTemplate(arg.attrTemplate);
		}

		/**
		 * serialization
		 */
		public void serialize(Encoder enc) throws FStruException {
			// Order is userID, neIDIndexs, then the optional template; deserialize reads in the
			// same order.
			int seq_nr = enc.serializeSequence();

			enc.serializeInteger(BigInteger.valueOf(userID));

			neIDIndexs.serialize(enc);

			if (attrTemplate != null) {
				// The implicit tag must be set right before the nested serialize; deserialize
				// looks for the same tag.
				enc.setNextImplicit(Encoder.buildTag(2, 0));
				attrTemplate.serialize(enc);
			}
			enc.finishedBy(seq_nr);
		}

		/**
		 * deserialization
		 */
		public void deserialize(Decoder dec) throws FStruException {

			int seq_nr = dec.deserializeSequence();

			BigInteger userIdValue = dec.deserializeInteger();
			// Null leaves userID unchanged, -1 on a fresh object; values outside int range keep
			// only their low 32 bits.
			if (null != userIdValue)
				userID = userIdValue.intValue();

			neIDIndexs.deserialize(dec);

			// The template is read only when isNextOptional reports false for this tag; otherwise
			// attrTemplate keeps its current value.
			if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
				attrTemplate = new QAsnShelfInfoTemplate();
				dec.setNextImplicit(Decoder.buildTag(2, 0));
				attrTemplate.deserialize(dec);
			}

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
			os.print("neIDIndexs = ");
			neIDIndexs.print(os, indent + 2);

			os.println(',');

			if (attrTemplate != null) {
				for (int ii = 0; ii < indent + 2; ++ii)
					os.print(' ');
				os.print("attrTemplate = ");
				attrTemplate.print(os, indent + 2);

				os.println();
			}

			for (int ii = 0; ii < indent; ++ii)
				os.print(' ');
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
			// Closing flushes the PrintStream into baos before its contents are read.
			ps.close();

			return baos.toString();
		}

}
