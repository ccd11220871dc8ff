// Stand-in for the application server's PMI time statistic (an average of times): the members the code calls.
package com.ibm.wsspi.pmi.stat;

public interface SPITimeStatistic extends SPIAverageStatistic {
}
