/*
 * Pays an invoice from the local card purse to the seller's remote purse over RMI. The constructor
 * copies the seller's host, the invoice currency and the invoice amount into Administrator.
 * prepare waits for the personal code, readies and checks the card, registers both purses with the
 * local one as payer and starts the payment. commit finishes the exchange and powers both purses
 * down. Every failure shows the error panel, sets the static failure flag and stores an
 * ActionResult with code -100; success stores code 0.
 */
package java.commerce.mondex;

import java.commerce.base.ActionParameter;
import java.commerce.base.ActionResult;
import java.commerce.smartcards.FailureException;
import java.io.IOException;
import java.io.Serializable;
import java.rmi.Naming;
import java.rmi.RemoteException;

public class MondexWalletRemoteTransferAction extends MondexAction implements Serializable {

    private boolean canPowerDown = false;
    /**
     * Static and shared across instances; the constructor resets it to false.
     */
    static boolean failure;
    protected int[] payerToPayeeBits;
    protected int[] payeeToPayerBits;
    protected String currency;
    private boolean verbose = true;   

    /**
     * Filled by the RMI lookup in prepare; commit uses it, so it needs a prepare that got past the
     * lookup.
     */
    private RemotePurseServer remotePurse;
    private WalletAdministrator walletAdmin;
	private Administrator admin;
    private long amount;
    
	private ActionParameter ap;
	
	
    public MondexWalletRemoteTransferAction(ActionParameter ap) throws IOException{ 
        
		failure = false;
		this.ap=ap;
		
        walletAdmin = WalletAdministrator.getWalletAdmin();
        admin  = Administrator.getAdmin();
	    // The RMI server is the host part of the seller's general URL, and the amount and currency
	    // come from the invoice total; card-manager mode is switched off.
	    admin.setRMIServer(ap.getSeller().getGeneralURL().getHost());
	    admin.setCurrency(ap.getInvoice().getTotal().getUnits());
	    admin.setAmount(ap.getInvoice().getTotal().getValue());
	    WalletAdministrator.setFromCardManager(false);
	    canPowerDown = false;
        
        
    }
    /**
     * Errors are reported rather than thrown, so callers check failure afterwards; if
     * Administrator holds no currency, the local purse's own currency is used and saved back.
     */
    private void initialize() throws FailureException, IOException {
    
     try {
        System.out.println("Am I here already");
        walletAdmin.getCardReady();
     }catch (Exception e) {
            showErrMsgAtCardMgr(e);
        
            return;
     }
     amount = admin.getAmount();
     this.localPurse=admin.getLocalPurse();
     currency = admin.getCurrency();
     
     if (currency == null) {
        try {
            currency=this.localPurse.getCurrency();
            admin.setCurrency(currency);
        }
        catch (Exception e) {
            showErrMsgAtCardMgr(e);
        
            return;
        }
     }
     admin.clearPersonalCode();
    }
    
    
    void showErrMsgAtCardMgr(String errMsg) {
        failure = true;
        walletAdmin.setErrorMessage(errMsg);
        walletAdmin.showMessagePanel("Error");
		ap.setResult(new ActionResult(-100,errMsg));
        
    }
    
    void showErrMsgAtCardMgr(Exception anExceptionObject) {
        failure = true;
        String errMsg = anExceptionObject.getMessage();
        System.out.println("Ok"+errMsg);
        if (anExceptionObject instanceof RemoteException) {
            int lastSep = errMsg.lastIndexOf(":");
            if (lastSep >= 0) {
                errMsg = errMsg.substring(lastSep + 1);
                errMsg = "Remote side failure: " + errMsg;
            }
        }
        anExceptionObject.printStackTrace();
        walletAdmin.setErrorMessage(errMsg);
        walletAdmin.showMessagePanel("Error");
        ap.setResult(new ActionResult(-100,errMsg));
    }
    
    public void prepare() { 
        System.out.println("Show I prepare");
        admin.clearPersonalCode();
        walletAdmin.showMessagePanel("RemoteTransferPersonalCode");
	    if (failure) {
            return;
        }
        String personalCodeStr = null;
        boolean codeOK=false;
        // The outer loop body runs once: it either sets codeOK or returns after reporting the
        // error.
        while (codeOK==false) {
            // Polls every 300 ms while getPersonalCode returns null; the code was cleared above so
            // an earlier entry is not reused.
            while ((personalCodeStr = admin.getPersonalCode()) == null) {
                Wait.sleep(300);
            };
            
            try {
                initialize();
                if (failure) {
                    return;
                }
                // If checkPersonalCode throws, the error is reported and prepare ends.
                this.admin.getLocalPurse().checkPersonalCode(personalCodeStr);
                System.out.println("Checked Code, now setting codeOK");
                codeOK=true;
            }
            catch (Exception e) {
                    showErrMsgAtCardMgr(e);
                    return;
            }
        }
       
        walletAdmin.showMessagePanel("RemoteTransferChecking");
        try {
            localPurse.setCurrentPocket(0);
            System.out.println("after");
        }catch (Exception e) {
            showErrMsgAtCardMgr(e);
            return;
        }
        try {
            localPurse.PurseRegister();
            localPurse.Register();

            System.out.println("Amount is "+admin.getAmount());
            // The local purse registers as payer (flag true) and the remote purse below as payee
            // (false), so value leaves the local card.
            if (localPurse.serviceCheck(true,amount,currency) == false) {
                showErrMsgAtCardMgr("local purse  serviceCheck returned false");
                return;
            }
        payerToPayeeBits = localPurse.getPaymentRegisterData();
        }
        catch (Exception e) {
            showErrMsgAtCardMgr(e);
            return;
        }
    // Use the url to get the remote purse first
    // Then do the stuff on the remote purse
        try {
            String rmiServer = admin.getRMIServer();
            System.out.println("theRMIServer= "+rmiServer);
            System.out.println("the RMIserver is "+rmiServer);
            // The seller's purse is looked up as RemotePurse on the host taken from the seller's
            // URL in the constructor.
            remotePurse = (RemotePurseServer) Naming.lookup("rmi://"+rmiServer+"/RemotePurse");
            canPowerDown = true;    
            remotePurse.initializeRemotePurse();
            remotePurse.setCurrentPocket(0);
            remotePurse.PurseRegister();
            remotePurse.Register();
            if (remotePurse.serviceCheck(false,amount,currency) == false) {
                showErrMsgAtCardMgr("remote purse serviceCheck returned false");
                return;
                }
            payeeToPayerBits = remotePurse.getPaymentRegisterData();
        }
        catch (Exception e) {
            System.out.println("Remote Purse "+e.getMessage());
            showErrMsgAtCardMgr(e);
            return;
        }
        try {
            System.out.println("paymentStartPayer");
            // The remote purse's register data and identity open the payment on the local purse;
            // the local register data already in payerToPayeeBits is sent to the remote purse in
            // commit.
            this.localPurse.paymentStartPayer(
                payeeToPayerBits,
                amount,
                true,
                currency,
                remotePurse.getRemotePurseID(),
                remotePurse.getRemotePurseClass(),
                remotePurse.getRemotePurseParams(),
                remotePurse.getRemotePurseNarrative());
        }
        catch (Exception e) {
            showErrMsgAtCardMgr(e);
            return;
        }
        System.out.println("I am done with prepare");
        return;
    }

    public void commit() {
        System.out.println("in commit now");
        // Any failure reported during prepare stops commit here.
        if (failure) {
            return;
        }
        System.out.println("inprogress");
        walletAdmin.showMessagePanel("RemoteTransferInProgress");
	    System.out.println("after");
        try {
            System.out.println("paymentStartPayee");
            // Steps alternate between the purses: remote paymentStartPayee, local paymentRequest,
            // remote paymentValue, local paymentAck, each passing on the array the previous step
            // returned.
            payeeToPayerBits = remotePurse.paymentStartPayee(payerToPayeeBits,amount,currency,false);
            System.out.println("paymentRequest");
            payerToPayeeBits = this.localPurse.paymentRequest(payeeToPayerBits);
            System.out.println("paymentValue");
            payeeToPayerBits = remotePurse.paymentValue(payerToPayeeBits);

            System.out.println("payeeToPayerBits");
            this.localPurse.paymentAck(payeeToPayerBits);
        
            walletAdmin.showMessagePanel("RemoteTransferComplete");
			ap.setResult(new ActionResult(0, "Mondex Transfer Complete"));
			// Errors while powering down the remote purse are ignored so that the local purse is
			// still powered down; if an exception occurs earlier in commit, neither purse is
			// powered down here.
			try {
            remotePurse.powerDown();
        	}catch(Exception ex){}
			this.localPurse.powerDown();
			return;
            
        }
        catch (RemoteException e) {
            showErrMsgAtCardMgr(e);
            return;
        }
        catch (Exception e) {
            showErrMsgAtCardMgr(e);
            return;
        }
        
    }
    
    public void run(){ }
    
    public void abort(){ }

}
