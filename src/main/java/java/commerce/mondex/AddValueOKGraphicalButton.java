package java.commerce.mondex;

import java.awt.Event;

class AddValueOKGraphicalButton extends OKGraphicalButton
{
   /**
    * The button sits in choicePanel, inside textPanel, inside AddValuePersonalCodeMessagePanel,
    * hence three getParent calls.
    */
   private AddValuePersonalCodeMessagePanel getMessagePanel()
   {
      return (AddValuePersonalCodeMessagePanel)getParent().getParent().getParent();
   }

   public boolean mouseUp(Event theEvent, int xPos, int yPos)
   {
      if (super.mouseUp(theEvent, xPos, yPos))
      {
         // The button was pressed and the state has been reset.

         // Set the code into the administrator.
         String code = getMessagePanel().getPersonalCodeField().getText();
         // Wakes a thread blocked in getPersonalCode. An empty field passes an empty string, not
         // null.
         Administrator.getAdmin().setPersonalCode(code);
      }
      
      return (true);
   }
}
