package com.ibm.soa.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.ObjectNotFoundException;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Generic access to local entity beans with a String primary key: the home and entity methods are
 * called by name, so callers need not know the entity's interfaces.
 */
public class EntityHelper {

    /**
     * Returns the entity with that key, or null when there is none.
     */
    public static EJBLocalObject find(EJBLocalHome home, String key) throws Exception {
        try {
            return (EJBLocalObject) call(home, "findByPrimaryKey", new Object[] {key}, new Class[] {String.class});
        } catch (ObjectNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns the entity with that key, created first when there is none.
     */
    public static EJBLocalObject findOrCreate(EJBLocalHome home, String key) throws Exception {
        EJBLocalObject obj = find(home, key);
        if (obj == null) {
            obj = (EJBLocalObject) call(home, "create", new Object[] {key}, new Class[] {String.class});
        }
        return obj;
    }

    public static void remove(EJBLocalObject obj) throws Exception {
        obj.remove();
    }

    /**
     * Calls the named method of the entity; null args and types mean a method without arguments.
     */
    public static Object access(EJBLocalObject obj, String methodName, Object[] args, Class[] types) throws Exception {
        return call(obj, methodName, args == null ? new Object[0] : args, types == null ? new Class[0] : types);
    }

    /**
     * Iterates over the entities whose key matches the LIKE pattern ('%' as wildcard).
     */
    public static Iterator findMatchingKeys(EJBLocalHome home, String likePattern) throws Exception {
        Collection found = (Collection) call(home, "findByKeyPattern", new Object[] {likePattern}, new Class[] {String.class});
        return found.iterator();
    }

    /**
     * Returns the key of the next entity of the iterator, or null when there are no more.
     */
    public static String getNextKey(Iterator iter, Class dataClass) throws Exception {
        while (iter.hasNext()) {
            Object next = iter.next();
            if (dataClass == null || dataClass.isInstance(next)) {
                return (String) ((EJBLocalObject) next).getPrimaryKey();
            }
        }
        return null;
    }

    /**
     * Returns the declared size of a column of the data source bound under that JNDI name.
     * Throws when the column is not found.
     */
    public static int columnLength(String dataSource, String table, String column) throws Exception {
        DataSource ds = (DataSource) new InitialContext().lookup(dataSource);
        Connection con = ds.getConnection();
        try {
            DatabaseMetaData md = con.getMetaData();
            ResultSet rs = md.getColumns(null, null, table, column);
            try {
                if (rs.next()) {
                    return rs.getInt("COLUMN_SIZE");
                }
            } finally {
                rs.close();
            }
        } finally {
            con.close();
        }
        throw new IllegalArgumentException("no column " + table + "." + column + " in " + dataSource);
    }

    private static Object call(Object target, String methodName, Object[] args, Class[] types) throws Exception {
        Method m = target.getClass().getMethod(methodName, types);
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getTargetException();
            if (t instanceof Exception) {
                throw (Exception) t;
            }
            throw (Error) t;
        }
    }
}
