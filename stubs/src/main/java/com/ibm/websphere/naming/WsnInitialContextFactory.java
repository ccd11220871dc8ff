// Stand-in for the application server's JNDI initial context factory: one in-memory naming tree
// shared by the whole JVM. Names are "/"-separated (java:comp/env/ejb/..., jdbc/SOADB,
// java:comp/websphere/...); bind and rebind create the missing intermediate contexts.
// It is also the default factory when java.naming.factory.initial names this class.
package com.ibm.websphere.naming;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.spi.InitialContextFactory;

public class WsnInitialContextFactory implements InitialContextFactory {

    /** The root of the one naming tree; also the lock for every change to it. */
    private static final Node ROOT = new Node("");

    /**
     * Every context shares the one in-memory tree, and settings such as the provider URL are kept
     * but never used, unlike the server's factory, which connects to its name server;
     * java:comp/env is an ordinary path here, so all code sees the same bindings instead of one
     * namespace per component.
     */
    public Context getInitialContext(Hashtable environment) throws NamingException {
        return new MemoryContext(ROOT, environment);
    }

    /** A context of the tree: its full name and its bindings (objects or Nodes). */
    static final class Node {
        final String fullName;
        final Map bindings = new TreeMap();

        Node(String fullName) {
            this.fullName = fullName;
        }
    }

    /** A view of one node of the tree, with its own environment. */
    static final class MemoryContext implements Context {

        private final Node node;
        private final Hashtable env;

        MemoryContext(Node node, Hashtable environment) {
            this.node = node;
            this.env = environment == null ? new Hashtable() : (Hashtable) environment.clone();
        }

        private static String[] split(String name) {
            java.util.List parts = new java.util.ArrayList();
            String[] raw = name.split("/");
            for (int i = 0; i < raw.length; i++) {
                if (raw[i].length() > 0) {
                    parts.add(raw[i]);
                }
            }
            return (String[]) parts.toArray(new String[parts.size()]);
        }

        /** Walks to the node holding the last component; creates missing contexts when asked. */
        private Node parentOf(String[] parts, String name, boolean create) throws NamingException {
            Node current = node;
            for (int i = 0; i < parts.length - 1; i++) {
                Object next = current.bindings.get(parts[i]);
                if (next == null) {
                    if (!create) {
                        throw new NameNotFoundException(name);
                    }
                    next = new Node(childName(current, parts[i]));
                    current.bindings.put(parts[i], next);
                } else if (!(next instanceof Node)) {
                    throw new NotContextException(name);
                }
                current = (Node) next;
            }
            return current;
        }

        private static String childName(Node parent, String component) {
            return parent.fullName.length() == 0 ? component : parent.fullName + "/" + component;
        }

        private Object wrap(Object bound) {
            return bound instanceof Node ? new MemoryContext((Node) bound, env) : bound;
        }

        public Object lookup(String name) throws NamingException {
            String[] parts = split(name);
            if (parts.length == 0) {
                return new MemoryContext(node, env);
            }
            synchronized (ROOT) {
                Node parent = parentOf(parts, name, false);
                if (!parent.bindings.containsKey(parts[parts.length - 1])) {
                    throw new NameNotFoundException(name);
                }
                // Bound objects come back exactly as stored; a Reference is not turned into an
                // object through an object factory as the server's naming does.
                return wrap(parent.bindings.get(parts[parts.length - 1]));
            }
        }

        public Object lookup(Name name) throws NamingException {
            return lookup(name.toString());
        }

        private void put(String name, Object obj, boolean replace) throws NamingException {
            String[] parts = split(name);
            if (parts.length == 0) {
                throw new NamingException("empty name");
            }
            synchronized (ROOT) {
                Node parent = parentOf(parts, name, true);
                String last = parts[parts.length - 1];
                if (!replace && parent.bindings.containsKey(last)) {
                    throw new NameAlreadyBoundException(name);
                }
                parent.bindings.put(last, obj instanceof MemoryContext ? ((MemoryContext) obj).node : obj);
            }
        }

        public void bind(String name, Object obj) throws NamingException {
            put(name, obj, false);
        }

        public void bind(Name name, Object obj) throws NamingException {
            bind(name.toString(), obj);
        }

        public void rebind(String name, Object obj) throws NamingException {
            put(name, obj, true);
        }

        public void rebind(Name name, Object obj) throws NamingException {
            rebind(name.toString(), obj);
        }

        public void unbind(String name) throws NamingException {
            String[] parts = split(name);
            if (parts.length == 0) {
                throw new NamingException("empty name");
            }
            synchronized (ROOT) {
                parentOf(parts, name, false).bindings.remove(parts[parts.length - 1]);
            }
        }

        public void unbind(Name name) throws NamingException {
            unbind(name.toString());
        }

        public void rename(String oldName, String newName) throws NamingException {
            synchronized (ROOT) {
                Object obj = lookup(oldName);
                bind(newName, obj);
                unbind(oldName);
            }
        }

        public void rename(Name oldName, Name newName) throws NamingException {
            rename(oldName.toString(), newName.toString());
        }

        private Node contextNode(String name) throws NamingException {
            Object obj = lookup(name);
            if (!(obj instanceof MemoryContext)) {
                throw new NotContextException(name);
            }
            return ((MemoryContext) obj).node;
        }

        public NamingEnumeration list(String name) throws NamingException {
            Node target = contextNode(name);
            java.util.List items = new java.util.ArrayList();
            synchronized (ROOT) {
                for (Iterator it = target.bindings.entrySet().iterator(); it.hasNext();) {
                    Map.Entry e = (Map.Entry) it.next();
                    Object value = wrap(e.getValue());
                    items.add(new NameClassPair((String) e.getKey(), value == null ? null : value.getClass().getName()));
                }
            }
            return new ListEnumeration(items);
        }

        public NamingEnumeration list(Name name) throws NamingException {
            return list(name.toString());
        }

        public NamingEnumeration listBindings(String name) throws NamingException {
            Node target = contextNode(name);
            java.util.List items = new java.util.ArrayList();
            synchronized (ROOT) {
                for (Iterator it = target.bindings.entrySet().iterator(); it.hasNext();) {
                    Map.Entry e = (Map.Entry) it.next();
                    items.add(new Binding((String) e.getKey(), wrap(e.getValue())));
                }
            }
            return new ListEnumeration(items);
        }

        public NamingEnumeration listBindings(Name name) throws NamingException {
            return listBindings(name.toString());
        }

        public void destroySubcontext(String name) throws NamingException {
            contextNode(name);
            unbind(name);
        }

        public void destroySubcontext(Name name) throws NamingException {
            destroySubcontext(name.toString());
        }

        public Context createSubcontext(String name) throws NamingException {
            String[] parts = split(name);
            if (parts.length == 0) {
                throw new NamingException("empty name");
            }
            synchronized (ROOT) {
                Node parent = parentOf(parts, name, true);
                Node child = new Node(childName(parent, parts[parts.length - 1]));
                put(name, child, false);
                return new MemoryContext(child, env);
            }
        }

        public Context createSubcontext(Name name) throws NamingException {
            return createSubcontext(name.toString());
        }

        public Object lookupLink(String name) throws NamingException {
            return lookup(name);
        }

        public Object lookupLink(Name name) throws NamingException {
            return lookup(name);
        }

        public NameParser getNameParser(String name) {
            return new NameParser() {
                public Name parse(String n) throws NamingException {
                    return new CompositeName(n);
                }
            };
        }

        public NameParser getNameParser(Name name) {
            return getNameParser(name.toString());
        }

        public Name composeName(Name name, Name prefix) throws NamingException {
            return new CompositeName(composeName(name.toString(), prefix.toString()));
        }

        public String composeName(String name, String prefix) {
            return prefix.length() == 0 ? name : prefix + "/" + name;
        }

        public Object addToEnvironment(String propName, Object propVal) {
            return env.put(propName, propVal);
        }

        public Object removeFromEnvironment(String propName) {
            return env.remove(propName);
        }

        public Hashtable getEnvironment() {
            return (Hashtable) env.clone();
        }

        public void close() {
        }

        public String getNameInNamespace() {
            return node.fullName;
        }

        public boolean equals(Object o) {
            return o instanceof MemoryContext && ((MemoryContext) o).node == node;
        }

        public int hashCode() {
            return node.hashCode();
        }
    }

    /** Enumeration over a snapshot of a context's entries. */
    static final class ListEnumeration implements NamingEnumeration {
        private final Iterator it;

        ListEnumeration(java.util.List items) {
            this.it = items.iterator();
        }

        public boolean hasMore() {
            return it.hasNext();
        }

        public Object next() throws NoSuchElementException {
            return it.next();
        }

        public boolean hasMoreElements() {
            return it.hasNext();
        }

        public Object nextElement() {
            return it.next();
        }

        public void close() {
        }
    }
}
