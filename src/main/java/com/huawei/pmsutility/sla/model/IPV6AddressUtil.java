/*
 * Checks whether text is a legal IPv6 address, with an optional "%" zone suffix, in one
 * left-to-right pass. isIPV6Address counts bytes as it goes. Each hex group closed by a colon or
 * by the end adds 2. An embedded dotted IPv4 tail adds 4 and is passed to checkIPV4Str. At most
 * one "::" may appear. The address is legal when an uncompressed form totals exactly 16 bytes or a
 * compressed one totals fewer. Both methods are static and keep no state between calls.
 */
package com.huawei.pmsutility.sla.model;

import org.apache.commons.lang3.StringUtils;

public class IPV6AddressUtil
{
    private static final char SPLITTER = ':';
    
    private static final char DOT = '.';
    
    /**
     * Largest value one hex group may hold; a fifth nonzero hex digit pushes the running value
     * past it.
     */
    private static final int MAX_VAL = 0xffff;
    
    private static final int HEX_NUM = 16;
    
    /**
     * Longest dotted IPv4 text, as in 255.255.255.255.
     */
    private static final int IPV4_MAX_LENGTH = 15;
    
    /**
     * Byte totals: a full address is 16 bytes, an IPv4 tail 4, and each hex group 2.
     */
    private static final int IPV6_BYTE = 16;
    
    private static final int IPV4_BYTE = 4;
    
    private static final int IPV6_FRAG_BYTE = 2;
    
    /**
     * 判断字符串是否为合法的IPV6地址（可带"%"后缀）
     */
    public static boolean isIPV6Address(String ipV6Str)
    {
        boolean isLegal = false;
        

        if (null == ipV6Str || ipV6Str.length() < 2)
        {
            // 非法IPV6地址
            return isLegal;
        }
        
        // Only the first '%' counts: a '%' with nothing after it is rejected, otherwise everything
        // from it on is dropped before checking.
        int idx = ipV6Str.indexOf('%');
        {
            if (idx == ipV6Str.length() - 1)
            {
                // 非法IPV6地址
                return isLegal;
            }
        }
        
        char[] chars = ipV6Str.toCharArray();
        
        if (-1 != idx)
        {
            chars = ipV6Str.substring(0, idx).toCharArray();
        }
        
        // IPV6长度
        int length = chars.length;
        
        // Catches inputs such as "%x", where the part before the suffix is too short.
        if (length < 2)
        {
            // 非法IPV6地址
            return isLegal;
        }
        
        // 检验IPV6地址的起始字符
        if ((chars[0] == SPLITTER) && (chars[1] != SPLITTER))
        {
            // 非法IPV6地址
            return isLegal;
        }
        
        // bType is true while inside a hex group that has not yet been closed by a colon.
        boolean bType = false;
        
        // colonPosit holds the numeric value of the current hex group.
        int colonPosit = 0;
        
        // state records that a "::" has been seen; only one is allowed.
        boolean state = false;
        
        // ipv4Posit is the index just after the latest colon, where an IPv4 tail would start.
        int ipv4Posit = 0;
        
        // bNum counts the bytes accounted for so far.
        int bNum = 0;
        
        // j is the 1-based position of the current character.
        int j = 0;
        
        for (char ch : chars)
        {
            ++j;
            
            // 检查合法非法
            int digit = Character.digit(ch, HEX_NUM);
            
            // A hex digit extends the current group's value: "fe80" builds 0xf, 0xfe, 0xfe8,
            // 0xfe80, and a fifth digit as in "fe801" exceeds 0xffff and fails.
            if (-1 != digit)
            {
                // 数字不断增大
                colonPosit = colonPosit * HEX_NUM + digit;
                
                // 判断是否合法
                if (colonPosit > MAX_VAL)
                {
                    // 非法IPV6地址
                    return isLegal;
                }
                
                bType = true;
                
            }
            else
            {
                // 如果不是数字就必须是":"
                if (ch != SPLITTER)
                {
                    // A dot means the text since the last colon starts an IPv4 tail; the digits
                    // already read were taken as hex but are rechecked as decimal below.
                    if (ch == DOT)
                    {
                        if ((bNum + IPV4_BYTE) <= IPV6_BYTE)
                        {
                            // 判断是否是合法的IPV4地址
                            String ipv4Str = ipV6Str.substring(ipv4Posit, length);
                            
                            // The substring runs to the end of the part before '%', so the tail
                            // must finish the address; with no colon before it, ipv4Posit is 0 and
                            // the whole text is checked.
                            boolean ifIt = checkIPV4Str(ipv4Str);
                            
                            if (!ifIt)
                            {
                                return isLegal;
                            }
                            
                            bNum += IPV4_BYTE;
                            
                            // Cleared so the digits read before the dot are not counted again as a
                            // 2-byte group after the loop.
                            bType = false;
                            
                            // The tail has been fully checked, so the remaining characters need no
                            // scan.
                            break;
                        }
                        else
                        {
                            return isLegal;
                        }
                    }
                    else
                    {
                        // 非法IPV6地址
                        return isLegal;
                    }
                }
                else
                {
                    // 表明现在位置为":"
                    ipv4Posit = j;
                    
                    // A single colon after a group at the very end, as in "1:2:", is rejected;
                    // "1::" reaches this point with bType false instead.
                    if (bType && j == length)
                    {
                        // 非法IPV6地址
                        return isLegal;
                    }
                    
                    // A colon right after another colon, or at the start, marks "::".
                    if (!bType)
                    {
                        // A second "::", or the third colon of ":::", fails here.
                        if (state)
                        {
                            // 非法IPV6地址
                            return isLegal;
                        }
                        else
                        {
                            // The first colon of a leading "::" is skipped; the second one, at
                            // position 2, sets state.
                            if (j != 1)
                            {
                                // 判断是否是IPV6地址的起始位置的":"
                                state = true;
                            }
                        }
                    }
                    else
                    {
                        // A colon closes a group worth 2 bytes; a ninth group would go past 16.
                        if ((bNum + IPV6_FRAG_BYTE) <= IPV6_BYTE)
                        {
                            bNum += IPV6_FRAG_BYTE;
                            // 重置状态默认是下一整块
                            colonPosit = 0;
                            bType = false;
                        }
                        else
                        {
                            return isLegal;
                        }
                        
                    }
                    
                }
                
            }
            
        }
        
        // The last group has no colon after it, so it is counted here.
        if (bType)
        {
            if ((bNum + IPV6_FRAG_BYTE) <= IPV6_BYTE)
            {
                bNum += IPV6_FRAG_BYTE;
            }
            else
            {
                return isLegal;
            }
        }
        
        if (state)
        {
            // 有压缩的IP地址要小于16个字节
            
            if (bNum != IPV6_BYTE)
            {
                isLegal = true;
            }
            
        }
        else
        {
            // 没有压缩的IP地址要等于16个字节
            
            if (bNum == IPV6_BYTE)
            {
                isLegal = true;
            }
            
        }
        
        return isLegal;
        
    }
    
    /**
     * 检查IPV4地址是否合法
     */
    private static boolean checkIPV4Str(String ipV4Str)
    {
        // 检查IPV4的地址值是否合法
        
        boolean isLegal = false;
        
        // 如果IPV4的地址为空或者长度大于15则判定为非法的IPV4地址
        if (StringUtils.isEmpty(ipV4Str) || ipV4Str.length() > IPV4_MAX_LENGTH)
        {
            return isLegal;
        }
        
        // index walks the string and j counts the dots found.
        int index = 0;
        int j = 0;
        
        // 检查IPV4的地址中是否有3个"."
        while ((index = ipV4Str.indexOf(DOT, index)) != -1)
        {
            j++;
            index++;
        }
        
        // Exactly three dots are needed, giving four octets.
        if (j != 3)
        {
            return isLegal;
        }
        
        char[] chs = ipV4Str.toCharArray();
        
        int dD = 0; // 存放数字
        
        boolean hasDigit = false;
        
        // With at most 15 characters and a digit in each of the other three octets, one octet has
        // at most 9 digits, so dD cannot overflow int before it is compared with 256.
        for (char ch : chs)
        {
            // 如果当前字符等于"."则检查当前字节的值并重新计数
            if (ch == DOT)
            {
                // An empty octet, as in "1..2.3", or one of 256 or more fails.
                if (!hasDigit || dD < 0 || dD >= 256)
                {
                    return isLegal;
                }
                
                dD = 0;
                hasDigit = false;
                continue;
            }
            
            // Character.digit also accepts non-ASCII Unicode decimal digits.
            int iRt = Character.digit(ch, 10);
            
            // 如果当前的字符为非数字则为非法地址
            if (iRt < 0)
            {
                return isLegal;
            }
            
            // 每个字节的值不能大于255
            dD = (dD * 10) + iRt;
            hasDigit = true;
            
        }
        
        // The last octet has no dot after it, so it is checked here.
        isLegal = hasDigit && dD < 256;
        
        return isLegal;
    }
}
