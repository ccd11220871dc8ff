// Stand-in for the EJB container's hosting of a stateless session bean with a local view: a generic
// local home, a java.lang.reflect.Proxy over the bean's local home and local interfaces.
// create() makes a bean instance (no-argument constructor, setSessionContext, ejbCreate) and returns
// a local object that hands each call to the bean method of the same name and parameters. A checked
// exception the local interface does not declare, or a runtime exception other than an
// EJBException, reaches the caller wrapped in an EJBException (EJB rule for system exceptions).
// The session context gives the bean the timer service of its bean type (standin.ejb.EjbTimerService),
// which calls ejbTimeout of a TimedObject bean; for a bean that serves a web service endpoint
// (newEndpointBean), it gives the message context of the call being served.
// Use: new InitialContext().rebind("java:comp/env/Xxx",
//          new StatelessHome(XxxLocalHome.class, XxxLocal.class, XxxBean.class).getLocalHome());
package standin.ejb;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.ejb.TimedObject;

public class StatelessHome {

    private final Class localInterface;
    private final Class beanClass;
    private final EJBLocalHome localHome;
    private final EjbTimerService timerService;

    public StatelessHome(Class homeInterface, Class localInterface, Class beanClass) {
        this.localInterface = localInterface;
        this.beanClass = beanClass;
        this.localHome = (EJBLocalHome) Proxy.newProxyInstance(homeInterface.getClassLoader(),
                new Class[] { homeInterface }, new HomeHandler());
        this.timerService = new EjbTimerService(this);
    }

    /** The local home to bind in JNDI. */
    public EJBLocalHome getLocalHome() {
        return localHome;
    }

    /** A bean instance made ready as the container does: context set, ejbCreate run. */
    Object newBean() {
        try {
            Object bean = beanClass.getDeclaredConstructor().newInstance();
            if (bean instanceof SessionBean) {
                ((SessionBean) bean).setSessionContext(newContext());
            }
            Method ejbCreate = beanClass.getMethod("ejbCreate", new Class[0]);
            ejbCreate.invoke(bean, new Object[0]);
            return bean;
        } catch (InvocationTargetException e) {
            throw new EJBException("ejbCreate of " + beanClass.getName() + " failed", toException(e.getCause()));
        } catch (Exception e) {
            throw new EJBException("Cannot make a " + beanClass.getName(), e);
        }
    }

    /** A bean instance, made ready as above, that serves a web service endpoint (no local view). */
    public static Object newEndpointBean(Class beanClass) {
        return new StatelessHome(EJBLocalHome.class, EJBLocalObject.class, beanClass).newBean();
    }

    /** Calls ejbTimeout of a new instance of the bean. */
    void timeout(javax.ejb.Timer timer) {
        Object bean = newBean();
        if (bean instanceof TimedObject) {
            ((TimedObject) bean).ejbTimeout(timer);
        }
    }

    private static Exception toException(Throwable t) {
        return t instanceof Exception ? (Exception) t : new Exception(t);
    }

    private SessionContext newContext() {
        return (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(),
                new Class[] { SessionContext.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        String name = method.getName();
                        if (name.equals("getTimerService")) {
                            return timerService;
                        }
                        if (name.equals("getMessageContext")) {
                            return standin.Endpoints.currentMessageContext();
                        }
                        if (name.equals("toString")) {
                            return "SessionContext[" + beanClass.getName() + "]";
                        }
                        if (name.equals("hashCode")) {
                            return Integer.valueOf(System.identityHashCode(proxy));
                        }
                        if (name.equals("equals")) {
                            return Boolean.valueOf(proxy == args[0]);
                        }
                        throw new IllegalStateException("Not offered by this container: " + method);
                    }
                });
    }

    /** A local object over that bean instance. */
    private EJBLocalObject newLocal(final Object bean) {
        return (EJBLocalObject) Proxy.newProxyInstance(localInterface.getClassLoader(),
                new Class[] { localInterface }, new InvocationHandler() {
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
                            return localInterface.getName() + "[" + beanClass.getName() + "]";
                        }
                        if (method.getDeclaringClass() == EJBLocalObject.class) {
                            if (name.equals("getEJBLocalHome")) {
                                return localHome;
                            }
                            if (name.equals("isIdentical")) {
                                // stateless: all objects of one home are identical
                                return Boolean.valueOf(args[0] instanceof EJBLocalObject
                                        && ((EJBLocalObject) args[0]).getEJBLocalHome() == localHome);
                            }
                            if (name.equals("remove")) {
                                return null;
                            }
                            throw new EJBException("A session bean has no primary key");
                        }
                        Method target = beanClass.getMethod(name, method.getParameterTypes());
                        try {
                            return target.invoke(bean, args);
                        } catch (InvocationTargetException e) {
                            Throwable t = e.getCause();
                            if (t instanceof EJBException || t instanceof Error) {
                                throw t;
                            }
                            Class[] declared = method.getExceptionTypes();
                            for (int i = 0; i < declared.length; i++) {
                                if (declared[i].isInstance(t) && !(t instanceof RuntimeException)) {
                                    throw t;
                                }
                            }
                            throw new EJBException(toException(t));
                        }
                    }
                });
    }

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
                return "StatelessHome[" + beanClass.getName() + "]";
            }
            if (name.equals("create") && argc == 0) {
                return newLocal(newBean());
            }
            throw new EJBException("Not supported by the local home: " + method);
        }
    }
}
