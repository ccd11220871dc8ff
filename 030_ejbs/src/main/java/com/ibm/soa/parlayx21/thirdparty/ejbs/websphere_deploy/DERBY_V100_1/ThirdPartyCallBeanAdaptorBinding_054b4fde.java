/*
 * Describes how the ThirdPartyCall bean maps onto its relational table, as one EJBAdapterBinding
 * for the persistence layer. getMetadata builds the catalog: a table alias, the fourteen-column
 * table, a matching fourteen-field bean object, a view that selects every column, and an options
 * entry. createDataAccessSpecs declares the operations (create, remove, store, finders, reads and
 * partial stores), each tied to a named function in one function set, and its finder and
 * find-by-key specs read rows through extractors from getExtractor. getInjector and getAdapter
 * supply the remaining pieces, and getProperties returns one map that the constructor seeds and
 * each call re-flags.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1;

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
 * Holds no per-call state apart from the properties map, so every other method builds fresh
 * objects each time it is called.
 */
public class ThirdPartyCallBeanAdaptorBinding_054b4fde implements EJBAdapterBinding {

    /**
     * Shared map handed out by getProperties; the constructor adds VERSION and getProperties adds
     * two flags, so callers receive this same live instance, not a copy.
     */
    private HashMap properties = new HashMap();


    /**
     * Returns a new extractor on every call, so each spec in createDataAccessSpecs that wraps one
     * gets its own instance rather than sharing it.
     */
    public EJBExtractor getExtractor() {
        AbstractEJBExtractor extractor = new com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanExtractor_054b4fde();
        // Read as 1-based positions into the fourteen columns, 1 and 5 pick CORRELATOR and
        // REQUESTER, the same pair named as the key of both catalog types in getMetadata.
        extractor.setPrimaryKeyColumns(new int[] { 1,5});
        // Lists all fourteen positions in table order, matching the length of both column arrays
        // and the count passed to the options entry.
        extractor.setDataColumns(new int[] { 1,2,3,4,5,6,7,8,9,10,11,12,13,14});
        return extractor;
    }


    /**
     * Builds a new injector on each call; it is the write-side counterpart of the extractor above.
     */
    public EJBInjector getInjector() {
    	return new com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanInjectorImpl_054b4fde();
    }


    /**
     * Delegates entirely to the relational adapter factory; nothing from this binding is passed
     * in.
     */
    public com.ibm.websphere.ejbpersistence.EJBToRAAdapter getAdapter() {
        return WSRelationalRAAdapter.createAdapter();
    }


    /**
     * Order of the five entries is fixed: alias at 0, table type at 1, bean object type at 2, view
     * at 3 and options at 4; the view names the alias, which in turn names the table.
     */
    public Object[] getMetadata() {
        // Sized exactly for the five entries filled below, so adding an entry means growing this
        // array too.
        OSQLExternalCatalogEntry[] entries = new OSQLExternalCatalogEntry[5];


        // The first entries describe the CMP bean table alias and the table columns
        // as they are mapped into the relational database.

        entries[0] = new OSQLExternalCatalogRDBAlias("ThirdPartyCall", "ThirdPartyCall1_Alias", "CLOUDSCAPE","THIRDPARTYCALL" ,
         "ThirdPartyCall_ThirdPartyCall1_Table" ,0 ,0,0 );
        // Table columns, in the order that the view's select string and the bean fields in
        // columns1 also follow.
        OSQLExternalColumnDef [] columns0  = new OSQLExternalColumnDef[14];
        // The tenth argument is true only here and for REQUESTER, the two columns listed as the
        // table key; every other column passes false.
        columns0[0] = new OSQLExternalColumnDef(
        "CORRELATOR", new String(),0,new String(),0,true,25,250,500,true,0,-1,0,false);
        columns0[1] = new OSQLExternalColumnDef(
        "SERVICECODE", new String(),0,new String(),0,true,71,0,500,false,0,-1,0,false);
        columns0[2] = new OSQLExternalColumnDef(
        "UA1_URI", new String(),0,new String(),0,true,25,1023,500,false,0,-1,0,false);
        columns0[3] = new OSQLExternalColumnDef(
        "UA2_URI", new String(),0,new String(),0,true,25,1023,500,false,0,-1,0,false);
        columns0[4] = new OSQLExternalColumnDef(
        "REQUESTER", new String(),0,new String(),0,true,25,250,500,true,0,-1,0,false);
        columns0[5] = new OSQLExternalColumnDef(
        "CHARGEDESCRIPTION", new String(),0,new String(),0,true,25,250,500,false,0,-1,0,false);
        columns0[6] = new OSQLExternalColumnDef(
        "CHARGECURRENCY", new String(),0,new String(),0,true,25,250,500,false,0,-1,0,false);
        columns0[7] = new OSQLExternalColumnDef(
        "CHARGEAMOUNT", new String(),0,new String(),0,true,41,-1,500,false,10,2,0,false);
        columns0[8] = new OSQLExternalColumnDef(
        "CHARGECODE", new String(),0,new String(),0,true,25,250,500,false,0,-1,0,false);
        columns0[9] = new OSQLExternalColumnDef(
        "INFOCALLSTATUS", new String(),0,new String(),0,true,25,250,500,false,0,-1,0,false);
        columns0[10] = new OSQLExternalColumnDef(
        "INFOSTARTTIME", new String(),0,new String(),0,true,151,0,500,false,0,-1,0,false);
        columns0[11] = new OSQLExternalColumnDef(
        "INFODURATION", new String(),0,new String(),0,true,71,0,500,false,0,-1,0,false);
        columns0[12] = new OSQLExternalColumnDef(
        "INFOTERMINATION", new String(),0,new String(),0,true,25,250,500,false,0,-1,0,false);
        columns0[13] = new OSQLExternalColumnDef(
        "SIPTERMINATIONCODE", new String(),0,new String(),0,true,71,0,500,false,0,-1,0,false);
        // The key array names the columns at positions 0 and 4, which is the same pair that
        // setPrimaryKeyColumns selects as 1 and 5.
        entries[1] = new OSQLExternalCatalogType("ThirdPartyCall", "ThirdPartyCall1_Table" , null,
           columns0,new String[] {"CORRELATOR","REQUESTER"});

        //
        // The next entry is a description of the bean object.

        OSQLExternalColumnDef [] columns1 = new OSQLExternalColumnDef[14];
        // Bean fields pair with the table columns by position, so field i here holds column i of
        // columns0; both arrays keep the same fourteen entries and the same type codes.
        columns1[0] = new OSQLExternalColumnDef(
        "correlator", new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns1[1] = new OSQLExternalColumnDef(
        "serviceCode", new String(),0,new String(),0,true,71,0,500,false,0,-1,0,false);
        columns1[2] = new OSQLExternalColumnDef(
        "ua1_uri", new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns1[3] = new OSQLExternalColumnDef(
        "ua2_uri", new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns1[4] = new OSQLExternalColumnDef(
        "requester", new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns1[5] = new OSQLExternalColumnDef(
        "chargeDescription", new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns1[6] = new OSQLExternalColumnDef(
        "chargeCurrency", new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns1[7] = new OSQLExternalColumnDef(
        "chargeAmount", new String(),0,new String(),0,true,41,0,500,false,0,-1,0,false);
        columns1[8] = new OSQLExternalColumnDef(
        "chargeCode", new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns1[9] = new OSQLExternalColumnDef(
        "infoCallStatus", new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns1[10] = new OSQLExternalColumnDef(
        "infoStartTime", new String(),0,new String(),0,true,151,0,500,false,0,-1,0,false);
        columns1[11] = new OSQLExternalColumnDef(
        "infoDuration", new String(),0,new String(),0,true,71,0,500,false,0,-1,0,false);
        columns1[12] = new OSQLExternalColumnDef(
        "infoTermination", new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
        columns1[13] = new OSQLExternalColumnDef(
        "sipTerminationCode", new String(),0,new String(),0,true,71,0,500,false,0,-1,0,false);
        // Ties the bean object to the bean class by name and declares correlator and requester as
        // its key, mirroring CORRELATOR and REQUESTER in the table entry.
        entries[2] = new OSQLExternalCatalogType("ThirdPartyCall", "ThirdPartyCall_BO" ,"com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean",
           columns1,new String[] {"correlator","requester"});

        //
        // The next entry is a description of a view that maps the
        // CMP bean table alias into the object view.

        String [] selects;
        String [] tuple;
        String [] tupleAliases;
        // All three stay null, so the view entry carries its column mapping only in the select
        // string passed below.
        selects = null;
        tuple = null;
        tupleAliases = null;
        // The select lists the fourteen columns in the same order as columns0 and columns1, so
        // reordering columns in one place without the others would pair columns with the wrong
        // fields.
        entries[3] = new OSQLExternalCatalogView("ThirdPartyCall", "ThirdPartyCall_ThirdPartyCall_BO" ,
                "ThirdPartyCall_ThirdPartyCall1_Alias", selects, tuple,
                "select t1.CORRELATOR,t1.SERVICECODE,t1.UA1_URI,t1.UA2_URI,t1.REQUESTER,t1.CHARGEDESCRIPTION,t1.CHARGECURRENCY,t1.CHARGEAMOUNT,t1.CHARGECODE,t1.INFOCALLSTATUS,t1.INFOSTARTTIME,t1.INFODURATION,t1.INFOTERMINATION,t1.SIPTERMINATIONCODE from _this t1",
                null, tupleAliases, 0, null);

        //
        // The final entry is system/appl specific data.
        //

        entries[4] = new OSQLExternalSysApplOptions(14,false);

        // Arrays are covariant, so the catalog array is returned as Object[] without copying.
        return (Object[])entries;

        }


    /**
     * Builds fourteen specs, all scoped to ThirdPartyCall and all pointing at the same function
     * set; only the function name, spec type and flags vary between them.
     */
    public Collection createDataAccessSpecs()
    throws javax.resource.ResourceException {

        // Initial capacity fourteen matches the number of specs added below.
        Collection dataAccessSpecs = new ArrayList(14);
        WSInteractionSpecImpl interactionSpec = null;
        EJBDataAccessSpec dataAccessSpec = null;

        //
        // Declare primary OSQL CUD operations
        //

        dataAccessSpec = DataAccessSpecFactory.getDataAccessSpec();
        // A fresh interaction spec is created for each data access spec, because each one carries
        // its own function name.
        interactionSpec = new WSInteractionSpecImpl();
        interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        interactionSpec.setFunctionName("Create");
        dataAccessSpec.setInteractionSpec(interactionSpec);
        dataAccessSpec.setSpecName("Create");
        dataAccessSpec.setInputRecordName("Create");
        // Plain create runs without the optimistic flag; only the UsingOCC store variants and
        // ReadReadChecking set it true.
        dataAccessSpec.setOptimistic(false);
        // Type codes chosen here are 1 for Create, 3 for Remove, 2 for both full stores, 4 for
        // finders, 8 for find by key, 10 for read checking and 0 for partial stores.
        dataAccessSpec.setType(1);
        dataAccessSpec.setQueryScope(new String[]{"ThirdPartyCall"});
        dataAccessSpecs.add(dataAccessSpec);


        // Remove takes the same shape as Create, differing only in its function name and type
        // code.
        dataAccessSpec = DataAccessSpecFactory.getDataAccessSpec();
        interactionSpec = new WSInteractionSpecImpl();
        interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        interactionSpec.setFunctionName("Remove");
        dataAccessSpec.setInteractionSpec(interactionSpec);
        dataAccessSpec.setSpecName("Remove");
        dataAccessSpec.setInputRecordName("Remove");
        dataAccessSpec.setOptimistic(false);
        dataAccessSpec.setType(3);
        dataAccessSpec.setQueryScope(new String[]{"ThirdPartyCall"});
        dataAccessSpecs.add(dataAccessSpec);


        // Full store with optimistic off; the next spec shares its spec name and input record and
        // differs only in function name and the optimistic flag.
        dataAccessSpec = DataAccessSpecFactory.getDataAccessSpec();
        interactionSpec = new WSInteractionSpecImpl();
        interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        interactionSpec.setFunctionName("Store");
        dataAccessSpec.setInteractionSpec(interactionSpec);
        dataAccessSpec.setSpecName("Store");
        dataAccessSpec.setInputRecordName("Store");
        dataAccessSpec.setOptimistic(false);
        dataAccessSpec.setType(2);
        dataAccessSpec.setQueryScope(new String[]{"ThirdPartyCall"});
        dataAccessSpecs.add(dataAccessSpec);


        // Four specs in total reuse the spec name and input record Store, so they are told apart
        // only by function name, the optimistic flag and the IS_PARTIAL_UPDATE property.
        dataAccessSpec = DataAccessSpecFactory.getDataAccessSpec();
        interactionSpec = new WSInteractionSpecImpl();
        interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        interactionSpec.setFunctionName("StoreUsingOCC");
        dataAccessSpec.setInteractionSpec(interactionSpec);
        dataAccessSpec.setSpecName("Store");
        dataAccessSpec.setInputRecordName("Store");
        dataAccessSpec.setOptimistic(true);
        dataAccessSpec.setType(2);
        dataAccessSpec.setQueryScope(new String[]{"ThirdPartyCall"});
        dataAccessSpecs.add(dataAccessSpec);


        //
        // Declare finder dataAccessSpecs
        //

        dataAccessSpec = DataAccessSpecFactory.getDataAccessSpec();
        // Finders set four extra flags that the create, remove and store specs leave untouched:
        // read access, duplicate handling, result cardinality and an extractor.
        interactionSpec = new WSInteractionSpecImpl();
        interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        interactionSpec.setFunctionName("FindAllThirdPartyCalls");
        dataAccessSpec.setInteractionSpec(interactionSpec);
        dataAccessSpec.setSpecName("FindAllThirdPartyCalls");
        dataAccessSpec.setInputRecordName("FindAllThirdPartyCalls");
        dataAccessSpec.setOptimistic(false);
        dataAccessSpec.setType(4);
        dataAccessSpec.setQueryScope(new String[]{"ThirdPartyCall"});
        // Read access true marks this as the plain finder; its 444Update twin below repeats every
        // setting with read access false.
        dataAccessSpec.setReadAccess(true);
        // Finders allow and may contain duplicates and return many rows, in contrast to
        // FindByPrimaryKey, which sets all three the other way.
        dataAccessSpec.setAllowDuplicates(true);
        dataAccessSpec.setContainsDuplicates(true);
        dataAccessSpec.setSingleResult(false);
        // WholeRowExtractor wraps a new extractor from getExtractor, so each finder reads rows
        // using key columns 1 and 5 and data columns 1 through 14.
        dataAccessSpec.setExtractor(new WholeRowExtractor(getExtractor()));
        dataAccessSpecs.add(dataAccessSpec);


        // Shares spec name and input record with the plain finder, so two specs answer to
        // FindAllThirdPartyCalls and only the function name and read access flag separate them.
        dataAccessSpec = DataAccessSpecFactory.getDataAccessSpec();
        interactionSpec = new WSInteractionSpecImpl();
        interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        interactionSpec.setFunctionName("FindAllThirdPartyCalls444Update");
        dataAccessSpec.setInteractionSpec(interactionSpec);
        dataAccessSpec.setSpecName("FindAllThirdPartyCalls");
        dataAccessSpec.setInputRecordName("FindAllThirdPartyCalls");
        dataAccessSpec.setOptimistic(false);
        dataAccessSpec.setType(4);
        dataAccessSpec.setQueryScope(new String[]{"ThirdPartyCall"});
        // This false read access value is the only flag that differs from the plain finder above.
        dataAccessSpec.setReadAccess(false);
        dataAccessSpec.setAllowDuplicates(true);
        dataAccessSpec.setContainsDuplicates(true);
        dataAccessSpec.setSingleResult(false);
        dataAccessSpec.setExtractor(new WholeRowExtractor(getExtractor()));
        dataAccessSpecs.add(dataAccessSpec);


        // Same pattern as FindAllThirdPartyCalls: a read-access finder followed by a 444Update
        // twin with read access false.
        dataAccessSpec = DataAccessSpecFactory.getDataAccessSpec();
        interactionSpec = new WSInteractionSpecImpl();
        interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        interactionSpec.setFunctionName("FindAllCallsByStatus");
        dataAccessSpec.setInteractionSpec(interactionSpec);
        dataAccessSpec.setSpecName("FindAllCallsByStatus");
        dataAccessSpec.setInputRecordName("FindAllCallsByStatus");
        dataAccessSpec.setOptimistic(false);
        dataAccessSpec.setType(4);
        dataAccessSpec.setQueryScope(new String[]{"ThirdPartyCall"});
        dataAccessSpec.setReadAccess(true);
        dataAccessSpec.setAllowDuplicates(true);
        dataAccessSpec.setContainsDuplicates(true);
        dataAccessSpec.setSingleResult(false);
        dataAccessSpec.setExtractor(new WholeRowExtractor(getExtractor()));
        dataAccessSpecs.add(dataAccessSpec);


        // Update twin of FindAllCallsByStatus, matching it in every setting but function name and
        // read access.
        dataAccessSpec = DataAccessSpecFactory.getDataAccessSpec();
        interactionSpec = new WSInteractionSpecImpl();
        interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        interactionSpec.setFunctionName("FindAllCallsByStatus444Update");
        dataAccessSpec.setInteractionSpec(interactionSpec);
        dataAccessSpec.setSpecName("FindAllCallsByStatus");
        dataAccessSpec.setInputRecordName("FindAllCallsByStatus");
        dataAccessSpec.setOptimistic(false);
        dataAccessSpec.setType(4);
        dataAccessSpec.setQueryScope(new String[]{"ThirdPartyCall"});
        dataAccessSpec.setReadAccess(false);
        dataAccessSpec.setAllowDuplicates(true);
        dataAccessSpec.setContainsDuplicates(true);
        dataAccessSpec.setSingleResult(false);
        dataAccessSpec.setExtractor(new WholeRowExtractor(getExtractor()));
        dataAccessSpecs.add(dataAccessSpec);


        //
        // Declare read dataAccessSpecs
        //

        dataAccessSpec = DataAccessSpecFactory.getDataAccessSpec();
        // Single-row read by key, type 8; it also uses a whole-row extractor, so a found row fills
        // all fourteen fields.
        interactionSpec = new WSInteractionSpecImpl();
        interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        interactionSpec.setFunctionName("FindByPrimaryKey");
        dataAccessSpec.setInteractionSpec(interactionSpec);
        dataAccessSpec.setSpecName("FindByPrimaryKey");
        dataAccessSpec.setInputRecordName("FindByPrimaryKey");
        dataAccessSpec.setOptimistic(false);
        dataAccessSpec.setType(8);
        dataAccessSpec.setQueryScope(new String[]{"ThirdPartyCall"});
        dataAccessSpec.setReadAccess(true);
        // Duplicates are neither allowed nor expected and a single result is set, since a key
        // lookup yields at most one row.
        dataAccessSpec.setAllowDuplicates(false);
        dataAccessSpec.setContainsDuplicates(false);
        dataAccessSpec.setSingleResult(true);
        dataAccessSpec.setExtractor(new WholeRowExtractor(getExtractor()));
        dataAccessSpecs.add(dataAccessSpec);


        // Update twin of FindByPrimaryKey, differing only in function name and read access false.
        dataAccessSpec = DataAccessSpecFactory.getDataAccessSpec();
        interactionSpec = new WSInteractionSpecImpl();
        interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        interactionSpec.setFunctionName("FindByPrimaryKey444Update");
        dataAccessSpec.setInteractionSpec(interactionSpec);
        dataAccessSpec.setSpecName("FindByPrimaryKey");
        dataAccessSpec.setInputRecordName("FindByPrimaryKey");
        dataAccessSpec.setOptimistic(false);
        dataAccessSpec.setType(8);
        dataAccessSpec.setQueryScope(new String[]{"ThirdPartyCall"});
        dataAccessSpec.setReadAccess(false);
        dataAccessSpec.setAllowDuplicates(false);
        dataAccessSpec.setContainsDuplicates(false);
        dataAccessSpec.setSingleResult(true);
        dataAccessSpec.setExtractor(new WholeRowExtractor(getExtractor()));
        dataAccessSpecs.add(dataAccessSpec);


        // Read check with optimistic true and type 10; unlike the finders it sets no extractor,
        // read access or duplicate flags.
        dataAccessSpec = DataAccessSpecFactory.getDataAccessSpec();
        interactionSpec = new WSInteractionSpecImpl();
        interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        interactionSpec.setFunctionName("ReadReadChecking");
        dataAccessSpec.setInteractionSpec(interactionSpec);
        dataAccessSpec.setSpecName("ReadReadChecking");
        dataAccessSpec.setInputRecordName("ReadReadChecking");
        dataAccessSpec.setOptimistic(true);
        // Both ReadReadChecking specs use type 10 and share spec name and input record, differing
        // in function name and the optimistic flag.
        dataAccessSpec.setType(10);
        dataAccessSpec.setQueryScope(new String[]{"ThirdPartyCall"});
        dataAccessSpecs.add(dataAccessSpec);


        // Non-optimistic twin of ReadReadChecking, selected by the ForUpdate function name.
        dataAccessSpec = DataAccessSpecFactory.getDataAccessSpec();
        interactionSpec = new WSInteractionSpecImpl();
        interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        interactionSpec.setFunctionName("ReadReadCheckingForUpdate");
        dataAccessSpec.setInteractionSpec(interactionSpec);
        dataAccessSpec.setSpecName("ReadReadChecking");
        dataAccessSpec.setInputRecordName("ReadReadChecking");
        dataAccessSpec.setOptimistic(false);
        dataAccessSpec.setType(10);
        dataAccessSpec.setQueryScope(new String[]{"ThirdPartyCall"});
        dataAccessSpecs.add(dataAccessSpec);


        //
        // Declare partial store dataAccessSpecs
        //

        dataAccessSpec = DataAccessSpecFactory.getDataAccessSpec();
        // Partial stores reuse the Store spec name and input record but use type 0 and add the
        // IS_PARTIAL_UPDATE property, which the full stores never set.
        interactionSpec = new WSInteractionSpecImpl();
        interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        interactionSpec.setFunctionName("PartialStore");
        dataAccessSpec.setInteractionSpec(interactionSpec);
        dataAccessSpec.setSpecName("Store");
        dataAccessSpec.setInputRecordName("Store");
        dataAccessSpec.setOptimistic(false);
        dataAccessSpec.setType(0);
        // Boolean.TRUE is set as a property value here rather than through a typed setter; the two
        // partial store specs are the only ones that set it.
        dataAccessSpec.setProperty("IS_PARTIAL_UPDATE", Boolean.TRUE);
        dataAccessSpec.setQueryScope(new String[]{"ThirdPartyCall"});
        dataAccessSpecs.add(dataAccessSpec);


        // Optimistic twin of PartialStore, paired the same way that StoreUsingOCC pairs with
        // Store.
        dataAccessSpec = DataAccessSpecFactory.getDataAccessSpec();
        interactionSpec = new WSInteractionSpecImpl();
        interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1.ThirdPartyCallBeanFunctionSet_054b4fde");
        interactionSpec.setFunctionName("PartialStoreUsingOCC");
        dataAccessSpec.setInteractionSpec(interactionSpec);
        dataAccessSpec.setSpecName("Store");
        dataAccessSpec.setInputRecordName("Store");
        dataAccessSpec.setOptimistic(true);
        dataAccessSpec.setType(0);
        dataAccessSpec.setProperty("IS_PARTIAL_UPDATE", Boolean.TRUE);
        dataAccessSpec.setQueryScope(new String[]{"ThirdPartyCall"});
        dataAccessSpecs.add(dataAccessSpec);


        // Returns the specs in insertion order: four create, remove and store specs, six finders,
        // two read checks and two partial stores.
        return dataAccessSpecs;
    }


    /**
     * Re-puts the same two false flags on every call, so repeated calls leave the map unchanged
     * after the first while VERSION from the constructor stays in place.
     */
    public HashMap getProperties() {
        properties.put("USING_DB_AUTO_OCC_COLLISION_DETECTION", Boolean.FALSE);
        properties.put("NEED_REFRESH_AFTER_PERSISTENCE", Boolean.FALSE);
        // Returns the field itself, so any change a caller makes to this map is seen by every
        // later caller of getProperties.
        return properties;
    }


    /**
     * Seeds the shared map with VERSION; the two flags appear only once getProperties has been
     * called.
     */
    public ThirdPartyCallBeanAdaptorBinding_054b4fde() {

        // Only the constructor writes this entry, and getProperties never replaces it.
        properties.put("VERSION", "6.0.2.0");
    }
}
