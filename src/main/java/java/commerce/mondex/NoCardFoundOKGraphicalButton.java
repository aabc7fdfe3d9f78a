/*
 * OK button for the no-card panel that records on the shared WalletAdministrator that a card is
 * now inserted.
 */
package java.commerce.mondex;

import java.awt.Event;

class NoCardFoundOKGraphicalButton extends OKGraphicalButton {

    public boolean mouseUp(Event evt, int x, int y) {
        // super is OKGraphicalButton.mouseUp, which always returns true, so every mouse-up sets
        // the flag; returning true marks the event as handled.
        if (super.mouseUp(evt, x, y)) {
            WalletAdministrator.getWalletAdmin().setCardIsInserted(true);
        }
        return true;
    }
}
