package com.ibm.soa.common.utils;

import java.util.Base64;

/**
 * Storage form of passwords kept in the settings: convertTo gives the stored form, convertFrom
 * gives the password back. The stored form is the Base64 text of the password's UTF-8 bytes, an
 * encoding that keeps the value out of plain sight but is not encryption. Null stays null.
 */
public class Converter {

    public static String convertTo(String value) throws Exception {
        if (value == null) {
            return null;
        }
        return Base64.getEncoder().encodeToString(value.getBytes("UTF-8"));
    }

    public static String convertFrom(String value) throws Exception {
        if (value == null) {
            return null;
        }
        return new String(Base64.getDecoder().decode(value), "UTF-8");
    }
}
