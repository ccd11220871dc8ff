/*
 * Builds the single partial-update template for the THIRDPARTYCALL table and returns it in a
 * one-element list. The template has a fixed UPDATE prefix, a WHERE clause on correlator and
 * requester, and one SET fragment per non-key field.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.ws.ejbdeploy.J86724199.DB2UDBNT_V8_1.RdbRuntimeUpdateTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the update query helper class used to create the update query strings for ThirdPartyCallBean.
 */
public class ThirdPartyCallBeanPartialUpdateQueryHelper
{

   static List getUpdateTemplates()
   {
      String[] updateColumns;
      List ret = new ArrayList(1);

      RdbRuntimeUpdateTemplate rdbRuntimeUpdateTemplate;

      // Twelve fragments: the fourteen fields minus the two key fields, which appear only in the
      // WHERE clause.
      updateColumns = new String[12];

      updateColumns[0] = "SERVICECODE = ?, ";  //serviceCode

      updateColumns[1] = "UA1_URI = ?, ";  //ua1_uri

      updateColumns[2] = "UA2_URI = ?, ";  //ua2_uri

      updateColumns[3] = "CHARGEDESCRIPTION = ?, ";  //chargeDescription

      updateColumns[4] = "CHARGECURRENCY = ?, ";  //chargeCurrency

      updateColumns[5] = "CHARGEAMOUNT = ?, ";  //chargeAmount

      updateColumns[6] = "CHARGECODE = ?, ";  //chargeCode

      updateColumns[7] = "INFOCALLSTATUS = ?, ";  //infoCallStatus

      updateColumns[8] = "INFOSTARTTIME = ?, ";  //infoStartTime

      updateColumns[9] = "INFODURATION = ?, ";  //infoDuration

      updateColumns[10] = "INFOTERMINATION = ?, ";  //infoTermination

      updateColumns[11] = "SIPTERMINATIONCODE = ?, ";  //sipTerminationCode


      rdbRuntimeUpdateTemplate = new RdbRuntimeUpdateTemplate(
               " UPDATE THIRDPARTYCALL SET ",
               " WHERE CORRELATOR = ?  AND REQUESTER = ?",
               updateColumns, 313, false);

      // Gives the field index behind each fragment in order, skipping 0 and 4 for the keys; these
      // are the same indices that ejbPartialStore checks with isDirty.
      rdbRuntimeUpdateTemplate.cmpFieldMap(new int[] {1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13});
      ret.add(rdbRuntimeUpdateTemplate);
      return ret;
   }
}
