// Stand-in for the application server's admin client session type (returned by isAlive).
package com.ibm.websphere.management;

public class Session {
}
