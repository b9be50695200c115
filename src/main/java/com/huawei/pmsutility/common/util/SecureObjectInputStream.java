/*
 * Deserializes objects only when each class named in the stream passes a whitelist read from
 * white_name.xml on the classpath. resolveClass asks isWhiteName, which rereads and parses the XML
 * into two lists: prefixes from startclassname attributes and exact names from fullclassname
 * attributes. A matching prefix accepts a name, except the "[" prefix, which admits only
 * two-character array names. Otherwise an exact match is needed, and any other name makes
 * resolveClass throw ClassNotFoundException.
 */
package com.huawei.pmsutility.common.util;

import com.swimap.iview.util.DebugTracer;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * <p>功能描述:继承ObjectInputStream类,重写的resolveClass方法实现加载文件增加白名单校验<p>
 * 
 */
public class SecureObjectInputStream extends ObjectInputStream
{
    /**
     * 白名单文件名称
     */
    private static final String WHITE_NAME_FILE_NAME = "white_name.xml";

    /**
     * 白名单类名查询属性（类开始类名属性）
     */
    private static final String WHITE_START_CLASS_NAME = "startclassname";
    
    /**
     * 白名单类名查询属性（类完整类名属性）
     */
    private static final String WHITE_FULL_CLASS_NAME = "fullclassname";

    /**
     * map中的key（类开始类名List）
     */
    private static final String WHITE_BEGIN_CLASS_NAME_LIST = "whiteBeginClassNameList";

    /**
     * map中的key（类完整类名List）
     */
    private static final String WHITE_FULL_CLASS_NAME_LIST = "whiteFullClassNameList"; 

    /**
     * <p>功能描述:构造方法， 调用父类的构造方法<p>
     * @throws SecurityException
     */
    public SecureObjectInputStream() throws IOException, SecurityException
    {
        super();
    }

    /**
     * <p>功能描述:构造方法， 调用父类的构造方法<p>
     * @param in InputStream
     */
    public SecureObjectInputStream(InputStream in) throws IOException
    {
        // ObjectInputStream reads and checks the stream header in this constructor, so it blocks
        // until in supplies that header.
        super(in);
    }

    /**
     * <p>功能描述:重写的resolveClass方法实现加载文件增加白名单校验<p>
     * @param desc ObjectStreamClass
     * @return Class<?>
     */
    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
    {
        // Called for each class descriptor met in the stream, so the whitelist file is read and
        // parsed again for every class resolved.
        if(isWhiteName(desc.getName()))
        {
            return super.resolveClass(desc);
        }
        else
        {
            throw new ClassNotFoundException(desc.getName() + "not find");
        }
    }

    /**
     * <p>功能描述:判断白名单类名<p>
     * 
     * @param className
     *            String
     * @return boolean
     */
    private static boolean isWhiteName(String className)
    {
        // If parsing throws, the map is empty, both lookups below yield null and every class name
        // is rejected.
        Map<String, ArrayList<String>> whiteClassNameMap = readWhiteNameXmlFromJarFile();

        ArrayList<String> whiteBeginClassNameList = whiteClassNameMap.get(WHITE_BEGIN_CLASS_NAME_LIST);

        if (null != whiteBeginClassNameList && whiteBeginClassNameList.size() > 0)
        {
            // Prefixes are tried in file order and the first match decides; with "[" listed before
            // any longer array prefix, "[Ljava.lang.String;" returns false here even if it is also
            // listed as a full name.
            for (String whiteBeginClassName : whiteBeginClassNameList)
            {
                if (className.startsWith(whiteBeginClassName))
                {
                    
                    // Only "[" followed by one capital letter passes, so "[I" (int[]) is accepted
                    // while "[[I" or "[Ljava.lang.Object;" are refused.
                    if("[".equals(whiteBeginClassName))
                    {
                        // 如果是保存数组类型，长度必须为2
                        return className.length() == 2 && Pattern.matches("^\\[+([A-Z])$",className);
                    }

                    return true;
                }
            }
        }

        // Exact, case-sensitive names are checked only when no prefix matched.
        ArrayList<String> whiteFullClassNameList = whiteClassNameMap.get(WHITE_FULL_CLASS_NAME_LIST);

        if (null != whiteFullClassNameList && whiteFullClassNameList.size() > 0)
        {
            for (String whiteFullClassName : whiteFullClassNameList)
            {
                if (className.equals(whiteFullClassName))
                {
                    return true;
                }
            }
        }

        // Names matching neither list end here, and resolveClass turns this into
        // ClassNotFoundException.
        return false;
    }

    /**
     * <p>功能描述:jar读取WhiteNameXml<p>
     * 
     * @return Map<String,ArrayList<String>>
     */
    private static Map<String, ArrayList<String>> readWhiteNameXmlFromJarFile()
    {
        InputStream inputStream = readJarFile(WHITE_NAME_FILE_NAME);

        Map<String, ArrayList<String>> whiteClassNameList = readWhiteNameXml(inputStream);

        return whiteClassNameList;
    }

    /**
     * 
     * <p>功能描述:读取WhiteNameXml<p>
     * 
     * @param xmlFileInputStream InputStream
     * @return Map<String,ArrayList<String>>
     */
    private static Map<String, ArrayList<String>> readWhiteNameXml(InputStream xmlFileInputStream)
    {
        // Returned as is when parsing throws, which leaves it empty.
        Map<String, ArrayList<String>> whiteClassNameMap = new HashMap<String, ArrayList<String>>();

        try
        {
            SAXReader sax = SAXReader.createDefault();
            // With DOCTYPE declarations disallowed, a file containing one fails to parse and
            // yields an empty map.
            sax.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);// 防止XXE
            Document document = sax.read(xmlFileInputStream);
            Element root = document.getRootElement();
            // Only direct children of the root are read; one element may carry either attribute or
            // both, so it can feed both lists.
            List<Element> elementList = root.elements();

            ArrayList<String> whiteBeginClassNameList = new ArrayList<String>();
            ArrayList<String> whiteFullClassNameList = new ArrayList<String>();

            for (Element nameElement : elementList)
            {
                Attribute whiteStartClassNameAttribute = nameElement.attribute(WHITE_START_CLASS_NAME);
                Attribute whiteFullClassNameAttribute = nameElement.attribute(WHITE_FULL_CLASS_NAME);

                if (null == whiteStartClassNameAttribute && null == whiteFullClassNameAttribute)
                {
                    DebugTracer.traceError(WHITE_START_CLASS_NAME + " and " + WHITE_FULL_CLASS_NAME
                            + " is not exists then jump out the loop");
                    continue;
                }

                fillClassNameToList(whiteBeginClassNameList, whiteStartClassNameAttribute);
                fillClassNameToList(whiteFullClassNameList, whiteFullClassNameAttribute);
            }

            whiteClassNameMap.put(WHITE_BEGIN_CLASS_NAME_LIST, whiteBeginClassNameList);
            whiteClassNameMap.put(WHITE_FULL_CLASS_NAME_LIST, whiteFullClassNameList);

        }
        catch (SAXException | DocumentException e)
        {
            // 捕获异常、不打印错误信息，打印错误原因。
            DebugTracer.trace(4, SecureObjectInputStream.class.getName(), "readWhiteNameXml",
                    "xmlFile is read fail");
        }
        finally
        {
            // Runs after success and failure alike, so the classpath stream is closed once parsing
            // ends.
            if (null != xmlFileInputStream)
            {
                try
                {
                    xmlFileInputStream.close();
                }
                catch (IOException e)
                {
                    // 捕获异常、不打印错误信息，打印错误原因。
                    DebugTracer.trace(4, SecureObjectInputStream.class.getName(),
                            "readWhiteNameXml", "xmlFileInputStream is close fail");
                }
            }
        }
        return whiteClassNameMap;
    }

    /**
     * 
     * <p>功能描述: 读取jar文件<p>
     * 
     * @param filePath String
     * @return InputStream
     */
    private static InputStream readJarFile(String filePath)
    {
        // getResourceAsStream searches through the class loader and returns null when the file is
        // not found.
        InputStream in = SecureObjectInputStream.class.getClassLoader().getResourceAsStream(filePath);
        return in;
    }

    /**
     * 
     * <p>功能描述:把类名置入list<p>
     * 
     * @param whiteClassNameList ArrayList<String>
     * @param whiteClassNameAttribute Attribute
     */
    private static void fillClassNameToList(ArrayList<String> whiteClassNameList, Attribute whiteClassNameAttribute)
    {
        if(whiteClassNameAttribute != null)
        {
            String startClassName = whiteClassNameAttribute.getValue();
            
            // A name repeated across elements is stored once.
            if (startClassName != null && !whiteClassNameList.contains(startClassName))
            {
                whiteClassNameList.add(startClassName);
            }
        }
    }
}
