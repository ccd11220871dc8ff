/*
 * Collects the presentities that the implementation reports as not currently watched for a
 * start-notification response. Each call to addPresentityNotWatched appends one URI, and
 * getPresentitiesNotWatched returns them as an array in the order added, with duplicates and nulls
 * kept. Entry and exit are traced around each call.
 */
package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationResponse;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationResponse;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

import java.net.URI;
import java.util.LinkedList;
import java.util.List;

public class StartPresenceNotificationResponse extends AbstractOperationResponse implements OperationResponse {
	
	private static final TraceLogger xLogger = TraceLogger.getLogger(StartPresenceNotificationResponse.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
	
	/**
	 * The presentities not currently being watched.
	 */
	private final List presentitiesNotWatched;
	
	/**
	 * Constructor.
	 * @param implContext
	 */
	public StartPresenceNotificationResponse(ServiceImplContext implContext){
		super(implContext);
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, implContext, "<init>", new Object[]{implContext});
		// A LinkedList keeps insertion order and accepts repeated or null URIs.
		presentitiesNotWatched = new LinkedList();
		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, implContext, "<init>");
	}
	
	/**
	 * Called by the implementation to add to the list of URI's not currently being watched.
	 * @param presentity the presentity not being watched
	 */
	public void addPresentityNotWatched(URI presentity){
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, implContext, "addPresentityNotWatched", new Object[]{presentity});
		presentitiesNotWatched.add(presentity);
		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, implContext, "addPresentityNotWatched");		
	}
	
	/**
	 * Gives toArray its element type; an empty list returns this shared zero-length array,
	 * otherwise a new array is allocated.
	 */
	private static final URI [] EMPTY_URI_ARRAY = new URI[0];
	
	public URI[] getPresentitiesNotWatched(){
		
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, implContext, "getPresentitiesNotWatched", null);
		URI [] retval = (URI[])presentitiesNotWatched.toArray(EMPTY_URI_ARRAY);		
		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, implContext, "getPresentitiesNotWatched", String.valueOf(retval));
		return retval;
	}

}
