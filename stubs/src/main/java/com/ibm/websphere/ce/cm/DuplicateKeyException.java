// Stand-in for the application server's JDBC exception for a unique-key violation
// (com.ibm.websphere.ce.cm.DuplicateKeyException). The server's data sources raise it in place of
// the driver's SQLException when an insert or update breaks a primary or unique key.
package com.ibm.websphere.ce.cm;

import java.sql.SQLException;

public class DuplicateKeyException extends SQLException {

    private static final long serialVersionUID = 1L;

    public DuplicateKeyException(String reason, String sqlState, int vendorCode) {
        super(reason, sqlState, vendorCode);
    }

    /**
     * Wraps the driver's exception, keeping its message, SQL state and vendor code.
     */
    public DuplicateKeyException(SQLException cause) {
        super(cause.getMessage(), cause.getSQLState(), cause.getErrorCode(), cause);
    }
}
