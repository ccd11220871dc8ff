/*
 * Validates incoming address masking and shadowing requests before they are processed. Each public
 * validate method checks the transaction id and the key/value data array, and the expiry variant
 * also checks requester id, lifetimes and use count in MaskingWithExpiry mode. A failed check
 * appends a message to a list instead of stopping, so one call reports all problems found. If any
 * were found, the list is thrown inside a ServiceException whose code and message come from the
 * Config error map; otherwise a ResponseData with status 0 is returned.
 */
package com.ibm.soa.sp.addressmasking.util;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.sp.addressmasking.KeyValue;
import com.ibm.soa.sp.addressmasking.MaskingRequest;
import com.ibm.soa.sp.addressmasking.MaskingRequestWithExpiry;
import com.ibm.soa.sp.addressmasking.ResponseData;
import com.ibm.soa.sp.addressmasking.ShadowingRequest;

import java.util.ArrayList;
import java.util.List;

public class Validation{
	private static final TraceLogger logger = TraceLogger.getLogger(Validation.class);

	/**
	 * Error code and message lookups for the thrown ServiceException read from this Config
	 * instance, fetched once when the validator is created.
	 */
	Config config = Config.getInstance();

	/**
	 * Validates the transaction id, the expiry parameters (in MaskingWithExpiry mode)
	 * and the key/value data of a masking request. Throws a ServiceException
	 * listing all failures if any check fails.
	 */
	public ResponseData validateMaskingRequestWithExp(MaskingRequestWithExpiry mRequestX,String strMode
			) throws ServiceException
	{
		final String method = "validateMaskingRequestWithExp";
		boolean isTxnErr = false;

		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method,
					"Entering method...");		}
		List<String> lstFailNos = new ArrayList<String>();
		KeyValue keyvalue;

		if (logger.isLoggingEnabled(1)) {
			logger.log(1, method,
			"Fetching Key value pair from request object.");}
		//Check for Transaction Null Check
		String inputvalue;
		if(! isNotNull(mRequestX.getTransactionid())) {
			lstFailNos.add("Transaction ID not provided ");
			isTxnErr = true;
		}
		
		// strMode must be non-null, since equalsIgnoreCase is called on it; any mode other than
		// MaskingWithExpiry, in any letter case, skips the requester, lifetime and use count
		// checks.
		if(strMode.equalsIgnoreCase("MaskingWithExpiry")){
			if(! isNotNull(mRequestX.getRequesterId())) {
				lstFailNos.add("Requester ID not provided");
				isTxnErr = true;
			}
		
			if(mRequestX.getExternalLifetime()==null) {
				lstFailNos.add("External Lifetime not provided");
				isTxnErr = true;
			}
			if(mRequestX.getInternalLifetime()==null) {
				lstFailNos.add("Internal Lifetime not provided");
				isTxnErr = true;
			}
			// Only a count of exactly zero is rejected here.
			if(mRequestX.getExternalUseCount()==0) {
				lstFailNos.add("External Use Count cannot be zero");
				isTxnErr = true;
			}
		}


	//Check for Data Element Null Cases
		KeyValue[] kV = mRequestX.getData();
		
		// A null data array is a failure, but an empty array passes with no entries checked. Each
		// element is dereferenced directly, so a null entry throws NullPointerException rather
		// than being reported in the list.
		if (kV != null) {
			for (int i = 0; i < kV.length; i++) {
		
				keyvalue = kV[i];
				String key = keyvalue.getKey();
				
				if (logger.isLoggingEnabled(1)) {
					logger.log(1, method, "Key is "+ key);
				}

				boolean result_key = isNotNull(key);
				if(!result_key){
					if (logger.isLoggingEnabled(1)) {
						logger.log(1, method,
								"A key provided in the request messsage is invalid");
					}
					lstFailNos.add("A key provided in the request messsage is invalid");
					isTxnErr = true;
				}

				else{
					// The value is only read and checked when the key is usable, so an entry with
					// a blank key adds one message, not two.
					inputvalue = keyvalue.getValue();
					if (logger.isLoggingEnabled(1)) {
						logger.log(1, method,
								" Value is "+ inputvalue);
					}

					boolean result_value = isNotNull(inputvalue);
					if(!result_value){
						// Value failures are prefixed with the key, e.g. key msisdn with a blank
						// value gives "msisdn,Value provided for this key is invalid".
						lstFailNos.add(key + ",Value provided for this key is invalid");
						isTxnErr = true;
					}
				}
			}
			
		} else {
			lstFailNos.add("Data Element missing for this transaction");
			isTxnErr = true;
		}
		
		ServiceException serviceException;
		ResponseData response = new ResponseData();
	//Throwing exception for different cases
		if (isTxnErr) {
			response.setStatus(1);
			String[] strArFailNos = lstFailNos.toArray(new String[lstFailNos.size()]);
			serviceException = new ServiceException(
					config.getErrorMapValue("GEN_VALIDATION_ERROR_CODE"),config.getErrorMapValue("GEN_VALIDATION_ERROR_MESSAGE"),strArFailNos);

			throw serviceException;
		}
		response.setStatus(0);
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method,
					"Exiting method...");
		}
		return response;
	}

	
	/**
	 * Runs the same transaction id and data checks as validateMaskingRequestWithExp, without any
	 * mode-dependent expiry checks, and ends the same way: throw on any failure, otherwise return
	 * status 0.
	 */
	public ResponseData validateMaskingRequest(MaskingRequest mRequest, String strMode) throws ServiceException
	{
		final String method = "validateMaskingRequest";
		boolean isTxnErr = false;

		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method,
					"Entering method...");		}
		List<String> lstFailNos = new ArrayList<String>();
		KeyValue keyvalue;

		if (logger.isLoggingEnabled(1)) {
			logger.log(1, method,
			"Fetching Key value pair from request object.");}
		//Check for Transaction Null Check
		String inputvalue;
		if(! isNotNull(mRequest.getTransactionid())) {
			lstFailNos.add("Transaction Id not provided ");
			isTxnErr = true;
		}

	//Check for Data Element Null Cases
		KeyValue[] kV = mRequest.getData();
		
		if (kV != null) {
			for (int i = 0; i < kV.length; i++) {
		
				keyvalue = kV[i];
				String key = keyvalue.getKey();
				
				if (logger.isLoggingEnabled(1)) {
					logger.log(1, method, "Key is "+ key);
				}

				boolean result_key = isNotNull(key);
				if(!result_key){
					if (logger.isLoggingEnabled(1)) {
						logger.log(1, method,
								" A key provided in the request messsage is invalid");
					}
					lstFailNos.add("A key provided in the request messsage is invalid");
					isTxnErr = true;
				}

				else{
					inputvalue = keyvalue.getValue();
					if (logger.isLoggingEnabled(1)) {
						logger.log(1, method,
								" Value is "+ inputvalue);
					}

					boolean result_value = isNotNull(inputvalue);
					if(!result_value){
						lstFailNos.add(key + ",Value provided for this key is invalid");
						isTxnErr = true;
					}
				}
			}
			
		} else {
			lstFailNos.add("Data Element missing for this transaction");
			isTxnErr = true;
		}
		
		ServiceException serviceException;
		ResponseData response = new ResponseData();
	//Throwing exception for different cases
		if (isTxnErr) {
			response.setStatus(1);
			String[] strArFailNos = lstFailNos.toArray(new String[lstFailNos.size()]);
			serviceException = new ServiceException(
					config.getErrorMapValue("GEN_VALIDATION_ERROR_CODE"),config.getErrorMapValue("GEN_VALIDATION_ERROR_MESSAGE"),strArFailNos);

			throw serviceException;
		}
		response.setStatus(0);
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method,
					"Exiting method...");
		}
		return response;
	}

	/**
	 * Applies the masking data checks and also requires every non-blank value to be a number,
	 * optionally prefixed with tel: or tel:+, as judged by isNumber.
	 */
	public ResponseData validateShadowingRequest(ShadowingRequest request, String strOperation) throws ServiceException
	{
		final String method = "validateShadowingRequest";
		boolean isTxnErr = false;
		int iDigits = 0;

		List<String> lstFailNos = new ArrayList<String>();
		KeyValue keyvalue;
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method,
					"Entering method...");}

		//Check for Transaction Null Check
		String inputvalue;
		if(! isNotNull(request.getTransactionid())){
			lstFailNos.add("Transaction ID not provided ");
			isTxnErr = true;
		}
		//Check for Data Element Null Cases
		KeyValue[] kV = request.getData();
		if (logger.isLoggingEnabled(1)) {
			logger.log(1, method,
			"Fetching Key value pair from request object.");
		}
		if (kV != null) {
			for (int i = 0; i < kV.length; i++) {
				keyvalue = kV[i];
				
				String key = keyvalue.getKey();
				if (logger.isLoggingEnabled(1)) {
					logger.log(1, method, "Key is "+ key);
				}
				boolean result_key = isNotNull(key);
				if(!result_key) {
					if (logger.isLoggingEnabled(1)) {
						logger.log(1, method,
								"A key provided in the request messsage is invalid");
					}
					lstFailNos.add("A key provided in the request messsage is invalid");
					isTxnErr = true;
				}
				else{
					inputvalue = keyvalue.getValue();
					if (logger.isLoggingEnabled(1)) {
						logger.log(1, method,
								" Value is "+ inputvalue);
					}
					boolean result_value = isNotNull(inputvalue);
					if(!result_value) {
						lstFailNos.add(key + ",Value provided for this key is invalid");
						isTxnErr = true;
					}
					
					else{
						// isNumber signals a non-digit character by throwing
						// NumberFormatException, a subclass of IllegalArgumentException, so the
						// catch below turns it into the same not-a-number message as a false
						// result.
						try{
							boolean isValidNumber = isNumber(inputvalue);
							if(!isValidNumber){
							lstFailNos.add(key + ", Value provided for this key is not a number");
							isTxnErr = true;}
						}
						catch(IllegalArgumentException e){
							if (logger.isLoggingEnabled(2)) {
								logger.trace(2, method, " Address field should be a number for Shadowing operation");}
							lstFailNos.add(key + ", Value provided for this key is not a number");
							isTxnErr = true;
						}
					}
				}
			}
		} else {
			lstFailNos.add("Data Element missing for this transaction");
			isTxnErr = true;
		}
		try{
			// A missing or unparsable digits value does not fail validation: parseInt throws
			// NumberFormatException for null or non-numeric text, which is caught and leaves
			// iDigits at 0.
			iDigits = Integer.parseInt(request.getDigits());
		}
		catch(IllegalArgumentException e){
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method, "Please check value of Shadowing digits. Default value will be used.");
			}
		}
		ServiceException serviceException;
		ResponseData response = new ResponseData();
		//Throwing exception for different cases
		if (isTxnErr) {
			response.setStatus(1);
			String[] strArFailNos = lstFailNos.toArray(new String[lstFailNos.size()]);
			serviceException = new ServiceException(
					config.getErrorMapValue("GEN_VALIDATION_ERROR_CODE"),config.getErrorMapValue("GEN_VALIDATION_ERROR_MESSAGE"),strArFailNos);

			throw serviceException;
		}
		response.setStatus(0);
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method,
					"Exiting method...");
		}
		return response;
	}

	/**
	 * Checks that the input, after an optional "tel:+" or "tel:" prefix,
	 * consists only of digits. Throws NumberFormatException on a non-digit character.
	 */
	private boolean isNumber( String input ) throws NumberFormatException

	{
		final String method = "isNumber";

		boolean isTelColPlNo = false;

		// The tel:+ prefix is stripped first, and the flag stops the tel: check from also running.
		// Both checks need the input to be longer than the prefix, so "tel:+4915" becomes "4915",
		// while a bare "tel:+" only loses "tel:" and then throws on the plus sign.
		if((input.length() > 5) && ((input.substring(0,5)).equals("tel:+"))){
			input = (input.substring( 5,input.length()));
			isTelColPlNo = true;

		}
		if((isTelColPlNo==false) &&(input.length() > 4 && ((input.substring(0,4)).equals("tel:")))){
			input = (input.substring( 4,input.length()));
		}

		int size = input.length();
		int[] out = new int[size];
		Integer integer;
		for( int i = 0 ; i < size ; i++ ) 
		{
			// Each character is parsed on its own as an Integer, so any non-digit such as a space,
			// plus sign or letter throws NumberFormatException out of this method rather than
			// returning false; e.g. "tel:12a" strips to "12a" and throws at 'a'.
			String strTemp =new Character(input.charAt(i)).toString();
			integer = new Integer(strTemp);
			out[i] = integer.intValue();
			if(out[i]<0 || out[i]>9){
				return false;
			}
		}
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method,
					"Exiting method...");
		}
		return true;
	}

	private boolean isNotNull(String key)
	{

		boolean result_key;
		// Returns true only for a non-null string with at least one non-whitespace character, so
		// null, an empty string and a blank string of spaces all count as missing.
		if(key!=null){
			if(!"".equals(key.trim()) && key.trim()!=null){
				result_key=true;}

			else{result_key=false;}
		}
		else{result_key=false;}

		return result_key;
	}

}
