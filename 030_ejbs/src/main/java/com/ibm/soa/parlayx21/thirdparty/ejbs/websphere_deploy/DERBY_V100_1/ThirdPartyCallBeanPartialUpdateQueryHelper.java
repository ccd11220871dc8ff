package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1;

import com.ibm.ws.ejbdeploy.J86724199.DERBY_V100_1.RdbRuntimeUpdateTemplate;

//-------------------------------------------------------------------------------
// Class ThirdPartyCallBeanPartialUpdateQueryHelper
//-------------------------------------------------------------------------------
public class ThirdPartyCallBeanPartialUpdateQueryHelper
{

   ////////////////////////////////////////////////////////////////////
   //getUpdateTemplates
   ////////////////////////////////////////////////////////////////////
   static java.util.List getUpdateTemplates()
   {
      //The list we will return
      java.util.List templates = new java.util.ArrayList(1);

      //////////////////////////////////////////////////////////////////////
      /// Template: template 0 for tableName = THIRDPARTYCALL
      //////////////////////////////////////////////////////////////////////


      String[] columnClauses = new String[] 
      {
         "SERVICECODE = ?, ",
         "UA1_URI = ?, ",
         "UA2_URI = ?, ",
         "CHARGEDESCRIPTION = ?, ",
         "CHARGECURRENCY = ?, ",
         "CHARGEAMOUNT = ?, ",
         "CHARGECODE = ?, ",
         "INFOCALLSTATUS = ?, ",
         "INFOSTARTTIME = ?, ",
         "INFODURATION = ?, ",
         "INFOTERMINATION = ?, ",
         "SIPTERMINATIONCODE = ?, ",
      };
       // The SET clauses follow columnClauses order. The correlator and requester go only in the
       // WHERE clause, so neither can be changed by this update. The field map lists CMP indices
       // 1, 2, 3 and 5 to 13, one per clause in order, skipping key fields 0 and 4. Adding a
       // column means updating both arrays together.
       RdbRuntimeUpdateTemplate template0 = new RdbRuntimeUpdateTemplate(
	        			  //tables
	        			  " UPDATE THIRDPARTYCALL SET ",
	        			  //wcs
		        			  " WHERE CORRELATOR = ?  AND REQUESTER = ?",
	        			  columnClauses,
	            	//overall bit mask for the bean
                 313,
	        			 false ); //NOT for OCC
       
       //CMP Field: CORRELATOR does not have a bit mask position
       
       //CMP Field mask
       template0.cmpFieldMap(  
                new int[] {1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13}  );

       //CMP Field: REQUESTER does not have a bit mask position            
       
       

      //add this template to the list of templates
      templates.add(template0);

      // The list always holds exactly one template, for the THIRDPARTYCALL table.
      return templates;
   }
}
