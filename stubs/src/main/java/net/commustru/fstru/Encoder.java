/*
 * Stand-in for the host's net.commustru.fstru.Encoder: writes ASN.1 BER with definite lengths.
 * Not part of the product.
 */
package net.commustru.fstru;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Deque;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Collects the BER encoding of the values written to it. A constructed element (SEQUENCE,
 * SEQUENCE OF, explicit tag) is opened by a serializeX call that returns its nesting number and
 * closed by finishedBy with that number; its length is written when it is closed.
 */
public class Encoder
{
    private static final int SEQUENCE = 16;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private final Deque<Open> open = new ArrayDeque<Open>();

    private int implicitTag;

    public static int buildTag(int tagClass, int tagNumber)
    {
        return Tags.buildTag(tagClass, tagNumber);
    }

    /** The next element is written with this tag in place of its own. */
    public void setNextImplicit(int tag)
    {
        implicitTag = tag;
    }

    public int serializeSequence()
    {
        return openConstructed(takeTag(SEQUENCE));
    }

    public int serializeSequenceOf()
    {
        return serializeSequence();
    }

    public int serializeExplicit(int tag)
    {
        return openConstructed(takeTag(tag));
    }

    /** Closes the innermost open constructed element, which must be the one numbered nr. */
    public void finishedBy(int nr) throws FStruException
    {
        if (nr != open.size())
        {
            throw new FStruException("finishedBy(" + nr + ") but the innermost open element is " + open.size());
        }
        Open element = open.pop();
        writeElement(element.tag, true, element.body.toByteArray());
    }

    public void serializeInteger(BigInteger value) throws FStruException
    {
        if (value == null)
        {
            throw new FStruException("INTEGER value is null");
        }
        writeElement(takeTag(2), false, value.toByteArray());
    }

    public void serializeOctetString(byte[] value) throws FStruException
    {
        if (value == null)
        {
            throw new FStruException("OCTET STRING value is null");
        }
        writeElement(takeTag(4), false, value);
    }

    public void serializeBoolean(boolean value)
    {
        writeElement(takeTag(1), false, new byte[] {(byte)(value ? 0xFF : 0)});
    }

    public void serializeEnumeration(int value)
    {
        writeElement(takeTag(10), false, BigInteger.valueOf(value).toByteArray());
    }

    /** Writes the time as UTCTime YYMMDDhhmmssZ, in UTC. */
    public void serializeUTCTime(Calendar value) throws FStruException
    {
        if (value == null)
        {
            throw new FStruException("UTCTime value is null");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        writeElement(takeTag(23), false, format.format(value.getTime()).getBytes(StandardCharsets.US_ASCII));
    }

    /** The encoding of everything written so far; all constructed elements must be closed. */
    public byte[] toByteArray() throws FStruException
    {
        if (!open.isEmpty())
        {
            throw new FStruException(open.size() + " constructed element(s) not finished");
        }
        return out.toByteArray();
    }

    private int takeTag(int ownTag)
    {
        int tag = implicitTag != 0 ? implicitTag : ownTag;
        implicitTag = 0;
        return tag;
    }

    private int openConstructed(int tag)
    {
        open.push(new Open(tag));
        return open.size();
    }

    private void writeElement(int tag, boolean constructed, byte[] contents)
    {
        ByteArrayOutputStream sink = open.isEmpty() ? out : open.peek().body;
        int number = Tags.tagNumber(tag);
        int first = (Tags.tagClass(tag) << 6) | (constructed ? 0x20 : 0);
        if (number < 31)
        {
            sink.write(first | number);
        }
        else
        {
            sink.write(first | 0x1F);
            for (int shift = (31 - Integer.numberOfLeadingZeros(number)) / 7 * 7; shift >= 0; shift -= 7)
            {
                sink.write(((number >>> shift) & 0x7F) | (shift > 0 ? 0x80 : 0));
            }
        }
        int length = contents.length;
        if (length < 128)
        {
            sink.write(length);
        }
        else
        {
            int octets = (39 - Integer.numberOfLeadingZeros(length)) / 8;
            sink.write(0x80 | octets);
            for (int i = octets - 1; i >= 0; i--)
            {
                sink.write(length >>> (8 * i));
            }
        }
        sink.write(contents, 0, length);
    }

    private static final class Open
    {
        private final int tag;

        private final ByteArrayOutputStream body = new ByteArrayOutputStream();

        private Open(int tag)
        {
            this.tag = tag;
        }
    }
}
