/*
 * Server-side dispatcher for SingletonInvoker. It maps an incoming remote call to one of two
 * operations, reads the arguments from the call stream, runs the method on the target, and writes
 * the result back. A negative method number selects the operation by hash; otherwise the interface
 * hash must match. Stream failures become MarshalException or UnmarshalException.
 */
package com.ibm.soa.common.management;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class SingletonInvoker_Skel implements Skeleton {
    private static final Operation[] operations = {
	new Operation("java.lang.String getSingletonServerName()"),
	new Operation("java.lang.Object send(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Class[])")
    };
    
    private static final long interfaceHash = 7694241668977012832L;
    
    public void dispatch(Remote remote, RemoteCall call, int methodNumber,
			 long hash)
	throws Exception
    {
	// A negative number means the caller named the operation by hash instead of by index, and any
	// hash not listed here is rejected.
	if (methodNumber < 0) {
	    if (hash == -5116917693614373449L) {
		methodNumber = 0;
	    } else if (hash == 4975394978260082341L) {
		methodNumber = 1;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	
	// The cast throws ClassCastException if the dispatched object is not a SingletonInvoker.
	SingletonInvoker server = (SingletonInvoker) remote;
	switch (methodNumber) {
	case 0: // getSingletonServerName()
	    {
		// getSingletonServerName takes no arguments, so the input stream is released before the
		// method runs.
		call.releaseInputStream();
		String $result = server.getSingletonServerName();
		try {
		    ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	case 1: // send(Object, String, Object[], Class[])
	    {
		Object $param_Object_1;
		String $param_String_2;
		Object[] $param_arrayOf_Object_3;
		Class[] $param_arrayOf_Class_4;
		// Arguments must be read in the same order the caller wrote them.
		try {
		    ObjectInput in = call.getInputStream();
		    $param_Object_1 = (Object) in.readObject();
		    $param_String_2 = (String) in.readObject();
		    $param_arrayOf_Object_3 = (Object[]) in.readObject();
		    $param_arrayOf_Class_4 = (Class[]) in.readObject();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling arguments",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling arguments",
						 e);
		} finally {
		    // The finally block releases the input stream even when reading an argument fails.
		    call.releaseInputStream();
		}
		// Exceptions thrown by send are not caught here, so they pass to the caller of dispatch.
		Object $result = server.send($param_Object_1, $param_String_2,
					     $param_arrayOf_Object_3,
					     $param_arrayOf_Class_4);
		try {
		    ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }
	    
	default:
	    throw new UnmarshalException("invalid method number");
	}
    }
    
    public Operation[] getOperations() {
	// A clone is returned so callers cannot change the shared static array.
	return (Operation[]) operations.clone();
    }
}
