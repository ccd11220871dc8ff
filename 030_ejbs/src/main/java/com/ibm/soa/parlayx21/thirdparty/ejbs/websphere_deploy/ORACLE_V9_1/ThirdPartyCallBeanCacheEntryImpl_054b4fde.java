/*
 * Holds one THIRDPARTYCALL row as a cache entry of fourteen values, read through the getX methods
 * and written through two setter families. The setDataForX methods take values straight from a
 * result row: the extractor fills them, passing the wasNull result for each of the three int
 * columns. The setX methods take object values instead. Service code, info duration and SIP
 * termination code are each stored as a primitive plus an IsNull flag, and their getters rebuild
 * an Integer or null from that pair. Every other column is stored as its object and returned
 * unchanged.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1;

import com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanCacheEntry_054b4fde;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class ThirdPartyCallBeanCacheEntryImpl_054b4fde
                                           extends com.ibm.ws.ejbpersistence.cache.DataCacheEntry
                                           implements ThirdPartyCallBeanCacheEntry_054b4fde
{
    private String CORRELATOR_Data;
    private int SERVICECODE_Data;
    /**
     * Starts true, so a new entry reports a null service code until a non-null value or an
     * explicit false flag is set. INFODURATION_IsNull and SIPTERMINATIONCODE_IsNull start the same
     * way.
     */
    private boolean SERVICECODE_IsNull = true;
    private String UA1_URI_Data;
    private String UA2_URI_Data;
    private String REQUESTER_Data;
    private String CHARGEDESCRIPTION_Data;
    private String CHARGECURRENCY_Data;
    private BigDecimal CHARGEAMOUNT_Data;
    private String CHARGECODE_Data;
    private String INFOCALLSTATUS_Data;
    private Timestamp INFOSTARTTIME_Data;
    private int INFODURATION_Data;
    private boolean INFODURATION_IsNull = true;
    private String INFOTERMINATION_Data;
    private int SIPTERMINATIONCODE_Data;
    private boolean SIPTERMINATIONCODE_IsNull = true;

    public String getCorrelator()
    {
        return CORRELATOR_Data;
    }

    public void setCorrelator(String data)
    {
        CORRELATOR_Data = data;
    }

    public void setDataForCORRELATOR(String CORRELATOR)
    {
        CORRELATOR_Data = CORRELATOR;
    }

    /**
     * The flag alone decides the result, whatever SERVICECODE_Data holds. For example, after
     * setServiceCode(7) and then setServiceCode(null), the 7 stays in the field but this method
     * returns null.
     */
    public Integer getServiceCode()
    {
        if (SERVICECODE_IsNull)
        {
            return null;
        }
        return new Integer(SERVICECODE_Data);
    }

    public void setServiceCode(Integer data)
    {
        // A null argument only raises the flag and leaves the previous int in place, since the
        // getter never reads it while the flag is set.
        if (data == null)
        {
            SERVICECODE_IsNull = true;
        }
        else
        {
            SERVICECODE_IsNull = false;
            SERVICECODE_Data = data.intValue();
        }
    }

    /**
     * Takes the null flag from the caller instead of deriving it. The extractor passes wasNull
     * from the same read, so a SQL NULL that getInt reports as 0 arrives here as (0, true) and
     * getServiceCode then returns null.
     */
    public void setDataForSERVICECODE(int SERVICECODE, boolean isNull)
    {
        SERVICECODE_Data = SERVICECODE;
        SERVICECODE_IsNull = isNull;
    }

    public String getUa1_uri()
    {
        return UA1_URI_Data;
    }

    public void setUa1_uri(String data)
    {
        UA1_URI_Data = data;
    }

    public void setDataForUA1_URI(String UA1_URI)
    {
        UA1_URI_Data = UA1_URI;
    }

    public String getUa2_uri()
    {
        return UA2_URI_Data;
    }

    public void setUa2_uri(String data)
    {
        UA2_URI_Data = data;
    }

    public void setDataForUA2_URI(String UA2_URI)
    {
        UA2_URI_Data = UA2_URI;
    }

    public String getRequester()
    {
        return REQUESTER_Data;
    }

    public void setRequester(String data)
    {
        REQUESTER_Data = data;
    }

    public void setDataForREQUESTER(String REQUESTER)
    {
        REQUESTER_Data = REQUESTER;
    }

    public String getChargeDescription()
    {
        return CHARGEDESCRIPTION_Data;
    }

    public void setChargeDescription(String data)
    {
        CHARGEDESCRIPTION_Data = data;
    }

    public void setDataForCHARGEDESCRIPTION(String CHARGEDESCRIPTION)
    {
        CHARGEDESCRIPTION_Data = CHARGEDESCRIPTION;
    }

    public String getChargeCurrency()
    {
        return CHARGECURRENCY_Data;
    }

    public void setChargeCurrency(String data)
    {
        CHARGECURRENCY_Data = data;
    }

    public void setDataForCHARGECURRENCY(String CHARGECURRENCY)
    {
        CHARGECURRENCY_Data = CHARGECURRENCY;
    }

    public BigDecimal getChargeAmount()
    {
        return CHARGEAMOUNT_Data;
    }

    /**
     * Both branches store the argument, so a null argument clears the amount exactly as a plain
     * assignment would.
     */
    public void setChargeAmount(BigDecimal data)
    {
        if (data != null)
        {
            CHARGEAMOUNT_Data = data;
        }
        else 
        {
            CHARGEAMOUNT_Data = null;
        }
    }

    public void setDataForCHARGEAMOUNT(BigDecimal CHARGEAMOUNT)
    {
        CHARGEAMOUNT_Data = CHARGEAMOUNT;
    }

    public String getChargeCode()
    {
        return CHARGECODE_Data;
    }

    public void setChargeCode(String data)
    {
        CHARGECODE_Data = data;
    }

    public void setDataForCHARGECODE(String CHARGECODE)
    {
        CHARGECODE_Data = CHARGECODE;
    }

    public String getInfoCallStatus()
    {
        return INFOCALLSTATUS_Data;
    }

    public void setInfoCallStatus(String data)
    {
        INFOCALLSTATUS_Data = data;
    }

    public void setDataForINFOCALLSTATUS(String INFOCALLSTATUS)
    {
        INFOCALLSTATUS_Data = INFOCALLSTATUS;
    }

    public Timestamp getInfoStartTime()
    {
        return INFOSTARTTIME_Data;
    }

    /**
     * As with setChargeAmount, both branches assign the argument, so null clears the stored start
     * time.
     */
    public void setInfoStartTime(Timestamp data)
    {
        if (data != null)
        {
            INFOSTARTTIME_Data = data;
        }
        else 
        {
            INFOSTARTTIME_Data = null;
        }
    }

    public void setDataForINFOSTARTTIME(Timestamp INFOSTARTTIME)
    {
        INFOSTARTTIME_Data = INFOSTARTTIME;
    }

    /**
     * Uses the same flag-then-value scheme as getServiceCode: a NULL duration yields null, and
     * otherwise a new Integer is built from the stored int.
     */
    public Integer getInfoDuration()
    {
        if (INFODURATION_IsNull)
        {
            return null;
        }
        return new Integer(INFODURATION_Data);
    }

    public void setInfoDuration(Integer data)
    {
        if (data == null)
        {
            INFODURATION_IsNull = true;
        }
        else
        {
            INFODURATION_IsNull = false;
            INFODURATION_Data = data.intValue();
        }
    }

    /**
     * Called with the value read for INFODURATION and the wasNull result of that same read.
     * Passing true hides the stored int from getInfoDuration.
     */
    public void setDataForINFODURATION(int INFODURATION, boolean isNull)
    {
        INFODURATION_Data = INFODURATION;
        INFODURATION_IsNull = isNull;
    }

    public String getInfoTermination()
    {
        return INFOTERMINATION_Data;
    }

    public void setInfoTermination(String data)
    {
        INFOTERMINATION_Data = data;
    }

    public void setDataForINFOTERMINATION(String INFOTERMINATION)
    {
        INFOTERMINATION_Data = INFOTERMINATION;
    }

    /**
     * Returns null while the flag is set, and otherwise wraps SIPTERMINATIONCODE_Data in a new
     * Integer.
     */
    public Integer getSipTerminationCode()
    {
        if (SIPTERMINATIONCODE_IsNull)
        {
            return null;
        }
        return new Integer(SIPTERMINATIONCODE_Data);
    }

    public void setSipTerminationCode(Integer data)
    {
        if (data == null)
        {
            SIPTERMINATIONCODE_IsNull = true;
        }
        else
        {
            SIPTERMINATIONCODE_IsNull = false;
            SIPTERMINATIONCODE_Data = data.intValue();
        }
    }

    /**
     * Receives the last int column of the row together with its wasNull result, following the same
     * pairing as the other two flagged columns.
     */
    public void setDataForSIPTERMINATIONCODE(int SIPTERMINATIONCODE, boolean isNull)
    {
        SIPTERMINATIONCODE_Data = SIPTERMINATIONCODE;
        SIPTERMINATIONCODE_IsNull = isNull;
    }

    /**
     * Always returns 0 in this class, and reads no field.
     */
    public long getOCCColumn()
    {
        return 0;
    }

}
