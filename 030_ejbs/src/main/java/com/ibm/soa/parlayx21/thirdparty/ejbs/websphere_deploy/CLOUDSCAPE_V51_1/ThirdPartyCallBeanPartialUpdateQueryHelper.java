/*
 * Builds one partial UPDATE template for the THIRDPARTYCALL table and returns it as the only
 * element of a list. The template has a SET fragment for each non-key column and a WHERE clause on
 * the correlator and requester key.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1;

import com.ibm.ws.ejbdeploy.J86724199.CLOUDSCAPE_V51_1.RdbRuntimeUpdateTemplate;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyCallBeanPartialUpdateQueryHelper {

	

	
	static List getUpdateTemplates() 
	{
		ArrayList updTemplates = new ArrayList(1); 
		RdbRuntimeUpdateTemplate template;
		String s;

		s = " UPDATE THIRDPARTYCALL SET ";
		// There are twelve fragments because the two key columns appear only in the WHERE clause.
		String[] dirtyQuery = new String[12];

		dirtyQuery[0] = "SERVICECODE = ?, ";

		dirtyQuery[1] = "UA1_URI = ?, ";

		dirtyQuery[2] = "UA2_URI = ?, ";

		dirtyQuery[3] = "CHARGEDESCRIPTION = ?, ";

		dirtyQuery[4] = "CHARGECURRENCY = ?, ";

		dirtyQuery[5] = "CHARGEAMOUNT = ?, ";

		dirtyQuery[6] = "CHARGECODE = ?, ";

		dirtyQuery[7] = "INFOCALLSTATUS = ?, ";

		dirtyQuery[8] = "INFOSTARTTIME = ?, ";

		dirtyQuery[9] = "INFODURATION = ?, ";

		dirtyQuery[10] = "INFOTERMINATION = ?, ";

		dirtyQuery[11] = "SIPTERMINATIONCODE = ?, ";
		String dirtyWhere = " WHERE CORRELATOR = ?  AND REQUESTER = ?";

		template = new RdbRuntimeUpdateTemplate(s,
				dirtyWhere,
				dirtyQuery,
				313, false);
		
		// Pairs fragment i with record slot cmpToCol[i]. For example, fragment 3
		// (CHARGEDESCRIPTION) pairs with slot 5, which ejbPartialStore fills; slots 0 and 4 are
		// skipped because they hold the key.
		int[] cmpToCol = { 1,2,3,5,6,7,8,9,10,11,12,13};
		template.cmpFieldMap(cmpToCol); 

		updTemplates.add(template);

		return updTemplates;
	}
}
