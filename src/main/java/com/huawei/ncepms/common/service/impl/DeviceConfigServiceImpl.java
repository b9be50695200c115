/*
 * Answers per-device questions about device type, TDT name and whether aggregation is supported,
 * using static, process-wide caches that are filled lazily from inventory, the PMS database and
 * the frame device service. The device-to-type map is written only by the inventory lookup inside
 * the aggregation check. So getDevTypeIdByDevId and getTdtNameByDevId return empty for a device
 * that has never gone through isDeviceSupportAggregate. TDT names are loaded one type at a time
 * from the current PMS database when missing. judgeDeviceIfAggregate decides the verdict and
 * devAggMap memoises it; for transmission devices it also checks a configured list of type ids and
 * the device owner id.
 */
package com.huawei.ncepms.common.service.impl;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.ncepms.common.dao.CommonDaoManager;
import com.huawei.ncepms.common.dao.DeviceTypeMapper;
import com.huawei.ncepms.common.model.TdtDeviceType;
import com.huawei.ncepms.common.service.DeviceConfigService;
import com.huawei.ncepms.common.service.FrameDeviceQueryService;
import com.huawei.ncepms.common.service.InvDeviceQueryService;
import com.huawei.ncepms.common.service.PmsDbNameService;
import com.huawei.ncepms.common.service.UserConfigManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DeviceConfigServiceImpl implements DeviceConfigService {
    private static final Logger LOGGER = OssLogFactory.getLogger(DeviceConfigServiceImpl.class);

    /**
     * Device id to device type id; written only by the inventory lookup and never cleared, so a
     * device's type stays cached for the life of the process.
     */
    private static volatile Map<Integer, Integer> devIdToDevTypeIdMap = new ConcurrentHashMap<>();

    /**
     * Device type id to TDT name, filled from the database one type id at a time on cache misses.
     */
    private static volatile Map<Integer, String> devTypeIdToTdtName = new ConcurrentHashMap<>();

    /**
     * Memoised aggregation verdict per device id; false verdicts are stored as well as true ones.
     */
    private static volatile Map<Integer, Boolean> devAggMap = new ConcurrentHashMap<>();

    private static final String DEF_TRANS_VRP_AND_USP_SUPPORTED = "1907,1921,1922,1915,1992,1993";

    /**
     * Comma-separated device type ids, null until the first transmission device needs them and
     * then loaded from user config.
     */
    private static String confTransVrpAndUsp;

    /**
     * Owner id that makes a listed transmission device answer not aggregatable.
     */
    private static final Integer TRANS_USP_PROCID = 4025;

    private static final List<String> NPMS_SUPPORTED_TDT = new ArrayList<>();

    /**
     * TDT names treated as transmission; only devices with these names go through the type list
     * and owner checks.
     */
    private static final List<String> TRANS_TDT;

    /**
     * Device ids that count as aggregatable without any lookup; it holds only 0.
     */
    private static final List<Integer> SPECAIL_DEVICE_IDS;

    static {
        Collections.addAll(NPMS_SUPPORTED_TDT,
            "V8PTN",
            "TRANSMISSION",
            "IP-PTN",
            "V8TRANS",
            "Router",
            "Switch",
            "VMF",
            "RouterPTN6900",
            "VMFPTN6900",
            "IP-Control",
            "IMAP_TDT",
            "BITS",
            "ACCESS",
            "VSM");
        TRANS_TDT = new ArrayList<>();
        TRANS_TDT.add("TRANSMISSION");
        TRANS_TDT.add("V8TRANS");

        SPECAIL_DEVICE_IDS = new ArrayList<>();
        SPECAIL_DEVICE_IDS.add(0);
    }

    @Autowired
    private CommonDaoManager daoManager;

    @Autowired
    private InvDeviceQueryService invDeviceQueryService;

    @Autowired
    private FrameDeviceQueryService frameDeviceQueryService;

    @Override
    public Optional<Integer> getDevTypeIdByDevId(Integer deviceId) {
        // Reads the cache only and never queries inventory, so a device not yet seen by the
        // aggregation check gives empty.
        return Optional.ofNullable(devIdToDevTypeIdMap.get(deviceId));
    }

    @Override
    public Optional<String> getTdtNameByDevId(Integer deviceId) {
        Integer devType = MapUtils.getInteger(devIdToDevTypeIdMap, deviceId, null);
        if (devType == null) {
            return Optional.empty();
        }
        String tdtName = MapUtils.getString(devTypeIdToTdtName, devType, null);
        // An absent or empty name triggers a database load for this one type; if the database has
        // no row the name stays absent and the next call queries again.
        if (StringUtils.isEmpty(tdtName)) {
            loadDeviceTdtFromDb(devType);
            tdtName = devTypeIdToTdtName.get(devType);
        }

        return Optional.ofNullable(tdtName);
    }

    @Override
    public boolean isDeviceSupportAggregate(Integer deviceId) {
        // False is cached too, including when the TDT name could not be found. Such a device keeps
        // answering false on later calls. When the device type could not be obtained, nothing is
        // cached and a later call checks again.
        Boolean supported = devAggMap.computeIfAbsent(deviceId, key -> {
            boolean result = judgeDeviceIfAggregate(deviceId);
            return result || getDevTypeIdByDevId(deviceId).isPresent() ? Boolean.valueOf(result) : null;
        });
        // A null result means nothing was cached, and it reads as false.
        return supported != null && supported.booleanValue();
    }

    @Override
    public Integer getDeviceOwnerId(Integer deviceId) {
        // If ownertype is missing from the returned map, for example because the request failed
        // and an empty map came back, the owner id falls back to -1.
        Map<String, Object> deviceInfo = this.frameDeviceQueryService.queryDevice(deviceId);
        Integer procId = MapUtils.getInteger(deviceInfo, "ownertype", Integer.valueOf(-1));
        LOGGER.info("get device owner Id of device: {} is {}", deviceId, procId);
        return procId;
    }

    private void loadDeviceTdtFromDb(Integer devTypeId) {
        // The mapper is resolved against whichever PMS database is current at call time.
        String pmsDb = PmsDbNameService.getInstance().getCurrentName();
        List<TdtDeviceType> deviceTypes = this.daoManager.getMapper(DeviceTypeMapper.class, pmsDb)
            .queryDevTypeInfo(Collections.singletonList(devTypeId));
        LOGGER.warn("Query device TDT info from database, devTypeId: {}, result size: {}", devTypeId,
            Integer.valueOf(deviceTypes.size()));
        // Each returned row is cached under its own type id, not necessarily the requested one.
        deviceTypes.forEach(obj -> devTypeIdToTdtName.put(obj.getDevTypeId(), obj.getTdtName()));
    }

    private void loadUserConfig() {
        // An empty or absent config value falls back to the built-in list of type ids.
        String configVrpAndUspValue = UserConfigManager.queryUserCfg("TRANS_SURPPORT_VRP_USP_DEVTYPE");
        if (StringUtils.isEmpty(configVrpAndUspValue)) {
            LOGGER.warn("Failed to query user TRANS_SURPPORT_VRP_USP_DEVTYPE, use default: {}",
                "1907,1921,1922,1915,1992,1993");
            configVrpAndUspValue = "1907,1921,1922,1915,1992,1993";
        }
        LOGGER.warn("Query user config TRANS_SURPPORT_VRP_USP_DEVTYPE:{}", configVrpAndUspValue);
        setConfTransVrpAndUsp(configVrpAndUspValue);
    }

    /**
     * Empty values are ignored, so once set, confTransVrpAndUsp never goes back to null or empty.
     */
    private static void setConfTransVrpAndUsp(String value) {
        if (StringUtils.isNoneEmpty(value)) {
            confTransVrpAndUsp = value;
        }
    }

    /**
     * Caches the inventory's detailDevType for the device; on a missing type or a ServiceException
     * it only logs and caches nothing, so callers then see an empty type.
     */
    private void qeuryDeviceInfoFromInv(int deviceId) {
        LOGGER.debug("Query device info from inventory, devId: {}", Integer.valueOf(deviceId));
        try {
            Map<String, Object> responseMap = this.invDeviceQueryService.queryDeviceInfo(deviceId);
            Integer devType = MapUtils.getInteger(responseMap, "detailDevType", null);
            if (devType == null) {
                LOGGER.error("Error in query device from inventory, devType not found, deviceId: {}",
                    Integer.valueOf(deviceId));
                return;
            }
            LOGGER.info("Query device info from inventory succeed, devId:{}, devType:{}", Integer.valueOf(deviceId),
                devType);
            devIdToDevTypeIdMap.put(deviceId, devType);
        } catch (ServiceException e) {
            LOGGER.error("Error in query device info from inventory", e);
        }
    }

    private boolean judgeDeviceIfAggregate(Integer deviceId) {
        // Special ids return before any lookup, so device 0 never causes an inventory, database or
        // frame query.
        if (SPECAIL_DEVICE_IDS.contains(deviceId)) {
            return true;
        }
        Optional<Integer> devTypeId = getDevTypeIdByDevId(deviceId);

        // Inventory is queried only on a cache miss; the type is then read again because the query
        // may have filled the cache.
        if (!devTypeId.isPresent()) {
            LOGGER.debug("device type not found in cache, query inventory, devId: {}", deviceId);
            qeuryDeviceInfoFromInv(deviceId.intValue());
        }
        devTypeId = getDevTypeIdByDevId(deviceId);
        Optional<String> tdtName = getTdtNameByDevId(deviceId);
        // A missing TDT name or type counts as not aggregatable. The caller caches that result
        // unless the type is missing.
        if (!tdtName.isPresent() || !devTypeId.isPresent()) {
            LOGGER.error("error, TDT name or device type not found: devId: {}, devTypeId: {}", deviceId, devTypeId);
            return false;
        }

        // Non-transmission devices always support aggregation
        if (!TRANS_TDT.contains(tdtName.get())) {
            return true;
        }
        if (confTransVrpAndUsp == null) {
            LOGGER.warn("The config trans vrp and usp device is null, load it from user configs");
            loadUserConfig();
        }
        // The config is a comma separated list of device type ids
        if (StringUtils.contains("," + confTransVrpAndUsp + ",", "," + devTypeId.get() + ",")) {
            LOGGER.info("device support VRP and USP, check its flatform");
            Integer procId = getDeviceOwnerId(deviceId);
            // The owner id is fetched fresh on each such check. An owner of 4025 gives false,
            // while a failed lookup gives -1 and the device stays aggregatable.
            if (procId.intValue() > 0 && TRANS_USP_PROCID.equals(procId)) {
                LOGGER.warn("device {} is trans USP device, not support aggregate", deviceId);
                return false;
            }
            return true;
        }

        // Reached by transmission devices whose type id is not in the configured list.
        LOGGER.debug("normal trans device not support aggragte! deviceId: {}", deviceId);
        return false;
    }
}
