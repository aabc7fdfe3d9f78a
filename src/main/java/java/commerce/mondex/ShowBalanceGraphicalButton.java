package java.commerce.mondex;

import java.awt.Event;
import java.awt.Toolkit;

class ShowBalanceGraphicalButton extends GraphicalButton implements Runnable {

	ShowBalanceGraphicalButton() {
		Toolkit toolkit = getToolkit();
		setUpImage(toolkit.getImage("images/buttons/show.balance.gif"));
		setDownImage(toolkit.getImage("images/buttons/show.balance.dn.gif"));
		setDisabledImage(toolkit.getImage("images/buttons/show.balance.dis.gif"));
		
		enable();
	}
	
	/**
	 * Only one transaction may run at a time. The WalletAdministrator's current button acts as a
	 * lock, and a click is ignored while it is set. Unlike the other buttons, this does not call
	 * super.mouseUp.
	 */
	public boolean mouseUp(Event evt, int x, int y) {
		// Check that other transactions are not ongoing...
       
		if (WalletAdministrator.getWalletAdmin().getGraphicalButton() == null) {
           // There are no other transactions active and so this button
           // can proceed to start its transaction and disable executing
           // buttons.
           
           WalletAdministrator.getWalletAdmin().
                setGraphicalButton(this);
           
           new Thread(this).start();
        }
           
		return true;	
	}
	
   // The work of this thread is to set up the ShowBalance panel...
         		  
	public void run() {
		WalletAdministrator walletAdmin = 
			WalletAdministrator.getWalletAdmin();
		try {
			walletAdmin.showBalance();
		} catch (Exception e) {
		    // Releases the lock and re-enables this button so the user can retry. On success this
		    // method leaves the lock set.
		    WalletAdministrator.getWalletAdmin().setGraphicalButton(null);
		    enable();
			e.printStackTrace();
			walletAdmin.setErrorMessage(e.getMessage());
			walletAdmin.showMessagePanel("Error");
		}				
	}
	
}
