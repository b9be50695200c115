/*
 * Holds one shared registry that maps a task type string to the builder registered for it, and
 * acts as a builder itself by delegating to that entry. buildDataSource and buildTargetOperator
 * both look up taskInfo.getType() and throw SyncException when no builder is registered, so
 * registerBuilder must be called for a type before any task of that type is built.
 */
package com.huawei.pure.frame.sync;

import com.huawei.pure.frame.sync.api.SyncComponentBuilder;
import com.huawei.pure.frame.sync.api.SyncDataSource;
import com.huawei.pure.frame.sync.api.SyncTargetDataOperator;
import com.huawei.pure.frame.sync.model.SyncTaskInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry that dispatches by task type to registered builders, and is itself a builder.
 */
public final class SyncComponentBuilders implements SyncComponentBuilder {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static SyncComponentBuilders ourInstance = new SyncComponentBuilders();

    /**
     * Plain HashMap with no locking. Registering a type again replaces the earlier builder.
     */
    private final Map<String, SyncComponentBuilder> typeBuilderMap = new HashMap<>();

    private SyncComponentBuilders() {
    }

    public static SyncComponentBuilders getInstance() {
        return ourInstance;
    }

    /**
     * A null type is accepted as a key, because HashMap allows null keys.
     */
    public void registerBuilder(String type, SyncComponentBuilder operatorBuilder) {
        typeBuilderMap.put(type, operatorBuilder);
    }

    @Override
    public SyncTargetDataOperator buildTargetOperator(SyncTaskInfo taskInfo) throws SyncException {
        // Rejected here because the lookup below reads taskInfo.getType().
        if (taskInfo == null) {
            throw new SyncException("null.input", "input task information is null");
        }

        return getSyncTargetDataOperator(taskInfo);
    }

    @Override
    public SyncDataSource buildDataSource(SyncTaskInfo taskInfo) throws SyncException {
        // Looks up the same map as the target-operator path, so one registered builder supplies
        // both components for a type.
        SyncComponentBuilder dataSourceBuilder = typeBuilderMap.get(taskInfo.getType());
        if (dataSourceBuilder == null) {
            throw new SyncException("invalid.input", "unknown data source builder.type " + taskInfo.getType());
        }
        // Whatever the builder returns, including null, goes straight to the caller.
        return dataSourceBuilder.buildDataSource(taskInfo);
    }


    /**
     * Both an unregistered type and a builder that returns null fail with "invalid.input", with
     * different messages.
     */
    private SyncTargetDataOperator getSyncTargetDataOperator(SyncTaskInfo taskInfo) throws SyncException {

        SyncComponentBuilder targetOperatorBuilder = typeBuilderMap.get(taskInfo.getType());

        if (targetOperatorBuilder == null) {
            throw new SyncException("invalid.input", "unknown operator builder.type " + taskInfo.getType());
        } else {
            SyncTargetDataOperator targetDataOperator = targetOperatorBuilder.buildTargetOperator(taskInfo);
            if (targetDataOperator == null) {
                throw new SyncException("invalid.input", "unknown operator type " + taskInfo.getType());
            } else {
                return targetDataOperator;
            }
        }
    }
}
