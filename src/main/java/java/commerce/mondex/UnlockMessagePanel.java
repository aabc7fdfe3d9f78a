/*
 * Asks for the personal code that unlocks a locked card. The field masks input with '*', and
 * layoutPanel rebuilds a title row and a row holding the prompt, the field and the OK and Cancel
 * buttons on each call. The code reaches Administrator.setPersonalCode in two ways. One is
 * releasing Enter in the field. The other is the OK button, which finds this panel by walking up
 * its parent containers.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class UnlockMessagePanel extends MondexMessagePanel {

   UnlockOKGraphicalButton okButton;
   UnlockCancelGraphicalButton cancelButton;
   TextField personalCodeField = new TextField(12);

   UnlockMessagePanel() {
      super.setWidth(525);
      super.setHeight(70);
      personalCodeField.setEchoCharacter('*');
   } 

   public TextField getPersonalCodeField() {
      return personalCodeField;
   }

   public void layoutPanel() {

      removeAll();

      Container northWrapperPanel = new Panel();
      Container okCancelPanel = new Panel();
      Container textAndOKCancelPanel = new Panel();

      // Title Icon
      Image lockUnlockIcon =
         getToolkit().getImage("images/icons/locked.gif");
      Component centerCanvas = new ImageCanvas(lockUnlockIcon);
      centerCanvas.resize(22, 16);
      Label northTitle = new Label("Card is locked.");
      Label label = new Label("To unlock, enter personal code:");

      northTitle.setFont(titleFont);
      label.setFont(plainFont);

      // Insert the OK and Cancel buttons
      okButton = new UnlockOKGraphicalButton();

      okButton.resize(21, 21);
 
      cancelButton = new UnlockCancelGraphicalButton();

      cancelButton.resize(21, 21);
 
      northWrapperPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      northWrapperPanel.add(centerCanvas);
      northWrapperPanel.add(northTitle);

      // The OK button must stay exactly three containers below this panel (okCancelPanel, then
      // textAndOKCancelPanel), because UnlockOKGraphicalButton casts its third parent to this
      // class.
      okCancelPanel.add(okButton);
      okCancelPanel.add(cancelButton);

      // Panel defaults to FlowLayout, which ignores these position names, so the prompt, field and
      // buttons sit left to right in the order they are added.
      textAndOKCancelPanel.add("West", label);
      // The field is emptied on every layout, so a code typed earlier does not remain in it.
      personalCodeField.setText("");
      textAndOKCancelPanel.add("Center", personalCodeField);
      textAndOKCancelPanel.add("East", okCancelPanel);

      setLayout(new BorderLayout());
      add("North", northWrapperPanel);
      add("South", textAndOKCancelPanel);
   }

   public boolean keyUp(Event evt, int key) {
      // Submit the personal code when Enter is pressed
      System.out.println("Text field key released");
      // Key releases from the text field reach this panel. Only Enter submits the code, and true
      // is returned for every key.
      if ((char) evt.key == '\n') { 
         System.out.println(" Code entered");
         Administrator.getAdmin().setPersonalCode(personalCodeField.getText());
      }
      return true;
   }
}
