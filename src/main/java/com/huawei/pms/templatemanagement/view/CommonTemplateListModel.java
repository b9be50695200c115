/*
 * Table model for the templates of one resource type. It keeps the full list fetched through
 * CommonTemplateController and the last query used to filter it. The list is loaded with a blank
 * query at construction, reloaded by initBasedOnQuery, and kept current by the create, delete and
 * modify notifications the model receives as an ITemplateListListner; each of these edits the
 * stored list and passes the change to the view. setView must be called before a query or
 * notification arrives, because those call the view, and disposeModel leaves the model with no
 * list, view or resource type.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.monitortemplate.data.common.QueryTemplateDetails;
import com.huawei.pms.templatemanagement.common.ICommonTemplateListBasePanel;
import com.huawei.pms.templatemanagement.common.ITemplateListListner;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CommonTemplateListModel extends SortableTableModel implements ITemplateListListner {

    private static final long serialVersionUID = -6523458269309812525L;

    private ResourceTypeInfo resInfo;

    /**
     * Starts as an empty list, so lookups work when resInfo is null and nothing has been loaded.
     */
    private List<CommonTemplateListDetail> tmplDetailsList = new ArrayList<>(0);

    private ICommonTemplateListBasePanel view;

    /**
     * Holds the last query; templateCreateNofitication reads its condition text to decide which
     * new templates reach the table.
     */
    private QueryTemplateDetails queryCondition = new QueryTemplateDetails();

    public CommonTemplateListModel(ResourceTypeInfo resourceTypeInfo) throws PerfException {
        resInfo = resourceTypeInfo;
        initalize();
    }

    /**
     * Sets the Query details entered by the user.
     * 
     * @param queryDetails
     * @throws PerfException
     */
    public void initBasedOnQuery(QueryTemplateDetails queryDetails) throws PerfException {
        // The caller's query object is changed in place to carry this model's resource type and is
        // then kept as the current query.
        queryDetails.setResourceType(resInfo.getResTypeID());
        queryCondition = queryDetails;
        tmplDetailsList = new CommonTemplateController().getTemplateListByResTypeId(queryDetails);
        view.populateTemplateDetails();
    }

    /*Initialize the Template details.*/
    private void initalize() throws PerfException {
        QueryTemplateDetails queryTemplateDetails = new QueryTemplateDetails();
        queryTemplateDetails.setQueryCondition("");
        // The query is stored even when resInfo is null, so queryCondition is set once
        // construction finishes.
        queryCondition = queryTemplateDetails;
        if (null != resInfo) {
            queryTemplateDetails.setResourceType(resInfo.getResTypeID());
            tmplDetailsList = new CommonTemplateController().getTemplateListByResTypeId(queryTemplateDetails);
        }
    }

    /**
     * Notification received when there is a creation of new Template or by synchronization of data.
     */
    @Override
    public void templateCreateNofitication(List<CommonTemplateListDetail> templateList) {
        List<CommonTemplateListDetail> tempList = new ArrayList<>();
        // Example: query "cpu" becomes "CPU", and a new template named "Cpu Load" becomes "CPU
        // LOAD", contains it and is shown unless isAuto() is 5. Templates of other resource types
        // are ignored entirely.
        String queryString = queryCondition.getQueryCondition().toUpperCase(Locale.US);
        for (CommonTemplateListDetail eachTempalates : templateList) {
            if (resInfo.getResTypeID() == eachTempalates.getResTypeId()) {
                // Each template of this resource type joins the full list, even when the query
                // keeps it out of the table.
                tmplDetailsList.add(eachTempalates);
                String eachTemplateName = eachTempalates.getTemplateName().toUpperCase(Locale.US);
                if (eachTemplateName.contains(queryString) && eachTempalates.isAuto() != 5) {
                    tempList.add(eachTempalates);
                }
            }
        }
        view.addToTable(tempList);
    }

    @Override
    public void templateDeleteNotification(List<CommonTemplateListDetail> idsToDel) {
        // removeAll matches by CommonTemplateListDetail.equals, so the entries sent only need to
        // equal the stored ones.
        tmplDetailsList.removeAll(idsToDel);
        view.deleteFromTable(idsToDel);
    }

    /**
     * Notifies the user when the modify of any of the templates.
     * 
     * @param templateList
     */
    @Override
    public void templateModifyNofitication(List<CommonTemplateListDetail> templateList) {
        // Each incoming template replaces the first stored template equal to it, in the same
        // position. The whole list goes to the view when any stored match was found.
        boolean modified = false;
        for (CommonTemplateListDetail fromSer : templateList) {
            int index = tmplDetailsList.indexOf(fromSer);
            if (index > -1) {
                tmplDetailsList.set(index, fromSer);
                modified = true;
            }
        }

        if (modified) {
            view.updateTable(templateList);
        }
    }

    /**
     * Just Dispose of Modal to remove the lazy referneces.
     */
    public void disposeModel() {
        // After this call the notification handlers and isSystemDefined would fail on the null
        // fields, which is why the controller unregisters the model first.
        view = null;
        if (null != tmplDetailsList) {
            tmplDetailsList.clear();
            tmplDetailsList = null;
        }
        resInfo = null;
    }

    /**
     * @param iTemplateID
     * @return
     *         boolean
     */
    public boolean isSystemDefined(int iTemplateID) {

        boolean bStatus = false;

        // Returns true when any stored entry with this ID has isSystemDefined() == 1; an unknown
        // ID gives false.
        for (CommonTemplateListDetail temp : tmplDetailsList) {
            if (temp.getTemplateID() == iTemplateID) {
                if (temp.isSystemDefined() == 1) {
                    bStatus = true;
                    break;
                }
            }
        }
        return bStatus;
    }
    
    /**
     * @param iTemplateID
     * @param tableName
     * @return
     *         boolean
     */
    public boolean isMisaRaDefined(int iTemplateID, String tableName) {

        // True when the ID is present and tableName equals the MISARA_DEFINE resource string,
        // ignoring case.
        boolean bStatus = false;
        CommonTemplateListDetail oTemp;

        for (Iterator itr = tmplDetailsList.iterator(); itr.hasNext();) {
            oTemp = (CommonTemplateListDetail) itr.next();
            if (oTemp.getTemplateID() == iTemplateID) {
                if (PerfResourceMgr.getInstance().getResString("MISARA_DEFINE").equalsIgnoreCase(tableName)) {
                    bStatus = true;
                    break;
                }
            }
        }
        return bStatus;
    }

    /*Get the filtered list from the overall templates who are either system defined and used in all templates*/
    public List<CommonTemplateListDetail> getFilteredTemplateList(boolean isResourceLevel) {
        List<CommonTemplateListDetail> filteredTemplateList = new ArrayList<>(0);

        // The list is null after disposeModel; returning here also skips the resInfo read below.
        if (null == tmplDetailsList) {
            return filteredTemplateList;
        }

        CommonTemplateListDetail templateDetail = null;
        for (Iterator<CommonTemplateListDetail> itr = tmplDetailsList.iterator(); itr.hasNext();) {
            templateDetail = itr.next();
            // Example: when not at resource level, an entry is kept only if isAuto() is 2,
            // isSystemDefined() is 1 and it is used in all resources.
            if (!isResourceLevel) {
                if (templateDetail.isAuto() == 2
                        && templateDetail.isSystemDefined() == 1
                        && templateDetail.isUsedInAllRes()) {
                    filteredTemplateList.add(templateDetail);
                }
            } else {
                // At resource level everything is kept except system-defined templates used in all
                // resources: a user template always stays, and a system one stays only when not
                // used in all.
                if (1 != templateDetail.isSystemDefined()) {
                    filteredTemplateList.add(templateDetail);
                } else if (1 == templateDetail.isSystemDefined()
                        && !templateDetail.isUsedInAllRes()) {
                    filteredTemplateList.add(templateDetail);
                }
            }
        }

        // Only resource type 90122 gets the extra pass that drops entries with isAuto() == 1.
        if (90122 == resInfo.getResTypeID()) {
            filteredTemplateList = filterRoleBasedAccessTemplate(filteredTemplateList, resInfo.getResTypeID());
        }

        return filteredTemplateList;
    }

    /**
     * @param list
     * @param resourceTypeID
     * @return
     *         List<CommonTemplateListDetail>
     */
    public List<CommonTemplateListDetail> filterRoleBasedAccessTemplate(List<CommonTemplateListDetail> list, int resourceTypeID) {

        // Builds a new list and leaves the input list unchanged.
        List<CommonTemplateListDetail> tempalteList = new ArrayList<>(0);
        for (CommonTemplateListDetail template : list) {
            if (template.isAuto() != 1) {
                tempalteList.add(template);
            }
        }
        return tempalteList;
    }

    public ResourceTypeInfo getResInfo() {
        return resInfo;
    }

    public void setResInfo(ResourceTypeInfo resInfo) {
        this.resInfo = resInfo;
    }

    public List<CommonTemplateListDetail> getTmplDetailsList() {
        // Returns the stored list itself, so changes made by the caller alter the model's data.
        return tmplDetailsList;
    }

    public void setTmplDetailsList(List<CommonTemplateListDetail> tmplDetailsList) {
        this.tmplDetailsList = tmplDetailsList;
    }

    public ICommonTemplateListBasePanel getView() {
        return view;
    }

    public void setView(ICommonTemplateListBasePanel view) {
        this.view = view;
    }

}
