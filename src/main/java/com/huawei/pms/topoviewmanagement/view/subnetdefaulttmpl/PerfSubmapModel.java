/*
 * A tree-table model over a tree of PerfSubnetNode objects: column 0 shows the node itself and
 * column 1 shows the node's template info. Each node's children come from its own children list,
 * and a node is a leaf when that list is null or empty. Editing column 1 with a
 * CommonTemplateListDetail replaces the node's template, except for template ID -10. Each method
 * casts its node to PerfSubnetNode, so any other node type throws ClassCastException.
 */
package com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl;

import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl.treetable.AbstractTreeTableModel;
import com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl.treetable.ITreeTableModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.swimap.iview.util.DebugTracer;

import java.util.List;

public class PerfSubmapModel extends AbstractTreeTableModel
{

	private String[]							columns;

	/**
	 * Only two column classes are defined, so getColClass throws for any column from 2 on, even if
	 * more column names were given.
	 */
	private static final Class< ? >[]			TYPES			     = new Class< ? >[]
																			 {
			ITreeTableModel.class,
			Object.class												 };

	public PerfSubmapModel(final String[] column, PerfSubnetNode topoNode)
	{
		super(topoNode);
		// A null column array gives zero columns, and any other array is cloned, so later changes
		// by the caller do not alter the headers.
		columns = (null == column) ? new String[0] : column.clone();
	}

	protected SubmapInfo getSubmap(Object node)
	{
		PerfSubnetNode fileNode = (PerfSubnetNode) node;
		return fileNode.getSubmap();
	}

	protected List< ? > getChildren(Object node)
	{
		PerfSubnetNode fileNode = (PerfSubnetNode) node;

		return fileNode.getChildren();
	}

	public int getChildCount(Object node)
	{
		List< ? > children = getChildren(node);
		// A null children list counts as zero children.
		return (children == null) ? 0 : children.size();
	}

	public Object getChild(Object node, int i)
	{
		return getChildren(node).get(i);
	}

	public boolean isLeaf(Object node)
	{
		boolean bRetValue = true;

		PerfSubnetNode fileNode = (PerfSubnetNode) node;

		if (null != fileNode.getChildren() && fileNode.getChildren().size() > 0)
		{
			bRetValue = false;
		}
		return bRetValue;
	}

	public int getColCount()
	{
		return columns.length;
	}

	public String getColName(int column)
	{
		return columns[column];
	}

	public Class< ? > getColClass(int col)
	{
		return TYPES[col];
	}

	public Object getValueAt(Object node, int column)
	{

		PerfSubnetNode fileNode = (PerfSubnetNode) node;
		try
		{
			// The node itself is returned for the tree column.
			if (column == 0)
			{
				return fileNode;
			}

			return fileNode.getTemplateInfo();

		}
		catch (SecurityException e)
		{
			DebugTracer.trace(e);
			return null;
		}
	}

	public int getIndexOfChild(Object parent, Object child)
	{
		int iChildNum = 0;
		PerfSubnetNode treenode = (PerfSubnetNode) parent;

		// Children are matched by identity rather than equals. If no child matches, 0 is returned,
		// the same value as for the first child.
		for (int i = 0; i < treenode.getChildren().size(); i++)
		{
			if (treenode.getChildren().get(i) == child)
			{
				iChildNum = i;
				break;
			}
		}
		return iChildNum;
	}

	@Override
	public boolean isCellEditable(Object node, int column)
	{
		// Only the tree column and the template column can be edited.
		return (0 == column || 1 == column) ? true : false;
	}

	@Override
	public void setValueAt(Object value, Object node, int col)
	{
		if (1 == col)
		{
			PerfSubnetNode fileNode = (PerfSubnetNode) node;
			if (value instanceof CommonTemplateListDetail)
			{
				CommonTemplateListDetail newTemplate = (CommonTemplateListDetail) value;
				// template id -10 marks "no template" and is not applied
				if (-10 != newTemplate.getTemplateID())
				{
					fileNode.setTemplateInfo(newTemplate);
				}
			}
		}
		else
		{
			// Edits to columns other than the template column go to the superclass.
			super.setValueAt(value, node, col);
		}
	}

}
