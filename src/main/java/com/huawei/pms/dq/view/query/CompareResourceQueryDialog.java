package com.huawei.pms.dq.view.query;

import com.huawei.pmsutility.common.util.CommonUtility;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;

/**
 * Query dialog for adding resources, limited to 10 selected resources in total.
 * 
 */
public class CompareResourceQueryDialog extends QueryDialog
{
  private static final long serialVersionUID = -1372036666142191000L;
  /**
   * Must be set before performQuery and OK, since both derive the limit from it.
   */
  private int selectedRowCount = 0;
  
  public CompareResourceQueryDialog(boolean modal, boolean hideIPFields)
  {
    super(modal, hideIPFields, false);
  }

  /**
   * this API is used for checking max resource count and restricts user selecting more resource
   * than 10.
   * 
   * @param evt
   */
  @Override
  protected void onOKButtonActionPerformed(ActionEvent evt)
  {
    // Remaining capacity out of 10. With 7 rows already selected, at most 3 more are accepted. If
    // the count exceeds 10, maxCount is negative and every selection is rejected.
    int maxCount = 10 - selectedRowCount;
    // Without template info the limit is not checked and OK proceeds.
    if(null != this.getDataQueryTemplateInfo())
    {
    if(this.getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo().size()>maxCount)
    {
      Object arrObjPattern[] = {maxCount};
    
        CommonUtility.showErrorMsgDlg(this, MessageFormat.format(resMgr
          .getResString("CANNOT_SELECT_MORE_RES"), arrObjPattern));
        return;
      }
    }
    bIsOkClicked = true;
    removeModuleObject();
    this.dispose();
    
  }
  
  public void performQuery(int curResTypeID)
  {
    setTitle(resMgr.getResString("DQ_ADD_RES_TEMPLATE_DIALOG"));
    setSearchString("");
    disableSettingsDialog();
    disableComposite(curResTypeID);
    super.performQuery(true);
    // Same limit of 10 minus selectedRowCount that OK enforces.
    super.dqResConfPanel.setMaxResSelction(10 - selectedRowCount);
  }
  
  public void disableSettingsDialog()
  {
    m_SettingButton.setVisible(false);

  }

  /**
   * @param selectedRowCount
   *          the selectedRowCount to set
   */
  public void setSelectedRowCount(int selectedRowCount)
  {
    this.selectedRowCount = selectedRowCount;
  }
  
}
