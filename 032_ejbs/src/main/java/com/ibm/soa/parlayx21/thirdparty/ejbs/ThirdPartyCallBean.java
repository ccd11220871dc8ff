/*
 * Defines the ThirdPartyCall entity as an abstract bean, with abstract accessors for fifteen call
 * fields and the two key fields set on creation. It keeps the entity context for the bean's
 * lifetime. Its lifecycle callbacks do nothing, so all storage work happens in the subclass that
 * implements the accessors. toString reads every accessor, so it needs the subclass's stored data
 * to be available.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs;

import java.math.BigDecimal;

import javax.ejb.EntityContext;

public abstract
class ThirdPartyCallBean implements javax.ejb.EntityBean
{
	/**
	 * Set by setEntityContext and cleared to null by unsetEntityContext.
	 */
	private EntityContext myEntityCtx;

	public
	void setEntityContext(EntityContext ctx) 
	{
		myEntityCtx = ctx;
	}

	public
	EntityContext getEntityContext()
	{
		return myEntityCtx;
	}

	public
	void unsetEntityContext()
	{
		myEntityCtx = null;
	}

	public
	ThirdPartyCallKey ejbCreate(String correlator, String requester)
	throws javax.ejb.CreateException
	{
		// The setters are implemented by the subclass, which must already have storage ready when
		// this runs.
		setCorrelator(correlator);
		setRequester(requester);
		
		// Returns null; the key is produced by the subclass and the home, not here.
		return null;
	}

	public
	void ejbPostCreate(String correlator, String requester)
	throws javax.ejb.CreateException
	{ }

	/**
	 * Empty lifecycle callbacks; subclasses add their own work after calling these.
	 */
	public 
	void ejbActivate()
	{ }

	public 
	void ejbLoad()
	{ }

	public 
	void ejbPassivate()
	{ }

	public 
	void ejbRemove()
	throws javax.ejb.RemoveException
	{ }

	public 
	void ejbStore()
	{ }

	/* ----------------------------------------------------------------------
	 *                        Business interface methods
	 * ---------------------------------------------------------------------- */

	public abstract String        getCorrelator();
	/**
	 * Correlator and requester together form the primary key.
	 */
	public abstract void          setCorrelator(String correlator);

	public abstract Integer       getServiceCode();
	public abstract void          setServiceCode(Integer servcCode);
	
	public abstract String        getCaller();
	public abstract void          setCaller(String caller);
	public abstract String        getCalled_party();

	public abstract void          setCalled_party(String called_party);
    
	public abstract String        getRequester();
	public abstract void          setRequester(String requester);
	
	public abstract String        getOperation_name();
	public abstract void          setOperation_name(String operation_name);
	
	public abstract String        getCharge_description();
	public abstract void          setCharge_description(String charge_description);
	    
	public abstract String        getCharge_currency();
	public abstract void          setCharge_currency(String charge_currency);
	
	public abstract BigDecimal    getCharge_amount();
	public abstract void          setCharge_amount(BigDecimal charge_amount);
	
	public abstract String        getCharge_code();
	public abstract void          setCharge_code(String charge_code);
	
	public abstract String        getCall_status();
	public abstract void          setCall_status(String call_code);
	
	public abstract Long          getStart_time();
	public abstract void          setStart_time(Long start_time);
	
	public abstract Integer       getCall_duration();
	public abstract void          setCall_duration(Integer callDuration);
	
	public abstract String        getTermination_cause();
	public abstract void          setTermination_cause(String terminationCause);
	
	public abstract Long          getStatus_retain_time();
	public abstract void          setStatus_retain_time(Long status_retain_time);

	public String toString()
	{
		// Output puts each field on its own line, for example "correlator=c1\n, requester=r1\n,
		// serviceCode=null\n..."; unset fields print as null through string concatenation.
		StringBuffer sb = new StringBuffer();
		sb.append("correlator=" + getCorrelator() + "\n");
		sb.append(", requester="   + getRequester() + "\n");
		sb.append(", serviceCode="   + getServiceCode() + "\n");
		sb.append(", operation_name=" + getOperation_name() + "\n");
		sb.append(", caller="   + getCaller() + "\n");
		sb.append(", called_party="   + getCalled_party() + "\n");
		sb.append(", charge_description="   + getCharge_description() + "\n");
		sb.append(", charge_currency="   + getCharge_currency() + "\n");
		sb.append(", charge_amount="   + getCharge_amount() + "\n");
		sb.append(", charge_code="   + getCharge_code() + "\n");
		sb.append(", call_status="   + getCall_status() + "\n");
		sb.append(", start_time="   + getStart_time() + "\n");
		sb.append(", call_duration="   + getCall_duration() + "\n");
		sb.append(", termination_cause="   + getTermination_cause() + "\n");
		// The last line also ends with a newline.
		sb.append(", status_retain_time="   + getStatus_retain_time() + "\n");
		
		return sb.toString();
	}
}
