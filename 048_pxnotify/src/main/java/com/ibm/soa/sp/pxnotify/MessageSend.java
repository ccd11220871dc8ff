package com.ibm.soa.sp.pxnotify;

import java.rmi.RemoteException;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.naming.InitialContext;

/** Utility class to send a message to a connector specific destination using the Java Messaging Services.
*/

public class MessageSend {
	// JNDI name of the connection factory
	private static final String JMSCF_JNDI_NAME = "jms/PXNotifyConnectionFactory";
	
	// JNDI name of the destination
	private static final String JMSQ_JNDI_NAME = "jms/PXNotifyQueue";
	
	// This represents a thread local sender: the session and producer of the thread's current send,
	// closed and dropped when that send ends.
	private static ThreadLocal threadLocalSender;

	private static Connection queueConnection = null;
	
	// The queue connection factory.
	private static ConnectionFactory queueConnectionFactory = null;

	// The queue (e.g JMS destination)
	private static Destination queue = null;

	static {

		try {
			// Use JNDI to lookup the Connection Factory
			InitialContext initialContext = new InitialContext();
			queueConnectionFactory = ((ConnectionFactory) initialContext.lookup(JMSCF_JNDI_NAME));

			// Lookup the Destination
			queue = ((Destination) initialContext.lookup(JMSQ_JNDI_NAME));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		// Check to be sure we got the connectionFactory and destination we need.
		if (queueConnectionFactory == null)
			throw new RuntimeException("Unable to locate queue connection factory: (null)");
		if (queue == null)
			throw new RuntimeException("Unable to locate queue destination: (null)");

		// Create the QueueConnection to be shared between all threads
		try {
			queueConnection = queueConnectionFactory.createConnection();

		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		// Use ThreadLocals to have individual sender/receivers and sessions per client thread.
		// ThreadLocal is an object that can hold one object per thread - initializes the object in
		// the initialValue()
		threadLocalSender = new ThreadLocal() {
			protected Object initialValue() {
				return new ThreadLocalSender();
			}
		};
	}
	
	// Private object that can be used in the ThreadLocal get method.
	private static class ThreadLocalSender
	{
		private javax.jms.Session queueSession = null;
		private javax.jms.MessageProducer queueSender = null;
		
		// Create new Sessions and MessageProducers. See the
		// JMS spec for Thread safety and threading limitations.
		public ThreadLocalSender() throws RuntimeException
		{
			try
			{
				queueSession = queueConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
				queueSender = queueSession.createProducer(queue); 
				
			}
			catch (javax.jms.JMSException je)
			{
				throw new RuntimeException(je);
			}
		}
		
		public javax.jms.Session getQueueSession(){ return queueSession;}
		public javax.jms.MessageProducer getMessageProducer(){return queueSender;}
	}
	
	private static Session getThreadLocalSession()
	{
		ThreadLocalSender sender = (ThreadLocalSender) threadLocalSender.get();
		return sender.getQueueSession();
	}
	
	private static MessageProducer getThreadLocalProducer()
	{
		ThreadLocalSender sender = (ThreadLocalSender) threadLocalSender.get();
		return sender.getMessageProducer();
	}

	/******************************************************************************************************************************************************************************
	 * Queue the message using JMS Logic and serialized data.
	 *****************************************************************************************************************************************************************************/
	public static void queueMessage(String operation, MessageObject messageObject) throws RemoteException, JMSException {
		
		ObjectMessage message = null;
		int tryCount = 0;
		final int tryLimit = 5;
		
		javax.jms.Session session = getThreadLocalSession();
		MessageProducer sender = getThreadLocalProducer(); 
		
		if (session == null)
			throw new IllegalStateException("Queue session is (null)");
		if (sender == null)
			throw new IllegalStateException("Queue sender is (null)");
		
		// Queue the object data
		try {
			boolean success = false;
			while (!success && tryCount < tryLimit)
			{
				try {
					message = session.createObjectMessage(); 
					message.setObject(messageObject);
					message.setJMSDestination(queue);
				
					// Send 
					sender.send(message);
					success = true;
				}
				catch (Exception e)
				{
					++tryCount;
				}
			}
			
			if (!success) // then attempt send again, letting any exception propagate.
			{
				message = session.createObjectMessage(); 
				message.setObject(messageObject);
				message.setJMSDestination(queue);
			
				// Send 
				sender.send(message);
			}
			
		} catch (JMSException e) {

			e.printStackTrace();
			throw e;
		} finally {
			threadLocalSender.remove();
			session.close();
		}		
	}
}
