/*
 * Adds value to the local card purse by moving it from a remote purse. initialize gathers the
 * personal code, amount and currency (from panels for a GUI user, otherwise from Administrator)
 * and finds the remote purse over RMI. prepare registers both purses and starts the payment with
 * the remote side as payer, and commit runs the rest of the message exchange and powers the card
 * down. prepare must run before commit, because commit relies on the purses, amount and register
 * data that prepare leaves in fields. Errors go through showErrMsgAtCardMgr, which sets the static
 * failure flag that later steps check before doing anything.
 */
package java.commerce.mondex;

import java.commerce.base.ActionParameter;
import java.io.Serializable;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;

public class MondexWalletAddValueAction extends MondexAction implements Serializable {
    

    boolean verbose = false;
    /**
     * Static, so every instance of this action shares it; initialize resets it to false and each
     * error handler sets it to true.
     */
    static boolean failure;
    /**
     * Set only when an RMI server is configured and the lookup succeeds; otherwise whichRemote
     * falls back to the inherited remotePurse.
     */
    private RemotePurseServer remotePurseServer;
    Administrator admin;
    WalletAdministrator walletAdmin;
    String currency;

    long amount;
    /**
     * Step number before which prepare or commit stops and logs a forced failure; prepare checks 2
     * and 3, commit checks 4 to 7, and any other value lets the whole exchange run.
     */
    int failStep;
    /**
     * Protocol messages travel back and forth in these two arrays; each step's output becomes the
     * other purse's input at the next step.
     */
    protected int[] payerToPayeeBits;
    protected int[] payeeToPayerBits;
    
    private ActionParameter ap;
    private void initialize() {
         
        failure = false;
        walletAdmin = WalletAdministrator.getWalletAdmin();
        admin  = Administrator.getAdmin();
        localPurse = admin.getLocalPurse();
        failStep = admin.getFailStep();
        // A GUI user is asked for a personal code and an amount through message panels, and the
        // code is checked before any connection is made; other users take amount and currency
        // straight from Administrator.
        if (admin.getUsrType() == Administrator.GUIUSR) {
                System.out.println("GUI User");
                admin.clearPersonalCode();
                walletAdmin.showMessagePanel("AddValuePersonalCode");
                // failure is re-checked after each panel so that an error recorded by then stops
                // initialize before the next step.
                if (failure) {
                    return;
                }
                try {
                    Authenticate.execute(admin.getPersonalCode());
                }
                catch (AuthenticationUnsuccessfulException e) {
                    e.printStackTrace();
                    showErrMsgAtCardMgr(e);
            
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    showErrMsgAtCardMgr(e);
                
                    return;
                }
                admin.clearAmount();
                walletAdmin.showMessagePanel("AddValueAmount");
                if (failure) {
                    return;
                }
                amount = admin.getAmount();
                currency = admin.getCurrency();

                // Construct remote purse
            try {
                // Here the security manager is installed only when Administrator reports none set;
                // the non-GUI branch below installs one without this check.
                if (!admin.isSecurityManagerSet()) { // initialise security manager if neccessary
                    admin.setSecurityManager(new RMISecurityManager());
                }
                
            }
            catch (java.lang.SecurityException e) {
                e.printStackTrace();
                showErrMsgAtCardMgr(e);
                
                return;
            }
            String rmiServer = Administrator.getAdmin().getRMIServer();
            System.out.println("looking for:" + rmiServer );
            walletAdmin.showMessagePanel("AddValueConnecting");
            try {
                remotePurseServer = (RemotePurseServer) Naming.lookup("rmi://"+rmiServer+"/RemotePurse");
                remotePurseServer.initializeRemotePurse();
            }
            catch (Exception e) {
                System.out.println("lookup is failing " + e);
		e.printStackTrace();
                showErrMsgAtCardMgr(e);
               
                return;
            }
        }
        else {
            String rmiServer = admin.getRMIServer();
            System.out.println(" The remote server is:" + rmiServer);

            // With no RMI server, remotePurseServer stays null and the transfer uses the inherited
            // remotePurse through whichRemote.
            if (rmiServer != null) {
                //remote value

                try {
                    admin.setSecurityManager(new RMISecurityManager());
                    remotePurseServer = (RemotePurseServer) Naming.lookup("rmi://"+rmiServer+"/RemotePurse");
                    remotePurseServer.initializeRemotePurse();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    showErrMsgAtCardMgr(e);
                    return;
                }


            }
           
            amount = admin.getAmount();
            currency = admin.getCurrency();
           writeLog("MondexWalletAddValueAction Currency = "+currency+" Amount = "+amount+" fail at "+failStep);
        }
    } //endinit

    public void prepare() { 
         
        // initialize may end early after reporting an error; failure is then true and prepare
        // stops here.
        initialize();
        if (failure) {
            return;
        }
        
        walletAdmin.showMessagePanel("AddValueChecking");
        try {
            // unlock (if we can!)
            if (localPurse.getLockingState() == 4) {
                if (verbose) System.out.println("Locking State is "+localPurse.getLockingState());
                localPurse.unlock(admin.getPersonalCode()); // can fail
            }

            // Set current pocket
            localPurse.setCurrentPocket(0);

            if (verbose){
                writeLog("PAYER BALANCE BEFORE");
                long BVal = localPurse.getValue();
                String BCur = localPurse.getCurrency();
                writeLog("local purse Currency/value" + BCur + " " + BVal);
                writeLog("PAYEE BALANCE BEFORE");
                if(remotePurseServer != null) {
                    BVal=remotePurseServer.getValue();
                    BCur=remotePurseServer.getCurrency();
                }
                else {
                    BVal=remotePurse.getValue();
                    BCur=remotePurse.getCurrency();
                }
                writeLog("Remote purse Currency/value" +BCur + " " +BVal);
            }
            // The remote purse is registered and checked first, with serviceCheck's flag true, as
            // the payer; the local purse follows with false as the payee, so value moves onto the
            // local card.
            whichRemote().setCurrentPocket(0);
            whichRemote().PurseRegister();
            whichRemote().Register();

            if (whichRemote().serviceCheck(true,amount,currency) == false) {
                showErrMsgAtCardMgr("value provider serviceCheck returned false");
                failure = true;
                return;
            }
            // The remote purse's register data is the first payer-to-payee message, which the
            // local purse consumes in commit.
            payerToPayeeBits = whichRemote().getPaymentRegisterData();
            // A forced failure only logs and returns; it does not set failure.
            if ( failStep == 2) {
                writeLog("Forced failure just before step 2");
                return;
            }

            // Set current pocket
            localPurse.setCurrentPocket(0);
            localPurse.PurseRegister();
            localPurse.Register();

            if (localPurse.serviceCheck(false,amount,currency) == false) {
                showErrMsgAtCardMgr("purse 2 serviceCheck returned false");
                failure = true;
                return;
            }
            // The local purse's register data goes back to the remote purse, together with the
            // local purse's ID, class, params and narrative, to open the payment.
            payeeToPayerBits = localPurse.getPaymentRegisterData();
            if ( failStep == 3) {
                writeLog("Forced failure just before step 3");
                return;
            }
            whichRemote().paymentStartPayer(payeeToPayerBits,
                                    amount,
                                    true,
                                    currency,
                                    localPurse.getPurseID(),
                                    localPurse.getPurseClass(),
                                    localPurse.getPurseParams(),
                                    localPurse.getPurseNarrative());
            return;
        }
        catch (Exception e) {
            writeLog("Exception bad "+e);
            e.printStackTrace();
            showErrMsgAtCardMgr(e);
                
            return;
        }
    }

    /**
     * Runs the rest of the exchange in this order: local paymentStartPayee, remote paymentRequest,
     * local paymentValue, remote paymentAck, each consuming the array the previous step produced.
     */
    public void commit() {
        // The finally block powers the card down on every exit from commit, including the early
        // return on failure and each forced failure.
        try {
            if (failure) {
                return;
            }
            try {
                // non serviceable or transaction failure
                if (failStep == 4) {
                    writeLog("Forced failure just before step 4");
                    return;
                }
                payeeToPayerBits = localPurse.paymentStartPayee(payerToPayeeBits,amount,currency,false);

                if ( failStep == 5) {
                    writeLog("Forced failure just before step 5");
                    return;
                }
                payerToPayeeBits = whichRemote().paymentRequest(payeeToPayerBits);

                if ( failStep == 6) {
                    writeLog("Forced failure just before step 6");
                    return;
                }
                payeeToPayerBits = localPurse.paymentValue(payerToPayeeBits);

                if ( failStep == 7) {
                    writeLog("Forced failure just before step 7");
                    return;
                }
                whichRemote().paymentAck(payeeToPayerBits);
                writeLog("Value transferred without error");
                if (verbose) {
                    writeLog("PAYER BALANCE AFTER");
                    long BVal=whichRemote().getValue();
                    String BCur=whichRemote().getCurrency();
                    writeLog("local purse Currency/value" + BCur + " " + BVal);
                    writeLog("PAYEE BALANCE AFTER");
                    BVal=localPurse.getValue();
                    BCur=localPurse.getCurrency();
                }

                // Reached only when every step has completed without throwing.
                walletAdmin.showMessagePanel("AddValueComplete");
            }
            catch (Exception e) {
                writeLog("Exception bad "+e);
                e.printStackTrace();
                showErrMsgAtCardMgr(e);
                return;
            }
        }
        finally {
            System.out.println("Power Down");
            try {
                walletAdmin.setReaderNotReady();
                localPurse.powerDown();
            }
            catch (Exception e) {
                showErrMsgAtCardMgr(e);
                return;
            }
        }
    }
    
    /**
     * Prefers the inherited remotePurse whenever it is set, even if an RMI lookup also succeeded;
     * returns null when neither is available.
     */
    private RemotePurseServer whichRemote() {
        if ( remotePurse != null) {
            return remotePurse;
        }
        else {
            return remotePurseServer;
        }
    }
    
    public void run(){ }

    public void abort(){ }

    /**
     * Sets failure so that later steps stop, then shows the message on the error panel.
     */
    private void showErrMsgAtCardMgr(String errMsg) {
        failure = true;
        walletAdmin.setErrorMessage(errMsg);
        walletAdmin.showMessagePanel("Error");
    }

    private void showErrMsgAtCardMgr(Exception anExceptionObject) {
        failure = true;
        String errMsg = anExceptionObject.getMessage();
        System.out.println("Ok"+errMsg);
        // A RemoteException's message is cut to the text after its last colon, so "nested
        // exception is: java.lang.Exception: Low funds" becomes "Remote side failure:  Low funds",
        // keeping the space that followed the colon.
        if (anExceptionObject instanceof RemoteException) {
            int lastSep = errMsg.lastIndexOf(":");
            if (lastSep >= 0) {
                errMsg = errMsg.substring(lastSep + 1);
                errMsg = "Remote side failure: " + errMsg;
            }
        }
        System.out.println("errMsg = " + errMsg);
        walletAdmin.setErrorMessage(errMsg);
        walletAdmin.showMessagePanel("Error");

    }
    }
