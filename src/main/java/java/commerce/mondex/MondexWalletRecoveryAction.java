/*
 * Checks whether an interrupted payment between the local purse and a remote purse can be
 * recovered and, if so, performs the recovery. isRecoverable must be called first. It sets
 * localPurse and finds the remote side: the RMI purse server if one is configured and reachable,
 * otherwise the inherited remotePurse. It then builds PaymentFailureParticipants and stores the
 * answer in canRecover, which prepare and commit rely on. endSession powers down the remote side
 * afterwards.
 */
package java.commerce.mondex;

import java.commerce.base.ActionParameter;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;

class MondexWalletRecoveryAction extends MondexAction {
    
    Administrator admin = Administrator.getAdmin();
    WalletAdministrator walletAdmin = WalletAdministrator.getWalletAdmin();
    PaymentFailureParticipants pfp;
    RemotePurseServer remotePurseServer;
    /**
     * Stays false until isRecoverable finds recoverable payments; prepare and commit do nothing
     * while it is false.
     */
    private boolean canRecover = false;
	private ActionParameter ap;

    public MondexWalletRecoveryAction(ActionParameter ap) { 
	 	this.ap=ap;
     }

     /* whether a recovery can be performed, with the purses set since construction */
     public boolean isRecoverable() {
        localPurse = admin.getLocalPurse();
        // Use the remote purse server if one is configured, otherwise the local remote purse
        String rmiServer = admin.getRMIServer();
         if (rmiServer != null) {
            //remote value

            try {
				    admin.setSecurityManager(new RMISecurityManager());
                    remotePurseServer = (RemotePurseServer) Naming.lookup("rmi://"+rmiServer+"/RemotePurse");
                    remotePurseServer.initializeRemotePurse();
            }
            catch (Exception e) {
                // A failed lookup is only logged; remotePurseServer is cleared so that the
                // inherited remotePurse is tried instead.
                writeLog("MondexWalletRecoveryAction remote purse " + rmiServer + " not reached: " + e);
                remotePurseServer = null;
            }
         }
	 System.out.println("Remote purse is "+remotePurseServer);
        if (remotePurseServer != null) {
            pfp = new PaymentFailureParticipants(localPurse,remotePurseServer);
        }
        else {
            if (remotePurse != null) {
                pfp = new PaymentFailureParticipants(localPurse,remotePurse);
            }
        }
        // If neither remote purse is available, pfp stays null and canRecover keeps its earlier
        // value.
        if (pfp != null) {
                if (pfp.isRecoverable()) {
                   canRecover = true;
                   writeLog("MondexWalletRecoveryAction Payments are recoverable ");
                }
                else {
                    canRecover = false;
                    writeLog("MondexWalletRecoveryAction Payments are not recoverable ");
                }
        }
        return canRecover;
     }
     
     public void prepare(){       
         if (canRecover) {
             try {
                 // unlock() if neccessary
                 if (localPurse.getLockingState() != 4) {
                     return;
                 }
                 // Unlock purse
                 localPurse.unlock(admin.getPersonalCode()); // can fail
             }
             catch (Exception e) {
                  writeLog("Exception bad "+e);
                  e.printStackTrace();
                  return;
              }
            
         }
         
     }
     public void commit(){
         if (canRecover) {
	     	// Relies on isRecoverable having built pfp, because canRecover only becomes true when
	     	// pfp exists.
	     	pfp.performRecovery();
         }     
        
     }
     public void endSession()
    {
        writeLog("Power Down");
        try {
            // Each remote side is powered down if present; exceptions are swallowed, so endSession
            // never throws, and the local purse is not powered down here.
            if (remotePurseServer != null) {
                remotePurseServer.powerDown();
            }
        
            if (remotePurse == null) {
                return;
            }
            remotePurse.powerDown();
        }catch (Exception e) {}
        return;
    }
     public void run(){ }
     public void abort(){ }
}
