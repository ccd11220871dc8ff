/*
 * Binds one entity bean, stored in a single relational table, to the persistence runtime. It
 * supplies the row extractor and the injector, the resource adapter, and catalog metadata
 * describing the table, the bean's fields and the view joining them. It also supplies one data
 * access spec for each create, remove, store, finder and read-check variant. The extractor
 * positions, the column arrays in getMetadata and the view's select list all rely on the same
 * fourteen-column order, so they must change together. Properties live in one map that the
 * constructor seeds and getProperties adds to on every call.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1;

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
 * The runtime obtains everything it needs to persist the bean from the methods of this class; the
 * class holds no state besides the properties map.
 */
public class ThirdPartyCallBeanAdaptorBinding_054b4fde implements EJBAdapterBinding
{

  /**
   * Shared by the constructor and getProperties and returned as the field itself, not a copy, so a
   * caller that changes the returned map changes this binding's properties.
   */
  private HashMap properties = new HashMap();

  public EJBExtractor getExtractor()
  {
    // A new extractor is built on every call, so each finder spec in createDataAccessSpecs wraps
    // its own instance instead of sharing one.
    AbstractEJBExtractor extractor = new ThirdPartyCallBeanExtractor_054b4fde();
    // Positions 1 and 5 are the key columns. In the view's select list CORRELATOR is first and
    // REQUESTER is fifth, the same two names given as the primary key in getMetadata. Reordering
    // that select list without updating these numbers would build keys from the wrong values.
    extractor.setPrimaryKeyColumns(new int[]{1,5});
    // All fourteen selected columns, 1 through 14, are read as bean data, including the two key
    // columns.
    extractor.setDataColumns(new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14});
    return (EJBExtractor)extractor;
  }

  public EJBInjector getInjector()
  {
    // Returns a fresh injector on each call; nothing is cached here.
    return new ThirdPartyCallBeanInjectorImpl_054b4fde();
  }

  public EJBToRAAdapter getAdapter() {
    // Delegates to the relational adapter factory; the function sets named in the specs below are
    // run through this adapter.
    return WSRelationalRAAdapter.createAdapter();
  }

  public Object[] getMetadata() {
    // Five catalog entries, filled in this order: the table alias, the table's column type, the
    // bean's field type, the view that maps one onto the other, and the application options.
    OSQLExternalCatalogEntry [] entries_0 = new OSQLExternalCatalogEntry[5] ;
    // Links the alias to the physical table THIRDPARTYCALL; the view below refers to it by the
    // qualified name ThirdPartyCall_ThirdPartyCall1_Alias.
    entries_0[0] = new OSQLExternalCatalogRDBAlias("ThirdPartyCall", "ThirdPartyCall1_Alias", "DB2NT", "THIRDPARTYCALL", "ThirdPartyCall_ThirdPartyCall1_Table", 8,0,1);
    // Table columns in the same order as the view's select list; the extractor's positions 1 to 14
    // refer to this order.
    OSQLExternalColumnDef [] cols_1 = new OSQLExternalColumnDef[14] ;
    cols_1[0] = new OSQLExternalColumnDef("CORRELATOR", new String(), 0, new String(), 0, true, 25, 250, 500, true, 0, -1, 0,false);
    cols_1[1] = new OSQLExternalColumnDef("SERVICECODE", new String(), 0, new String(), 0, true, 71, 0, 500, false, 0, -1, 0,false);
    cols_1[2] = new OSQLExternalColumnDef("UA1_URI", new String(), 0, new String(), 0, true, 25, 1023, 500, false, 0, -1, 0,false);
    cols_1[3] = new OSQLExternalColumnDef("UA2_URI", new String(), 0, new String(), 0, true, 25, 1023, 500, false, 0, -1, 0,false);
    cols_1[4] = new OSQLExternalColumnDef("REQUESTER", new String(), 0, new String(), 0, true, 25, 250, 500, true, 0, -1, 0,false);
    cols_1[5] = new OSQLExternalColumnDef("CHARGEDESCRIPTION", new String(), 0, new String(), 0, true, 25, 250, 500, false, 0, -1, 0,false);
    cols_1[6] = new OSQLExternalColumnDef("CHARGECURRENCY", new String(), 0, new String(), 0, true, 25, 250, 500, false, 0, -1, 0,false);
    cols_1[7] = new OSQLExternalColumnDef("CHARGEAMOUNT", new String(), 0, new String(), 0, true, 41, -1, 500, false, 10, 2, 0,false);
    cols_1[8] = new OSQLExternalColumnDef("CHARGECODE", new String(), 0, new String(), 0, true, 25, 250, 500, false, 0, -1, 0,false);
    cols_1[9] = new OSQLExternalColumnDef("INFOCALLSTATUS", new String(), 0, new String(), 0, true, 25, 250, 500, false, 0, -1, 0,false);
    cols_1[10] = new OSQLExternalColumnDef("INFOSTARTTIME", new String(), 0, new String(), 0, true, 151, 0, 500, false, 0, -1, 0,false);
    cols_1[11] = new OSQLExternalColumnDef("INFODURATION", new String(), 0, new String(), 0, true, 71, 0, 500, false, 0, -1, 0,false);
    cols_1[12] = new OSQLExternalColumnDef("INFOTERMINATION", new String(), 0, new String(), 0, true, 25, 250, 500, false, 0, -1, 0,false);
    cols_1[13] = new OSQLExternalColumnDef("SIPTERMINATIONCODE", new String(), 0, new String(), 0, true, 71, 0, 500, false, 0, -1, 0,false);
    // The two table key columns. They must stay in step with the key positions set in
    // getExtractor, which are 1 for CORRELATOR and 5 for REQUESTER.
    String [] primary_1 = new String[2] ;
    primary_1[0] = "CORRELATOR";
    primary_1[1] = "REQUESTER";
    // Unlike the bean type below, this table type is given no class name, only its columns and
    // key.
    OSQLExternalCatalogType type_1 = new OSQLExternalCatalogType("ThirdPartyCall", "ThirdPartyCall1_Table", null, cols_1, primary_1);
    entries_0[1] = type_1;
    // Bean fields correspond one for one with the table columns above. The field at each index has
    // the same seventh argument as the table column at that index; for example, both index 7
    // entries pass 41. The length arguments here are all 0.
    OSQLExternalColumnDef [] cols_2 = new OSQLExternalColumnDef[14] ;
    cols_2[0] = new OSQLExternalColumnDef("correlator", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0,false);
    cols_2[1] = new OSQLExternalColumnDef("serviceCode", new String(), 0, new String(), 0, true, 71, 0, 500, false, 0, -1, 0,false);
    cols_2[2] = new OSQLExternalColumnDef("ua1_uri", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0,false);
    cols_2[3] = new OSQLExternalColumnDef("ua2_uri", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0,false);
    cols_2[4] = new OSQLExternalColumnDef("requester", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0,false);
    cols_2[5] = new OSQLExternalColumnDef("chargeDescription", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0,false);
    cols_2[6] = new OSQLExternalColumnDef("chargeCurrency", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0,false);
    cols_2[7] = new OSQLExternalColumnDef("chargeAmount", new String(), 0, new String(), 0, true, 41, 0, 500, false, 0, -1, 0,false);
    cols_2[8] = new OSQLExternalColumnDef("chargeCode", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0,false);
    cols_2[9] = new OSQLExternalColumnDef("infoCallStatus", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0,false);
    cols_2[10] = new OSQLExternalColumnDef("infoStartTime", new String(), 0, new String(), 0, true, 151, 0, 500, false, 0, -1, 0,false);
    cols_2[11] = new OSQLExternalColumnDef("infoDuration", new String(), 0, new String(), 0, true, 71, 0, 500, false, 0, -1, 0,false);
    cols_2[12] = new OSQLExternalColumnDef("infoTermination", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0,false);
    cols_2[13] = new OSQLExternalColumnDef("sipTerminationCode", new String(), 0, new String(), 0, true, 71, 0, 500, false, 0, -1, 0,false);
    // Bean key fields, matching the table key columns in name and order.
    String [] primary_2 = new String[2] ;
    primary_2[0] = "correlator";
    primary_2[1] = "requester";
    // Ties the bean field layout to the bean class named here.
    OSQLExternalCatalogType type_2 = new OSQLExternalCatalogType("ThirdPartyCall", "ThirdPartyCall_BO", "com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean", cols_2, primary_2);
    entries_0[2] = type_2;
    // The view has no comments, parameters or permissions, so null arrays are passed for all
    // three.
    String [] comments_3= (String[])null;
    String [] param_3= (String[])null;
    String [] permissions_3= (String[])null;
    // Maps the bean type onto the alias. The select list reads all fourteen columns of the aliased
    // table t1 in the same order as cols_1 and cols_2, so a row's column n lines up with array
    // index n-1 in both.
    OSQLExternalCatalogView view_3 = new OSQLExternalCatalogView("ThirdPartyCall", "ThirdPartyCall_ThirdPartyCall_BO", "ThirdPartyCall_ThirdPartyCall1_Alias", comments_3, param_3, "select t1.CORRELATOR,t1.SERVICECODE,t1.UA1_URI,t1.UA2_URI,t1.REQUESTER,t1.CHARGEDESCRIPTION,t1.CHARGECURRENCY,t1.CHARGEAMOUNT,t1.CHARGECODE,t1.INFOCALLSTATUS,t1.INFOSTARTTIME,t1.INFODURATION,t1.INFOTERMINATION,t1.SIPTERMINATIONCODE from _this t1", null, permissions_3, 0, null);
    entries_0[3] = view_3;
    OSQLExternalSysApplOptions options_4 = new OSQLExternalSysApplOptions(14,false);
    entries_0[4] = options_4;
    // Callers receive the entries in the order they were built above.
    return entries_0 ;

  }

  /**
   * Builds fourteen specs, all naming the same function set class and scoped to ThirdPartyCall.
   * Several specs share a spec name and input record and differ only in the function they call and
   * in their flags. Store has a plain and an optimistic variant, each finder has a read and a
   * 444Update variant, and ReadReadChecking has an optimistic and a for-update variant; the flags
   * are what set each pair apart.
   */
  public Collection createDataAccessSpecs() throws ResourceException {
    Collection dataAccessSpecs;
    EJBDataAccessSpec spec_0;
    WSInteractionSpecImpl interactionSpec_1;
    // Capacity 14 equals the number of specs added below.
    dataAccessSpecs = new ArrayList(14);
    spec_0 = DataAccessSpecFactory.getDataAccessSpec();
    // A new interaction spec is created before each block because the previous one is still held
    // by the spec it was set on. Changing it in place would alter that spec's function name.
    interactionSpec_1 = new WSInteractionSpecImpl();
    interactionSpec_1.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1.ThirdPartyCallBeanFunctionSet_054b4fde");
    // The function name selects the operation within the function set; the spec and input record
    // names group the variants of one operation.
    interactionSpec_1.setFunctionName("Create");
    spec_0.setInteractionSpec(interactionSpec_1);
    spec_0.setSpecName("Create");
    spec_0.setInputRecordName("Create");
    spec_0.setOptimistic(false);
    spec_0.setType(1);
    spec_0.setQueryScope(new String[] {"ThirdPartyCall"});
    dataAccessSpecs.add(spec_0);
    spec_0 = DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec_1 = new WSInteractionSpecImpl();
    interactionSpec_1.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1.ThirdPartyCallBeanFunctionSet_054b4fde");
    interactionSpec_1.setFunctionName("Remove");
    spec_0.setInteractionSpec(interactionSpec_1);
    spec_0.setSpecName("Remove");
    spec_0.setInputRecordName("Remove");
    spec_0.setOptimistic(false);
    spec_0.setType(3);
    spec_0.setQueryScope(new String[] {"ThirdPartyCall"});
    dataAccessSpecs.add(spec_0);
    spec_0 = DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec_1 = new WSInteractionSpecImpl();
    interactionSpec_1.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1.ThirdPartyCallBeanFunctionSet_054b4fde");
    interactionSpec_1.setFunctionName("Store");
    spec_0.setInteractionSpec(interactionSpec_1);
    spec_0.setSpecName("Store");
    spec_0.setInputRecordName("Store");
    spec_0.setOptimistic(false);
    spec_0.setType(2);
    spec_0.setQueryScope(new String[] {"ThirdPartyCall"});
    dataAccessSpecs.add(spec_0);
    spec_0 = DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec_1 = new WSInteractionSpecImpl();
    interactionSpec_1.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1.ThirdPartyCallBeanFunctionSet_054b4fde");
    // Same spec name and record as the plain Store spec above; the optimistic flag and the OCC
    // function set it apart.
    interactionSpec_1.setFunctionName("StoreUsingOCC");
    spec_0.setInteractionSpec(interactionSpec_1);
    spec_0.setSpecName("Store");
    spec_0.setInputRecordName("Store");
    spec_0.setOptimistic(true);
    spec_0.setType(2);
    spec_0.setQueryScope(new String[] {"ThirdPartyCall"});
    dataAccessSpecs.add(spec_0);
    spec_0 = DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec_1 = new WSInteractionSpecImpl();
    interactionSpec_1.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1.ThirdPartyCallBeanFunctionSet_054b4fde");
    interactionSpec_1.setFunctionName("FindAllThirdPartyCalls");
    spec_0.setInteractionSpec(interactionSpec_1);
    spec_0.setSpecName("FindAllThirdPartyCalls");
    spec_0.setInputRecordName("FindAllThirdPartyCalls");
    spec_0.setOptimistic(false);
    spec_0.setType(4);
    spec_0.setQueryScope(new String[] {"ThirdPartyCall"});
    // Read variant of this finder. The 444Update spec below keeps the same names but sets
    // readAccess to false.
    spec_0.setReadAccess(true);
    // Collection finders allow and may contain duplicates and are not single-result.
    spec_0.setAllowDuplicates(true);
    spec_0.setContainsDuplicates(true);
    spec_0.setSingleResult(false);
      // Each finder wraps a fresh extractor from getExtractor, so key positions 1 and 5 and data
      // columns 1 to 14 apply to its result rows.
      spec_0.setExtractor(new WholeRowExtractor(this.getExtractor()));
    dataAccessSpecs.add(spec_0);
    spec_0 = DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec_1 = new WSInteractionSpecImpl();
    interactionSpec_1.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1.ThirdPartyCallBeanFunctionSet_054b4fde");
    interactionSpec_1.setFunctionName("FindAllThirdPartyCalls444Update");
    spec_0.setInteractionSpec(interactionSpec_1);
    spec_0.setSpecName("FindAllThirdPartyCalls");
    spec_0.setInputRecordName("FindAllThirdPartyCalls");
    spec_0.setOptimistic(false);
    spec_0.setType(4);
    spec_0.setQueryScope(new String[] {"ThirdPartyCall"});
    spec_0.setReadAccess(false);
    spec_0.setAllowDuplicates(true);
    spec_0.setContainsDuplicates(true);
    spec_0.setSingleResult(false);
      spec_0.setExtractor(new WholeRowExtractor(this.getExtractor()));
    dataAccessSpecs.add(spec_0);
    spec_0 = DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec_1 = new WSInteractionSpecImpl();
    interactionSpec_1.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1.ThirdPartyCallBeanFunctionSet_054b4fde");
    interactionSpec_1.setFunctionName("FindAllCallsByStatus");
    spec_0.setInteractionSpec(interactionSpec_1);
    spec_0.setSpecName("FindAllCallsByStatus");
    spec_0.setInputRecordName("FindAllCallsByStatus");
    spec_0.setOptimistic(false);
    spec_0.setType(4);
    spec_0.setQueryScope(new String[] {"ThirdPartyCall"});
    spec_0.setReadAccess(true);
    spec_0.setAllowDuplicates(true);
    spec_0.setContainsDuplicates(true);
    spec_0.setSingleResult(false);
      spec_0.setExtractor(new WholeRowExtractor(this.getExtractor()));
    dataAccessSpecs.add(spec_0);
    spec_0 = DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec_1 = new WSInteractionSpecImpl();
    interactionSpec_1.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1.ThirdPartyCallBeanFunctionSet_054b4fde");
    interactionSpec_1.setFunctionName("FindAllCallsByStatus444Update");
    spec_0.setInteractionSpec(interactionSpec_1);
    spec_0.setSpecName("FindAllCallsByStatus");
    spec_0.setInputRecordName("FindAllCallsByStatus");
    spec_0.setOptimistic(false);
    spec_0.setType(4);
    spec_0.setQueryScope(new String[] {"ThirdPartyCall"});
    spec_0.setReadAccess(false);
    spec_0.setAllowDuplicates(true);
    spec_0.setContainsDuplicates(true);
    spec_0.setSingleResult(false);
      spec_0.setExtractor(new WholeRowExtractor(this.getExtractor()));
    dataAccessSpecs.add(spec_0);
    spec_0 = DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec_1 = new WSInteractionSpecImpl();
    interactionSpec_1.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1.ThirdPartyCallBeanFunctionSet_054b4fde");
    interactionSpec_1.setFunctionName("FindByPrimaryKey");
    spec_0.setInteractionSpec(interactionSpec_1);
    spec_0.setSpecName("FindByPrimaryKey");
    spec_0.setInputRecordName("FindByPrimaryKey");
    spec_0.setOptimistic(false);
    // The key lookup, unlike the collection finders, turns duplicates off and is marked
    // single-result; its update variant below keeps the same settings.
    spec_0.setType(8);
    spec_0.setQueryScope(new String[] {"ThirdPartyCall"});
    spec_0.setReadAccess(true);
    spec_0.setAllowDuplicates(false);
    spec_0.setContainsDuplicates(false);
    spec_0.setSingleResult(true);
      spec_0.setExtractor(new WholeRowExtractor(this.getExtractor()));
    dataAccessSpecs.add(spec_0);
    spec_0 = DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec_1 = new WSInteractionSpecImpl();
    interactionSpec_1.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1.ThirdPartyCallBeanFunctionSet_054b4fde");
    interactionSpec_1.setFunctionName("FindByPrimaryKey444Update");
    spec_0.setInteractionSpec(interactionSpec_1);
    spec_0.setSpecName("FindByPrimaryKey");
    spec_0.setInputRecordName("FindByPrimaryKey");
    spec_0.setOptimistic(false);
    spec_0.setType(8);
    spec_0.setQueryScope(new String[] {"ThirdPartyCall"});
    spec_0.setReadAccess(false);
    spec_0.setAllowDuplicates(false);
    spec_0.setContainsDuplicates(false);
    spec_0.setSingleResult(true);
      spec_0.setExtractor(new WholeRowExtractor(this.getExtractor()));
    dataAccessSpecs.add(spec_0);
    spec_0 = DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec_1 = new WSInteractionSpecImpl();
    interactionSpec_1.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1.ThirdPartyCallBeanFunctionSet_054b4fde");
    // The read-check specs set no extractor, read access or duplicate flags, unlike the finders.
    interactionSpec_1.setFunctionName("ReadReadChecking");
    spec_0.setInteractionSpec(interactionSpec_1);
    spec_0.setSpecName("ReadReadChecking");
    spec_0.setInputRecordName("ReadReadChecking");
    spec_0.setOptimistic(true);
    spec_0.setType(10);
    spec_0.setQueryScope(new String[] {"ThirdPartyCall"});
    dataAccessSpecs.add(spec_0);
    spec_0 = DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec_1 = new WSInteractionSpecImpl();
    interactionSpec_1.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1.ThirdPartyCallBeanFunctionSet_054b4fde");
    interactionSpec_1.setFunctionName("ReadReadCheckingForUpdate");
    spec_0.setInteractionSpec(interactionSpec_1);
    spec_0.setSpecName("ReadReadChecking");
    spec_0.setInputRecordName("ReadReadChecking");
    // Same spec name as the optimistic read check above; only the flag and the ForUpdate function
    // differ.
    spec_0.setOptimistic(false);
    spec_0.setType(10);
    spec_0.setQueryScope(new String[] {"ThirdPartyCall"});
    dataAccessSpecs.add(spec_0);
    spec_0 = DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec_1 = new WSInteractionSpecImpl();
    interactionSpec_1.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1.ThirdPartyCallBeanFunctionSet_054b4fde");
    interactionSpec_1.setFunctionName("PartialStore");
    spec_0.setInteractionSpec(interactionSpec_1);
    spec_0.setSpecName("Store");
    spec_0.setInputRecordName("Store");
    spec_0.setOptimistic(false);
    spec_0.setType(0);
    // A partial store is marked through this spec property and not through a separate spec name;
    // both partial variants reuse the Store name and record.
    spec_0.setProperty("IS_PARTIAL_UPDATE", Boolean.TRUE);
    spec_0.setQueryScope(new String[] {"ThirdPartyCall"});
    dataAccessSpecs.add(spec_0);
    spec_0 = DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec_1 = new WSInteractionSpecImpl();
    interactionSpec_1.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1.ThirdPartyCallBeanFunctionSet_054b4fde");
    interactionSpec_1.setFunctionName("PartialStoreUsingOCC");
    spec_0.setInteractionSpec(interactionSpec_1);
    spec_0.setSpecName("Store");
    spec_0.setInputRecordName("Store");
    // Optimistic counterpart of the partial store, in the same way that StoreUsingOCC pairs with
    // Store.
    spec_0.setOptimistic(true);
    spec_0.setType(0);
    spec_0.setProperty("IS_PARTIAL_UPDATE", Boolean.TRUE);
    spec_0.setQueryScope(new String[] {"ThirdPartyCall"});
    dataAccessSpecs.add(spec_0);
    return dataAccessSpecs;
  }

  public HashMap getProperties()
  {
    // These keys are set on every call instead of in the constructor. Because put replaces
    // existing values, repeated calls leave the map at three entries, these two plus VERSION,
    // unless a caller adds others through the returned map.
    properties.put("USING_DB_AUTO_OCC_COLLISION_DETECTION", Boolean.FALSE);
    properties.put("NEED_REFRESH_AFTER_PERSISTENCE", Boolean.FALSE);
    return properties;
  }

  public ThirdPartyCallBeanAdaptorBinding_054b4fde()
  {
    // Seeded at construction, so VERSION is present even before getProperties is first called.
    properties.put("VERSION", "6.0.2.0");
  }
}
