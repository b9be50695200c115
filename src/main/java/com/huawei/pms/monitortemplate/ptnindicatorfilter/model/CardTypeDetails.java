package com.huawei.pms.monitortemplate.ptnindicatorfilter.model;

/**
 * Holds one card type shown as a row of the card table; the name is the display text and the ID is
 * the value that gets sent on.
 */
public class CardTypeDetails {
    /**
     * the Card name.
     */
    private String  m_CardName;
    /**
     * the ID.
     */
    private int     m_cardId;
    
    /**
     * Override toString method of mother class.
     * @return the card name
     */
    public String toString()
    {
    // Returns the raw name, so a card with no name set yields null here.
    return m_CardName;
    }
    /**
     * The Getter method of Id.
     * @return int
     */
    public int getM_cardId()
    {
        return m_cardId;
    }
    /**
     * The Getter method of the card name.
     * @return String
     */
    public String getM_CardName()
    {
        return m_CardName;
    }
    /**
     * The setter method of the ID.
     * @param m_cardId Card ID
     */
    public void setM_cardId(int m_cardId)
    {
        this.m_cardId = m_cardId;
    }
    /**
     * The setter method of the card name.
     * @param m_CardName The card Name.
     */
    public void setM_CardName(String m_CardName)
    {
        this.m_CardName = m_CardName;
    }
}
