package java.commerce.mondex;

import java.awt.Event;

class AddValueCancelGraphicalButton extends CancelGraphicalButton
{
   public boolean mouseUp(Event theEvent, int xPos, int yPos)
   {
      // Marks MondexWalletAddValueAction as failed before switching to the Cancel panel.
      if (super.mouseUp(theEvent, xPos, yPos))
      {
         // The button was pressed and the state has been reset.
		   MondexWalletAddValueAction.failure = true;
         // The cancel button was pressed, so display the cancel mondex message.
         WalletAdministrator.getWalletAdmin().showMessagePanel("Cancel");
      }
      
      return(true);
   }
}
