package com.huawei.pmsutility.common.util;

import com.swimap.iview.util.DebugTracer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**************************************************************************
 * <PRE>
 * FILE NAME   : CloneUtil.java
 * DESCRIPTION : This is the Class is used get clone object of a Object
 * </PRE>
 ***************************************************************************/
public class CloneUtil {

    /**
     * To get clone of the Object passed.
     * 
     * @param oObject
     *            - Object to be cloned
     * @return return the cloned object, or null if cloning failed
     */
    public static Object getClone(final Object oObject) {
        // Deep copy by serialization. The object and everything it reaches must be Serializable,
        // and transient fields come back as defaults.
        return CloneUtil.getInMemoryClone(oObject);
    }

    private static Object getInMemoryClone(final Object oObject) {
        ByteArrayOutputStream byteOutputStream = null;
        ByteArrayInputStream byteInputStream = null;
        ObjectOutputStream oObjectOutputStream = null;
        ObjectInputStream oObjectInputStream = null;
        Object oClonedObject = null;
        byte[] cloneByte = null;

        try {
            // Serialization and de-serialization of the object for cloning.
            byteOutputStream = new ByteArrayOutputStream();
            oObjectOutputStream = new ObjectOutputStream(byteOutputStream);

            oObjectOutputStream.writeObject(oObject);
            cloneByte = byteOutputStream.toByteArray();

            byteInputStream = new ByteArrayInputStream(cloneByte);
            oObjectInputStream = new SecureObjectInputStream(byteInputStream);
            oClonedObject = oObjectInputStream.readObject();
        } catch (IOException | ClassNotFoundException exp) {
            DebugTracer.trace(exp);
            // Any failure, including a non-serializable field, yields null instead of an
            // exception, as a null input does.
            return null;
        } finally {
            // Closing is best effort. Errors are only traced and never replace the result.
            CloneUtil.closeOutputStream(oObjectOutputStream);
            CloneUtil.closeOutputStream(byteOutputStream);
            CloneUtil.closeInputStream(byteInputStream);
            CloneUtil.closeInputStream(oObjectInputStream);
        }
        // A null input comes back as null.
        return oClonedObject;
    }

    /**
     * Closes the input stream
     * <P>
     * 
     * @param oInputStream
     *            The input stream object
     */
    private static void closeInputStream(final InputStream oInputStream) {

        if (oInputStream != null) {
            try {
                oInputStream.close();
            } catch (IOException exp) {
                DebugTracer.trace(exp);
            }
        }
    }

    private static void closeOutputStream(final OutputStream oOutputStream) {

        if (oOutputStream != null) {
            try {
                oOutputStream.close();
            } catch (IOException exp) {
                DebugTracer.trace(exp);
            }
        }
    }
}
