package com.huawei.cmf.slipwindow.face;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * This Class is the a slipwindow's data field interface class.
 * 
 */
public interface IFieldData {

    /**
     * get the selected filed list
     * 
     * @return input filed
     */
    public List<BasicTableColumn> getSelectedField();

    /**
     * get the un-selected filed list
     * 
     * @return output field
     */
    public List<BasicTableColumn> getUnselectedField();

    /**
     * set the selected filed list
     */
    public void setSelectedField(ArrayList<BasicTableColumn> columnlist);

}
