/*
 * Builds the single partial-update template for THIRDPARTYCALL. It holds one SET fragment per
 * non-key column, and the row is selected by correlator and requester.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1;

import com.ibm.ws.ejbdeploy.J86724199.ORACLE_V9_1.RdbRuntimeUpdateTemplate;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyCallBeanPartialUpdateQueryHelper {
  static List getUpdateTemplates() {
    List list = new ArrayList(1);
     
    String[] columnNames = new String[12];
    columnNames[0] = "SERVICECODE = ?, ";
    columnNames[1] = "UA1_URI = ?, ";
    columnNames[2] = "UA2_URI = ?, ";
    columnNames[3] = "CHARGEDESCRIPTION = ?, ";
    columnNames[4] = "CHARGECURRENCY = ?, ";
    columnNames[5] = "CHARGEAMOUNT = ?, ";
    columnNames[6] = "CHARGECODE = ?, ";
    columnNames[7] = "INFOCALLSTATUS = ?, ";
    columnNames[8] = "INFOSTARTTIME = ?, ";
    columnNames[9] = "INFODURATION = ?, ";
    columnNames[10] = "INFOTERMINATION = ?, ";
    columnNames[11] = "SIPTERMINATIONCODE = ?, ";
    RdbRuntimeUpdateTemplate template = new RdbRuntimeUpdateTemplate 
               (" UPDATE THIRDPARTYCALL SET ", " WHERE CORRELATOR = ?  AND REQUESTER = ?",columnNames,313, false);
    // Entry i gives the field index of columnNames[i]. Indexes 0 and 4, the key fields, are left
    // out, matching the dirty bits that ejbPartialStore checks.
    template.cmpFieldMap(new int[] {1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13});
    list.add(template);

    return list;
  }
}
