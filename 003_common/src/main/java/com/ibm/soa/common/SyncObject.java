/*
 * Keeps a per-application registry of rendezvous objects, each keyed by a String id, that let one
 * thread hand a result to another thread waiting in getResult. The static get methods look up or
 * create an entry in the application's Hashtable, and the private constructors register the new
 * object there. Producer calls (setResult, setEmptyResult) and consumer returns from getResult
 * share one access counter. The entry removes itself when that counter reaches MAX_ACCESS.
 * purgeExpired and ages use the creation time to drop or report stale entries.
 */
package com.ibm.soa.common;

import java.util.Enumeration;
import java.util.Hashtable;

public class SyncObject
{
    private int      numIdentifier  = 0;
    private String   strIdentifier     = null;
    /**
     * useNumeric only decides which identifier toString prints; lookups and removal go through
     * keyObject.
     */
    private boolean  useNumeric  = false;

    // The key is kept so it does not have to be built again on every lookup.
    private Object   keyObject      = null;  // overall key, always a String object

    private Object   result         = null;  // the Result Object
    /**
     * resultSet lets a result of null count as delivered: getResult waits only while it is false,
     * and setEmptyResult resets it to false.
     */
    private boolean  resultSet      = false; // flag to indicate result object has been set

    private long     createTime     = 0;     // the creation timestamp
    /**
     * Counts setResult and setEmptyResult calls plus getResult returns, so one producer call and
     * one consumer return together reach MAX_ACCESS.
     */
    private int      numResultAccess = 0;    // may differ from number of getResult Requests
    /**
     * Removal happens only when the counter equals 2 exactly, so a third access leaves the entry
     * where it is.
     */
    private static int MAX_ACCESS = 2;       // remove object after it has been accessed this often

    private String   applicationID  = null;  // the owning application

    /**
     * A plain private method shared by both constructors, not a constructor. An int id becomes its
     * decimal String, so id 42 and id "42" share the key "42" in the same application's table.
     */
    private void SyncObjectBase(int id, String appID)
    {
        numIdentifier = id;
        useNumeric = true;
        strIdentifier = null;
        String ID_String = String.valueOf(id);
        keyObject = ID_String;
        result         = null;
        resultSet      = false;
        numResultAccess = 0;
        applicationID = appID;
        // Read by purgeExpired and ages to measure how long ago the entry was made.
        createTime   = System.currentTimeMillis();
        return;
    }

    private void SyncObjectBase(String id, String appID)	{
        numIdentifier = 0;
        useNumeric = false;
        strIdentifier = id;
        keyObject = strIdentifier;
        result         = null;
        resultSet      = false;
        numResultAccess = 0;
        applicationID = appID;
        createTime   = System.currentTimeMillis();
        return;
    }

    public synchronized Object getResult(long timeout) {
        // Object.wait throws IllegalArgumentException on a negative timeout, so a negative value
        // becomes 1 ms; zero is passed on and waits until notified.
        if (timeout < 0) { timeout = 1; }

        try {
          // Waits at most once: after a timeout or a wake-up it returns whatever result holds,
          // which may still be null.
          if (resultSet == false) {
            wait(timeout);
          }
          // Example: setResult runs first (count 1), then getResult skips the wait, makes the
          // count 2, removes the entry and returns the result.
          numResultAccess++;
          if (numResultAccess == MAX_ACCESS) {
              remove();
          }

          return result;
        } catch (InterruptedException e) {
          // Restores the interrupt flag and returns the String "Interrupted" in place of the
          // result, still counting the access.
          Thread.currentThread().interrupt();
          numResultAccess++;
          if (numResultAccess == MAX_ACCESS) {
            remove();
          }
         return "Interrupted";
        }
    }

    public synchronized void setResult(Object res)
    {
         result    = res;
         resultSet = true;
         numResultAccess++;
         // Reaching 2 here means a consumer already returned, for example after a timeout, so
         // nobody waits; the entry is removed instead of notified.
         if (numResultAccess == MAX_ACCESS) {
            remove();
         } else {
            notify();
         }
         return;
    }

    /**
     * Counts as a producer access like setResult but leaves resultSet false, so a waiting
     * getResult wakes and returns null.
     */
    public synchronized void setEmptyResult()
    {
         result    = null;
         resultSet = false;
         numResultAccess++;
         if (numResultAccess == MAX_ACCESS) {
              remove();
         } else {
            notify();
         }
         return;
    }

    /**
     * Takes the entry out of its application's table; a caller still holding this object can keep
     * using it.
     */
    public synchronized void remove() {
         Hashtable ServiceTable = getServiceTable(applicationID);
         ServiceTable.remove(keyObject);

         return;
        }

    /**
     * Uses only the given id and appID, not this object's fields, turning the int into the same
     * String key that get uses.
     */
    public synchronized void remove(int id, String appID) {
         Hashtable ServiceTable = getServiceTable(appID);
         Object idObj = String.valueOf(id);
         ServiceTable.remove(idObj);

         return;
        }

    public synchronized void remove(String id, String appID) {
         Hashtable ServiceTable = getServiceTable(appID);
         ServiceTable.remove(id);
         return;
    }

        public String toString()
        {
            StringBuffer buffer = new StringBuffer();
            Class   myClass     = this.getClass();
            String  myClassName = myClass.getName();
            buffer.append("struct[ " + myClassName + " ]");

            if (useNumeric)
              buffer.append("\n  Identifier, numeric = " + numIdentifier);
            else
              buffer.append("\n  Identifier, string  = " + strIdentifier);

            if (resultSet)
                buffer.append("\n  Result object = " + result);
            else
                buffer.append("\n  Result object = Not available");

            buffer.append("\n  Create timestamp = " + createTime);
            buffer.append("\n  Number of Result obj accesses = " + numResultAccess);

            buffer.append("\n  Application ID = " + applicationID);
            // Hashtable rejects a null key, so the table is only looked up with an application ID;
            // the lookup also creates an empty table for that ID if none exists.
            if (applicationID != null)  {
              Hashtable ServiceTable = getServiceTable(applicationID);
              buffer.append("\n  Hashtable size = " + ServiceTable.size());
            }
            return buffer.toString();
        }

 // Static methods to retrieve and manage owner objects

    static private Hashtable serviceList = new Hashtable();

    /**
     * Private so that objects come only from get, which has already checked that the key is free;
     * the new object registers itself in its table.
     */
    private SyncObject(int id, String appID)   {
        SyncObjectBase(id, appID);
        Hashtable ServiceTable = getServiceTable(appID);
        ServiceTable.put(keyObject, this);
        return;
        }

    private SyncObject(String id, String appID)    {
        SyncObjectBase(id, appID);
        Hashtable ServiceTable = getServiceTable(appID);
        ServiceTable.put(keyObject, this);
        return;
        }

    /**
     * Creates the table on first use while holding the lock on serviceList, so two threads cannot
     * install two tables for one application. Any query for an unknown ID leaves an empty table
     * behind.
     */
    private static Hashtable getServiceTable(String appID) {
        Hashtable ServiceTable;

        synchronized (serviceList) {
            ServiceTable = (Hashtable)serviceList.get(appID);
            if (ServiceTable == null)   {
                ServiceTable = new Hashtable();
                serviceList.put(appID, ServiceTable);
                }
        }
        return ServiceTable;
    }

    public static SyncObject get(int id, String appID) {
        SyncObject obj;
        Hashtable ServiceTable = getServiceTable(appID);

        // Holding the table lock across lookup and construction means concurrent get calls with
        // the same id receive the same object.
        synchronized (ServiceTable) {
            Object idObj = String.valueOf(id);
            obj = (SyncObject)ServiceTable.get(idObj);
            if (obj == null)  {
                obj = new SyncObject(id, appID);
            }
        }
        return obj;
    }

    public static SyncObject get(String id, String appID)  {
        SyncObject obj;
        Hashtable ServiceTable = getServiceTable(appID);

        synchronized (ServiceTable) {
            obj = (SyncObject)ServiceTable.get(id);
            if (obj == null)
                obj = new SyncObject(id, appID);
        }
        return obj;
    }

    /**
     * Returns null when no entry exists and never creates one, and it does not take the table
     * lock.
     */
    public static SyncObject find(int id, String appID)
        {
            Hashtable ServiceTable = getServiceTable(appID);
            SyncObject obj = null;
            Object idObj = String.valueOf(id);
            obj = (SyncObject)ServiceTable.get(idObj);
            return obj;
        }

    public static SyncObject find(String id, String appID)
    {
        Hashtable ServiceTable = getServiceTable(appID);
        SyncObject obj = null;
        obj = (SyncObject)ServiceTable.get(id);
        return obj;
    }

    public static int size(String appID)   {
          Hashtable ServiceTable = getServiceTable(appID);
          return ServiceTable.size();
      }

 // clear the hashtable for given application
    public static void clearAll(String appID)  {
        Hashtable ServiceTable = getServiceTable(appID);
        // Returns early on an empty table; any exception from clear is dropped.
        if (ServiceTable.isEmpty() == true) {
            return;    // don't need to clear, it's already empty
        }

        try {
            ServiceTable.clear();
        } catch (Exception ex) {
            ;         // ignore error
        }

        return;
    }

    public static void purgeExpired(String appID, long timeInterval)  {
        Hashtable ServiceTable = getServiceTable(appID);
        if (ServiceTable.isEmpty() == true) {
            return;    // don't need to purge items, it's already empty
        }

        long currentTime = System.currentTimeMillis();
        // Entries created before now minus timeInterval are removed. Example: now 1,000,000 ms and
        // interval 60,000 ms give a cutoff of 940,000, so an entry created at 930,000 goes.
        long birthTime   = currentTime - timeInterval;

        for (Enumeration e = ServiceTable.keys() ; e.hasMoreElements() ;) {
            Object    key = e.nextElement();
            SyncObject obj = (SyncObject)ServiceTable.get(key);
            // A null here means the entry disappeared between listing the keys and looking them
            // up.
            if (obj != null) {
                if (obj.createTime < birthTime) {
                    ServiceTable.remove(key);
                }
            }
        }
        return;
    }

    /**
     * Returns each entry's age in milliseconds, each one preceded by two spaces, in table key
     * order. It returns null for an empty table and writes -1 for an entry gone before it was
     * read.
     */
    public static String ages(String appID)  {
        Hashtable ServiceTable = getServiceTable(appID);
        if (ServiceTable.isEmpty() == true) {
            return null;
        }

        StringBuffer buffer = new StringBuffer();
        long currentTime = System.currentTimeMillis();
        for (Enumeration e = ServiceTable.keys(); e.hasMoreElements();) {
            Object    obj = e.nextElement();
            SyncObject so = (SyncObject)ServiceTable.get(obj);
            if (so != null)  {
                long age = currentTime - so.createTime;
                buffer.append("  " + age);
            } else {
                buffer.append("  -1");
            }
        }
        return buffer.toString();
    }
}
