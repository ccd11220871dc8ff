/*
 * Client-side RMI-IIOP stub for the call notification manager home. Each home method becomes
 * either a CORBA request or a direct call on a servant in the same process. Every method runs the
 * same loop. If Util.isLocal reports the target as remote, it marshals the arguments, invokes the
 * named operation and unmarshals the reply or a user exception. Otherwise it borrows the servant
 * through _servant_preinvoke, calls it with copied arguments and copies the result back. The
 * lazily filled static Class fields are shared by all methods and instances, and each local call
 * is closed by _servant_postinvoke.
 */
package com.ibm.soa.parlayx21.call_notification;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _CallNotificationManagerHome_Stub extends Stub implements CallNotificationManagerHome 
{
    /**
     * Repository IDs this stub reports to the ORB: the specific home interface first, then the
     * EJBHome interface it extends.
     */
    private static final String[] _type_ids = {
        "RMI:com.ibm.soa.parlayx21.call_notification.CallNotificationManagerHome:0000000000000000", 
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    
    /**
     * Required by ObjectImpl so the ORB can tell which interfaces this reference supports; the
     * shared static array is returned as is.
     */
    public String[] _ids(){
        return _type_ids;
    }

        
    /**
     * Class objects used for unmarshalling and servant lookup, each filled on first use through
     * loadClass and reused by later calls.
     */
    static Class removeExceptionClass;
    static Class ejbHomeClass;
    static Class ejbMetaDataClass;
    static Class homeHandleClass;
    static Class managerClass;
    static Class createExceptionClass;
    static Class homeClass;
    
    
    /**
     * Loads a class by name, turning a missing class into NoClassDefFoundError so callers need not
     * handle a checked exception.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException err) {
            throw new NoClassDefFoundError( err.getMessage());  
        }
    }    

    /**
     * Creates a manager through the home and returns its reference; a CreateException from the
     * server is rebuilt and rethrown, and every other failure surfaces as a RemoteException or
     * runtime error.
     */
    public CallNotificationManager_RI create() throws RemoteException,CreateException
    {
        InputStream _in = null;
    	try{   		  
    	    // Repeats only when a remote request must be remarshalled or a local servant could not
    	    // be obtained; every other path returns or throws.
    	    for(;;){
    	        // Chosen again on every pass, so a retry may switch between the remote and the
    	        // local path.
    	        if(!Util.isLocal(this)){
    	            try{	    	        
    	                // The second argument asks for a reply, since create returns a value.
    	                OutputStream _out = _request("create",true);
    	                _in = (InputStream)_invoke(_out);
    	                // The reply holds an object reference, which read_Object narrows to the
    	                // manager stub type given by the cached class.
    	                CallNotificationManager_RI __result = (CallNotificationManager_RI)_in.read_Object((managerClass!=null)?managerClass : (managerClass=loadClass("com.ibm.soa.parlayx21.call_notification.CallNotificationManager_RI")));
    	                return __result;
    	            }catch( ApplicationException ex){
    	                try{
    	                    // A user exception's reply stream begins with the exception's
    	                    // repository ID, read here before the exception body.
    	                    _in = (InputStream)ex.getInputStream();
    	                    String _id = _in.read_string();
    	                    // Only the CreateException ID is declared for create; any other ID is
    	                    // reported as an UnexpectedException carrying that ID.
    	                    if( _id.equals( "IDL:javax/ejb/CreateEx:1.0"))
    	                        throw (CreateException)_in.read_value((createExceptionClass!=null)?createExceptionClass : (createExceptionClass=loadClass("javax.ejb.CreateException")));
    	                    else
    	                        throw new UnexpectedException(_id);
    	                }catch( SystemException sysEx){
    	                    throw Util.mapSystemException(sysEx);
    	                }
    	            }catch( RemarshalException _ex){
    	                // the request is sent again on the next pass
    	            }catch( SystemException ex){
    	                throw Util.mapSystemException(ex);
    	            } finally {
    	                // Runs on success and on failure so the reply stream is handed back to the
    	                // ORB; _in stays null if _invoke threw before returning one.
    	                _releaseReply(_in);
    	            }
    	        } else{
    	            // Asks the ORB for the colocated servant, naming the operation and the
    	            // interface it must implement.
    	            ServantObject _so = _servant_preinvoke("create",(homeClass!=null)?homeClass : (homeClass=loadClass("com.ibm.soa.parlayx21.call_notification.CallNotificationManagerHome")));
    	            // A null servant means the local call cannot go ahead now, so the loop starts
    	            // over and checks locality again.
    	            if(_so==null)
    	                continue;
    	            try{
    	                CallNotificationManagerHome _ss  = (CallNotificationManagerHome)_so.servant;
    	                CallNotificationManager_RI thr = (CallNotificationManager_RI)_ss.create(); 
    	                // The result is copied through the ORB so the caller gets the same
    	                // pass-by-value behaviour as over the wire.
    	                return (CallNotificationManager_RI)Util.copyObject((Object)thr,_orb());
    	            
    	            } catch(Throwable ex){
    	                // The exception is copied for the same reason; a CreateException is
    	                // rethrown as declared, anything else is wrapped by Util.wrapException
    	                // into a RemoteException.
    	                Throwable _ex = (Throwable)Util.copyObject((Object)ex,_orb());
    	                if( _ex instanceof CreateException )
    	                    throw (CreateException)_ex;
    	                throw Util.wrapException(_ex);
    	            }
    	            finally{
    	                // Pairs with _servant_preinvoke and runs on every exit from the local
    	                // call, including exceptions.
    	                _servant_postinvoke(_so);
    	            }
    	        }
    	    }
    	}catch(Throwable _exx){
    		try{
    			// Whatever the loop threw is thrown again here; the inner catch passes a
    			// RuntimeException on unchanged.
    			throw _exx;
    		}catch(RuntimeException _x){
    			throw _x;
    		}
    	}
    }

    /**
     * Fetches the bean's metadata through the EJBMetaData attribute getter; no user exception is
     * declared, so any server user exception becomes an UnexpectedException.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException
    {
        InputStream _in = null;
    	try{   		  
    	    for(;;){
    	        if(!Util.isLocal(this)){
    	            try{	    	        
    	                OutputStream _out = _request("_get_EJBMetaData",true);
    	                _in = (InputStream)_invoke(_out);
    	                // Metadata is transferred as a value type, so read_value rebuilds a local
    	                // copy rather than a reference.
    	                EJBMetaData __result = (EJBMetaData)_in.read_value((ejbMetaDataClass!=null)?ejbMetaDataClass : (ejbMetaDataClass=loadClass("javax.ejb.EJBMetaData")));
    	                return __result;
    	            }catch( ApplicationException ex){
    	                try{
    	                    _in = (InputStream)ex.getInputStream();
    	                    String _id = _in.read_string();
    	                    throw new UnexpectedException(_id);
    	                }catch( SystemException sysEx){
    	                    throw Util.mapSystemException(sysEx);
    	                }
    	            }catch( RemarshalException _ex){
    	                // the request is sent again on the next pass
    	            }catch( SystemException ex){
    	                throw Util.mapSystemException(ex);
    	            } finally {
    	                _releaseReply(_in);
    	            }
    	        } else{
    	            // The EJBHome class is passed because this method belongs to EJBHome, not to
    	            // the specific home interface.
    	            ServantObject _so = _servant_preinvoke("_get_EJBMetaData",(ejbHomeClass!=null)?ejbHomeClass : (ejbHomeClass=loadClass("javax.ejb.EJBHome")));
    	            if(_so==null)
    	                continue;
    	            try{
    	                EJBHome _ss  = (EJBHome)_so.servant;
    	                EJBMetaData thr = _ss.getEJBMetaData(); 
    	                return (EJBMetaData)Util.copyObject((Object)thr,_orb());
    	            
    	            } catch(Throwable ex){
    	                Throwable _ex = (Throwable)Util.copyObject((Object)ex,_orb());
    	                throw Util.wrapException(_ex);
    	            }
    	            finally{
    	                _servant_postinvoke(_so);
    	            }
    	        }
    	    }
    	}catch(Throwable _exx){
    		try{
    			throw _exx;
    		}catch(RuntimeException _x){
    			throw _x;
    		}
    	}
    }

    /**
     * Obtains a handle for this home through the homeHandle attribute getter, following the same
     * remote-or-local loop as the other methods.
     */
    public HomeHandle getHomeHandle() throws RemoteException
    {
        InputStream _in = null;
    	try{   		  
    	    for(;;){
    	        if(!Util.isLocal(this)){
    	            try{	    	        
    	                OutputStream _out = _request("_get_homeHandle",true);
    	                _in = (InputStream)_invoke(_out);
    	                // HomeHandle is read as an abstract interface, so the reply may carry
    	                // either an object reference or a value.
    	                HomeHandle __result = (HomeHandle)_in.read_abstract_interface((homeHandleClass!=null)?homeHandleClass : (homeHandleClass=loadClass("javax.ejb.HomeHandle")));
    	                return __result;
    	            }catch( ApplicationException ex){
    	                try{
    	                    _in = (InputStream)ex.getInputStream();
    	                    String _id = _in.read_string();
    	                    throw new UnexpectedException(_id);
    	                }catch( SystemException sysEx){
    	                    throw Util.mapSystemException(sysEx);
    	                }
    	            }catch( RemarshalException _ex){
    	                // the request is sent again on the next pass
    	            }catch( SystemException ex){
    	                throw Util.mapSystemException(ex);
    	            } finally {
    	                _releaseReply(_in);
    	            }
    	        } else{
    	            ServantObject _so = _servant_preinvoke("_get_homeHandle",(ejbHomeClass!=null)?ejbHomeClass : (ejbHomeClass=loadClass("javax.ejb.EJBHome")));
    	            if(_so==null)
    	                continue;
    	            try{
    	                EJBHome _ss  = (EJBHome)_so.servant;
    	                HomeHandle thr = _ss.getHomeHandle(); 
    	                return (HomeHandle)Util.copyObject((Object)thr,_orb());
    	            
    	            } catch(Throwable ex){
    	                Throwable _ex = (Throwable)Util.copyObject((Object)ex,_orb());
    	                throw Util.wrapException(_ex);
    	            }
    	            finally{
    	                _servant_postinvoke(_so);
    	            }
    	        }
    	    }
    	}catch(Throwable _exx){
    		try{
    			throw _exx;
    		}catch(RuntimeException _x){
    			throw _x;
    		}
    	}
    }

    /**
     * Removes the bean whose key is given. The operation name carries the parameter type because
     * remove is overloaded.
     */
    public void remove(Object primaryKey) throws RemoteException,RemoveException
    {
        InputStream _in = null;
    	try{   		  
    	    for(;;){
    	        if(!Util.isLocal(this)){
    	            try{	    	        
    	                OutputStream _out = _request("remove__java_lang_Object",true);
    	                // The key is declared as Object, so it is marshalled as a CORBA any that
    	                // records its runtime type.
    	                Util.writeAny(_out,primaryKey);
    	                _invoke(_out);
    	                return;
    	            }catch( ApplicationException ex){
    	                try{
    	                    _in = (InputStream)ex.getInputStream();
    	                    String _id = _in.read_string();
    	                    if( _id.equals( "IDL:javax/ejb/RemoveEx:1.0"))
    	                        throw (RemoveException)_in.read_value((removeExceptionClass!=null)?removeExceptionClass : (removeExceptionClass=loadClass("javax.ejb.RemoveException")));
    	                    else
    	                        throw new UnexpectedException(_id);
    	                }catch( SystemException sysEx){
    	                    throw Util.mapSystemException(sysEx);
    	                }
    	            }catch( RemarshalException _ex){
    	                // the request is sent again on the next pass
    	            }catch( SystemException ex){
    	                throw Util.mapSystemException(ex);
    	            } finally {
    	                _releaseReply(_in);
    	            }
    	        } else{
    	            ServantObject _so = _servant_preinvoke("remove__java_lang_Object",(ejbHomeClass!=null)?ejbHomeClass : (ejbHomeClass=loadClass("javax.ejb.EJBHome")));
    	            if(_so==null)
    	                continue;
    	            try{
    	                // The key is copied before the servant sees it, so changes made by the
    	                // server side cannot reach the caller's object.
    	                Object primaryKey_copy = Util.copyObject(primaryKey,_orb());
    	                EJBHome _ss  = (EJBHome)_so.servant;
    	                _ss.remove(primaryKey_copy); 
    	                return;
    	            
    	            } catch(Throwable ex){
    	                Throwable _ex = (Throwable)Util.copyObject((Object)ex,_orb());
    	                // Only RemoveException is declared here; every other exception is wrapped
    	                // into a RemoteException.
    	                if( _ex instanceof RemoveException )
    	                    throw (RemoveException)_ex;
    	                throw Util.wrapException(_ex);
    	            }
    	            finally{
    	                _servant_postinvoke(_so);
    	            }
    	        }
    	    }
    	}catch(Throwable _exx){
    		try{
    			throw _exx;
    		}catch(RuntimeException _x){
    			throw _x;
    		}
    	}
    }

    /**
     * Removes the bean named by the handle; apart from the operation name and how the argument is
     * written, it matches the primary-key overload.
     */
    public void remove(Handle handle) throws RemoteException,RemoveException
    {
        InputStream _in = null;
    	try{   		  
    	    for(;;){
    	        if(!Util.isLocal(this)){
    	            try{	    	        
    	                OutputStream _out = _request("remove__javax_ejb_Handle",true);
    	                // A Handle is an abstract interface, so it is written as either a
    	                // reference or a value depending on its runtime type.
    	                Util.writeAbstractObject(_out,handle);
    	                _invoke(_out);
    	                return;
    	            }catch( ApplicationException ex){
    	                try{
    	                    _in = (InputStream)ex.getInputStream();
    	                    String _id = _in.read_string();
    	                    if( _id.equals( "IDL:javax/ejb/RemoveEx:1.0"))
    	                        throw (RemoveException)_in.read_value((removeExceptionClass!=null)?removeExceptionClass : (removeExceptionClass=loadClass("javax.ejb.RemoveException")));
    	                    else
    	                        throw new UnexpectedException(_id);
    	                }catch( SystemException sysEx){
    	                    throw Util.mapSystemException(sysEx);
    	                }
    	            }catch( RemarshalException _ex){
    	                // the request is sent again on the next pass
    	            }catch( SystemException ex){
    	                throw Util.mapSystemException(ex);
    	            } finally {
    	                _releaseReply(_in);
    	            }
    	        } else{
    	            ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle",(ejbHomeClass!=null)?ejbHomeClass : (ejbHomeClass=loadClass("javax.ejb.EJBHome")));
    	            if(_so==null)
    	                continue;
    	            try{
    	                // The handle is copied for the servant just as the primary key is in the
    	                // other overload.
    	                Handle handle_copy = (Handle)Util.copyObject(handle,_orb());
    	                EJBHome _ss  = (EJBHome)_so.servant;
    	                _ss.remove(handle_copy); 
    	                return;
    	            
    	            } catch(Throwable ex){
    	                Throwable _ex = (Throwable)Util.copyObject((Object)ex,_orb());
    	                if( _ex instanceof RemoveException )
    	                    throw (RemoveException)_ex;
    	                throw Util.wrapException(_ex);
    	            }
    	            finally{
    	                _servant_postinvoke(_so);
    	            }
    	        }
    	    }
    	}catch(Throwable _exx){
    		// Rethrows the loop's exception the same way as the other methods, with runtime
    		// exceptions passing through unchanged.
    		try{
    			throw _exx;
    		}catch(RuntimeException _x){
    			throw _x;
    		}
    	}
    }             
}
