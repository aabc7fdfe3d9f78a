/*
 * Handles the Enter button on both change-code panels, with the flag set in the constructor
 * choosing the step. On the old-code panel it asks the wallet admin to move on to the new-code
 * step. On the new-code panel it compares the two new entries, kept in static fields by the text
 * listeners, and then changes the code on the local purse. Errors are shown on the Error panel.
 */
package java.commerce.mondex;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.commerce.smartcards.FailureException;
import java.io.IOException;

class ChangeCodeEnterButtonMouseListener implements MouseListener{

  private ImageCanvas enterButton;
  /**
   * False for the old-code panel and true for the new-code panel.
   */
  boolean changeCode = false;



  ChangeCodeEnterButtonMouseListener(ImageCanvas ic,boolean flag){ 

    enterButton = ic;
    changeCode = flag;

  }



  public void mousePressed(MouseEvent me){
    enterButton.setImage(enterButton.getToolkit().getImage("images/buttons/ENTER.dn.gif"));
    enterButton.repaint();
  }

  public void mouseClicked(MouseEvent me){}

  public void mouseEntered(MouseEvent me){}

  public void mouseExited(MouseEvent me){}

  public void mouseReleased(MouseEvent me){

    WalletAdministrator walletAdmin = WalletAdministrator.getWalletAdmin();
    // With the flag false, release only calls changeCode(true); any exception message is shown as
    // an error.
    if (!changeCode)
		try{walletAdmin.changeCode(true);}catch (Exception ex){
		showErrMsgAtCardMgr(walletAdmin,ex.getMessage());
		}
    else{

	  enterButton.setImage(enterButton.getToolkit().getImage("images/buttons/ENTER.gif"));


	  // These static fields hold the last text typed, so they are null if a field was never
	  // edited.
	  String oldCode = ChangeCodeOldIdMessagePanel.oldCodeString;

	  String newCode1 = ChangeCodeNewIdMessagePanel.newCodeString1;

	  
	  // Do the two entries match ? A field left untouched holds null.

	  if (newCode1 == null || !newCode1.equals(ChangeCodeNewIdMessagePanel.newCodeString2)){
		showErrMsgAtCardMgr(walletAdmin,"New personal code entries do not match");
		return;
	}

	try{
		  // Both FailureException and IOException show their message and return before the success
		  // panel.
		  Administrator.getAdmin().getLocalPurse().changePersonalCode(oldCode,newCode1);
	  }catch(FailureException e){
		e.printStackTrace();
		showErrMsgAtCardMgr(walletAdmin,e.getMessage());
		return;
	  }catch (IOException ie){
		showErrMsgAtCardMgr(walletAdmin,ie.getMessage());
		return;
	  }

	  walletAdmin.showMessagePanel("ChangeCodeSuccessful");
	 }
  }

  /**
   * Sets the error text before showing the panel, so the Error panel shows this message.
   */
  private void showErrMsgAtCardMgr (WalletAdministrator wa,String msg){
	wa.setErrorMessage(msg);
	wa.showMessagePanel("Error");
  }
}
