/*
 * Describes how one nine-column record is mapped between a relational table and a bean-side type,
 * and hands the persistence runtime the pieces it needs. getExtractor builds a reader that takes
 * key and data values from a result row by position. getMetadata describes the table, the bean
 * type, a view that selects the nine columns in a fixed order, and an options entry.
 * createDataAccessSpecs lists fourteen named create, remove, store, find and read-check
 * operations, all bound to the same function-set class. Column order ties these parts together,
 * and one properties map is shared across calls, seeded in the constructor and extended by
 * getProperties.
 */
package com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1;

/**
 * Implements the runtime's binding interface, so the runtime calls these methods instead of the
 * bean reaching the database itself. Each factory method builds new objects on every call, except
 * getProperties, which returns the same map every time.
 */
public class CallNotificationAddressBeanAdaptorBinding_7c752ac0 implements com.ibm.ws.ejbpersistence.beanextensions.EJBAdapterBinding {

  /**
   * One map per binding instance. The constructor stores VERSION and getProperties adds two more
   * flags, so it holds up to three entries. It is never cleared, so values put by a caller of
   * getProperties stay for later callers.
   */
  private java.util.HashMap properties = new java.util.HashMap();

  /**
   * Builds a new extractor on each call, so the find specs below that call it get separate
   * instances. Its column indexes are positions in the row produced by the view's select list in
   * getMetadata, not names, so reordering that list or the column arrays without changing these
   * numbers would read values from the wrong columns.
   */
  public com.ibm.ws.ejbpersistence.dataaccess.EJBExtractor getExtractor() {
    com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor extractor = new CallNotificationAddressBeanExtractor_7c752ac0();
    // Indexes are 1-based positions in the select list: 1 is CORRELATOR, 4 is NORM_ADDR and 8 is
    // REQUESTERID. These are the same three columns named in rdbKeyNames, in the same order, so
    // the key built from a row matches the table's declared key.
    extractor.setPrimaryKeyColumns(new int[] {1,4,8});
    // All nine columns, 1 through 9, are data columns, including the three key columns, so a whole
    // row fills every field. The count must stay equal to the nine entries in rdbColumnDefs and
    // the nine names in the select statement.
    extractor.setDataColumns(new int[] {1,2,3,4,5,6,7,8,9});
    return extractor;
  }

  /**
   * Returns a new injector each time; the injector is the counterpart of the extractor, moving
   * bean values into records for the write operations rather than out of result rows.
   */
  public com.ibm.ws.ejbpersistence.beanextensions.EJBInjector getInjector() {
    return new CallNotificationAddressBeanInjectorImpl_7c752ac0();
  }

  /**
   * Delegates to the relational adapter's static factory; the binding keeps no adapter of its own,
   * so whatever that factory returns is handed straight to the caller.
   */
  public com.ibm.websphere.ejbpersistence.EJBToRAAdapter getAdapter() {
    return com.ibm.ws.rsadapter.cci.WSRelationalRAAdapter.createAdapter();
  }

  /**
   * Builds a five-entry catalog describing the same nine values at three levels: the physical
   * table, the bean-side type, and a view that links them. Entries refer to each other by composed
   * string names rather than object references, so a renamed string must be changed everywhere it
   * appears.
   */
  public Object[] getMetadata() {
    // Declared with the common base type so the alias, two types, view and options entry can share
    // one array; the result is returned as Object[] to fit the interface.
    Object[] metadata = new com.ibm.ObjectQuery.metadata.OSQLExternalCatalogEntry[5];
    // The fifth argument equals "CallNotificationAddress" and "CallNotificationAddress1_Table"
    // joined by an underscore, the first two names given to the table type in metadata[1], which
    // is how the alias points at that type. The numeric arguments are passed through unchanged.
    metadata[0] = new com.ibm.ObjectQuery.metadata.OSQLExternalCatalogRDBAlias(
                        "CallNotificationAddress", "CallNotificationAddress1_Alias", "DB2NT",
                        "CALLNOTIFICATIONADDRESS", "CallNotificationAddress_CallNotificationAddress1_Table",
                        8,
                        0,
                        1);
    // Nine definitions, one per column in select-list order. Index i here is extractor column i+1,
    // so CORRELATOR at index 0 is column 1.
    com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef[] rdbColumnDefs = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef[9];
    // Of the nine column definitions, only CORRELATOR, NORM_ADDR and REQUESTERID pass true as the
    // tenth argument. Those three are exactly the names in rdbKeyNames, so a column added to the
    // key should be changed in both places.
    rdbColumnDefs[0] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                                  "CORRELATOR",
                                  new java.lang.String(),
                                  0,
                                  new java.lang.String(),
                                  0,
                                  true,
                                  25,
                                  250,
                                  500,
                                  true,
                                  0,
                                  -1,
                                  0,
                                  false);
    rdbColumnDefs[1] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                                  "INTERFACE_NAME",
                                  new java.lang.String(),
                                  0,
                                  new java.lang.String(),
                                  0,
                                  true,
                                  25,
                                  250,
                                  500,
                                  false,
                                  0,
                                  -1,
                                  0,
                                  false);
    // Differs from the key columns in its ninth argument, 1023 instead of 250, and in its tenth
    // argument, false; ORIGINAL_ADDRESS, GLOBALID and REQUEST_URL use the same pair.
    rdbColumnDefs[2] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                                  "ENDPOINT",
                                  new java.lang.String(),
                                  0,
                                  new java.lang.String(),
                                  0,
                                  true,
                                  25,
                                  1023,
                                  500,
                                  false,
                                  0,
                                  -1,
                                  0,
                                  false);
    rdbColumnDefs[3] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                                  "NORM_ADDR",
                                  new java.lang.String(),
                                  0,
                                  new java.lang.String(),
                                  0,
                                  true,
                                  25,
                                  250,
                                  500,
                                  true,
                                  0,
                                  -1,
                                  0,
                                  false);
    rdbColumnDefs[4] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                                  "ORIGINAL_ADDRESS",
                                  new java.lang.String(),
                                  0,
                                  new java.lang.String(),
                                  0,
                                  true,
                                  25,
                                  1023,
                                  500,
                                  false,
                                  0,
                                  -1,
                                  0,
                                  false);
    rdbColumnDefs[5] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                                  "GLOBALID",
                                  new java.lang.String(),
                                  0,
                                  new java.lang.String(),
                                  0,
                                  true,
                                  25,
                                  1023,
                                  500,
                                  false,
                                  0,
                                  -1,
                                  0,
                                  false);
    rdbColumnDefs[6] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                                  "REQUEST_URL",
                                  new java.lang.String(),
                                  0,
                                  new java.lang.String(),
                                  0,
                                  true,
                                  25,
                                  1023,
                                  500,
                                  false,
                                  0,
                                  -1,
                                  0,
                                  false);
    rdbColumnDefs[7] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                                  "REQUESTERID",
                                  new java.lang.String(),
                                  0,
                                  new java.lang.String(),
                                  0,
                                  true,
                                  25,
                                  250,
                                  500,
                                  true,
                                  0,
                                  -1,
                                  0,
                                  false);
    // Its ninth argument is 10, the smallest of any column here; the other definitions use 250 or
    // 1023.
    rdbColumnDefs[8] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                                  "NOTIFYCRITERIA",
                                  new java.lang.String(),
                                  0,
                                  new java.lang.String(),
                                  0,
                                  true,
                                  25,
                                  10,
                                  500,
                                  false,
                                  0,
                                  -1,
                                  0,
                                  false);
    // Key names are matched to column definitions by string, so each must match one entry in
    // rdbColumnDefs exactly, including case; the order CORRELATOR, NORM_ADDR, REQUESTERID matches
    // the extractor's key indexes 1, 4, 8.
    String[] rdbKeyNames = new String[3];
    rdbKeyNames[0] = "CORRELATOR";
    rdbKeyNames[1] = "NORM_ADDR";
    rdbKeyNames[2] = "REQUESTERID";
    // The third argument, the bean class name, is null here because this entry describes the
    // table. The bean-side type in metadata[2] supplies the class name.
    metadata[1] = new com.ibm.ObjectQuery.metadata.OSQLExternalCatalogType(
                          "CallNotificationAddress",  
                          "CallNotificationAddress1_Table",  
                          null,
                          rdbColumnDefs,
                          rdbKeyNames);
    // Bean-side definitions in the same order as rdbColumnDefs, so entry i on both sides describes
    // the same value. These names are used as they stand: some keep underscores and some are camel
    // case, and each must match the bean's field name exactly.
    com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef[] boColumnDefs = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef[9];
    // Unlike the table definitions, every bean-side entry passes 0 as the ninth argument and false
    // as the tenth, including the three key fields, so the key is declared only through boKeyNames
    // below.
    boColumnDefs[0] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                               "correlator",
                               new java.lang.String(),
                               0,
                               new java.lang.String(),
                               0,
                               true,
                               25,
                               0,
                               500,
                               false,
                               0,
                               -1,
                               0,
                               false);
    boColumnDefs[1] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                               "interface_name",
                               new java.lang.String(),
                               0,
                               new java.lang.String(),
                               0,
                               true,
                               25,
                               0,
                               500,
                               false,
                               0,
                               -1,
                               0,
                               false);
    boColumnDefs[2] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                               "endpoint",
                               new java.lang.String(),
                               0,
                               new java.lang.String(),
                               0,
                               true,
                               25,
                               0,
                               500,
                               false,
                               0,
                               -1,
                               0,
                               false);
    boColumnDefs[3] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                               "norm_addr",
                               new java.lang.String(),
                               0,
                               new java.lang.String(),
                               0,
                               true,
                               25,
                               0,
                               500,
                               false,
                               0,
                               -1,
                               0,
                               false);
    boColumnDefs[4] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                               "original_address",
                               new java.lang.String(),
                               0,
                               new java.lang.String(),
                               0,
                               true,
                               25,
                               0,
                               500,
                               false,
                               0,
                               -1,
                               0,
                               false);
    boColumnDefs[5] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                               "globalId",
                               new java.lang.String(),
                               0,
                               new java.lang.String(),
                               0,
                               true,
                               25,
                               0,
                               500,
                               false,
                               0,
                               -1,
                               0,
                               false);
    boColumnDefs[6] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                               "request_url",
                               new java.lang.String(),
                               0,
                               new java.lang.String(),
                               0,
                               true,
                               25,
                               0,
                               500,
                               false,
                               0,
                               -1,
                               0,
                               false);
    boColumnDefs[7] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                               "requesterId",
                               new java.lang.String(),
                               0,
                               new java.lang.String(),
                               0,
                               true,
                               25,
                               0,
                               500,
                               false,
                               0,
                               -1,
                               0,
                               false);
    boColumnDefs[8] = new com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef(
                               "notifyCriteria",
                               new java.lang.String(),
                               0,
                               new java.lang.String(),
                               0,
                               true,
                               25,
                               0,
                               500,
                               false,
                               0,
                               -1,
                               0,
                               false);
    // The same three keys as rdbKeyNames, in the same order, spelled as the bean-side names;
    // "requesterId" is camel case while the column is REQUESTERID, so the two lists cannot be
    // derived from each other by changing case.
    String[] boKeyNames = new String[3];
    boKeyNames[0] = "correlator";
    boKeyNames[1] = "norm_addr";
    boKeyNames[2] = "requesterId";
    // This is the only type entry that names a Java class. Its second argument, joined to the
    // first with an underscore, gives "CallNotificationAddress_CallNotificationAddress_BO", the
    // name the view in metadata[3] uses.
    metadata[2] = new com.ibm.ObjectQuery.metadata.OSQLExternalCatalogType(
                          "CallNotificationAddress",  
                          "CallNotificationAddress_BO", 
                          "com.ibm.soa.parlayx21.call_notification.CallNotificationAddressBean",
                          boColumnDefs,
                          boKeyNames);
    // These three locals are always null and are passed to the view only to fill its procedure,
    // function and reference arguments.
    String[] cPrimitiveProcs = null;
    String[] cFunctions = null;
    String[] cRefs = null;
    // Links the bean type to the alias from metadata[0]: the third argument is that alias's first
    // two names joined by an underscore. The select statement fixes the nine-column order that the
    // extractor's 1-based indexes rely on, with t1 bound to the alias through _this.
    metadata[3] = new com.ibm.ObjectQuery.metadata.OSQLExternalCatalogView(
                          "CallNotificationAddress",
                          "CallNotificationAddress_CallNotificationAddress_BO",
                          "CallNotificationAddress_CallNotificationAddress1_Alias",
                          cPrimitiveProcs,
                          cFunctions,
                          "select t1.CORRELATOR,t1.INTERFACE_NAME,t1.ENDPOINT,t1.NORM_ADDR,t1.ORIGINAL_ADDRESS,t1.GLOBALID,t1.REQUEST_URL,t1.REQUESTERID,t1.NOTIFYCRITERIA from _this t1",
                          null,
                          cRefs,
                          0,
                          null);
    // Final catalog entry, passed the fixed number 14 and false; the array now has exactly five
    // filled slots, matching its declared length, so no null is returned.
    metadata[4] = new com.ibm.ObjectQuery.metadata.OSQLExternalSysApplOptions(
                          14,
                          false);
    return metadata;
  }

  /**
   * Builds fourteen specs, each one new, and returns them as one list. Several share a spec name
   * and input record name but differ in function name, optimistic flag or read access, so the
   * runtime can pick a variant of the same logical operation. Every spec uses the same
   * function-set class and the same one-name query scope.
   */
  public java.util.Collection createDataAccessSpecs() throws javax.resource.ResourceException {
    // Initial capacity 14 matches the number of specs added below, so the list does not grow while
    // being filled.
    java.util.Collection specs = new java.util.ArrayList(14);
    com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec spec;
    com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl interactionSpec;
    // Each block takes a new spec from the factory and a new interaction spec, because a spec is
    // configured in place and added to the list. Reusing one object would leave every list entry
    // with the last settings.
    spec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
    // Every interaction spec names this same function-set class; only the function name set next
    // changes from block to block.
    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
    interactionSpec.setFunctionName("Create");
    spec.setInteractionSpec(interactionSpec);
    spec.setSpecName("Create");
    spec.setInputRecordName("Create");
    spec.setOptimistic(false);
    spec.setType(1);
    spec.setQueryScope(new String[]{"CallNotificationAddress"});
    specs.add(spec);
    spec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
    interactionSpec.setFunctionName("Remove");
    spec.setInteractionSpec(interactionSpec);
    spec.setSpecName("Remove");
    spec.setInputRecordName("Remove");
    spec.setOptimistic(false);
    spec.setType(3);
    spec.setQueryScope(new String[]{"CallNotificationAddress"});
    specs.add(spec);
    spec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
    interactionSpec.setFunctionName("Store");
    spec.setInteractionSpec(interactionSpec);
    spec.setSpecName("Store");
    spec.setInputRecordName("Store");
    spec.setOptimistic(false);
    spec.setType(2);
    spec.setQueryScope(new String[]{"CallNotificationAddress"});
    specs.add(spec);
    spec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
    // Second spec under the name "Store", with the same input record. It differs from the plain
    // Store spec only in its function name and the optimistic flag set to true.
    interactionSpec.setFunctionName("StoreUsingOCC");
    spec.setInteractionSpec(interactionSpec);
    spec.setSpecName("Store");
    spec.setInputRecordName("Store");
    spec.setOptimistic(true);
    spec.setType(2);
    spec.setQueryScope(new String[]{"CallNotificationAddress"});
    specs.add(spec);
    spec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
    interactionSpec.setFunctionName("FindByPrimaryKey");
    spec.setInteractionSpec(interactionSpec);
    spec.setSpecName("FindByPrimaryKey");
    spec.setInputRecordName("FindByPrimaryKey");
    spec.setOptimistic(false);
    // Primary-key lookup: duplicates are not allowed and a single result is expected. This is the
    // only finder pair with setSingleResult(true); the minor-key and Norm_addr finders return many
    // rows.
    spec.setType(8);
    spec.setQueryScope(new String[]{"CallNotificationAddress"});
    spec.setReadAccess(true);
    spec.setAllowDuplicates(false);
    spec.setContainsDuplicates(false);
    spec.setSingleResult(true);
    // WholeRowExtractor wraps a new extractor from getExtractor, so the finder reads all nine
    // columns and builds the three-part key from columns 1, 4 and 8 of each row.
    spec.setExtractor(new com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor(this.getExtractor()));
    specs.add(spec);
    spec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
    // Same spec name and input record as the lookup above. The only settings that differ are the
    // function name with its 444Update suffix and readAccess false, which marks this variant as
    // the non-read-only one of the pair.
    interactionSpec.setFunctionName("FindByPrimaryKey444Update");
    spec.setInteractionSpec(interactionSpec);
    spec.setSpecName("FindByPrimaryKey");
    spec.setInputRecordName("FindByPrimaryKey");
    spec.setOptimistic(false);
    spec.setType(8);
    spec.setQueryScope(new String[]{"CallNotificationAddress"});
    spec.setReadAccess(false);
    spec.setAllowDuplicates(false);
    spec.setContainsDuplicates(false);
    spec.setSingleResult(true);
    spec.setExtractor(new com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor(this.getExtractor()));
    specs.add(spec);
    spec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
    // Multi-row finder: allowDuplicates and containsDuplicates are both true and singleResult is
    // false, so callers should expect a collection that may repeat rows.
    interactionSpec.setFunctionName("FindByMinorKey");
    spec.setInteractionSpec(interactionSpec);
    spec.setSpecName("FindByMinorKey");
    spec.setInputRecordName("FindByMinorKey");
    spec.setOptimistic(false);
    spec.setType(4);
    spec.setQueryScope(new String[]{"CallNotificationAddress"});
    spec.setReadAccess(true);
    spec.setAllowDuplicates(true);
    spec.setContainsDuplicates(true);
    spec.setSingleResult(false);
    spec.setExtractor(new com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor(this.getExtractor()));
    specs.add(spec);
    spec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
    // Pair of FindByMinorKey built the same way as the primary-key pair: a 444Update function name
    // with readAccess false, and every other setting left the same.
    interactionSpec.setFunctionName("FindByMinorKey444Update");
    spec.setInteractionSpec(interactionSpec);
    spec.setSpecName("FindByMinorKey");
    spec.setInputRecordName("FindByMinorKey");
    spec.setOptimistic(false);
    spec.setType(4);
    spec.setQueryScope(new String[]{"CallNotificationAddress"});
    spec.setReadAccess(false);
    spec.setAllowDuplicates(true);
    spec.setContainsDuplicates(true);
    spec.setSingleResult(false);
    spec.setExtractor(new com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor(this.getExtractor()));
    specs.add(spec);
    spec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
    // Finder over a column that is part of the primary key. Since NORM_ADDR alone does not fix the
    // key, it is set up like the minor-key finder, returning many rows with duplicates allowed.
    interactionSpec.setFunctionName("FindByNorm_addr");
    spec.setInteractionSpec(interactionSpec);
    spec.setSpecName("FindByNorm_addr");
    spec.setInputRecordName("FindByNorm_addr");
    spec.setOptimistic(false);
    spec.setType(4);
    spec.setQueryScope(new String[]{"CallNotificationAddress"});
    spec.setReadAccess(true);
    spec.setAllowDuplicates(true);
    spec.setContainsDuplicates(true);
    spec.setSingleResult(false);
    spec.setExtractor(new com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor(this.getExtractor()));
    specs.add(spec);
    spec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
    // Non-read-only variant of FindByNorm_addr. Like the other 444Update specs, it keeps the spec
    // name and changes only the function name and the readAccess flag.
    interactionSpec.setFunctionName("FindByNorm_addr444Update");
    spec.setInteractionSpec(interactionSpec);
    spec.setSpecName("FindByNorm_addr");
    spec.setInputRecordName("FindByNorm_addr");
    spec.setOptimistic(false);
    spec.setType(4);
    spec.setQueryScope(new String[]{"CallNotificationAddress"});
    spec.setReadAccess(false);
    spec.setAllowDuplicates(true);
    spec.setContainsDuplicates(true);
    spec.setSingleResult(false);
    spec.setExtractor(new com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor(this.getExtractor()));
    specs.add(spec);
    spec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
    // Read-check spec with the optimistic flag true. It sets no extractor, read access or result
    // cardinality, unlike the finders, so only the fields set here are configured.
    interactionSpec.setFunctionName("ReadReadChecking");
    spec.setInteractionSpec(interactionSpec);
    spec.setSpecName("ReadReadChecking");
    spec.setInputRecordName("ReadReadChecking");
    spec.setOptimistic(true);
    spec.setType(10);
    spec.setQueryScope(new String[]{"CallNotificationAddress"});
    specs.add(spec);
    spec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
    // Non-optimistic partner of ReadReadChecking, differing in function name and in the optimistic
    // flag only.
    interactionSpec.setFunctionName("ReadReadCheckingForUpdate");
    spec.setInteractionSpec(interactionSpec);
    spec.setSpecName("ReadReadChecking");
    spec.setInputRecordName("ReadReadChecking");
    spec.setOptimistic(false);
    spec.setType(10);
    spec.setQueryScope(new String[]{"CallNotificationAddress"});
    specs.add(spec);
    spec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
    // Third spec named "Store". It is told apart from Store and StoreUsingOCC by type 0 and the
    // IS_PARTIAL_UPDATE property, set only on this spec and PartialStoreUsingOCC.
    interactionSpec.setFunctionName("PartialStore");
    spec.setInteractionSpec(interactionSpec);
    spec.setSpecName("Store");
    spec.setInputRecordName("Store");
    spec.setOptimistic(false);
    spec.setType(0);
    // The flag is stored on the spec as a named property instead of a typed setter, so its name
    // must match what the runtime looks up; the other twelve specs do not set it.
    spec.setProperty("IS_PARTIAL_UPDATE",Boolean.TRUE);
    spec.setQueryScope(new String[]{"CallNotificationAddress"});
    specs.add(spec);
    spec = com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
    interactionSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DB2UDBNT_V8_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
    // Fourth "Store" spec, with partial update and optimistic both true. With the three before it,
    // it covers every mix of partial or full update and optimistic or not.
    interactionSpec.setFunctionName("PartialStoreUsingOCC");
    spec.setInteractionSpec(interactionSpec);
    spec.setSpecName("Store");
    spec.setInputRecordName("Store");
    spec.setOptimistic(true);
    spec.setType(0);
    spec.setProperty("IS_PARTIAL_UPDATE",Boolean.TRUE);
    spec.setQueryScope(new String[]{"CallNotificationAddress"});
    specs.add(spec);
    // The fourteen specs come back in a fixed order: create, remove, the two full stores, three
    // finder pairs, the read-check pair, then the two partial stores.
    return specs;
  }

  /**
   * Puts the two flags again on every call, overwriting earlier values for those keys, then
   * returns the field itself rather than a copy. A caller's changes to the returned map are
   * therefore seen by later callers.
   */
  public java.util.HashMap getProperties() {
    // Both flags are always written as FALSE here, so a value another caller put under either key
    // is replaced on the next call.
    properties.put("USING_DB_AUTO_OCC_COLLISION_DETECTION", java.lang.Boolean.FALSE);
    properties.put("NEED_REFRESH_AFTER_PERSISTENCE", java.lang.Boolean.FALSE);
    return properties;
  }

  /**
   * Seeds the shared map with its first entry. Until getProperties is called, VERSION is the only
   * key present.
   */
  public CallNotificationAddressBeanAdaptorBinding_7c752ac0() {
    // Stored as a String, unlike the two Boolean flags added by getProperties, so readers must not
    // cast every value in the map to the same type.
    properties.put("VERSION", "7.0.0.0");
  }

}
