/*
 * Toolbar button that locks or unlocks the card. When the superclass accepts a click, mouseUp
 * starts a new thread whose run calls WalletAdministrator.lockUnlockCard, so the card exchange
 * happens off the AWT event thread. Any exception from that call is routed to the wallet's Error
 * message panel instead of propagating.
 */
package java.commerce.mondex;

import java.awt.Event;
import java.awt.Toolkit;

class LockUnlockGraphicalButton extends GraphicalButton implements Runnable {
  
  LockUnlockGraphicalButton() {
    Toolkit	toolkit = getToolkit();
    setUpImage(toolkit.getImage("images/buttons/lock.unlock.gif"));
    setDownImage(toolkit.getImage("images/buttons/lock.unlock.dn.gif"));
    setDisabledImage(toolkit.getImage("images/buttons/lock.unlock.dis.gif"));
    enable(); // we default the button to enable
  }
  
  public boolean mouseUp(Event evt, int x, int y) {
    // A new thread is started for each accepted click, so two quick clicks can run two lock/unlock
    // calls at once.
    if (super.mouseUp(evt,x,y)) {
      (new Thread(this)).start();
    }
    // Returns true even when the click was not accepted, so the event is treated as handled either
    // way.
    return true;
  }
  
  public void run() {
    WalletAdministrator 	walletAdmin;
    
    walletAdmin = WalletAdministrator.getWalletAdmin();
    
    try {
      walletAdmin.lockUnlockCard();
    } catch (Exception e) {
      walletAdmin.setErrorMessage(e.getMessage());
      walletAdmin.showMessagePanel("Error");
      return;
    }
  }
  

}
