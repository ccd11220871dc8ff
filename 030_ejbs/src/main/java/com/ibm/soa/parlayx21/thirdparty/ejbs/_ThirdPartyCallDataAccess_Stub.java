/*
 * Acts as the client-side proxy for a remote data-access bean that creates and fetches third-party
 * call records, and also carries the standard EJB object operations. Each business and EJB method
 * runs in a loop: when the target lives in the same ORB it calls the servant directly between
 * _servant_preinvoke and _servant_postinvoke, copying any arguments, results and thrown exceptions
 * so callers keep pass-by-value semantics. Otherwise it marshals the arguments into a request,
 * invokes it and unmarshals the reply. The loop restarts when no local servant is obtained or the
 * ORB raises RemarshalException. Class objects needed for marshalling are resolved through
 * classForName and cached in the static fields at the end.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs;

import javax.rmi.CORBA.Util;

/**
 * RMI-IIOP client stub for <code>ThirdPartyCallDataAccess</code>.
 * Calls go to a co-located servant when one is available, otherwise over the ORB.
 */
public class _ThirdPartyCallDataAccess_Stub
            extends  javax.rmi.CORBA.Stub
            implements com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallDataAccess
{
   /**
    * Repository IDs that this reference claims to support, with the bean's own remote interface
    * first and EJBObject second, so the reference can be checked against either type.
    */
   private static final String[] _type_ids =
          { "RMI:com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallDataAccess:0000000000000000" , "RMI:javax.ejb.EJBObject:0000000000000000" };
   /**
    * Returns the shared static array itself rather than a copy, so callers must not modify its
    * entries.
    */
   public String [] _ids( ) { return _type_ids; }

   /**
    * Loads a class needed as marshalling metadata; a ClassNotFoundException is rethrown as the
    * unchecked NoClassDefFoundError, keeping only its message, so the stub methods need not
    * declare it.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      }
      catch(ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
   
   /**
    * Sends a call record bean to the data-access object and returns its boolean answer, either
    * from the co-located servant or from the server's reply.
    */
   public boolean createRecord(com.ibm.soa.parlayx21.thirdparty.beans.ThirdPartyCallDataBean bean)
          throws java.rmi.RemoteException
   {
      // The loop ends only by return or throw; each continue restarts the whole call, including
      // the choice between the local and the remote path.
      while (true) {
         // Util.isLocal is asked again on every pass, so a retry can move from the local path to
         // the remote one or back.
         if (Util.isLocal(this)) {
            // The expected servant class comes from the lazy cache; the operation name is the same
            // string the remote path sends with _request.
            org.omg.CORBA.portable.ServantObject servantObj = _servant_preinvoke("createRecord", callDataAccessClass!=null? callDataAccessClass : (callDataAccessClass = classForName("com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallDataAccess")));
            // no local servant available: try again
            if (servantObj == null) continue;
            try {
               // The bean is copied through the ORB before the servant sees it, so changes the
               // servant makes do not reach the caller's object, just as with a real remote call;
               // the boolean result is a primitive and needs no copy.
               com.ibm.soa.parlayx21.thirdparty.beans.ThirdPartyCallDataBean beanCopy = (com.ibm.soa.parlayx21.thirdparty.beans.ThirdPartyCallDataBean) Util.copyObject(bean, _orb());
               return ((com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallDataAccess)servantObj.servant).createRecord(beanCopy);
            }
            catch (Throwable e) {
               // The throwable is copied for the same reason, then Util.wrapException turns it
               // into an exception this method is allowed to throw.
               e = (Throwable)Util.copyObject(e, _orb());
               throw Util.wrapException(e);
            }
            finally {
               // Runs on success and on failure alike, so the servant obtained by preinvoke is
               // released in every case.
               _servant_postinvoke(servantObj);
            }
         }
         else {
            org.omg.CORBA_2_3.portable.InputStream _is = null;

            // The inner try handles reply-level outcomes, where RemarshalException restarts the
            // loop with a fresh request; a CORBA SystemException from any step reaches the outer
            // catch and Util.mapSystemException converts it to a RemoteException, while the
            // finally releases the reply stream.
            try {
               try {
                  org.omg.CORBA_2_3.portable.OutputStream _os =
                     (org.omg.CORBA_2_3.portable.OutputStream) _request("createRecord", true);
               // The bean is written as a CORBA value type, with its class given as the expected
               // type for the value's marshalling.
               _os.write_value(bean, callDataBeanClass!=null? callDataBeanClass : (callDataBeanClass = classForName("com.ibm.soa.parlayx21.thirdparty.beans.ThirdPartyCallDataBean")));
                  
                  // _invoke sends the request and hands back the reply stream, from which the
                  // boolean result is then read.
                  _is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_os);
                  boolean _result;
                  _result = _is.read_boolean();
                  return _result;
               }
               catch(org.omg.CORBA.portable.ApplicationException e) {
                  // createRecord declares no application exceptions, so any exception the server
                  // reports is surfaced as UnexpectedException carrying the repository ID string
                  // read from the reply.
                  _is = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                  String _exName = _is.read_string();
                  throw new java.rmi.UnexpectedException(_exName);
               }
               catch(org.omg.CORBA.portable.RemarshalException e) { continue; }
            }
            catch(org.omg.CORBA.SystemException e) { throw Util.mapSystemException(e); }
            finally { _releaseReply(_is); }
         }
      }
   }

   /**
    * Returns the home of this bean, copied on the local path and unmarshalled as a typed reference
    * on the remote one.
    */
   public javax.ejb.EJBHome getEJBHome()
          throws java.rmi.RemoteException
   {
      while (true) {
         if (Util.isLocal(this)) {
            // This operation belongs to EJBObject, so the servant is requested and cast as
            // EJBObject; the attribute-style name _get_EJBHome is used here and in the remote
            // request alike.
            org.omg.CORBA.portable.ServantObject servantObj = _servant_preinvoke("_get_EJBHome", ejbObjectClass!=null? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
            if (servantObj == null) continue;
            try {
               javax.ejb.EJBHome r = ((javax.ejb.EJBObject)servantObj.servant).getEJBHome();
               // The home is copied before it is returned, so the caller receives what a remote
               // caller would get.
               return (javax.ejb.EJBHome)Util.copyObject(r, _orb());
            }
            catch (Throwable e) {
               e = (Throwable)Util.copyObject(e, _orb());
               throw Util.wrapException(e);
            }
            finally {
               _servant_postinvoke(servantObj);
            }
         }
         else {
            org.omg.CORBA.portable.InputStream _is = null;

            try {
               try {
                  org.omg.CORBA.portable.OutputStream _os =
                     _request("_get_EJBHome", true);
                  _is = (org.omg.CORBA.portable.InputStream)_invoke(_os);
                  javax.ejb.EJBHome _result;
                  // The home arrives as an object reference; passing the EJBHome class tells the
                  // ORB which stub type to build for it.
                  _result = (javax.ejb.EJBHome)_is.read_Object(
                                 ejbHomeClass!=null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
                  return (javax.ejb.EJBHome)_result;
               }
               catch(org.omg.CORBA.portable.ApplicationException e) {
                  _is = e.getInputStream();
                  String _exName = _is.read_string();
                  throw new java.rmi.UnexpectedException(_exName);
               }
               catch(org.omg.CORBA.portable.RemarshalException e) { continue; }
            }
            catch(org.omg.CORBA.SystemException e) { throw Util.mapSystemException(e); }
            finally { _releaseReply(_is); }
         }
      }
   }

   /**
    * Returns a handle for this bean object, with the same local and remote split as the other
    * methods.
    */
   public javax.ejb.Handle getHandle()
          throws java.rmi.RemoteException
   {
      while (true) {
         if (Util.isLocal(this)) {
            org.omg.CORBA.portable.ServantObject servantObj = _servant_preinvoke("_get_handle", ejbObjectClass!=null? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
            if (servantObj == null) continue;
            try {
               javax.ejb.Handle r = ((javax.ejb.EJBObject)servantObj.servant).getHandle();
               return (javax.ejb.Handle)Util.copyObject(r, _orb());
            }
            catch (Throwable e) {
               e = (Throwable)Util.copyObject(e, _orb());
               throw Util.wrapException(e);
            }
            finally {
               _servant_postinvoke(servantObj);
            }
         }
         else {
            org.omg.CORBA_2_3.portable.InputStream _is = null;

            try {
               try {
                  org.omg.CORBA.portable.OutputStream _os =
                     _request("_get_handle", true);
                  _is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_os);
                  javax.ejb.Handle _result;
                  // Handle is read as an abstract interface, which may arrive either as an object
                  // reference or as a serialized value.
                  _result = (javax.ejb.Handle)_is.read_abstract_interface(
                                 handleClass!=null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));
                  return (javax.ejb.Handle)_result;
               }
               catch(org.omg.CORBA.portable.ApplicationException e) {
                  _is = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                  String _exName = _is.read_string();
                  throw new java.rmi.UnexpectedException(_exName);
               }
               catch(org.omg.CORBA.portable.RemarshalException e) { continue; }
            }
            catch(org.omg.CORBA.SystemException e) { throw Util.mapSystemException(e); }
            finally { _releaseReply(_is); }
         }
      }
   }

   /**
    * Returns this bean's primary key, whose concrete type is not fixed by the method signature.
    */
   public java.lang.Object getPrimaryKey()
          throws java.rmi.RemoteException
   {
      while (true) {
         if (Util.isLocal(this)) {
            org.omg.CORBA.portable.ServantObject servantObj = _servant_preinvoke("_get_primaryKey", ejbObjectClass!=null? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
            if (servantObj == null) continue;
            try {
               java.lang.Object r = ((javax.ejb.EJBObject)servantObj.servant).getPrimaryKey();
               return (java.lang.Object)Util.copyObject(r, _orb());
            }
            catch (Throwable e) {
               e = (Throwable)Util.copyObject(e, _orb());
               throw Util.wrapException(e);
            }
            finally {
               _servant_postinvoke(servantObj);
            }
         }
         else {
            org.omg.CORBA.portable.InputStream _is = null;

            try {
               try {
                  org.omg.CORBA.portable.OutputStream _os =
                     _request("_get_primaryKey", true);
                  _is = (org.omg.CORBA.portable.InputStream)_invoke(_os);
                  java.lang.Object _result;
                  // The key is only known as Object, so it is read as a CORBA any whose type code
                  // names the actual class.
                  _result = Util.readAny(_is);
                  return (java.lang.Object)_result;
               }
               catch(org.omg.CORBA.portable.ApplicationException e) {
                  _is = e.getInputStream();
                  String _exName = _is.read_string();
                  throw new java.rmi.UnexpectedException(_exName);
               }
               catch(org.omg.CORBA.portable.RemarshalException e) { continue; }
            }
            catch(org.omg.CORBA.SystemException e) { throw Util.mapSystemException(e); }
            finally { _releaseReply(_is); }
         }
      }
   }

   /**
    * Fetches the record stored under the two string keys, passing them in the order given.
    */
   public com.ibm.soa.parlayx21.thirdparty.beans.ThirdPartyCallDataBean getRecord(java.lang.String key1,java.lang.String key2)
          throws java.rmi.RemoteException
   {
      while (true) {
         if (Util.isLocal(this)) {
            org.omg.CORBA.portable.ServantObject servantObj = _servant_preinvoke("getRecord", callDataAccessClass!=null? callDataAccessClass : (callDataAccessClass = classForName("com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallDataAccess")));
            if (servantObj == null) continue;
            try {
               com.ibm.soa.parlayx21.thirdparty.beans.ThirdPartyCallDataBean r = ((com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallDataAccess)servantObj.servant).getRecord(key1,key2);
               // The returned record is copied so the caller and the servant never share one
               // instance.
               return (com.ibm.soa.parlayx21.thirdparty.beans.ThirdPartyCallDataBean)Util.copyObject(r, _orb());
            }
            catch (Throwable e) {
               e = (Throwable)Util.copyObject(e, _orb());
               throw Util.wrapException(e);
            }
            finally {
               _servant_postinvoke(servantObj);
            }
         }
         else {
            org.omg.CORBA_2_3.portable.InputStream _is = null;

            try {
               try {
                  org.omg.CORBA_2_3.portable.OutputStream _os =
                     (org.omg.CORBA_2_3.portable.OutputStream) _request("getRecord", true);
               // Strings travel as value types in RMI-IIOP, so a null key can be sent; both keys
               // use the same cached String class and are written in parameter order.
               _os.write_value(key1, stringClass!=null? stringClass : (stringClass = classForName("java.lang.String")));
               _os.write_value(key2, stringClass!=null? stringClass : (stringClass = classForName("java.lang.String")));
                  
                  _is = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_os);
                  com.ibm.soa.parlayx21.thirdparty.beans.ThirdPartyCallDataBean _result;
                  // The record is read as a value, so a null value in the reply is returned to the
                  // caller as null.
                  _result = (com.ibm.soa.parlayx21.thirdparty.beans.ThirdPartyCallDataBean)_is.read_value(callDataBeanClass!=null? callDataBeanClass : (callDataBeanClass = classForName("com.ibm.soa.parlayx21.thirdparty.beans.ThirdPartyCallDataBean")));
                  return _result;
               }
               catch(org.omg.CORBA.portable.ApplicationException e) {
                  _is = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                  String _exName = _is.read_string();
                  throw new java.rmi.UnexpectedException(_exName);
               }
               catch(org.omg.CORBA.portable.RemarshalException e) { continue; }
            }
            catch(org.omg.CORBA.SystemException e) { throw Util.mapSystemException(e); }
            finally { _releaseReply(_is); }
         }
      }
   }

   /**
    * Asks whether the given bean object refers to the same bean as this one.
    */
   public boolean isIdentical(javax.ejb.EJBObject ejbObject)
          throws java.rmi.RemoteException
   {
      while (true) {
         if (Util.isLocal(this)) {
            org.omg.CORBA.portable.ServantObject servantObj = _servant_preinvoke("isIdentical", ejbObjectClass!=null? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
            if (servantObj == null) continue;
            try {
               // The argument is copied like any other parameter before the servant compares it.
               javax.ejb.EJBObject ejbObjectCopy = (javax.ejb.EJBObject) Util.copyObject(ejbObject, _orb());
               return ((javax.ejb.EJBObject)servantObj.servant).isIdentical(ejbObjectCopy);
            }
            catch (Throwable e) {
               e = (Throwable)Util.copyObject(e, _orb());
               throw Util.wrapException(e);
            }
            finally {
               _servant_postinvoke(servantObj);
            }
         }
         else {
            org.omg.CORBA.portable.InputStream _is = null;

            try {
               try {
                  org.omg.CORBA.portable.OutputStream _os =
                     _request("isIdentical", true);
                  // The argument is written as a remote object reference rather than by value, so
                  // the server receives a reference to compare.
                  Util.writeRemoteObject(_os, ejbObject);
                  
                  _is = (org.omg.CORBA.portable.InputStream)_invoke(_os);
                  boolean _result;
                  _result = _is.read_boolean();
                  return _result;
               }
               catch(org.omg.CORBA.portable.ApplicationException e) {
                  _is = e.getInputStream();
                  String _exName = _is.read_string();
                  throw new java.rmi.UnexpectedException(_exName);
               }
               catch(org.omg.CORBA.portable.RemarshalException e) { continue; }
            }
            catch(org.omg.CORBA.SystemException e) { throw Util.mapSystemException(e); }
            finally { _releaseReply(_is); }
         }
      }
   }

   /**
    * Removes the bean; RemoveException is the only checked exception it passes through besides
    * RemoteException.
    */
   public void remove()
          throws java.rmi.RemoteException
                 , javax.ejb.RemoveException
   {
      while (true) {
         if (Util.isLocal(this)) {
            org.omg.CORBA.portable.ServantObject servantObj = _servant_preinvoke("remove", ejbObjectClass!=null? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
            if (servantObj == null) continue;
            try {
               ((javax.ejb.EJBObject)servantObj.servant).remove();
               return ;
            }
            catch (Throwable e) {
               e = (Throwable)Util.copyObject(e, _orb());
               // RemoveException is declared by this method, so after copying it is rethrown as
               // is; any other throwable goes through Util.wrapException.
               if (e instanceof javax.ejb.RemoveException) throw (javax.ejb.RemoveException)e;
               throw Util.wrapException(e);
            }
            finally {
               _servant_postinvoke(servantObj);
            }
         }
         else {
            org.omg.CORBA_2_3.portable.InputStream _is = null;

            try {
               try {
                  org.omg.CORBA.portable.OutputStream _os =
                     _request("remove", true);
                  // No result is read, and the returned reply stream is not kept, so _is stays
                  // null on this path unless an application exception supplies one.
                  _invoke(_os);
                  return ;
               }
               catch(org.omg.CORBA.portable.ApplicationException e) {
                  _is = (org.omg.CORBA_2_3.portable.InputStream)e.getInputStream();
                  String _exName = _is.read_string();
                  // The repository ID read first selects the exception: the RemoveException ID
                  // means a RemoveException value follows in the stream and is thrown unchanged,
                  // while any other ID becomes UnexpectedException.
                  if (_exName.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                     throw (javax.ejb.RemoveException)_is.read_value(
                                 removeExceptionClass!=null? removeExceptionClass:(removeExceptionClass=classForName("javax.ejb.RemoveException")));
                  } else {
                     throw new java.rmi.UnexpectedException(_exName);
                  }
               }
               catch(org.omg.CORBA.portable.RemarshalException e) { continue; }
            }
            catch(org.omg.CORBA.SystemException e) { throw Util.mapSystemException(e); }
            finally { _releaseReply(_is); }
         }
      }
   }
   /**
    * Class caches start null and are filled by the conditional expressions in the methods the
    * first time each class is needed, so later calls reuse the loaded Class instead of calling
    * classForName again.
    */
   static Class ejbHomeClass = null;
   static Class ejbObjectClass = null;
   static Class removeExceptionClass = null;
   static Class handleClass = null;
   static Class callDataBeanClass = null;
   static Class callDataAccessClass = null;
   static Class stringClass = null;
}
