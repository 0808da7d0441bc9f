package com.calrilia.vsp.epp.response;

import java.util.Calendar;

/**
 * Response Create Data
 *
 */
public class EppResponseDataCreate extends EppResponseData
{
    
    /** 创建时间 */
    protected Calendar crDate;
    
    /**
     * Gets the 创建时间
     * 
     * @return the 创建时间
     */
    public Calendar getCrDate()
    {
        // crDate is not filled by EppResponseDataCreateVsp.fromXML, so it stays null after parsing
        // unless set.
        return crDate;
    }
    
    /**
     * Sets the 创建时间
     * 
     * @param crDate the new 创建时间
     */
    public void setCrDate(Calendar crDate)
    {
        this.crDate = crDate;
    }
    
}
