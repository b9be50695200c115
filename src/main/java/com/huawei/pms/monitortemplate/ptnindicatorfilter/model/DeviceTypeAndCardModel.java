package com.huawei.pms.monitortemplate.ptnindicatorfilter.model;

import java.util.List;

/**
 * Result of a server query: the filter mode, the device types and cards to offer, and the
 * indicator IDs left after filtering. Any of the lists may be null.
 */
public class DeviceTypeAndCardModel {
    /**
     * The filter mode.
     */
    private int                    m_FilterMode;
    /**
     * The detail of the type of device.
     */
    private List<DeviceTypeDetails> devTypeList;
    /**
     * The List about the card detail.
     */
    private List<CardTypeDetails>  cardList;
    /**
     * The filtered indicator or the id.
     */
    private List<Integer>          m_FilteredIndiIdList;
    
    /**
     * Get the id of the filtered indicator.
     * @return List The is list.
     */
    public List<Integer> getFilteredIndiIdList()
    {
        // Returns the stored list itself, so changes made by the caller show through here; null
        // when none was set.
        return m_FilteredIndiIdList;
    }
    /**
     * Set the filtering mode.
     * @param m_FilterMode Filtering mode.
     */
    public void setM_FilterMode(int m_FilterMode)
    {
        // The filter dialog treats 2 as card-type filtering and 1 as the normal device-type mode.
        this.m_FilterMode = m_FilterMode;
    }
    /**
     * Set the type detail of the device.
     * @param devTypeList The type of the device.
     */
    public void setDevTypeList(List<DeviceTypeDetails> devTypeList)
    {
        this.devTypeList = devTypeList;
    }
    /**
     * Set the card detail
     * @param cardList The card detail.
     */
    public void setCardList(List<CardTypeDetails> cardList)
    {
        this.cardList = cardList;
    }
    /**
     * Set the filtered indicator ID list.
     * @param m_FilteredIndiIdList The id list about the indicator.
     */
    public void setM_FilteredIndiIdList(List<Integer> m_FilteredIndiIdList)
    {
        this.m_FilteredIndiIdList = m_FilteredIndiIdList;
    }
    /**
     * Get the filtering modle.
     * @return int
     */
    public int getM_FilterMode()
    {
        return m_FilterMode;
    }
    /**
     * Getter the type of device.
     * @return List<DeviceTypeDetails>
     */
    public List<DeviceTypeDetails> getDevTypeList()
    {
        return devTypeList;
    }
    /**
     * Getter method of the card type.
     * @return List<CardTypeDetails>
     */
    public List<CardTypeDetails> getCardList()
    {
        return cardList;
    }
}
