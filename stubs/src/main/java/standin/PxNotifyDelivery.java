// Stand-in for the EJB container's part in notification delivery (pxnotify): the message-driven
// bean PXNotifyDeliveryMDBBean bound to the queue jms/PXNotifyQueue (one instance, given its
// context and created once, then handed each message in turn by a JMS listener, as the container
// does), and the client handler DeliveryContextHandler that the module's service references put on
// the application notification ports the bean (and the inline path of the pxnotify endpoints)
// calls.
package standin;

import com.ibm.soa.sp.pxnotify.PXNotifyDeliveryMDBBean;
import com.ibm.soa.sp.pxnotify.deliverycontext.DeliveryContextHandler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.ejb.MessageDrivenContext;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.Session;
import javax.naming.InitialContext;
import javax.xml.namespace.QName;
import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerInfo;

public class PxNotifyDelivery {

    static final String CONNECTION_FACTORY = "jms/PXNotifyConnectionFactory";
    static final String QUEUE = "jms/PXNotifyQueue";

    /** The application notification ports (Parlay X port interfaces) that get the handler. */
    static final String[] APPLICATION_PORTS = {
        "com.ibm.soa.parlayx21.call_direction.CallDirection",
        "com.ibm.soa.parlayx21.call_notification.CallNotification",
        "com.ibm.soa.parlayx21.multimedia_messaging.MessageNotification",
        "com.ibm.soa.parlayx21.presence.PresenceNotification",
        "com.ibm.soa.parlayx21.sms.SmsNotification",
        "com.ibm.soa.parlayx21.terminal_location.TerminalLocationNotification",
        "com.ibm.soa.parlayx21.terminal_status.TerminalStatusNotification",
    };

    /** Registers the client handler and starts the bean on the queue. */
    public static void deploy() throws Exception {
        Handler handler = new DeliveryContextHandler();
        handler.init(new HandlerInfo(DeliveryContextHandler.class, new HashMap(), new QName[0]));
        List handlers = new ArrayList();
        handlers.add(handler);
        for (int i = 0; i < APPLICATION_PORTS.length; i++) {
            Endpoints.registerClientHandlers(APPLICATION_PORTS[i], handlers);
        }

        PXNotifyDeliveryMDBBean bean = new PXNotifyDeliveryMDBBean();
        bean.setMessageDrivenContext(messageDrivenContext());
        bean.ejbCreate();

        InitialContext ctx = new InitialContext();
        ConnectionFactory factory = (ConnectionFactory) ctx.lookup(CONNECTION_FACTORY);
        Destination queue = (Destination) ctx.lookup(QUEUE);
        Connection connection = factory.createConnection();
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        session.createConsumer(queue).setMessageListener(bean);
        connection.start();
    }

    /** The bean's context: the bean only keeps it, so none of the context's services is offered. */
    private static MessageDrivenContext messageDrivenContext() {
        return (MessageDrivenContext) Proxy.newProxyInstance(MessageDrivenContext.class.getClassLoader(),
                new Class[] { MessageDrivenContext.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        String name = method.getName();
                        if (name.equals("toString")) {
                            return "MessageDrivenContext[" + PXNotifyDeliveryMDBBean.class.getName() + "]";
                        }
                        if (name.equals("hashCode")) {
                            return Integer.valueOf(System.identityHashCode(proxy));
                        }
                        if (name.equals("equals")) {
                            return Boolean.valueOf(proxy == args[0]);
                        }
                        throw new IllegalStateException(name + " is not offered to this bean");
                    }
                });
    }
}
