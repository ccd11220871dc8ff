package com.ibm.soa.sp.addressmasking;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.sp.addressmasking.util.Config;
import com.ibm.soa.sp.addressmasking.util.DBUtil;
import com.ibm.soa.sp.addressmasking.util.Service_Impl;
import com.ibm.soa.sp.addressmasking.util.Validation;

import java.rmi.RemoteException;

/**
 * The Address Masking interface allows requesting HUBUrl to mask or unmask 
 * Tel or email address values is an authenticated and secure way in accordance 
 * with any requirements published within HUB policy and in conjunction with a 
 * HUB encryption  handler as pre defined HUB reusable component.
 * <p/>
 * To make the masked values secure and authorized in an enhanced manner, 
 * Masking and Unmasking has to be executed with AddressExpiryPeriod and Execute Count. 
 * Upon Expiry or exhaustion of Execute Count a Masking Exception is reported towards 
 * requesting HUBUrl upon any requests to masked value which has already expired 
 * on the data
 * <p/>
 * When requesting an Expiry based masking and unmasking ExecuteCount and 
 * AddressExpiryPeriod must be provided.
 */
public class AddressMaskingBindingImpl implements com.ibm.soa.sp.addressmasking.AddressMasking{

	//Log instance
	private static final TraceLogger logger = TraceLogger
			.getLogger(AddressMaskingBindingImpl.class);

	/**
	 * One Config instance is shared by every binding. Its maps are loaded from the RESOURCEMAP and
	 * ERRORMAP XML files once, when getInstance first builds it, so later edits to those files are
	 * not seen here.
	 */
	Config config = Config.getInstance();

	/** 
	* This method masks the address sent in the request with garbage value 
	* and stores the masked value, actual value along with the transactionID in 
	* persistent storage.
	* 
	* 
	* @param maskingrequest 			The masking request is a two level nested container. The outer container contains:
										transactionID - String value used to uniquely identify a transaction
										and a set of INPUTVALUE&KEY pairs that structure is wrapped
										inside an array to holde a list of INPUTVALUE&KEY pairs.
										For each INPUTVALUE&KEY pair both the KEY and INPUTVALUE attributes
										are mandatory. The INPUTVALUE is used to provide the actual value
										that will be masked. KEY is used to store the name to uniquely identify
										the element within the transaction.
	* @throws RemoteException 
	* @throws ServiceException 
	* @return							The value returned by this method is a container structure associating
										an array of KEY&OUTPUTVALUE pairs to the transactionID supplied in the 
										input structure. The OUTPUTVALUE is carrying the value that together with 
										the KEY element associated with the original INPUTVALUE helps to to recover 
										the unmasked value using AddressMasking:getUnMaskedData later on.
	*/
	public ResponseData getMaskedData(MaskingRequest maskingrequest)
			throws RemoteException, ServiceException {

		// The method name is used only as the trace tag.
		String method = "getMaskedData";
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Entering method...");

		ResponseData output = null;
		//Get the resource string for the Mask
		String strOperation = config.getResourceMapValue("getMaskedData");
		// Validating the request object and get the response
		Validation validaterequest = new Validation();
		// The validator returns a ResponseData on success too. Only a status equal to the ERRORMAP
		// value STATUS_FAILED stops the request, and that value is parsed on every call. If it is
		// missing or not numeric, Integer.parseInt throws NumberFormatException before any
		// processing.
		output = validaterequest.validateMaskingRequest(maskingrequest, strOperation);
		// If validation failed then return the validation response.
		if (output.getStatus() == Integer.parseInt(config.getErrorMapValue("STATUS_FAILED"))) {
			if (logger.isLoggingEnabled(2))
				logger.trace(2, method, "Exiting method...status failed");
			// On a failed validation the validator's own response goes back unchanged, and
			// Service_Impl is never called.
			return output;
		}
		
		// If validation is success then process the request.
		Service_Impl encryptDecryptData = new Service_Impl();
		// Pass the request object and Mask as parameter to the processMaskingRequest() method to
		// get the response.
		output = encryptDecryptData.processMaskingRequest(maskingrequest, strOperation);
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Exiting method...");
		// getMaskedData and getUnmaskedData both end in processMaskingRequest. They differ only in
		// the operation string read from the RESOURCEMAP, so those two keys must map to different
		// values.
		return output;
	}

	/** 
	* This method should unmask one or more address values that had been maskedusing
	* the AddressMasking:getMaskedData method and return the unmasked values
	* 
	* 
	* @param maskingrequest 			The masking request is a two level nested container. The outer container contains:
										transactionID - String value used to uniquely identify a transaction
										and a set of INPUTVALUE&KEY pairs that structure is wrapped
										inside an array to hold a list of INPUTVALUE&KEY pairs.
										For each INPUTVALUE&KEY pair both the KEY and INPUTVALUE attributes
										are mandatory. The INPUTVALUE is used to provide the actual value
										that had been  masked earlier on using the AddressMasking:getMaskedData
										method. KEY is used to store the name provided with the previous masking
										request.
	* @throws RemoteException	
	* @throws ServiceException 
	* @return 							The value response back by this method is a container structure associating
										an array of KEY&OUTPUTVALUE pairs to the transactionID supplied in the 
										input structure. 
										Further the OUTPUTVALUE is replaced with the value that was used originally
										to generate the masked value supplied as OUTPUTVALUE by the previous 
										invocation the AddressMasking:getMaskedData method. The OUTPUTVALUE therefore
										now holds the unmasked value.
									    
	*/
	public ResponseData getUnmaskedData(MaskingRequest maskingrequest)
			throws RemoteException, ServiceException {

		// This mirrors getMaskedData and uses the same validator and processor. Only the
		// RESOURCEMAP key "getUnmaskedData" selects unmasking.
		String method = "getUnmaskedData";
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Entering method...");

		//Get the configuration string for the Mask
		String strOperation = config.getResourceMapValue("getUnmaskedData");
		// Validating the request object and get the response
		Validation validaterequest = new Validation();
		// The same operation string goes to both validation and processing, so they always agree
		// on which operation is being run.
		ResponseData output = validaterequest.validateMaskingRequest(maskingrequest, strOperation);
		// If validation failed then return the validation response.
		if (output.getStatus() == Integer.parseInt(config.getErrorMapValue("STATUS_FAILED"))) {
			if (logger.isLoggingEnabled(2))
				logger.trace(2, method, "Exiting method...status failed");
			return output;
		}
		// If validation is success then process the request.
		Service_Impl encryptDecryptData = new Service_Impl();
		// Pass the request object and Mask as parameter to the processMaskingRequest()
		// method to get the response.
		output = encryptDecryptData.processMaskingRequest(maskingrequest, strOperation);

		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Exiting method...");
		return output;
	}

	/** 
	* This method masks one or more software addresses sent in the request and 
	* returns the masked values.
	* 
	* 
	* @param shadowingrequest 			The shadowing request is a two level nested container. The outer container contains:
										transactionID - String value used to uniquely identify a transaction
										and a set of INPUTVALUE&KEY pairs that structure is wrapped
										inside an array to hold a list of INPUTVALUE&KEY pairs.
										For each INPUTVALUE&KEY pair both the KEY and INPUTVALUE attributes
										are mandatory.
										The INPUTVALUE is used to provide the actual value that 
										will be masked. KEY is used to store the name to uniquely identify 
										the element within the transaction.
	* @throws RemoteException	
	* @throws ServiceException 	
	* @return 							The value returned by this method is a container structure associating 
										an array of KEY&OUTPUTVALUE pairs to the transactionID supplied in the 
										input structure. The OUTPUTVALUE is carrying the value that together 
										with the KEY element associated with the original INPUTVALUE helps to 
										to recover the unshadowed value using AddressMasking:getUnShadowedData 
										later on.
	*/	

	public ResponseData getShadowedData(ShadowingRequest shadowingrequest)
			throws RemoteException, ServiceException {

		// getShadowedData and getUnshadowedData both use validateShadowingRequest and
		// processShadowingRequest. The mode string from the RESOURCEMAP is the only difference
		// between shadowing and unshadowing.
		String method = "getShadowedData";

		ResponseData output = null;
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Entering method...");

		//Get the resource string for the Mask
		String strMode = config.getResourceMapValue("getShadowedData");
		// Validating the request object and get the response
		Validation validaterequest = new Validation();
		// A failed status from this call returns before any shadowing work starts.
		output = validaterequest.validateShadowingRequest(shadowingrequest, strMode);
		// If validation failed then return the validation response.
		if (output.getStatus() == Integer.parseInt(config.getErrorMapValue("STATUS_FAILED"))) {
			if (logger.isLoggingEnabled(2))
				logger.trace(2, method, "Exiting method...status failed");
			return output;
		}
		// If validation is success then process the request.
		Service_Impl encryptDecryptData = new Service_Impl();
		// Pass the request object and Mask as parameter to the processShadowingRequest() method to get
		// the response.
		output = encryptDecryptData.processShadowingRequest(shadowingrequest, strMode);

		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Exiting method...");
		return output;
	}

	/**	
	* This method should unmask one or more address values that had been 
	* masked using the AddressMasking:getShadowedData method and return the 
	* unmasked values.
	* 
	* 
	* @param shadowingrequest 			The shadowing request is a two level nested container. The outer container contains:
										transactionID - String value used to uniquely identify a transaction
										and a set of INPUTVALUE&KEY pairs that structure is wrapped
										inside an array to hold a list of INPUTVALUE&KEY pairs.
										For each INPUTVALUE&KEY pair both the KEY and INPUTVALUE attributes
										are mandatory.
										The INPUTVALUE is used to provide the actual value that had been 
										masked earlier on using the AddressMasking:getShadowedData method. 
										KEY is used to store the name provided with the previous masking request.
										
	* @throws RemoteException	
	* @throws ServiceException 
	* @return 							The value returned by this method is a container structure associating an 
										array of KEY&OUTPUTVALUE pairs to the transactionID supplied in the 
										input structure. Further the OUTPUTVALUE is replaced with the value 
										that was used originally to generate the masked value supplied as OUTPUTVALUE
										by the previous invocation the AddressMasking:getShadowedData method. 
										The OUTPUTVALUE therefore now holds the unmasked value.									    
	*/

	public ResponseData getUnshadowedData(ShadowingRequest shadowingrequest)
			throws RemoteException, ServiceException {

		// This mirrors getShadowedData, and the RESOURCEMAP key "getUnshadowedData" selects the
		// reverse direction.
		String method = "getUnshadowedData";
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Entering method...");

		//Get the resource string for the Mask
		String strMode = config.getResourceMapValue("getUnshadowedData");
		// Validating the request object and get the response
		Validation validaterequest = new Validation();
		ResponseData output = validaterequest.validateShadowingRequest(shadowingrequest, strMode);
		// If validation failed then return the validation response.
		if (output.getStatus() == Integer.parseInt(config.getErrorMapValue("STATUS_FAILED"))) {
			if (logger.isLoggingEnabled(2))
				logger.trace(2, method, "Exiting method...status failed");
			return output;
		}
		// If validation is success then process the request.
		Service_Impl encryptDecryptData = new Service_Impl();
		// Pass the request object and Mask as parameter to the processShadowingRequest() method to get
		// the response.
		output = encryptDecryptData.processShadowingRequest(shadowingrequest, strMode);
		
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Exiting method...");

		return output;
	}

	/** 
	* This method masks the address sent in the request with garbage value and stores the masked value,
	* actual value along with the transactionID in persistent storage. It also requires an expiry period in minutes
	* for calculating the expiry time of the masked address after which the unmasking is not allowed
	* using AddressMasking:getUnMaskedDataWithExpiry method
	* 
	* 
	* @param maskingrequestwithexpiry	The masking request is a two level nested container. The outer container contains:
										transactionID - String value used to uniquely identify a transaction
										executeCount - means the count for how many times you can use call
										the getUnMaskedDataWithExpiry operation
										expiryPeriod  - Expiry Period in minutes, used to specify  the expiry
										of the masking.
										and a set of INPUTVALUE&KEY pairs that structure is wrapped inside an array 
										to hold a list of INPUTVALUE&KEY pairs. For each INPUTVALUE&KEY pair both 
										the KEY and INPUTVALUE attributes are mandatory.The INPUTVALUE is used to 
										provide the actual value that will be masked. KEY is used to store the name 
										to uniquely identify the element within the transaction
	* @throws RemoteException	
	* @throws ServiceException 
	* @return 							The value response back by this method is a container structure associating 
										an array of KEY&OUTPUTVALUE pairs to the transactionID supplied in the input structure. 
										The OUTPUTVALUE is carrying the value that together with the KEY element associated 
										with the original INPUTVALUE helps to to recover the unmasked value using the 
										AddressMasking:getUnMaskedDataWithExpiry later on.
	*/

	public ResponseData getMaskedDataWithExpiry(
			MaskingRequestWithExpiry mRequest) throws RemoteException,
			ServiceException {

		String method = "getMaskedDataWithExpiry";
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Entering method...");

		ResponseData output = null;
		//Get the resource string for the Mask
		String strOperation = config.getResourceMapValue("getMaskedDataWithExpiry");
		// Validating the request object and get the response
		Validation validaterequest = new Validation();
		// Expiry requests carry an execute count and an expiry period, so they go through
		// validateMaskingRequestWithExp rather than the plain masking validator.
		output = validaterequest.validateMaskingRequestWithExp(mRequest, strOperation);
		// If validation failed then return the validation response.
		if (output.getStatus() == Integer.parseInt(config.getErrorMapValue("STATUS_FAILED"))) {
			if (logger.isLoggingEnabled(2))
				logger.trace(2, method, "Exiting method...status failed");
			// The validator's response is returned unchanged, so no record with expiry is created
			// for a rejected request.
			return output;
		}
		
		// If validation is success then process the request.
		Service_Impl encryptDecryptData = new Service_Impl();
		// Pass the request object and Mask as parameter to the processMaskingRequestWithExpiry() method to
		// get the response.
		output = encryptDecryptData.processMaskingRequestWithExpiry(mRequest, strOperation);
		
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Exiting method...");
		return output;

	}

	/** 
	* This method should unmask one or more address values that had been masked using the 
	* AddressMasking:getMaskedDataWithExpiry method and return the unmasked values but only 
	* for a limited about of times and for a limited period of time as the expiry period and execute count 
	* when masked value was created controls the usablity of the created token.
	* 
	* 
	* @param mrequest					The masking request is a two level nested container. The outer container contains:
										transactionID - String value used to uniquely identify a transaction
										and a set of INPUTVALUE&KEY pairs that structure is wrapped inside an array to 
										hold a list of INPUTVALUE&KEY pairs. For each INPUTVALUE&KEY pair both the KEY and 
										INPUTVALUE attributes should be provided. The INPUTVALUE is used to provide the 
										actual value that had been masked earlier on using the AddressMasking:getMaskedData 
										method. KEY is used to store the name provided with the previous masking request. 
										
	* @throws RemoteException	
	* @throws ServiceException 
	* @return 							The value response back by this method is a container structure associating an array 
										of KEY&OUTPUTVALUE pairs to the transactionID supplied in the input structure. 
										Further the OUTPUTVALUE is replaced with the value that was used originally to 
										generate the masked value supplied as OUTPUTVALUE by the previous invocation the 
										AddressMasking:getMaskedDataWithExpiry method. The OUTPUTVALUE therefore now holds 
										the unmasked value.
	*/

	public ResponseData getUnmaskedDataWithExpiry(MaskingRequest mrequest)
			throws RemoteException, ServiceException {

		// Unmasking with expiry takes a plain MaskingRequest and goes straight to DBUtil, not
		// Service_Impl. The execute count and expiry checks happen only in queryMaskingRecords.
		String method = "getUnmaskedDataWithExpiry";
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Entering method...");
		// Get the resource string for the Mask
		String strMode = config.getResourceMapValue("getUnmaskedDataWithExpiry");
		// Validating and get the reponse
		Validation validaterequest = new Validation();
		// The plain masking validator applies here because the request type carries no expiry
		// fields.
		ResponseData output = validaterequest.validateMaskingRequest(mrequest,
				strMode);
		// If validation failed then return the validation response.
		if (output.getStatus() == Integer.parseInt(config
				.getErrorMapValue("STATUS_FAILED"))) {
			if (logger.isLoggingEnabled(2))
				logger.trace(2, method,
						"Exiting method...status failed");
			return output;
		}
		// IF validation is success then process the request.
		DBUtil dbQuery = new DBUtil();
		// Pass the request object as parameter to the queryMaskingRecords() method to get
		// the response.
		output = dbQuery.queryMaskingRecords(mrequest);
		// queryMaskingRecords throws ServiceException if any value is rejected, so reaching this
		// line means every value in the request was unmasked.
		if (logger.isLoggingEnabled(2))
			logger.trace(2, method, "Exiting method...");
		return output;
	}

}
