/*
 * Starts a remote transfer from a toolbar button. Each completed click spawns a thread that calls
 * WalletAdministrator.remoteTransfer; any exception is reported through the wallet's Error panel.
 */
package java.commerce.mondex;

import java.awt.Event;
import java.awt.Toolkit;

class RemoteTransferGraphicalButton extends GraphicalButton implements Runnable {
    RemoteTransferGraphicalButton() {
	Toolkit toolkit = getToolkit();
	setUpImage(toolkit.getImage("images/buttons/remote.xfer.gif"));
	setDownImage(toolkit.getImage("images/buttons/remote.xfer.dn.gif"));
	setDisabledImage(toolkit.getImage("images/buttons/remote.xfer.dis.gif"));
	enable();
    }

    public boolean mouseUp(Event evt, int x, int y) {
	if (super.mouseUp(evt, x, y) == true) {
	    // A new thread per click means the mouse handler returns at once rather than waiting for
	    // the whole transfer.
	    new Thread(this).start();
	}
	return true;
    }

    public void run() {
	WalletAdministrator walletAdmin = WalletAdministrator.getWalletAdmin();
	try {
	    walletAdmin.remoteTransfer();
	} catch (Exception e) {
	    e.printStackTrace();
	    // The exception's message is stored first, then the Error panel is requested.
	    walletAdmin.setErrorMessage(e.getMessage());
	    walletAdmin.showMessagePanel("Error");
	}
    }
}
