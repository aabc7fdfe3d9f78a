/*
 * Lets the user save the wallet statement from a toolbar button. Each completed click starts a
 * thread that calls WalletAdministrator.saveStatement. If that throws, the stack trace is printed,
 * the message is stored and the Error panel is requested.
 */
package java.commerce.mondex;

import java.awt.Event;
import java.awt.Toolkit;

/**
 * Saves the statement on its own thread. A failure is shown in the Error panel.
 */
class SaveStatementGraphicalButton extends GraphicalButton implements Runnable {

	SaveStatementGraphicalButton() {
		Toolkit toolkit = getToolkit();
		setUpImage(toolkit.getImage("images/buttons/save.stmt.gif"));
		setDownImage(toolkit.getImage("images/buttons/save.stmt.dn.gif"));
		setDisabledImage(toolkit.getImage("images/buttons/save.stmt.dis.gif"));
		enable();
	}

	public boolean mouseUp(Event evt, int x, int y) {
		if (super.mouseUp(evt, x, y) == true) {
			// Clicks are not gated here, so two quick clicks start two threads that each save.
			new Thread(this).start();
		}
		return true;
	}

	public void run() {
		try {
			WalletAdministrator.getWalletAdmin().saveStatement();
		} catch (Exception e) {
			e.printStackTrace();
			// The message is stored before the Error panel is requested.
			WalletAdministrator.getWalletAdmin().setErrorMessage(e.getMessage());
			WalletAdministrator.getWalletAdmin().showMessagePanel("Error");
		}				
	}
	
}
