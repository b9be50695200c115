package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * This is a ASN.1 Sequence.
 */
public class QAsnGetCPStateReq implements FStruct {

	// --DECLARATION -------------------------------
		public int userID = -1;
		public int emsID = -1;
		public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();
		/**
		 * Optional field: while null it is left out of the encoding, kept null by the copy
		 * constructor and skipped by print.
		 */
		public QAsnCPStateTemplate attrTemplate = null;

		// --INITIALIZATION -------------------------------
		public QAsnGetCPStateReq() {
		}

		// --COPY ------------------------------
		public QAsnGetCPStateReq(QAsnGetCPStateReq arg) {

			userID = arg.userID;
			emsID = arg.emsID;
			// Builds a new list from the source's list rather than sharing the same reference.
			cpIndexList = new QAsnCPIndexList(arg.cpIndexList);

			if (arg.attrTemplate != null)
				attrTemplate = new QAsnCPStateTemplate(arg.attrTemplate);
		}

		/**
		 * serialization
		 */
		public void serialize(Encoder enc) throws FStruException {
			// Fields are written in declaration order and deserialize reads them back in the same
			// order, so reordering either side breaks decoding.
			int seq_nr = enc.serializeSequence();

			enc.serializeInteger(BigInteger.valueOf(userID));

			enc.serializeInteger(BigInteger.valueOf(emsID));

			cpIndexList.serialize(enc);

			if (attrTemplate != null) {
				// The implicit tag is set just before the nested serialize so that it applies to
				// this element; deserialize expects the same tag.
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
			// A null result leaves the field unchanged, so a fresh object keeps -1. Values outside
			// the int range keep only their low 32 bits.
			if (null != userIdValue)
				userID = userIdValue.intValue();

			BigInteger emsIdValue = dec.deserializeInteger();
			if (null != emsIdValue)
				emsID = emsIdValue.intValue();

			cpIndexList.deserialize(dec);
			// The template is read only when isNextOptional reports false for this tag; otherwise
			// attrTemplate keeps its current value.
			if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
				attrTemplate = new QAsnCPStateTemplate();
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
			os.print("emsID = ");
			os.print(emsID);
			os.println(',');

			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("cpIndexList = ");
			cpIndexList.print(os, indent + 2);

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
			// Closing flushes the PrintStream into the buffer before it is read.
			ps.close();

			return baos.toString();
		}

}
