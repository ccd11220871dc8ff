/*
 * Routes every call made on the ThirdPartyCallLocal interface through the EJB container to a
 * ThirdPartyCallBean instance, covering getters and setters for call and charge fields plus
 * toString. Each method follows one fixed sequence: borrow an EJSDeployedSupport from the
 * container, build an argument array only when the container asks for one, call preInvoke with
 * that method's index to obtain the bean, delegate, then call postInvoke with the same index and
 * hand the support object back. Read methods use indices 0 to 14 and write methods use 15 to 28,
 * and no two methods share an index. No method here throws on its own; every caught failure is
 * passed to setUncheckedLocalException on the support object. The only state the methods share is
 * the inherited container field, while per-call state lives in the support object each call
 * borrows.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Timestamp;

/**
 * Holds no fields of its own and relies on the container field inherited from EJSLocalWrapper, so
 * every value read or written here lives on the bean that preInvoke returns, not on this wrapper.
 */
public class EJSLocalCMPThirdPartyCall_054b4fde
   extends EJSLocalWrapper
   implements ThirdPartyCallLocal
{

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.getInfoDuration
//------------------------------------------------------------------------------
   public java.lang.Integer getInfoDuration() 
   { 
      // Taken before the try, so if this call throws, the exception leaves the method at once and
      // neither postInvoke nor putEJSDeployedSupport runs; once it succeeds, the finally block
      // below always has a support object to work with.
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      // Stays null unless the bean call returns normally, so a null result means either that the
      // bean returned null or that the delegation failed and setUncheckedLocalException returned.
      java.lang.Integer result = null;
      // Null is what preInvoke receives when the container does not ask for arguments.
      Object[] ___args = null;
      Integer __ret = null;
      try
      {
         // Only when the container reports it needs the call's arguments is an array built, and
         // here it is empty because this getter takes no parameters; otherwise preInvoke gets
         // null.
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // Index 0 names getInfoDuration to the container, and postInvoke below is given the same
         // 0. The object stored in home is whatever preInvoke returns, cast to ThirdPartyCallBean;
         // a ClassCastException here would be caught by the Throwable branch.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 0, s, ___args);
         // The bean's own getter supplies the value, and result is set only after that call
         // returns without throwing.
         __ret = home
            .getInfoDuration();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         // A RemoteException from preInvoke or from the bean is not rethrown here but recorded on
         // s, the same treatment the Throwable branch gives every other failure.
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         // Catches every remaining failure, errors included, and records it on s; what
         // setUncheckedLocalException then does decides what the caller sees.
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         // The nested try lets a RemoteException from postInvoke be recorded as well, and its
         // finally hands s back even in that case.
         try
         {
            // Runs after success and after failure alike, with index 0 to match the preInvoke
            // above.
            container.postInvoke(this, 0, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            // Called last, after postInvoke has finished with s; nothing in this method touches s
            // after this line.
            container.putEJSDeployedSupport(s);
         }
      }
      // Reached only when nothing above escaped the method, returning the bean's Integer or null.
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.getServiceCode
//------------------------------------------------------------------------------
   public java.lang.Integer getServiceCode() 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      java.lang.Integer result = null;
      Object[] ___args = null;
      Integer __ret = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // Index 1, repeated in postInvoke below. The bean's Integer is returned as an Integer
         // with no unboxing, so a null service code stays null rather than turning into zero or a
         // NullPointerException.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 1, s, ___args);
         __ret = home
            .getServiceCode();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         // Same recording as in every other method; the RemoteException and Throwable branches
         // make the same call on s.
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 1, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.getSipTerminationCode
//------------------------------------------------------------------------------
   public java.lang.Integer getSipTerminationCode() 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      java.lang.Integer result = null;
      Object[] ___args = null;
      Integer __ret = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // Index 2 pairs getSipTerminationCode with its postInvoke; like the other Integer
         // getters, the value passes through with no conversion.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 2, s, ___args);
         __ret = home
            .getSipTerminationCode();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 2, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
      // Null here can mean a null code on the bean or a failure recorded on s; callers cannot tell
      // the two apart from the return value alone.
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.getChargeCode
//------------------------------------------------------------------------------
   public java.lang.String getChargeCode() 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      java.lang.String result = null;
      Object[] ___args = null;
      String __ret = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // Index 3; the String comes straight from the bean, and empty and null strings both pass
         // through as they are.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 3, s, ___args);
         __ret = home
            .getChargeCode();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 3, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.getChargeCurrency
//------------------------------------------------------------------------------
   public java.lang.String getChargeCurrency() 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      java.lang.String result = null;
      Object[] ___args = null;
      String __ret = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // Index 4, matched by postInvoke below; getChargeCurrency follows the same borrow,
         // delegate and release sequence as every other getter.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 4, s, ___args);
         __ret = home
            .getChargeCurrency();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 4, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.getChargeDescription
//------------------------------------------------------------------------------
   public java.lang.String getChargeDescription() 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      java.lang.String result = null;
      Object[] ___args = null;
      String __ret = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // Index 5 for getChargeDescription; the array built above for the container is empty
         // because the getter has no parameters.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 5, s, ___args);
         __ret = home
            .getChargeDescription();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 5, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.getCorrelator
//------------------------------------------------------------------------------
   public java.lang.String getCorrelator() 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      java.lang.String result = null;
      Object[] ___args = null;
      String __ret = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // Index 6 for getCorrelator; the wrapper adds nothing to the value, so any lookup by
         // correlator depends on exactly what the bean holds.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 6, s, ___args);
         __ret = home
            .getCorrelator();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 6, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.getInfoCallStatus
//------------------------------------------------------------------------------
   public java.lang.String getInfoCallStatus() 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      java.lang.String result = null;
      Object[] ___args = null;
      String __ret = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // Index 7 for getInfoCallStatus, used again in the postInvoke call below.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 7, s, ___args);
         __ret = home
            .getInfoCallStatus();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 7, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.getInfoTermination
//------------------------------------------------------------------------------
   public java.lang.String getInfoTermination() 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      java.lang.String result = null;
      Object[] ___args = null;
      String __ret = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // Index 8 for getInfoTermination; as in every getter, result is left null if this call or
         // preInvoke fails.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 8, s, ___args);
         __ret = home
            .getInfoTermination();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 8, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.getRequester
//------------------------------------------------------------------------------
   public java.lang.String getRequester() 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      java.lang.String result = null;
      Object[] ___args = null;
      String __ret = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // Index 9 for getRequester, matched in postInvoke.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 9, s, ___args);
         __ret = home
            .getRequester();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 9, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.getUa1_uri
//------------------------------------------------------------------------------
   public java.lang.String getUa1_uri() 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      java.lang.String result = null;
      Object[] ___args = null;
      String __ret = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // Index 10 for getUa1_uri; the name is used as it stands, and the value is whatever
         // String the bean returns.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 10, s, ___args);
         __ret = home
            .getUa1_uri();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 10, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.getUa2_uri
//------------------------------------------------------------------------------
   public java.lang.String getUa2_uri() 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      java.lang.String result = null;
      Object[] ___args = null;
      String __ret = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // Index 11 for getUa2_uri, the last String getter before toString takes index 12.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 11, s, ___args);
         __ret = home
            .getUa2_uri();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 11, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.toString
//------------------------------------------------------------------------------
   public java.lang.String toString() 
   { 
      // Even toString borrows a support object, so each call, including one made by string
      // concatenation or logging, goes through a full preInvoke and postInvoke round.
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      java.lang.String result = null;
      Object[] ___args = null;
      String __ret = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // toString is sent through the container like a business method under index 12, so
         // printing this wrapper gives the bean's text, or null when the delegation fails and the
         // failure is only recorded on s.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 12, s, ___args);
         __ret = home
            .toString();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 12, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.getChargeAmount
//------------------------------------------------------------------------------
   public java.math.BigDecimal getChargeAmount() 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      java.math.BigDecimal result = null;
      Object[] ___args = null;
      BigDecimal __ret = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // Index 13; the BigDecimal is returned exactly as the bean gives it, with its scale
         // unchanged, so a stored 10.50 comes back as 10.50, not 10.5.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 13, s, ___args);
         __ret = home
            .getChargeAmount();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 13, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.getInfoStartTime
//------------------------------------------------------------------------------
   public java.sql.Timestamp getInfoStartTime() 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      java.sql.Timestamp result = null;
      Object[] ___args = null;
      Timestamp __ret = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[0];
         }
         // Index 14, the highest read index; the Timestamp reference the bean returns is the one
         // passed to the caller, since this wrapper makes no copy.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 14, s, ___args);
         __ret = home
            .getInfoStartTime();
         result = __ret;
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 14, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
         }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
      return result;
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.setChargeAmount
//------------------------------------------------------------------------------
   public void setChargeAmount(java.math.BigDecimal chargeAmount) 
   { 
      // Setters borrow support the same way as getters, but with no result to return, a failure
      // recorded on s is the only trace this method leaves.
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      try
      {
         // When the container asks for arguments, slot 0 carries chargeAmount so the one-element
         // array matches the single parameter; otherwise null is passed and the value reaches only
         // the bean.
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[1];
            ___args[0] = chargeAmount;
         }
         // Index 15 is the first write index; the setters in this class take 15 to 28 in the order
         // they appear.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 15, s, ___args);
         // The value is passed on exactly as received, null included; any check on the amount is
         // left to the bean.
         home
            .setChargeAmount(chargeAmount);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            // Same index 15 as preInvoke, and it runs even when setChargeAmount threw.
            container.postInvoke(this, 15, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
      }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.setChargeCode
//------------------------------------------------------------------------------
   public void setChargeCode(java.lang.String chargeCode) 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[1];
            // The container sees the same String reference that is then passed to the bean.
            ___args[0] = chargeCode;
         }
         // Index 16 for setChargeCode, repeated in postInvoke below.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 16, s, ___args);
         home
            .setChargeCode(chargeCode);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 16, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
      }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.setChargeCurrency
//------------------------------------------------------------------------------
   public void setChargeCurrency(java.lang.String chargeCurrency) 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[1];
            // Slot 0 holds chargeCurrency, the only argument; the array has length 1 for every
            // setter here.
            ___args[0] = chargeCurrency;
         }
         // Index 17 for setChargeCurrency; a failure here is recorded on s and the method returns
         // normally if setUncheckedLocalException does.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 17, s, ___args);
         home
            .setChargeCurrency(chargeCurrency);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 17, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
      }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.setChargeDescription
//------------------------------------------------------------------------------
   public void setChargeDescription(java.lang.String chargeDescription) 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[1];
            ___args[0] = chargeDescription;
         }
         // Index 18 for setChargeDescription, matched by postInvoke below.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 18, s, ___args);
         home
            .setChargeDescription(chargeDescription);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 18, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
      }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.setCorrelator
//------------------------------------------------------------------------------
   public void setCorrelator(java.lang.String correlator) 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[1];
            // correlator goes into slot 0 only when the container asks for arguments; in both
            // cases the bean receives it unchanged.
            ___args[0] = correlator;
         }
         // Index 19 for setCorrelator.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 19, s, ___args);
         home
            .setCorrelator(correlator);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 19, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
      }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.setInfoCallStatus
//------------------------------------------------------------------------------
   public void setInfoCallStatus(java.lang.String infoCallStatus) 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[1];
            ___args[0] = infoCallStatus;
         }
         // Index 20 for setInfoCallStatus; the status text is not checked or normalised on the way
         // to the bean.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 20, s, ___args);
         home
            .setInfoCallStatus(infoCallStatus);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 20, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
      }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.setInfoDuration
//------------------------------------------------------------------------------
   public void setInfoDuration(java.lang.Integer infoDuration) 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[1];
            // The Integer is stored in the Object array as is, with no boxing step, because it is
            // already an object; null stays null.
            ___args[0] = infoDuration;
         }
         // Index 21 for setInfoDuration, paired with getInfoDuration's index 0 only through the
         // bean, not through any shared state here.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 21, s, ___args);
         home
            .setInfoDuration(infoDuration);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 21, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
      }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.setInfoStartTime
//------------------------------------------------------------------------------
   public void setInfoStartTime(java.sql.Timestamp infoStartTime) 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[1];
            // The Timestamp reference itself goes into the argument array and to the bean; this
            // wrapper makes no copy of it.
            ___args[0] = infoStartTime;
         }
         // Index 22 for setInfoStartTime, repeated in postInvoke.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 22, s, ___args);
         home
            .setInfoStartTime(infoStartTime);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 22, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
      }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.setInfoTermination
//------------------------------------------------------------------------------
   public void setInfoTermination(java.lang.String infoTermination) 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[1];
            ___args[0] = infoTermination;
         }
         // Index 23 for setInfoTermination.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 23, s, ___args);
         home
            .setInfoTermination(infoTermination);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 23, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
      }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.setRequester
//------------------------------------------------------------------------------
   public void setRequester(java.lang.String requester) 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[1];
            // Slot 0 carries requester, the only argument this setter takes.
            ___args[0] = requester;
         }
         // Index 24 for setRequester; postInvoke below uses the same number.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 24, s, ___args);
         home
            .setRequester(requester);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 24, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
      }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.setServiceCode
//------------------------------------------------------------------------------
   public void setServiceCode(java.lang.Integer serviceCode) 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[1];
            ___args[0] = serviceCode;
         }
         // Index 25 for setServiceCode; a null Integer reaches the bean as null, with no
         // conversion to zero.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 25, s, ___args);
         home
            .setServiceCode(serviceCode);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 25, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
      }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.setSipTerminationCode
//------------------------------------------------------------------------------
   public void setSipTerminationCode(java.lang.Integer sipTerminationCode) 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[1];
            ___args[0] = sipTerminationCode;
         }
         // Index 26 for setSipTerminationCode, matched by the postInvoke call below.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 26, s, ___args);
         home
            .setSipTerminationCode(sipTerminationCode);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 26, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
      }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.setUa1_uri
//------------------------------------------------------------------------------
   public void setUa1_uri(java.lang.String ua1_uri) 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[1];
            ___args[0] = ua1_uri;
         }
         // Index 27 for setUa1_uri; the String goes to the bean unchanged.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 27, s, ___args);
         home
            .setUa1_uri(ua1_uri);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 27, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
      }
         finally
         {
            container.putEJSDeployedSupport(s);
         }
      }
   } 

//------------------------------------------------------------------------------
// Method: com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean.setUa2_uri
//------------------------------------------------------------------------------
   public void setUa2_uri(java.lang.String ua2_uri) 
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) {
            ___args = new Object[1];
            ___args[0] = ua2_uri;
         }
         // Index 28 for setUa2_uri, the highest index in this class, used again in postInvoke.
         final ThirdPartyCallBean home = 
         (ThirdPartyCallBean) container.preInvoke(this, 28, s, ___args);
         home
            .setUa2_uri(ua2_uri);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
         s.setUncheckedLocalException(ex);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 28, s);
         }
         catch (RemoteException ex)
         {
            s.setUncheckedLocalException(ex);
      }
         finally
         {
            // As in every method, the support object goes back last, even if postInvoke threw a
            // RemoteException that was recorded on s.
            container.putEJSDeployedSupport(s);
         }
      }
   } 

}
