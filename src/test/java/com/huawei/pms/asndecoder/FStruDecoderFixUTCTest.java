/*
 * Checks that messages written by the library's Encoder read back unchanged through
 * FStruDecoderFixUTC. Most tests build a request with createRequest, turn it into bytes with
 * encode, and read it into a fresh request through the decoder. The UTCTime test works
 * differently: readUtcTime wraps hand-written time text in a one-byte tag and length, then asks
 * the decoder for the Calendar. Shared fixtures are built again in each test, so no state passes
 * between tests.
 */
package com.huawei.pms.asndecoder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.instance.AsnInstanceType;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResource;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnEnumGroupType;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnTmplInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnCreateMonitorInstanceReq;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

import org.junit.jupiter.api.Test;

/**
 * The client reads what the server sends through FStruDecoderFixUTC: here a create-instance
 * request with nested lists, optional fields and enumerations, and UTCTime values.
 */
class FStruDecoderFixUTCTest
{
    /**
     * Each call uses a fresh Encoder, so the bytes hold exactly one serialized value.
     */
    private static byte[] encode(FStruct value) throws FStruException
    {
        Encoder enc = new Encoder();
        value.serialize(enc);
        return enc.toByteArray();
    }

    /**
     * clear() comes before set(), so milliseconds and any unset fields are zero rather than taken
     * from the current clock; otherwise the instants compared after decoding would never match.
     * The month is zero-based, as in Calendar.MARCH.
     */
    private static Calendar shanghaiTime(int year, int month, int day, int hour, int minute, int second)
    {
        Calendar time = new GregorianCalendar(TimeZone.getTimeZone("Asia/Shanghai"));
        time.clear();
        time.set(year, month, day, hour, minute, second);
        return time;
    }

    /**
     * Fills the mandatory fields and leaves some optionals unset, such as resTypeList and each
     * resource's tdtName, so the tests can check that those come back null. The request includes
     * nested lists, a group with a parent, enumerations and two dates.
     */
    private static AsnCreateMonitorInstanceReq createRequest()
    {
        AsnCreateMonitorInstanceReq req = new AsnCreateMonitorInstanceReq();
        AsnSViewStruct view = new AsnSViewStruct();
        view.setSequence(BigInteger.valueOf(7));
        view.setViewId(BigInteger.valueOf(3));
        req.setSlViewInfo(view);
        req.setUserID(BigInteger.ONE);
        req.setScheduleId(BigInteger.valueOf(12));
        req.setStartDate(shanghaiTime(2026, Calendar.MARCH, 1, 8, 30, 15));
        req.setEndDate(shanghaiTime(2026, Calendar.DECEMBER, 31, 23, 59, 59));
        // Builds two resources: neID 101 and 102, and isMonitored 1 and 2. The negative subTypeID
        // of -1 checks that signed integers survive the round trip.
        for (int i = 1; i <= 2; i++)
        {
            AsnPerfResource res = new AsnPerfResource();
            res.setNeID(BigInteger.valueOf(100 + i));
            res.setResID(("NE=" + i + ",Port=1").getBytes(StandardCharsets.UTF_8));
            res.setResName(("端口" + i).getBytes(StandardCharsets.UTF_8));
            res.setMainTypeID(BigInteger.valueOf(2));
            res.setSubTypeID(BigInteger.valueOf(-1));
            res.setIsMonitored(new AsnInstanceType(i));
            req.getResourceInfoLst().add(res);
        }
        AsnTmplInfo tmpl = new AsnTmplInfo();
        tmpl.setTmplID(BigInteger.valueOf(55));
        tmpl.getPmsPeriod().setPeriodId(BigInteger.valueOf(4));
        tmpl.getPmsPeriod().setPeriodValue(BigInteger.valueOf(900));
        tmpl.getTmplType().setValue(1);
        req.getTmplInfoList().add(tmpl);
        AsnGroupInfo parent = new AsnGroupInfo();
        parent.setGroupId(BigInteger.valueOf(9));
        parent.setGroupName("root".getBytes(StandardCharsets.UTF_8));
        parent.setLayer(BigInteger.ZERO);
        // The group's parent has no parent of its own and no enum group type, so the nesting stops
        // one level down.
        AsnGroupInfo group = new AsnGroupInfo();
        group.setGroupId(BigInteger.valueOf(10));
        group.setGroupName("core".getBytes(StandardCharsets.UTF_8));
        group.setEnumGroupType(new AsnEnumGroupType(1));
        group.setLayer(BigInteger.ONE);
        group.setLayerCode("9.10".getBytes(StandardCharsets.UTF_8));
        group.setParent(parent);
        req.getGroupLst().add(group);
        req.setGerneral(true);
        req.setResTypeID(BigInteger.valueOf(2));
        req.getResStyle().setValue(AsnResStyleType.COMPOSITE);
        req.setHasService(true);
        // This flag travels separately from the hasService value. The next test clears it to check
        // that the value is then not read back.
        req.set_hasService(true);
        req.setIsNPMSInstance(BigInteger.ZERO);
        req.setIsSubscribeInstance(BigInteger.ONE);
        return req;
    }

    @Test
    void readsACreateInstanceRequestWithNestedListsOptionalsAndEnums() throws FStruException
    {
        AsnCreateMonitorInstanceReq sent = createRequest();

        AsnCreateMonitorInstanceReq read = new AsnCreateMonitorInstanceReq();
        read.deserialize(new FStruDecoderFixUTC(encode(sent)));

        // Comparing toString covers every field at once. The asserts that follow point to the
        // single field at fault when it differs.
        assertEquals(sent.toString(), read.toString());
        assertEquals(BigInteger.valueOf(12), read.getScheduleId());
        assertNull(read.getResTypeList());
        assertTrue(read.isHasService());
        assertTrue(read.is_hasService());
        assertEquals(AsnResStyleType.COMPOSITE, read.getResStyle().getValue());
        assertEquals(2, read.getResourceInfoLst().size());
        AsnPerfResource second = read.getResourceInfoLst().get(1);
        assertEquals("端口2", new String(second.getResName(), StandardCharsets.UTF_8));
        assertEquals(BigInteger.valueOf(-1), second.getSubTypeID());
        assertEquals(2, second.getIsMonitored().getValue());
        assertNull(second.getTdtName());
        assertEquals(BigInteger.valueOf(900), read.getTmplInfoList().get(0).getPmsPeriod().getPeriodValue());
        AsnGroupInfo group = read.getGroupLst().get(0);
        assertEquals(1, group.getEnumGroupType().getValue());
        assertArrayEquals("root".getBytes(StandardCharsets.UTF_8), group.getParent().getGroupName());
        assertNull(group.getParent().getParent());
        // Dates are compared as epoch milliseconds, so the check does not depend on the time zone
        // of the Calendar the decoder returns.
        assertEquals(sent.getStartDate().getTimeInMillis(), read.getStartDate().getTimeInMillis());
        assertEquals(sent.getEndDate().getTimeInMillis(), read.getEndDate().getTimeInMillis());
    }

    @Test
    void anOptionalPrimitiveWithoutItsFlagIsNotSent() throws FStruException
    {
        AsnCreateMonitorInstanceReq sent = createRequest();
        sent.set_hasService(false);

        AsnCreateMonitorInstanceReq read = new AsnCreateMonitorInstanceReq();
        // Both are set to true before reading, so a false result proves the decoder cleared the
        // flag rather than leaving a default.
        read.setHasService(true);
        read.set_hasService(true);
        read.deserialize(new FStruDecoderFixUTC(encode(sent)));

        assertFalse(read.is_hasService());
    }

    @Test
    void utcTimeWithAnOffsetGivesTheSameInstant() throws FStruException
    {
        // All three texts name one moment. 00:30:15Z is 08:30:15 in Shanghai (UTC+8), and
        // 08:30:15+0800 is the same instant.
        Calendar zulu = readUtcTime("260301003015Z");
        Calendar east = readUtcTime("260301083015+0800");
        Calendar west = readUtcTime("2602282300-0130");

        long expected = shanghaiTime(2026, Calendar.MARCH, 1, 8, 30, 15).getTimeInMillis();
        assertEquals(expected, zulu.getTimeInMillis());
        assertEquals(expected, east.getTimeInMillis());
        // The west text has no seconds: 28 Feb 23:00 at -01:30 is 1 Mar 00:30:00 UTC, which is 15
        // seconds (15000 ms) before the other two.
        assertEquals(expected - 15000, west.getTimeInMillis());
    }

    private static Calendar readUtcTime(String text) throws FStruException
    {
        byte[] ascii = text.getBytes(StandardCharsets.US_ASCII);
        // Tag 0x17 is the ASN.1 UTCTime tag. The single length byte uses the short form, which
        // holds only for texts under 128 bytes. copyOf makes room for the text, and arraycopy then
        // fills it in after the two header bytes.
        byte[] tlv = Arrays.copyOf(new byte[] {0x17, (byte)ascii.length}, ascii.length + 2);
        System.arraycopy(ascii, 0, tlv, 2, ascii.length);
        return new FStruDecoderFixUTC(tlv).deserializeUTCTime();
    }

    @Test
    void aMissingMandatoryFieldIsNotSent()
    {
        AsnCreateMonitorInstanceReq req = createRequest();
        // userID is mandatory, so serialization fails instead of writing a message without it.
        req.setUserID(null);

        assertThrows(FStruException.class, () -> encode(req));
    }

    @Test
    void aCutMessageIsRejected() throws FStruException
    {
        byte[] bytes = encode(createRequest());

        AsnCreateMonitorInstanceReq read = new AsnCreateMonitorInstanceReq();
        // With the last three bytes cut off, the decoder must throw rather than return a partly
        // filled request.
        assertThrows(FStruException.class,
            () -> read.deserialize(new FStruDecoderFixUTC(Arrays.copyOf(bytes, bytes.length - 3))));
    }
}
