// Stand-in for the application server's PMI count statistic: the members the code calls.
package com.ibm.wsspi.pmi.stat;

public interface SPICountStatistic extends SPIStatistic {

    void setCount(long count);

    void increment(long delta);
}
