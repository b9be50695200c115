/*
 * Round-trips qasn messages, whose fields are public and set directly, through the library Encoder
 * and FStruDecoderFixUTC. A real-time data report with a list of resources and a deployment-mode
 * report with an optional field left out are each written and then read into fresh objects. The
 * results are compared by toString and by a few single fields.
 */
package com.huawei.pms.asndecoder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.huawei.network.qasn.m_q_pms_configinfo.QAsnUTrafficDeploymentModeRpt;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnRTPDataRpt;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnResData;
import com.huawei.network.qasn.q_pms_base.QAsnIndiValue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

import org.junit.jupiter.api.Test;

/**
 * Pushed messages of the hand-written qasn kind, read the way the client reads them.
 */
class QAsnRtpDataDecodeTest
{
    /**
     * Returns the same object passed as read, typed by the caller, so a test can write and read a
     * message in one call.
     */
    private static <T extends FStruct> T sendAndRead(FStruct sent, T read) throws FStruException
    {
        Encoder enc = new Encoder();
        sent.serialize(enc);
        read.deserialize(new FStruDecoderFixUTC(enc.toByteArray()));
        return read;
    }

    @Test
    void rtpDataReportComesBackWithItsValuesAndErrors() throws FStruException
    {
        QAsnRTPDataRpt sent = new QAsnRTPDataRpt();
        sent.sessionID = BigInteger.valueOf(31);
        for (int i = 0; i < 2; i++)
        {
            QAsnResData data = new QAsnResData();
            data.resourceID.neID = 4;
            data.resourceID.strFDN = ("NE=4,Port=" + i).getBytes(StandardCharsets.UTF_8);
            // An empty byte array checks that a zero-length octet string survives the round trip.
            data.resourceID.strMOC = new byte[0];
            data.indiGrpID = BigInteger.valueOf(600);
            data.period = BigInteger.valueOf(30);
            // The first entry has error code 0 and a null errMsg; the second has 35705 and
            // "timeout". This checks that a missing optional message stays null beside a present
            // one.
            data.errorResponse.errorCode = BigInteger.valueOf(i == 0 ? 0 : 35705);
            data.errorResponse.errMsg = i == 0 ? null : "timeout".getBytes(StandardCharsets.UTF_8);
            QAsnIndiValue value = new QAsnIndiValue();
            value.indiID = 6001;
            value.indiValue = "12.5".getBytes(StandardCharsets.UTF_8);
            data.indiValueList.add(value);
            data.dataCollectionTime.sYear = 2026;
            data.dataCollectionTime.cMonth = 3;
            data.dataCollectionTime.cDay = 1;
            data.dataCollectionTime.cSecond = 45500;
            sent.resDataList.add(data);
        }

        QAsnRTPDataRpt read = sendAndRead(sent, new QAsnRTPDataRpt());

        assertEquals(sent.toString(), read.toString());
        // Casts are needed because the list elements come back as a raw type.
        QAsnResData first = (QAsnResData)read.resDataList.get(0);
        assertNull(first.errorResponse.errMsg);
        assertEquals(6001, ((QAsnIndiValue)first.indiValueList.get(0)).indiID);
        assertEquals(45500, ((QAsnResData)read.resDataList.get(1)).dataCollectionTime.cSecond);
    }

    @Test
    void anAbsentDeploymentModeIsReadAsUnknown() throws FStruException
    {
        // Only iErrorCode is set; iDeploymentMode is left null, so it is not written and must read
        // back as null.
        QAsnUTrafficDeploymentModeRpt sent = new QAsnUTrafficDeploymentModeRpt();
        sent.iErrorCode = BigInteger.ZERO;

        QAsnUTrafficDeploymentModeRpt read = sendAndRead(sent, new QAsnUTrafficDeploymentModeRpt());

        assertNull(read.iDeploymentMode);
        assertEquals(BigInteger.ZERO, read.iErrorCode);
    }
}
