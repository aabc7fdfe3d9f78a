/*
 * Wraps one purse, either a local MondexPurse or a RemotePurseServer, and loads its
 * interrupted-payment state so that two such wrappers can be compared. isrecoveryPossible fills
 * every data field: first the purse ID, then the pending-exception and payer/payee flags, then, if
 * a payment is in progress, the fields of the failed payment register. counterPartyCheck and
 * printTransaction only read those fields, so isrecoveryPossible must run first. When rp is
 * non-null it is always used in place of mp.
 */
package java.commerce.mondex;

import java.commerce.smartcards.ISOCardinputStream;
import java.util.Date;

public class PaymentFailureParticipant {
    boolean verbose = true;
    String purseID;
    boolean hasException, payeePurse, payerPurse;
    int failureBits[];
    int direction;
    long amount;
    String currency;
    Date date;
    long sequenceNumber;
    String cptyPurse;
    long cptysqn;
    int failedStage;
    MondexPurse mp;
    RemotePurseServer rp; 
    
    PaymentFailureParticipant(MondexPurse localp) {
	mp = localp;
    }
    
    PaymentFailureParticipant(RemotePurseServer remoteserver) {
	rp = remoteserver;
    }
    
    /**
     * True when this purse's ID and sequence number equal the counterparty ID and sequence number
     * recorded by the other participant. purseID is set only by isrecoveryPossible; if that has
     * not run, purseID is null and equals throws NullPointerException.
     */
    public boolean counterPartyCheck(PaymentFailureParticipant otherpayer) {
	if (purseID.equals(otherpayer.cptyPurse) & sequenceNumber == otherpayer.cptysqn)
	    return true;
	else
	    return false;
    }
    
    public boolean isrecoveryPossible() {
	int count;
	// If the ID or exception count cannot be read, the method returns false before any flag is
	// set.
	try {
	    if(rp!=null) {
		System.out.println("Checking remotepurse");
		count = rp.getExceptionCount();
		purseID = new String(rp.getRemotePurseID());
		System.out.println(">>Remote Purse ID "+purseID+" has "+count+ " exceptions <<");
	    }
	    else {
		System.out.println("Checking localpurse"+mp);
		count = mp.getExceptionCount();
		purseID = new String(mp.getPurseID());
		System.out.println(">>Local  Purse ID "+purseID+" has "+count+ " exceptions <<");
	    }
        } catch (Exception e) {
            System.out.println("Exception " + e);
            if (verbose) e.printStackTrace();
	    return false;
        }

	if(rp!=null) {
	    try {
		hasException = rp.hasPendingException();
		payeePurse = rp.isExpectingPaymentRequest();
		payerPurse = rp.isExpectingPaymentValue();
	    } catch(Exception e) {
		System.out.println("Unable to recover"+e);
	    }
	}    
	else {
	    hasException = mp.hasPendingException();
	    payeePurse = mp.isExpectingPaymentRequest();
	    payerPurse = mp.isExpectingPaymentValue();
	}
	if (verbose & hasException) {
	    System.out.println("Purse has a pending exception");
	} else {
	    System.out.println("Purse has no pending exception");
	}
	if (verbose & payeePurse) {
	    System.out.println("This purse is a payee purse expecting a payment request");
	}
	if (verbose & payerPurse) {
	    System.out.println("This purse is a payer purse expecting a payment value");
	}
	// Only a purse expecting a request or a value is part-way through a payment. If both flags are
	// set, the purse is reported for return, but its register is still read.
	if (payeePurse | payerPurse) {
	    if (payeePurse == payerPurse) {
		System.out.println("Return card "  + purseID + " to Acquirer");
	    }

		try {		    
		    if(rp!=null) {
			failureBits = rp.failedPaymentRequest();
		    }	    		   
		    else {
			failureBits = mp.failedPaymentRequest();
		    }   
		    // The register is read in a fixed order: direction byte, amount, 3-character currency,
		    // date, own sequence number, 8-digit BCD counterparty purse, counterparty sequence
		    // number and failed stage byte. Any change to the card format must keep this order.
		    ISOCardinputStream stream = new ISOCardinputStream(failureBits);
		    direction = stream.read();
		    amount = stream.readValue();	    
		    currency = stream.readString(3);
		    date = stream.readDate();
		    sequenceNumber = stream.readSequenceNumber();
		    System.out.println("Sequence Number is: " + sequenceNumber);
		    cptyPurse = stream.readBCDString(8);
		    System.out.println("Counter Party Purse is: " + cptyPurse);
		    cptysqn = stream.readSequenceNumber();
		    System.out.println("Counter Party Sequence number is: " + cptysqn);
		    failedStage = stream.read();
		    System.out.println("Failed stage is: " + failedStage);
		    // True is returned only when the whole register parses. A read exception falls through
		    // to the final false.
		    return true;
		} catch (Exception e) {
		    System.out.println("Exception " + e);
		    if (verbose) e.printStackTrace();
		}
	}
	return false;
    }

    /**
     * Prints the fields from the last successful isrecoveryPossible call, or their defaults if it
     * never succeeded.
     */
    public void printTransaction() {
	System.out.println("\n" + "Direction " + direction);
	System.out.println("Amount " + amount);
	System.out.println("Currency " + currency);
	System.out.println("Date " + date);
	System.out.println("Sequence Number " + sequenceNumber);
	System.out.println("CounterParty Purse "  + cptyPurse );
	System.out.println("CounterPary Sequence Number "  + cptysqn );
	System.out.println("Failed Stage "  + failedStage );
    }

}
