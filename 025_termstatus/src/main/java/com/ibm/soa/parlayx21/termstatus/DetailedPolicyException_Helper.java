/*
 * Supplies the web services engine with the type description, serializer, deserializer and proxy
 * for the detailed policy exception by forwarding each static call unchanged to
 * PolicyException_Helper. The detailed type is therefore handled with exactly what the base helper
 * returns. Each method traces its entry, with any arguments, and its exit, with the result, only
 * when the logger's level allows.
 */
package com.ibm.soa.parlayx21.termstatus;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException_Helper;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;

import javax.xml.namespace.QName;

public class DetailedPolicyException_Helper {
    private static final TraceLogger logger = TraceLogger
            .getLogger(DetailedPolicyException_Helper.class);

    /**
     * Returns the object the base helper returns, so the detailed and base exceptions share one
     * description.
     */
    public static TypeDesc getTypeDesc() {
        if (LogHelper.isEntryEnabled(logger))
            LogHelper.entry(logger, null, "getTypeDesc", null);
        TypeDesc retval = PolicyException_Helper.getTypeDesc();
        if (LogHelper.isExitEnabled(logger))
            LogHelper.exit(logger, null, "getTypeDesc", retval);
        return retval;
    }

    /**
     * The mechanism type, Java class and XML type pass through untouched; the base helper alone
     * decides which serializer results.
     */
    public static Serializer getSerializer(
            java.lang.String mechType, java.lang.Class _javaType,
            QName _xmlType) {
        if (LogHelper.isEntryEnabled(logger))
            LogHelper.entry(logger, null, "getSerializer", new Object[] {
                    mechType, _javaType, _xmlType });
        Serializer retval = PolicyException_Helper.getSerializer(mechType,
                _javaType, _xmlType);
        if (LogHelper.isExitEnabled(logger))
            LogHelper.exit(logger, null, "getSerializer", retval);
        return retval;
    }

    /**
     * Same forwarding as getSerializer, for the reading direction.
     */
    public static Deserializer getDeserializer(
            java.lang.String mechType, java.lang.Class _javaType,
            QName _xmlType) {
        if (LogHelper.isEntryEnabled(logger))
            LogHelper.entry(logger, null, "getDeserializer", new Object[] {
                    mechType, _javaType, _xmlType });
        Deserializer retval = PolicyException_Helper.getDeserializer(
                mechType, _javaType, _xmlType);
        if (LogHelper.isExitEnabled(logger))
            LogHelper.exit(logger, null, "getDeserializer", retval);
        return retval;
    }

    /**
     * Whatever proxy the base helper creates is returned as is.
     */
    public static Object createProxy() {
        if (LogHelper.isEntryEnabled(logger))
            LogHelper.entry(logger, null, "createProxy", null);
        Object retval = PolicyException_Helper.createProxy();
        if (LogHelper.isExitEnabled(logger))
            LogHelper.exit(logger, null, "createProxy", retval);
        return retval;
    }
}
