package com.ibm.soa.common.utils.stats;

/**
 * All members are compile-time constants, so Java copies their values into the classes that use
 * them; after changing a value, recompile every user or it keeps the old number.
 */
public final class SPMetricIDs {

   /**
    * Passed to Stats.initialize when SOASMessages is first loaded.
    */
   public final static String SERVICE_PLATFORM = "ServicePlatform";

   // CESNotification
   public final static int PXNOTIFY_3RD_PARTY_RESP_TM = 1;
   public final static int PXNOTIFY_DLVY_CNF_RESP_TM = 2;
   public final static int PXNOTIFY_MDB_EXE_TM = 3;
   public final static int PXNOTIFY_IN_RATE = 4;
   public final static int PXNOTIFY_OUT_RATE = 5;

   // Call Notification Service
   public final static int PXNOTIFY_CD_HNDL_BSY_RESP_TM = 6;
   /**
    * Numbering continues from the previous group rather than restarting, so every ID in this class
    * is distinct; a repeated value could not be told apart by anything receiving only the int.
    */
   public final static int PXNOTIFY_CD_HNDL_NOT_REACH_RSP_TM = 7;
   public final static int PXNOTIFY_CD_HNDL_NO_ANSWR_RSP_TM = 8;
   public final static int PXNOTIFY_CD_HNDL_CALLD_NMBR_RSP_TM = 9;
   public final static int PXNOTIFY_CN_NTFY_BSY_RSP_TM = 10;
   public final static int PXNOTIFY_CN_NTFY_NOT_REACH_RSP_TM = 11;
   public final static int PXNOTIFY_CN_NTFY_NO_ANSWR_RSP_TM = 12;
   public final static int PXNOTIFY_CN_NTFY_CALLD_NMBR_RSP_TM = 13;
   public final static int PXNOTIFY_DLVR_CNF_RSP_TM = 14;

   // Multimedia Message Svc
   public final static int PXNOTIFY_MN_NTFY_MSG_RCPT_RSP_TM = 15;
   public final static int PXNOTIFY_MN_NTFY_MSG_DLVY_RCPT_RSP_TM = 16;

   // Presence Notification Service
   public final static int PXNOTIFY_PN_STAT_CHGD_RSP_TM = 17;
   public final static int PXNOTIFY_PN_STAT_END_RSP_TM = 18;
   
   // Presence Subscription Service
   public final static int PXNOTIFY_PN_NTFY_SUB_RSP_TM = 19;
   public final static int PXNOTIFY_PN_SUB_END_RSP_TM = 20;
   
   // SMS Notification Service
   public final static int PXNOTIFY_SMS_NTFY_SMS_RCPT_RSP_TM = 21;
   public final static int PXNOTIFY_SMS_NTFY_SMS_DLVY_RCPT_RSP_TM = 22;

   //Terminal Location Service
   public final static int PXNOTIFY_TL_LOC_NTFY_RSP_TM = 23;
   public final static int PXNOTIFY_TL_LOC_ERR_RSP_TM = 24;
   public final static int PXNOTIFY_TL_LOC_END_RSP_TM = 25;

   // Terminal Status Service
   public final static int PXNOTIFY_TS_STAT_NTFY_RSP_TM = 26;
   public final static int PXNOTIFY_TS_STAT_ERR_RSP_TM = 27;
   /**
    * IDs 1 to 28 are assigned without gaps; the next group starts at 50, leaving 29 to 49
    * unassigned.
    */
   public final static int PXNOTIFY_TS_STAT_END_RSP_TM = 28;

   //privacy metric
   public final static int PRIVACY_COMP_RESP_TM = 50;
   // Admission Control metric
   public final static int ADMCTL_COMP_RESP_TM = 51;
   // TrafficPatrol metric
   public final static int TRAFFIC_COMP_RESP_TM = 52;
   // NetworkResolution metric
   public final static int NETRES_COMP_RESP_TM = 53;
   
   // notification admin request for creating notification configurations
   public final static int NOTIFYADM_CRT_NTFY_RESP_TM = 54; 
		   
   //notification admin request for deleting notification configurations
   public final static int NOTIFYADM_RMV_NTFY_RESP_TM = 55; 
	
   // notification registry request for registering notification configurations
   public final static int NOTIFYREG_REG_NTFY_RESP_TM = 56; 
   
   //notification registry request for removing notification configurations
   public final static int NOTIFYREG_RMV_NTFY_RESP_TM = 57; 
   
   //Fault Management 
   public final static int FLTALM_RCRD_FAULT_RESP_TM = 58;
   
   //Alarm Management
   public final static int FLTALM_RCRD_ALARM_RESP_TM = 59;
   
   /**
    * Usage record read and write times take 60 and 61, between alarm recording at 59 and the
    * database record time at 62.
    */
   public final static int USAGEREC_READ_RESP_TM = 60; 
   
   public final static int USAGEREC_WRITE_RESP_TM = 61; 

   // Usage record added to table Response Time 
   public final static int USAGE_DB_REC_TM=62;
   
   // Fault Alaram Execution Time
   public final static int FAULTALARM_EXE_TM=63;
   
   // MBean lkup & cache and execution Time
   public final static int MBEAN_LKUP_CACHE_EXE_TM=64;
   
   // NetWrokResolution Operations
   public final static int NETRES_EXE_TM=65;
   
   //Admission control operations
   public final static int ADMSSN_CTRL_EXE_TM=66;
   
   //Trash Patrol operations
   public final static int TRSHPG_VFY_RSCAP_EXE_TM=67;
   
   //Usage record transactions per second
   public final static int USAGE_TXNS_PER_SEC= 68;
}
