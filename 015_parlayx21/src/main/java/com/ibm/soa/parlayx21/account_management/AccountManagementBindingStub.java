/*
 * Client-side proxy for six account operations that sends each interface call as a
 * document-literal wrapped request over one connection built from the endpoint URL. The static
 * initializer describes every operation once and caches Class objects through classForName. The
 * constructor then sets up the service, engine, bean type mappings and a six-slot array of
 * per-operation message contexts. Each public method checks the endpoint and asks its synchronized
 * helper for an Invoke built on a clone of that operation's cached context; it then sends the
 * request, rethrows declared faults as their checked types and casts or converts the first reply
 * value. An operation constant, its index field and its messageContexts slot must stay in step:
 * slot N belongs to operation N.
 */
package com.ibm.soa.parlayx21.account_management;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.configurable.Configurable;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.encoding.DeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.SerializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.enum_.Use;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.math.BigDecimal;
import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Implements AccountManagement on top of the engine's Stub base class, which supplies the service,
 * engine, connection, cachedEndpoint and messageContexts fields that the constructor fills and the
 * call methods read.
 */
public class AccountManagementBindingStub extends Stub implements AccountManagement {
    /**
     * Static operation descriptions shared by every stub instance; each is built once in the
     * static initializer and bound to its operation's message context the first time that
     * operation is called.
     */
    private static final OperationDesc _getBalanceOperation0;
    /**
     * Index of getBalance's slot in messageContexts. The six index fields run 0 to 5 and the
     * constructor sizes the array to exactly 6, so adding an operation needs a new index and a
     * larger array, or the helper's store throws ArrayIndexOutOfBoundsException.
     */
    private int _getBalanceIndex0 = 0;
    private static final OperationDesc _getCreditExpiryDateOperation1;
    /**
     * Slot 1, used only by the getCreditExpiryDate helper.
     */
    private int _getCreditExpiryDateIndex1 = 1;
    private static final OperationDesc _balanceUpdateOperation2;
    /**
     * Slot 2, used only by the balanceUpdate helper.
     */
    private int _balanceUpdateIndex2 = 2;
    private static final OperationDesc _voucherUpdateOperation3;
    /**
     * Slot 3, used only by the voucherUpdate helper.
     */
    private int _voucherUpdateIndex3 = 3;
    private static final OperationDesc _getHistoryOperation4;
    /**
     * Slot 4, used only by the getHistory helper.
     */
    private int _getHistoryIndex4 = 4;
    private static final OperationDesc _getBalanceTypesOperation5;
    /**
     * Slot 5, the highest index, so it is the reason the context array has length 6.
     */
    private int _getBalanceTypesIndex5 = 5;
    /**
     * Lazily filled Class caches: each use site reads the field and, while it is still null, loads
     * the class through classForName and stores it, so later uses skip the lookup. None of these
     * fields has an initializer, so values assigned while the static initializer runs are not
     * reset afterwards.
     */
    static Class balanceClass;
    /**
     * Factory classes passed to BaseSerializerFactory.createFactory and
     * BaseDeserializerFactory.createFactory for every bean type registered in initTypeMapping;
     * both are loaded on the first registration and reused for the other four.
     */
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class balanceExpireDetailsClass;
    static Class datedTransactionClass;
    static Class policyExceptionClass;
    static Class serviceExceptionClass;
    static Class uriClass;
    static Class stringClass;
    static Class balanceArrayClass;
    static Class balanceExpireDetailsArrayClass;
    static Class bigDecimalClass;
    static Class integerClass;
    static Class calendarClass;
    static Class datedTransactionArrayClass;
    static Class stringArrayClass;

    static {
        // getBalance takes two request parts: the end-user identifier, typed as XML Schema anyURI
        // and mapped to URI, and the PIN, typed as string. Mode byte 1 marks every request part in
        // this initializer and byte 2 every result description. The order of this array must match
        // the Object array built in getBalance.
        ParameterDesc[] _params0 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "endUserIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "endUserPin"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false)};
        // The result element is named result and carries the Balance schema type but maps to the
        // Balance array class, so the caller gets one array for the reply's items; the same array
        // class is the target of getBalance's fallback conversion.
        ParameterDesc _returnDesc0 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2", "Balance"), balanceArrayClass == null ? (balanceArrayClass = classForName("[Lcom.ibm.soa.parlayx21.account_management.Balance;")) : balanceArrayClass, true, false, false, false, false, false);
        // Each operation declares the same two faults, PolicyException and ServiceException, and
        // each FaultDesc names the Java class to build from a fault of that schema type, so the
        // public methods can find it through getUserException and rethrow it typed.
        FaultDesc[] _faults0 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        // The empty last argument matches the empty SOAP action URI that the invoke helper later
        // sets on the message context.
        _getBalanceOperation0 = new OperationDesc("getBalance", QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "getBalance"), _params0, _returnDesc0, _faults0, "");
        // Target namespace, port type and request and response message names are attached only
        // when the description accepts options; without them the operation still carries the name,
        // element, parameters, result and faults given to the constructor.
        if (_getBalanceOperation0 instanceof Configurable) {
            ((Configurable)_getBalanceOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/account_management/v2_2/service");
            ((Configurable)_getBalanceOperation0).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement"));
            ((Configurable)_getBalanceOperation0).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement_getBalanceResponse"));
            ((Configurable)_getBalanceOperation0).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement_getBalanceRequest"));
            ((Configurable)_getBalanceOperation0).setOption("buildNum", "o0444.10");
        }

        // Literal use with wrapped style: the request body is one element named after the
        // operation with the parts as its children. This matches the empty encoding style and the
        // disabled type attributes that the invoke helper sets.
        _getBalanceOperation0.setUse(Use.LITERAL);
        _getBalanceOperation0.setStyle(Style.WRAPPED);
        // Same two request parts as getBalance. Each operation builds its own ParameterDesc
        // objects rather than sharing one array, so editing one operation's parameters leaves the
        // others untouched.
        ParameterDesc[] _params1 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "endUserIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "endUserPin"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false)};
        // Result maps to a BalanceExpireDetails array; loading that array class here means
        // getCreditExpiryDate's fallback conversion finds it already cached.
        ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2", "BalanceExpireDetails"), balanceExpireDetailsArrayClass == null ? (balanceExpireDetailsArrayClass = classForName("[Lcom.ibm.soa.parlayx21.account_management.BalanceExpireDetails;")) : balanceExpireDetailsArrayClass, true, false, false, false, false, false);
        FaultDesc[] _faults1 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        _getCreditExpiryDateOperation1 = new OperationDesc("getCreditExpiryDate", QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "getCreditExpiryDate"), _params1, _returnDesc1, _faults1, "");
        if (_getCreditExpiryDateOperation1 instanceof Configurable) {
            ((Configurable)_getCreditExpiryDateOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/account_management/v2_2/service");
            ((Configurable)_getCreditExpiryDateOperation1).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement"));
            ((Configurable)_getCreditExpiryDateOperation1).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement_getCreditExpiryDateResponse"));
            ((Configurable)_getCreditExpiryDateOperation1).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement_getCreditExpiryDateRequest"));
            ((Configurable)_getCreditExpiryDateOperation1).setOption("buildNum", "o0444.10");
        }

        _getCreditExpiryDateOperation1.setUse(Use.LITERAL);
        _getCreditExpiryDateOperation1.setStyle(Style.WRAPPED);
        // Six request parts in this order: identifier, PIN, referenceCode, balanceType, amount as
        // xsd decimal mapped to BigDecimal, and period as xsd int mapped to the boxed Integer.
        // balanceUpdate passes its arguments in exactly this order; swapping two entries here
        // without changing the method would send values under the wrong element names.
        ParameterDesc[] _params2 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "endUserIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "endUserPin"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "referenceCode"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "balanceType"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "amount"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "decimal"), bigDecimalClass == null ? (bigDecimalClass = classForName("java.math.BigDecimal")) : bigDecimalClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "period"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), integerClass == null ? (integerClass = classForName("java.lang.Integer")) : integerClass, false, false, false, true, true, false)};
        // Void result: no element name and Void.TYPE, so the reply carries nothing that
        // balanceUpdate reads.
        ParameterDesc _returnDesc2 = new ParameterDesc((QName)null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        FaultDesc[] _faults2 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        _balanceUpdateOperation2 = new OperationDesc("balanceUpdate", QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "balanceUpdate"), _params2, _returnDesc2, _faults2, "");
        if (_balanceUpdateOperation2 instanceof Configurable) {
            ((Configurable)_balanceUpdateOperation2).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/account_management/v2_2/service");
            ((Configurable)_balanceUpdateOperation2).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement"));
            ((Configurable)_balanceUpdateOperation2).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement_balanceUpdateResponse"));
            ((Configurable)_balanceUpdateOperation2).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement_balanceUpdateRequest"));
            ((Configurable)_balanceUpdateOperation2).setOption("buildNum", "o0444.10");
        }

        _balanceUpdateOperation2.setUse(Use.LITERAL);
        _balanceUpdateOperation2.setStyle(Style.WRAPPED);
        // Five request parts in order: identifier, PIN, referenceCode, voucherIdentifier and
        // voucherPin, all xsd string except the anyURI identifier; voucherUpdate builds its
        // argument array in the same order.
        ParameterDesc[] _params3 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "endUserIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "endUserPin"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "referenceCode"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "voucherIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "voucherPin"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false)};
        // Void result as for balanceUpdate; voucherUpdate discards whatever invoke returns.
        ParameterDesc _returnDesc3 = new ParameterDesc((QName)null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        FaultDesc[] _faults3 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        _voucherUpdateOperation3 = new OperationDesc("voucherUpdate", QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "voucherUpdate"), _params3, _returnDesc3, _faults3, "");
        if (_voucherUpdateOperation3 instanceof Configurable) {
            ((Configurable)_voucherUpdateOperation3).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/account_management/v2_2/service");
            ((Configurable)_voucherUpdateOperation3).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement"));
            ((Configurable)_voucherUpdateOperation3).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement_voucherUpdateResponse"));
            ((Configurable)_voucherUpdateOperation3).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement_voucherUpdateRequest"));
            ((Configurable)_voucherUpdateOperation3).setOption("buildNum", "o0444.10");
        }

        _voucherUpdateOperation3.setUse(Use.LITERAL);
        _voucherUpdateOperation3.setStyle(Style.WRAPPED);
        // Four request parts: identifier, PIN, date as xsd dateTime mapped to Calendar, and
        // maxEntries as xsd int mapped to Integer; getHistory passes them in this order.
        ParameterDesc[] _params4 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "endUserIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "endUserPin"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "date"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "dateTime"), calendarClass == null ? (calendarClass = classForName("java.util.Calendar")) : calendarClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "maxEntries"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), integerClass == null ? (integerClass = classForName("java.lang.Integer")) : integerClass, false, false, false, true, true, false)};
        // Result maps to a DatedTransaction array, which is loaded once here into
        // datedTransactionArrayClass and reused by getHistory's fallback conversion.
        ParameterDesc _returnDesc4 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2", "DatedTransaction"), datedTransactionArrayClass == null ? (datedTransactionArrayClass = classForName("[Lcom.ibm.soa.parlayx21.account_management.DatedTransaction;")) : datedTransactionArrayClass, true, false, false, true, false, false);
        FaultDesc[] _faults4 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        _getHistoryOperation4 = new OperationDesc("getHistory", QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "getHistory"), _params4, _returnDesc4, _faults4, "");
        if (_getHistoryOperation4 instanceof Configurable) {
            ((Configurable)_getHistoryOperation4).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/account_management/v2_2/service");
            ((Configurable)_getHistoryOperation4).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement"));
            ((Configurable)_getHistoryOperation4).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement_getHistoryResponse"));
            ((Configurable)_getHistoryOperation4).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement_getHistoryRequest"));
            ((Configurable)_getHistoryOperation4).setOption("buildNum", "o0444.10");
        }

        _getHistoryOperation4.setUse(Use.LITERAL);
        _getHistoryOperation4.setStyle(Style.WRAPPED);
        // getBalanceTypes takes the same identifier and PIN parts as getBalance.
        ParameterDesc[] _params5 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "endUserIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "endUserPin"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false)};
        // Result items are plain xsd string values mapped to a String array; String is not among
        // the bean types registered in initTypeMapping.
        ParameterDesc _returnDesc5 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "result"), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass, true, false, false, false, false, false);
        FaultDesc[] _faults5 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        _getBalanceTypesOperation5 = new OperationDesc("getBalanceTypes", QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2/local", "getBalanceTypes"), _params5, _returnDesc5, _faults5, "");
        if (_getBalanceTypesOperation5 instanceof Configurable) {
            ((Configurable)_getBalanceTypesOperation5).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/account_management/v2_2/service");
            ((Configurable)_getBalanceTypesOperation5).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement"));
            ((Configurable)_getBalanceTypesOperation5).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement_getBalanceTypesResponse"));
            ((Configurable)_getBalanceTypesOperation5).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/account_management/v2_2/interface", "AccountManagement_getBalanceTypesRequest"));
            ((Configurable)_getBalanceTypesOperation5).setOption("buildNum", "o0444.10");
        }

        _getBalanceTypesOperation5.setUse(Use.LITERAL);
        _getBalanceTypesOperation5.setStyle(Style.WRAPPED);
    }

    /**
     * Builds a stub bound to one endpoint. A null service is replaced by a new engine Service. A
     * service passed in must be the engine's client Service, because the next steps cast it to
     * that type; any other JAX-RPC Service implementation makes the constructor fail with
     * ClassCastException.
     */
    public AccountManagementBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }

        // The engine comes from the service, and every MessageContext that the invoke helpers
        // create is built on it.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        // Bean mappings are registered during construction, before any call can run, so even the
        // first request has serializers for Balance, BalanceExpireDetails, DatedTransaction and
        // the two fault types.
        this.initTypeMapping();
        // The URL is stored as given. The public methods test it for null and throw
        // NoEndPointException rather than sending a request.
        super.cachedEndpoint = endpointURL;
        // The connection is obtained once per stub and shared by every Invoke the helpers build,
        // so all six operations go to the same endpoint.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // One cached template context per operation, indexed by the index fields 0 to 5; every
        // slot starts null and is filled on that operation's first call.
        super.messageContexts = new MessageContext[6];
    }

    /**
     * Registers one serializer and deserializer factory pair per schema type in the type mapping
     * for the empty encoding style, pairing each Java class with its qualified XML type. The same
     * three steps repeat five times: pick the class, name the XML type, create both factories,
     * then register.
     */
    private void initTypeMapping() {
        // The empty key matches the empty encoding style that the invoke helpers set on each
        // context.
        TypeMapping tm = super.getTypeMapping("");
        // The locals are reused for each type in turn, and every step overwrites javaType,
        // xmlType, sf and df, so no value leaks from one registration into the next.
        Class javaType = null;
        QName xmlType = null;
        QName compQName = null;
        QName compTypeQName = null;
        SerializerFactory sf = null;
        DeserializerFactory df = null;
        // Balance pairs with the Balance schema type, the same qualified name used as the type of
        // getBalance's result description.
        javaType = balanceClass == null ? (balanceClass = classForName("com.ibm.soa.parlayx21.account_management.Balance")) : balanceClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2", "Balance");
        // Both factories are bean factories, built from the cached factory classes for this exact
        // Java and XML type pair.
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        // The pair is registered when at least one factory was created; if both come back null,
        // this type is skipped and the next registration still runs.
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // BalanceExpireDetails pairs with the schema type named in getCreditExpiryDate's result
        // description.
        javaType = balanceExpireDetailsClass == null ? (balanceExpireDetailsClass = classForName("com.ibm.soa.parlayx21.account_management.BalanceExpireDetails")) : balanceExpireDetailsClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2", "BalanceExpireDetails");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // DatedTransaction pairs with the schema type named in getHistory's result description.
        javaType = datedTransactionClass == null ? (datedTransactionClass = classForName("com.ibm.soa.parlayx21.account_management.DatedTransaction")) : datedTransactionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/account_management/v2_2", "DatedTransaction");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // The fault classes are registered as beans too, so a fault detail of this schema type has
        // a deserializer that builds PolicyException, the class named in every operation's
        // FaultDesc.
        javaType = policyExceptionClass == null ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // Same registration for ServiceException, the second declared fault; after this step all
        // five bean types are mapped.
        javaType = serviceExceptionClass == null ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

    }

    /**
     * Synchronized on the stub, so the null check, the template build and the store into slot 0
     * happen as one step and two first callers cannot build two templates. Every helper locks the
     * same object, so the first calls of different operations also wait on each other, but only
     * while a context is built and cloned, not during the network call.
     */
    private synchronized Stub.Invoke _getgetBalanceInvoke0(Object[] parameters) throws WebServicesFault {
        // The slot comes from _getBalanceIndex0, which is 0.
        MessageContext mc = super.messageContexts[this._getBalanceIndex0];
        // First call only: builds the template, binds it to the operation description, turns on a
        // SOAP action header with an empty URI, sets an empty encoding style, and turns off type
        // attributes and multi-reference output, which fits the literal wrapped style set in the
        // static initializer.
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_getBalanceOperation0);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // The base class primes the template once before it is stored; later calls reuse the
            // primed template and do not prime again.
            super.primeMessageContext(mc);
            // Storing the template is what makes the null check above false on later calls.
            super.messageContexts[this._getBalanceIndex0] = mc;
        }

        // Each call works on a clone, so anything the engine writes into the context during one
        // request stays out of the cached template and out of concurrent calls. If cloning is not
        // supported, the exception is wrapped into a WebServicesFault, which passes through the
        // same catch in the public method as a fault from the server.
        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        // The Invoke binds this stub, the shared connection, the cloned context and the argument
        // array; the caller sends it by calling invoke().
        return new Stub.Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Example: the first getBalance(id, pin) fills slot 0, sends {id, pin} and returns the Balance
     * array read from the first reply value; a second call only clones the stored template.
     */
    public Balance[] getBalance(URI endUserIdentifier, String endUserPin) throws RemoteException, PolicyException, ServiceException {
        // Checked before any context is built, so a stub created with a null URL never reaches the
        // engine or the connection.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            Vector _resp = null;

            try {
                // The arguments follow the order of _params0: identifier, then PIN.
                _resp = this._getgetBalanceInvoke0(new Object[]{endUserIdentifier, endUserPin}).invoke();
            } catch (WebServicesFault wsf) {
                // A fault whose user exception is one of the two declared types is rethrown as
                // that checked type. Any other user exception, or none, leaves the original
                // WebServicesFault to be rethrown unchanged.
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                // The original fault object is rethrown as is, so its details stay available to
                // the caller.
                throw wsf;
            }

            // The reply vector's element 0 holds the result as a ParamValue. The direct cast
            // succeeds when the engine already produced a Balance array; any exception, including
            // ClassCastException, falls into the catch, which hands the same value to the base
            // class convert with the Balance array class as target. An empty vector makes get(0)
            // throw in both places, so the second exception reaches the caller.
            try {
                return (Balance[])((ParamValue)_resp.get(0)).getValue();
            } catch (Exception _exception) {
                // The array class is read from the cache that the static initializer already
                // filled, so classForName runs here only if that field is still null.
                return (Balance[])super.convert(((ParamValue)_resp.get(0)).getValue(), balanceArrayClass == null ? (balanceArrayClass = classForName("[Lcom.ibm.soa.parlayx21.account_management.Balance;")) : balanceArrayClass);
            }
        }
    }

    /**
     * Same pattern as the getBalance helper, for slot 1 and the credit-expiry description.
     */
    private synchronized Stub.Invoke _getgetCreditExpiryDateInvoke1(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._getCreditExpiryDateIndex1];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_getCreditExpiryDateOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._getCreditExpiryDateIndex1] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new Stub.Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Two-argument call whose result is a BalanceExpireDetails array. The endpoint check, fault
     * mapping and fallback conversion work as in getBalance.
     */
    public BalanceExpireDetails[] getCreditExpiryDate(URI endUserIdentifier, String endUserPin) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            Vector _resp = null;

            try {
                // The arguments follow the order of _params1: identifier, then PIN.
                _resp = this._getgetCreditExpiryDateInvoke1(new Object[]{endUserIdentifier, endUserPin}).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }

            try {
                // Direct cast first; any failure falls back to convert with the
                // BalanceExpireDetails array class.
                return (BalanceExpireDetails[])((ParamValue)_resp.get(0)).getValue();
            } catch (Exception _exception) {
                return (BalanceExpireDetails[])super.convert(((ParamValue)_resp.get(0)).getValue(), balanceExpireDetailsArrayClass == null ? (balanceExpireDetailsArrayClass = classForName("[Lcom.ibm.soa.parlayx21.account_management.BalanceExpireDetails;")) : balanceExpireDetailsArrayClass);
            }
        }
    }

    /**
     * Same pattern for slot 2 and the balanceUpdate description.
     */
    private synchronized Stub.Invoke _getbalanceUpdateInvoke2(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._balanceUpdateIndex2];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_balanceUpdateOperation2);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._balanceUpdateIndex2] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new Stub.Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Six arguments are forwarded in the _params2 order. Nothing is returned, so a successful
     * reply simply ends the call and only faults reach the caller.
     */
    public void balanceUpdate(URI endUserIdentifier, String endUserPin, String referenceCode, String balanceType, BigDecimal amount, Integer period) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            try {
                // The vector returned by invoke is not read, which matches the void result
                // description.
                this._getbalanceUpdateInvoke2(new Object[]{endUserIdentifier, endUserPin, referenceCode, balanceType, amount, period}).invoke();
            } catch (WebServicesFault wsf) {
                // Fault mapping is identical to the operations that return a value.
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }

        }
    }

    /**
     * Same pattern for slot 3 and the voucherUpdate description.
     */
    private synchronized Stub.Invoke _getvoucherUpdateInvoke3(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._voucherUpdateIndex3];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_voucherUpdateOperation3);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._voucherUpdateIndex3] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new Stub.Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Five arguments are forwarded in the _params3 order; like balanceUpdate it returns nothing,
     * so only faults reach the caller.
     */
    public void voucherUpdate(URI endUserIdentifier, String endUserPin, String referenceCode, String voucherIdentifier, String voucherPin) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            try {
                // The order identifier, PIN, referenceCode, voucherIdentifier, voucherPin mirrors
                // _params3; the reply vector is discarded.
                this._getvoucherUpdateInvoke3(new Object[]{endUserIdentifier, endUserPin, referenceCode, voucherIdentifier, voucherPin}).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }

        }
    }

    /**
     * Same pattern for slot 4. Example: the first getHistory call finds messageContexts[4] null,
     * builds, primes and stores the template, then clones it; the second call finds the template
     * and only clones it.
     */
    private synchronized Stub.Invoke _getgetHistoryInvoke4(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._getHistoryIndex4];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_getHistoryOperation4);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._getHistoryIndex4] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new Stub.Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Four-argument query whose result is a DatedTransaction array; the endpoint check and fault
     * mapping work as in getBalance.
     */
    public DatedTransaction[] getHistory(URI endUserIdentifier, String endUserPin, Calendar date, Integer maxEntries) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            Vector _resp = null;

            try {
                // The order identifier, PIN, date, maxEntries mirrors _params4; reordering one
                // side alone would send values under the wrong element names.
                _resp = this._getgetHistoryInvoke4(new Object[]{endUserIdentifier, endUserPin, date, maxEntries}).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }

            try {
                // Direct cast first; any failure falls back to convert with the DatedTransaction
                // array class.
                return (DatedTransaction[])((ParamValue)_resp.get(0)).getValue();
            } catch (Exception _exception) {
                return (DatedTransaction[])super.convert(((ParamValue)_resp.get(0)).getValue(), datedTransactionArrayClass == null ? (datedTransactionArrayClass = classForName("[Lcom.ibm.soa.parlayx21.account_management.DatedTransaction;")) : datedTransactionArrayClass);
            }
        }
    }

    /**
     * Same pattern for slot 5, the last index, which the six-element array covers exactly.
     */
    private synchronized Stub.Invoke _getgetBalanceTypesInvoke5(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._getBalanceTypesIndex5];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_getBalanceTypesOperation5);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._getBalanceTypesIndex5] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new Stub.Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Two-argument query whose result is an array of plain strings, read from the same result
     * element as the other queries.
     */
    public String[] getBalanceTypes(URI endUserIdentifier, String endUserPin) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            Vector _resp = null;

            try {
                // The arguments follow the order of _params5: identifier, then PIN.
                _resp = this._getgetBalanceTypesInvoke5(new Object[]{endUserIdentifier, endUserPin}).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }

            try {
                // Direct cast first; any failure falls back to convert with the String array
                // class.
                return (String[])((ParamValue)_resp.get(0)).getValue();
            } catch (Exception _exception) {
                return (String[])super.convert(((ParamValue)_resp.get(0)).getValue(), stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass);
            }
        }
    }

    /**
     * Loads a class by name with Class.forName. A missing class becomes NoClassDefFoundError, an
     * Error, so the static initializer and the lazy cache expressions can call this method without
     * declaring or catching a checked exception. Thrown from the static initializer, an Error
     * propagates as is rather than being wrapped in ExceptionInInitializerError, and the stub
     * class cannot be used afterwards.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Only the message of the ClassNotFoundException is carried over; the original
            // exception is not attached as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
