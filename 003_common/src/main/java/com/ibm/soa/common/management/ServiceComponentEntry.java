/*
 * Keeps one process-wide list of entries per category, sorted by position, filled through register
 * and read by index through size and elementAt. Every access locks the one shared table, so a
 * registration and a read from different threads never see a half-built list.
 */
package com.ibm.soa.common.management;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A registered component descriptor with its category and position. Registered entries are kept
 * per category, ordered by position; entries with the same position keep their registration
 * order.
 */
public class ServiceComponentEntry {

    private static Hashtable categories = new Hashtable();

    private String category;
    private int position;
    private Object object;

    public ServiceComponentEntry(String category, int position, Object object) {
        this.category = category;
        this.position = position;
        this.object = object;
    }

    public static void register(ServiceComponentEntry entry) {
        synchronized (categories) {
            Vector list = (Vector) categories.get(entry.category);
            if (list == null) {
                list = new Vector();
                categories.put(entry.category, list);
            }
            int i = 0;
            // Walks past every entry whose position is at most the new one, so equals keep
            // registration order: inserting position 2 into positions 1, 2, 3 stops at index 2,
            // just before 3.
            while (i < list.size() && ((ServiceComponentEntry) list.elementAt(i)).position <= entry.position) {
                i++;
            }
            list.insertElementAt(entry, i);
        }
    }

    public static int size(String category) {
        synchronized (categories) {
            Vector list = (Vector) categories.get(category);
            return list == null ? 0 : list.size();
        }
    }

    public static ServiceComponentEntry elementAt(String category, int index) {
        synchronized (categories) {
            Vector list = (Vector) categories.get(category);
            if (list == null) {
                // A category with no registrations fails on any index, the same way an
                // out-of-range index fails in Vector.elementAt.
                throw new ArrayIndexOutOfBoundsException(index);
            }
            return (ServiceComponentEntry) list.elementAt(index);
        }
    }

    public Object getObject() {
        return object;
    }
}
