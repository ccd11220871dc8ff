package com.ibm.soa.sp.userec;

import com.ibm.soa.common.utils.TraceLogger;

import java.net.URL;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Utility class that provides methods for accessing the data in the Usage Repository
 */
public class UsageRecordUtil {
    private TraceLogger logger = TraceLogger.getLogger(UsageRecordUtil.class);
    /**
     * Example: server "srv1" and ear "app", with reset time T, give IDs "srv1.app.T.0",
     * "srv1.app.T.1", and so on.
     */
    private static String recordID = ""; // The recordID variable is in the form serverName.recordIDTime.recordIDLong
    private static long recordIDTime = 0; // The time a recordIDLong was set to zero
    /**
     * Long.MIN_VALUE marks "not started". incrementRecordID replaces it with 0 on first use.
     */
    private static long recordIDLong = Long.MIN_VALUE; // The ever increasing count of records in a unique increment of
                                                       // time
    private static String serverName = null; // Name of the server using this class (also used to create a unique
                                             // recordID)
    private static Object lock = new Object(); // Guards updates to the record ID and event sequence
    /**
     * Integer.MIN_VALUE marks "not started", so the first drawn sequence value is 0.
     */
    private static int eventSequenceInt = Integer.MIN_VALUE;
    private static Integer eventSequence = new Integer(eventSequenceInt);
    private static Properties sqlStatements = null; // Database specific sql statements
    /**
     * All state here is static, so init succeeds once per loaded class and every instance shares
     * the counters and statements.
     */
    private static boolean initialized = false; // If the utility has been initialized or not
    private static final int RETRY_MAX = 5; // number of times to attempt write to repository
    private static final String PROPERTY_FILE_NAME = "UsageRecord.properties"; // filename of the properties file
    private static boolean useDB2 = false; // true if the database type is DB2.
    private static boolean useCloudscape = false; // true if the database type is Cloudscape.
    private static boolean useOracle = false; // true if the database type is Oracle.

    /**
     * Initializes the use of the UsageRecordUtil
     * 
     * @param aServerName
     *            Name of the server using this class
     * @param aEarName
     *            Name of the ear using this class
     * @return true if initialization completed
     */
    public boolean init(String aServerName, String aEarName) {
        // If already initialized, let the caller know
        if (initialized) {
            // A second init call changes nothing, even if the server or ear name differs from the
            // first call.
            logger.trace(3, "init", "Initialization request not completed: " + "utility already initialized");
            return false;
        }

        // ServerName can't be null
        if (aServerName == null) {
            logger.trace(3, "init", "Initialization request not completed: " + "server name is null");
            return false;
        }

        // EARName can't be null
        if (aEarName == null) {
            logger.trace(3, "init", "Initialization request not completed: " + "ear name is null");
            return false;
        }
        
        // The combined name is the prefix of every record ID, e.g. "srv1" + "app" gives
        // "srv1.app".
        serverName = aServerName + "." + aEarName;

        // Initialize the record ID
        synchronized (lock) {
            // This sets the reset time and a counter of 0. The first insert then increments to 1,
            // so the first written ID ends in ".1".
            incrementRecordID();
        }

        // init still returns true if the properties file is not found. In that case sqlStatements
        // stays null.
        loadSQLStatements();

        initialized = true;

        return initialized;
    }

    /**
     * Adds a new usage record entry to the repository
     * 
     * @param c
     *            Connection used to access repository
     * @param ur
     *            Contains the data used to create a record
     * @return Returns the record ID of the created record, or null if the write failed
     */
    public WriteUsageRecordResponse insertUsageRecord(Connection c, WriteUsageRecordRequest ur) {

        // If this not initialized, don't bother
        WriteUsageRecordResponse wrr = null;
        String message = null; // Message to be appended to tracing

        // Holds local copy of the last record ID and the event sequence count, used for retries
        String holdRecordID = null;
        int holdEventSequence = 0;

        // Returns null when uninitialized, on invalid input, or after all attempts fail. A failure
        // while writing properties is only logged, and the response is still returned.
        if (initialized) {

            // If no server name is set. don't do anything.
            if (serverName == null) {
                logger.trace(3, "insertUsageRecord", "Operation not completed: server name not set");
                return wrr;
            }

            // If no connection is supplied, don't do anything.
            if (c == null) {
                logger.trace(3, "insertUsageRecord", "Operation not completed, connection is null");
                return wrr;
            }

            // What's passed in must be valid.
            if (!writeRequestIsValid(ur)) return wrr;

            // Used to support database specific sql statements
            if (!useDB2 && !useOracle && !useCloudscape) {
                getDatabaseSettingsFromConnection(c);
            }

            // Record is ready to write, create the return object
            wrr = new WriteUsageRecordResponse();

            int retries = 0;
            boolean writeSuccessful = false; // Two reasons to end retry loop: reached max retries count or success
            // At most RETRY_MAX (5) attempts; the loop ends early on the first success.
            while (!(retries >= RETRY_MAX || writeSuccessful)) {
                PreparedStatement ps = null;
                try {
                    // Get a prepared statement
                    ps = c.prepareStatement(getSQLStatement("InsertUsageRecords"));

                    // Every attempt draws a fresh record ID, so a failed attempt leaves a gap. For
                    // example, failures on .5 and .6 followed by success store the row as .7.
                    synchronized (lock) {
                        incrementRecordID(); // Sets the next record ID
                        // The local copy is needed because another thread may advance recordID as
                        // soon as the lock is released.
                        holdRecordID = recordID; // Save reference to current variable while locked
                    }

                    // These should be set in the order that they appear in the definition of the usageRecords table

                    ps.setString(1, holdRecordID);
                    // The response holds the ID of the latest attempt. If all attempts fail it is
                    // discarded below.
                    wrr.setRecordID(holdRecordID); // Set return object's record id

                    ps.setString(2, ur.getGlobalTransactionID());
                    ps.setString(3, ur.getServiceImplName());
                    ps.setString(4, ur.getEventType());

                    // The sequence is one JVM-wide counter and is also drawn once per attempt. It
                    // is not counted per transaction.
                    synchronized (lock) {
                        incrementEventSequence(); // Set the next sequence value
                        holdEventSequence = eventSequence.intValue();
                    }

                    ps.setInt(5, holdEventSequence);
                    // recordTime is taken as milliseconds since the epoch.
                    ps.setTimestamp(6, new Timestamp(ur.getRecordTime()));
                    ps.setInt(7, ur.getCode());

                    ps.executeUpdate();
                    ps.close();

                    writeSuccessful = true; // Success, no retries
                } catch (Exception e) {
                    retries++;
                    logger.trace(3, "insertUsageRecord", "Attempt to write record: " + retries);
                    // Only the last failed attempt logs at severe level and dumps the request.
                    // Earlier attempts only trace the attempt count.
                    if (retries == RETRY_MAX) {
                        message = "Failed writing record for recordID [" + holdRecordID + "] to the repository due to: " + e.getMessage();
                        if (logger.isLoggingEnabled(5)) {
                            logger.logSevere("insertUsageRecord", message);
                        }
                        logger.trace(3, "insertUsageRecord", dumpWriteUsageRecordRequest(ur));
                        logger.logException("insertUsageRecord", e);
                    }
                } finally {
                    if (ps != null) try { ps.close(); } catch (SQLException se) { }
                }
            }

            if (writeSuccessful) { // successful base record creation, write the properties
                // The property values
                insertUsageProperties(c, ur, holdRecordID);
            } else
                wrr = null;
        } else {
            logger.trace(3, "insertUsageRecord", "Could not write to the repository due to: " + "utility not initialized");
        }

        return wrr;
    }

    /**
     * Retrieves a usage record entry from the repository using the record id
     * 
     * @param c
     *            Connection used to access repository
     * @param recordID
     *            Unique record id
     * @return Returns the usage record associated with the record id
     */
    public ReadUsageRecordResponse getUsageRecordByRecordID(Connection c, String recordID) {
        // If this not initialized, don't bother
        ReadUsageRecordResponse retReadUsageRecResp = null;
        PreparedStatement ps = null;
        ResultSet result = null;
        String message = null; // Message to be appended to tracing

        if (initialized) {
            // If no server name is set. don't do anything.
            if (serverName == null) {
                logger.trace(3, "getUsageRecordByRecordID", "Operation not completed: server name not set");
                return retReadUsageRecResp;
            }

            // If no connection is supplied, don't do anything.
            if (c == null) {
                logger.trace(3, "getUsageRecordByRecordID", "Operation not completed, connection is null");
                return retReadUsageRecResp;
            }

            // If no record id is supplied, don't do anything.
            if (recordID == null) {
                logger.trace(3, "getUsageRecordByRecordID", "Operation not completed, record id "
                        + "requested is null");
                return retReadUsageRecResp;
            }

            // Used to support database specific sql statements
            if (!useDB2 && !useOracle && !useCloudscape) {
                getDatabaseSettingsFromConnection(c);
            }

            try {
                ps = c.prepareStatement(getSQLStatement("GetUsageRecordsByRecordID"));
                ps.setString(1, recordID);

                result = ps.executeQuery();

                // Make sure the record id produced a valid result
                if (result.next()) {
                    retReadUsageRecResp = new ReadUsageRecordResponse();

                    retReadUsageRecResp.setGlobalTransactionID(result.getString("GLOBALID"));
                    retReadUsageRecResp.setServiceImplName(result.getString("SERVICEIMPLNAME"));
                    retReadUsageRecResp.setEventType(result.getString("EVENTTYPE"));
                    retReadUsageRecResp.setEventSeq(result.getInt("EVENTSEQ"));
                    retReadUsageRecResp.setRecordTime(result.getTimestamp("RECORDTIME").getTime());
                    retReadUsageRecResp.setCode(result.getInt("STATUSCODE"));

                    // Get all the property values from the property table
                    retReadUsageRecResp = getUsagePropertiesByRecordID(c, recordID, retReadUsageRecResp);
                } else {
                    if (logger.isLoggingEnabled(2)) {
                        logger.trace(2, "getUsageRecordByRecordID", "No record found on " + "database with the record ID: " + recordID);
                    }
                }

                if (result != null) result.close();
                if (ps != null) ps.close();

            } catch (Exception e) {
                message = "Failed on query of the repository due to: " + e.getMessage();
                if (logger.isLoggingEnabled(6)) {
                    logger.logWarning("getUsageRecordByRecordID", message);
                }
                logger.logException("getUsageRecordByRecordID", e);
            } finally {
                try { if (result != null) result.close(); } catch (SQLException se) { }
                try { if (ps != null) ps.close(); } catch (SQLException se) { }
            }
        } else {
            logger.trace(3, "getUsageRecordByRecordID", "Could not write to the repository due to: "
                    + "utility not initialized");
        }

        return retReadUsageRecResp;
    }

    /**
     * A check to insure that the write request object has the required info
     * 
     * @param request
     *            write request object
     * @return true if request is good
     */
    private boolean writeRequestIsValid(WriteUsageRecordRequest request) {
        String methodName = "writeRequestIsValid";

        if (request == null) {
            logger.trace(3, methodName, "Operation not completed, request object is null");
            return false;
        }

        if (request.getGlobalTransactionID() == null || request.getGlobalTransactionID().length() == 0) {
            logger.trace(3, methodName, "Operation not completed, request object's global "
                    + "transaction id is null or empty");
            return false;
        }

        if (request.getServiceImplName() == null || request.getServiceImplName().length() == 0) {
            logger.trace(3, methodName, "Operation not completed, request object's "
                    + "serviceImplName is null or empty");
            return false;
        }

        if (request.getEventType() == null || request.getEventType().length() == 0) {
            logger.trace(3, methodName, "Operation not completed, request object's "
                    + "event type is null or empty");
            return false;
        }

        // The service attributes (names) and values must both be present and have the same number of entries
        if (request.getServiceAttributes() == null || request.getServiceAttributes().length == 0) {
            logger.trace(3, methodName, "Operation not completed, request object's service "
                    + "attributes are null or empty");
            return false;
        }

        if (request.getServiceValues() == null || request.getServiceValues().length == 0) {
            logger.trace(3, methodName, "Operation not completed, request object's service "
                    + "values are null or empty");
            return false;
        }

        if (request.getServiceAttributes().length != request.getServiceValues().length) {
            logger.trace(3, methodName, "Operation not completed, request object's service "
                    + "attributes and values do not have the same number of entries");
            return false;
        }

        return true;
    }

    /**
     * Writes the attribute/value pairs of the request to the property table.
     * 
     * @param c
     *            Connection used to access repository
     * @param ur
     *            request holding the attributes and values
     * @param HoldRecordID
     *            record id the properties belong to
     */
    private void insertUsageProperties(Connection c, WriteUsageRecordRequest ur, String HoldRecordID) {
        PreparedStatement ps = null;
        String methodName = "insertUsageProperties";

        String[] attrs = ur.getServiceAttributes(); // Name of attributes
        String[] attrValues = ur.getServiceValues(); // Values for the attributes

        if (attrs != null && attrValues != null) {
            try {
                // Loop through the attribute/value pair and write them to the property table
                boolean needToExecBatch = false; // detect if attributes added
                ps = c.prepareStatement(getSQLStatement("InsertUsageProperties"));
                for (int i = 0; i < attrs.length; i++) {
                    // Only add attributes that have a matching value
                    if (i < attrValues.length) {
                        ps.setString(1, Integer.toString(i));
                        ps.setString(2, HoldRecordID);
                        ps.setString(3, attrs[i]);
                        ps.setString(4, attrValues[i]);
                        ps.addBatch();
                        needToExecBatch = true; // Need to write batch
                    }
                }
                // executeBatch runs only if at least one row was added.
                if (needToExecBatch) {
                    ps.executeBatch();
                }
                ps.close();
            } catch (BatchUpdateException be) {
                String message = "Failed writing properties to the repository due to: " + be.getMessage();
                if (logger.isLoggingEnabled(5)) {
                    logger.logSevere(methodName, message);
                }
                logger.trace(3, "insertUsageRecord", dumpWriteUsageRecordRequest(ur));
                logger.logException(methodName, be);
                boolean getNext = true;
                SQLException sqle = be;
                // A BatchUpdateException may chain further SQLExceptions. Each one is logged until
                // getNextException returns null.
                while (getNext) {
                    sqle = sqle.getNextException();
                    if (sqle == null) {
                        getNext = false;
                        logger.trace(3, "insertUsageRecord", "End of batched exceptions");
                    } else {
                        logger.trace(3, "insertUsageRecord", "Batch exception: " + sqle.getMessage());
                        logger.logException(methodName, sqle);
                    }
                }
            } catch (Exception e) {
                String message = "Failed writing properties to the repository due to: " + e.getMessage();
                if (logger.isLoggingEnabled(5)) {
                    logger.logSevere(methodName, message);
                }
                logger.trace(3, "insertUsageRecord", dumpWriteUsageRecordRequest(ur));
                logger.logException(methodName, e);
            } finally {
                if (ps != null) try { ps.close(); } catch (SQLException se) { }
            }
        }
    }

    /**
     * Advances the event sequence, restarting it at zero on first use or overflow.
     */
    private void incrementEventSequence() {
        boolean init = false; // set to true if event sequence is started up
        // increment the last event sequence count
        if (eventSequenceInt == Integer.MIN_VALUE || eventSequenceInt == Integer.MAX_VALUE) {
            init = true;
            eventSequenceInt = 0; // Start up value
        } else {
            eventSequenceInt++;
        }

        if (init) {
            logger.trace(1, "incrementEventSequence", "Event sequence initialized to: "
                    + eventSequenceInt);
        }

        // Reset the Integer value
        eventSequence = new Integer(eventSequenceInt);
    }

    /**
     * @return Returns ReadUsageRecordResponse object with the attributes and values identified by recordID
     */
    private ReadUsageRecordResponse getUsagePropertiesByRecordID(Connection c, String usageRecordID,
            ReadUsageRecordResponse retReadUsageRecResp) {
        PreparedStatement ps = null;
        ResultSet result = null;
        String methodName = "getUsagePropertiesByRecordID";

        try {
            // Get all the property values from the property table
            ps = c.prepareStatement(getSQLStatement("GetUsagePropertiesByRecordID"));
            ps.setString(1, usageRecordID);
            result = ps.executeQuery();
            List attributes = new ArrayList();
            List values = new ArrayList();

            if (result != null) {
                while (result.next()) {

                    attributes.add(result.getString("ATTRIBUTE"));
                    values.add(result.getString("VALUE"));

                }

                // Now that all properties have been gathered, set the attribute/values

                retReadUsageRecResp.setServiceAttributes(new String[attributes.size()]);
                retReadUsageRecResp.setServiceValues(new String[values.size()]);

                for (int i = 0; i < attributes.size(); i++) {
                    if (logger.isLoggingEnabled(3)) {
                        logger.trace(3, methodName, "recordID[" + usageRecordID + "] :: attribute[" + i + "]: "
                                + attributes.get(i) + " value[" + i + "]: " + values.get(i));
                    }
                    retReadUsageRecResp.setServiceAttributes(i, (String) attributes.get(i));
                    retReadUsageRecResp.setServiceValues(i, (String) values.get(i));
                }

            } else {
                if (logger.isLoggingEnabled(2)) {
                    logger.trace(2, methodName, "No record found on " + "database with the record ID: " + usageRecordID);
                }
            }

            if (result != null) result.close();
            if (ps != null) ps.close();

        } catch (Exception e) {
            String message = "Failed on query of the repository due to: " + e.getMessage();
            if (logger.isLoggingEnabled(6)) {
                logger.logWarning(methodName, message);
            }
            logger.logException(methodName, e);
        } finally {
            try { if (result != null) result.close(); } catch (SQLException se) { }
            try { if (ps != null) ps.close(); } catch (SQLException se) { }
        }

        return retReadUsageRecResp;
    }

    /**
     * Increments the current recordID variable. This guarantees that the recordID will be unique to this server if no
     * two instances of this class are started at the exactly same JVM millisecond.
     */
    private void incrementRecordID() {
        boolean init = false; // set to true if the record ID is reset.

        // Increment the current recordID
        if (recordID == null || recordID.length() == 0 || recordIDLong == Long.MIN_VALUE || recordIDLong == Long.MAX_VALUE) {
            init = true;
            recordIDLong = 0;
            recordIDTime = System.currentTimeMillis();
        } else {
            recordIDLong++;
        }

        // recordID will now be serverName + time set to 0 + increment
        recordID = serverName + "." + recordIDTime + "." + Long.toString(recordIDLong);

        if (init) {
            logger.trace(1, "incrementRecordID", "Usage Record ID initialized to: " + recordID);
        }
    }

    /**
     * Loads and caches the SQL statements from the properties file.
     */
    private void loadSQLStatements() {
        // Cache the sql statements
        if (sqlStatements == null) {
            try {
                URL statementURL = this.getClass().getResource(PROPERTY_FILE_NAME);
                if (statementURL == null) {
                    if (logger.isLoggingEnabled(5)) {
                        logger.logSevere("loadSQLStatements", "SQL statements not loaded, could not " + "locate properties file: "
                                + PROPERTY_FILE_NAME);
                    }
                } else {
                    // Load properties file
                    sqlStatements = new Properties();
                    sqlStatements.load(getClass().getResourceAsStream(PROPERTY_FILE_NAME));
                    if (logger.isLoggingEnabled(1)) {
                        logger.trace(1, "loadSQLStatements", "SQL statements loaded from properties file: "
                                + PROPERTY_FILE_NAME);
                    }
                }

            } catch (Exception e) {
                // Load failures are ignored
            }
        }
    }

    /**
     * Look for a specific database specific statement first, if none found, look for the default statement.
     * 
     * @param statement
     *            Sql statement to retrieve, assumes that it is present in properties file.
     * @return the sql statement or null if not found
     */
    private String getSQLStatement(String statement) {
        String returnStatement = null; // return value

        if (statement != null) {
            // Try to get the database specific statement
            if (useCloudscape) returnStatement = sqlStatements.getProperty("cloudscape" + statement);
            else if (useOracle) returnStatement = sqlStatements.getProperty("oracle" + statement);

            // If there was no db specific statement, go for the default
            if (returnStatement == null) {
                returnStatement = sqlStatements.getProperty("default" + statement);
            }
        }

        if (returnStatement == null && logger.isLoggingEnabled(5)) {
            logger.logSevere("getSQLStatement", "Could not find statement: " + statement);
        }

        return returnStatement;
    }

    /**
     * Get the database type to select the appropriate SQL statements.
     * 
     * @param c
     *            connection from which to get database specifics
     */
    private void getDatabaseSettingsFromConnection(Connection c) {
        try {
            DatabaseMetaData dmd = c.getMetaData();
            String dbProductName = dmd.getDatabaseProductName();

            if (dbProductName.equals("DBMS:db2j")) {
                useCloudscape = true;
                useDB2 = false;
                useOracle = false;
            } else if (dbProductName.equals("DBMS:Oracle")) {
                useOracle = true;
                useDB2 = false;
                useCloudscape = false;
            } else {
                useDB2 = true;
                useCloudscape = false;
                useOracle = false;
            }

        } catch (Exception e) {
            if (logger.isLoggingEnabled(5)) {
                logger.logSevere("setDatabaseType", "Default database value used, could not " + "get the type due to: "
                        + e.getMessage());
            }
            logger.logException("setDatabaseType", e);
        }
    }

    /**
     * Returns a dump of the input parms for a WriteUsageRecordRequest
     * 
     * @param request
     * @return a string that is input parms to attempted write to usage repository
     */
    private String dumpWriteUsageRecordRequest(WriteUsageRecordRequest request) {

        String outputMessage = "";

        outputMessage = "\nWriteUsageRecordRequest contents:" + "\n  globalTransactionID = "
                + request.getGlobalTransactionID() + "\n  serviceImplName = " + request.getServiceImplName() + "\n  eventType = "
                + request.getEventType() + "\n  recordTime = " + request.getRecordTime() + "\n  code = " + request.getCode();

        String[] attrs = request.getServiceAttributes(); // Name of attributes
        String[] attrValues = request.getServiceValues(); // Values for the attributes

        if (attrs != null && attrValues != null) {
            // Attributes without a matching value are reported as such
            for (int i = 0; i < attrs.length; i++) {
                outputMessage += "\n  attributeType [" + i + "] = " + attrs[i];
                if (i < attrValues.length) {
                    outputMessage += "\n  attributeValue[" + i + "] = " + attrValues[i];
                } else {
                    outputMessage += "\n  attributeValue[" + i + "] = No value for subscript";
                }
            }
        }

        return outputMessage;
    }
    
    /**
     * Loads a class by name, rethrowing ClassNotFoundException as NoClassDefFoundError.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
