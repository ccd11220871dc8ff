package com.ibm.soa.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

public class ThreadContextObjectInputStream extends ObjectInputStream{
    
    
    public ThreadContextObjectInputStream(InputStream is)
                                              throws IOException {
        super(is);
    }


    protected Class resolveClass(ObjectStreamClass osc)
        throws IOException, ClassNotFoundException {
        ClassLoader ldr = Thread.currentThread().getContextClassLoader();
        return Class.forName(osc.getName(), false, ldr);
    }
    
    /* ******************************************************************** 
     * Deserializes the Serializable object from the String 
     * 		Input: 	s - formatted string representing a serializable java object 
     * 		Output: java serializable object, null on error
     * **********************************************************************/
    public static Serializable makeObject(String s) {
        Serializable result = null;
        ObjectInputStream In= null;
        byte [] aba=null;
    
        if(s!=null) {
        try {
            aba=makeByteArray(s);
            ByteArrayInputStream ba = new ByteArrayInputStream(aba);
            In =new ThreadContextObjectInputStream(ba);
            result = (Serializable) In.readObject();
            In.close();
        }
        catch (IOException e) { 
            // log exception
            e.printStackTrace(System.out);
            result = null;
        }
        catch(ClassNotFoundException e)
        { // log exception
            e.printStackTrace(System.out);
            result = null;
        }
        }
        return result;
    }
    
    
    /** *********************************************************************
     * Serializes the Serializable object into a String
     * Input - obj - Serializable java object
     * Output -	formatted string representing a serializable java object,
     * null on error
     * ***************************************************************************/
    public static String makeString(Serializable obj) {
        String result = null;
        ObjectOutputStream Out =null;
        try {
            ByteArrayOutputStream ba = new ByteArrayOutputStream();
            Out = new ObjectOutputStream(ba);
            Out.writeObject(obj);
            Out.reset();
            result = makeSQLString(ba.toByteArray());
            Out.close();
        }
        catch (IOException e) {
            // log exception
            e.printStackTrace(System.out);
            result = null;
        }
        return result;
    }

    /** ********************************************************************
     * Converts a byte[] to a string. Bytes in '0'..'z' (except '\') and
     * '.', '_', '/' are kept as characters; all others are written as '\'
     * followed by two hex digits.
     * 
     * Input: 	byteArray to format for inclusion in a SQL string
     * Output:	formatted string
     * ***********************************************************************/
    private static String makeSQLString(byte [] byteArray) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            String sqlString = null;
            if (byteArray[i] >= '0' && byteArray[i] <= 'z' && byteArray[i] != '\\') {
                sqlString = new String(byteArray, i, 1);
            } else if (byteArray[i] == '.' || byteArray[i] == '_' || byteArray[i] == '/') {	
                sqlString = new String(byteArray, i, 1);
            } else {
                String hex = "00" + Integer.toHexString(byteArray[i]);
                sqlString = "\\" + hex.substring(hex.length() - 2);
            }
            stringBuffer.append(sqlString);
        }
        return stringBuffer.toString();
    }
    
    
    /* *******************************************************************************
     * Converts the formatted string into an array of bytes
     * See makeSQLString(byte [] byteArray) for details
     * 
     * Input: 	inputString 
     * Output:	byte array
     * ******************************************************************************/
    private static byte[] makeByteArray(String inputString) {
        byte [] byteArray = new byte[inputString.length()];
        int len = 0;
        char inputChar;
        String newString;
        byte[] baResult;

        for(int i=0; i<inputString.length(); i++)
        {
            inputChar = inputString.charAt(i);
            if (inputChar == '\\')
            {
                    newString = inputString.substring(i+1, i+3);
                    i += 2;
                    byteArray[len++] = (byte)(Integer.valueOf(newString, 16).intValue());
            }
            else
            {
                byteArray[len++] = (byte) inputChar;
            }
        }
        baResult = new byte[len];
        for(int i=0; i<len; i++)
        {
            baResult[i] = (byte) byteArray[i];
        }
        return baResult;
    }
}
