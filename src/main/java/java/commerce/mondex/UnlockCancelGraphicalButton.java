/*
 * Cancel button of the unlock panel: when the inherited mouseUp accepts a release, the "Cancel"
 * panel is shown, and exceptions are only printed.
 */
package java.commerce.mondex;

import java.awt.Event;

class UnlockCancelGraphicalButton extends CancelGraphicalButton {
   
   public boolean mouseUp(Event evt, int x, int y) {
     try {
        if (super.mouseUp(evt, x, y)) {
	   WalletAdministrator.getWalletAdmin().showMessagePanel("Cancel");
        } 
     } catch (Exception e) {
        e.printStackTrace();
     }
     return true;
  }
}
