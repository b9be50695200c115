/*
 * Indicator selection tree that passes the indicator list, renderer and single-selection flag to
 * IndicatorTree and always sets that constructor's fourth argument to true.
 */
package com.huawei.pmsutility.common.view;

import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;

import java.util.List;

import javax.swing.tree.TreeCellRenderer;

/**
 * TopN指标选择树
 * 
 *
 * 
 */
public class TopNIndicatorTree extends IndicatorTree
{
    private static final long serialVersionUID = -151896495004079069L;

    /**
     * 构造器
     * 
     * 
     * @param oIndicatorInfoList
     * @param oRenderer
     * @param bSingleSelection
     */
    public TopNIndicatorTree(List<TemplateIndicatorInfo> oIndicatorInfoList, TreeCellRenderer oRenderer,
            boolean bSingleSelection)
    {
        // The fixed true is the only thing this class adds over calling the parent constructor
        // directly.
        super(oIndicatorInfoList, oRenderer, bSingleSelection, true);
    }
}
