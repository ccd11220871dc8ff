/*
 * Describes the six operations of one SOAP port and the Java classes bound to its schema types, as
 * static metadata for a web services engine, and serves them through the ServiceInformation
 * lookups. A static initializer fills two maps once, when the class is initialized. The first maps
 * a port name to operation names, and each operation name to a list of OperationDesc. The second
 * maps a schema QName to a Java Class. Class objects come from loadClass and are cached in static
 * fields, so every use of a Java type shares one lookup. After setup both maps are wrapped
 * read-only at their top level, and the four instance methods only read them.
 */
package com.ibm.soa.parlayx21.account_management;

import com.ibm.ws.webservices.engine.configurable.Configurable;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.ServiceInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Holds no instance state, so every instance answers from the same static maps and any two
 * instances give identical results.
 */
public class AccountManagementServiceInformation implements ServiceInformation {
    /**
     * Maps a port name to a map of operation name to a List of OperationDesc. Only the key
     * AccountManagement is ever put. Once initOperationDescriptions finishes, the field refers to
     * an unmodifiable view.
     */
    private static Map operationDescriptions;
    /**
     * Maps a schema QName to a Java Class for the complex and fault types only. Built-in schema
     * types such as string, int or dateTime are not keys, so lookups of them return null.
     */
    private static Map typeMappings;
    /**
     * These cached Class objects are null until first needed. The first ternary that reads a null
     * field loads the class and stores it, and later ternaries reuse the stored value, so repeated
     * parameter types cost one Class.forName each.
     */
    static Class uriClass;
    static Class stringClass;
    static Class bigDecimalClass;
    static Class integerClass;
    static Class balanceArrayClass;
    static Class stringArrayClass;
    static Class balanceExpireDetailsArrayClass;
    static Class calendarClass;
    static Class datedTransactionArrayClass;
    static Class balanceExpireDetailsClass;
    static Class serviceExceptionClass;
    static Class balanceClass;
    static Class datedTransactionClass;
    static Class policyExceptionClass;
    
    static {
        // The two init steps fill disjoint sets of cache fields, so their order does not change
        // any result. If loadClass throws here, the NoClassDefFoundError escapes the static
        // initializer and this class fails to initialize.
        initOperationDescriptions();
        initTypeMappings();
    }
    
    /**
     * Builds each operation with the same steps: register an empty list under the operation name,
     * build the parameter, return and fault descriptors, create the OperationDesc, set its
     * options, mark it wrapped, then add it to the list. Registering the list before filling it
     * works because the map holds the same list reference that is filled afterwards.
     */
    private static void initOperationDescriptions(){
        // A plain mutable HashMap while setup runs; the method replaces it with a read-only view
        // at its end.
        operationDescriptions = new HashMap();
        
        //initialize operation descriptors as a map of port names to maps of operation names to List<OperationDesc> instances.
        Map operations = new HashMap();
        
        //balanceUpdate
        List balanceUpdateList = new ArrayList();
        // The list is stored before it is filled and ends up holding exactly one OperationDesc.
        // The name-based lookup returns the whole list, not the single descriptor.
        operations.put("balanceUpdate",balanceUpdateList);
        OperationDesc balanceUpdateOp = null;
        // Six inputs in wire order: endUserIdentifier as anyURI bound to URI; endUserPin,
        // referenceCode and balanceType as string; amount as decimal bound to BigDecimal; and
        // period as int bound to Integer. The fourth boolean argument is true only for endUserPin
        // and period here. This first use of each cache field triggers its load.
        ParameterDesc [] balanceUpdateParams =  {  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","endUserIdentifier"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")):uriClass, false, false, false, false, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","endUserPin"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass, false, false, false, true, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","referenceCode"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass, false, false, false, false, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","balanceType"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass, false, false, false, false, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","amount"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","decimal"), bigDecimalClass == null ? (bigDecimalClass = loadClass("java.math.BigDecimal")):bigDecimalClass, false, false, false, false, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","period"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","int"), integerClass == null ? (integerClass = loadClass("java.lang.Integer")):integerClass, false, false, false, true, true, false)
                                        };
        // balanceUpdate has no result, so its return descriptor has a null name, the engine's Void
        // QName and void.class. Its boolean flags also differ from the typed returns of the getter
        // operations.
        ParameterDesc balanceUpdateReturnDesc = new ParameterDesc(null, ParameterDesc.OUT, QNameTable.createQName("http://websphere.ibm.com/webservices/","Void"),void.class, true, false, false, false, true, true);
        // Each fault pairs a schema element in the common namespace and a fault message in the
        // faults namespace with a Java exception given by class name as a string. The same two
        // faults are repeated in each of the six operations, so adding a fault means editing every
        // array that needs it.
        FaultDesc [] balanceUpdateFaults =  {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")  , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),"com.ibm.soa.parlayx21.common.PolicyException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"))
                                            , new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")  , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),"com.ibm.soa.parlayx21.common.ServiceException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"))
                                         };
        // The arguments are the operation name, the QName of the wrapper element in the local
        // namespace, then the three arrays built above; the last argument is null for all six
        // operations.
        balanceUpdateOp = new OperationDesc("balanceUpdate",QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","balanceUpdate"), balanceUpdateParams, balanceUpdateReturnDesc, balanceUpdateFaults, null);
        // The options are set only when the descriptor implements Configurable; otherwise the
        // namespace, port type and message QNames are skipped without error. The message names
        // follow the pattern AccountManagement_ plus the operation name plus Request or Response,
        // and each operation must keep to it.
        if (balanceUpdateOp instanceof Configurable) {
            ((Configurable)balanceUpdateOp).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/account_management/v2_2/service");
            ((Configurable)balanceUpdateOp).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement"));
            ((Configurable)balanceUpdateOp).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement_balanceUpdateResponse"));
            ((Configurable)balanceUpdateOp).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement_balanceUpdateRequest"));
            ((Configurable)balanceUpdateOp).setOption("buildNum","o0444.10");
        }
        // Every operation is given wrapped style after construction, and this must follow the
        // constructor because it acts on the built descriptor.
        balanceUpdateOp.setStyle(Style.WRAPPED);
        // Adding the descriptor only after it is configured means the list never holds a partly
        // built one once initialization is complete.
        balanceUpdateList.add(balanceUpdateOp);
        
        //getBalance
        List getBalanceList = new ArrayList();
        operations.put("getBalance",getBalanceList);
        OperationDesc getBalanceOp = null;
        // Identifier and PIN form the same pair that opens the parameter array of every operation.
        // These ternaries reuse the URI and String classes already cached while building
        // balanceUpdate.
        ParameterDesc [] getBalanceParams =  {  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","endUserIdentifier"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")):uriClass, false, false, false, false, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","endUserPin"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass, false, false, false, true, true, false)
                                        };
        // The result QName names the element type Balance, while the Java type is the array class
        // Balance[]. That array class is loaded through Class.forName with its JVM array
        // descriptor, not the plain class name.
        ParameterDesc getBalanceReturnDesc = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","result"), ParameterDesc.OUT, QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2","Balance"), balanceArrayClass == null? (balanceArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.account_management.Balance;")):balanceArrayClass, true, false, false, false, false, false);
        FaultDesc [] getBalanceFaults =  {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")  , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),"com.ibm.soa.parlayx21.common.PolicyException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"))
                                            , new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")  , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),"com.ibm.soa.parlayx21.common.ServiceException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"))
                                         };
        getBalanceOp = new OperationDesc("getBalance",QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","getBalance"), getBalanceParams, getBalanceReturnDesc, getBalanceFaults, null);
        if (getBalanceOp instanceof Configurable) {
            ((Configurable)getBalanceOp).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/account_management/v2_2/service");
            ((Configurable)getBalanceOp).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement"));
            ((Configurable)getBalanceOp).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement_getBalanceResponse"));
            ((Configurable)getBalanceOp).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement_getBalanceRequest"));
            ((Configurable)getBalanceOp).setOption("buildNum","o0444.10");
        }
        getBalanceOp.setStyle(Style.WRAPPED);
        getBalanceList.add(getBalanceOp);
        
        //getBalanceTypes
        List getBalanceTypesList = new ArrayList();
        operations.put("getBalanceTypes",getBalanceTypesList);
        OperationDesc getBalanceTypesOp = null;
        // Takes the same identifier and PIN inputs as getBalance.
        ParameterDesc [] getBalanceTypesParams =  {  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","endUserIdentifier"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")):uriClass, false, false, false, false, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","endUserPin"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass, false, false, false, true, true, false)
                                        };
        // The result is declared as schema string while its Java type is String[], the same split
        // between element type and array class that getBalance uses.
        ParameterDesc getBalanceTypesReturnDesc = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","result"), ParameterDesc.OUT, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")):stringArrayClass, true, false, false, false, false, false);
        FaultDesc [] getBalanceTypesFaults =  {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")  , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),"com.ibm.soa.parlayx21.common.PolicyException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"))
                                            , new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")  , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),"com.ibm.soa.parlayx21.common.ServiceException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"))
                                         };
        getBalanceTypesOp = new OperationDesc("getBalanceTypes",QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","getBalanceTypes"), getBalanceTypesParams, getBalanceTypesReturnDesc, getBalanceTypesFaults, null);
        if (getBalanceTypesOp instanceof Configurable) {
            ((Configurable)getBalanceTypesOp).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/account_management/v2_2/service");
            ((Configurable)getBalanceTypesOp).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement"));
            ((Configurable)getBalanceTypesOp).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement_getBalanceTypesResponse"));
            ((Configurable)getBalanceTypesOp).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement_getBalanceTypesRequest"));
            ((Configurable)getBalanceTypesOp).setOption("buildNum","o0444.10");
        }
        getBalanceTypesOp.setStyle(Style.WRAPPED);
        getBalanceTypesList.add(getBalanceTypesOp);
        
        //getCreditExpiryDate
        List getCreditExpiryDateList = new ArrayList();
        operations.put("getCreditExpiryDate",getCreditExpiryDateList);
        OperationDesc getCreditExpiryDateOp = null;
        ParameterDesc [] getCreditExpiryDateParams =  {  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","endUserIdentifier"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")):uriClass, false, false, false, false, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","endUserPin"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass, false, false, false, true, true, false)
                                        };
        // Follows the same array pattern with BalanceExpireDetails as the element type. The
        // element class itself is loaded separately in initTypeMappings, into a different cache
        // field.
        ParameterDesc getCreditExpiryDateReturnDesc = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","result"), ParameterDesc.OUT, QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2","BalanceExpireDetails"), balanceExpireDetailsArrayClass == null? (balanceExpireDetailsArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.account_management.BalanceExpireDetails;")):balanceExpireDetailsArrayClass, true, false, false, false, false, false);
        FaultDesc [] getCreditExpiryDateFaults =  {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")  , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),"com.ibm.soa.parlayx21.common.PolicyException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"))
                                            , new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")  , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),"com.ibm.soa.parlayx21.common.ServiceException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"))
                                         };
        getCreditExpiryDateOp = new OperationDesc("getCreditExpiryDate",QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","getCreditExpiryDate"), getCreditExpiryDateParams, getCreditExpiryDateReturnDesc, getCreditExpiryDateFaults, null);
        if (getCreditExpiryDateOp instanceof Configurable) {
            ((Configurable)getCreditExpiryDateOp).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/account_management/v2_2/service");
            ((Configurable)getCreditExpiryDateOp).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement"));
            ((Configurable)getCreditExpiryDateOp).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement_getCreditExpiryDateResponse"));
            ((Configurable)getCreditExpiryDateOp).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement_getCreditExpiryDateRequest"));
            ((Configurable)getCreditExpiryDateOp).setOption("buildNum","o0444.10");
        }
        getCreditExpiryDateOp.setStyle(Style.WRAPPED);
        getCreditExpiryDateList.add(getCreditExpiryDateOp);
        
        //getHistory
        List getHistoryList = new ArrayList();
        operations.put("getHistory",getHistoryList);
        OperationDesc getHistoryOp = null;
        // Adds date as dateTime bound to Calendar and maxEntries as int bound to Integer. Both
        // have the fourth boolean true, like endUserPin.
        ParameterDesc [] getHistoryParams =  {  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","endUserIdentifier"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")):uriClass, false, false, false, false, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","endUserPin"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass, false, false, false, true, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","date"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","dateTime"), calendarClass == null ? (calendarClass = loadClass("java.util.Calendar")):calendarClass, false, false, false, true, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","maxEntries"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","int"), integerClass == null ? (integerClass = loadClass("java.lang.Integer")):integerClass, false, false, false, true, true, false)
                                        };
        // Unlike the other typed returns, this one has its fourth boolean argument set to true, so
        // a changed DatedTransaction result needs this flag checked rather than copied from the
        // getters above.
        ParameterDesc getHistoryReturnDesc = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","result"), ParameterDesc.OUT, QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2","DatedTransaction"), datedTransactionArrayClass == null? (datedTransactionArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.account_management.DatedTransaction;")):datedTransactionArrayClass, true, false, false, true, false, false);
        FaultDesc [] getHistoryFaults =  {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")  , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),"com.ibm.soa.parlayx21.common.PolicyException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"))
                                            , new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")  , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),"com.ibm.soa.parlayx21.common.ServiceException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"))
                                         };
        getHistoryOp = new OperationDesc("getHistory",QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","getHistory"), getHistoryParams, getHistoryReturnDesc, getHistoryFaults, null);
        if (getHistoryOp instanceof Configurable) {
            ((Configurable)getHistoryOp).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/account_management/v2_2/service");
            ((Configurable)getHistoryOp).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement"));
            ((Configurable)getHistoryOp).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement_getHistoryResponse"));
            ((Configurable)getHistoryOp).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement_getHistoryRequest"));
            ((Configurable)getHistoryOp).setOption("buildNum","o0444.10");
        }
        getHistoryOp.setStyle(Style.WRAPPED);
        getHistoryList.add(getHistoryOp);
        
        //voucherUpdate
        List voucherUpdateList = new ArrayList();
        operations.put("voucherUpdate",voucherUpdateList);
        OperationDesc voucherUpdateOp = null;
        // Five inputs: the anyURI identifier, then endUserPin, referenceCode, voucherIdentifier
        // and voucherPin, which are all strings. voucherPin has the same flag pattern as
        // endUserPin.
        ParameterDesc [] voucherUpdateParams =  {  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","endUserIdentifier"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")):uriClass, false, false, false, false, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","endUserPin"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass, false, false, false, true, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","referenceCode"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass, false, false, false, false, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","voucherIdentifier"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass, false, false, false, false, true, false)
                                            ,  new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","voucherPin"), ParameterDesc.IN, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? (stringClass = loadClass("java.lang.String")):stringClass, false, false, false, true, true, false)
                                        };
        // Uses the same void return shape as balanceUpdate: a null name, the Void QName and
        // void.class.
        ParameterDesc voucherUpdateReturnDesc = new ParameterDesc(null, ParameterDesc.OUT, QNameTable.createQName("http://websphere.ibm.com/webservices/","Void"),void.class, true, false, false, false, true, true);
        FaultDesc [] voucherUpdateFaults =  {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")  , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),"com.ibm.soa.parlayx21.common.PolicyException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"))
                                            , new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")  , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),"com.ibm.soa.parlayx21.common.ServiceException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"))
                                         };
        voucherUpdateOp = new OperationDesc("voucherUpdate",QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local","voucherUpdate"), voucherUpdateParams, voucherUpdateReturnDesc, voucherUpdateFaults, null);
        if (voucherUpdateOp instanceof Configurable) {
            ((Configurable)voucherUpdateOp).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/account_management/v2_2/service");
            ((Configurable)voucherUpdateOp).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement"));
            ((Configurable)voucherUpdateOp).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement_voucherUpdateResponse"));
            ((Configurable)voucherUpdateOp).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface","AccountManagement_voucherUpdateRequest"));
            ((Configurable)voucherUpdateOp).setOption("buildNum","o0444.10");
        }
        voucherUpdateOp.setStyle(Style.WRAPPED);
        voucherUpdateList.add(voucherUpdateOp);
        
        // All six operations sit under the single port key AccountManagement, so both lookup
        // methods give null for any other port name.
        operationDescriptions.put("AccountManagement", operations);
        // Only the outer map becomes read-only. The inner operations map and each list stay the
        // HashMap and ArrayList built above, and callers receive those same shared objects.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }
    
    /**
     * Maps each complex or fault schema type to its Java class, for getJavaType and
     * getTypeMappings. It runs after the operations pass, so every cache field it reads is still
     * null and gets loaded here.
     */
    private static void initTypeMappings() {
        typeMappings = new HashMap();
        
        // There are five entries keyed by namespace plus local name. The account management types
        // use one namespace and the two exceptions use the common namespace, so a QName with the
        // right local name but the wrong namespace finds nothing.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2","BalanceExpireDetails"), balanceExpireDetailsClass == null ? (balanceExpireDetailsClass = loadClass("com.ibm.soa.parlayx21.account_management.BalanceExpireDetails")):balanceExpireDetailsClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), serviceExceptionClass == null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")):serviceExceptionClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2","Balance"), balanceClass == null ? (balanceClass = loadClass("com.ibm.soa.parlayx21.account_management.Balance")):balanceClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2","DatedTransaction"), datedTransactionClass == null ? (datedTransactionClass = loadClass("com.ibm.soa.parlayx21.account_management.DatedTransaction")):datedTransactionClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), policyExceptionClass == null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")):policyExceptionClass);
        // Because the field is replaced by an unmodifiable view, a caller of getTypeMappings that
        // tries put or remove gets UnsupportedOperationException.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    /**
     * Returns the shared read-only map itself, not a copy, so every instance and caller sees the
     * same object.
     */
    public Map getTypeMappings() {
        return typeMappings;
    }

    /**
     * Looks up by QName equality, which compares namespace URI and local part. For example, the
     * account management namespace with local part Balance gives the Balance class, while the
     * schema string QName gives null because built-in types are not keys.
     */
    public Class getJavaType(QName xmlName) {
        return (Class)typeMappings.get(xmlName);
    }

    /**
     * Returns the inner map of operation name to list for the given port, or null for any port
     * other than AccountManagement.
     */
    public Map getOperationDescriptions(String portName) {
        return (Map)operationDescriptions.get(portName);
    }
    
    /**
     * Does a two-level lookup with a guard for an unknown port. For example, AccountManagement
     * with getHistory gives a one-element list whose descriptor has four inputs. AccountManagement
     * with an unknown operation name, or any other port, gives null.
     */
    public List getOperationDescriptions(String portName, String operationName) {
        Map map = (Map)operationDescriptions.get(portName);
        // Without this check an unknown port name would throw NullPointerException on the inner
        // get.
        if (map != null){
            return (List)map.get(operationName);
        }
        // Reached only when the port name has no entry, so a null result here means the port is
        // unknown. A null from the line above means the port is known but the operation is not.
        return null;
    }
    
    /**
     * The caching ternaries call this during static setup. Class.forName resolves ordinary names
     * and array descriptors alike, such as the String array descriptor used for getBalanceTypes.
     */
    static Class loadClass(String className) {
        try {
            // The single-argument Class.forName uses the defining class loader of this class and
            // also initializes the named class.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error, so this method can be called inside field
            // expressions and array initializers without try blocks. The message of the original
            // exception is kept, but the exception itself is not attached as the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
