/*
 * Converts indicator color settings between the UI models and ASN request and response objects,
 * and exchanges them with the device manager in blocking calls. The two read entry points differ
 * only in how indicator IDs arrive and where the user ID comes from. Both build a get request,
 * send it, turn a nonzero error code into a PerfException, and map each returned indicator to a
 * ColorConfigurationModel. The write entry point goes the other way, turning each model row into
 * byte-encoded low, high and hex color values before it sends a set request.
 */
package com.huawei.pmsutility.colorconfiguration.controller;

import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationModel;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationRowModel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.asnkpicolorconfig.AsnColorCfg;
import com.huawei.pmsutility.common.asngen.asnkpicolorconfig.AsnColorCfgLst;
import com.huawei.pmsutility.common.asngen.asnkpicolorconfig.AsnGetKPIIndiColCfgReq;
import com.huawei.pmsutility.common.asngen.asnkpicolorconfig.AsnGetKPIIndiColCfgResp;
import com.huawei.pmsutility.common.asngen.asnkpicolorconfig.AsnKPIColorCfg;
import com.huawei.pmsutility.common.asngen.asnkpicolorconfig.AsnKPIColorCfgLst;
import com.huawei.pmsutility.common.asngen.asnkpicolorconfig.AsnKPIIndiLst;
import com.huawei.pmsutility.common.asngen.asnkpicolorconfig.AsnSetKPIIndiColCfgReq;
import com.huawei.pmsutility.common.asngen.asnkpicolorconfig.AsnSetKPIIndiColCfgResp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class IndicatorColorConfController
{
    /**
     * Reads color settings for the indicators in the given list, using the caller's user ID; the
     * result holds one model per indicator the response returns, in response order.
     */
    public static List<ColorConfigurationModel> getColorCfgByIndiList(int userID, int resTypeID, List<PerfIndicatorInfo> colorConfIndiList)
            throws PerfException
    {
        DebugTracer.trace(1, "IndicatorColorConfController", "getColorCfgByIndiList",
                "Enter getColorCfgByIndiList");
        AsnGetKPIIndiColCfgReq oReq = new AsnGetKPIIndiColCfgReq();

        oReq.setUserId(BigInteger.valueOf(userID));
        oReq.setResTypeId(BigInteger.valueOf(resTypeID));
        oReq.setKpiIndiLst(getAsnKPIIndiLst(colorConfIndiList));

        AsnGetKPIIndiColCfgResp resp = new AsnGetKPIIndiColCfgResp();

        // Both get calls use this same header; the set call differs only in the first value.
        MSGHead oMsgHead = PerfCommunicateMgmt.getInstance().getMSGHead('\u88e0', 
                '\u0bc2', (byte) 5);

        // Blocks until the reply arrives and fills resp in place, so resp may be read only after
        // this returns.
        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(oMsgHead, oReq, resp);

        int error = resp.getErrorResponse().getErrorCode().intValue();

        // Any nonzero code throws with the code and its looked-up description before the list is
        // built, so callers get no partial result.
        if (0L != error)
        {
            DebugTracer.trace(1, "KPIIndicatorController", "setKPIIndicatorsByResTypeId",
                    "Error in setting KPIIndicators");
            String strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(resp.getErrorResponse().getErrorCode());
            throw new PerfException(error,
                    strErrorMsg);
        }
        List<ColorConfigurationModel> oColorConfigurationModel = getKpiIndiListFromResponse(resp.getKpiIndiLst());
        return oColorConfigurationModel;
    }
    
    public static List<ColorConfigurationModel> getColorCfgIndiList(int iResTypeID, List<Integer> oColorConfigIndiList)
            throws PerfException
    {
        DebugTracer.trace(1, "IndicatorColorConfController", "getColorCfgByIndiList",
                "Enter getColorCfgByIndiList");
        AsnGetKPIIndiColCfgReq oReq = new AsnGetKPIIndiColCfgReq();
        // Takes the user ID from the static cache in BasePerfModule, which stays 0 until that
        // module's security setup has run.
        oReq.setUserId(BigInteger.valueOf(BasePerfModule.getUserId()));
        oReq.setResTypeId(BigInteger.valueOf(iResTypeID));
        oReq.setKpiIndiLst(getAsnKPIIndiLstByIndiList(oColorConfigIndiList));
        AsnGetKPIIndiColCfgResp oResp = new AsnGetKPIIndiColCfgResp();

        MSGHead oMsgHead = PerfCommunicateMgmt.getInstance().getMSGHead('\u88e0',
                '\u0bc2', (byte) 5);

        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(oMsgHead, oReq, oResp);

        int iError = oResp.getErrorResponse().getErrorCode().intValue();

        if (0L != iError)
        {
            DebugTracer.trace(1, "KPIIndicatorController", "setKPIIndicatorsByResTypeId",
                    "Error in setting KPIIndicators");
            String strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(oResp.getErrorResponse().getErrorCode());
            throw new PerfException(iError,
                    strErrorMsg);
        }
        List<ColorConfigurationModel> oColorConfigurationModel = getKpiIndiListFromResponse(oResp.getKpiIndiLst());
        return oColorConfigurationModel;

    }

    /**
     * Builds one model per response entry, carrying the indicator ID and its rows; an empty
     * response list yields an empty result.
     */
    private static List<ColorConfigurationModel> getKpiIndiListFromResponse(AsnKPIColorCfgLst oList)
    {
        List<ColorConfigurationModel> oColorConfigModel = new ArrayList<ColorConfigurationModel>(0);
        int iListSize = oList.size();
        for (int i = 0; i < iListSize; i++)
        {
            ColorConfigurationModel oColorConfigurationModel = new ColorConfigurationModel();
            AsnKPIColorCfg oAsnKPIColorConfigLst = oList.get(i);
            AsnColorCfgLst oAsnColorConfigLst = oAsnKPIColorConfigLst.getColorCfg();
            int iIndicatorId = oAsnKPIColorConfigLst.getIndiId().intValue();
            oColorConfigurationModel.setIndicatorId(iIndicatorId);
            oColorConfigurationModel.setRowsValues(getRowsValuesFromColorCfgLst(oAsnColorConfigLst));
            oColorConfigModel.add(oColorConfigurationModel);
        }
        return oColorConfigModel;
    }

    private static ColorConfigurationRowModel[] getRowsValuesFromColorCfgLst(AsnColorCfgLst oColorCfgLst)
    {

        // Fixed at three rows, so the response is expected to hold at most three entries; any slot
        // without an entry stays null.
        ColorConfigurationRowModel[] oRowValues = new ColorConfigurationRowModel[3];
        int cfgListSize = oColorCfgLst.size();

        for (int i = 0; i < cfgListSize; i++)
        {
            AsnColorCfg oAsnColorCfg = oColorCfgLst.get(i);
            String highValueString = PMSUtil.bytesConvertString(oAsnColorCfg.getHighValue());
            String lowValueString = PMSUtil.bytesConvertString(oAsnColorCfg.getLowValue());
            // Bounds travel as text and may be decimal; they are parsed as double and truncated
            // toward zero, so "30.7" becomes 30.
            double dHighVal = Double.parseDouble(highValueString);
            int iHigh = (int) dHighVal;
            double dLowVal = Double.parseDouble(lowValueString);
            int iLow = (int) dLowVal;
            ColorConfigurationRowModel oRowValue = new ColorConfigurationRowModel();
            oRowValue.setHighValue(iHigh);
            oRowValue.setLowValue(iLow);
            // The level comes from where the range sits: low 0 gives 1, otherwise high 100 gives
            // 3, else 2. For "0"–"40" the level is 1, for "40"–"70" it is 2, and for "70"–"100" it
            // is 3; a single row "0"–"100" gets 1 because low is tested first.
            if (iLow == 0)
            {
                oRowValue.setLevel(1);
            }
            else if (iHigh == 100)
            {
                oRowValue.setLevel(3);
            }
            else
            {
                oRowValue.setLevel(2);
            }
            // The color arrives as a hex RGB string with no alpha; "ff0000" parses to 0xFF0000,
            // which gives opaque red.
            oRowValue.setSelectedColor(new Color(
                    Integer.parseInt(PMSUtil.bytesConvertString(oAsnColorCfg.getColorValue()), 16)));
            oRowValues[i] = oRowValue;
        }
        return oRowValues;
    }

    /**
     * Copies each indicator's ID in list order; an empty list sends an empty indicator list.
     */
    private static AsnKPIIndiLst getAsnKPIIndiLst(List<PerfIndicatorInfo> oPerfIndiList)
    {
        AsnKPIIndiLst oAsnList = new AsnKPIIndiLst();

        for (PerfIndicatorInfo oIndi : oPerfIndiList)
        {
            oAsnList.add(BigInteger.valueOf(oIndi.getIndiID()));
        }

        return oAsnList;
    }

    /**
     * Same as getAsnKPIIndiLst but works from bare IDs; a null element would throw when it is
     * unboxed.
     */
    private static AsnKPIIndiLst getAsnKPIIndiLstByIndiList(List<Integer> oList)
    {
        AsnKPIIndiLst oAsnList = new AsnKPIIndiLst();

        for (Integer inidi : oList)
        {
            oAsnList.add(BigInteger.valueOf(inidi));
        }

        return oAsnList;
    }

    /**
     * Writes the given models for a resource type in one request; it returns quietly on success
     * and otherwise throws PerfException with the returned code and its description.
     */
    public static void setcolorCfgByIndiLst(int userID, int resTypeID, List<ColorConfigurationModel> colorConfIndiList)
            throws PerfException
    {
        DebugTracer.trace(1, "IndicatorColorConfController", "setcolorCfgByIndiLst",
                "Enter setcolorCfgByIndiLst");
        AsnSetKPIIndiColCfgReq oRequest = new AsnSetKPIIndiColCfgReq();
        
        oRequest.setUserId(BigInteger.valueOf(userID));
        oRequest.setResTypeId(BigInteger.valueOf(resTypeID));
        oRequest.setKpiIndiLst(getAsnKPICfgIndiLst(colorConfIndiList));
        
        AsnSetKPIIndiColCfgResp oResponse = new AsnSetKPIIndiColCfgResp();
        // Uses a different first header value from the two get calls; the other two values match.
        MSGHead oMsgHead = PerfCommunicateMgmt.getInstance().getMSGHead('\u88e1', 
                '\u0bc2', (byte) 5);
        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(oMsgHead, oRequest, oResponse);

        int iError = oResponse.getErrorResponse().getErrorCode().intValue();

        if (0L != iError)
        {
            DebugTracer.trace(1, "IndicatorColorConfController", "setcolorCfgByIndiLst",
                    "Error in setting KPIIndicators");
            String strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(oResponse.getErrorResponse().getErrorCode());
            throw new PerfException(iError,
                    strErrorMsg);
        }
        DebugTracer.trace(1, "IndicatorColorConfController", "setcolorCfgByIndiLst", "Exit");
    }

    private static AsnKPIColorCfgLst getAsnKPICfgIndiLst(List<ColorConfigurationModel> oColorConfIndiList)
    {
        AsnKPIColorCfgLst oAsnKPIColorCfgLst = new AsnKPIColorCfgLst();
        for (ColorConfigurationModel oColorConfModel : oColorConfIndiList)
        {
            AsnKPIColorCfg oAsnKPIColorCfg = getAsnKPIColorCfg(oColorConfModel);
            oAsnKPIColorCfgLst.add(oAsnKPIColorCfg);
        }
        return oAsnKPIColorCfgLst;
    }

    /**
     * Pairs the indicator ID with its rows, converted in array order.
     */
    private static AsnKPIColorCfg getAsnKPIColorCfg(ColorConfigurationModel oColorConfModel)
    {
        AsnKPIColorCfg oAsnKPIColorCfg = new AsnKPIColorCfg();
        oAsnKPIColorCfg.setIndiId(BigInteger.valueOf(oColorConfModel.getIndicatorId()));
        oAsnKPIColorCfg.setColorCfg(getAsnColorCfgLst(oColorConfModel.getRowsValues()));
        return oAsnKPIColorCfg;
    }

    /**
     * Converts every slot in array order, so each slot must be non-null; the request carries as
     * many rows as the array has slots.
     */
    private static AsnColorCfgLst getAsnColorCfgLst(ColorConfigurationRowModel[] oRowValues)
    {
        AsnColorCfgLst oAsnColorCfgLst = new AsnColorCfgLst();
        AsnColorCfg oAsnColorCfg = null;
        for (int i = 0; i < oRowValues.length; i++)
        {
            oAsnColorCfg = getAsnColorCfg(oRowValues[i]);
            oAsnColorCfgLst.add(oAsnColorCfg);
        }
        return oAsnColorCfgLst;
    }

    private static AsnColorCfg getAsnColorCfg(ColorConfigurationRowModel oColorConfValues)
    {
        AsnColorCfg oAsnColorCfg = new AsnColorCfg();
        // Bounds are sent as integer text, so 30 becomes "30", which the read path parses back
        // unchanged.
        oAsnColorCfg.setLowValue(PMSUtil.stringConvertBytes(String.valueOf(oColorConfValues.getLowValue())));
        oAsnColorCfg.setHighValue(PMSUtil.stringConvertBytes(String.valueOf(oColorConfValues.getHighValue())));
        // Masks off alpha and writes lowercase hex without leading zeros, so pure blue becomes
        // "ff"; read back with radix 16 it gives 0xFF, the same color.
        oAsnColorCfg.setColorValue(Integer.toHexString(oColorConfValues.getSelectedColor().getRGB() & 0xffffff).getBytes(StandardCharsets.UTF_8));
        return oAsnColorCfg;
    }
}
