package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoTemplate;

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
public class QAsnGetNEInfosByIpsReq implements FStruct {

	// --DECLARATION -------------------------------
		public int userID = -1;
		public QAsnStrList iplst = new QAsnStrList();
		/**
		 * Optional field: while null it is not encoded, stays null in copies and is not printed.
		 */
		public QAsnNEInfoTemplate attrTemplate = null;

		// --INITIALIZATION -------------------------------
		public QAsnGetNEInfosByIpsReq() {
		}

		// --COPY ------------------------------
		public QAsnGetNEInfosByIpsReq(QAsnGetNEInfosByIpsReq arg) {

			userID = arg.userID;
			// The copy gets a new list built from the source's list, not a shared reference.
			iplst = new QAsnStrList(arg.iplst);
			if (arg.attrTemplate != null)
				attrTemplate = new QAsnNEInfoTemplate(arg.attrTemplate);
		}

		/**
		 * serialization
		 */
		public void serialize(Encoder enc) throws FStruException {
			// The order here is userID, iplst, then the optional template, and deserialize must
			// read in that same order.
			int seq_nr = enc.serializeSequence();

			enc.serializeInteger(BigInteger.valueOf(userID));

			iplst.serialize(enc);

			if (attrTemplate != null) {
				// Set the implicit tag immediately before the nested serialize; deserialize checks
				// for the same tag.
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
			// On a null result userID keeps its current value, -1 if unset; oversized values are
			// cut to their low 32 bits.
			if (null != userIdValue)
				userID = userIdValue.intValue();

			iplst.deserialize(dec);

			// Reads the template only when isNextOptional reports false for the tag; otherwise
			// attrTemplate is left as it was.
			if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
				attrTemplate = new QAsnNEInfoTemplate();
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
			os.print("iplst = ");
			iplst.print(os, indent + 2);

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
			// Closing flushes buffered output into baos before toString reads it.
			ps.close();

			return baos.toString();
		}

}
