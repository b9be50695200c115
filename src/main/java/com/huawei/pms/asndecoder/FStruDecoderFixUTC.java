/*
 * Decodes BER-encoded ASN.1 values read from an InputStream into Java values: booleans, integers,
 * enumerations, character and octet strings, bit strings, object identifiers and UTC or
 * generalized times. Each typed deserialize method first calls verifyNextTag, which reads the
 * identifier and length octets through deserializeTagAndLength, checks the tag and pushes a
 * nesting frame for constructed values; contents then come octet by octet from readOctetFromInput,
 * which counts every octet consumed. A caller walks a constructed value by keeping the depth
 * returned by deserializeSequence, deserializeSet or deserializeExplicit and looping until
 * finishedBy with that depth returns true. Peeking methods set a push-back flag so the next read
 * reuses the tag and length already decoded. The nesting stack is kept as (end offset or -1, tag)
 * pairs in a chain of int arrays.
 */
package com.huawei.pms.asndecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.IDType;
import net.commustru.util.BinaryString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p> The class implements the FStruDecoder.  
 */

public class FStruDecoderFixUTC extends Decoder
{
	private static final Logger LOGGER = LoggerFactory.getLogger(FStruDecoderFixUTC.class);
	public static final int UNIVERSAL_TAG_VALUE = 0x00;
	public static final int APPLICATION_TAG_VALUE = 0x40;
	public static final int CONTEXT_TAG_VALUE = 0x80;
	public static final int PRIVATE_TAG_VALUE = 0xC0;
	public static final int TAG_CLASS_MASK = 0xC0;
	public static final int CONSTRUCTED_BIT = 0x20;
	public static final int BIG_TAG_VALUE = 0x1F;
	public static final int TAG_MASK = 0x1F;
	public static final int MAX_SMALL_TAG = 30;
	/**
	 * Length octet value that marks the indefinite-length form; deserializeTagAndLength compares
	 * against the literal and records such lengths as -1.
	 */
	public static final int UNCERTAIN_LENGTH = 128;
	/**
	 * Used by buildTimeZone whenever the decoded offset is zero and no usable zone ID matches.
	 */
	private static final TimeZone GMT_TIME_ZONE =
								  new SimpleTimeZone(0, "GMT");
	/**
	 * Next free index in oOctetStringByteArray while octet string contents are gathered across
	 * segments.
	 */
	private int iOctetStringLength;
	private byte[] oOctetStringByteArray;
	private byte[] oBinaryStringByteArray;
	private InputStream objInputStream;
	/**
	 * Chunk of the nesting stack that holds the current frame; chunks link both ways so popping
	 * can step back.
	 */
	private DeserializeStack objCurrentStack;
	/**
	 * Index of the current frame's pair within the current chunk: even slot is end offset, odd
	 * slot is tag.
	 */
	private int  iStackIndx;
	/**
	 * Nesting depth; returned to callers as the position that finishedBy later checks.
	 */
	private int  iStackPosition;
	/**
	 * Octets consumed so far; frame end offsets and error messages are expressed in this count.
	 */
	private int  iReadOctetCountVal;
	private boolean bIsPushedBack;
	/**
	 * Tag expected in place of the universal tag for the next value; 0 means no implicit tag is
	 * pending.
	 */
	private int     iImplicitTagNum;
	/**
	 * Last decoded tag; 0 means an end-of-contents marker was read, popStack sets -1 and
	 * initInputStream sets 16.
	 */
	private int     iTagNum;
	private boolean bIsConstructed;
	/**
	 * Contents length of the last decoded element, or -1 for indefinite length.
	 */
	private int     iLength;
	public  FStruDecoderFixUTC(final InputStream objInputStreamIn)
	{
		// Room for 32 nesting levels before another stack chunk is linked in.
		this(objInputStreamIn, 32);
	}

	public FStruDecoderFixUTC(final InputStream objInputStreamIn,
							  final int iInitialDecodeStackSize)
	{
		objCurrentStack = new DeserializeStack();
		// Two ints per nesting level: end offset and tag.
		objCurrentStack.stackVal = new int[2 * iInitialDecodeStackSize];
		objCurrentStack.prevStack = objCurrentStack.nextStack = null;
		initInputStream(objInputStreamIn);
	}

	public FStruDecoderFixUTC(final byte[] iInputArray)
	{
		this(new ByteArrayInputStream(iInputArray));
	}

	public FStruDecoderFixUTC(final byte[] iInputArray,
							  final int iInStartPos,
							  final int iInLength)
	{
		this(new ByteArrayInputStream(iInputArray,
									  iInStartPos,
									  iInLength));
	}

	/**
	 * Returns the first available time zone for the given offset; if none matches exactly,
	 * returns GMT for a zero offset or a custom time zone with that offset otherwise.
	 */
	private static TimeZone buildTimeZone(final int iOffsetIn)
	{
		// TimeZone.getTimeZone returns GMT for IDs it does not know, so comparing the returned ID
		// with the requested one tells whether the first ID for this offset is usable.
		TimeZone objTimeZone = null;
		String[] oStringTimeZoneIDS = TimeZone.getAvailableIDs(iOffsetIn);
		if ((oStringTimeZoneIDS.length == 0) || !(TimeZone.getTimeZone(oStringTimeZoneIDS[0]).getID().equals(oStringTimeZoneIDS[0])))
		{
			objTimeZone = (iOffsetIn == 0) ? GMT_TIME_ZONE : new SimpleTimeZone(iOffsetIn, "???");
		}
		else
		{
			objTimeZone = TimeZone.getTimeZone(oStringTimeZoneIDS[0]);
		}
		return objTimeZone;
	}

	public String deserializeBMPString() throws FStruException
	{
		verifyNextTag(30);
		return deserializeString(true);
	}

	public BinaryString deserializeBinaryString() throws FStruException
	{
		verifyNextTag(3);
		// Starts empty; ensureBinaryStringCapacity grows it as bits arrive, and the returned count
		// is in bits, not bytes.
		oBinaryStringByteArray = new byte[0];
		int iLen = deserializeBinaryStringContents(oBinaryStringByteArray, 0);
		return new BinaryString(oBinaryStringByteArray, 0, iLen, true);
	}

	private void ensureBinaryStringCapacity(final int iRequiredIn)
	{
		if (iRequiredIn > oBinaryStringByteArray.length)
		{
			// Grows to at least double, so needing 5 bytes with 4 held gives 8.
			byte[] temp = new byte[Math.max(iRequiredIn, oBinaryStringByteArray.length * 2)];
			System.arraycopy(oBinaryStringByteArray, 0, temp, 0, oBinaryStringByteArray.length);
			oBinaryStringByteArray = temp;
		}
	}

	private int deserializeBinaryStringContents(final byte[] value, int length)
		throws FStruException
	{
		if (!bIsConstructed)
		{
			// The first contents octet holds the unused trailing bit count, so from is the number
			// of data bits left; 3 contents octets with 4 unused give 24 - 8 - 4 = 12.
			int from = iLength * 8 - 8 - readOctetFromInput();
			int byteIndex = length / 8;
			ensureBinaryStringCapacity(byteIndex + 1);
			// A previous segment may have ended mid-byte; its partial byte is picked up so new
			// bits continue after it.
			int byteValue = oBinaryStringByteArray[byteIndex];
			int octetIndex = length % 8;
			while (from > 0)
			{
				// Tracing 12 bits from length 0: the first octet fills byte 0, the second leaves
				// octetIndex 4 and is stored whole in byte 1, so the result is 1 * 8 + 4 = 12.
				byteValue = byteValue << 8 | readOctetFromInput();
				octetIndex += (from > 8)? 8 : from;
				from -= 8;
				while (octetIndex >= 8)
				{
					octetIndex -= 8;
					ensureBinaryStringCapacity(byteIndex + 1);
					oBinaryStringByteArray[byteIndex++] = (byte)(byteValue >> octetIndex);
				}
			}
			if (octetIndex > 0)
			{
				ensureBinaryStringCapacity(byteIndex + 1);
				oBinaryStringByteArray[byteIndex] = (byte)byteValue;
			}
			length = byteIndex * 8 + octetIndex;
		}
		else
		{
			// A constructed bit string is a series of segments whose bit counts accumulate in
			// length; popStack then checks the segments used up the frame.
			while (deserializeTagAndLength())
			{
				if (bIsConstructed)
				{
					// Nested constructed segments get their own frame so their end is detected
					// separately.
					pushStack(iTagNum);
				}
				length = deserializeBinaryStringContents(oBinaryStringByteArray, length);
			}
			popStack();
		}
		return length;
	}

	public boolean deserializeBoolean() throws FStruException
	{
		verifyNextTag(1);
		return readOctetFromInput() != 0;
	}

	public int deserializeChoice(int[] oChoiceTagsIn) throws FStruException
	{
		// Returns the next element's tag without consuming it, or 0 when the current frame has no
		// more elements.
		return watchNextTag();
	}

	public int deserializeExplicit(int iTagNumIn) throws FStruException
	{
		verifyNextTag(iTagNumIn);
		// The explicit wrapper's frame was just pushed, so this depth is what finishedBy must
		// later receive.
		return iStackPosition;
	}

	public String deserializeGeneralString()
		throws FStruException
	{
		verifyNextTag(27);
		return deserializeString(false);
	}

	public Calendar deserializeGeneralizedTime()
		throws FStruException
	{
		verifyNextTag(24);
		int iTimeZonesOffset = 0;
		String timeString = deserializeString(false);
		int seconds = pick2Digits(timeString, 12);
		int minutes = pick2Digits(timeString, 10);
		int hourOfTheDay = pick2Digits(timeString, 8);
		int date = pick2Digits(timeString, 6);
		int month = pick2Digits(timeString, 4);
		int year = pick2Digits(timeString, 0) * 100 +
				   pick2Digits(timeString, 2);
		int millSeconds = 0;
		int index = 14;
		// An optional fraction follows the seconds; each digit is weighted 100, 10, 1 ms, so ".25"
		// gives 250 and digits beyond the third add nothing.
		if ((timeString.length() > 14) && ((timeString.charAt(14) == '.') || (timeString.charAt(14) == ',')))
		{
			// skip the fraction separator
			index++;
			for (int scale = 100;
			index < timeString.length() && timeString.charAt(index) >= '0' && timeString.charAt(index) <= '9';
			index++)
			{
				millSeconds += (timeString.charAt(index) - '0') * scale;
				scale /= 10;
			}

		}
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		if (timeString.length() > index)
		{
			char zoneStart = timeString.charAt(index);
			// A lone trailing Z means offset zero; otherwise a sign with hhmm is required, so
			// "+0530" gives 5 * 3600000 + 30 * 60000 = 19800000 ms.
			if ((timeString.length() == (index + 1)) && (zoneStart == 'Z'))
			{
				iTimeZonesOffset = 0;
			}
			else
			{
				if (zoneStart == '-' || zoneStart == '+')
				{
					byte sign = (byte)((zoneStart == '-')? -1 : 1);
					iTimeZonesOffset = (pick2Digits(timeString, index + 1)) * sign * 3600000
					+ ((pick2Digits(timeString, index + 3)) * sign * 60000);
				}
				else
				{
					throw new FStruException("Confused Generalized Time: No terminal Z or time zone offset ");
				}
			}
		}
		gregorianCalendar.set(year, month - 1, date, hourOfTheDay, minutes,
							  seconds);
		// Calendar field 14 is Calendar.MILLISECOND.
		gregorianCalendar.set(14, millSeconds);
		gregorianCalendar.setTimeZone(buildTimeZone(iTimeZonesOffset));
		return gregorianCalendar;
	}

	public String deserializeGraphicString() throws FStruException
	{
		verifyNextTag(25);
		return deserializeString(false);
	}

	public String deserializeIA5String() throws FStruException
	{
		verifyNextTag(22);
		return deserializeString(false);
	}

	public BigInteger deserializeInteger() throws FStruException
	{
		verifyNextTag(2);
		ByteArrayOutputStream iOctetValsOfInt = new ByteArrayOutputStream();
		for (int i = 0; i < iLength; i++)
		{
			iOctetValsOfInt.write(readOctetFromInput());
		}
		// The BigInteger byte-array constructor reads the octets as big-endian two's complement,
		// so the sign is kept for any length.
		return new BigInteger(iOctetValsOfInt.toByteArray());
	}

	public int deserializeEnumeration() throws FStruException
	{
		verifyNextTag(10);
		int iValueIn = 0;
		for (int i = iLength; i > 0; i--)
		{
			iValueIn = (iValueIn << 8) + readOctetFromInput();
		}
		// Shifting left then arithmetically right sign-extends the top contents octet: one octet
		// 0xFF gives 255 << 24 >> 24 = -1. Beyond four octets only the low 32 bits remain.
		int iBitsSpared = 32 - iLength * 8;
		iBitsSpared = (iBitsSpared < 0)? 0 : iBitsSpared;
		return iValueIn << iBitsSpared >> iBitsSpared;
	}

	public int deserializeIntegerAsInt() throws FStruException
	{
		verifyNextTag(2);
		int iValueIn = 0;
		for (int i = iLength; i > 0; i--)
		{
			iValueIn = (iValueIn << 8) + readOctetFromInput();
		}
		int iBitsSpared = 32 - iLength * 8;
		iBitsSpared = (iBitsSpared < 0)? 0 : iBitsSpared;
		return iValueIn << iBitsSpared >> iBitsSpared;
	}

	public long deserializeIntegerAsLong() throws FStruException
	{
		verifyNextTag(2);
		long value = 0L;
		for (int i = iLength; i > 0; i--)
		{
			value = (value << 8) + readOctetFromInput();
		}
		// Same sign extension as the int form but over 64 bits.
		int bitsToSpare = 64 - iLength * 8;
		bitsToSpare = (bitsToSpare < 0)? 0 : bitsToSpare;
		return value << bitsToSpare >> bitsToSpare;
	}

	public void deserializeNull() throws FStruException
	{
		verifyNextTag(5);
		// Any contents octets a NULL carries are consumed and ignored so later reads stay aligned.
		for (int i = iLength; i > 0; i--)
		{
			readOctetFromInput();
		}
	}

	public String deserializeNumericString() throws FStruException
	{
		verifyNextTag(18);
		return deserializeString(false);
	}

	public IDType deserializeIDType() throws FStruException
	{
		verifyNextTag(6);
		int oneByteIn = readOctetFromInput();
		int tmp2[] = new int[64];
		// The first octet packs the first two arcs as 40 * X + Y, so 43 gives 1 and 3.
		tmp2[0] = oneByteIn / 40;
		tmp2[1] = oneByteIn % 40;
		int i = 2;
		int tmpId = 0;
		for (int k = 1; k < iLength; k++)
		{
			oneByteIn = readOctetFromInput();
			// Checked before shifting in 7 more bits, so an arc value always fits in an int.
			if (tmpId >= 0x10000000)
			{
				throwFStruException("ID Component doesn't fit into an int type");
			}
			// Later arcs are base-128 groups; a clear high bit ends the arc and stores it.
			tmpId = (tmpId << 7) + (oneByteIn & 0x7f);
			if ((oneByteIn & 0x80) == 0)
			{
				if (i >= tmp2.length)
				{
					throwFStruException((new StringBuilder()).append("Object identifier has more than ").append(tmp2.length).append(" components").toString());
				}
				tmp2[i++] = tmpId;
				tmpId = 0;
			}
		}
		return new IDType(null, tmp2, 0, i);
	}

	public byte[] deserializeOctetString() throws FStruException
	{
		verifyNextTag(4);
		iOctetStringLength = 0;
		oOctetStringByteArray = new byte[0];
		deserializeOctetStringContents();
		// Trims the buffer to the octets actually read; an exact fit is cloned so the caller never
		// gets the internal buffer.
		if (iOctetStringLength != oOctetStringByteArray.length)
		{
			byte newByteArray[] = new byte[iOctetStringLength];
			System.arraycopy(oOctetStringByteArray, 0, newByteArray, 0, iOctetStringLength);
			return newByteArray;
		}
		else
		{
			return oOctetStringByteArray.clone();
		}
	}

	public int deserializeOctetString(final byte[] objOutputIn,
									  final int iStartPosIn)
	throws FStruException
	{
		verifyNextTag(4);
		// Contents are written from iStartPosIn on, and the return value is the index just past
		// the last octet written.
		iOctetStringLength = iStartPosIn;
		if (objOutputIn == null)
		{
			LOGGER.error("byte[] value is null, set OctetStringByteArray empty byte[]");
			oOctetStringByteArray = new byte[0];
		}
		else
		{
			// decode directly into the caller's array; it is replaced only if too small
			oOctetStringByteArray = objOutputIn;
		}
		deserializeOctetStringContents();
		// The contents decoder replaces the array when it runs out of room, so a changed reference
		// means the caller's array was too small; a null array always ends here too.
		if (objOutputIn == oOctetStringByteArray)
		{
			return iOctetStringLength;
		}
		else
		{
			throw new ArrayIndexOutOfBoundsException("Byte array too small to hold ASN.1 octet string");
		}
	}

	private synchronized void deserializeOctetStringContents()
	throws FStruException
	{
		if (!bIsConstructed)
		{
			for (int i = iLength; i > 0; i--)
			{
				if (iOctetStringLength >= oOctetStringByteArray.length)
				{
					// Grows to at least one more slot, at most the octets still due in this
					// segment or double plus 16: from empty with 100 due it allocates 16, then 48.
					byte temp[] = new byte[Math.max(iOctetStringLength + 1,
							Math.min(iOctetStringLength + i, oOctetStringByteArray.length * 2 + 16))];
					if (iOctetStringLength > 0)
					{
						System.arraycopy(oOctetStringByteArray, 0, temp, 0, iOctetStringLength);
					}
					oOctetStringByteArray = temp;
				}
				oOctetStringByteArray[iOctetStringLength++] = (byte)(readOctetFromInput());
			}

		}
		else
		{
			while (deserializeTagAndLength())
			{
				if (bIsConstructed)
				{
					pushStack(iTagNum);
				}
				deserializeOctetStringContents();
			}
			popStack();
		}
	}

	public String deserializePrintableString()
		throws FStruException
	{
		verifyNextTag(19);
		return deserializeString(false);
	}

	public double deserializeDouble() throws FStruException
	{
		throw new FStruException("Double type  deserializing not yet implemented");
	}

	public int deserializeSequence() throws FStruException
	{
		verifyNextTag(16);
		// Depth after the sequence frame was pushed; pass it to finishedBy to detect the end of
		// the sequence.
		return iStackPosition;
	}

	public int deserializeSequenceOf() throws FStruException
	{
		return deserializeSequence();
	}

	public int deserializeSet() throws FStruException
	{
		verifyNextTag(17);
		return iStackPosition;
	}

	public int deserializeSetOf() throws FStruException
	{
		return deserializeSet();
	}

	public Calendar deserializeUTCTime() throws FStruException
	{
		verifyNextTag(23);
		int iTimeZonesOffset = 0;
		String timeString = deserializeString(false);
		int seconds = 0;
		int minutes = pick2Digits(timeString, 8);
		int hourOfTheDay = pick2Digits(timeString, 6);
		int dayOfMonth = pick2Digits(timeString, 4);
		int month = pick2Digits(timeString, 2);
		int year = pick2Digits(timeString, 0);
		// Two-digit years below 50 map to 20xx and the rest to 19xx, so 49 becomes 2049 and 50
		// becomes 1950.
		year = year < 50 ? 2000 + year : 1900 + year;
		byte charIndex = 10;
		char charVal = timeString.charAt(charIndex);
		// Seconds are optional: a digit at index 10 means they are present and the zone designator
		// moves to index 12.
		if (charVal >= '0' && charVal <= '9')
		{
			seconds = pick2Digits(timeString, charIndex);
			charIndex = 12;
		}
		charVal = timeString.charAt(charIndex);
		if (charVal == '+' || charVal == '-')
		{
			byte sign = (byte)((charVal == '-')? -1 : 1);
			iTimeZonesOffset = (pick2Digits(timeString, charIndex + 1)) * sign * 3600000
			+ ((pick2Digits(timeString, charIndex + 3)) * sign * 60000);
		}
		else
		{
			if (charVal == 'Z')
			{
				iTimeZonesOffset = 0;
			}
			else
			{
				throwFStruException("Confused UTC Time: No terminal Z or time zone offset");
			}
		}
		
		GregorianCalendar gregoriancalendar = new GregorianCalendar(year, month - 1, dayOfMonth, hourOfTheDay, minutes, seconds);
		gregoriancalendar.setTimeZone(buildTimeZone(iTimeZonesOffset));
		return gregoriancalendar;
	}

	public String deserializeT61String() throws FStruException
	{
		verifyNextTag(20);
		return deserializeString(false);
	}

	public String deserializeVideotexString() throws FStruException
	{
		verifyNextTag(21);
		return deserializeString(false);
	}

	public String deserializeVisibleString() throws FStruException
	{
		verifyNextTag(26);
		return deserializeString(false);
	}

	public String deserializeTeletexString() throws FStruException
	{
		return deserializeT61String();
	}

	public String deserializeISO646String() throws FStruException
	{
		return deserializeT61String();
	}

	public boolean finishedBy(int iStackPositionIn)
		throws FStruException
	{
		// The depth must match the frame the caller opened, otherwise nesting got out of step.
		if (iStackPositionIn != iStackPosition)
		{
			throwFStruException("Unexpected termination of constructed encodings");
		}
		// No further element means the frame is finished and is popped; otherwise the decoded
		// header is kept for the next read.
		if (!deserializeTagAndLength())
		{
			popStack();
			return true;
		}
		else
		{
			setPushBackState();
			return false;
		}
	}

	public int watchNextTag() throws FStruException
	{
		if (deserializeTagAndLength())
		{
			setPushBackState();
			return iTagNum;
		} else
		{
			return 0;
		}
	}

	public int watchNextValueLength()
		throws FStruException
	{
		// A pushed-back header already holds the length, so nothing more is read.
		if (bIsPushedBack)
		{
			return iLength;
		}
		if (deserializeTagAndLength())
		{
			setPushBackState();
			return iLength;
		} else
		{
			// Both the end of a frame and an indefinite length (iLength -1) give -1.
			return -1;
		}
	}

	private String deserializeString(boolean bmpStr) throws FStruException
	{
		StringBuffer stringbuffer = new StringBuffer();
		deserializeStringContents(stringbuffer, bmpStr);
		return stringbuffer.toString();
	}

	private void deserializeStringContents(final StringBuffer objAppendBufferIn,
										   final boolean bIs2OctetPerCharIn)
		throws FStruException
	{
		if (bIsConstructed)
		{
			while (deserializeTagAndLength())
			{
				if (bIsConstructed)
				{
					pushStack(iTagNum);
				}
				deserializeStringContents(objAppendBufferIn, bIs2OctetPerCharIn);
			}

			popStack();
		} else
		if (bIs2OctetPerCharIn)
		{
			int i;
			for (i = iLength; i >= 2; i -= 2)
			{
				// Two octets per character, most significant first; an odd trailing octet is read
				// and dropped.
				objAppendBufferIn.append((char)((readOctetFromInput() << 8) | (readOctetFromInput() & 255)));
			}

			if (i > 0)
			{
				readOctetFromInput();
			}
		} else
		{
			for (int j = iLength; j > 0; j--)
			{
				// One octet per character, each octet value used directly as the char code.
				objAppendBufferIn.append((char)(readOctetFromInput()));
			}

		}
	}

	private void verifyNextTag(int iTagIn)
		throws FStruException
	{
		if (!deserializeTagAndLength())
		{
			throwFStruException("Should has one more tag, but none");
		}
		if (iImplicitTagNum != 0)
		{
			if (iImplicitTagNum != iTagNum)
			{
				throwFStruException("Read a tag: " + tag2String(iTagNum) + ", but should be (implicit): " + tag2String(iImplicitTagNum) + " / original data tag " + tag2String(iTagIn));
			}
		} else
		if (iTagNum != iTagIn)
		{
			throwFStruException("Read a tag: " + tag2String(iTagNum) + " but should be: " + tag2String(iTagIn));
		}
		// The pending implicit tag is cleared unless the value is constructed and its expected tag
		// either is not of class 0 or is accepted by assertUniversalStringTag.
		if (!bIsConstructed ||
			findTagClass(iTagIn) == 0 &&
			!assertUniversalStringTag(iTagIn))
		{
			iImplicitTagNum = 0;
		}
		if (bIsConstructed)
		{
			// The frame records the expected tag, not the possibly implicit tag actually read.
			pushStack(iTagIn);
		}
	}

	private boolean deserializeTagAndLength()
		throws FStruException
	{
		if (bIsPushedBack)
		{
			// Reuses the header decoded by a peek instead of reading new octets.
			bIsPushedBack = false;
			return true;
		}
		// After an end-of-contents marker no further element is returned until popStack resets the
		// tag to -1.
		if (iTagNum == 0)
		{
			return false;
		}
		// A definite-length frame ends once the octet count reaches its stored end offset; -1
		// marks an indefinite frame.
		int i = objCurrentStack.stackVal[iStackIndx];
		if (i >= 0 && iReadOctetCountVal >= i)
		{
			return false;
		}
		int iTagClassOrOctet = readOctetFromInput();
		bIsConstructed = (iTagClassOrOctet & 0x20) != 0;
		byte tagClass = 0;
		switch (iTagClassOrOctet & 0xc0)
		{
			case 0:
				tagClass = 0;
				break;

			case 64:
				tagClass = 1;
				break;

			case 128:
				tagClass = 2;
				break;

			case 192:
				tagClass = 3;
				break;

			default:
				break;
		}
		iTagNum = iTagClassOrOctet & 0x1f;
		// Tag number 31 means the number follows in base-128 groups, each with the high bit set
		// except the last.
		if (iTagNum == 31)
		{
			long tagNumber = 0L;
			int tagLength;
			do
			{
				tagLength = readOctetFromInput();
				tagNumber = (tagNumber << 7) + (tagLength & 0x7f);
				if (tagNumber > 0x3fffffff)
				{
					throwFStruException("Tag number not valid");
				}
			} while ((tagLength & 0x80) != 0);
			iTagNum = (int)tagNumber;
		}
		iTagNum = buildTag(tagClass, iTagNum);
		// Below 128 the octet is the length itself; 128 means indefinite; otherwise its low 7 bits
		// count the length octets, so 0x82 0x01 0x00 gives 256.
		iLength = readOctetFromInput();
		if (iLength >= 128)
		{
			if (iLength == 128)
			{
				iLength = -1;
				return true;
			}
			long length = 0L;
			for (int lenComponentCount = iLength & 0x7f; lenComponentCount > 0; lenComponentCount--)
			{
				int lenComponent = readOctetFromInput();
				length = (length << 8) | lenComponent;
				if (length >= 0x80000000L)
				{
					throwFStruException("Length value too big");
				}
			}

			iLength = (int)length;
		}
		// A built tag of 0 is treated as end of contents and reported as no further element.
		return iTagNum != 0;
	}

	private final int pick2Digits(String timeStr, int from) throws FStruException
	{
		char firstDigit = '\0';
		char secondDigit = '\0';
		if (from + 1 < timeStr.length())
		{
			firstDigit = timeStr.charAt(from);
			secondDigit = timeStr.charAt(from + 1);
			if (firstDigit < '0' || firstDigit > '9' ||
				secondDigit < '0' || secondDigit > '9')
			{
				throwFStruException("Confused time: should be digits but: " + firstDigit + secondDigit);
			}
		}
		// Two ASCII digits become their decimal value, so '0' '7' gives 7.
		return (firstDigit - '0') * 10 + (secondDigit - '0');
	}

	private int readOctetFromInput() throws FStruException
	{
		int iOctetVal = 0;
		try
		{
			iOctetVal = objInputStream.read();
			if (iOctetVal < 0)
			{
				throw new FStruException(new EOFException("The end of input data is unexpected"));
			}
			// Counted only after a successful read, so the count matches octets really consumed.
			iReadOctetCountVal++;
			return iOctetVal;
		} catch (IOException ioexception)
		{
			throw new FStruException(ioexception);
		}
	}

	public boolean isNextDefault(int iTagIn) throws FStruException
	{
		// True when the next tag differs from the given one, including at the end of the frame
		// where watchNextTag returns 0.
		return iTagIn != watchNextTag();
	}

	public void setNextImplicit(int iTagIn)
	{
		// The next verifyNextTag compares the read tag with this value instead of the expected
		// universal tag.
		iImplicitTagNum = iTagIn;
	}

	public boolean isNextOptional(int iTagIn) throws FStruException
	{
		return isNextDefault(iTagIn);
	}

	private void popStack() throws FStruException
	{
		int i = objCurrentStack.stackVal[iStackIndx];
		// An indefinite frame must have ended on an end-of-contents marker; a definite frame must
		// have consumed exactly up to its end offset.
		if (i < 0 && iTagNum != 0)
		{
			throwFStruException("Contents octets not used up");
		}
		if (i >= 0 && i != iReadOctetCountVal)
		{
			throwFStruException("Contents octets not used up");
		}
		iStackIndx -= 2;
		// Stepping below the start of a chunk moves to the last pair of the previous chunk.
		if (iStackIndx < 0)
		{
			objCurrentStack = objCurrentStack.prevStack;
			iStackIndx = objCurrentStack.stackVal.length - 2;
		}
		// Set to -1 so the 0 left by an end-of-contents marker no longer stops reading in the
		// outer frame.
		iTagNum = -1;
		iStackPosition--;
	}

	private void pushStack(int tag)
	{
		iStackIndx += 2;
		if (iStackIndx >= objCurrentStack.stackVal.length)
		{
			// Chunks are allocated once, with the same size as the current one, and reused on
			// later pushes.
			if (objCurrentStack.nextStack == null)
			{
				DeserializeStack nextDecodeStack = new DeserializeStack();
				objCurrentStack.nextStack = nextDecodeStack;
				nextDecodeStack.prevStack = objCurrentStack;
				nextDecodeStack.stackVal = new int[objCurrentStack.stackVal.length];
			}
			objCurrentStack = objCurrentStack.nextStack;
			iStackIndx = 0;
		}
		// The count already includes the header, so iReadOctetCountVal + iLength is the end offset
		// of the contents.
		objCurrentStack.stackVal[iStackIndx] = iLength >= 0 ? iReadOctetCountVal + iLength : -1;
		objCurrentStack.stackVal[iStackIndx + 1] = tag;
		iStackPosition++;
	}

	private final void setPushBackState()
	{
		bIsPushedBack = true;
	}

	private void initInputStream(InputStream objInputStreamIn)
	{
		objInputStream = objInputStreamIn;
		bIsPushedBack = false;
		iReadOctetCountVal = 0;
		// Rewinds to the first chunk so an earlier deep nesting does not leave decoding in a later
		// chunk.
		while (objCurrentStack.prevStack != null)
		{
			objCurrentStack = objCurrentStack.prevStack;
		}
		// The outermost frame has no end offset and tag 16; iTagNum 16 is nonzero so the first
		// read is not taken as end of contents.
		objCurrentStack.stackVal[0] = -1;
		objCurrentStack.stackVal[1] = 16;
		iStackPosition = 0;
		iStackIndx = 0;
		iTagNum = 16;
		iImplicitTagNum = 0;
	}

	public void passOverNext() throws FStruException
	{
		if (!deserializeTagAndLength())
		{
			throwFStruException("It is the end of (nested) encodings: can't skip next element");
		}
		if (iLength >= 0)
		{
			for (int i = iLength; i > 0; i--)
			{
				readOctetFromInput();
			}

		} else
		{
			// Indefinite-length elements are skipped by tracking nested indefinite frames until
			// depth returns to the starting level; definite inner elements, constructed or not,
			// are skipped as raw octets.
			int iStartPosition = iStackPosition;
			pushStack(iTagNum);
			while (iStackPosition > iStartPosition)
			{
				while (deserializeTagAndLength())
				{
					if (iLength < 0)
					{
						pushStack(iTagNum);
					}
					for (int i = iLength; i > 0; i--)
					{
						readOctetFromInput();
					}

				}
				popStack();
			}
		}
	}

	private void throwFStruException(String string) throws FStruException
	{
		// Appends the number of octets consumed so far, locating the error in the input.
		throw new FStruException(string + " (offset " + iReadOctetCountVal + ")");
	}

	/**
	 * One chunk of the nesting stack; further chunks are linked in through nextStack when it
	 * fills.
	 */
	private static final class DeserializeStack
	{
		private int stackVal[];
		private DeserializeStack prevStack;
		private DeserializeStack nextStack;

		private DeserializeStack()
		{
		}
	}
}
