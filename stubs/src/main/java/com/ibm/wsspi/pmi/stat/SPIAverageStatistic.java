// Stand-in for the application server's PMI average statistic: the members the code calls.
package com.ibm.wsspi.pmi.stat;

public interface SPIAverageStatistic extends SPIStatistic {

    void add(long value);
    void reset();
}
