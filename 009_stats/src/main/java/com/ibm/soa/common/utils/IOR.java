package com.ibm.soa.common.utils;

import java.util.Vector;

/**
 * A stringified CORBA object reference ("IOR:" followed by the hex digits of a CDR
 * encapsulation): its repository type id and its tagged profiles.
 */
public class IOR {

    private String typeId;
    private Vector profiles = new Vector();

    public IOR(String stringifiedIOR) {
        if (stringifiedIOR == null || !stringifiedIOR.regionMatches(true, 0, "IOR:", 0, 4)) {
            throw new IllegalArgumentException("not a stringified IOR: " + stringifiedIOR);
        }
        String hex = stringifiedIOR.substring(4).trim();
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits in IOR");
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Reader r = new Reader(data);
        typeId = r.readString();
        int count = r.readULong();
        for (int i = 0; i < count; i++) {
            int tag = r.readULong();
            profiles.addElement(new Profile(tag, r.readOctets()));
        }
    }

    public String getTypeId() {
        return typeId;
    }

    public Profile getProfile(int index) {
        return (Profile) profiles.elementAt(index);
    }

    /**
     * Reads CDR data from an encapsulation: the first octet gives the byte order, and values are
     * aligned on their size from the start of the encapsulation.
     */
    static class Reader {
        private byte[] data;
        private int pos;
        private boolean littleEndian;

        Reader(byte[] data) {
            this.data = data;
            this.pos = 0;
            this.littleEndian = (readOctet() & 1) != 0;
        }

        int readOctet() {
            if (pos >= data.length) {
                throw new IllegalArgumentException("IOR data too short");
            }
            return data[pos++] & 0xff;
        }

        private void align(int size) {
            pos = (pos + size - 1) / size * size;
        }

        int readUShort() {
            align(2);
            int a = readOctet();
            int b = readOctet();
            return littleEndian ? (b << 8) | a : (a << 8) | b;
        }

        int readULong() {
            align(4);
            int a = readOctet();
            int b = readOctet();
            int c = readOctet();
            int d = readOctet();
            return littleEndian ? (d << 24) | (c << 16) | (b << 8) | a : (a << 24) | (b << 16) | (c << 8) | d;
        }

        /** A CDR string: length including the terminating NUL, then the characters. */
        String readString() {
            int len = readULong();
            byte[] b = readBytes(len);
            int n = (len > 0 && b[len - 1] == 0) ? len - 1 : len;
            try {
                return new String(b, 0, n, "ISO-8859-1");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e.toString());
            }
        }

        /** A CDR sequence of octets: its length, then the octets. */
        byte[] readOctets() {
            return readBytes(readULong());
        }

        private byte[] readBytes(int len) {
            if (len < 0 || pos + len > data.length) {
                throw new IllegalArgumentException("IOR data too short");
            }
            byte[] b = new byte[len];
            System.arraycopy(data, pos, b, 0, len);
            pos += len;
            return b;
        }
    }
}
