package com.huawei.pms.common.communicate;

import com.huawei.pms.asndecoder.FStruDecoderFixUTC;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.swimap.iview.communicate.CommManageService;
import com.swimap.iview.corbahelpers.ModuleInterfaceOperations;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.BaseModule;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.util.DebugTracer;

import net.commustru.fstru.FStruct;

/**
 * This class is getting all common services required by the plugins under
 * iManager context.
 */
public final class PluginCommunicateMgmt implements IPMSObjectDeallocator
{

    /**
     * Single class instance. All the plugin's will get the same object.
     */
    private static PluginCommunicateMgmt _instance = null;

    /**
     * Private constructor for this class so that user cannot create object of
     * this class.
     */
    private PluginCommunicateMgmt()
    {
    }
/**
 * To get the instance of the class. It will be a singleton class.
 * @return the single instance of this class
 */
    public static synchronized PluginCommunicateMgmt getInstance()
    {
        // Checking the instance null
        if (_instance == null)
        {
            // Get the new object
            _instance = new PluginCommunicateMgmt();
            // Registered so that setToNULL can clear the singleton; the next getInstance then
            // builds a new one and connects again.
            PMSObjectDestructor.getInstance().addObjectToDestructor(
                    _instance);
            // Failures here are only traced. The instance is still kept and returned, and later
            // calls do not retry the setup.
            try
            {
                // Get the base module reference from the module manager.
                ModuleInterfaceOperations miop = null;
                miop = Main.instance().getModuleManager().getReference("pms", "com.huawei.pms.mainmodule.PerfModule");
                // The reference found under module "pms" must be a BaseModule, or the cast throws
                // and falls into the last catch.
                BaseModule baseModule = (BaseModule) miop;
                CommManageService commManager = (CommManageService) baseModule.getLocalReference("communicateservice");
                // Throws PluginException code 1 if the service is null, and code 2 if creating the
                // communication service fails.
                initializeComm(commManager);
            }
            catch (PluginException e)
            {
                DebugTracer.trace(e);
            }
            catch (ModuleManagementException e)
            {
                DebugTracer.trace(e);
            }
            catch (Exception e)
            {
                DebugTracer.trace(e);
            }
        }
        return _instance;
    }

    /**
     * Initialize the Communication service from common services.
     * 
     * @param modulemgr
     *            the communication manager service.
     * @throws PluginException
     */
    private static void initializeComm(CommManageService modulemgr)
            throws PluginException
    {

        // This modemgr will be null form the methods as corba will also return
        // null even when service is down.
        if (modulemgr == null)
        {
            // Throwing plugin exception as plugin failed to get object of type
            // communication service.
            throw new PluginException(1, PluginResourceMgr.getInstance()
                    .getResString("CommMgrServiceNotUp"));
        }

        // Any failure is reported as code 2, and the original exception is discarded.
        try
        {
            // getting the communication service from module manager.
            modulemgr.newCommService('\u0BBB', null);
        }
        catch (Exception ex)
        {
            // Throwing plugin exception as plugin failed to get object of type
            // communication service.
            throw new PluginException(2, PluginResourceMgr.getInstance()
                    .getResString("NotGettingCommService"));
        }

    }

    /**
     * Method to set the object to null.
     */
    private static synchronized void setNull()
    {
        // Intializing to null.
        _instance = null;
    }

    /**
     * Decodes ASN.1 encoded data into the given structure.
     * 
     * @param lDestData
     *            structure to fill
     * @param lSrcData
     *            encoded source data
     * @throws PluginException
     *             if the source data is empty or decoding fails
     */
    public void decodeAsn1Data(FStruct lDestData, byte[] lSrcData)
            throws PluginException

    {
        try
        {
            // Null or empty input is rejected before any decoder is built.
            if (lSrcData == null || lSrcData.length == 0)
            {
                throw new PluginException(10, PluginResourceMgr.getInstance()
                        .getResString("SrcDataIncorrect"));
            }

            FStruDecoderFixUTC dec = new FStruDecoderFixUTC(lSrcData);
            try
            {
                // Fills the caller's object in place.
                lDestData.deserialize(dec);
            }
            catch (Exception e)
            {
                throw new PluginException(12, PluginResourceMgr.getInstance()
                        .getResString("IPMS_ASN_DECODE_FAIL"));
            }
        }
        catch (PluginException pe)
        {
            throw pe;
        }
        catch (Exception ex)
        {
            // Everything caught here is rethrown as code 12 with only its message kept.
            throw new PluginException(12, ex.getMessage());
        }
    }

    /**
     * Clears the singleton so the next getInstance rebuilds and reinitializes it.
     */
    @Override
    public void setToNULL()
    {
        setNull();
    }
}
