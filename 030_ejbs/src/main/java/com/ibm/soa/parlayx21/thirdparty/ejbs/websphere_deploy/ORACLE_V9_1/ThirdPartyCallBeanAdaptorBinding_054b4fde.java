/*
 * Describes to the EJB persistence runtime how the ThirdPartyCall entity bean maps onto the
 * THIRDPARTYCALL table. getMetadata builds a five-entry catalog: a table alias, a table type, a
 * bean type, a logical view and system options. The fourteen columns appear in one fixed order
 * across the table definitions, the bean definitions and the view's SELECT. getExtractor addresses
 * that order by 1-based position, so all of these lists must stay aligned. createDataAccessSpecs
 * returns fourteen specs, and each finder spec wraps a fresh extractor from getExtractor;
 * getProperties and the constructor fill one shared map.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1;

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
 * Apart from the properties map, the binding keeps no state, so each call to its other methods
 * builds new objects.
 */
public class ThirdPartyCallBeanAdaptorBinding_054b4fde implements EJBAdapterBinding {
	/**
	 * @see EJBAdapterBinding#getExtractor()
	 */
	public EJBExtractor getExtractor() {
		// A new extractor is built on every call, so the finder specs in createDataAccessSpecs
		// each get their own instance rather than sharing one.
		AbstractEJBExtractor ex = new ThirdPartyCallBeanExtractor_054b4fde();
		// Positions are 1-based indexes into the view's SELECT list. Position 1 is CORRELATOR and
		// position 5 is REQUESTER, the two key columns named in getMetadata. Reordering the SELECT
		// without updating these indexes would build keys from the wrong columns.
		ex.setPrimaryKeyColumns(new int[]{1,5});
		// Positions 1 through 14 cover every selected column once, so whole rows are read. Adding
		// a column to the table means extending this array, the column definitions and the SELECT
		// together.
		ex.setDataColumns(new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14});
		return ex;
	}

	 /**
	 *
	 * @see EJBAdapterBinding#getInjector()
	 */
	public EJBInjector getInjector() {
		// A new injector is returned on each call; nothing is cached here.
		EJBInjector inj = new ThirdPartyCallBeanInjectorImpl_054b4fde();
		return inj;
	}

	/**
	 * @return the relational resource adapter used to talk to the database.
	 */
	public EJBToRAAdapter getAdapter() {
		// Delegates directly to the relational adapter factory; this binding adds no configuration
		// of its own.
		return WSRelationalRAAdapter.createAdapter();
	}

	/**
	 * Returns 1 CatalogRDBAlias, 2 CatalogTypes (table and bean),
	 * 1 CatalogView and the system/application options.
	 *
	 * @see EJBAdapterBinding#getMetadata()
	 */
	public Object[] getMetadata() {
		Object[] results = null;
		OSQLExternalCatalogEntry temp = null;
		final int cacCount = 5;
		// The array is sized for exactly the five catalog entries filled below, so adding another
		// entry requires raising cacCount.
		results = new OSQLExternalCatalogEntry[cacCount];

		// -- alias of the THIRDPARTYCALL table
		temp = new OSQLExternalCatalogRDBAlias("ThirdPartyCall", "ThirdPartyCall1_Alias", "ORACLE",
				"THIRDPARTYCALL", "ThirdPartyCall_ThirdPartyCall1_Table", 0, 0, 0);
		// The fifth argument is the table type built below, qualified with the "ThirdPartyCall_"
		// prefix. The logical view later refers to this alias by the same prefixed form,
		// "ThirdPartyCall_ThirdPartyCall1_Alias".
		results[0] = temp;

		// -- adding details of the table viewtype.
		// (1) adding member attributes: one definition per table column
		final OSQLExternalColumnDef[] ThirdPartyCallColDefs = new OSQLExternalColumnDef[14];
		// Definition order must match both the SELECT list in the view and the extractor's column
		// positions. CORRELATOR and REQUESTER are the only table definitions whose tenth argument
		// is true, and they are also the two key columns listed below.
		ThirdPartyCallColDefs[0] = new OSQLExternalColumnDef( "CORRELATOR",new String(),0,new String(),0,true,25,250,500,true,0,-1,0,false);
		ThirdPartyCallColDefs[1] = new OSQLExternalColumnDef( "SERVICECODE",new String(),0, new String(),0,true,71,0, 500,false,0,-1,0,false);
		ThirdPartyCallColDefs[2] = new OSQLExternalColumnDef( "UA1_URI",new String(),0, new String(),0,true,25,1023,500,false,0,-1,0,false);
		ThirdPartyCallColDefs[3] = new OSQLExternalColumnDef( "UA2_URI",new String(),0, new String(),0,true,25,1023,500,false,0,-1,0,false);
		ThirdPartyCallColDefs[4] = new OSQLExternalColumnDef( "REQUESTER",new String(),0,new String(),0,true,25,250,500,true,0,-1,0,false);
		ThirdPartyCallColDefs[5] = new OSQLExternalColumnDef("CHARGEDESCRIPTION",new String(),0, new String(),0,true,25,250,500,false,0,-1,0,false);
		ThirdPartyCallColDefs[6] = new OSQLExternalColumnDef("CHARGECURRENCY",new String(),0, new String(),0,true,25,250,500,false,0,-1,0,false);
		// CHARGEAMOUNT is the only table column whose eleventh and twelfth arguments differ from
		// the 0 and -1 used everywhere else; its seventh argument (41) also matches no other
		// column.
		ThirdPartyCallColDefs[7] = new OSQLExternalColumnDef("CHARGEAMOUNT",new String(),0, new String(),0,true,41,-1,500,false,10,2,0,false);
		ThirdPartyCallColDefs[8] = new OSQLExternalColumnDef("CHARGECODE",new String(),0, new String(),0,true,25,250,500,false,0,-1,0,false);
		ThirdPartyCallColDefs[9] = new OSQLExternalColumnDef("INFOCALLSTATUS",new String(),0, new String(),0,true,25,250,500,false,0,-1,0,false);
		ThirdPartyCallColDefs[10] = new OSQLExternalColumnDef("INFOSTARTTIME",new String(),0, new String(),0,true,151,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefs[11] = new OSQLExternalColumnDef("INFODURATION",new String(),0, new String(),0,true,71,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefs[12] = new OSQLExternalColumnDef("INFOTERMINATION",new String(),0, new String(),0,true,25,250,500,false,0,-1,0,false);
		ThirdPartyCallColDefs[13] = new OSQLExternalColumnDef("SIPTERMINATIONCODE",new String(),0, new String(),0,true,71,0,500,false,0,-1,0,false);

		// (2) adding the key columns
		final String[] ThirdPartyCallMethods = new String[2];
		// Key column names must match the definitions above exactly. Their order, CORRELATOR then
		// REQUESTER, agrees with extractor positions 1 and 5.
		ThirdPartyCallMethods[0] = "CORRELATOR";
		ThirdPartyCallMethods[1] = "REQUESTER";

		// (3) Create the table type
		temp = new OSQLExternalCatalogType(
				"ThirdPartyCall",
				"ThirdPartyCall1_Table",
				null, ThirdPartyCallColDefs, ThirdPartyCallMethods);
		// The null third argument contrasts with the bean type below, which passes the bean class
		// name there.
		results[1] = temp;

		// -- adding details of BO viewtype.
		// (1) adding member attributes: one definition per bean property
		final OSQLExternalColumnDef[] ThirdPartyCallColDefsBO = new OSQLExternalColumnDef[14];
		// The bean properties are defined in the same order as the table columns, so entry i here
		// pairs with entry i in the table definitions. Each bean definition reuses its column's
		// seventh argument but passes 0 as the eighth and false as the tenth.
		ThirdPartyCallColDefsBO[0] = new OSQLExternalColumnDef( "correlator",new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefsBO[1] = new OSQLExternalColumnDef( "serviceCode",new String(),0,new String(),0,true,71,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefsBO[2] = new OSQLExternalColumnDef( "ua1_uri",new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefsBO[3] = new OSQLExternalColumnDef( "ua2_uri",new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefsBO[4] = new OSQLExternalColumnDef( "requester",new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefsBO[5] = new OSQLExternalColumnDef("chargeDescription",new String(),0, new String(),0,true,25,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefsBO[6] = new OSQLExternalColumnDef("chargeCurrency",new String(),0, new String(),0,true,25,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefsBO[7] = new OSQLExternalColumnDef("chargeAmount",new String(),0, new String(),0,true,41,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefsBO[8] = new OSQLExternalColumnDef("chargeCode",new String(),0, new String(),0,true,25,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefsBO[9] = new OSQLExternalColumnDef("infoCallStatus",new String(),0, new String(),0,true,25,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefsBO[10] = new OSQLExternalColumnDef("infoStartTime",new String(),0, new String(),0,true,151,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefsBO[11] = new OSQLExternalColumnDef("infoDuration",new String(),0, new String(),0,true,71,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefsBO[12] = new OSQLExternalColumnDef("infoTermination",new String(),0, new String(),0,true,25,0,500,false,0,-1,0,false);
		ThirdPartyCallColDefsBO[13] = new OSQLExternalColumnDef("sipTerminationCode",new String(),0, new String(),0,true,71,0,500,false,0,-1,0,false);

		// (2) adding the key properties
		final String[] ThirdPartyCallPayloadClassMethods = new String[2];
		// The key properties mirror the table's key columns in the same order, correlator then
		// requester.
		ThirdPartyCallPayloadClassMethods[0] = "correlator";
		ThirdPartyCallPayloadClassMethods[1] = "requester";

		// (3) Create the bean type
		temp = new OSQLExternalCatalogType("ThirdPartyCall",
				"ThirdPartyCall_BO",
				"com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean",
				ThirdPartyCallColDefsBO, ThirdPartyCallPayloadClassMethods);
		// The bean class is named here only as a string, so renaming or moving it would not be
		// caught at compile time.
		results[2] = temp;

		// -- adding details of Logical view
		final String[] ThirdPartyCallLogicalViewMethods = null;
		final String[] ThirdPartyCallLogicalViewColDefs = null;
		final String[] ThirdPartyCallLogicalViewOptions = null;

		// The view ties the bean type to the table alias through their prefixed names. Column
		// definitions, methods and options are all null, so only the SELECT supplies the column
		// mapping. That SELECT lists all fourteen columns in definition order.
		temp = new OSQLExternalCatalogView(
				"ThirdPartyCall",
				"ThirdPartyCall_ThirdPartyCall_BO",
				"ThirdPartyCall_ThirdPartyCall1_Alias",
				ThirdPartyCallLogicalViewColDefs,
				ThirdPartyCallLogicalViewMethods,
				"select t1.CORRELATOR,t1.SERVICECODE,t1.UA1_URI,t1.UA2_URI,t1.REQUESTER,t1.CHARGEDESCRIPTION,t1.CHARGECURRENCY,t1.CHARGEAMOUNT,t1.CHARGECODE,t1.INFOCALLSTATUS,t1.INFOSTARTTIME,t1.INFODURATION,t1.INFOTERMINATION,t1.SIPTERMINATIONCODE from _this t1",
				null,
				ThirdPartyCallLogicalViewOptions,
				0,
				null);
		// The view takes slot 3, leaving slot 4 as the last of the five reserved slots.
		results[3] = temp;

		// Add the system/application options
		temp = new OSQLExternalSysApplOptions(14, false);
		// This fills the last slot, so every element of the returned array is non-null.
		results[4] = temp;

		// The array's runtime type is OSQLExternalCatalogEntry[], although it is returned as
		// Object[].
		return results;
	}

	/**
	 * @see EJBAdapterBinding#createDataAccessSpecs()
	 */
	public Collection createDataAccessSpecs() throws ResourceException {
		// The capacity of 14 matches the number of specs added below: create, remove, two stores,
		// three finders each with a "444Update" or update variant, two read-read checks and two
		// partial stores.
		final Collection list = new ArrayList(14);
		EJBDataAccessSpec das;
		WSInteractionSpecImpl interactionSpec;

	    // Each spec pairs a fresh spec object with a new interaction spec. The interaction spec's
	    // function set is the named class, and its function name selects the operation within that
	    // class. Because the class is named by a string, a rename of that class is not detected by
	    // the compiler.
	    das = DataAccessSpecFactory.getDataAccessSpec();
	    interactionSpec = new WSInteractionSpecImpl();
	    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanFunctionSet_054b4fde");
	    interactionSpec.setFunctionName("Create");
	    das.setInteractionSpec(interactionSpec);
	    das.setSpecName("Create");
	    das.setInputRecordName("Create");
	    das.setOptimistic(false);
	    // Every spec in this method restricts its query scope to the single name "ThirdPartyCall",
	    // which is the first argument used for each catalog entry in getMetadata.
	    das.setType(1);
		String[] ThirdPartyCallQueryScope = new String[1];
		ThirdPartyCallQueryScope[0] = "ThirdPartyCall";
		das.setQueryScope(ThirdPartyCallQueryScope);

	    list.add(das);
	    das = DataAccessSpecFactory.getDataAccessSpec();
	    interactionSpec = new WSInteractionSpecImpl();
	    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanFunctionSet_054b4fde");
	    interactionSpec.setFunctionName("Remove");
	    das.setInteractionSpec(interactionSpec);
	    das.setSpecName("Remove");
	    das.setInputRecordName("Remove");
	    das.setOptimistic(false);
	    // Remove uses its own type code, 3. Neither create nor remove sets an extractor, because
	    // the extractor is only needed for reading rows.
	    das.setType(3);

		String[] ThirdPartyCallQueryScope1 = new String[1];
		ThirdPartyCallQueryScope1[0] = "ThirdPartyCall";
		das.setQueryScope(ThirdPartyCallQueryScope1);

	    list.add(das);
	    das = DataAccessSpecFactory.getDataAccessSpec();
	    interactionSpec = new WSInteractionSpecImpl();
	    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanFunctionSet_054b4fde");
	    interactionSpec.setFunctionName("Store");
	    das.setInteractionSpec(interactionSpec);
	    das.setSpecName("Store");
	    das.setInputRecordName("Store");
	    das.setOptimistic(false);
	    // Store and StoreUsingOCC share the spec name "Store" and type 2. They differ only in the
	    // function invoked and in the optimistic flag, which is false here.
	    das.setType(2);
		String[] ThirdPartyCallQueryScope2 = new String[1];
		ThirdPartyCallQueryScope2[0] = "ThirdPartyCall";
		das.setQueryScope(ThirdPartyCallQueryScope2);

	    list.add(das);
	    das = DataAccessSpecFactory.getDataAccessSpec();
	    interactionSpec = new WSInteractionSpecImpl();
	    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanFunctionSet_054b4fde");
	    interactionSpec.setFunctionName("StoreUsingOCC");
	    das.setInteractionSpec(interactionSpec);
	    das.setSpecName("Store");
	    das.setInputRecordName("Store");
	    // This optimistic variant shares the spec name "Store", so specName alone cannot tell the
	    // two stores apart; the optimistic flag does.
	    das.setOptimistic(true);
	    das.setType(2);
		String[] ThirdPartyCallQueryScope3 = new String[1];
		ThirdPartyCallQueryScope3[0] = "ThirdPartyCall";
		das.setQueryScope(ThirdPartyCallQueryScope3);

	    list.add(das);
	    das = DataAccessSpecFactory.getDataAccessSpec();
	    interactionSpec = new WSInteractionSpecImpl();
	    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanFunctionSet_054b4fde");
	    interactionSpec.setFunctionName("FindAllThirdPartyCalls");
	    das.setInteractionSpec(interactionSpec);
	    das.setSpecName("FindAllThirdPartyCalls");
	    das.setInputRecordName("FindAllThirdPartyCalls");
	    das.setOptimistic(false);
	    // Finders that can return many rows use type 4, allow duplicates and are not
	    // single-result.
	    das.setType(4);

		String[] ThirdPartyCallQueryScope4 = new String[1];
		ThirdPartyCallQueryScope4[0] = "ThirdPartyCall";
		das.setQueryScope(ThirdPartyCallQueryScope4);

	    // readAccess true marks the read-only variant. The "444Update" spec that follows has the
	    // same spec name but sets readAccess to false.
	    das.setReadAccess(true);
	    das.setAllowDuplicates(true);
	    das.setContainsDuplicates(true);
	    das.setSingleResult(false);
	    // WholeRowExtractor wraps a new extractor, so each finder maps all fourteen columns with
	    // CORRELATOR and REQUESTER as the key.
	    das.setExtractor(new WholeRowExtractor(this.getExtractor()));

	    list.add(das);
	    das = DataAccessSpecFactory.getDataAccessSpec();
	    interactionSpec = new WSInteractionSpecImpl();
	    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanFunctionSet_054b4fde");
	    // This variant reuses the spec and record name "FindAllThirdPartyCalls"; only the function
	    // name and the readAccess flag distinguish it from the previous spec.
	    interactionSpec.setFunctionName("FindAllThirdPartyCalls444Update");
	    das.setInteractionSpec(interactionSpec);
	    das.setSpecName("FindAllThirdPartyCalls");
	    das.setInputRecordName("FindAllThirdPartyCalls");
	    das.setOptimistic(false);
	    das.setType(4);

		String[] ThirdPartyCallQueryScope5 = new String[1];
		ThirdPartyCallQueryScope5[0] = "ThirdPartyCall";
		das.setQueryScope(ThirdPartyCallQueryScope5);

	    das.setReadAccess(false);
	    das.setAllowDuplicates(true);
	    das.setContainsDuplicates(true);
	    das.setSingleResult(false);
	    das.setExtractor(new WholeRowExtractor(this.getExtractor()));

	    list.add(das);
	    das = DataAccessSpecFactory.getDataAccessSpec();
	    interactionSpec = new WSInteractionSpecImpl();
	    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanFunctionSet_054b4fde");
	    // This pair follows the same read-versus-update pattern as FindAllThirdPartyCalls, with
	    // the function name and readAccess as the only differences.
	    interactionSpec.setFunctionName("FindAllCallsByStatus");
	    das.setInteractionSpec(interactionSpec);
	    das.setSpecName("FindAllCallsByStatus");
	    das.setInputRecordName("FindAllCallsByStatus");
	    das.setOptimistic(false);
	    das.setType(4);

		String[] ThirdPartyCallQueryScope6 = new String[1];
		ThirdPartyCallQueryScope6[0] = "ThirdPartyCall";
		das.setQueryScope(ThirdPartyCallQueryScope6);

	    das.setReadAccess(true);
	    das.setAllowDuplicates(true);
	    das.setContainsDuplicates(true);
	    das.setSingleResult(false);
	    das.setExtractor(new WholeRowExtractor(this.getExtractor()));

	    list.add(das);
	    das = DataAccessSpecFactory.getDataAccessSpec();
	    interactionSpec = new WSInteractionSpecImpl();
	    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanFunctionSet_054b4fde");
	    interactionSpec.setFunctionName("FindAllCallsByStatus444Update");
	    das.setInteractionSpec(interactionSpec);
	    das.setSpecName("FindAllCallsByStatus");
	    das.setInputRecordName("FindAllCallsByStatus");
	    das.setOptimistic(false);
	    das.setType(4);

		String[] ThirdPartyCallQueryScope7 = new String[1];
		ThirdPartyCallQueryScope7[0] = "ThirdPartyCall";
		das.setQueryScope(ThirdPartyCallQueryScope7);

	    das.setReadAccess(false);
	    das.setAllowDuplicates(true);
	    das.setContainsDuplicates(true);
	    das.setSingleResult(false);
	    das.setExtractor(new WholeRowExtractor(this.getExtractor()));

	    list.add(das);
	    das = DataAccessSpecFactory.getDataAccessSpec();
	    interactionSpec = new WSInteractionSpecImpl();
	    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanFunctionSet_054b4fde");
	    interactionSpec.setFunctionName("FindByPrimaryKey");
	    das.setInteractionSpec(interactionSpec);
	    das.setSpecName("FindByPrimaryKey");
	    das.setInputRecordName("FindByPrimaryKey");
	    das.setOptimistic(false);
	    // Lookup by key uses type 8. Unlike the collection finders, it disallows duplicates and
	    // expects a single result, since CORRELATOR plus REQUESTER identify one row.
	    das.setType(8);

		String[] ThirdPartyCallQueryScope8 = new String[1];
		ThirdPartyCallQueryScope8[0] = "ThirdPartyCall";
		das.setQueryScope(ThirdPartyCallQueryScope8);

	    das.setReadAccess(true);
	    // This pair also follows the same read-versus-update split as the other finders.
	    das.setAllowDuplicates(false);
	    das.setContainsDuplicates(false);
	    das.setSingleResult(true);
	    das.setExtractor(new WholeRowExtractor(this.getExtractor()));

	    list.add(das);
	    das = DataAccessSpecFactory.getDataAccessSpec();
	    interactionSpec = new WSInteractionSpecImpl();
	    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanFunctionSet_054b4fde");
	    interactionSpec.setFunctionName("FindByPrimaryKey444Update");
	    das.setInteractionSpec(interactionSpec);
	    das.setSpecName("FindByPrimaryKey");
	    das.setInputRecordName("FindByPrimaryKey");
	    das.setOptimistic(false);
	    das.setType(8);

		String[] ThirdPartyCallQueryScope9 = new String[1];
		ThirdPartyCallQueryScope9[0] = "ThirdPartyCall";
		das.setQueryScope(ThirdPartyCallQueryScope9);

	    das.setReadAccess(false);
	    das.setAllowDuplicates(false);
	    das.setContainsDuplicates(false);
	    das.setSingleResult(true);
	    das.setExtractor(new WholeRowExtractor(this.getExtractor()));

	    list.add(das);
	    das = DataAccessSpecFactory.getDataAccessSpec();
	    interactionSpec = new WSInteractionSpecImpl();
	    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanFunctionSet_054b4fde");
	    // Both ReadReadChecking specs share type 10 and carry no extractor. ReadReadChecking is
	    // optimistic, while ReadReadCheckingForUpdate is not.
	    interactionSpec.setFunctionName("ReadReadChecking");
	    das.setInteractionSpec(interactionSpec);
	    das.setSpecName("ReadReadChecking");
	    das.setInputRecordName("ReadReadChecking");
	    das.setOptimistic(true);
	    das.setType(10);
		String[] ThirdPartyCallQueryScope10 = new String[1];
		ThirdPartyCallQueryScope10[0] = "ThirdPartyCall";
		das.setQueryScope(ThirdPartyCallQueryScope10);

	    list.add(das);
	    das = DataAccessSpecFactory.getDataAccessSpec();
	    interactionSpec = new WSInteractionSpecImpl();
	    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanFunctionSet_054b4fde");
	    interactionSpec.setFunctionName("ReadReadCheckingForUpdate");
	    das.setInteractionSpec(interactionSpec);
	    das.setSpecName("ReadReadChecking");
	    das.setInputRecordName("ReadReadChecking");
	    // This pairing is the reverse of the store specs: here the function without the suffix is
	    // the optimistic one.
	    das.setOptimistic(false);
	    das.setType(10);
		String[] ThirdPartyCallQueryScope11 = new String[1];
		ThirdPartyCallQueryScope11[0] = "ThirdPartyCall";
		das.setQueryScope(ThirdPartyCallQueryScope11);

	    list.add(das);
	    das = DataAccessSpecFactory.getDataAccessSpec();
	    interactionSpec = new WSInteractionSpecImpl();
	    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanFunctionSet_054b4fde");
	    interactionSpec.setFunctionName("PartialStore");
	    das.setInteractionSpec(interactionSpec);
	    das.setSpecName("Store");
	    das.setInputRecordName("Store");
	    das.setOptimistic(false);
	    // The partial stores reuse the spec name "Store" but use type 0 instead of the full
	    // stores' type 2.
	    das.setType(0);
	      // This property is set only on the two partial-store specs, which marks them apart from
	      // the full Store specs that share their spec name.
	      das.setProperty("IS_PARTIAL_UPDATE", Boolean.TRUE);
		String[] ThirdPartyCallQueryScope12 = new String[1];
		ThirdPartyCallQueryScope12[0] = "ThirdPartyCall";
		das.setQueryScope(ThirdPartyCallQueryScope12);

	    list.add(das);
	    das = DataAccessSpecFactory.getDataAccessSpec();
	    interactionSpec = new WSInteractionSpecImpl();
	    interactionSpec.setFunctionSetName("com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1.ThirdPartyCallBeanFunctionSet_054b4fde");
	    interactionSpec.setFunctionName("PartialStoreUsingOCC");
	    das.setInteractionSpec(interactionSpec);
	    das.setSpecName("Store");
	    das.setInputRecordName("Store");
	    // This is the optimistic counterpart of PartialStore; the two are otherwise identical.
	    das.setOptimistic(true);
	    das.setType(0);
	      das.setProperty("IS_PARTIAL_UPDATE", Boolean.TRUE);
		String[] ThirdPartyCallQueryScope13 = new String[1];
		ThirdPartyCallQueryScope13[0] = "ThirdPartyCall";
		das.setQueryScope(ThirdPartyCallQueryScope13);

	    list.add(das);

		// The specs are returned in insertion order.
		return list;
	}

	/**
	 * A single map is created per binding and is returned by reference from getProperties, so
	 * callers see one shared, mutable map.
	 */
	private HashMap properties = new HashMap();

	/**
	 * @see EJBAdapterBinding#getProperties()
	 */
	public HashMap getProperties() {
		// These two keys are rewritten with the same values on every call, so repeated calls leave
		// the map at three entries, including the VERSION key added by the constructor.
		properties.put("USING_DB_AUTO_OCC_COLLISION_DETECTION", Boolean.FALSE);
		properties.put("NEED_REFRESH_AFTER_PERSISTENCE", Boolean.FALSE);

		// The field itself is returned rather than a copy, so any caller's change is visible to
		// later callers.
		return properties;
	}

	public ThirdPartyCallBeanAdaptorBinding_054b4fde() {
		// VERSION is put only here, once per binding instance; getProperties never writes it
		// again.
		properties.put("VERSION", "6.0.2.0");
	}
}
