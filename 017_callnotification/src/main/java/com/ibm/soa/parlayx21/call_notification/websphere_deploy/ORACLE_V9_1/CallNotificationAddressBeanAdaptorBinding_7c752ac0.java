/*
 * Connects an entity stored in the Oracle table CALLNOTIFICATIONADDRESS to the WebSphere EJB
 * persistence runtime. The runtime gets an extractor, an injector and a relational adapter from
 * the factory methods. getMetadata describes the same nine columns twice, once for the table and
 * once for the bean class, and joins them through a view whose select list fixes the column
 * positions. createDataAccessSpecs builds fourteen operation specs, and each one names a function
 * in a function set class by string. The constructor and getProperties both write into the shared
 * properties map.
 */
package com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1;

import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogEntry;
import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogRDBAlias;
import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogType;
import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogView;
import com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef;
import com.ibm.ObjectQuery.metadata.OSQLExternalSysApplOptions;
import com.ibm.websphere.ejbpersistence.EJBToRAAdapter;
import com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory;
import com.ibm.ws.ejbpersistence.beanextensions.EJBAdapterBinding;
import com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec;
import com.ibm.ws.ejbpersistence.beanextensions.EJBInjector;
import com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.EJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor;
import com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl;
import com.ibm.ws.rsadapter.cci.WSRelationalRAAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.resource.ResourceException;

/**
 * Implements EJBAdapterBinding. Column positions, key names and cross-referenced catalog names are
 * spread across several methods, so a change to one must be matched in the others.
 */
public class CallNotificationAddressBeanAdaptorBinding_7c752ac0 implements EJBAdapterBinding{
/**
 * properties is declared lower down, but field initializers run before the constructor body, so
 * the map already exists when VERSION is put here.
 */
public CallNotificationAddressBeanAdaptorBinding_7c752ac0 (){
properties.put("VERSION","7.0.0.0");
}
/**
 * Returns a new extractor on each call, so specs that call this do not share extractor state.
 */
public EJBExtractor getExtractor() { 
  AbstractEJBExtractor e = new CallNotificationAddressBeanExtractor_7c752ac0();
  // The positions are 1-based indexes into the view's select list. Positions 1, 4 and 8 are
  // CORRELATOR, NORM_ADDR and REQUESTERID, the three key columns. The data columns cover all nine
  // selected columns.
  e.setPrimaryKeyColumns(new int[] {1,4,8});e.setDataColumns(new int[] {1,2,3,4,5,6,7,8,9});
  return e;
}
/**
 * Returns a fresh injector per call, with no state kept in this binding.
 */
public EJBInjector   getInjector() {  return new CallNotificationAddressBeanInjectorImpl_7c752ac0(); }
public EJBToRAAdapter getAdapter()  { return WSRelationalRAAdapter.createAdapter(); }
/**
 * Builds five catalog entries in a fixed order: alias, table type, bean type, view, and
 * application options.
 */
public Object[] getMetadata() {
Object [] result=new OSQLExternalCatalogEntry[5];
// The last name argument is the group name joined by an underscore to the table type name created
// below, so renaming that type means changing this string too.
OSQLExternalCatalogEntry aliasEntry = new OSQLExternalCatalogRDBAlias( "CallNotificationAddress", "CallNotificationAddress1_Alias", "ORACLE", "CALLNOTIFICATIONADDRESS", "CallNotificationAddress_CallNotificationAddress1_Table", 9, 0, 0);
result[0]=aliasEntry;
OSQLExternalColumnDef [] columnDefsUpperCase=new OSQLExternalColumnDef[9];
// The tenth argument is true only for CORRELATOR, NORM_ADDR and REQUESTERID, the same columns
// listed in keyColumnsUpperCase. Changing the key means editing both places.
columnDefsUpperCase[0]=new OSQLExternalColumnDef("CORRELATOR", new String(), 0, new String(), 0, true, 25, 250, 500, true, 0, -1, 0, false);
columnDefsUpperCase[1]=new OSQLExternalColumnDef("INTERFACE_NAME", new String(), 0, new String(), 0, true, 25, 250, 500, false, 0, -1, 0, false);
columnDefsUpperCase[2]=new OSQLExternalColumnDef("ENDPOINT", new String(), 0, new String(), 0, true, 25, 1023, 500, false, 0, -1, 0, false);
columnDefsUpperCase[3]=new OSQLExternalColumnDef("NORM_ADDR", new String(), 0, new String(), 0, true, 25, 250, 500, true, 0, -1, 0, false);
columnDefsUpperCase[4]=new OSQLExternalColumnDef("ORIGINAL_ADDRESS", new String(), 0, new String(), 0, true, 25, 1023, 500, false, 0, -1, 0, false);
columnDefsUpperCase[5]=new OSQLExternalColumnDef("GLOBALID", new String(), 0, new String(), 0, true, 25, 1023, 500, false, 0, -1, 0, false);
columnDefsUpperCase[6]=new OSQLExternalColumnDef("REQUEST_URL", new String(), 0, new String(), 0, true, 25, 1023, 500, false, 0, -1, 0, false);
columnDefsUpperCase[7]=new OSQLExternalColumnDef("REQUESTERID", new String(), 0, new String(), 0, true, 25, 250, 500, true, 0, -1, 0, false);
columnDefsUpperCase[8]=new OSQLExternalColumnDef("NOTIFYCRITERIA", new String(), 0, new String(), 0, true, 25, 10, 500, false, 0, -1, 0, false);
// The order here matches the extractor's key positions 1, 4 and 8, so reordering the key names
// would pair key values with the wrong columns.
String [] keyColumnsUpperCase=new String[3];
keyColumnsUpperCase[0]="CORRELATOR";
keyColumnsUpperCase[1]="NORM_ADDR";
keyColumnsUpperCase[2]="REQUESTERID";
// A null third argument leaves the table side with no Java class. The bean-side entry below passes
// the bean class name in that slot.
OSQLExternalCatalogEntry entryUpperCaseTable = new  OSQLExternalCatalogType("CallNotificationAddress", "CallNotificationAddress1_Table", null, columnDefsUpperCase, keyColumnsUpperCase);
result[1]=entryUpperCaseTable;
// The bean-side names keep the bean's own spelling, including globalId, requesterId and
// notifyCriteria. Unlike the table definitions, all of these pass 0 as the eighth argument and
// false as the tenth.
OSQLExternalColumnDef [] columnDefsLowerCase=new OSQLExternalColumnDef[9];
columnDefsLowerCase[0]=new OSQLExternalColumnDef("correlator", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0, false);
columnDefsLowerCase[1]=new OSQLExternalColumnDef("interface_name", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0, false);
columnDefsLowerCase[2]=new OSQLExternalColumnDef("endpoint", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0, false);
columnDefsLowerCase[3]=new OSQLExternalColumnDef("norm_addr", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0, false);
columnDefsLowerCase[4]=new OSQLExternalColumnDef("original_address", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0, false);
columnDefsLowerCase[5]=new OSQLExternalColumnDef("globalId", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0, false);
columnDefsLowerCase[6]=new OSQLExternalColumnDef("request_url", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0, false);
columnDefsLowerCase[7]=new OSQLExternalColumnDef("requesterId", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0, false);
columnDefsLowerCase[8]=new OSQLExternalColumnDef("notifyCriteria", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0, false);
// The key is the same three columns as on the table side, in the same order, written with
// bean-side spelling.
String [] keyColumnsLowerCase=new String[3];
keyColumnsLowerCase[0]="correlator";
keyColumnsLowerCase[1]="norm_addr";
keyColumnsLowerCase[2]="requesterId";
// Ties the bean-side type to the entity bean class by its fully qualified name. A typo here would
// not be caught at compile time.
OSQLExternalCatalogEntry entryLowerCaseTable = new  OSQLExternalCatalogType("CallNotificationAddress", "CallNotificationAddress_BO", "com.ibm.soa.parlayx21.call_notification.CallNotificationAddressBean", columnDefsLowerCase, keyColumnsLowerCase);
result[2]=entryLowerCaseTable;
// Null column and key names leave the view's columns to come from the select statement.
String[] viewColumnNames=null;
String[] viewKeyColumnNames=null;
String[] orderByColumnNames=null;
// The view name and the alias it reads from are the group name joined by an underscore to the bean
// type and alias names. The select list puts the nine columns in definition order, and that order
// gives the extractor's positions 1 to 9.
OSQLExternalCatalogEntry UpperCaseTableView = new  OSQLExternalCatalogView("CallNotificationAddress","CallNotificationAddress_CallNotificationAddress_BO","CallNotificationAddress_CallNotificationAddress1_Alias",viewColumnNames,viewKeyColumnNames,"select t1.CORRELATOR,t1.INTERFACE_NAME,t1.ENDPOINT,t1.NORM_ADDR,t1.ORIGINAL_ADDRESS,t1.GLOBALID,t1.REQUEST_URL,t1.REQUESTERID,t1.NOTIFYCRITERIA from _this t1", null, orderByColumnNames, 0, null); 
result[3]=UpperCaseTableView;
// Placed in the last slot, index 4, after the view.
result[4]=new OSQLExternalSysApplOptions(14, false);
return result;
}
/**
 * A raw HashMap with no synchronization. getProperties hands out this same instance, so changes
 * made by callers show up in this binding.
 */
private HashMap properties=new HashMap();
/**
 * Puts both flags as FALSE on every call before returning, so repeated calls leave the map
 * unchanged after the first.
 */
public HashMap getProperties(){
 properties.put("USING_DB_AUTO_OCC_COLLISION_DETECTION",Boolean.FALSE);
 properties.put("NEED_REFRESH_AFTER_PERSISTENCE", Boolean.FALSE);
return properties;  }
/**
 * Builds fourteen specs, matching the initial capacity. The list's order is the order in which
 * they are added.
 */
public Collection createDataAccessSpecs() throws ResourceException {
// spec, extractor and interactionSpec are reused for each operation. The dataAccessSpecs.add(spec)
// at the start of each later line adds the spec built on the lines before it, and only then is
// spec replaced.
Collection dataAccessSpecs = new ArrayList(14);EJBDataAccessSpec spec=null;EJBExtractor extractor=null;
WSInteractionSpecImpl interactionSpec=null;
// Every spec gets its own interaction spec. The function set name is a string that must match the
// function set class in this package, and the function name chooses the operation inside it.
spec= DataAccessSpecFactory.getDataAccessSpec();interactionSpec = new  WSInteractionSpecImpl();interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1.CallNotificationAddressBeanFunctionSet_7c752ac0");interactionSpec.setFunctionName("Create");
spec.setInteractionSpec(interactionSpec);spec.setSpecName("Create");spec.setInputRecordName("Create");spec.setOptimistic(false);spec.setType(1);spec.setQueryScope(new String[]{"CallNotificationAddress"});
// Adds Create, then starts Remove, which uses type 3 against Create's 1.
dataAccessSpecs.add(spec);spec= DataAccessSpecFactory.getDataAccessSpec();interactionSpec = new  WSInteractionSpecImpl();interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1.CallNotificationAddressBeanFunctionSet_7c752ac0");interactionSpec.setFunctionName("Remove");
spec.setInteractionSpec(interactionSpec);spec.setSpecName("Remove");spec.setInputRecordName("Remove");spec.setOptimistic(false);spec.setType(3);spec.setQueryScope(new String[]{"CallNotificationAddress"});
// Store uses type 2 and is not optimistic.
dataAccessSpecs.add(spec);spec= DataAccessSpecFactory.getDataAccessSpec();interactionSpec = new  WSInteractionSpecImpl();interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1.CallNotificationAddressBeanFunctionSet_7c752ac0");interactionSpec.setFunctionName("Store");
spec.setInteractionSpec(interactionSpec);spec.setSpecName("Store");spec.setInputRecordName("Store");spec.setOptimistic(false);spec.setType(2);spec.setQueryScope(new String[]{"CallNotificationAddress"});
// StoreUsingOCC reuses the spec and input record name Store. It differs from the plain Store spec
// only in its function name and in setOptimistic(true).
dataAccessSpecs.add(spec);spec= DataAccessSpecFactory.getDataAccessSpec();interactionSpec = new  WSInteractionSpecImpl();interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1.CallNotificationAddressBeanFunctionSet_7c752ac0");interactionSpec.setFunctionName("StoreUsingOCC");
spec.setInteractionSpec(interactionSpec);spec.setSpecName("Store");spec.setInputRecordName("Store");spec.setOptimistic(true);spec.setType(2);spec.setQueryScope(new String[]{"CallNotificationAddress"});
// FindByPrimaryKey is a read spec that expects a single row with no duplicates.
dataAccessSpecs.add(spec);spec= DataAccessSpecFactory.getDataAccessSpec();interactionSpec = new  WSInteractionSpecImpl();interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1.CallNotificationAddressBeanFunctionSet_7c752ac0");interactionSpec.setFunctionName("FindByPrimaryKey");
spec.setInteractionSpec(interactionSpec);spec.setSpecName("FindByPrimaryKey");spec.setInputRecordName("FindByPrimaryKey");spec.setOptimistic(false);spec.setType(8);spec.setQueryScope(new String[]{"CallNotificationAddress"});
// A new extractor is fetched and wrapped in a WholeRowExtractor, so each finder owns its own
// extractor.
spec.setReadAccess(true);spec.setAllowDuplicates(false);spec.setContainsDuplicates(false);spec.setSingleResult(true);extractor = getExtractor(); 
spec.setExtractor(new WholeRowExtractor(extractor));
// The 444Update variant keeps the spec name FindByPrimaryKey and the same result settings, but
// sets read access to false.
dataAccessSpecs.add(spec);spec= DataAccessSpecFactory.getDataAccessSpec();interactionSpec = new  WSInteractionSpecImpl();interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1.CallNotificationAddressBeanFunctionSet_7c752ac0");interactionSpec.setFunctionName("FindByPrimaryKey444Update");
spec.setInteractionSpec(interactionSpec);spec.setSpecName("FindByPrimaryKey");spec.setInputRecordName("FindByPrimaryKey");spec.setOptimistic(false);spec.setType(8);spec.setQueryScope(new String[]{"CallNotificationAddress"});
spec.setReadAccess(false);spec.setAllowDuplicates(false);spec.setContainsDuplicates(false);spec.setSingleResult(true);extractor = getExtractor(); 
spec.setExtractor(new WholeRowExtractor(extractor));
// FindByMinorKey allows several rows and duplicates, unlike the primary key finder, and uses type
// 4.
dataAccessSpecs.add(spec);spec= DataAccessSpecFactory.getDataAccessSpec();interactionSpec = new  WSInteractionSpecImpl();interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1.CallNotificationAddressBeanFunctionSet_7c752ac0");interactionSpec.setFunctionName("FindByMinorKey");
spec.setInteractionSpec(interactionSpec);spec.setSpecName("FindByMinorKey");spec.setInputRecordName("FindByMinorKey");spec.setOptimistic(false);spec.setType(4);spec.setQueryScope(new String[]{"CallNotificationAddress"});
spec.setReadAccess(true);spec.setAllowDuplicates(true);spec.setContainsDuplicates(true);spec.setSingleResult(false);extractor = getExtractor(); 
spec.setExtractor(new WholeRowExtractor(extractor));
// Update variant of FindByMinorKey: same spec name and result settings, with read access false.
dataAccessSpecs.add(spec);spec= DataAccessSpecFactory.getDataAccessSpec();interactionSpec = new  WSInteractionSpecImpl();interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1.CallNotificationAddressBeanFunctionSet_7c752ac0");interactionSpec.setFunctionName("FindByMinorKey444Update");
spec.setInteractionSpec(interactionSpec);spec.setSpecName("FindByMinorKey");spec.setInputRecordName("FindByMinorKey");spec.setOptimistic(false);spec.setType(4);spec.setQueryScope(new String[]{"CallNotificationAddress"});
spec.setReadAccess(false);spec.setAllowDuplicates(true);spec.setContainsDuplicates(true);spec.setSingleResult(false);extractor = getExtractor(); 
spec.setExtractor(new WholeRowExtractor(extractor));
// FindByNorm_addr has the same shape as FindByMinorKey: type 4, multiple results, duplicates
// allowed.
dataAccessSpecs.add(spec);spec= DataAccessSpecFactory.getDataAccessSpec();interactionSpec = new  WSInteractionSpecImpl();interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1.CallNotificationAddressBeanFunctionSet_7c752ac0");interactionSpec.setFunctionName("FindByNorm_addr");
spec.setInteractionSpec(interactionSpec);spec.setSpecName("FindByNorm_addr");spec.setInputRecordName("FindByNorm_addr");spec.setOptimistic(false);spec.setType(4);spec.setQueryScope(new String[]{"CallNotificationAddress"});
spec.setReadAccess(true);spec.setAllowDuplicates(true);spec.setContainsDuplicates(true);spec.setSingleResult(false);extractor = getExtractor(); 
spec.setExtractor(new WholeRowExtractor(extractor));
// Update variant of FindByNorm_addr, differing only in function name and read access false.
dataAccessSpecs.add(spec);spec= DataAccessSpecFactory.getDataAccessSpec();interactionSpec = new  WSInteractionSpecImpl();interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1.CallNotificationAddressBeanFunctionSet_7c752ac0");interactionSpec.setFunctionName("FindByNorm_addr444Update");
spec.setInteractionSpec(interactionSpec);spec.setSpecName("FindByNorm_addr");spec.setInputRecordName("FindByNorm_addr");spec.setOptimistic(false);spec.setType(4);spec.setQueryScope(new String[]{"CallNotificationAddress"});
spec.setReadAccess(false);spec.setAllowDuplicates(true);spec.setContainsDuplicates(true);spec.setSingleResult(false);extractor = getExtractor(); 
spec.setExtractor(new WholeRowExtractor(extractor));
// ReadReadChecking sets no extractor, unlike the finders, and is the optimistic member of its
// pair.
dataAccessSpecs.add(spec);spec= DataAccessSpecFactory.getDataAccessSpec();interactionSpec = new  WSInteractionSpecImpl();interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1.CallNotificationAddressBeanFunctionSet_7c752ac0");interactionSpec.setFunctionName("ReadReadChecking");
spec.setInteractionSpec(interactionSpec);spec.setSpecName("ReadReadChecking");spec.setInputRecordName("ReadReadChecking");spec.setOptimistic(true);spec.setType(10);spec.setQueryScope(new String[]{"CallNotificationAddress"});
// ReadReadCheckingForUpdate shares the spec name ReadReadChecking and is the non-optimistic
// member, the reverse of how Store and StoreUsingOCC are split.
dataAccessSpecs.add(spec);spec= DataAccessSpecFactory.getDataAccessSpec();interactionSpec = new  WSInteractionSpecImpl();interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1.CallNotificationAddressBeanFunctionSet_7c752ac0");interactionSpec.setFunctionName("ReadReadCheckingForUpdate");
spec.setInteractionSpec(interactionSpec);spec.setSpecName("ReadReadChecking");spec.setInputRecordName("ReadReadChecking");spec.setOptimistic(false);spec.setType(10);spec.setQueryScope(new String[]{"CallNotificationAddress"});
// PartialStore also uses the spec name Store, but with type 0 and the IS_PARTIAL_UPDATE property
// set to TRUE.
dataAccessSpecs.add(spec);spec= DataAccessSpecFactory.getDataAccessSpec();interactionSpec = new  WSInteractionSpecImpl();interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1.CallNotificationAddressBeanFunctionSet_7c752ac0");interactionSpec.setFunctionName("PartialStore");
spec.setInteractionSpec(interactionSpec);spec.setSpecName("Store");spec.setInputRecordName("Store");spec.setOptimistic(false);spec.setType(0);spec.setProperty("IS_PARTIAL_UPDATE",Boolean.TRUE);spec.setQueryScope(new String[]{"CallNotificationAddress"});
// PartialStoreUsingOCC is the optimistic counterpart of PartialStore.
dataAccessSpecs.add(spec);spec= DataAccessSpecFactory.getDataAccessSpec();interactionSpec = new  WSInteractionSpecImpl();interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.ORACLE_V9_1.CallNotificationAddressBeanFunctionSet_7c752ac0");interactionSpec.setFunctionName("PartialStoreUsingOCC");
spec.setInteractionSpec(interactionSpec);spec.setSpecName("Store");spec.setInputRecordName("Store");spec.setOptimistic(true);spec.setType(0);spec.setProperty("IS_PARTIAL_UPDATE",Boolean.TRUE);spec.setQueryScope(new String[]{"CallNotificationAddress"});
// This add is the only one for PartialStoreUsingOCC. Without it the list would hold thirteen specs
// and that function would never be registered.
dataAccessSpecs.add(spec);return dataAccessSpecs;
}
}
