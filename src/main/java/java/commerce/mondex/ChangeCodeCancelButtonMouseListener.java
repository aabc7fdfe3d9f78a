/*
 * Shows the Cancel button's pressed and released images and opens the "Cancel" message panel on
 * release. The same class serves both change-code panels.
 */
package java.commerce.mondex;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ChangeCodeCancelButtonMouseListener implements MouseListener{

  private ImageCanvas enterButton;

  ChangeCodeCancelButtonMouseListener(ImageCanvas ic){ 
    enterButton = ic;
  }



  /**
   * Shows the pressed image while the button is held down.
   */
  public void mousePressed(MouseEvent me){
    enterButton.setImage(enterButton.getToolkit().getImage("images/buttons/CANCEL.dn.gif"));
     enterButton.repaint();
  }

  public void mouseClicked(MouseEvent me){}

  public void mouseEntered(MouseEvent me){}

  public void mouseExited(MouseEvent me){}

  /**
   * Restores the normal image, then asks the wallet admin for the Cancel panel.
   */
  public void mouseReleased(MouseEvent me){
    enterButton.setImage(enterButton.getToolkit().getImage("images/buttons/CANCEL.gif"));
     enterButton.repaint();
    WalletAdministrator walletAdmin = WalletAdministrator.getWalletAdmin();
		walletAdmin.showMessagePanel("Cancel");
   }
}
