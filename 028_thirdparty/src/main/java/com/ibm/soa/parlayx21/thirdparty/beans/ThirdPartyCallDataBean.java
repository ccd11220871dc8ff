/*
 * Holds one third-party call record: correlator, service code, both party URIs, requester,
 * charging details, call status, start time, duration and termination data. Every setter replaces
 * a null argument with a fixed default: an empty string, zero, a zero BigDecimal or the epoch
 * Timestamp. The no-argument constructor stores those same defaults, and the full constructor
 * passes each value through its setter, so values set through this API are never null. toString
 * renders all fields one per line for logging.
 */
package com.ibm.soa.parlayx21.thirdparty.beans;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Locale;

/**
 * Fields have package access, so classes in the same package can assign them directly and skip the
 * null replacement that the setters perform.
 */
public class ThirdPartyCallDataBean {
	/**
	 * These null initializers are overwritten by either constructor before any getter can run.
	 */
	BigDecimal chargeAmount = null;
	String infoTermination = null;
	Integer serviceCode = null;
	Integer sipTerminationCode = null;
	Integer infoDuration = null;
	String chargeCode = null;
	String chargeCurrency = null;
	String chargeDescription = null;
	String correlator = null;
	String infoCallStatus = null;
	String requester = null;
	String ua1_uri = null;
	String ua2_uri = null;
	/**
	 * Defaults to new Timestamp(0), the epoch instant, when unset or set to null.
	 */
	Timestamp infoStartTime = null;

	/**
	 * Gives every field its empty default. These match exactly what the setters store for a null
	 * argument, so a bean built here holds the same values as one built with all-null arguments to
	 * the full constructor.
	 */
	public ThirdPartyCallDataBean() {
		correlator = "";
		serviceCode = new Integer(0);
		ua1_uri = "";
		ua2_uri = "";
		requester = "";
		chargeDescription = "";
		chargeCurrency = "";
		chargeAmount = new BigDecimal(0.0);
		chargeCode = "";
		infoCallStatus = "";
		infoStartTime = new Timestamp(0);
		infoDuration = new Integer(0);
		infoTermination = "";
		sipTerminationCode = new Integer(0);
	}

	/**
	 * Routes each argument through its setter, so a null argument becomes that field's default
	 * instead of being stored; for example, passing null for newChargeAmount leaves chargeAmount
	 * at zero.
	 */
	public ThirdPartyCallDataBean(String newCorrelator, Integer newServiceCode,
			String newUa1_uri, String newUa2_uri, String newRequester,
			String newChargeDescription, String newChargeCurrency,
			BigDecimal newChargeAmount, String newChargeCode,
			String newInfoCallStatus, Timestamp newInfoStartTime,
			Integer newInfoDuration, String newInfoTermination,
			Integer newSipTerminationCode) {
		setCorrelator(newCorrelator);
		setServiceCode(newServiceCode);
		setUa1_uri(newUa1_uri);
		setUa2_uri(newUa2_uri);
		setRequester(newRequester);
		setChargeDescription(newChargeDescription);
		setChargeCurrency(newChargeCurrency);
		setChargeAmount(newChargeAmount);
		setChargeCode(newChargeCode);
		setInfoCallStatus(newInfoCallStatus);
		setInfoStartTime(newInfoStartTime);
		setInfoDuration(newInfoDuration);
		setInfoTermination(newInfoTermination);
		setSipTerminationCode(newSipTerminationCode);
	}

	public String getCorrelator() {
		return correlator;
	}

	/**
	 * A null correlator is stored as an empty string; every String setter below follows the same
	 * rule.
	 */
	public void setCorrelator(String newCorrelator) {
		if (newCorrelator == null) {
			this.correlator = "";
		} else {
			this.correlator = newCorrelator;
		}
	}

	public Integer getServiceCode() {
		return serviceCode;
	}

	/**
	 * A null service code is stored as 0; the other Integer setters, for duration and SIP
	 * termination code, do the same.
	 */
	public void setServiceCode(Integer newServiceCode) {
		if (newServiceCode == null) {
			this.serviceCode = new Integer(0);
		} else {
			this.serviceCode = newServiceCode;
		}
	}

	public String getUa1_uri() {
		return ua1_uri;
	}

	public void setUa1_uri(String newUa1_uri) {
		if (newUa1_uri == null) {
			this.ua1_uri = "";
		} else {
			this.ua1_uri = newUa1_uri;
		}
	}

	public String getUa2_uri() {
		return ua2_uri;
	}

	public void setUa2_uri(String newUa2_uri) {
		if (newUa2_uri == null) {
			this.ua2_uri = "";
		} else {
			this.ua2_uri = newUa2_uri;
		}
	}

	public String getRequester() {
		return requester;
	}

	public void setRequester(String newRequester) {
		if (newRequester == null) {
			this.requester = "";
		} else {
			this.requester = newRequester;
		}
	}

	public String getChargeDescription() {
		return chargeDescription;
	}

	public void setChargeDescription(String newChargeDescription) {
		if (newChargeDescription == null) {
			this.chargeDescription = "";
		} else {
			this.chargeDescription = newChargeDescription;
		}
	}

	public String getChargeCurrency() {
		return chargeCurrency;
	}

	public void setChargeCurrency(String newChargeCurrency) {
		if (newChargeCurrency == null) {
			this.chargeCurrency = "";
		} else {
			this.chargeCurrency = newChargeCurrency;
		}
	}

	public BigDecimal getChargeAmount() {
		return chargeAmount;
	}

	/**
	 * Null becomes a zero BigDecimal, so callers can do arithmetic on getChargeAmount without a
	 * null check.
	 */
	public void setChargeAmount(BigDecimal newChargeAmount) {
		if (newChargeAmount == null) {
			this.chargeAmount = new BigDecimal(0.0);
		} else {
			this.chargeAmount = newChargeAmount;
		}
	}

	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String newChargeCode) {
		if (newChargeCode == null) {
			this.chargeCode = "";
		} else {
			this.chargeCode = newChargeCode;
		}
	}

	public String getInfoCallStatus() {
		return infoCallStatus;
	}

	public void setInfoCallStatus(String newInfoCallStatus) {
		if (newInfoCallStatus == null) {
			this.infoCallStatus = "";
		} else {
			this.infoCallStatus = newInfoCallStatus;
		}
	}

	public Timestamp getInfoStartTime() {
		return infoStartTime;
	}

	/**
	 * Null becomes the epoch Timestamp, so toString always reaches the formatting branch for
	 * values set through this method.
	 */
	public void setInfoStartTime(Timestamp newInfoStartTime) {
		if (newInfoStartTime == null) {
			this.infoStartTime = new Timestamp(0);
		} else {
			this.infoStartTime = newInfoStartTime;
		}
	}

	public String getInfoTermination() {
		return infoTermination;
	}

	public void setInfoTermination(String newInfoTermination) {
		if (newInfoTermination == null) {
			this.infoTermination = "";
		} else {
			this.infoTermination = newInfoTermination;
		}
	}

	public Integer getInfoDuration() {
		return infoDuration;
	}

	public void setInfoDuration(Integer newInfoDuration) {
		if (newInfoDuration == null) {
			this.infoDuration = new Integer(0);
		} else {
			this.infoDuration = newInfoDuration;
		}
	}

	public Integer getSipTerminationCode() {
		return sipTerminationCode;
	}

	public void setSipTerminationCode(Integer newSipTerminationCode) {
		if (newSipTerminationCode == null) {
			this.sipTerminationCode = new Integer(0);
		} else {
			this.sipTerminationCode = newSipTerminationCode;
		}
	}

	/**
	 * Write this object to a string in a default format
	 */
	public String toString() {

		// Uses FULL date and FULL time style in the JVM default locale, so the same start time
		// prints differently on servers with different locales.
		DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.FULL,
				DateFormat.FULL, Locale.getDefault());
		// Each field ends with a newline and every field after the first starts with a comma and a
		// space, so the output reads correlator=X, then a new line beginning , requester=Y, and so
		// on.
		StringBuffer output = new StringBuffer();
		output.append("correlator=" + getCorrelator() + "\n");
		output.append(", requester=" + getRequester() + "\n");
		output.append(", serviceCode=" + getServiceCode() + "\n");
		output.append(", ua1_uri=" + getUa1_uri() + "\n");
		output.append(", ua2_uri=" + getUa2_uri() + "\n");
		output.append(", chargeDescription=" + getChargeDescription() + "\n");
		output.append(", chargeCurrency=" + getChargeCurrency() + "\n");
		output.append(", chargeAmount=" + getChargeAmount() + "\n");
		output.append(", chargeCode=" + getChargeCode() + "\n");
		output.append(", infoCallStatus=" + getInfoCallStatus() + "\n");
		// The null test covers a field assigned directly within the package; in that case it
		// prints the literal null instead of calling the formatter.
		if (getInfoStartTime() == null) {
			output.append(", infoStartTime=" + getInfoStartTime() + "\n");
		} else {
			output.append(", infoStartTime="
					+ formatter.format(getInfoStartTime()) + "\n");
		}
		output.append(", infoDuration=" + getInfoDuration() + "\n");
		output.append(", infoTermination=" + getInfoTermination() + "\n");
		output.append(", sipTerminationCode=" + getSipTerminationCode() + "\n");

		return output.toString();
	}

}
