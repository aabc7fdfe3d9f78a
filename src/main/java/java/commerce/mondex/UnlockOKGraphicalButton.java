/*
 * OK button of the unlock panel: when the inherited mouseUp accepts a release, the text in the
 * panel's personal code field is passed to Administrator.setPersonalCode.
 */
package java.commerce.mondex;

import java.awt.Event;

class UnlockOKGraphicalButton extends OKGraphicalButton {

   private UnlockMessagePanel getMessagePanel() {
      // The chain runs from the button to the OK/Cancel row, then the text row, then the unlock
      // panel; with any other nesting this cast throws ClassCastException.
      return (UnlockMessagePanel) getParent().getParent().getParent();
   } 

   public boolean mouseUp(Event evt, int x, int y) {
      // Hand the entered personal code to the administrator
      if (super.mouseUp(evt, x, y)) {
         String code = getMessagePanel().getPersonalCodeField().getText();
         Administrator.getAdmin().setPersonalCode(code);
      }
      return true;
   }
}
