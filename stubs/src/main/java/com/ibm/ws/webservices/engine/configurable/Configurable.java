// Stand-in for the application server's web services engine: a description that takes named options.
package com.ibm.ws.webservices.engine.configurable;

public interface Configurable {

    void setOption(String key, Object value);
}
