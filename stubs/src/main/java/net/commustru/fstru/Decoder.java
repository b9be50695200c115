/*
 * Stand-in for the host's net.commustru.fstru.Decoder: the reading side of the message encoding.
 * The BER reader that the product uses extends it (com.huawei.pms.asndecoder.FStruDecoderFixUTC).
 * Not part of the product.
 */
package net.commustru.fstru;

import java.math.BigInteger;
import java.util.Calendar;

/**
 * Reads the values of a structure in the order they were written. A constructed element is
 * entered by deserializeX, which returns its nesting number, and left by finishedBy.
 */
public abstract class Decoder
{
    private static final int[] UNIVERSAL_STRING_TAGS = {3, 4, 12, 18, 19, 20, 21, 22, 25, 26, 27, 28, 30};

    public static int buildTag(int tagClass, int tagNumber)
    {
        return Tags.buildTag(tagClass, tagNumber);
    }

    /** 0 universal, 1 application, 2 context, 3 private. */
    public static int findTagClass(int tag)
    {
        return Tags.tagClass(tag);
    }

    public static String tag2String(int tag)
    {
        return Tags.toString(tag);
    }

    /** Whether the tag is a universal string type, which BER may also encode in segments. */
    public static boolean assertUniversalStringTag(int tag)
    {
        for (int stringTag : UNIVERSAL_STRING_TAGS)
        {
            if (tag == stringTag)
            {
                return true;
            }
        }
        return false;
    }

    public abstract int deserializeSequence() throws FStruException;

    public abstract int deserializeSequenceOf() throws FStruException;

    public abstract int deserializeExplicit(int tag) throws FStruException;

    /** True when the constructed element numbered nr has no more elements; it is then left. */
    public abstract boolean finishedBy(int nr) throws FStruException;

    public abstract BigInteger deserializeInteger() throws FStruException;

    public abstract byte[] deserializeOctetString() throws FStruException;

    public abstract boolean deserializeBoolean() throws FStruException;

    public abstract int deserializeEnumeration() throws FStruException;

    public abstract Calendar deserializeUTCTime() throws FStruException;

    /** The next element carries this tag in place of its own. */
    public abstract void setNextImplicit(int tag);

    /** True when the next element does not carry this tag, i.e. the optional value is absent. */
    public abstract boolean isNextOptional(int tag) throws FStruException;

    /** The tag of the next element without reading it; 0 at the end of the enclosing element. */
    public abstract int watchNextTag() throws FStruException;
}
