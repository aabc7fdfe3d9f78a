/*
 * Prompts for a personal code for add value, in a masked field with OK and cancel buttons beside
 * it. The code reaches Administrator.setPersonalCode either from the OK button or when Enter is
 * released in the panel, which wakes a thread waiting in getPersonalCode. layoutPanel clears and
 * rebuilds the panel each time, reusing the one text field.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class AddValuePersonalCodeMessagePanel extends MondexMessagePanel
{
   AddValueOKGraphicalButton okButton;
   AddValueCancelGraphicalButton cancelButton;
   TextField personalCodeField = new TextField(12);

   AddValuePersonalCodeMessagePanel()
   {
      super();
      setWidth(525);
      setHeight(70);
      personalCodeField.setEchoCharacter('*');
   }

   public TextField getPersonalCodeField()
   {
      return (personalCodeField);
   }

   public void layoutPanel()
   {      
      removeAll();  
      // Format panel display.

      // Create the panels that contain the text segments.
      Panel titlePanel = new Panel();
      Panel choicePanel = new Panel();
      Panel textPanel = new Panel();

      // Create the components that display the text.
      Image sender = getToolkit().getImage("images/icons/addvalue.gif");
      Component image = new ImageCanvas(sender);
      image.resize(22, 16);
      Component title = new Label("Add Value");
      Component msg1 = new Label("Enter code to transfer value:");

      title.setFont(titleFont);
      msg1.setFont(plainFont);

      // The OK button finds this panel by climbing three parents (choicePanel, textPanel, then
      // this panel), so that nesting must stay as it is.
      okButton = new AddValueOKGraphicalButton();
      okButton.resize(21, 21);

      cancelButton = new AddValueCancelGraphicalButton();
      cancelButton.resize(21, 21);
  
      // Format the panels with the components.
      titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      titlePanel.add(image);
      titlePanel.add(title);

      choicePanel.add(okButton);
      choicePanel.add(cancelButton);

      // Emptied on each layout so a code typed for an earlier prompt is not shown or sent again.
      personalCodeField.setText("");
      textPanel.setLayout(new BorderLayout());
      textPanel.add("West", msg1);
      textPanel.add("Center", personalCodeField);
      textPanel.add("East", choicePanel);

      // Add the panels to the Mondex message panel.
      setLayout(new BorderLayout());
      add("North", titlePanel);
      add("South", textPanel);

		validate();
		list();
   }

   public boolean keyUp(Event evt, int key)
   {   
      // Only the Enter key stores the code; returning true marks every key release as handled.
      if ((char) evt.key == '\n')
      {
         Administrator.getAdmin().setPersonalCode(personalCodeField.getText());
      }
      return(true);
   }
}
