package java.commerce.mondex;

import java.awt.Event;

class AddValueAmountOKGraphicalButton extends OKGraphicalButton
{
   /**
    * Assumes the button sits exactly three containers below an AddValueAmountMessagePanel; any
    * other nesting fails the cast.
    */
   private AddValueAmountMessagePanel getMessagePanel()
   {
      return (AddValueAmountMessagePanel)getParent().getParent().getParent();
   }

   public boolean mouseUp(Event theEvent, int xPos, int yPos)
   {
      // Amount text such as "12.34" becomes 1234 cents; empty or non-numeric text throws
      // NumberFormatException, so nothing below is stored.
      if (super.mouseUp(theEvent, xPos, yPos))
      {
         // The button was pressed and the state has been reset.

         // Set the values into the administrator.

         // The amount is entered in the UI as a decimal. Round it to a long in cents.
         long theAmount = Math.round(100 * Double.valueOf(getMessagePanel().getAmountField().getText()).doubleValue());
         String theRemote = getMessagePanel().getVpField().getText();
         String theCurrency = getMessagePanel().getCurrencyChoice().getSelectedItem();

         Administrator admin = Administrator.getAdmin();
         // setAmount wakes a thread blocked in Administrator.getAmount, which then reads the
         // server and currency, so it goes last.
         admin.setRMIServer(theRemote);
         admin.setCurrency(theCurrency);
         admin.setAmount(theAmount);
      }
      
      return (true);
   }
}
