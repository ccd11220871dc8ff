// Stand-in for the application server's data source of the address masking service, bound at
// java:comp/env/TWSSDB: the host's Derby database, holding the table of the shipped
// ADDRESSMASKING.sql (created on first bind), behind a wrapper that does what the server's data
// sources did with a unique-key violation: the driver's SQLException with SQLState 23505 reaches the
// caller as com.ibm.websphere.ce.cm.DuplicateKeyException.
package standin;

import com.ibm.websphere.ce.cm.DuplicateKeyException;
import com.ibm.websphere.naming.WsnInitialContextFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

public class TwssDataSource {

    public static final String NAME = "java:comp/env/TWSSDB";
    private static final String SCHEMA = "com/ibm/soa/sp/addressmasking/config/ADDRESSMASKING.sql";
    private static final String TABLE = "MASKINGRECORD";
    private static final String DUPLICATE_KEY = "23505";

    /** Creates the table when the database lacks it, then binds the wrapped data source. */
    public static void bind(DataSource dataSource) throws Exception {
        ConfigPropertiesStore.createTables(dataSource, TABLE, SCHEMA);
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, WsnInitialContextFactory.class.getName());
        new InitialContext(env).rebind(NAME, wrap(dataSource, DataSource.class));
    }

    /**
     * A proxy of the object for that interface: the data source's connections and the connections'
     * statements are wrapped in turn, and a duplicate-key SQLException thrown by any of them is
     * turned into DuplicateKeyException.
     */
    private static Object wrap(final Object target, Class type) {
        return Proxy.newProxyInstance(TwssDataSource.class.getClassLoader(), new Class[] { type },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        Object result;
                        try {
                            result = method.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            Throwable t = e.getCause();
                            if (t instanceof SQLException && !(t instanceof DuplicateKeyException)
                                    && DUPLICATE_KEY.equals(((SQLException) t).getSQLState())) {
                                throw new DuplicateKeyException((SQLException) t);
                            }
                            throw t;
                        }
                        Class returned = method.getReturnType();
                        if (result != null && (returned == Connection.class || returned == Statement.class
                                || returned == PreparedStatement.class || returned == CallableStatement.class)) {
                            return wrap(result, returned);
                        }
                        return result;
                    }
                });
    }
}
