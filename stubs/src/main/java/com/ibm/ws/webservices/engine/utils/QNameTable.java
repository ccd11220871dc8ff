// Stand-in for the application server's web services engine: hands out one shared QName instance
// per (namespace, local part), so generated code may compare names with ==.
package com.ibm.ws.webservices.engine.utils;

import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

public class QNameTable {

    private static final ConcurrentHashMap table = new ConcurrentHashMap();

    public static QName createQName(String namespaceURI, String localPart) {
        QName qname = new QName(namespaceURI, localPart);
        QName shared = (QName) table.putIfAbsent(qname, qname);
        return shared == null ? qname : shared;
    }
}
