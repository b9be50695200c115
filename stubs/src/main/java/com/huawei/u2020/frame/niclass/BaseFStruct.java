/*
 * Stand-in for the host's com.huawei.u2020.frame.niclass.BaseFStruct (message structure framework).
 * Not part of the product.
 */
package com.huawei.u2020.frame.niclass;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.fstru.Tags;

/**
 * A SEQUENCE of the subclass's instance fields in declaration order (superclass fields first).
 * A field marked @Optional is written only when present, under its tag: an object when it is not
 * null, a primitive when its flag field "_name" is true (or always, if it has no flag). The flag
 * fields themselves are not written; reading sets them.
 */
public class BaseFStruct implements FStruct
{
    private static final Map<Class<?>, List<Field>> ALL_FIELDS = new ConcurrentHashMap<Class<?>, List<Field>>();

    private static final Map<Class<?>, List<Field>> ENCODED_FIELDS = new ConcurrentHashMap<Class<?>, List<Field>>();

    public BaseFStruct()
    {
    }

    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        boolean explicit = isExplicit(getClass());
        int seqNr = enc.serializeSequence();
        for (Field field : encodedFields(getClass()))
        {
            Object value = get(field, this);
            Optional optional = field.getAnnotation(Optional.class);
            if (optional == null)
            {
                NiValues.write(enc, value, describe(field));
            }
            else if (isPresent(field, value))
            {
                int tag = Tags.buildTag(optional.tagClass(), optional.value());
                if (optional.tagClass() == 0)
                {
                    NiValues.write(enc, value, describe(field));
                }
                else if (explicit)
                {
                    int exNr = enc.serializeExplicit(tag);
                    NiValues.write(enc, value, describe(field));
                    enc.finishedBy(exNr);
                }
                else
                {
                    enc.setNextImplicit(tag);
                    NiValues.write(enc, value, describe(field));
                }
            }
        }
        enc.finishedBy(seqNr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        boolean explicit = isExplicit(getClass());
        int seqNr = dec.deserializeSequence();
        for (Field field : encodedFields(getClass()))
        {
            Optional optional = field.getAnnotation(Optional.class);
            if (optional == null)
            {
                set(field, NiValues.read(dec, field.getType(), describe(field)));
                continue;
            }
            int tag = Tags.buildTag(optional.tagClass(), optional.value());
            boolean present = !dec.isNextOptional(tag);
            if (present)
            {
                if (optional.tagClass() == 0)
                {
                    set(field, NiValues.read(dec, field.getType(), describe(field)));
                }
                else if (explicit)
                {
                    int exNr = dec.deserializeExplicit(tag);
                    set(field, NiValues.read(dec, field.getType(), describe(field)));
                    dec.finishedBy(exNr);
                }
                else
                {
                    dec.setNextImplicit(tag);
                    set(field, NiValues.read(dec, field.getType(), describe(field)));
                }
            }
            else if (!field.getType().isPrimitive())
            {
                set(field, null);
            }
            Field flag = flagOf(field);
            if (flag != null)
            {
                set(flag, present);
            }
        }
        dec.finishedBy(seqNr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        for (Field field : encodedFields(getClass()))
        {
            Object value = get(field, this);
            if (field.getAnnotation(Optional.class) != null && !isPresent(field, value))
            {
                continue;
            }
            if (!first)
            {
                os.println(',');
            }
            first = false;
            NiValues.indent(os, indent + 2);
            os.print(field.getName() + " = ");
            NiValues.print(os, value, indent + 2);
        }
        os.println();
        NiValues.indent(os, indent);
        os.print('}');
    }

    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        return NiValues.printed(this);
    }

    /** Makes this structure a deep copy of arg, which is of the same class. */
    public void copy(BaseFStruct arg)
    {
        for (Field field : allFields(getClass()))
        {
            set(field, NiValues.copy(get(field, arg)));
        }
    }

    private boolean isPresent(Field field, Object value)
    {
        if (!field.getType().isPrimitive())
        {
            return value != null;
        }
        Field flag = flagOf(field);
        return flag == null || Boolean.TRUE.equals(get(flag, this));
    }

    private static boolean isExplicit(Class<?> type)
    {
        for (Class<?> c = type; c != null; c = c.getSuperclass())
        {
            NiClass niClass = c.getAnnotation(NiClass.class);
            if (niClass != null)
            {
                return niClass.taggingMode() == TaggingMode.EXPLICIT;
            }
        }
        return false;
    }

    private static Field flagOf(Field field)
    {
        try
        {
            Field flag = field.getDeclaringClass().getDeclaredField("_" + field.getName());
            if (flag.getType() == boolean.class)
            {
                flag.setAccessible(true);
                return flag;
            }
        }
        catch (NoSuchFieldException e)
        {
            // no presence flag
        }
        return null;
    }

    private static List<Field> allFields(Class<?> type)
    {
        List<Field> fields = ALL_FIELDS.get(type);
        if (fields == null)
        {
            fields = new ArrayList<Field>();
            if (type.getSuperclass() != null && BaseFStruct.class.isAssignableFrom(type.getSuperclass()))
            {
                fields.addAll(allFields(type.getSuperclass()));
            }
            for (Field field : type.getDeclaredFields())
            {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic())
                {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            fields = Collections.unmodifiableList(fields);
            ALL_FIELDS.put(type, fields);
        }
        return fields;
    }

    private static List<Field> encodedFields(Class<?> type)
    {
        List<Field> fields = ENCODED_FIELDS.get(type);
        if (fields == null)
        {
            fields = new ArrayList<Field>();
            for (Field field : allFields(type))
            {
                boolean isFlag = field.getName().startsWith("_") && field.getType() == boolean.class
                    && hasField(field.getDeclaringClass(), field.getName().substring(1));
                if (!isFlag)
                {
                    fields.add(field);
                }
            }
            fields = Collections.unmodifiableList(fields);
            ENCODED_FIELDS.put(type, fields);
        }
        return fields;
    }

    private static boolean hasField(Class<?> type, String name)
    {
        try
        {
            type.getDeclaredField(name);
            return true;
        }
        catch (NoSuchFieldException e)
        {
            return false;
        }
    }

    private static Object get(Field field, Object owner)
    {
        try
        {
            return field.get(owner);
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private void set(Field field, Object value)
    {
        try
        {
            field.set(this, value);
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private String describe(Field field)
    {
        return getClass().getSimpleName() + "." + field.getName();
    }
}
