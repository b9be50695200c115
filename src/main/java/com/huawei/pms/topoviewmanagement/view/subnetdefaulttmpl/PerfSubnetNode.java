/*
 * Wraps a submap as a Swing tree node and builds its whole subtree at construction. Each child
 * submap ID is looked up in the shared SubmapDataModel map and wrapped in a new node, which
 * recurses, and the children are then sorted by name. Each node also carries a template, fetched
 * by subnet ID or replaced by a placeholder when none is found, and assigning a new one pushes it
 * down through the subtree. Equality and hash code depend only on the submap info.
 */
package com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl;

import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.text.Collator;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class PerfSubnetNode extends DefaultMutableTreeNode
		implements Comparable<PerfSubnetNode> {
	private static final long serialVersionUID = 6836647117117988803L;
	private SubmapInfo submapInfo = null;
	private transient CommonTemplateListDetail templateInfo;

	public PerfSubnetNode(SubmapInfo submapInfo) {
		super(submapInfo);
		this.submapInfo = submapInfo;
		// The template is loaded before the children, so every child fetches its own template by
		// ID in its own constructor rather than inheriting this one.
		this.populatetemplate();
		this.populateChildren();
	}

	private void populatetemplate() {

		templateInfo = PerfSubnetDefaultTemplateDialog.getTemplateBySubnetID((submapInfo.getSubMapIdentifier()));
		// A missing template becomes a placeholder with IDs of -1 and an empty name, so
		// getTemplateInfo returns a non-null object after construction.
		if (null == templateInfo) {
			templateInfo = new CommonTemplateListDetail();
			templateInfo.setTemplateID(-1);
			templateInfo.setTemplateName("");
			templateInfo.setResTypeId(-1);
		}
	}

	@Override
	public String toString() {
		return submapInfo.toString();
	}

	public SubmapInfo getSubmap() {
		return submapInfo;
	}

	public CommonTemplateListDetail getTemplateInfo() {
		return this.templateInfo;
	}

	public void setTemplateInfo(CommonTemplateListDetail template) {
		CommonTemplateListDetail oldTmpl = this.templateInfo;
		this.templateInfo = template;
		// Compared by reference, so a child that already holds this same object stops the push
		// down its branch.
		if (oldTmpl != this.templateInfo) {
			this.updateTemplateForChildren();
		}
	}

	/**
	 * Returns the live children vector of DefaultMutableTreeNode itself; it may be null while the
	 * node has no children, which is why the code here checks for null.
	 */
	public Vector<?> getChildren() {
		return this.children;
	}

	private void populateChildren() {
		if (null == submapInfo) {
			return;
		}

		List<String> submapIDList = submapInfo.getLstOfChildSubmapIds();
		Map<String, SubmapInfo> oSubMapIdInfoMap = SubmapDataModel.getInstance().getSubmapInfoMap();
		if (submapIDList != null) {
			for (int i = 0; i < submapIDList.size(); i++) {
				String submapID = submapIDList.get(i);
				// IDs absent from the model map are skipped, so no node is made for them.
				SubmapInfo submap = oSubMapIdInfoMap.get(submapID);
				if (null != submap)
					this.add(new PerfSubnetNode(submap));
			}

			if (null != this.children) {
				// The raw cast lets Collections.sort use compareTo; the children added above are
				// all PerfSubnetNode.
				Collections.sort((Vector) this.children);
			}
		}
	}

	public void updateTemplateForChildren() {
		if (null != this.children) {
			if (0 < this.children.size()) {
				for (int i = 0; i < this.children.size(); i++) {
					PerfSubnetNode child = (PerfSubnetNode) this.children
							.get(i);
					child.setTemplateInfo(this.templateInfo);
				}
			}

		}
	}

	@Override
	public int compareTo(PerfSubnetNode obj) {
		// Both names are lower-cased with the application locale, then compared with the default
		// Collator; for example "beta" and "Alpha" become "beta" and "alpha", so Alpha sorts
		// first.
		int rtnValue = Collator.getInstance().compare(
				toString().toLowerCase(ResourceMng.getInstance().getLocale()),
				obj.toString().toLowerCase(ResourceMng.getInstance().getLocale()));
		return rtnValue;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PerfSubnetNode))
			return false;
		PerfSubnetNode other = (PerfSubnetNode) o;
		if (!other.canEqual(this))
			return false;
		Object this$submapInfo = this.submapInfo;
		Object other$submapInfo = other.submapInfo;
		if (this$submapInfo == null ? other$submapInfo != null
				: !this$submapInfo.equals(other$submapInfo)) {
			return false;
		}
		return true;
	}

	/**
	 * Lets a subclass refuse equality with plain nodes, since equals checks it from the other
	 * object's side.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof PerfSubnetNode;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $submapInfo = this.submapInfo;
		// Example: with a null submap the result is 1 * 59 + 43 = 102.
		result = result * 59 + ($submapInfo == null ? 43 : $submapInfo.hashCode());
		return result;
	}
}
