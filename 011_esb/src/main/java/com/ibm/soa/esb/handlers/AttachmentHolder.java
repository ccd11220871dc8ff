package com.ibm.soa.esb.handlers;

import java.util.Hashtable;
import java.util.Map;

import javax.xml.soap.AttachmentPart;

/**
 * Temporary repository for AttachmentParts while they are between handlers.
 */
public final class AttachmentHolder
{
  /**
   * One shared instance, so stored parts and IDs are visible to every handler instance and thread.
   */
  private static final AttachmentHolder instance = new AttachmentHolder();
  /**
   * Hashtable synchronizes each call. Adding under an existing ID replaces the earlier part.
   */
  private Map attachMap = new Hashtable();
  private Object seqLock = new Object();
  private long timePrefix = System.currentTimeMillis();
  private int seqNum = 0;

  private AttachmentHolder()
  {
  }

  public static AttachmentHolder getInstance()
  {
    return instance;
  }

  /**
   * Associate an AttachmentPart with a string ID.
   * @param ID The identifer to use to track the part.
   * @param part The AttachmentPart to save.
   */
  public void addAttachment(String ID, AttachmentPart part)
  {
    attachMap.put(ID, part);
  }

  /**
   * Retrieve an attachment by specifying its ID.
   * @param ID The identifier of the attachment to retrieve.
   * @return The AttachmentPart associated with the specified ID. Null if the ID is unknown.
   */
  public AttachmentPart getAttachment(String ID)
  {
    return (AttachmentPart)attachMap.get(ID);
  }
  
  /**
   * Remove an attachment from the map of tracked attachments.
   * @param ID The ID of the attachment part to remove.
   */
  public void removeAttachment(String ID)
  {
    attachMap.remove(ID);
  }
  
  /**
   * Create a unique ID. This generator is based on a combination of a timestamp and a loop count
   * of the number of times this routine has been called.
   * @return The unique ID.
   */
  public String getUniqueID()
  {
    long time = 0;
    int seq = 0;
    
    // get the next ID values and protext against multiple threads
    synchronized(seqLock) {
      seq = seqNum;
      // seqNum cycles from 0 to Integer.MAX_VALUE - 1. The wrap back to 0 refreshes timePrefix, so
      // reused sequence numbers get a new prefix.
      seqNum = ++seqNum % Integer.MAX_VALUE;
      if (seqNum == 0) {
        // sequence number has just looped, update the timestamp
        timePrefix = System.currentTimeMillis();
      }
      time = timePrefix;
    }
    // The timestamp digits are followed by the sequence digits; for example, time 1000 and seq 12
    // give "100012".
    return new StringBuffer(Long.toString(time)).append(Integer.toString(seq)).toString();
  }
}
