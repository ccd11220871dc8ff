/*
 * Supplies the persistence runtime with what it needs to store CallNotificationAddress beans in a
 * Derby table: a row extractor, an injector, a relational adapter, catalog metadata and a list of
 * data access specs. getMetadata describes the nine-column table, the matching bean fields and a
 * select view over the table, and links them through qualified entry names. createDataAccessSpecs
 * builds one spec per operation and variant, each naming a function in the same function-set
 * class. The finder specs wrap getExtractor, so rows are read with the column layout the metadata
 * declares. The only state kept is a properties map, seeded in the constructor and given two more
 * flags on each getProperties call.
 */
package com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1;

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
 * This class contains DB-specific information that allow the backend persister to persist bean fields
 * for the Derby database type.
 */
public class CallNotificationAddressBeanAdaptorBinding_7c752ac0 implements EJBAdapterBinding {

    /**
     * Shared by the constructor, which adds the VERSION entry, and getProperties, which adds two
     * flags and returns this same map rather than a copy, so a caller's edits to the returned map
     * stay in this binding.
     */
    private HashMap properties = new HashMap();

    /**
     * Builds a new extractor on each call, so the specs that wrap it never share one instance; the
     * column positions are 1-based indexes into the nine-column select list built in getMetadata.
     */
    public EJBExtractor getExtractor() {
        AbstractEJBExtractor ex = new CallNotificationAddressBeanExtractor_7c752ac0();
        // Positions 1, 4 and 8 of the select list are CORRELATOR, NORM_ADDR and REQUESTERID, the
        // three key fields named in getMetadata; reordering the query's columns means changing
        // these numbers too.
        ex.setPrimaryKeyColumns(new int[] {1, 4, 8});
        // All nine positions are data columns, keys included, so one row fills every bean field.
        ex.setDataColumns(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9});
        return ex;
    }

    /**
     * Returns a new injector on each call rather than a shared one.
     */
    public EJBInjector getInjector() {
        return new CallNotificationAddressBeanInjectorImpl_7c752ac0();
    }

    public EJBToRAAdapter getAdapter() {
        return WSRelationalRAAdapter.createAdapter();
    }

    /**
     * Collects five entries in a fixed order: alias, table type, bean type, the view that ties
     * them together, and the system options. Entries refer to each other by a qualified name made
     * of the first argument, an underscore and the entry name. For example, the alias points at
     * CallNotificationAddress_CallNotificationAddress1_Table, and the view at
     * CallNotificationAddress_CallNotificationAddress1_Alias.
     */
    public Object[] getMetadata() {
        Collection metadata = new ArrayList();

        /*
         * Adapter Alias info. Used for JOINS and referencing backend tables.
         */
        metadata.add(
            new OSQLExternalCatalogRDBAlias("CallNotificationAddress",
                "CallNotificationAddress1_Alias",
                "CLOUDSCAPE",
                "CALLNOTIFICATIONADDRESS",
                "CallNotificationAddress_CallNotificationAddress1_Table",
                0, 0, 0));

        /*
         * Bean Table info. Used for mapping the JAVA bean to the backend table.
         */
        OSQLExternalColumnDef[] columns = new OSQLExternalColumnDef[] {
            new OSQLExternalColumnDef("CORRELATOR", new String(), 0, new String(),
                0, true, 25, 250, 500, true, 0, -1, 0, false),
            new OSQLExternalColumnDef("INTERFACE_NAME", new String(), 0, new String(),
                0, true, 25, 250, 500, false, 0, -1, 0, false),
            new OSQLExternalColumnDef("ENDPOINT", new String(), 0, new String(),
                0, true, 25, 1023, 500, false, 0, -1, 0, false),
            new OSQLExternalColumnDef("NORM_ADDR", new String(), 0, new String(),
                0, true, 25, 250, 500, true, 0, -1, 0, false),
            new OSQLExternalColumnDef("ORIGINAL_ADDRESS", new String(), 0, new String(),
                0, true, 25, 1023, 500, false, 0, -1, 0, false),
            new OSQLExternalColumnDef("GLOBALID", new String(), 0, new String(),
                0, true, 25, 1023, 500, false, 0, -1, 0, false),
            new OSQLExternalColumnDef("REQUEST_URL", new String(), 0, new String(),
                0, true, 25, 1023, 500, false, 0, -1, 0, false),
            new OSQLExternalColumnDef("REQUESTERID", new String(), 0, new String(),
                0, true, 25, 250, 500, true, 0, -1, 0, false),
            new OSQLExternalColumnDef("NOTIFYCRITERIA", new String(), 0, new String(),
                0, true, 25, 10, 500, false, 0, -1, 0, false)};
        // The table's key columns. These are the same three column definitions above that pass
        // true as the tenth argument, and the same ones the extractor marks at positions 1, 4 and
        // 8.
        String keyFields[] = new String[] {"CORRELATOR", "NORM_ADDR",
                                           "REQUESTERID"};
         // The third argument is null for the table entry, whereas the bean entry below passes the
         // bean class name there.
         metadata.add(
             new OSQLExternalCatalogType("CallNotificationAddress", "CallNotificationAddress1_Table", null,
                 columns, keyFields));

        /*
         * JAVA Bean info. Used for mapping the JAVA bean fields to the backend table.
         */
        columns = new OSQLExternalColumnDef[] {
            new OSQLExternalColumnDef("correlator", new String(), 0, new String(),
                0, true, 25, 0, 500, false, 0, -1, 0, false),
            new OSQLExternalColumnDef("interface_name", new String(), 0, new String(),
                0, true, 25, 0, 500, false, 0, -1, 0, false),
            new OSQLExternalColumnDef("endpoint", new String(), 0, new String(),
                0, true, 25, 0, 500, false, 0, -1, 0, false),
            new OSQLExternalColumnDef("norm_addr", new String(), 0, new String(),
                0, true, 25, 0, 500, false, 0, -1, 0, false),
            new OSQLExternalColumnDef("original_address", new String(), 0, new String(),
                0, true, 25, 0, 500, false, 0, -1, 0, false),
            new OSQLExternalColumnDef("globalId", new String(), 0, new String(),
                0, true, 25, 0, 500, false, 0, -1, 0, false),
            new OSQLExternalColumnDef("request_url", new String(), 0, new String(),
                0, true, 25, 0, 500, false, 0, -1, 0, false),
            new OSQLExternalColumnDef("requesterId", new String(), 0, new String(),
                0, true, 25, 0, 500, false, 0, -1, 0, false),
            new OSQLExternalColumnDef("notifyCriteria", new String(), 0, new String(),
                0, true, 25, 0, 500, false, 0, -1, 0, false)};
        // Bean field names, listed in the same order as the table columns above, so field n lines
        // up with column n; for example norm_addr pairs with NORM_ADDR. The field definitions pass
        // 0 where the table definitions pass 250, 1023 or 10, and false where the table sets true
        // on keys.
        keyFields = new String[] {"correlator", "norm_addr",
                                           "requesterId"};
         metadata.add(
             new OSQLExternalCatalogType("CallNotificationAddress", "CallNotificationAddress_BO",
                 "com.ibm.soa.parlayx21.call_notification.CallNotificationAddressBean", columns, keyFields));
        /*
         * Bean View info. Used for mapping the ObjectQuery bean to the backend table.
         */
        String query =
            "select t1.CORRELATOR,t1.INTERFACE_NAME,t1.ENDPOINT,t1.NORM_ADDR,t1.ORIGINAL_ADDRESS,t1.GLOBALID,t1.REQUEST_URL,t1.REQUESTERID,t1.NOTIFYCRITERIA from _this t1";
        // The query selects the nine columns in table-definition order, which is the order the
        // extractor's positions 1 to 9 assume. The view links the qualified bean entry name to the
        // qualified alias name.
        metadata.add(
            new OSQLExternalCatalogView("CallNotificationAddress",
                "CallNotificationAddress_CallNotificationAddress_BO",
                "CallNotificationAddress_CallNotificationAddress1_Alias", null, null, query,
                null, null, 0, null));

        // system application options
        OSQLExternalSysApplOptions sysApplOptions = new OSQLExternalSysApplOptions(14, false);

        // Options are added last, after the four catalog entries.
        metadata.add(sysApplOptions);
        // toArray with a typed array throws ArrayStoreException if any added object is not an
        // OSQLExternalCatalogEntry, so every entry added above, the options included, must be one.
        return metadata.toArray(new OSQLExternalCatalogEntry[metadata.size()]);
    }

    /**
     * Builds fourteen specs, all scoped to CallNotificationAddress, the name that heads every
     * catalog entry in getMetadata. Each finder comes in a pair that shares a spec name and input
     * record but differs in function name and readAccess. The read-check pair differs in function
     * name and the optimistic flag. Store has plain, OCC and two partial forms, and all four share
     * the spec name Store.
     */
    public Collection createDataAccessSpecs()
               throws ResourceException {
        // A capacity of 14 matches the number of specs added below, so the list never grows.
        Collection dataAccessSpecs = new ArrayList(14);

        /*
         * DataAccessSpec automatically generated for the EJBCreate method: Create()
         */
        EJBDataAccessSpec spec = DataAccessSpecFactory.getDataAccessSpec();
        WSInteractionSpecImpl interaction= new WSInteractionSpecImpl();
        interaction.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
        interaction.setFunctionName("Create");
        spec.setInteractionSpec(interaction);
        spec.setSpecName("Create");
        spec.setInputRecordName("Create");
        spec.setOptimistic(false);
        // Type codes differ per operation: 1 here, 3 for Remove, 2 for both full Store specs, 8
        // for the primary-key finders, 4 for the other finders, 10 for read checking and 0 for
        // partial stores.
        spec.setType(1);

        String qScope[] = new String[] { "CallNotificationAddress"};
        spec.setQueryScope(qScope);
        dataAccessSpecs.add(spec);

        /*
         * DataAccessSpec automatically generated for the EJBRemove method: Remove()
         */
        spec = DataAccessSpecFactory.getDataAccessSpec();
        // The spec and interaction variables are reused, but each operation gets new objects, so
        // no setting from the spec above carries over.
        interaction= new WSInteractionSpecImpl();
        interaction.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
        interaction.setFunctionName("Remove");
        spec.setInteractionSpec(interaction);
        spec.setSpecName("Remove");
        spec.setInputRecordName("Remove");
        spec.setOptimistic(false);
        spec.setType(3);

        qScope = new String[] { "CallNotificationAddress"};
        spec.setQueryScope(qScope);
        dataAccessSpecs.add(spec);

        /*
         * DataAccessSpec automatically generated for Store.
         */
        spec = DataAccessSpecFactory.getDataAccessSpec();
        interaction= new WSInteractionSpecImpl();
        interaction.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
        interaction.setFunctionName("Store");
        spec.setInteractionSpec(interaction);
        spec.setSpecName("Store");
        spec.setInputRecordName("Store");
        spec.setOptimistic(false);
        spec.setType(2);

        qScope = new String[] { "CallNotificationAddress"};
        spec.setQueryScope(qScope);
        dataAccessSpecs.add(spec);

        /*
         * DataAccessSpec automatically generated for Store with OCC.
         */
        spec = DataAccessSpecFactory.getDataAccessSpec();
        interaction= new WSInteractionSpecImpl();
        interaction.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
        // Shares the spec name and input record Store with the spec above; only this function name
        // and the optimistic flag set below tell the two apart.
        interaction.setFunctionName("StoreUsingOCC");
        spec.setInteractionSpec(interaction);
        spec.setSpecName("Store");
        spec.setInputRecordName("Store");
        spec.setOptimistic(true);
        spec.setType(2);

        qScope = new String[] { "CallNotificationAddress"};
        spec.setQueryScope(qScope);
        dataAccessSpecs.add(spec);

        /*
         * DataAccessSpec automatically generated for the EJBFinder methods: FindByPrimaryKey() FindByPrimaryKey()
         */
        spec = DataAccessSpecFactory.getDataAccessSpec();

        interaction= new WSInteractionSpecImpl();
        interaction.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
        interaction.setFunctionName("FindByPrimaryKey");
        spec.setInteractionSpec(interaction);

        spec.setSpecName("FindByPrimaryKey");
        spec.setInputRecordName("FindByPrimaryKey");
        spec.setOptimistic(false);

        // The primary-key finder returns at most one row, so single result is true and duplicates
        // are off.
        spec.setType(8);

        qScope = new String[] { "CallNotificationAddress"};
        spec.setQueryScope(qScope);

        // This spec and its twin below are identical except for the function name and readAccess,
        // which is false on the twin.
        spec.setReadAccess(true);
        spec.setAllowDuplicates(false);
        spec.setContainsDuplicates(false);
        spec.setSingleResult(true);

        // Wraps a fresh extractor from getExtractor, so each finder decodes rows using key
        // positions 1, 4, 8 and data positions 1 to 9.
        spec.setExtractor(new WholeRowExtractor(getExtractor()));

        dataAccessSpecs.add(spec);

        spec = DataAccessSpecFactory.getDataAccessSpec();

        interaction= new WSInteractionSpecImpl();
        interaction.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
        // Twin of the finder above with the Update-suffixed function name; it keeps the same spec
        // name and input record FindByPrimaryKey.
        interaction.setFunctionName("FindByPrimaryKey444Update");
        spec.setInteractionSpec(interaction);

        spec.setSpecName("FindByPrimaryKey");
        spec.setInputRecordName("FindByPrimaryKey");
        spec.setOptimistic(false);

        spec.setType(8);

        qScope = new String[] { "CallNotificationAddress"};
        spec.setQueryScope(qScope);

        // readAccess false is the only flag that differs from the read-only primary-key spec.
        spec.setReadAccess(false);
        spec.setAllowDuplicates(false);
        spec.setContainsDuplicates(false);
        spec.setSingleResult(true);

        spec.setExtractor(new WholeRowExtractor(getExtractor()));

        dataAccessSpecs.add(spec);

        /*
         * DataAccessSpec automatically generated for the EJBFinder methods: FindByMinorKey() FindByMinorKey()
         */
        spec = DataAccessSpecFactory.getDataAccessSpec();

        interaction= new WSInteractionSpecImpl();
        interaction.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
        interaction.setFunctionName("FindByMinorKey");
        spec.setInteractionSpec(interaction);

        spec.setSpecName("FindByMinorKey");
        spec.setInputRecordName("FindByMinorKey");
        spec.setOptimistic(false);

        // Unlike the primary-key finder, this one may return many rows and allows duplicates, so
        // singleResult is false.
        spec.setType(4);

        qScope = new String[] { "CallNotificationAddress"};
        spec.setQueryScope(qScope);

        spec.setReadAccess(true);
        spec.setAllowDuplicates(true);
        spec.setContainsDuplicates(true);
        spec.setSingleResult(false);

        spec.setExtractor(new WholeRowExtractor(getExtractor()));

        dataAccessSpecs.add(spec);

        spec = DataAccessSpecFactory.getDataAccessSpec();

        interaction= new WSInteractionSpecImpl();
        interaction.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
        // Update-suffixed twin of FindByMinorKey; only the function name and readAccess false
        // differ.
        interaction.setFunctionName("FindByMinorKey444Update");
        spec.setInteractionSpec(interaction);

        spec.setSpecName("FindByMinorKey");
        spec.setInputRecordName("FindByMinorKey");
        spec.setOptimistic(false);

        spec.setType(4);

        qScope = new String[] { "CallNotificationAddress"};
        spec.setQueryScope(qScope);

        spec.setReadAccess(false);
        spec.setAllowDuplicates(true);
        spec.setContainsDuplicates(true);
        spec.setSingleResult(false);

        spec.setExtractor(new WholeRowExtractor(getExtractor()));

        dataAccessSpecs.add(spec);

        /*
         * DataAccessSpec automatically generated for the EJBFinder methods: FindByNorm_addr() FindByNorm_addr()
         */
        spec = DataAccessSpecFactory.getDataAccessSpec();

        interaction= new WSInteractionSpecImpl();
        interaction.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
        // Uses the same multi-row settings as FindByMinorKey. norm_addr is only one of the three
        // key fields, so several rows can share one value.
        interaction.setFunctionName("FindByNorm_addr");
        spec.setInteractionSpec(interaction);

        spec.setSpecName("FindByNorm_addr");
        spec.setInputRecordName("FindByNorm_addr");
        spec.setOptimistic(false);

        spec.setType(4);

        qScope = new String[] { "CallNotificationAddress"};
        spec.setQueryScope(qScope);

        spec.setReadAccess(true);
        spec.setAllowDuplicates(true);
        spec.setContainsDuplicates(true);
        spec.setSingleResult(false);

        spec.setExtractor(new WholeRowExtractor(getExtractor()));

        dataAccessSpecs.add(spec);

        spec = DataAccessSpecFactory.getDataAccessSpec();

        interaction= new WSInteractionSpecImpl();
        interaction.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
        // Update-suffixed twin of FindByNorm_addr, with readAccess false.
        interaction.setFunctionName("FindByNorm_addr444Update");
        spec.setInteractionSpec(interaction);

        spec.setSpecName("FindByNorm_addr");
        spec.setInputRecordName("FindByNorm_addr");
        spec.setOptimistic(false);

        spec.setType(4);

        qScope = new String[] { "CallNotificationAddress"};
        spec.setQueryScope(qScope);

        spec.setReadAccess(false);
        spec.setAllowDuplicates(true);
        spec.setContainsDuplicates(true);
        spec.setSingleResult(false);

        spec.setExtractor(new WholeRowExtractor(getExtractor()));

        dataAccessSpecs.add(spec);

        /*
         * DataAccessSpec for ReadReadChecking with OCC.
         */
        spec = DataAccessSpecFactory.getDataAccessSpec();
        interaction= new WSInteractionSpecImpl();
        interaction.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
        interaction.setFunctionName("ReadReadChecking");
        spec.setInteractionSpec(interaction);
        spec.setSpecName("ReadReadChecking");
        spec.setInputRecordName("ReadReadChecking");
        // In the read-check pair, this spec has optimistic true and the ForUpdate spec below has
        // false; neither sets an extractor, unlike the finders.
        spec.setOptimistic(true);
        spec.setType(10);

        qScope = new String[] { "CallNotificationAddress"};
        spec.setQueryScope(qScope);
        dataAccessSpecs.add(spec);

        /*
         * DataAccessSpec for ReadReadChecking without OCC.
         */
        spec = DataAccessSpecFactory.getDataAccessSpec();
        interaction= new WSInteractionSpecImpl();
        interaction.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
        // Shares the spec name and input record ReadReadChecking with the spec above; the function
        // name and the optimistic flag tell the two apart.
        interaction.setFunctionName("ReadReadCheckingForUpdate");
        spec.setInteractionSpec(interaction);
        spec.setSpecName("ReadReadChecking");
        spec.setInputRecordName("ReadReadChecking");
        spec.setOptimistic(false);
        spec.setType(10);

        qScope = new String[] { "CallNotificationAddress"};
        spec.setQueryScope(qScope);
        dataAccessSpecs.add(spec);

        /*
         * DataAccessSpecs for PartialStore.
         */
        spec = DataAccessSpecFactory.getDataAccessSpec();

        interaction= new WSInteractionSpecImpl();
        interaction.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
        interaction.setFunctionName("PartialStore");
        spec.setInteractionSpec(interaction);

        // Partial stores reuse the Store spec name and record but use type 0 and the
        // IS_PARTIAL_UPDATE property, in plain and OCC forms like the full Store specs.
        spec.setSpecName("Store");
        spec.setInputRecordName("Store");
        spec.setOptimistic(false);
        spec.setType(0);

        // Boolean.valueOf(true) yields the shared Boolean.TRUE instance.
        spec.setProperty("IS_PARTIAL_UPDATE", java.lang.Boolean.valueOf(true));

        qScope = new String[] { "CallNotificationAddress"};
        spec.setQueryScope(qScope);
        dataAccessSpecs.add(spec);

        spec = DataAccessSpecFactory.getDataAccessSpec();

        interaction= new WSInteractionSpecImpl();
        interaction.setFunctionSetName("com.ibm.soa.parlayx21.call_notification.websphere_deploy.DERBY_V100_1.CallNotificationAddressBeanFunctionSet_7c752ac0");
        // Same as the partial store above except for this function name and optimistic true.
        interaction.setFunctionName("PartialStoreUsingOCC");
        spec.setInteractionSpec(interaction);

        spec.setSpecName("Store");
        spec.setInputRecordName("Store");
        spec.setOptimistic(true);
        spec.setType(0);

        spec.setProperty("IS_PARTIAL_UPDATE", java.lang.Boolean.valueOf(true));

        qScope = new String[] { "CallNotificationAddress"};
        spec.setQueryScope(qScope);
        dataAccessSpecs.add(spec);
        // A new list is returned on each call, holding the fourteen specs in the order built
        // above.
        return dataAccessSpecs;
      }

    /**
     * Re-puts both flags on every call, so if a caller changed them in the returned map they are
     * reset to FALSE the next time. The constructor's VERSION entry is left as it is.
     */
    public HashMap getProperties() {
        properties.put("USING_DB_AUTO_OCC_COLLISION_DETECTION", Boolean.FALSE);
        properties.put("NEED_REFRESH_AFTER_PERSISTENCE", Boolean.FALSE);
        return properties;
    }

    /**
     * The field initializer runs before this body, so the map already exists when VERSION is
     * added, and every later getProperties call finds that entry.
     */
    public CallNotificationAddressBeanAdaptorBinding_7c752ac0() {
        properties.put("VERSION", "7.0.0.0");
    }

}
