package com.huawei.pms.realtimeperformance.model;

/**
 * class for creation of a new instance of RTPResourcePagingModel or MultiResourcePagingModel for a session.
 *
 */
public class ResourcePagingModelFactory {

    /**
     * api which will return instance based on datamodel flag.
     * 
     * @param oSessionInfo
     * @return RTPResourcePagingModel
     */
    public static synchronized RTPResourcePagingModel getResourcePagingModel (final RTPSessionInfo oSessionInfo) {

        // A new model is built per call and never cached. The session's multi-resource flag
        // decides which type is returned.
        RTPResourcePagingModel oResourcePagingModel = null;
        if (oSessionInfo.getSessionAttributes ().isMultiResMode ()) {
            // MRP
            oResourcePagingModel = new MultiResourcePagingModel (oSessionInfo.getStResourceList (), oSessionInfo
                    .getSessionAttributes ().isAutoDispatchLines ());
        }
        else {
            // MOR
            oResourcePagingModel = new RTPResourcePagingModel (oSessionInfo.getStResourceList ());

        }

        return oResourcePagingModel;

    }

}
