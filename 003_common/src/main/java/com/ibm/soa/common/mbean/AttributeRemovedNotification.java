package com.ibm.soa.common.mbean;

import javax.management.Notification;

/**
 * Notification raised when an attribute is removed.
 */
public class AttributeRemovedNotification extends Notification
{
	/**
	 * Notification type indicating that an attribute was removed.
	 */
	public static final String ATTRIBUTE_REMOVED = "twss.attribute.removed";

	/**
	 * Both values may be null; they are set from the constructor and otherwise only through the
	 * protected setters.
	 */
	private String context = null;
	private String attributeName = null;

    /**
     * Constructor for the notification.
     * 
     * @param source The notification source
     * @param sequenceNumber The sequenceNumber
     * @param timeStamp The notification time
     * @param msg A message describing the notification (user defined)
     * @param context The context from which the attribute was removed
     * @param attributeName The name of the attribute that was removed
     */
	public AttributeRemovedNotification(Object source, long sequenceNumber, long timeStamp, String msg, 
										String context, String attributeName) 
	{
		// The type is always ATTRIBUTE_REMOVED, so listeners can filter on that string instead of
		// checking the class.
		super(ATTRIBUTE_REMOVED, source, sequenceNumber, timeStamp, msg);
		setContext(context);
		setAttributeName(attributeName);
	}

	/**
	 * Protected so subclasses can replace the value after construction.
	 */
	protected void setContext(String context)
	{
		this.context = context;
	}

	/**
	 * Get the context from which the attribute was removed.
	 * 
	 * @return the context name
	 */
	public String getContext()
	{
		return this.context;
	}

	protected void setAttributeName(String attributeName)
	{
		this.attributeName = attributeName;
	}

	/**
	 * Get the name of the attribute that was removed.
	 * 
	 * @return the attribute name
	 */
	public String getAttributeName()
	{
		return this.attributeName;
	}
}
