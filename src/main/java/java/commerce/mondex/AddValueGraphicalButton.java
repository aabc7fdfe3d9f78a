/*
 * A graphical button with up, down and disabled add-value images. On each completed press it runs
 * the wallet administrator's addValue on a new thread, so the AWT event handler returns at once.
 * Any exception from addValue is shown in the Error message panel with its message.
 */
package java.commerce.mondex;

import java.awt.Event;
import java.awt.Toolkit;

class AddValueGraphicalButton extends GraphicalButton implements Runnable
{
   AddValueGraphicalButton()
   {
      super();

      Toolkit toolKit = getToolkit();
      
      this.setUpImage (toolKit.getImage ("images/buttons/add.value.gif"));
      this.setDownImage (toolKit.getImage ("images/buttons/add.value.dn.gif"));
      this.setDisabledImage (toolKit.getImage ("images/buttons/add.value.dis.gif"));
      
      enable();
   }
   
   public boolean mouseUp(Event theEvent, int xPos, int yPos)
   {
      if (super.mouseUp(theEvent, xPos, yPos))
      {
         // The button was pressed and the state has been reset.
         
         // Run the add value action on its own thread.
        new Thread(this).start();
      }
      
      // Returns true for every mouse-up, pressed or not, so the event counts as handled.
      return(true);
   }
                                     
   public void run()
   {         
      WalletAdministrator admin = WalletAdministrator.getWalletAdmin();
      try
      {
            admin.addValue();
      } catch (Exception e)
      {
         admin.setErrorMessage(e.getMessage());
         admin.showMessagePanel("Error");
         return;
      }
   }
}
