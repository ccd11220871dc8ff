/*
 * Describes how rows of one database table map to and from a bean's persistent fields, and which
 * named operations can be run against that table. getMetadata lists the table's columns, the
 * bean's matching fields and the select statement that joins them. getExtractor and getInjector
 * supply the objects that copy values between rows and beans. createDataAccessSpecs registers one
 * spec for each operation, and every finder spec wraps its own fresh extractor. The instance's
 * properties map is created in the constructor, and getProperties adds two flags to that same map
 * on every call.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1;

/**
 * Holds no per-operation state; apart from the properties map, every getter builds its objects
 * anew on each call.
 */
public class ThirdPartyCallBeanAdaptorBinding_054b4fde implements com.ibm.ws.ejbpersistence.beanextensions.EJBAdapterBinding
{
    /**
     * Created and seeded with one entry by the constructor, then given two more entries by
     * getProperties, so it is never null once an instance exists.
     */
    private java.util.HashMap properties;

    /**
     * Builds a new extractor on each call, so no two finder specs share an extractor instance.
     */
    public com.ibm.ws.ejbpersistence.dataaccess.EJBExtractor getExtractor()
    {
        com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor extractor = new com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanExtractor_054b4fde();
        // Positions are 1-based and follow the table column order in getMetadata: position 1 is
        // CORRELATOR and position 5 is REQUESTER, the same two names listed in keys_0, so key and
        // metadata must change together.
        extractor.setPrimaryKeyColumns(new int[] {1,5});
        // All 14 positions are listed, matching the 14 entries in columns_0; adding a table column
        // means extending this array as well as both column arrays in getMetadata.
        extractor.setDataColumns(new int[] {1,2,3,4,5,6,7,8,9,10,11,12,13,14});
        return extractor;
    }

    /**
     * Returns a fresh injector on each call; it pairs with the extractor above for the opposite
     * direction of the row-to-bean mapping.
     */
    public com.ibm.ws.ejbpersistence.beanextensions.EJBInjector getInjector()
    {
        return new com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanInjectorImpl_054b4fde();
    }

    /**
     * Hands back whatever the relational resource adapter factory creates; nothing here is cached
     * or configured.
     */
    public com.ibm.websphere.ejbpersistence.EJBToRAAdapter getAdapter()
    {
        return com.ibm.ws.rsadapter.cci.WSRelationalRAAdapter.createAdapter();
    }

    /**
     * The array has a fixed order: alias, table type, bean type, view joining the two, then
     * options. Every entry names "ThirdPartyCall" first, the same scope that every data access
     * spec in createDataAccessSpecs uses.
     */
    public java.lang.Object[] getMetadata()
    {
        // Sized exactly for the five entries filled below; adding an entry means growing this
        // array too.
        com.ibm.ObjectQuery.metadata.OSQLExternalCatalogEntry[] entries = new com.ibm.ObjectQuery.metadata.OSQLExternalCatalogEntry[5];
        // Links the alias name used by the view in entries[3] to the physical table
        // THIRDPARTYCALL, under the table type name given in entries[1].
        entries[0] = new com.ibm.ObjectQuery.metadata.OSQLExternalCatalogRDBAlias("ThirdPartyCall","ThirdPartyCall1_Alias","CLOUDSCAPE","THIRDPARTYCALL","ThirdPartyCall_ThirdPartyCall1_Table",0,0,0);
        // Table-side column definitions; index i here and index i in columns_1 describe the same
        // value, so both arrays must keep the same order.
        com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef[] columns_0 = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef[14];
        // CORRELATOR is one of only two definitions in this array whose tenth argument is true,
        // the other being REQUESTER; those are exactly the names listed as keys below.
        columns_0[0] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("CORRELATOR",new String(),0,new String(),0,true,25,250,500,true,0,-1,0,false);
        columns_0[1] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("SERVICECODE",new String(),0,new String(),0,true,71,0,500,false,0,-1,0,false);
        columns_0[2] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("UA1_URI",new String(),0,new String(),0,true,25,1023,500,false,0,-1,0,false);
        columns_0[3] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("UA2_URI",new String(),0,new String(),0,true,25,1023,500,false,0,-1,0,false);
        columns_0[4] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("REQUESTER",new String(),0,new String(),0,true,25,250,500,true,0,-1,0,false);
        columns_0[5] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("CHARGEDESCRIPTION",new String(),0,new String(),0,true,25,250,500,false,0,-1,0,false);
        columns_0[6] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("CHARGECURRENCY",new String(),0,new String(),0,true,25,250,500,false,0,-1,0,false);
        // CHARGEAMOUNT is the only table column with a nonzero eleventh argument (18) and a zero
        // twelfth argument, where every other column has 0 and -1.
        columns_0[7] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("CHARGEAMOUNT",new String(),0,new String(),0,true,41,-1,500,false,18,0,0,false);
        columns_0[8] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("CHARGECODE",new String(),0,new String(),0,true,25,250,500,false,0,-1,0,false);
        columns_0[9] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("INFOCALLSTATUS",new String(),0,new String(),0,true,25,250,500,false,0,-1,0,false);
        columns_0[10] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("INFOSTARTTIME",new String(),0,new String(),0,true,151,0,500,false,0,-1,0,false);
        columns_0[11] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("INFODURATION",new String(),0,new String(),0,true,71,0,500,false,0,-1,0,false);
        columns_0[12] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("INFOTERMINATION",new String(),0,new String(),0,true,25,250,500,false,0,-1,0,false);
        columns_0[13] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("SIPTERMINATIONCODE",new String(),0,new String(),0,true,71,0,500,false,0,-1,0,false);
        // Key column names must match the names used in columns_0 exactly, including case, and
        // their order here matches the key positions 1 and 5 used by getExtractor.
        String[] keys_0 = new String[2];
        keys_0[0] = "CORRELATOR";
        keys_0[1] = "REQUESTER";
        // The third argument is null here, while the bean-side type in entries[2] names the bean
        // class.
        entries[1] = new com.ibm.ObjectQuery.metadata.OSQLExternalCatalogType("ThirdPartyCall","ThirdPartyCall1_Table",null,columns_0,keys_0);
        // Bean-side field definitions, in lower camel case, in the same order as columns_0 so each
        // field lines up with its table column.
        com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef[] columns_1 = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef[14];
        // Unlike the table side, none of these definitions set the tenth argument to true; the
        // keys for this side come only from keys_1.
        columns_1[0] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("correlator",new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns_1[1] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("serviceCode",new String(),0,new String(),0,true,71,0,500,false,0,-1,0,false);
        columns_1[2] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("ua1_uri",new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns_1[3] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("ua2_uri",new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns_1[4] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("requester",new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns_1[5] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("chargeDescription",new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns_1[6] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("chargeCurrency",new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns_1[7] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("chargeAmount",new String(),0,new String(),0,true,41,0,500,false,0,-1,0,false);
        columns_1[8] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("chargeCode",new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns_1[9] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("infoCallStatus",new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns_1[10] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("infoStartTime",new String(),0,new String(),0,true,151,0,500,false,0,-1,0,false);
        columns_1[11] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("infoDuration",new String(),0,new String(),0,true,71,0,500,false,0,-1,0,false);
        columns_1[12] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("infoTermination",new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns_1[13] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef("sipTerminationCode",new String(),0,new String(),0,true,71,0,500,false,0,-1,0,false);
        String[] keys_1 = new String[2];
        keys_1[0] = "correlator";
        keys_1[1] = "requester";
        // This entry carries the bean class name, tying the field list and keys_1 to that class.
        entries[2] = new com.ibm.ObjectQuery.metadata.OSQLExternalCatalogType("ThirdPartyCall","ThirdPartyCall_BO","com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean",columns_1,keys_1);
        // The view below passes null for its column names, key column names and options, so those
        // come from elsewhere in the catalog rather than this entry.
        String[] columnNames_0 = (String[]) null;
        String[] primaryKeyColumnNames_0 = (String[]) null;
        String[] options_0 = (String[]) null;
        // The select lists the 14 table columns in the same order as columns_0, reading from the
        // alias bound to "_this" as t1; renaming or reordering a column means changing this string
        // as well as both column arrays.
        entries[3] = new com.ibm.ObjectQuery.metadata.OSQLExternalCatalogView("ThirdPartyCall","ThirdPartyCall_ThirdPartyCall_BO","ThirdPartyCall_ThirdPartyCall1_Alias",columnNames_0,primaryKeyColumnNames_0,"select t1.CORRELATOR,t1.SERVICECODE,t1.UA1_URI,t1.UA2_URI,t1.REQUESTER,t1.CHARGEDESCRIPTION,t1.CHARGECURRENCY,t1.CHARGEAMOUNT,t1.CHARGECODE,t1.INFOCALLSTATUS,t1.INFOSTARTTIME,t1.INFODURATION,t1.INFOTERMINATION,t1.SIPTERMINATIONCODE from _this t1",null,options_0,0,null);
        // The 14 here equals the column count used in getExtractor and in both column arrays.
        entries[4] = new com.ibm.ObjectQuery.metadata.OSQLExternalSysApplOptions(14,false);
        return entries;
    }

    /**
     * Builds one spec per named function of the bean's function set; each spec gets its own
     * interaction object, and all specs share the function set class name and the "ThirdPartyCall"
     * query scope.
     */
    public java.util.Collection createDataAccessSpecs() throws javax.resource.ResourceException
    {
        // Sized for the 14 specs added below: create, remove, store, store with optimistic check,
        // three finders each in a read and an update form, the read check in two forms and partial
        // store in two forms.
        java.util.Collection specs = new java.util.ArrayList(14);
        // Each spec comes from the factory separately, so settings on one never reach another.
        com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec createSpec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
        com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl createInteraction = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
        // Function set name and function name together pick the statement to run; a typo in either
        // string breaks that operation at run time rather than at compile time.
        createInteraction.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        createInteraction.setFunctionName("Create");
        createSpec.setInteractionSpec(createInteraction);
        createSpec.setSpecName("Create");
        createSpec.setInputRecordName("Create");
        // Create, Remove and Store specs set optimistic to false, while StoreUsingOCC below reuses
        // the Store spec and record names with optimistic set to true.
        createSpec.setOptimistic(false);
        // setType receives a different code for each operation family: 1 create, 3 remove, 2
        // store, 4 multi-row finders, 8 key finder, 10 read check, 0 partial store.
        createSpec.setType(1);
        String[] createScope = new String[1];
        createScope[0] = "ThirdPartyCall";
        createSpec.setQueryScope(createScope);
        specs.add(createSpec);
        com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec removeSpec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
        com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl removeInteraction = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
        removeInteraction.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        removeInteraction.setFunctionName("Remove");
        removeSpec.setInteractionSpec(removeInteraction);
        removeSpec.setSpecName("Remove");
        removeSpec.setInputRecordName("Remove");
        removeSpec.setOptimistic(false);
        // Remove takes the same function set and scope as Create, differing only in its function
        // name, spec name, record name and type code.
        removeSpec.setType(3);
        String[] removeScope = new String[1];
        removeScope[0] = "ThirdPartyCall";
        removeSpec.setQueryScope(removeScope);
        specs.add(removeSpec);
        com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec storeSpec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
        com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl storeInteraction = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
        storeInteraction.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        storeInteraction.setFunctionName("Store");
        storeSpec.setInteractionSpec(storeInteraction);
        storeSpec.setSpecName("Store");
        storeSpec.setInputRecordName("Store");
        storeSpec.setOptimistic(false);
        // Store and StoreUsingOCC both use type 2 and spec name "Store"; only their function name
        // and optimistic flag tell them apart.
        storeSpec.setType(2);
        String[] storeScope = new String[1];
        storeScope[0] = "ThirdPartyCall";
        storeSpec.setQueryScope(storeScope);
        specs.add(storeSpec);
        com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec storeOccSpec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
        com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl storeOccInteraction = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
        storeOccInteraction.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        // This spec is registered under spec name "Store" but calls the StoreUsingOCC function,
        // with the optimistic flag set true below.
        storeOccInteraction.setFunctionName("StoreUsingOCC");
        storeOccSpec.setInteractionSpec(storeOccInteraction);
        storeOccSpec.setSpecName("Store");
        storeOccSpec.setInputRecordName("Store");
        storeOccSpec.setOptimistic(true);
        storeOccSpec.setType(2);
        String[] storeOccScope = new String[1];
        storeOccScope[0] = "ThirdPartyCall";
        storeOccSpec.setQueryScope(storeOccScope);
        specs.add(storeOccSpec);
        // Finder for all rows; the read form below sets readAccess true, and the update form that
        // follows uses the same spec name with readAccess false.
        com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec findAllSpec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
        com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl findAllInteraction = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
        findAllInteraction.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        findAllInteraction.setFunctionName("FindAllThirdPartyCalls");
        findAllSpec.setInteractionSpec(findAllInteraction);
        findAllSpec.setSpecName("FindAllThirdPartyCalls");
        findAllSpec.setInputRecordName("FindAllThirdPartyCalls");
        findAllSpec.setOptimistic(false);
        findAllSpec.setType(4);
        String[] findAllScope = new String[1];
        findAllScope[0] = "ThirdPartyCall";
        findAllSpec.setQueryScope(findAllScope);
        // Marks this the read form; the paired "444Update" function below serves the same finder
        // with readAccess false.
        findAllSpec.setReadAccess(true);
        // Multi-row finders allow and declare duplicates and return many results, unlike
        // FindByPrimaryKey, which sets the opposite on all three flags.
        findAllSpec.setAllowDuplicates(true);
        findAllSpec.setContainsDuplicates(true);
        findAllSpec.setSingleResult(false);
        // The whole-row extractor wraps a new extractor from getExtractor, so each finder reads
        // rows with the key columns 1 and 5 and data columns 1 to 14 set there.
        findAllSpec.setExtractor(new com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor(this.getExtractor()));
        specs.add(findAllSpec);
        // Update form of FindAllThirdPartyCalls: same spec name, input record and type, different
        // function name.
        com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec findAllUpdateSpec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
        com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl findAllUpdateInteraction = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
        findAllUpdateInteraction.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        findAllUpdateInteraction.setFunctionName("FindAllThirdPartyCalls444Update");
        findAllUpdateSpec.setInteractionSpec(findAllUpdateInteraction);
        findAllUpdateSpec.setSpecName("FindAllThirdPartyCalls");
        findAllUpdateSpec.setInputRecordName("FindAllThirdPartyCalls");
        findAllUpdateSpec.setOptimistic(false);
        findAllUpdateSpec.setType(4);
        String[] findAllUpdateScope = new String[1];
        findAllUpdateScope[0] = "ThirdPartyCall";
        findAllUpdateSpec.setQueryScope(findAllUpdateScope);
        // readAccess false is the only flag that differs from the read form above, apart from the
        // function name.
        findAllUpdateSpec.setReadAccess(false);
        findAllUpdateSpec.setAllowDuplicates(true);
        findAllUpdateSpec.setContainsDuplicates(true);
        findAllUpdateSpec.setSingleResult(false);
        findAllUpdateSpec.setExtractor(new com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor(this.getExtractor()));
        specs.add(findAllUpdateSpec);
        // Status finder in read form; it mirrors FindAllThirdPartyCalls but calls its own
        // function, so any input it takes is defined by that function.
        com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec findByStatusSpec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
        com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl findByStatusInteraction = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
        findByStatusInteraction.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        findByStatusInteraction.setFunctionName("FindAllCallsByStatus");
        findByStatusSpec.setInteractionSpec(findByStatusInteraction);
        findByStatusSpec.setSpecName("FindAllCallsByStatus");
        findByStatusSpec.setInputRecordName("FindAllCallsByStatus");
        findByStatusSpec.setOptimistic(false);
        findByStatusSpec.setType(4);
        String[] findByStatusScope = new String[1];
        findByStatusScope[0] = "ThirdPartyCall";
        findByStatusSpec.setQueryScope(findByStatusScope);
        findByStatusSpec.setReadAccess(true);
        findByStatusSpec.setAllowDuplicates(true);
        findByStatusSpec.setContainsDuplicates(true);
        findByStatusSpec.setSingleResult(false);
        findByStatusSpec.setExtractor(new com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor(this.getExtractor()));
        specs.add(findByStatusSpec);
        // Update form of FindAllCallsByStatus, pairing with the read form as the two
        // FindAllThirdPartyCalls specs do.
        com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec findByStatusUpdateSpec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
        com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl findByStatusUpdateInteraction = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
        findByStatusUpdateInteraction.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        findByStatusUpdateInteraction.setFunctionName("FindAllCallsByStatus444Update");
        findByStatusUpdateSpec.setInteractionSpec(findByStatusUpdateInteraction);
        findByStatusUpdateSpec.setSpecName("FindAllCallsByStatus");
        findByStatusUpdateSpec.setInputRecordName("FindAllCallsByStatus");
        findByStatusUpdateSpec.setOptimistic(false);
        findByStatusUpdateSpec.setType(4);
        String[] findByStatusUpdateScope = new String[1];
        findByStatusUpdateScope[0] = "ThirdPartyCall";
        findByStatusUpdateSpec.setQueryScope(findByStatusUpdateScope);
        findByStatusUpdateSpec.setReadAccess(false);
        findByStatusUpdateSpec.setAllowDuplicates(true);
        findByStatusUpdateSpec.setContainsDuplicates(true);
        findByStatusUpdateSpec.setSingleResult(false);
        findByStatusUpdateSpec.setExtractor(new com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor(this.getExtractor()));
        specs.add(findByStatusUpdateSpec);
        // Key finder in read form; it returns at most one bean, as the flags below declare.
        com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec findByKeySpec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
        com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl findByKeyInteraction = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
        findByKeyInteraction.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        findByKeyInteraction.setFunctionName("FindByPrimaryKey");
        findByKeySpec.setInteractionSpec(findByKeyInteraction);
        findByKeySpec.setSpecName("FindByPrimaryKey");
        findByKeySpec.setInputRecordName("FindByPrimaryKey");
        findByKeySpec.setOptimistic(false);
        // Type 8 is used only by the two FindByPrimaryKey specs.
        findByKeySpec.setType(8);
        String[] findByKeyScope = new String[1];
        findByKeyScope[0] = "ThirdPartyCall";
        findByKeySpec.setQueryScope(findByKeyScope);
        findByKeySpec.setReadAccess(true);
        // No duplicates and a single result, because the key columns CORRELATOR and REQUESTER pick
        // out at most one row.
        findByKeySpec.setAllowDuplicates(false);
        findByKeySpec.setContainsDuplicates(false);
        // With single result true, callers get one bean rather than a collection; changing the key
        // to something that is not unique would clash with this flag.
        findByKeySpec.setSingleResult(true);
        findByKeySpec.setExtractor(new com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor(this.getExtractor()));
        specs.add(findByKeySpec);
        com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec findByKeyUpdateSpec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
        com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl findByKeyUpdateInteraction = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
        findByKeyUpdateInteraction.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        findByKeyUpdateInteraction.setFunctionName("FindByPrimaryKey444Update");
        findByKeyUpdateSpec.setInteractionSpec(findByKeyUpdateInteraction);
        findByKeyUpdateSpec.setSpecName("FindByPrimaryKey");
        findByKeyUpdateSpec.setInputRecordName("FindByPrimaryKey");
        findByKeyUpdateSpec.setOptimistic(false);
        findByKeyUpdateSpec.setType(8);
        String[] findByKeyUpdateScope = new String[1];
        findByKeyUpdateScope[0] = "ThirdPartyCall";
        findByKeyUpdateSpec.setQueryScope(findByKeyUpdateScope);
        findByKeyUpdateSpec.setReadAccess(false);
        findByKeyUpdateSpec.setAllowDuplicates(false);
        findByKeyUpdateSpec.setContainsDuplicates(false);
        findByKeyUpdateSpec.setSingleResult(true);
        findByKeyUpdateSpec.setExtractor(new com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor(this.getExtractor()));
        specs.add(findByKeyUpdateSpec);
        // Read-check spec with optimistic true and no extractor or read-access settings, unlike
        // the finders above.
        com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec readCheckSpec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
        com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl readCheckInteraction = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
        readCheckInteraction.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        readCheckInteraction.setFunctionName("ReadReadChecking");
        readCheckSpec.setInteractionSpec(readCheckInteraction);
        readCheckSpec.setSpecName("ReadReadChecking");
        readCheckSpec.setInputRecordName("ReadReadChecking");
        // Optimistic here, while the ForUpdate form below is not; both share spec and input record
        // name "ReadReadChecking".
        readCheckSpec.setOptimistic(true);
        readCheckSpec.setType(10);
        String[] readCheckScope = new String[1];
        readCheckScope[0] = "ThirdPartyCall";
        readCheckSpec.setQueryScope(readCheckScope);
        specs.add(readCheckSpec);
        // Second read-check form, calling ReadReadCheckingForUpdate with the optimistic flag
        // false.
        com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec readCheckUpdateSpec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
        com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl readCheckUpdateInteraction = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
        readCheckUpdateInteraction.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        readCheckUpdateInteraction.setFunctionName("ReadReadCheckingForUpdate");
        readCheckUpdateSpec.setInteractionSpec(readCheckUpdateInteraction);
        readCheckUpdateSpec.setSpecName("ReadReadChecking");
        readCheckUpdateSpec.setInputRecordName("ReadReadChecking");
        // Only the function name and this flag distinguish it from the optimistic read check
        // above.
        readCheckUpdateSpec.setOptimistic(false);
        readCheckUpdateSpec.setType(10);
        String[] readCheckUpdateScope = new String[1];
        readCheckUpdateScope[0] = "ThirdPartyCall";
        readCheckUpdateSpec.setQueryScope(readCheckUpdateScope);
        specs.add(readCheckUpdateSpec);
        // Partial store shares spec and record name "Store" with the full store specs but uses
        // type 0 and its own function.
        com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec partialStoreSpec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
        com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl partialStoreInteraction = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
        partialStoreInteraction.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        partialStoreInteraction.setFunctionName("PartialStore");
        partialStoreSpec.setInteractionSpec(partialStoreInteraction);
        partialStoreSpec.setSpecName("Store");
        partialStoreSpec.setInputRecordName("Store");
        partialStoreSpec.setOptimistic(false);
        // Type 0 appears only on the two PartialStore specs.
        partialStoreSpec.setType(0);
        // The IS_PARTIAL_UPDATE property is set only on these two specs; the full Store specs do
        // not carry it.
        partialStoreSpec.setProperty("IS_PARTIAL_UPDATE",java.lang.Boolean.TRUE);
        String[] partialStoreScope = new String[1];
        partialStoreScope[0] = "ThirdPartyCall";
        partialStoreSpec.setQueryScope(partialStoreScope);
        specs.add(partialStoreSpec);
        // Optimistic form of the partial store, set the same way as the one above except for its
        // function name and the optimistic flag.
        com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec partialStoreOccSpec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
        com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl partialStoreOccInteraction = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
        partialStoreOccInteraction.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        partialStoreOccInteraction.setFunctionName("PartialStoreUsingOCC");
        partialStoreOccSpec.setInteractionSpec(partialStoreOccInteraction);
        partialStoreOccSpec.setSpecName("Store");
        partialStoreOccSpec.setInputRecordName("Store");
        partialStoreOccSpec.setOptimistic(true);
        partialStoreOccSpec.setType(0);
        partialStoreOccSpec.setProperty("IS_PARTIAL_UPDATE",java.lang.Boolean.TRUE);
        String[] partialStoreOccScope = new String[1];
        partialStoreOccScope[0] = "ThirdPartyCall";
        partialStoreOccSpec.setQueryScope(partialStoreOccScope);
        specs.add(partialStoreOccSpec);
        // Returns all 14 specs in insertion order; the list is new on each call, so callers may
        // keep or change it freely.
        return specs;
    }

    /**
     * Returns the instance's own map, not a copy, so changes made by callers persist in this
     * binding.
     */
    public java.util.HashMap getProperties()
    {
        // Calling this more than once replaces these two entries rather than adding to them, so
        // after any call the map holds exactly three keys: VERSION and these two flags.
        properties.put("USING_DB_AUTO_OCC_COLLISION_DETECTION",java.lang.Boolean.FALSE);
        properties.put("NEED_REFRESH_AFTER_PERSISTENCE",java.lang.Boolean.FALSE);
        // Both flags are false, and VERSION is whatever the constructor stored.
        return properties;
    }

    /**
     * Must run before getProperties, because that method writes into the map created here.
     */
    public ThirdPartyCallBeanAdaptorBinding_054b4fde()
    {
        properties = new java.util.HashMap();
        // Seeds the map with its only entry that getProperties does not write.
        properties.put("VERSION","6.0.2.0");
    }
}
