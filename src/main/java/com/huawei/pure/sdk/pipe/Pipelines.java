package com.huawei.pure.sdk.pipe;

public final class Pipelines {
    private static final Pipelines INST = new Pipelines();

    private Pipelines() {
    }

    public static Pipelines instance() {
        return INST;
    }

    /**
     * 获取pipeline对象.
     * 
    
     * @param name  pipeline名称
     * @param cacheFileDir  数据缓存文件
     * @param handler   处理逻辑.
     * @return pipeline对象.
     */
    public PipelineTemplate getPipeline(String name, String cacheFileDir, PipelineHandler handler) {
        return new PipelineTemplate(name, cacheFileDir, handler);
    }
}
