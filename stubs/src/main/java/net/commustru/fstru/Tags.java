/*
 * Stand-in for the host's net.commustru.fstru.Tags (message encoding library).
 * Not part of the product.
 */
package net.commustru.fstru;

/**
 * A tag is held in one int: the tag class (0 universal, 1 application, 2 context, 3 private) in
 * the two top bits and the tag number below, so a universal tag is its own number.
 */
public final class Tags
{
    private static final String[] CLASS_NAMES = {"UNIVERSAL", "APPLICATION", "CONTEXT", "PRIVATE"};

    private Tags()
    {
    }

    public static int buildTag(int tagClass, int tagNumber)
    {
        return ((tagClass & 3) << 30) | (tagNumber & 0x3FFFFFFF);
    }

    static int tagClass(int tag)
    {
        return tag >>> 30;
    }

    static int tagNumber(int tag)
    {
        return tag & 0x3FFFFFFF;
    }

    static String toString(int tag)
    {
        return "[" + CLASS_NAMES[tagClass(tag)] + " " + tagNumber(tag) + "]";
    }
}
