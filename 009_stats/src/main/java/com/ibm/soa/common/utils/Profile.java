package com.ibm.soa.common.utils;

/**
 * One tagged profile of an IOR. For an IIOP profile (tag 0) host, port and object key are
 * filled in; other profiles have no host, port 0 and an empty key.
 */
public class Profile {

    public static final int TAG_INTERNET_IOP = 0;

    private int tag;
    private String host;
    private int port;
    private byte[] objectKey;

    Profile(int tag, byte[] data) {
        this.tag = tag;
        this.objectKey = new byte[0];
        if (tag == TAG_INTERNET_IOP) {
            IOR.Reader r = new IOR.Reader(data);
            r.readOctet();            // IIOP major version
            r.readOctet();            // IIOP minor version
            host = r.readString();
            port = r.readUShort();
            objectKey = r.readOctets();
        }
    }

    public int getTag() {
        return tag;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public byte[] getObjectKey() {
        return objectKey;
    }
}
