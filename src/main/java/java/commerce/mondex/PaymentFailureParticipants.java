/*
 * Pairs two purses, either two local ones or one local and one remote, and decides whether a
 * payment interrupted between them can be finished. isRecoverable builds a fresh
 * PaymentFailureParticipant for each purse and stores both. performRecovery reads their failed
 * stages, so isRecoverable must be called first or pf1 is null. A non-null participantC selects
 * the remote overloads of resumePayment.
 */
package java.commerce.mondex;

class PaymentFailureParticipants {
    MondexPurse participantA;
    MondexPurse participantB;
    RemotePurseServer participantC;
    PaymentFailureParticipant pf1,pf2;
    PaymentFailureParticipants(MondexPurse localpurse1,MondexPurse localpurse2) {
	participantA = localpurse1;
	participantB = localpurse2;
    }
    PaymentFailureParticipants(MondexPurse localpurse1,RemotePurseServer remoteserver) {
	participantA = localpurse1;
	participantC = remoteserver;
    }
    /**
     * Three tests in turn: both purses' failure state reads succeed, the two purses hold opposite
     * payer/payee roles, and pf1's ID and sequence number match the counterparty pf2 recorded.
     * Only pf1 is checked against pf2, not the reverse.
     */
    public boolean isRecoverable() {
	pf1 = new PaymentFailureParticipant(participantA);
	if(participantC!=null) {
	    pf2 = new PaymentFailureParticipant(participantC);
	}
	else {
	    pf2 = new PaymentFailureParticipant(participantB);
	}
	// The non-short-circuit & makes both purses get queried even when the first check fails.
	if (pf1.isrecoveryPossible() & pf2.isrecoveryPossible()) {
	    System.out.println("Passed Recovery test 1");
	    // & binds tighter than |, so this means (A payee and B payer) or (B payee and A payer).
	    if (pf1.payeePurse & pf2.payerPurse | pf2.payeePurse & pf1.payerPurse) {
		System.out.println("Passed Recovery test 2");
		if (pf1.counterPartyCheck(pf2)) {
		    System.out.println("Passed Recovery test 3");
		    return true;
		} else	return false;
	    }
	    return false;
	} else return false;
    }
    
    /**
     * The purse with the higher failed stage resumes. For example, stages 3 and 2 let participantA
     * resume. Equal stages fall to the else branch, so the second participant resumes.
     */
    public void performRecovery() {
	
	// who failed first?
	if (pf1.failedStage > pf2.failedStage) {
	    // participant1 is at the later stage, it resumes
	    if(participantC!=null) {
		resumePayment(participantA,participantC);
	    }
	    else {
		resumePayment(participantA,participantB);
	    }
	}
	else {
	    // otherwise participant2 resumes
	    if(participantC!=null) {
		resumePayment(participantC, participantA);
	    }
	    else {
		resumePayment(participantB,participantA);
	    }
	}
    }    	
    /**
     * The first purse produces a resume message, and its first element chooses how to continue. 0:
     * the second purse builds a request from it, the first answers with the value, and the second
     * acknowledges. 1: the second supplies the value and the first acknowledges. 2: the second
     * acknowledges directly. Other values do nothing. An empty array throws
     * ArrayIndexOutOfBoundsException, which the catch reports.
     */
    public void resumePayment(MondexPurse localpurse1, MondexPurse localpurse2) {
	try {	    
	    int  rp[];
	    System.out.println("Resume Payment");
	    rp = localpurse1.paymentResume();
	    // Dumps the resume message in hex before dispatching on it.
	    for (int i=0;i<rp.length;i++) {
		System.out.print(Integer.toHexString(rp[i]) + " ");
	    }
	    switch (rp[0]) {       
	    case 0:
		System.out.println("Step 5");		
		localpurse2.paymentAck(localpurse1.paymentValue(localpurse2.paymentRequest(rp)));
		break;

	    case 1:
		System.out.println("Step 6");
		rp = localpurse2.paymentValue(rp);
		localpurse1.paymentAck(rp);
		break;

	    case 2:
		System.out.println("Step 7");
		localpurse2.paymentAck(rp);
		break;
	    }
	} catch (Exception e) {
	    System.out.println("Exception " + e);
	    e.printStackTrace();
	}
    }
    /**
     * Same dispatch with the remote purse as the resuming side and the local purse as its
     * counterpart.
     */
    public void resumePayment(RemotePurseServer remotepurse, MondexPurse localpurse) {
	try {	    
	    int  rp[];
	    System.out.println("Resume Payment");
	    rp = remotepurse.paymentResume();
	    for (int i=0;i<rp.length;i++) {
		System.out.print(Integer.toHexString(rp[i]) + " ");
	    }
	    switch (rp[0]) {       
	    case 0:
		System.out.println("Step 5");		
		localpurse.paymentAck(remotepurse.paymentValue(localpurse.paymentRequest(rp)));
		break;
	    case 1:
		System.out.println("Step 6");
		rp = localpurse.paymentValue(rp);
		remotepurse.paymentAck(rp);
		break;
	    case 2:
		System.out.println("Step 7");
		localpurse.paymentAck(rp);
		break;
	    }
	} catch (Exception e) {
	    System.out.println("Exception " + e);
	    e.printStackTrace();
	}
    }
    /**
     * Same dispatch with the local purse resuming and the remote purse answering.
     */
    public void resumePayment(MondexPurse localpurse,RemotePurseServer remotepurse) {
	try {	    
	    int  rp[];
	    System.out.println("Resume Payment");
	    rp = localpurse.paymentResume();
	    for (int i=0;i<rp.length;i++) {
		System.out.print(Integer.toHexString(rp[i]) + " ");
	    }
	    switch (rp[0]) {       
	    case 0:
		System.out.println("Step 5");		
		remotepurse.paymentAck(localpurse.paymentValue(remotepurse.paymentRequest(rp)));
		break;

	    case 1:
		System.out.println("Step 6");
		rp = remotepurse.paymentValue(rp);
		localpurse.paymentAck(rp);
		break;

	    case 2:
		System.out.println("Step 7");
		remotepurse.paymentAck(rp);
		break;
	    }
	} catch (Exception e) {
	    System.out.println("Exception " + e);
	    e.printStackTrace();
	}
    }
}
