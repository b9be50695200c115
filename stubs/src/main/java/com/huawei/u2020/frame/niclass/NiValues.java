/*
 * Part of the stand-in for the host's message structure framework (com.huawei.u2020.frame.niclass):
 * how one field value is written, read, printed and copied. Not part of the product.
 */
package com.huawei.u2020.frame.niclass;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

/**
 * Field types and their encodings: BigInteger INTEGER, byte[] OCTET STRING, boolean BOOLEAN,
 * Calendar UTCTime, and any FStruct (structures, lists, enumerations) by its own serialize.
 */
final class NiValues
{
    private NiValues()
    {
    }

    static void write(Encoder enc, Object value, String name) throws FStruException
    {
        if (value == null)
        {
            throw new FStruException(name + " is null but not optional");
        }
        if (value instanceof BigInteger)
        {
            enc.serializeInteger((BigInteger)value);
        }
        else if (value instanceof byte[])
        {
            enc.serializeOctetString((byte[])value);
        }
        else if (value instanceof Boolean)
        {
            enc.serializeBoolean((Boolean)value);
        }
        else if (value instanceof Calendar)
        {
            enc.serializeUTCTime((Calendar)value);
        }
        else if (value instanceof FStruct)
        {
            ((FStruct)value).serialize(enc);
        }
        else
        {
            throw new FStruException(name + ": " + value.getClass().getName() + " has no encoding");
        }
    }

    static Object read(Decoder dec, Class<?> type, String name) throws FStruException
    {
        if (type == BigInteger.class)
        {
            return dec.deserializeInteger();
        }
        if (type == byte[].class)
        {
            return dec.deserializeOctetString();
        }
        if (type == boolean.class || type == Boolean.class)
        {
            return dec.deserializeBoolean();
        }
        if (Calendar.class.isAssignableFrom(type))
        {
            return dec.deserializeUTCTime();
        }
        if (FStruct.class.isAssignableFrom(type))
        {
            FStruct value = (FStruct)newInstance(type);
            value.deserialize(dec);
            return value;
        }
        throw new FStruException(name + ": " + type.getName() + " has no encoding");
    }

    static void print(PrintStream os, Object value, int indent)
    {
        if (value instanceof byte[])
        {
            os.print(FStruFormat.convertToString((byte[])value));
        }
        else if (value instanceof Calendar)
        {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'UTC'", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            os.print(format.format(((Calendar)value).getTime()));
        }
        else if (value instanceof FStruct)
        {
            ((FStruct)value).print(os, indent);
        }
        else
        {
            os.print(value);
        }
    }

    /** A copy that shares nothing mutable with the value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object copy(Object value)
    {
        if (value instanceof byte[])
        {
            return ((byte[])value).clone();
        }
        if (value instanceof Calendar)
        {
            return ((Calendar)value).clone();
        }
        if (value instanceof BaseFStruct)
        {
            BaseFStruct copy = (BaseFStruct)newInstance(value.getClass());
            copy.copy((BaseFStruct)value);
            return copy;
        }
        if (value instanceof BaseFStructList)
        {
            BaseFStructList copy = (BaseFStructList)newInstance(value.getClass());
            copy.copy((BaseFStructList)value);
            return copy;
        }
        if (value instanceof BaseFStructEnum)
        {
            BaseFStructEnum copy = (BaseFStructEnum)newInstance(value.getClass());
            copy.copy((BaseFStructEnum)value);
            return copy;
        }
        if (value instanceof FStruct)
        {
            try
            {
                return value.getClass().getConstructor(value.getClass()).newInstance(value);
            }
            catch (NoSuchMethodException e)
            {
                return value;
            }
            catch (InstantiationException | IllegalAccessException | InvocationTargetException e)
            {
                throw new IllegalStateException("cannot copy " + value.getClass().getName(), e);
            }
        }
        return value;
    }

    static Object newInstance(Class<?> type)
    {
        try
        {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(type.getName() + " has no usable no-argument constructor", e);
        }
    }

    static String printed(FStruct value)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (PrintStream os = new PrintStream(bytes, false, "UTF-8"))
        {
            value.print(os, 0);
            os.flush();
            return bytes.toString("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalStateException(e);
        }
    }

    static void indent(PrintStream os, int indent)
    {
        for (int i = 0; i < indent; i++)
        {
            os.print(' ');
        }
    }
}
