/*
 * Record pairing a BigInteger card identifier with a card name held as raw bytes. Instances are
 * the elements of AsnCardDetailList, and both fields stay null until set.
 */
package com.huawei.pmsutility.common.asngen.ptnusability;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCardDetails extends BaseFStruct {
    private java.math.BigInteger cardId;
    private byte[] cardName;

    public AsnCardDetails()
    {
        
    }

    public AsnCardDetails(AsnCardDetails arg) 
    {
        super.copy(arg);
    }

    public java.math.BigInteger getCardId ()
    {
		return cardId;
    }

    public byte[] getCardName ()
    {
		return cardName;
    }

    public void setCardId(java.math.BigInteger cardId) 
    {
        this.cardId = cardId;
    }

    /**
     * Stores the caller's array reference without copying it, so later writes to that array also
     * change this record's name.
     */
    public void setCardName(byte[] cardName) 
    {
        this.cardName = cardName;
    }

}
