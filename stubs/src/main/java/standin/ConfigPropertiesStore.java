// Stand-in for the persistence the EJB container generates for the settings entity
// (ConfigPropertiesLocalHome / ConfigPropertiesLocal): the entity's rows live in table
// CONFIGPROPERTIES of a DataSource (schema: com/ibm/soa/common/entity/ConfigProperties.sql).
// bind(...) binds the data source as jdbc/SOADB and this home as
// java:comp/env/ejb/SOA/ConfigPropertiesLocalHome; install(...) puts in the rows an installation
// ships (a properties resource).
package standin;

import com.ibm.soa.common.entity.ConfigPropertiesLocal;
import com.ibm.soa.common.entity.ConfigPropertiesLocalHome;
import com.ibm.websphere.naming.WsnInitialContextFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Every call opens and closes a connection of its own, so no transaction spans two calls and an
 * entity's value is read from or written to the table at once, whereas with container-managed
 * persistence the entity's state takes part in the caller's transaction.
 */
public class ConfigPropertiesStore implements ConfigPropertiesLocalHome {

    public static final String DATA_SOURCE_NAME = "jdbc/SOADB";
    public static final String HOME_NAME = "java:comp/env/ejb/SOA/ConfigPropertiesLocalHome";
    private static final String SCHEMA = "com/ibm/soa/common/entity/ConfigProperties.sql";

    private final DataSource dataSource;

    public ConfigPropertiesStore(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Creates the table when the data source lacks it, then binds the data source as jdbc/SOADB
     * and a home over it as java:comp/env/ejb/SOA/ConfigPropertiesLocalHome.
     */
    public static ConfigPropertiesStore bind(DataSource dataSource) throws NamingException, SQLException {
        createTables(dataSource, "CONFIGPROPERTIES", SCHEMA);
        ConfigPropertiesStore home = new ConfigPropertiesStore(dataSource);
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, WsnInitialContextFactory.class.getName());
        Context ctx = new InitialContext(env);
        ctx.rebind(DATA_SOURCE_NAME, dataSource);
        ctx.rebind(HOME_NAME, home);
        return home;
    }

    /**
     * Runs the statements of a schema resource (separated by ';', '--' lines left out) when the
     * data source has no table of that name yet.
     */
    public static void createTables(DataSource dataSource, String table, String schema) throws SQLException {
        Connection con = dataSource.getConnection();
        try {
            ResultSet rs = con.getMetaData().getTables(null, null, table, null);
            boolean exists = rs.next();
            rs.close();
            if (!exists) {
                String[] statements = readSchema(schema).split(";");
                Statement st = con.createStatement();
                for (int i = 0; i < statements.length; i++) {
                    if (statements[i].trim().length() > 0) {
                        st.executeUpdate(statements[i].trim());
                    }
                }
                st.close();
            }
        } finally {
            con.close();
        }
    }

    private static String readSchema(String schema) throws SQLException {
        try {
            InputStream in = ConfigPropertiesStore.class.getClassLoader().getResourceAsStream(schema);
            BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                if (!line.trim().startsWith("--")) {
                    sb.append(line).append('\n');
                }
            }
            br.close();
            return sb.toString();
        } catch (Exception e) {
            throw new SQLException("cannot read " + schema, e);
        }
    }

    /** Inserts the rows of a properties resource whose keys the table does not hold yet. */
    public void install(String resource) throws Exception {
        Properties rows = new Properties();
        InputStream in = ConfigPropertiesStore.class.getClassLoader().getResourceAsStream(resource);
        rows.load(in);
        in.close();
        for (Iterator i = rows.keySet().iterator(); i.hasNext();) {
            String key = (String) i.next();
            try {
                create(key).setPropertyValue(rows.getProperty(key));
            } catch (DuplicateKeyException e) {
                // installed before: the row keeps its value
            }
        }
    }

    // ConfigPropertiesLocalHome

    public ConfigPropertiesLocal create(String propertyKey) throws CreateException {
        try {
            Connection con = dataSource.getConnection();
            try {
                PreparedStatement ps = con.prepareStatement(
                    "INSERT INTO CONFIGPROPERTIES (PROPERTYKEY, PROPERTYVALUE) VALUES (?, NULL)");
                ps.setString(1, propertyKey);
                ps.executeUpdate();
                ps.close();
            } finally {
                con.close();
            }
        } catch (SQLException e) {
            // Only SQLState 23505, the SQL standard code for a unique-constraint violation,
            // becomes DuplicateKeyException, which install relies on to leave existing rows alone;
            // a duplicate that a driver reports with another state surfaces as a plain
            // CreateException, where the container would raise DuplicateKeyException.
            if ("23505".equals(e.getSQLState())) {
                throw new DuplicateKeyException(propertyKey);
            }
            throw new CreateException(e.toString());
        }
        return new Entity(propertyKey);
    }

    public ConfigPropertiesLocal findByPrimaryKey(String propertyKey) throws FinderException {
        List found = select("SELECT PROPERTYKEY FROM CONFIGPROPERTIES WHERE PROPERTYKEY = ?", propertyKey);
        if (found.isEmpty()) {
            throw new ObjectNotFoundException(propertyKey);
        }
        return (ConfigPropertiesLocal) found.get(0);
    }

    public Collection findByKeyPattern(String keyPattern) throws FinderException {
        return select("SELECT PROPERTYKEY FROM CONFIGPROPERTIES WHERE PROPERTYKEY LIKE ? ORDER BY PROPERTYKEY", keyPattern);
    }

    private List select(String sql, String parameter) throws FinderException {
        List found = new ArrayList();
        try {
            Connection con = dataSource.getConnection();
            try {
                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, parameter);
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    found.add(new Entity(rs.getString(1)));
                }
                rs.close();
                ps.close();
            } finally {
                con.close();
            }
        } catch (SQLException e) {
            throw new FinderException(e.toString());
        }
        return found;
    }

    // EJBLocalHome

    public void remove(Object primaryKey) throws RemoveException, EJBException {
        try {
            if (update("DELETE FROM CONFIGPROPERTIES WHERE PROPERTYKEY = ?", new String[] {(String) primaryKey}) == 0) {
                throw new RemoveException("no entity " + primaryKey);
            }
        } catch (SQLException e) {
            throw new EJBException(e);
        }
    }

    private int update(String sql, String[] parameters) throws SQLException {
        Connection con = dataSource.getConnection();
        try {
            PreparedStatement ps = con.prepareStatement(sql);
            for (int i = 0; i < parameters.length; i++) {
                ps.setString(i + 1, parameters[i]);
            }
            int n = ps.executeUpdate();
            ps.close();
            return n;
        } finally {
            con.close();
        }
    }

    /** One row of CONFIGPROPERTIES, read and written through on every call. */
    public class Entity implements ConfigPropertiesLocal {

        private final String key;

        Entity(String key) {
            this.key = key;
        }

        public String getPropertyValue() {
            try {
                Connection con = dataSource.getConnection();
                try {
                    PreparedStatement ps = con.prepareStatement(
                        "SELECT PROPERTYVALUE FROM CONFIGPROPERTIES WHERE PROPERTYKEY = ?");
                    ps.setString(1, key);
                    ResultSet rs = ps.executeQuery();
                    try {
                        if (!rs.next()) {
                            throw new NoSuchObjectLocalException(key);
                        }
                        return rs.getString(1);
                    } finally {
                        rs.close();
                        ps.close();
                    }
                } finally {
                    con.close();
                }
            } catch (SQLException e) {
                throw new EJBException(e);
            }
        }

        public void setPropertyValue(String propertyValue) {
            try {
                if (update("UPDATE CONFIGPROPERTIES SET PROPERTYVALUE = ? WHERE PROPERTYKEY = ?",
                           new String[] {propertyValue, key}) == 0) {
                    throw new NoSuchObjectLocalException(key);
                }
            } catch (SQLException e) {
                throw new EJBException(e);
            }
        }

        public EJBLocalHome getEJBLocalHome() {
            return ConfigPropertiesStore.this;
        }

        public Object getPrimaryKey() {
            return key;
        }

        public void remove() throws RemoveException {
            ConfigPropertiesStore.this.remove(key);
        }

        public boolean isIdentical(EJBLocalObject other) {
            return other instanceof Entity && ((Entity) other).getEJBLocalHome() == getEJBLocalHome()
                && key.equals(other.getPrimaryKey());
        }
    }
}
