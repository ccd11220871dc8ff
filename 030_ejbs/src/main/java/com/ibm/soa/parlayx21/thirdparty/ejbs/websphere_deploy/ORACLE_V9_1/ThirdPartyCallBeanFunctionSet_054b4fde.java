/*
 * Persists rows of the THIRDPARTYCALL table over JDBC. execute looks up the requested function
 * name in functionHash and runs the matching operation: insert, delete, full or partial update,
 * key check or query. Write methods read a 14-slot IndexedRecord whose slots 0 to 13 follow the
 * select column order (CORRELATOR, SERVICECODE, UA1_URI, UA2_URI, REQUESTER, then the charge and
 * info columns), while key lookups read the correlator from slot 0 and the requester from slot 1.
 * The SQL methods get their statements from the inherited prepareStatement and wrap failures with
 * createResourceException. Write and check methods hand the statement back in a finally block,
 * whereas finders hand it back only on failure because the open result set is returned through
 * createCCIRecord.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1;

import com.ibm.websphere.rsadapter.DataAccessFunctionSet;
import com.ibm.websphere.rsadapter.WSInteractionSpec;
import com.ibm.ws.ejbdeploy.J86724199.ORACLE_V9_1.RdbRuntimeUpdateTemplate;
import com.ibm.ws.rsadapter.cci.WSResourceAdapterBase;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;

import javax.ejb.NoSuchEntityException;
import javax.resource.ResourceException;
import javax.resource.cci.IndexedRecord;
import javax.resource.cci.Record;

/**
 * Keeps no per-call state besides the function table and the lazily loaded update templates; each
 * operation receives its connection and input record as arguments.
 */
public class ThirdPartyCallBeanFunctionSet_054b4fde extends WSResourceAdapterBase implements DataAccessFunctionSet
{

   /**
    * Name-to-index table built once in the constructor; execute switches on the index, so each
    * key's value must match the case that calls the method of the same name.
    */
   private HashMap functionHash;
   /**
    * Null until the first PartialStore or PartialStoreUsingOCC call; only element 0 is ever read,
    * as the template that turns a changed-field mask into UPDATE SQL.
    */
   private List updateTemplateList = null;
   

   /**
    * Inserts one row from a full 14-slot record. Slots are read in record order but bound to the
    * INSERT's column order, so the parameter index differs from the slot for the key and address
    * columns: slot 4 (REQUESTER) goes to parameter 2, and slots 1 to 3 shift to parameters 3 to 5.
    * Each null slot is bound as SQL NULL of the column's JDBC type.
    */
   public void Create(IndexedRecord inputIndexedRecord, Object connection, WSInteractionSpec wsIS) throws ResourceException 
   {
      PreparedStatement ps = null;
   
      try 
      {
	      // The column list fixes the parameter numbers used below: CORRELATOR is 1, REQUESTER 2,
	      // SERVICECODE 3, and so on through SIPTERMINATIONCODE at 14.
	      String sql = "INSERT INTO THIRDPARTYCALL (CORRELATOR, REQUESTER, SERVICECODE, UA1_URI, UA2_URI, CHARGEDESCRIPTION, CHARGECURRENCY, CHARGEAMOUNT, CHARGECODE, INFOCALLSTATUS, INFOSTARTTIME, INFODURATION, INFOTERMINATION, SIPTERMINATIONCODE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
          ps = prepareStatement(connection,sql);  
      	String tmpCORRELATOR;
          // The cast fixes the slot's Java type; a value of another type in slot 0 raises
          // ClassCastException, which the SQLException handler below does not catch.
          tmpCORRELATOR = (String)inputIndexedRecord.get(0);
          
          if(tmpCORRELATOR !=null)
          {
            ps.setString(1, (String)tmpCORRELATOR);
          }
          else
          {
            // setNull needs the SQL type, so a null slot becomes NULL typed as VARCHAR instead of
            // a setString call.
            ps.setNull(1,  Types.VARCHAR); 
          }  
      	
       	Integer tmpSERVICECODE;
          // The Integer is unboxed with intValue() only after the null test, so a null SERVICECODE
          // reaches the database as NULL rather than throwing.
          tmpSERVICECODE = (Integer)inputIndexedRecord.get(1);
          if(tmpSERVICECODE != null)
          {
            ps.setInt(3, tmpSERVICECODE.intValue());
          }
          else
          {
            ps.setNull(3,  Types.INTEGER);
          }
      	
      	String tmpUA1URI;
          tmpUA1URI = (String)inputIndexedRecord.get(2);
          if(tmpUA1URI !=null)
          {
            ps.setString(4, (String)tmpUA1URI);
          }
          else
          {
            ps.setNull(4,  Types.VARCHAR); 
          }         
      	
        	String tmpUA2URI;
            tmpUA2URI = (String)inputIndexedRecord.get(3);
            if(tmpUA2URI !=null)
            {
              ps.setString(5, (String)tmpUA2URI);
            }
            else
            {
              ps.setNull(5,  Types.VARCHAR); 
            }    
      	
      	
        	String tmpREQUESTER;
            // REQUESTER sits in slot 4 of the record but is the second column of the INSERT, hence
            // parameter 2.
            tmpREQUESTER = (String)inputIndexedRecord.get(4);
            if(tmpREQUESTER !=null)
            {
              ps.setString(2, (String)tmpREQUESTER);
            }
            else
            {
              ps.setNull(2,  Types.VARCHAR); 
            }    
    	
         	
        	String tmpChargeDescription;
            tmpChargeDescription = (String)inputIndexedRecord.get(5);
            if(tmpChargeDescription !=null)
            {
              ps.setString(6, (String)tmpChargeDescription);
            }
            else
            {
              ps.setNull(6,  Types.VARCHAR); 
            }       
          	
        	String tmpChargeCurrency;
            tmpChargeCurrency = (String)inputIndexedRecord.get(6);
            if(tmpChargeCurrency !=null)
            {
              ps.setString(7, (String)tmpChargeCurrency);
            }
            else
            {
              ps.setNull(7,  Types.VARCHAR); 
            } 	
        	
        	BigDecimal tmpChargeAmount;
            // setBigDecimal passes CHARGEAMOUNT with its scale intact; a null amount is typed as
            // DECIMAL.
            tmpChargeAmount = (BigDecimal)inputIndexedRecord.get(7);
            if(tmpChargeAmount != null)
            {
              ps.setBigDecimal(8, tmpChargeAmount);
            }
            else
            {
              ps.setNull(8,  Types.DECIMAL);
            }        
        	
        	String tmpChargeCode;
            tmpChargeCode = (String)inputIndexedRecord.get(8);
            if(tmpChargeCode !=null)
            {
              ps.setString(9, (String)tmpChargeCode);
            }
            else
            {
              ps.setNull(9,  Types.VARCHAR); 
            } 

        	String tmpINFOCALLSTATUS;
            // Slot 9 holds the call status that FindAllCallsByStatus later filters on.
            tmpINFOCALLSTATUS = (String)inputIndexedRecord.get(9);
            if(tmpINFOCALLSTATUS !=null)
            {
              ps.setString(10, (String)tmpINFOCALLSTATUS);
            }
            else
            {
              ps.setNull(10,  Types.VARCHAR); 
            }      	
        	
        	
        	Timestamp tmpINFOSTARTTIME;
            // INFOSTARTTIME is bound as a JDBC Timestamp, carrying date and time of day together.
            tmpINFOSTARTTIME = (Timestamp)inputIndexedRecord.get(10);
            if(tmpINFOSTARTTIME != null) 
            {
              ps.setTimestamp(11, (Timestamp)tmpINFOSTARTTIME);
            }
            else
            {
              ps.setNull(11, Types.TIMESTAMP);
            }         	
        	
        	Integer tmpINFODURATION;
            tmpINFODURATION = (Integer)inputIndexedRecord.get(11);
            if(tmpINFODURATION != null)
            {
              ps.setInt(12, tmpINFODURATION.intValue());
            }
            else
            {
              ps.setNull(12, Types.INTEGER);
            }   
        	
        	String tmpINFOTERMINATION;
            tmpINFOTERMINATION = (String)inputIndexedRecord.get(12);
            if(tmpINFOTERMINATION !=null)
            {
              ps.setString(13, (String)tmpINFOTERMINATION);
            }
            else
            {
              ps.setNull(13,  Types.VARCHAR); 
            } 
			
        	Integer tmpSIPTERMINATIONCODE;
            tmpSIPTERMINATIONCODE = (Integer)inputIndexedRecord.get(13);
            if(tmpSIPTERMINATIONCODE != null)
            {
              ps.setInt(14, tmpSIPTERMINATIONCODE.intValue());
            }
            else
            {
              ps.setNull(14, Types.INTEGER);
            }
	      
	      // executeUpdate is the inherited helper that takes the connection; an affected-row count
	      // of zero is reported as a wrapped NoSuchEntityException.
	      int nr = executeUpdate(connection, ps);
	      if(nr == 0)
	      {
	        throw createResourceException(new NoSuchEntityException(), this.getClass());  
	      }
	    }
	    catch (SQLException e)
	    {
	      // Database errors from binding or executing are rethrown as ResourceException carrying
	      // this class.
	      throw createResourceException(e, this.getClass());
	    }  
	    finally 
	    {
	      // A failure while handing the statement back is swallowed, so the exception from the try
	      // block, if any, is the one that propagates.
	      try 
	      {
	        // ps stays null when prepareStatement itself failed, leaving nothing to hand back.
	        if (ps != null) 
	        {
	          // Return statement to cache
	          returnPreparedStatement(connection, ps);
	        }
	      } catch (SQLException e) {}   
	    }
	  }
	   
	  /**
	   * Deletes the row matching the composite key. CORRELATOR comes from slot 0 and REQUESTER
	   * from slot 4, the same slots the full record uses in Create and Store, not the two-slot key
	   * layout that FindByPrimaryKey reads.
	   */
	  public void Remove(IndexedRecord inputIndexedRecord, Object connection, WSInteractionSpec wsIS) throws ResourceException 
	  {
	    PreparedStatement ps = null;
	      
	    try 
	    {
	      // Running parameter index: the correlator takes 1 and the requester 2, matching the
	      // order of the WHERE clause.
	      int i=1;
		      
	      String SQLStatement = "DELETE FROM THIRDPARTYCALL  WHERE CORRELATOR = ? AND REQUESTER = ?";
	      ps = prepareStatement(connection,SQLStatement); 
	      
	        String tmpCORRELATOR;
	        tmpCORRELATOR = (String)inputIndexedRecord.get(0);
	        if(tmpCORRELATOR !=null)
	        {
	          ps.setString(i++, (String)tmpCORRELATOR);
	        }
	        else
	        {
	          // A null key part binds NULL, and CORRELATOR = NULL is never true in SQL, so the
	          // delete then matches no row and ends in NoSuchEntityException.
	          ps.setNull(i++,  Types.VARCHAR); 
	        } 	        
	        
	        String tmpREQUESTER;
	        tmpREQUESTER = (String)inputIndexedRecord.get(4);
	        if(tmpREQUESTER !=null)
	        {
	          ps.setString(i++, (String)tmpREQUESTER);
	        }
	        else
	        {
	          ps.setNull(i++,  Types.VARCHAR); 
	        } 
	        
		    // Zero deleted rows means the key was not present, and this surfaces as a wrapped
		    // NoSuchEntityException.
		    int nr = executeUpdate(connection, ps);
		    if(nr == 0)
		    {
		      throw createResourceException(new NoSuchEntityException(), this.getClass());  
		    }
		   
		 }
		    
		 catch (SQLException e)
		 {
		   throw createResourceException(e, this.getClass());
		 }  
		 finally 
		 {
		   try 
		   {
		     if (ps != null) 
		     {
		       // Return statement to cache
		       returnPreparedStatement(connection, ps);
		     }
		    } catch (SQLException e) {}   
		  }
		}
		 
		/**
		 * Rewrites every non-key column of the row found by CORRELATOR and REQUESTER. The SET list
		 * takes parameters 1 to 12 from slots 1 to 3 and 5 to 13, and the WHERE clause takes 13
		 * and 14 from slots 0 and 4. For example, slot 5 (CHARGEDESCRIPTION) becomes parameter 4
		 * and slot 13 becomes 12.
		 */
		public void Store(IndexedRecord inputIndexedRecord, Object connection, WSInteractionSpec wsIS) throws ResourceException
		{
		  PreparedStatement ps = null;

		  try 
		  {
		    // Key columns appear only in the WHERE clause, so this statement never changes
		    // CORRELATOR or REQUESTER.
		    String sql = "UPDATE THIRDPARTYCALL  SET SERVICECODE = ?, UA1_URI = ?, UA2_URI = ?, CHARGEDESCRIPTION = ?, CHARGECURRENCY = ?, CHARGEAMOUNT = ?, CHARGECODE = ?, INFOCALLSTATUS = ?, INFOSTARTTIME = ?, INFODURATION = ?, INFOTERMINATION = ?, SIPTERMINATIONCODE = ? WHERE CORRELATOR = ? AND REQUESTER = ?";
		
		      ps = prepareStatement(connection,sql);    
		      
		      String tmpCorr;
		      tmpCorr = (String)inputIndexedRecord.get(0);
		      if(tmpCorr !=null)
		      {
		        // The correlator is bound first in code but fills the WHERE clause's first
		        // placeholder, number 13; JDBC cares only about the index, not the order of the
		        // set calls.
		        ps.setString(13, (String)tmpCorr);
		      }
		      else
		      {
		        ps.setNull(13,  Types.VARCHAR); 
		      } 	
		      
		      // SERVICECODE
		      Integer tmpSERVICECODE;
		      // SERVICECODE leads the SET list, so slot 1 maps to parameter 1.
		      tmpSERVICECODE = (Integer)inputIndexedRecord.get(1);
		      if(tmpSERVICECODE != null)
		      {
		        ps.setInt(1, tmpSERVICECODE.intValue());
		      }
		      else
		      {
		        ps.setNull(1,  Types.INTEGER);
		      }
		      
		      
		     	String tmpUA1URI;
		         tmpUA1URI = (String)inputIndexedRecord.get(2);
		         if(tmpUA1URI !=null)
		         {
		           ps.setString(2, (String)tmpUA1URI);
		         }
		         else
		         {
		           ps.setNull(2,  Types.VARCHAR); 
		        }       
		     	
		     	String tmpUA2URI;
		     	tmpUA2URI = (String)inputIndexedRecord.get(3);
		     	if(tmpUA2URI !=null)
		     	{
		     	  ps.setString(3, (String)tmpUA2URI);
		     	}
		     	else
		     	{
		     	  ps.setNull(3,  Types.VARCHAR); 
		     	}         
		     	
		     	String tmpREQUESTER;
		     	tmpREQUESTER = (String)inputIndexedRecord.get(4);
		     	if(tmpREQUESTER !=null)
		     	{
		     	  // The requester from slot 4 fills the last placeholder, 14.
		     	  ps.setString(14, (String)tmpREQUESTER);
		     	}
		     	else
		     	{
		     	  ps.setNull(14,  Types.VARCHAR); 
		     	}         
		      

		     	String tmpChargeDescription;
		     	tmpChargeDescription = (String)inputIndexedRecord.get(5);
		      if(tmpChargeDescription !=null)
		      {
		        ps.setString(4, (String)tmpChargeDescription);
		      }
		      else
		      {
		        ps.setNull(4,  Types.VARCHAR); 
		      }       
		   	
		   	String tmpChargeCurrency;
		   	tmpChargeCurrency = (String)inputIndexedRecord.get(6);
		      if(tmpChargeCurrency !=null)
		      {
		        ps.setString(5, (String)tmpChargeCurrency);
		      }
		      else
		      {
		        ps.setNull(5,  Types.VARCHAR);
		      }  	
		   	
		   	BigDecimal tmpChargeAmount;
		   	tmpChargeAmount = (BigDecimal)inputIndexedRecord.get(7);
		      if(tmpChargeAmount != null)
		      {
		        ps.setBigDecimal(6, tmpChargeAmount);
		      }
		      else
		      {
		        ps.setNull(6,  Types.DECIMAL);
		      }        
		   	
		   	String tmpChargeCode;
		   	tmpChargeCode = (String)inputIndexedRecord.get(8);
		      if(tmpChargeCode !=null)
		      {
		        ps.setString(7, (String)tmpChargeCode);
		      }
		      else
		      {
		        ps.setNull(7,  Types.VARCHAR); 
		      } 
		   //	INFOCALLSTATUS
		    String tmpINFOCALLSTATUS;
		   	tmpINFOCALLSTATUS = (String)inputIndexedRecord.get(9);
		      if(tmpINFOCALLSTATUS !=null)
		      {
		        ps.setString(8, (String)tmpINFOCALLSTATUS);
		      }
		      else
		      {
		        ps.setNull(8,  Types.VARCHAR); 
		   	    }	
		 
		  	  //INFOSTARTTIME
		  	  Timestamp tmpINFOSTARTTIME;
		  	    tmpINFOSTARTTIME = (Timestamp)inputIndexedRecord.get(10);
		  	    if(tmpINFOSTARTTIME != null) 
		  	    {
		  	      ps.setTimestamp(9, (Timestamp)tmpINFOSTARTTIME);
		  	    }
		  	    else
		  	    {
		  	      ps.setNull(9, Types.TIMESTAMP);
		  	    }         	
		  
		  	  //INFODURATION
		  	Integer tmpINFODURATION;
		  	    tmpINFODURATION = (Integer)inputIndexedRecord.get(11);
			    if(tmpINFODURATION != null)
			    {
			      ps.setInt(10, tmpINFODURATION.intValue());
			    }
			    else
			    {
			      ps.setNull(10, Types.INTEGER);
			    }   
		  
		  	  // INFOTERMINATION
		  	  String tmpINFOTERMINATION;
		 	  tmpINFOTERMINATION = (String)inputIndexedRecord.get(12);
			    if(tmpINFOTERMINATION !=null)
			    {
			      ps.setString(11, (String)tmpINFOTERMINATION);
			    }
			    else
			    {
			      ps.setNull(11,  Types.VARCHAR); 
			    } 
		  
		  	  // SIPTERMINATIONCODE
		  	  Integer tmpSIPTERMINATIONCODE;
		 	  tmpSIPTERMINATIONCODE = (Integer)inputIndexedRecord.get(13);
			    if(tmpSIPTERMINATIONCODE != null)
			    {
			      ps.setInt(12, tmpSIPTERMINATIONCODE.intValue());
			    }
			    else
			    {
			      ps.setNull(12, Types.INTEGER);
			    }
			    
		   	// If no row has this key, nothing is updated and the zero count becomes a wrapped
		   	// NoSuchEntityException.
		   	int numberOfUpdates = executeUpdate(connection, ps);
		   	if(numberOfUpdates == 0)
		   	{   // No row matched the key
			   	throw createResourceException(new NoSuchEntityException(), this.getClass());    		    	  
			}
		     
			}
			 catch (SQLException e)
			 {
			   throw createResourceException(e, this.getClass());
			 }  
			 finally 
			 {
			   try 
			   {
			     if (ps != null) 
			     {
			       // Return statement to cache
			       returnPreparedStatement(connection, ps);
			     }
			   } catch (SQLException e) {}   
			 }
			}

		/**
		 * Uses the same UPDATE text and the same slot-to-parameter mapping as Store: parameters 1
		 * to 12 come from slots 1 to 3 and 5 to 13, then slots 0 and 4 supply the key.
		 */
		public void StoreUsingOCC(IndexedRecord inputIndexedRecord,
				Object connection, WSInteractionSpec wsIS) throws ResourceException {
			  PreparedStatement ps = null;

			  try 
			  {
			    // The WHERE clause holds only the key columns, so the row matched is the same one
			    // Store would match for this record.
			    String sql = "UPDATE THIRDPARTYCALL  SET SERVICECODE = ?, UA1_URI = ?, UA2_URI = ?, CHARGEDESCRIPTION = ?, CHARGECURRENCY = ?, CHARGEAMOUNT = ?, CHARGECODE = ?, INFOCALLSTATUS = ?, INFOSTARTTIME = ?, INFODURATION = ?, INFOTERMINATION = ?, SIPTERMINATIONCODE = ? WHERE CORRELATOR = ? AND REQUESTER = ?";
			
			      ps = prepareStatement(connection,sql);    
			      
			      String tmpCorr;
			      tmpCorr = (String)inputIndexedRecord.get(0);
			      if(tmpCorr !=null)
			      {
			        ps.setString(13, (String)tmpCorr);
			      }
			      else
			      {
			        ps.setNull(13,  Types.VARCHAR); 
			      } 	
			      
			      // SERVICECODE
			      Integer tmpSERVICECODE;
			      tmpSERVICECODE = (Integer)inputIndexedRecord.get(1);
			      if(tmpSERVICECODE != null)
			      {
			        ps.setInt(1, tmpSERVICECODE.intValue());
			      }
			      else
			      {
			        ps.setNull(1,  Types.INTEGER);
			      }
			      
			      
			     	String tmpUA1URI;
			         tmpUA1URI = (String)inputIndexedRecord.get(2);
			         if(tmpUA1URI !=null)
			         {
			           ps.setString(2, (String)tmpUA1URI);
			         }
			         else
			         {
			           ps.setNull(2,  Types.VARCHAR); 
			        }       
			     	
			     	String tmpUA2URI;
			     	tmpUA2URI = (String)inputIndexedRecord.get(3);
			     	if(tmpUA2URI !=null)
			     	{
			     	  ps.setString(3, (String)tmpUA2URI);
			     	}
			     	else
			     	{
			     	  ps.setNull(3,  Types.VARCHAR); 
			     	}         
			     	
			     	String tmpREQUESTER;
			     	tmpREQUESTER = (String)inputIndexedRecord.get(4);
			     	if(tmpREQUESTER !=null)
			     	{
			     	  ps.setString(14, (String)tmpREQUESTER);
			     	}
			     	else
			     	{
			     	  ps.setNull(14,  Types.VARCHAR); 
			     	}         
			      

			     	String tmpChargeDescription;
			     	tmpChargeDescription = (String)inputIndexedRecord.get(5);
			      if(tmpChargeDescription !=null)
			      {
			        ps.setString(4, (String)tmpChargeDescription);
			      }
			      else
			      {
			        ps.setNull(4,  Types.VARCHAR); 
			      }       
			   	
			   	String tmpChargeCurrency;
			   	tmpChargeCurrency = (String)inputIndexedRecord.get(6);
			      if(tmpChargeCurrency !=null)
			      {
			        ps.setString(5, (String)tmpChargeCurrency);
			      }
			      else
			      {
			        ps.setNull(5,  Types.VARCHAR);
			      }  	
			   	
			   	BigDecimal tmpChargeAmount;
			   	tmpChargeAmount = (BigDecimal)inputIndexedRecord.get(7);
			      if(tmpChargeAmount != null)
			      {
			        ps.setBigDecimal(6, tmpChargeAmount);
			      }
			      else
			      {
			        ps.setNull(6,  Types.DECIMAL);
			      }        
			   	
			   	String tmpChargeCode;
			   	tmpChargeCode = (String)inputIndexedRecord.get(8);
			      if(tmpChargeCode !=null)
			      {
			        ps.setString(7, (String)tmpChargeCode);
			      }
			      else
			      {
			        ps.setNull(7,  Types.VARCHAR); 
			      } 
			   //	INFOCALLSTATUS
			    String tmpINFOCALLSTATUS;
			   	tmpINFOCALLSTATUS = (String)inputIndexedRecord.get(9);
			      if(tmpINFOCALLSTATUS !=null)
			      {
			        ps.setString(8, (String)tmpINFOCALLSTATUS);
			      }
			      else
			      {
			        ps.setNull(8,  Types.VARCHAR); 
			   	    }	
			 
			  	  //INFOSTARTTIME
			  	  Timestamp tmpINFOSTARTTIME;
			  	    tmpINFOSTARTTIME = (Timestamp)inputIndexedRecord.get(10);
			  	    if(tmpINFOSTARTTIME != null) 
			  	    {
			  	      ps.setTimestamp(9, (Timestamp)tmpINFOSTARTTIME);
			  	    }
			  	    else
			  	    {
			  	      ps.setNull(9, Types.TIMESTAMP);
			  	    }         	
			  
			  	  //INFODURATION
			  	Integer tmpINFODURATION;
			  	    tmpINFODURATION = (Integer)inputIndexedRecord.get(11);
				    if(tmpINFODURATION != null)
				    {
				      ps.setInt(10, tmpINFODURATION.intValue());
				    }
				    else
				    {
				      ps.setNull(10, Types.INTEGER);
				    }   
			  
			  	  // INFOTERMINATION
			  	  String tmpINFOTERMINATION;
			 	  tmpINFOTERMINATION = (String)inputIndexedRecord.get(12);
				    if(tmpINFOTERMINATION !=null)
				    {
				      ps.setString(11, (String)tmpINFOTERMINATION);
				    }
				    else
				    {
				      ps.setNull(11,  Types.VARCHAR); 
				    } 
			  
			  	  // SIPTERMINATIONCODE
			  	  Integer tmpSIPTERMINATIONCODE;
			 	  tmpSIPTERMINATIONCODE = (Integer)inputIndexedRecord.get(13);
				    if(tmpSIPTERMINATIONCODE != null)
				    {
				      ps.setInt(12, tmpSIPTERMINATIONCODE.intValue());
				    }
				    else
				    {
				      ps.setNull(12, Types.INTEGER);
				    }
				    
			   	// The return value is discarded; every bound parameter above comes from the input
			   	// record alone.
			   	wsIS.getOldRecord();
			   	
			   	// As in Store, zero updated rows becomes a wrapped NoSuchEntityException.
			   	int numberOfUpdates = executeUpdate(connection, ps);
			   	if(numberOfUpdates == 0)
			   	{   // No row matched the key
				   	throw createResourceException(new NoSuchEntityException(), this.getClass());    		    	  
				}
			     
				}
				 catch (SQLException e)
				 {
				   throw createResourceException(e, this.getClass());
				 }  
				 finally 
				 {
				   try 
				   {
				     if (ps != null) 
				     {
				       // Return statement to cache
				       returnPreparedStatement(connection, ps);
				     }
				   } catch (SQLException e) {}   
				 }
				}
		
		   
		  /**
		   * Returns every row of THIRDPARTYCALL without reading the input record. The select lists
		   * columns in record slot order 0 to 13 (CORRELATOR, SERVICECODE, UA1_URI, UA2_URI,
		   * REQUESTER, ...), the same order in which the write methods read their input slots.
		   */
		  public Record FindAllThirdPartyCalls(IndexedRecord inputIndexedRecord, Object connection, WSInteractionSpec wsIS) throws ResourceException
		  {

		    PreparedStatement ps = null;
		    ResultSet rs = null;
		    String sql = "";
		    try
		    {
		      sql =		        
		    "select  q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1";
		

		      // Unlike FindByPrimaryKey, this query runs through the statement's own executeQuery
		      // rather than the inherited helper.
		      ps = prepareStatement(connection,sql);

		      // Results
		      rs = ps.executeQuery();

		    } 
		    catch (Throwable e)
		    {
		      // On success the statement stays open for the result set
		      try 
		      {
		        if (ps != null) 
		        {
		          // Return statement to cache
		          returnPreparedStatement(connection, ps);
		        }
		      } catch (SQLException e1) {}
		      // Any failure, including runtime errors caught as Throwable, is wrapped with
		      // createResourceException after the statement is handed back.
		      throw createResourceException(e, this.getClass());
		    }
		    // createCCIRecord wraps the live result set as the returned record; rs is set here,
		    // because a query failure has already thrown.
		    return createCCIRecord(connection,rs);
		  }
		  
		  
		  /**
		   * Same query as FindAllThirdPartyCalls with FOR UPDATE appended, so in Oracle every
		   * selected row is locked until the enclosing transaction ends.
		   */
		  public Record FindAllThirdPartyCalls444Update(IndexedRecord inputIndexedRecord, Object connection, WSInteractionSpec wsIS) throws ResourceException
		  {
		     
		    PreparedStatement ps = null;
		    ResultSet rs = null;
		    String sql = "";
		    try
		    {
		      sql =		        
		    "select  q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1 for update";
		

		      ps = prepareStatement(connection,sql);

		      // Results
		      rs = ps.executeQuery();

		    } 
		    catch (Throwable e)
		    {
		      try 
		      {
		        if (ps != null) 
		        {
		          // Return statement to cache
		          returnPreparedStatement(connection, ps);
		        }
		      } catch (SQLException e1) {}
		      throw createResourceException(e, this.getClass());
		    }
		    // Returns the locked rows as a CCI record in the same column order as the plain
		    // finder.
		    return createCCIRecord(connection,rs);
		  }
		    
		  
		  /**
		   * Returns the rows whose INFOCALLSTATUS equals the string in slot 0 of the input record,
		   * with columns in record slot order.
		   */
		  public Record FindAllCallsByStatus(IndexedRecord inputIndexedRecord, Object connection, WSInteractionSpec wsIS) throws ResourceException
		  {
		  
		    PreparedStatement ps = null;
		    ResultSet rs = null;
		    String sql = "";
		    try
		    {
		      sql =		        
		    "select  q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1 where  ( q1.\"INFOCALLSTATUS\" = ?)";
		
		      // Slot 0 is cast to String; a value of another type raises ClassCastException, which
		      // the Throwable handler hands back and wraps.
		      ps = prepareStatement(connection,sql);
		      
		      // inputIndexedRecord contains a string of callstatus (String)
		      String iCallStatus = (String)inputIndexedRecord.get(0);
		      
		      if(iCallStatus != null)
		      {
		        ps.setString(1, iCallStatus);
		      }
		      else
		      {
		        // A null status binds NULL, and INFOCALLSTATUS = NULL never matches, so the result
		        // is empty rather than the rows whose status is null.
		        ps.setNull(1, Types.VARCHAR);
		      }

		      // Results
		      rs = ps.executeQuery();

		    } 
		    catch (Throwable e)
		    {
		      try 
		      {
		        if (ps != null) 
		        {
		          // Return statement to cache
		          returnPreparedStatement(connection, ps);
		        }
		      } catch (SQLException e1) {}
		      throw createResourceException(e, this.getClass());
		    }
		    // The caller receives the open result set wrapped by createCCIRecord.
		    return createCCIRecord(connection,rs);
		  }
		  
		  /**
		   * Status query with FOR UPDATE: matching rows are locked in Oracle until the transaction
		   * ends, and slot 0 again carries the status.
		   */
		  public Record FindAllCallsByStatus444Update(IndexedRecord inputIndexedRecord, Object connection, WSInteractionSpec wsIS) throws ResourceException
		  {
		    PreparedStatement ps = null;
		    ResultSet rs = null;
		    String sql = "";
		    try
		    {
		      sql =		        
		    "select  q1.\"CORRELATOR\",  q1.\"SERVICECODE\",  q1.\"UA1_URI\",  q1.\"UA2_URI\",  q1.\"REQUESTER\",  q1.\"CHARGEDESCRIPTION\",  q1.\"CHARGECURRENCY\",  q1.\"CHARGEAMOUNT\",  q1.\"CHARGECODE\",  q1.\"INFOCALLSTATUS\",  q1.\"INFOSTARTTIME\",  q1.\"INFODURATION\",  q1.\"INFOTERMINATION\",  q1.\"SIPTERMINATIONCODE\" from THIRDPARTYCALL q1 where  ( q1.\"INFOCALLSTATUS\" = ?)  for update";
		

		      ps = prepareStatement(connection,sql);
		      
		      // inputIndexedRecord contains a string of callstatus (String)
		      String iCallStatus = (String)inputIndexedRecord.get(0);
		      
		      if(iCallStatus != null)
		      {
		        ps.setString(1, iCallStatus);
		      }
		      else
		      {
		        // As in the plain variant, a null status yields no rows.
		        ps.setNull(1, Types.VARCHAR);
		      }

		      // Results
		      rs = ps.executeQuery();

		    } 
		    catch (Throwable e)
		    {
		      try 
		      {
		        if (ps != null) 
		        {
		          // Return statement to cache
		          returnPreparedStatement(connection, ps);
		        }
		      } catch (SQLException e1) {}
		      throw createResourceException(e, this.getClass());
		    }
		    return createCCIRecord(connection,rs);
		  }
		  
		  
		  
		  /**
		   * Looks up rows by the composite key, taking CORRELATOR from slot 0 and REQUESTER from
		   * slot 1; this two-slot key layout differs from the full record, where REQUESTER is slot
		   * 4. An absent key gives an empty result rather than an exception.
		   */
		  public Record FindByPrimaryKey(IndexedRecord inputIndexedRecord, Object connection, WSInteractionSpec wsIS) throws ResourceException
		  {
		    PreparedStatement ps = null;
		    ResultSet rs = null;
		    String sql = "";
		    try
		    {
		      // Columns are selected in record slot order, so the returned record lines up with
		      // the input layout of Create and Store.
		      sql = 
		         " SELECT T1.CORRELATOR, T1.SERVICECODE, T1.UA1_URI, T1.UA2_URI, T1.REQUESTER, T1.CHARGEDESCRIPTION, T1.CHARGECURRENCY, T1.CHARGEAMOUNT, T1.CHARGECODE, T1.INFOCALLSTATUS, T1.INFOSTARTTIME, T1.INFODURATION, T1.INFOTERMINATION, T1.SIPTERMINATIONCODE FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ?"; 
		      ps = prepareStatement(connection,sql);     
		      
		        String tmpCORRELATOR;
		        tmpCORRELATOR = (String)inputIndexedRecord.get(0);
		        if(tmpCORRELATOR !=null)
		        {
		          ps.setString(1, (String)tmpCORRELATOR);
		        }
		        else
		        {
		          ps.setNull(1,  Types.VARCHAR); 
		        } 	        
		        
		        String tmpREQUESTER;
		        tmpREQUESTER = (String)inputIndexedRecord.get(1);
		        if(tmpREQUESTER !=null)
		        {
		          ps.setString(2, (String)tmpREQUESTER);
		        }
		        else
		        {
		          ps.setNull(2,  Types.VARCHAR); 
		        } 
		      
		      
		      // Select
		      rs = executeQuery(connection,ps);


		    }
		    catch (Throwable e)
		    {
		      try 
		      {
		        if (ps != null) 
		        {
		          // Return statement to cache
		          returnPreparedStatement(connection, ps);
		        }
		      } catch (SQLException e1) {}
		      // Runtime errors are caught here too, so the statement goes back before the
		      // ResourceException leaves.
		      throw createResourceException(e, this.getClass());
		    }
		    return createCCIRecord(connection,rs);
		  }
		  
		  

		  /**
		   * Key lookup with FOR UPDATE, locking the matched row until the transaction ends; the
		   * key slots are the same as in FindByPrimaryKey (0 and 1).
		   */
		  public Record FindByPrimaryKey444Update(IndexedRecord inputIndexedRecord, Object connection, WSInteractionSpec wsIS) throws ResourceException
		  {
		   
		    PreparedStatement ps = null;
		    ResultSet rs = null;
		    String sql = "";
		    try
		    {
		      sql = 
		         " SELECT T1.CORRELATOR, T1.SERVICECODE, T1.UA1_URI, T1.UA2_URI, T1.REQUESTER, T1.CHARGEDESCRIPTION, T1.CHARGECURRENCY, T1.CHARGEAMOUNT, T1.CHARGECODE, T1.INFOCALLSTATUS, T1.INFOSTARTTIME, T1.INFODURATION, T1.INFOTERMINATION, T1.SIPTERMINATIONCODE FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ? FOR UPDATE "; 
		      ps = prepareStatement(connection,sql);     
		      
		        String tmpCORRELATOR;
		        tmpCORRELATOR = (String)inputIndexedRecord.get(0);
		        if(tmpCORRELATOR !=null)
		        {
		          ps.setString(1, (String)tmpCORRELATOR);
		        }
		        else
		        {
		          ps.setNull(1,  Types.VARCHAR); 
		        } 	        
		        
		        String tmpREQUESTER;
		        tmpREQUESTER = (String)inputIndexedRecord.get(1);
		        if(tmpREQUESTER !=null)
		        {
		          ps.setString(2, (String)tmpREQUESTER);
		        }
		        else
		        {
		          ps.setNull(2,  Types.VARCHAR); 
		        } 
		      
		      
		      // Select
		      rs = executeQuery(connection,ps);


		    }
		    catch (Throwable e)
		    {
		      try 
		      {
		        if (ps != null) 
		        {
		          // Return statement to cache
		          returnPreparedStatement(connection, ps);
		        }
		      } catch (SQLException e1) {}
		      throw createResourceException(e, this.getClass());
		    }
		    return createCCIRecord(connection,rs);
		  }
		  

		  /**
		   * Registers the fourteen operation names with indices 0 to 13; execute's switch relies
		   * on these exact values.
		   */
		  public ThirdPartyCallBeanFunctionSet_054b4fde() {
			  super();
			  functionHash = new HashMap(14);

		    // Keys are compared exactly (case-sensitive) with the function name that the
		    // interaction spec returns.
		    functionHash.put("Create", new Integer(0));
		    functionHash.put("Remove", new Integer(1));
		    functionHash.put("Store", new Integer(2));
		    functionHash.put("StoreUsingOCC", new Integer(3));
		    functionHash.put("FindAllThirdPartyCalls", new Integer(4));
		    functionHash.put("FindAllThirdPartyCalls444Update", new Integer(5));
		    functionHash.put("FindAllCallsByStatus", new Integer(6));
		    functionHash.put("FindAllCallsByStatus444Update", new Integer(7));
		    functionHash.put("FindByPrimaryKey", new Integer(8));
		    functionHash.put("FindByPrimaryKey444Update", new Integer(9));
		    functionHash.put("ReadReadChecking", new Integer(10));
		    functionHash.put("ReadReadCheckingForUpdate", new Integer(11));
		    functionHash.put("PartialStore", new Integer(12));
		    functionHash.put("PartialStoreUsingOCC", new Integer(13));
		  }

		  /**
		   * Dispatches one interaction: the spec's function name is looked up in functionHash, and
		   * the matching case calls the method of that name. Only the finders produce a result;
		   * writes and read checks leave returnRecord null. The name must be a registered key,
		   * because for an unknown name get returns null and intValue() throws
		   * NullPointerException before any SQL runs.
		   */
		  public Record execute(WSInteractionSpec wsIS, IndexedRecord inputRecord, Object connection) throws ResourceException {
			      String functionName = wsIS.getFunctionName();
			      Integer index = (Integer) functionHash.get(functionName);
			      Record returnRecord = null;

			      // Indices 0 to 3 and 10 to 13 run statements with no result; 4 to 9 return query
			      // records.
			      switch (index.intValue()) {
		        case 0:
			        this.Create(inputRecord, connection, wsIS);
			        break;
		        case 1:
			        this.Remove(inputRecord, connection, wsIS);
			        break;
		        case 2:
			        this.Store(inputRecord, connection, wsIS);
			        break;
		        case 3:
			        this.StoreUsingOCC(inputRecord, connection, wsIS);
			        break;
		        case 4:
		          returnRecord = this.FindAllThirdPartyCalls(inputRecord, connection, wsIS);
		          break;
		        case 5:
		          returnRecord = this.FindAllThirdPartyCalls444Update(inputRecord, connection, wsIS);
		        	break;
		        case 6:
		          returnRecord = this.FindAllCallsByStatus(inputRecord, connection, wsIS);
		        	break;
		        case 7:
		          returnRecord = this.FindAllCallsByStatus444Update(inputRecord, connection, wsIS);
		        	break;
		        case 8:
		          returnRecord = this.FindByPrimaryKey(inputRecord, connection, wsIS);
		          break;
		        case 9:
		          returnRecord = this.FindByPrimaryKey444Update(inputRecord, connection, wsIS);
		          break;
		        case 10:
		          this.ReadReadChecking(inputRecord, connection, wsIS);
		          break;
		        case 11:
		          this.ReadReadCheckingForUpdate(inputRecord, connection, wsIS);
		          break;
		        case 12:
		          this.PartialStore(inputRecord, connection, wsIS);
		          break;
		        case 13:
		          this.PartialStoreUsingOCC(inputRecord, connection, wsIS);
		          break;
		      }
			      // Null for every non-query operation.
			      return returnRecord;
			  }
		  
		  /**
		   * Checks for the key pair from slots 0 and 1 with SELECT 1. The result set is never
		   * read, so a missing row raises nothing here; only a database error surfaces, as
		   * ResourceException.
		   */
		  public void ReadReadChecking(IndexedRecord inputIndexedRecord, Object connection, WSInteractionSpec wsIS) throws ResourceException
		  {
		    PreparedStatement ps = null;
		    String sql = "";
		    try
		    {
		      // SELECT 1 fetches no column data; only the WHERE clause matters.
		      sql = 
		         " SELECT 1 FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ?"; 
		      ps = prepareStatement(connection,sql);     
		      
		        String tmpCORRELATOR;
		        tmpCORRELATOR = (String)inputIndexedRecord.get(0);
		        if(tmpCORRELATOR !=null)
		        {
		          ps.setString(1, (String)tmpCORRELATOR);
		        }
		        else
		        {
		          ps.setNull(1,  Types.VARCHAR); 
		        } 	        
		        
		        String tmpREQUESTER;
		        tmpREQUESTER = (String)inputIndexedRecord.get(1);
		        if(tmpREQUESTER !=null)
		        {
		          ps.setString(2, (String)tmpREQUESTER);
		        }
		        else
		        {
		          ps.setNull(2,  Types.VARCHAR); 
		        } 
		      
		      
		      // Select
		      executeQuery(connection,ps);


		    }
		    catch (SQLException e)
		    {
		      // Only SQLException is caught here, unlike the finders, which catch Throwable.
		      throw createResourceException(e, this.getClass());
		    }
		    finally 
		    {
		      // The statement is handed back whether or not the query succeeded, since no result
		      // set leaves this method.
		      try 
		      {
		        if (ps != null) 
		        {
		          // Return statement to cache
		          returnPreparedStatement(connection, ps);
		        }
		      } catch (SQLException e) {}
		    }
		  }

		  
		  

		  /**
		   * Same key check with FOR UPDATE, so an existing row is locked until the transaction
		   * ends even though nothing is read from it.
		   */
		  public void ReadReadCheckingForUpdate(IndexedRecord inputIndexedRecord, Object connection, WSInteractionSpec wsIS) throws ResourceException
		  {
		   
		    PreparedStatement ps = null;
		    String sql = "";
		    try
		    {
		      sql = 
		         " SELECT 1 FROM THIRDPARTYCALL  T1 WHERE T1.CORRELATOR = ? AND T1.REQUESTER = ? FOR UPDATE "; 
		      ps = prepareStatement(connection,sql);     
		      
		        String tmpCORRELATOR;
		        tmpCORRELATOR = (String)inputIndexedRecord.get(0);
		        if(tmpCORRELATOR !=null)
		        {
		          ps.setString(1, (String)tmpCORRELATOR);
		        }
		        else
		        {
		          ps.setNull(1,  Types.VARCHAR); 
		        } 	        
		        
		        String tmpREQUESTER;
		        tmpREQUESTER = (String)inputIndexedRecord.get(1);
		        if(tmpREQUESTER !=null)
		        {
		          ps.setString(2, (String)tmpREQUESTER);
		        }
		        else
		        {
		          ps.setNull(2,  Types.VARCHAR); 
		        } 
		      
		      
		      // Select
		      executeQuery(connection,ps);


		    }
		    catch (SQLException e)
		    {
		      // As in ReadReadChecking, a missing row is not an error; only SQL failures are
		      // wrapped.
		      throw createResourceException(e, this.getClass());
		    }
		    finally 
		    {
		      try 
		      {
		        if (ps != null) 
		        {
		          // Return statement to cache
		          returnPreparedStatement(connection, ps);
		        }
		      } catch (SQLException e) {}
		    }
		    
		  }
		  
		  
		  /**
		   * Fills updateTemplateList from
		   * ThirdPartyCallBeanPartialUpdateQueryHelper.getUpdateTemplates(). Callers invoke this
		   * only while the field is null, so the list is fetched once per instance unless that
		   * call returns null.
		   */
		  private void initializeUpdateTemplates() throws ResourceException {
			    updateTemplateList = ThirdPartyCallBeanPartialUpdateQueryHelper.getUpdateTemplates();
			  }
		  
		  /**
		   * Updates only the columns flagged in the spec's changed-field mask. Template 0 builds
		   * the UPDATE text from the mask, then values are bound in slot order 1, 2, 3 and 5 to
		   * 13, skipping key slots 0 and 4, with i advancing once per flagged field; the
		   * correlator and requester are bound last. For example, a mask with only slots 2 and 9
		   * set binds UA1_URI as 1, INFOCALLSTATUS as 2, correlator as 3 and requester as 4.
		   */
		  public void PartialStore(IndexedRecord inputDoc, Object connection, WSInteractionSpec wsIS) throws ResourceException {
			      PreparedStatement ps = null;
			      try {
			          // The mask is indexed by record slot and must have at least 14 entries;
			          // entries 0 and 4 are never read.
			          boolean[] modifiedMask = wsIS.getChangedFieldsIndexes();
					  // Lazy load of the templates on the first partial store for this instance.
					  if (updateTemplateList == null)
						  initializeUpdateTemplates();
					  // nativeQuery turns the mask into native SQL; a null result skips the whole
					  // update, so nothing runs and no exception is thrown.
					  String sql = ((RdbRuntimeUpdateTemplate) updateTemplateList.get(0)).nativeQuery(modifiedMask);
					  if(sql != null)
					  {
			      	  ps = prepareStatement(connection,sql);    
				      // Parameter counter; unlike in Store, each position depends on how many
				      // earlier fields are flagged.
				      int i=1;
					  if(modifiedMask[1])
					  {
			          	  // SERVICECODE
		        	      Integer tmpSERVICECODE;
				          tmpSERVICECODE = (Integer) inputDoc.get(1);
				          if(tmpSERVICECODE != null)
				          {
				        	  ps.setInt(i++, tmpSERVICECODE.intValue());
				          }
				          else
				          {
				        	  ps.setNull(i++,  Types.INTEGER);
				          }
					  }
					  if(modifiedMask[2])
					  {
			          	String tmpUA1URI;
				        tmpUA1URI = (String)inputDoc.get(2);
				        if(tmpUA1URI !=null)
				        {
				         ps.setString(i++, (String)tmpUA1URI);
				        }
				        else
				        {
				         ps.setNull(i++,  Types.VARCHAR); 
				       }            	
					  }
					  if(modifiedMask[3])
					  {
				        	String tmpUA2URI;
				        tmpUA2URI = (String)inputDoc.get(3);
				        if(tmpUA2URI !=null)
				        {
				         ps.setString(i++, (String)tmpUA2URI);
				         }
				        else
				        {
				         ps.setNull(i++,  Types.VARCHAR); 
				         }     
					  }
					  // REQUESTER skipped. PK!
					  if(modifiedMask[5])
					  {
				        	String tmpChargeDescription;
				            tmpChargeDescription = (String)inputDoc.get(5);
				            if(tmpChargeDescription !=null)
				            {
				              ps.setString(i++, (String)tmpChargeDescription);
				            }
				            else
				            {
				              ps.setNull(i++,  Types.VARCHAR); 
				            }       
					  }
					  if(modifiedMask[6])
					  {
		        	String tmpChargeCurrency;
		            tmpChargeCurrency = (String)inputDoc.get(6);
		            if(tmpChargeCurrency !=null)
		            {
		              ps.setString(i++, (String)tmpChargeCurrency);
		            }
		            else
		            {
		              ps.setNull(i++,  Types.VARCHAR); 
		            } 	
					  }
					  if(modifiedMask[7])
					  {
				        	BigDecimal tmpChargeAmount;
				            tmpChargeAmount = (BigDecimal)inputDoc.get(7);
				            if(tmpChargeAmount != null)
				            {
				              ps.setBigDecimal(i++, tmpChargeAmount);
				            }
				            else
				            {
				              ps.setNull(i++,  Types.DECIMAL);
				            }        
					  }
					  if(modifiedMask[8])
					  {
				        	String tmpChargeCode;
				            tmpChargeCode = (String)inputDoc.get(8);
				            if(tmpChargeCode !=null)
				            {
				              ps.setString(i++, (String)tmpChargeCode);
				            }
				            else
				            {
				              ps.setNull(i++,  Types.VARCHAR); 
				            } 
					  }
			        	
			        // Each flagged field takes the next index, so the order of these blocks must
			        // match the column order in the generated SET clause.
			        if(modifiedMask[9])
			        {
				        	String tmpINFOCALLSTATUS;
				            tmpINFOCALLSTATUS = (String)inputDoc.get(9);
				            if(tmpINFOCALLSTATUS !=null)
				            {
				              ps.setString(i++, (String)tmpINFOCALLSTATUS);
				            }
				            else
				            {
				              ps.setNull(i++,  Types.VARCHAR); 
				            }      	
			        }
			        if(modifiedMask[10])
			        {
				        	Timestamp tmpINFOSTARTTIME;
				            tmpINFOSTARTTIME = (Timestamp)inputDoc.get(10);
				            if(tmpINFOSTARTTIME != null) 
				            {
				              ps.setTimestamp(i++, (Timestamp)tmpINFOSTARTTIME);
				            }
				            else
				            {
				              ps.setNull(i++, Types.TIMESTAMP);
				            }         	
			        }
			        if(modifiedMask[11])
			        {
				        	Integer tmpINFODURATION;
				            tmpINFODURATION = (Integer)inputDoc.get(11);
				            if(tmpINFODURATION != null)
				            {
				              ps.setInt(i++, tmpINFODURATION.intValue());
				            }
				            else
				            {
				              ps.setNull(i++, Types.INTEGER);
				            }   
				        }
					  if(modifiedMask[12])
					  {
		        	String tmpINFOTERMINATION;
		            tmpINFOTERMINATION = (String)inputDoc.get(12);
		            if(tmpINFOTERMINATION !=null)
		            {
		              ps.setString(i++, (String)tmpINFOTERMINATION);
		            }
		            else
		            {
		              ps.setNull(i++,  Types.VARCHAR); 
		            }
					  }
					  if(modifiedMask[13])
					  {
		        	Integer tmpSIPTERMINATIONCODE;
		            tmpSIPTERMINATIONCODE = (Integer)inputDoc.get(13);
		            if(tmpSIPTERMINATIONCODE != null)
		            {
		              ps.setInt(i++, tmpSIPTERMINATIONCODE.intValue());
		            }
		            else
		            {
		              ps.setNull(i++, Types.INTEGER);
		            }
					  }
		        	
				    // The key values follow all SET values: correlator from slot 0, then requester
				    // from slot 4. They are bound with setString directly, without the null branch
				    // the other fields use.
				    ps.setString(i++,(String)inputDoc.get(0));  
				    ps.setString(i++,(String)inputDoc.get(4));  
				    
				      
				    // Zero changed rows means the key was not found and is reported as a wrapped
				    // NoSuchEntityException.
				    int nrOfChanges = executeUpdate(connection, ps);
				    if(nrOfChanges == 0)
				    {
				      throw createResourceException(new NoSuchEntityException(), this.getClass());  
				    }
					}
			      } catch (SQLException e) {
			          throw createResourceException(e, this.getClass());
			      }  
			      finally {
			          try {
			              // ps is null when sql was null or when preparing the statement failed.
			              if (ps != null) {
			                 // Return statement to cache
			                 returnPreparedStatement(connection, ps);
			              }
			          } catch (SQLException e) {}
			      }
		
			  }

		  /**
		   * Partial update with the same template, mask handling and parameter order as
		   * PartialStore. For example, a mask with only slot 13 set binds SIPTERMINATIONCODE as 1,
		   * correlator as 2 and requester as 3. Apart from the mask, nothing is taken from the
		   * spec; every bound value comes from inputDoc.
		   */
		  public void PartialStoreUsingOCC(IndexedRecord inputDoc, Object connection, WSInteractionSpec wsIS) throws ResourceException {
			      PreparedStatement ps = null;
			      try {
			          boolean[] modifiedMask = wsIS.getChangedFieldsIndexes();
					  if (updateTemplateList == null)
						  initializeUpdateTemplates();
					  // Uses the same template 0 as PartialStore, so both methods send the SQL
					  // that nativeQuery returns for a given mask.
					  String sql = ((RdbRuntimeUpdateTemplate) updateTemplateList.get(0)).nativeQuery(modifiedMask);
					  if(sql != null)
					  {
				      ps = prepareStatement(connection,sql);    
				      int i=1;
					  // Slot 1 is bound first when flagged, taking index 1; each later flagged
					  // slot shifts up by one.
					  if(modifiedMask[1])
					  {
			          	  // SERVICECODE
		        	      Integer tmpSERVICECODE;
				          tmpSERVICECODE = (Integer) inputDoc.get(1);
				          if(tmpSERVICECODE != null)
				          {
				        	  ps.setInt(i++, tmpSERVICECODE.intValue());
				          }
				          else
				          {
				        	  ps.setNull(i++,  Types.INTEGER);
				          }
					  }
					  if(modifiedMask[2])
					  {
			          	String tmpUA1URI;
				        tmpUA1URI = (String)inputDoc.get(2);
				        if(tmpUA1URI !=null)
				        {
				         ps.setString(i++, (String)tmpUA1URI);
				        }
				        else
				        {
				         ps.setNull(i++,  Types.VARCHAR); 
				       }            	
					  }
					  if(modifiedMask[3])
					  {
				        	String tmpUA2URI;
				        tmpUA2URI = (String)inputDoc.get(3);
				        if(tmpUA2URI !=null)
				        {
				         ps.setString(i++, (String)tmpUA2URI);
				         }
				        else
				        {
				         ps.setNull(i++,  Types.VARCHAR); 
				         }     
					  }
					  // REQUESTER skipped. PK!
					  if(modifiedMask[5])
					  {
				        	String tmpChargeDescription;
				            tmpChargeDescription = (String)inputDoc.get(5);
				            if(tmpChargeDescription !=null)
				            {
				              ps.setString(i++, (String)tmpChargeDescription);
				            }
				            else
				            {
				              ps.setNull(i++,  Types.VARCHAR); 
				            }       
					  }
					  if(modifiedMask[6])
					  {
		        	String tmpChargeCurrency;
		            tmpChargeCurrency = (String)inputDoc.get(6);
		            if(tmpChargeCurrency !=null)
		            {
		              ps.setString(i++, (String)tmpChargeCurrency);
		            }
		            else
		            {
		              ps.setNull(i++,  Types.VARCHAR); 
		            } 	
					  }
					  if(modifiedMask[7])
					  {
				        	BigDecimal tmpChargeAmount;
				            tmpChargeAmount = (BigDecimal)inputDoc.get(7);
				            if(tmpChargeAmount != null)
				            {
				              ps.setBigDecimal(i++, tmpChargeAmount);
				            }
				            else
				            {
				              ps.setNull(i++,  Types.DECIMAL);
				            }        
					  }
					  if(modifiedMask[8])
					  {
				        	String tmpChargeCode;
				            tmpChargeCode = (String)inputDoc.get(8);
				            if(tmpChargeCode !=null)
				            {
				              ps.setString(i++, (String)tmpChargeCode);
				            }
				            else
				            {
				              ps.setNull(i++,  Types.VARCHAR); 
				            } 
					  }
			        	
			        if(modifiedMask[9])
			        {
				        	String tmpINFOCALLSTATUS;
				            tmpINFOCALLSTATUS = (String)inputDoc.get(9);
				            if(tmpINFOCALLSTATUS !=null)
				            {
				              ps.setString(i++, (String)tmpINFOCALLSTATUS);
				            }
				            else
				            {
				              ps.setNull(i++,  Types.VARCHAR); 
				            }      	
			        }
			        if(modifiedMask[10])
			        {
				        	Timestamp tmpINFOSTARTTIME;
				            tmpINFOSTARTTIME = (Timestamp)inputDoc.get(10);
				            if(tmpINFOSTARTTIME != null) 
				            {
				              ps.setTimestamp(i++, (Timestamp)tmpINFOSTARTTIME);
				            }
				            else
				            {
				              ps.setNull(i++, Types.TIMESTAMP);
				            }         	
			        }
			        if(modifiedMask[11])
			        {
				        	Integer tmpINFODURATION;
				            tmpINFODURATION = (Integer)inputDoc.get(11);
				            if(tmpINFODURATION != null)
				            {
				              ps.setInt(i++, tmpINFODURATION.intValue());
				            }
				            else
				            {
				              ps.setNull(i++, Types.INTEGER);
				            }   
				        }
					  if(modifiedMask[12])
					  {
		        	String tmpINFOTERMINATION;
		            tmpINFOTERMINATION = (String)inputDoc.get(12);
		            if(tmpINFOTERMINATION !=null)
		            {
		              ps.setString(i++, (String)tmpINFOTERMINATION);
		            }
		            else
		            {
		              ps.setNull(i++,  Types.VARCHAR); 
		            }
					  }
					  if(modifiedMask[13])
					  {
		        	Integer tmpSIPTERMINATIONCODE;
		            tmpSIPTERMINATIONCODE = (Integer)inputDoc.get(13);
		            if(tmpSIPTERMINATIONCODE != null)
		            {
		              ps.setInt(i++, tmpSIPTERMINATIONCODE.intValue());
		            }
		            else
		            {
		              ps.setNull(i++, Types.INTEGER);
		            }
					  }
		        	
				    // Key columns are bound last, after however many SET values the mask produced.
				    ps.setString(i++,(String)inputDoc.get(0));  
				    ps.setString(i++,(String)inputDoc.get(4));  
				    
				      
				    // An update that touches no row ends in a wrapped NoSuchEntityException, as in
				    // PartialStore.
				    int nrOfChanges = executeUpdate(connection, ps);
				    if(nrOfChanges == 0)
				    {
				      throw createResourceException(new NoSuchEntityException(), this.getClass());  
				    }  
					}
			      } catch (SQLException e) {
			          throw createResourceException(e, this.getClass());
			      }  
			      finally {
			          try {
			              // The statement is returned in every outcome, and a failure while
			              // returning it is swallowed.
			              if (ps != null) {
			                 // Return statement to cache
			                 returnPreparedStatement(connection, ps);
			              }
			          } catch (SQLException e) {}
			      }
			  }
}
