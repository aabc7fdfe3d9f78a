/*
 * Shows the wallet statement from a toolbar button. Each completed click starts a thread calling
 * WalletAdministrator.showStatement, and any exception goes to the Error panel.
 */
package java.commerce.mondex;

import java.awt.Event;
import java.awt.Toolkit;

class ShowStatementGraphicalButton extends GraphicalButton implements Runnable {

	ShowStatementGraphicalButton() {
		Toolkit toolkit = getToolkit();
		setUpImage(toolkit.getImage("images/buttons/show.stmt.gif"));
		setDownImage(toolkit.getImage("images/buttons/show.stmt.dn.gif"));
		setDisabledImage(toolkit.getImage("images/buttons/show.stmt.dis.gif"));
		enable();
	}

	public boolean mouseUp(Event evt, int x, int y) {
		if (super.mouseUp(evt, x, y) == true) {
			// The work runs off the event thread, so the click handler returns at once.
			new Thread(this).start();
		}
		return true;
	}

	public void run() {
		WalletAdministrator walletAdmin = 
			WalletAdministrator.getWalletAdmin();
		try {
			walletAdmin.showStatement();
		} catch (Exception e) {
			e.printStackTrace();
			// The error text is stored before the Error panel is requested.
			walletAdmin.setErrorMessage(e.getMessage());
			walletAdmin.showMessagePanel("Error");
		}				
	}
	
}
