// Stand-in for the application server's PMI statistic type: the members the code calls.
package com.ibm.wsspi.pmi.stat;

public interface SPIStatistic {

    String getName();

    boolean isEnabled();
}
