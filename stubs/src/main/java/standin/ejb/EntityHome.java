// Stand-in for the EJB container's persistence of a CMP 2.x entity bean with a local view: a
// generic local home, a java.lang.reflect.Proxy over the entity's local home and local interfaces,
// that keeps the CMP fields of each entity in memory (nothing is written to a database).
//
// The JDK cannot make a concrete subclass of an abstract bean class at run time without a bytecode
// library, so no bean instance is made: an entity is the map of its CMP fields (the get/set pairs of
// the local interface) and the proxy serves the accessors from it. create(...) does what the
// ejbCreate of a CMP bean that stores its arguments does: it sets the fields named for its arguments.
//
// Use (entity Xxx with local home XxxLocalHome, local interface XxxLocal, key class XxxKey):
//   EntityHome home = new EntityHome(XxxLocalHome.class, XxxLocal.class, XxxKey.class, null,
//           new String[] {"correlator", "requester"});  // the fields create's arguments set, in order
//   home.addFinder("findByMinorKey", new String[] {"correlator", "requesterId"});  // EJB-QL: f1 = ?1 AND f2 = ?2
//   new InitialContext().rebind("java:comp/env/XxxRef", home.getLocalHome());
// - Key: a compound key class has public fields named like the key's CMP fields (EJB rule); for a
//   simple key pass its CMP field as primKeyField (the key is that field's value). With no key class
//   (null) and no primKeyField, the key is the List of the createFields' values.
// - create(args): DuplicateKeyException if an entity has the key; other fields start null.
// - findByPrimaryKey(key): the entity, else ObjectNotFoundException. findXxx() without arguments:
//   every entity. findXxxByYyy(value): the entities whose CMP field yyy (any case) equals the value,
//   or, for a finder given to addFinder, whose listed fields equal the arguments. A finder that
//   returns the local interface gives its one match (none: ObjectNotFoundException, more:
//   FinderException); a Collection finder gives the matches in creation order (maybe none).
// - Local objects: the accessors read and write the fields (a key field cannot be set after create:
//   IllegalStateException); remove() deletes the entity, after which every call on it throws
//   NoSuchObjectLocalException; getPrimaryKey, getEJBLocalHome, isIdentical; toString lists the
//   fields. home.remove(key) deletes by key (RemoveException when there is none).
package standin.ejb;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

public class EntityHome {

    private final Class localInterface;
    private final Class keyClass;
    private final String[] keyFields;
    private final String[] createFields;
    /** CMP field name to its accessor's type, in the order of the local interface. */
    private final Map fields = new LinkedHashMap();
    private final Map finders = new HashMap();
    /** List of key values to Entity, in creation order. */
    private final Map entities = new LinkedHashMap();
    private final EJBLocalHome localHome;

    /**
     * @param homeInterface the local home interface
     * @param localInterface the local interface (its getXxx/setXxx pairs are the CMP fields)
     * @param keyClass the primary key class
     * @param primKeyField the CMP field that is a simple key, or null for a compound key class
     * @param createFields the CMP fields that the arguments of create set, in order
     */
    public EntityHome(Class homeInterface, Class localInterface, Class keyClass, String primKeyField,
            String[] createFields) {
        this.localInterface = localInterface;
        this.keyClass = keyClass;
        this.createFields = createFields;
        Method[] methods = localInterface.getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (m.getDeclaringClass() != EJBLocalObject.class && m.getName().startsWith("get")
                    && m.getName().length() > 3 && m.getParameterTypes().length == 0) {
                fields.put(fieldName(m.getName()), m.getReturnType());
            }
        }
        if (primKeyField != null) {
            keyFields = new String[] { primKeyField };
        } else if (keyClass == null) {
            keyFields = createFields;
        } else {
            List names = new ArrayList();
            Field[] declared = keyClass.getFields();
            for (int i = 0; i < declared.length; i++) {
                if (!Modifier.isStatic(declared[i].getModifiers())) {
                    names.add(declared[i].getName());
                }
            }
            keyFields = (String[]) names.toArray(new String[names.size()]);
        }
        localHome = (EJBLocalHome) Proxy.newProxyInstance(homeInterface.getClassLoader(),
                new Class[] { homeInterface }, new HomeHandler());
    }

    /** The local home to bind in JNDI. */
    public EJBLocalHome getLocalHome() {
        return localHome;
    }

    /** A finder whose arguments are compared, in order, with these CMP fields. */
    public void addFinder(String methodName, String[] fieldNames) {
        synchronized (finders) {
            finders.put(methodName, fieldNames);
        }
    }

    /** "getUa1_uri" gives "ua1_uri", "setInfoCallStatus" gives "infoCallStatus". */
    private static String fieldName(String accessor) {
        String name = accessor.substring(3);
        if (name.length() > 1 && Character.isUpperCase(name.charAt(1))) {
            return name;
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // ---- the entities

    private class Entity implements InvocationHandler {

        final Map values = new HashMap();
        final EJBLocalObject local;
        boolean removed;

        Entity() {
            for (Iterator i = fields.keySet().iterator(); i.hasNext();) {
                values.put(i.next(), null);
            }
            local = (EJBLocalObject) Proxy.newProxyInstance(localInterface.getClassLoader(),
                    new Class[] { localInterface }, this);
        }

        List keyValues() {
            Object[] key = new Object[keyFields.length];
            for (int i = 0; i < key.length; i++) {
                key[i] = values.get(keyFields[i]);
            }
            return Arrays.asList(key);
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            int argc = args == null ? 0 : args.length;
            if (name.equals("equals") && argc == 1) {
                return Boolean.valueOf(proxy == args[0]);
            }
            if (name.equals("hashCode") && argc == 0) {
                return Integer.valueOf(System.identityHashCode(proxy));
            }
            synchronized (entities) {
                if (removed) {
                    throw new NoSuchObjectLocalException("The entity was removed");
                }
                if (name.equals("toString") && argc == 0) {
                    return localInterface.getName() + values;
                }
                if (name.equals("getEJBLocalHome") && argc == 0) {
                    return localHome;
                }
                if (name.equals("getPrimaryKey") && argc == 0) {
                    return primaryKey(keyValues());
                }
                if (name.equals("isIdentical") && argc == 1) {
                    return Boolean.valueOf(proxy == args[0]);
                }
                if (name.equals("remove") && argc == 0) {
                    entities.remove(keyValues());
                    removed = true;
                    return null;
                }
                if (name.startsWith("get") && argc == 0 && fields.containsKey(fieldName(name))) {
                    return values.get(fieldName(name));
                }
                if (name.startsWith("set") && argc == 1 && fields.containsKey(fieldName(name))) {
                    if (Arrays.asList(keyFields).contains(fieldName(name))) {
                        throw new IllegalStateException("The primary key field " + fieldName(name)
                                + " cannot be set after create");
                    }
                    values.put(fieldName(name), args[0]);
                    return null;
                }
            }
            throw new EJBException("No CMP field or method for " + method);
        }
    }

    /** The key object of these key values. */
    private Object primaryKey(List key) {
        if (keyClass == null) {
            return key;
        }
        if (keyFields.length == 1 && !hasPublicField(keyClass, keyFields[0])) {
            return key.get(0);
        }
        try {
            Object k = keyClass.getDeclaredConstructor().newInstance();
            for (int i = 0; i < keyFields.length; i++) {
                keyClass.getField(keyFields[i]).set(k, key.get(i));
            }
            return k;
        } catch (Exception e) {
            throw new EJBException(e);
        }
    }

    /** The key values of a key object. */
    private List keyValues(Object k) {
        if (keyClass == null) {
            return (List) k;
        }
        if (keyFields.length == 1 && !hasPublicField(keyClass, keyFields[0])) {
            return Arrays.asList(new Object[] { k });
        }
        Object[] key = new Object[keyFields.length];
        try {
            for (int i = 0; i < key.length; i++) {
                key[i] = keyClass.getField(keyFields[i]).get(k);
            }
        } catch (Exception e) {
            throw new EJBException(e);
        }
        return Arrays.asList(key);
    }

    private static boolean hasPublicField(Class c, String name) {
        try {
            c.getField(name);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    // ---- the home

    private class HomeHandler implements InvocationHandler {

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            int argc = args == null ? 0 : args.length;
            if (name.equals("equals") && argc == 1) {
                return Boolean.valueOf(proxy == args[0]);
            }
            if (name.equals("hashCode") && argc == 0) {
                return Integer.valueOf(System.identityHashCode(proxy));
            }
            if (name.equals("toString") && argc == 0) {
                return "EntityHome[" + localInterface.getName() + "]";
            }
            if (name.startsWith("create")) {
                return create(args);
            }
            if (name.equals("findByPrimaryKey") && argc == 1) {
                synchronized (entities) {
                    Entity e = args[0] == null ? null : (Entity) entities.get(keyValues(args[0]));
                    if (e == null) {
                        throw new ObjectNotFoundException("No entity with the key " + args[0]);
                    }
                    return e.local;
                }
            }
            if (name.startsWith("find")) {
                return find(method, args == null ? new Object[0] : args);
            }
            if (name.equals("remove") && argc == 1) {
                synchronized (entities) {
                    Entity e = args[0] == null ? null : (Entity) entities.remove(keyValues(args[0]));
                    if (e == null) {
                        throw new RemoveException("No entity with the key " + args[0]);
                    }
                    e.removed = true;
                    return null;
                }
            }
            throw new EJBException("Not supported by the local home: " + method);
        }

        private Object create(Object[] args) throws CreateException {
            int argc = args == null ? 0 : args.length;
            if (argc != createFields.length) {
                throw new CreateException("create takes " + createFields.length + " arguments");
            }
            synchronized (entities) {
                Entity e = new Entity();
                for (int i = 0; i < argc; i++) {
                    e.values.put(createFields[i], args[i]);
                }
                List key = e.keyValues();
                if (entities.containsKey(key)) {
                    throw new DuplicateKeyException("An entity with the key " + key + " exists");
                }
                entities.put(key, e);
                return e.local;
            }
        }

        private Object find(Method method, Object[] args) throws FinderException {
            String[] criteria;
            synchronized (finders) {
                criteria = (String[]) finders.get(method.getName());
            }
            if (criteria == null && args.length > 0) {
                int by = method.getName().indexOf("By");
                String field = by < 0 ? null : method.getName().substring(by + 2);
                for (Iterator i = fields.keySet().iterator(); field != null && i.hasNext();) {
                    String f = (String) i.next();
                    if (f.equalsIgnoreCase(field)) {
                        criteria = new String[] { f };
                    }
                }
            }
            if (criteria == null && args.length > 0 || criteria != null && criteria.length != args.length) {
                throw new FinderException("No query for the finder " + method.getName());
            }
            List found = new ArrayList();
            synchronized (entities) {
                for (Iterator i = entities.values().iterator(); i.hasNext();) {
                    Entity e = (Entity) i.next();
                    boolean match = true;
                    for (int j = 0; criteria != null && j < criteria.length; j++) {
                        match &= same(e.values.get(criteria[j]), args[j]);
                    }
                    if (match) {
                        found.add(e.local);
                    }
                }
            }
            if (Collection.class.isAssignableFrom(method.getReturnType())) {
                return found;
            }
            if (found.isEmpty()) {
                throw new ObjectNotFoundException("No entity found by " + method.getName());
            }
            if (found.size() > 1) {
                throw new FinderException(method.getName() + " found " + found.size() + " entities");
            }
            return found.get(0);
        }
    }
}
