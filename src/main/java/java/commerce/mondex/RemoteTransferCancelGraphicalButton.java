/*
 * Cancels a remote transfer: on a completed click it raises the CardManagerRemoteTransferAction
 * failure flag, then asks for the Cancel panel.
 */
package java.commerce.mondex;

import java.awt.Event;

class RemoteTransferCancelGraphicalButton extends CancelGraphicalButton {
    public boolean mouseUp(Event evt, int x, int y) {
	if (super.mouseUp(evt, x, y) == true) {
	    CardManagerRemoteTransferAction.failure = true;
	    WalletAdministrator.getWalletAdmin().showMessagePanel("Cancel");
	}
	return true;
    }
}
