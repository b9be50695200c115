package com.huawei.pmsproxy.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 文件传输INPUT消息<br>
 */
@NiClass
public class AsnFileTransferReq extends BaseFStruct
{
    
    // 请求流水号Int32
    private BigInteger iSequence;
    
    // 设备ID （Int32）
    private BigInteger iDeviceID;
    
    // 服务类型。[DownLoad=1,UpLoad=2,DownLoadR=3,UpLoadR=4] INTEGER
    private BigInteger iServiceType;
    
    // 源文件路径
    private byte[] strSourceFile;
    
    // 目标文件路径
    private byte[] strTargetFile;
    
    // default constructor
    public AsnFileTransferReq()
    {
        
    }
    
    // constructor using base-struct data type
    public AsnFileTransferReq(final AsnFileTransferReq arg)
    {
        // Fills this instance from arg through the inherited copy.
        this.copy(arg);
    }
    
    /**
     * 获取 请求流水号Int32
     * @return 请求流水号Int32
     */
    public BigInteger getISequence()
    {
        // Null until set. No field of this request has an initialiser.
        return iSequence;
    }

    /**
     * 获取 设备ID （Int32）
     * @return 设备ID （Int32）
     */
    public BigInteger getIDeviceID()
    {
        return iDeviceID;
    }

    /**
     * 获取 服务类型。[DownLoad=1,UpLoad=2,DownLoadR=3,UpLoadR=4] INTEGER
     * @return 服务类型。[DownLoad=1,UpLoad=2,DownLoadR=3,UpLoadR=4] INTEGER
     */
    public BigInteger getIServiceType()
    {
        // Only 1 to 4 are listed values, but the setter accepts any BigInteger, including null.
        return iServiceType;
    }

    /**
     * 获取 源文件路径
     * @return 源文件路径
     */
    public byte[] getStrSourceFile()
    {
        // The path is a raw byte array with no charset applied here. The stored array is returned,
        // not a copy.
        return strSourceFile;
    }

    /**
     * 获取 目标文件路径
     * @return 目标文件路径
     */
    public byte[] getStrTargetFile()
    {
        return strTargetFile;
    }


    /**
     * 设置 请求流水号Int32
     * @param iSequence 请求流水号Int32
     */
    public void setISequence(BigInteger iSequence)
    {
        this.iSequence = iSequence;
    }

    /**
     * 设置 设备ID （Int32）
     * @param iDeviceID 设备ID （Int32）
     */
    public void setIDeviceID(BigInteger iDeviceID)
    {
        this.iDeviceID = iDeviceID;
    }

    /**
     * 设置 服务类型。[DownLoad=1,UpLoad=2,DownLoadR=3,UpLoadR=4] INTEGER
     * @param iServiceType 服务类型。[DownLoad=1,UpLoad=2,DownLoadR=3,UpLoadR=4] INTEGER
     */
    public void setIServiceType(BigInteger iServiceType)
    {
        // No range check, so values other than 1 to 4 pass through unchanged.
        this.iServiceType = iServiceType;
    }

    /**
     * 设置 源文件路径
     * @param strSourceFile 源文件路径
     */
    public void setStrSourceFile(byte[] strSourceFile)
    {
        // Keeps the caller's array. Later writes to it change this request.
        this.strSourceFile = strSourceFile;
    }

    /**
     * 设置 目标文件路径
     * @param strTargetFile 目标文件路径
     */
    public void setStrTargetFile(byte[] strTargetFile)
    {
        // Keeps the caller's array. Later writes to it change this request.
        this.strTargetFile = strTargetFile;
    }
}
