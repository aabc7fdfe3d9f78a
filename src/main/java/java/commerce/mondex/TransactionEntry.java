/*
 * Holds one purse transaction: a numeric status, a raw integer value, a currency code, a date, and
 * the other purse's ID and narrative. Fields are set only by the constructor. getStatus maps
 * status 0, 1 and 2 to labels and any other code to "Unknown".
 */
package java.commerce.mondex;

import java.util.Date;

public class TransactionEntry {
   private int status;
   private long value;
   private String currency;
   private Date date;
   private String counterPartyPurseID;
   private String counterPartyNarrative;


   public long getValue() {
      return value;
   }

   public String getCurrency() {
      return currency;
   }

 
   public String getDate() {
      // Calls toString on the stored date, so the date given to the constructor must not be null.
      return date.toString();
   }

   public String getID() {
      return counterPartyPurseID;
   }

   public String getNarrative() {
      return counterPartyNarrative;
   }

   public String getStatus() {
      switch (status) {
      case 0:
         return "Credit";
      case 1:
         return "Debit";
      case 2:
         return "Inc/Debit";
      default:
         return "Unknown";
      }
   } 


   public TransactionEntry(int status, long value, String currency, Date date, String counterPartyPurseID, String counterPartyNarrative) {
      this.status = status;
      this.value = value;
      this.currency = currency;
      this.date = date;
      this.counterPartyPurseID = counterPartyPurseID;
      this.counterPartyNarrative = counterPartyNarrative;
   }
}
