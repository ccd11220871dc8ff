/*
 * Converts each key-value entry of a request by masking, unmasking, shadowing, unshadowing or
 * random masking, records every converted value in the database, and reports either a response or
 * one exception listing all failed inputs. The three public process methods share one loop shape:
 * they read the entry array, call encryptDecryptData per entry, overwrite the entry's value in
 * place, and insert a record through the shared DBUtil. The expiry variant also stores lifetimes
 * and a use count, and can reuse a masked value when an insert reports a duplicate. Failures are
 * collected rather than thrown per entry, so the loop always visits every entry unless an insert
 * or the Security call throws ServiceException.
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
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.crypto.IllegalBlockSizeException;

/**
* Implements both the masking and the shadowing operations.
*
*/
public class Service_Impl {

	/**
	 * Trace calls throughout are guarded by isLoggingEnabled(2), so message strings are built only
	 * when level 2 tracing is on.
	 */
	private static final TraceLogger logger = TraceLogger
			.getLogger(Service_Impl.class);

	/**
	 * One DBUtil per Service_Impl instance, shared by all three process methods for their record
	 * inserts.
	 */
	private DBUtil databaseInsert = new DBUtil();
	/**
	 * Object to access application resources
	 */
	Config config = Config.getInstance();

	/**
	 * This method takes the request object and performs the masking operation
	 * on the list of addresses present in the object.
	 * @param mRequest
	 *            -The masking request.
	 * @param strOperation
	 *            - Operation to be performed, masking or unmasking.
	 * @return Response which contains the processed key values.
	 * @throws ServiceException
	 *             - exception.
	 */
	public ResponseData processMaskingRequest(MaskingRequest mRequest,
			String strOperation) throws ServiceException {

		// Converts entries with the given operation and inserts one record per converted entry. It
		// returns status 0 only if every entry succeeded. Otherwise it throws ServiceException
		// carrying the failed inputs, after the successful entries have already been inserted.
		String method = "processMaskingRequest";
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method, "Entering method...");
		}

		// Passed to encryptDecryptData as the length argument, which only the shadowing branches
		// read, so masking and unmasking ignore it.
		int iShadLen = 0;
		String strInputVal = "";
		boolean isTxnErr = false;
		List<String> lstFailNos = new ArrayList<String>();

		// The request's own array is modified in place and later returned as the response data. A
		// null array throws NullPointerException at kV.length, while an empty one skips the loop
		// and yields status 0 with no inserts.
		KeyValue[] kV = mRequest.getData();
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method, "No of Key Values in request "
					+ kV.length);
		}
		ResponseData outputGetMaskedData = new ResponseData();
		for (int i = 0; i < kV.length; i++) {
			String strKey = kV[i].getKey();
			strInputVal = kV[i].getValue();

			String strOutputVal = null;

			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method,
						"Calling encryptdecryptData");
			}
			// The two caught exceptions become per-entry failure messages, so one bad entry does
			// not stop the others. A ServiceException from the Security calls is not caught and
			// ends the whole request.
			try {
				strOutputVal = encryptDecryptData(strOperation, strInputVal,
						iShadLen);
			} catch (IllegalBlockSizeException e) {
				lstFailNos.add(strInputVal + ", Invalid Masked Number");
				isTxnErr = true;
				if (logger.isLoggingEnabled(2)) {
					logger.trace(2, method,
							"Invalid Masked number: IllegalBlockSizeException");
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				lstFailNos.add(strInputVal + ", Invalid Number for Unshadow");
				isTxnErr = true;
				
				if (logger.isLoggingEnabled(2)) {
					logger
							.trace(
									2,
									method,
									"Invalid Shadowed number: Check the number of digits in the number");
				}
			}
			// A null output means the call threw. Its message is already in lstFailNos, so this
			// branch only marks the transaction as failed.
			if (strOutputVal != null) {
				if (logger.isLoggingEnabled(2)) {
					logger.trace(2, method,
							"Creating response object");
				}
				kV[i].setValue(strOutputVal);
				// Setting the same array on every success is repeated, but harmless; the final
				// setData after the loop sets it again.
				outputGetMaskedData.setData(kV);
				if (logger.isLoggingEnabled(2)) {
					logger.trace(2, method,
							"Calling insertMaskingRecord()");
				}
				String strTransactionId = mRequest.getTransactionid();
				// The insert happens per entry, before the overall outcome is known. With entries
				// [A, bad], A's record is inserted even though the call ends in a
				// ServiceException.
				databaseInsert.insertMaskingRecord(strTransactionId, strKey,
						strInputVal, strOperation, strOutputVal);
			} else {
				isTxnErr = true;
			}
		}
		String strTransactionId = mRequest.getTransactionid();
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method,
					"Setting Status in the response dataobject");
		}
		// All-or-nothing reporting: one failed entry turns the whole call into an exception, even
		// though the other values were converted and recorded.
		if (!isTxnErr) {
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method,
						" processRequest transaction successful");
			}
			outputGetMaskedData.setStatus(0);
			outputGetMaskedData.setData(kV);
			outputGetMaskedData.setTransactionid(strTransactionId);

			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method, "Exiting method");
			}
			return (outputGetMaskedData);
		} else {
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method, "transaction failed");
			}
			outputGetMaskedData.setStatus(1);
			String[] strArFailNos = lstFailNos.toArray(new String[lstFailNos
					.size()]);
			// Error code and message come from the config error map, and the collected failure
			// strings are attached in the order the entries were processed.
			ServiceException serviceException = new ServiceException(
					config
							.getErrorMapValue("DECRYPT_EXCEPTION_ERROR_CODE"),
					config
							.getErrorMapValue("DECRYPT_EXCEPTION_ERROR_MESSAGE"),
					strArFailNos);
			throw serviceException;
		}
	}

	/**
	 * This method takes the request object and performs the masking operation
	 * on a list of addresses present in the object. It also records the
	 * lifetime of the masked value specified by the client.
	 * @param mRequestx
	 *            - Masking request containing a list of addresses to be masked.
	 * @param strOperation
	 *            - Operation to be performed, i.e., masking.
	 * @return Response which contains the processed key values.
	 * @throws ServiceException
	 *             - exception
	 * 
	 */
	public ResponseData processMaskingRequestWithExpiry(
			MaskingRequestWithExpiry mRequestx, String strOperation)
			throws ServiceException {

		// Same flow as processMaskingRequest, but the stored record also carries the requester id,
		// both lifetimes and the external use count. Duplicate-insert errors can be resolved by
		// reusing a masked value generated earlier in this call.
		String method = "processMaskingRequestWithExpiry";
		// Maps masked value to input value for entries inserted during this call only. This lets a
		// later duplicate input be given the masked value already stored for it.
		Hashtable<String, String> htMasked = new Hashtable<String, String>();

		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method, "Entering method...");
		}

		ResponseData outputGetMaskedData = null;
		String strInputVal = "";
		boolean isTxnErr = false;
		List<String> lstFailNos = new ArrayList<String>();

		KeyValue[] kV = null;

		kV = mRequestx.getData();
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method,
					"No of addresses for masking-" + kV.length);
		}

		outputGetMaskedData = new ResponseData();
		for (int i = 0; i < kV.length; i++) {
			String strKey = kV[i].getKey();
			strInputVal = kV[i].getValue();

			String strOutputVal = null;

			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method,
						"Calling encryptdecryptData");
			}
			try {
				// The length argument is fixed at 0 here because it is only read for shadowing.
				strOutputVal = encryptDecryptData(strOperation, strInputVal, 0);
			} catch (IllegalBlockSizeException e) {
				lstFailNos.add(strInputVal + ", Invalid Masked Number");
				isTxnErr = true;
				
				if (logger.isLoggingEnabled(2)) {
					logger.trace(2, method,
							"Invalid Masked number: IllegalBlockSizeException");
				}
			} catch (ArrayIndexOutOfBoundsException e) {

				lstFailNos.add(strInputVal + ", Invalid Number for Masking");
				isTxnErr = true;

				if (logger.isLoggingEnabled(2)) {
					logger
							.trace(
									2,
									method,
									"Invalid Masked number: Check the number of digits in the number");
				}

			}
			if (strOutputVal != null) {
				if (logger.isLoggingEnabled(2)) {
					logger.trace(2, method,
							"Creating response object");
				}
				kV[i].setValue(strOutputVal);
				outputGetMaskedData.setData(kV);
				if (logger.isLoggingEnabled(2)) {
					logger.trace(2, method,
							"Calling insertMaskingRecord()");
				}
				// Lifetimes, use count and ids come from the request, so they are the same for
				// every entry in it.
				Calendar dtInternalLifetime = mRequestx.getInternalLifetime();
				Calendar dtExternalLifetime = mRequestx.getExternalLifetime();
				int iExternalUseCount = mRequestx.getExternalUseCount();
				String strRequesterId = mRequestx.getRequesterId();
				String strTransactionId = mRequestx.getTransactionid();

				// The stored internal lifetime is never earlier than the external one. For
				// example, internal 10:00 and external 12:00 store 12:00 for both. The request's
				// Calendar is not modified; only the local reference is pointed at the external
				// one.
				if (dtInternalLifetime.before(dtExternalLifetime)) {
					dtInternalLifetime = dtExternalLifetime;
					if (logger.isLoggingEnabled(2)) {
						logger
								.trace(
										2,
										method,
										"Since the internal time is lesser than external time, external time will be considered as internal time");
					}
				}

				try {
					databaseInsert.insertMaskingRecordWithExpiry(
							strTransactionId, strKey, strInputVal,
							strOperation, strOutputVal, strRequesterId,
							dtInternalLifetime.getTime(), dtExternalLifetime
									.getTime(), iExternalUseCount);
					// Only entries whose insert succeeded are remembered, so reuse can point only
					// at a value that was actually stored.
					htMasked.put(strOutputVal, strInputVal);
				} catch (ServiceException sE) {
					// Duplicate key: reuse the masked value already generated
					// for the same input in this transaction
					if (sE.getMessageId().equalsIgnoreCase("SOAS5006")) {

						if (logger.isLoggingEnabled(2)) {
							logger
									.trace(
											2,
											method,
											"There is a duplicate entry in this transaction. The masked number will be reused.");
						}

						// Example: inputs [A, A] produce R1 for A, which is inserted and
						// remembered. The second A produces R2, and its insert fails with the
						// duplicate id. The search finds R1 mapped to A, so the entry's value
						// becomes R1 and R2 is dropped.
						if (htMasked.size() >= 1) {
							Enumeration eKey = htMasked.keys();
							String strMskVal, strInVal;
							boolean isFound = false;
							while (eKey.hasMoreElements()) {
								strMskVal = (String) eKey.nextElement();
								strInVal = htMasked.get(strMskVal);

								if (strInputVal.equals(strInVal)) {
									kV[i].setValue(strMskVal);
									isFound = true;
									break;
								}
							}
							// If no earlier entry in this call had the same input, the duplicate
							// cannot be resolved and the original exception propagates.
							if (!isFound) {
								throw sE;
							}
						} else {
							throw sE;
						}
					} else {
						throw sE;
					}
				}
			} else {
				// Unlike processMaskingRequest, a null output here adds a failure message. So an
				// entry that already failed through an exception gets a second message for the
				// same input.
				lstFailNos.add(strInputVal + ", Invalid Masked Number");
				isTxnErr = true;
			}
		}
		String strTransactionId = mRequestx.getTransactionid();
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method,
					"Setting Status in the response dataobject");
		}
		if (!isTxnErr) {
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method,
						" processRequest transaction successful");
			}
			outputGetMaskedData.setStatus(0);
			outputGetMaskedData.setData(kV);
			outputGetMaskedData.setTransactionid(strTransactionId);
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method, "Exiting method");
			}
			return (outputGetMaskedData);
		} else {
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method, "transaction failed");
			}
			outputGetMaskedData.setStatus(1);
			String[] strArFailNos = lstFailNos.toArray(new String[lstFailNos
					.size()]);
			ServiceException serviceException = new ServiceException(
					config
							.getErrorMapValue("DECRYPT_EXCEPTION_ERROR_CODE"),
					config
							.getErrorMapValue("DECRYPT_EXCEPTION_ERROR_MESSAGE"),
					strArFailNos);
			throw serviceException;
		}
	}

	/**
	 * This method takes the request object and performs the shadowing operation
	 * on the elements of the list of addresses present in the object.
	 * @param sRequest
	 *            - The shadowing request.
	 * @param strOperation
	 *            - Operation to be performed, shadowing or unshadowing.
	 * @return Response which contains the processed key values.
	 * @throws ServiceException
	 *             - exception.
	 */
	public ResponseData processShadowingRequest(ShadowingRequest sRequest,
			String strOperation) throws ServiceException {

		// Applies Shadowing or Unshadowing to each entry using one digit length for the whole
		// request. It inserts records and reports failures the same way as processMaskingRequest.
		String method = "processShadowingRequest";
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method, "Entering method...");
		}

		ResponseData outputGetMaskedData = null;
		int iShadLen = 0;
		String strInputVal = "";
		boolean isTxnErr = false;
		List<String> lstFailNos = new ArrayList<String>();

		KeyValue[] kV = null;

		// The length comes from the request's digits when it parses as an int, otherwise from the
		// DEFAULT_SIZE resource. For example, "8" gives 8, while null or "abc" falls back to the
		// default. DEFAULT_SIZE must itself hold an integer, or parseInt throws
		// NumberFormatException out of this method.
		if (sRequest.getDigits() == null) {
			iShadLen = Integer.parseInt(config
					.getResourceMapValue("DEFAULT_SIZE"));
		} else {
			try {
				iShadLen = Integer.parseInt(sRequest.getDigits());
			} catch (NumberFormatException e) {
				if (logger.isLoggingEnabled(2)) {
					logger
							.trace(
									2,
									method,
									"Default Shadowing Length to be used. Number format exception with one specified");
				}
				iShadLen = Integer.parseInt(config
						.getResourceMapValue("DEFAULT_SIZE"));
			}
		}

		kV = sRequest.getData();
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method, "No of Key Values in request "
					+ kV.length);
		}

		outputGetMaskedData = new ResponseData();
		for (int i = 0; i < kV.length; i++) {
			String strKey = kV[i].getKey();
			// Snapshot of the failure count before this entry, used below to tell whether the
			// entry already recorded a failure.
			int iFailCount = lstFailNos.size();
			strInputVal = kV[i].getValue();

			String strOutputVal = null;

			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method,
						"Calling encryptdecryptData");
			}
			try {
				strOutputVal = encryptDecryptData(strOperation, strInputVal,
						iShadLen);
			} catch (IllegalBlockSizeException e) {
				lstFailNos.add(strInputVal + ", Invalid Masked Number");
				isTxnErr = true;
				if (logger.isLoggingEnabled(2)) {
					logger.trace(2, method,
							"Invalid Masked number: IllegalBlockSizeException");
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				// Shadowing also goes through this branch, so "Unshadow" in the message does not
				// guarantee the operation was unshadowing.
				lstFailNos.add(strInputVal + ", Invalid Number for Unshadow");
				isTxnErr = true;
				
				if (logger.isLoggingEnabled(2)) {
					logger
							.trace(
									2,
									method,
									"Invalid Shadowed number: Check the number of digits in the number");
				}
			}
			if (strOutputVal != null) {
				if (logger.isLoggingEnabled(2)) {
					logger.trace(2, method,
							"Creating response object");
				}
				kV[i].setValue(strOutputVal);
				outputGetMaskedData.setData(kV);
				if (logger.isLoggingEnabled(2)) {
					logger.trace(2, method,
							"Calling insertMaskingRecord()");
				}
				String strTransactionId = sRequest.getTransactionid();
				databaseInsert.insertMaskingRecord(strTransactionId, strKey,
						strInputVal, strOperation, strOutputVal);
			} else if (lstFailNos.size() == iFailCount) {
				lstFailNos.add(strInputVal + ", Invalid Shadowed Number");
				isTxnErr = true;
			}
		}
		String strTransactionId = sRequest.getTransactionid();
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method,
					"Setting Status in the response dataobject");
		}
		if (!isTxnErr) {
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method,
						" processRequest transaction successful");
			}
			outputGetMaskedData.setStatus(0);
			outputGetMaskedData.setData(kV);
			outputGetMaskedData.setTransactionid(strTransactionId);

			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method, "Exiting method");
			}
			return outputGetMaskedData;
		} else {
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method, "transaction failed");
			}
			outputGetMaskedData.setStatus(1);
			String[] strArFailNos = lstFailNos.toArray(new String[lstFailNos
					.size()]);
			ServiceException serviceException = new ServiceException(
					config
							.getErrorMapValue("DECRYPT_EXCEPTION_ERROR_CODE"),
					config
							.getErrorMapValue("DECRYPT_EXCEPTION_ERROR_MESSAGE"),
					strArFailNos);
			throw serviceException;
		}
	}

	/**
	 * This method returns the randomized, encrypted, decrypted, shadowed or
	 * unshadowed data depending on the operation.
	 * @param strOperation
	 *            - The current operation being performed.
	 * @param strValue
	 *            - The Value to be operated upon.
	 * @param iShadLen
	 *            - The length of the number to be shadowed.
	 * @return The output String.
	 * @throws ServiceException
	 *             - The exception.
	 * @throws IllegalBlockSizeException
	 *             - The exception.
	 * @throws ArrayIndexOutOfBoundsException
	 *             - exception.
	 */
	private String encryptDecryptData(String strOperation, String strValue,
			int iShadLen) throws ServiceException, IllegalBlockSizeException,
			ArrayIndexOutOfBoundsException {

		// Chooses the conversion by a case-insensitive match on the operation name. The checked
		// exceptions from the Security calls are left for callers to turn into per-entry failure
		// messages.
		String method = "encryptDecryptData";
		if (logger.isLoggingEnabled(2)) {
			logger.trace(2, method, "Entering method" + strOperation);
		}
		// Security is obtained per call through getInstance, so every conversion uses the same
		// shared instance if that is a singleton.
		Security secInstance = Security.getInstance();
		// An operation name that matches none of the five branches returns this empty string.
		// Callers treat that as a success and store an empty value.
		String strResult = "";

		if (strOperation.equalsIgnoreCase("Masking")) {
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method, "Calling encrypt method");
			}
			// DESede encryption of the value, reversed by the Unmasking branch with the same
			// algorithm name.
			strResult = secInstance.encrypt("DESede", "",
					strValue);
		} else if (strOperation.equalsIgnoreCase("MaskingWithExpiry")) {
			// The input value is ignored here. The masked value is a random number rendered in
			// decimal, so the same input masked twice normally gets different values, which is why
			// the expiry method may need to reuse one.
			strResult = Long.toString(secInstance.getRandomNumber());
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method,
						"Calling maskingWithExpiry random number method");
			}
		} else if (strOperation.equalsIgnoreCase("Unmasking")) {
			strResult = secInstance.decrypt("DESede", "",
					strValue);
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method, "Calling decrypting method");
			}
		} else if (strOperation.equalsIgnoreCase("Shadowing")) {
			// Both shadowing branches pass the caller's length. The process methods report an
			// ArrayIndexOutOfBoundsException from here as a digit-count failure.
			strResult = secInstance.shadow(strValue, iShadLen);
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method, "Calling shadowing method");
			}
		} else if (strOperation.equalsIgnoreCase("Unshadowing")) {
			strResult = secInstance.unshadow(strValue, iShadLen);
			if (logger.isLoggingEnabled(2)) {
				logger.trace(2, method,
						"Calling Unshadowing method");
			}
		}
		return strResult;
	}
}
