/*
 * Supplies the type descriptor and custom serializer and deserializer factories for the
 * verifyAdmittable response type. The descriptor is built once, when the class is initialized,
 * from the response class loaded by name. Each factory call creates a new serializer or
 * deserializer that shares that same descriptor. The mechType argument is ignored.
 */
package com.ibm.soa.sp.admctl;

public class VerifyAdmittableResponse_Helper {
    // Type metadata
    private static final com.ibm.ws.webservices.engine.description.TypeDesc typeDesc =
        new com.ibm.ws.webservices.engine.description.TypeDesc(VerifyAdmittableResponse_Helper.verifyAdmittableResponseClass == null ? (VerifyAdmittableResponse_Helper.verifyAdmittableResponseClass = loadClass("com.ibm.soa.sp.admctl.VerifyAdmittableResponse")) : VerifyAdmittableResponse_Helper.verifyAdmittableResponseClass);

    /**
     * Return type metadata object
     */
    public static com.ibm.ws.webservices.engine.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
    /**
     * This field is declared after typeDesc but has no initializer, so the class loaded while
     * typeDesc was built stays cached.
     */
    static Class verifyAdmittableResponseClass;

    /**
     * Get Custom Serializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Serializer getSerializer(
                    java.lang.String mechType, 
                    java.lang.Class _javaType,  
                    javax.xml.namespace.QName _xmlType) {
        // A new instance is returned on every call. The Java type and XML type are passed straight
        // through.
        return 
          new  VerifyAdmittableResponse_Ser(_javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Deserializer getDeserializer(
                    java.lang.String mechType, 
                    java.lang.Class _javaType,  
                    javax.xml.namespace.QName _xmlType) {
        // This mirrors getSerializer, with the same shared typeDesc.
        return 
          new  VerifyAdmittableResponse_Deser(_javaType, _xmlType, typeDesc);
    }
    


    /**
     * A class that cannot be found surfaces as NoClassDefFoundError, which makes initialization of
     * this helper fail.
     */
    static Class loadClass( String s)
    {
         try{
        return Class.forName(s);
        }  
        catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
