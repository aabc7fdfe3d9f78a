package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

class AddValueCompleteMessagePanel extends MondexMessagePanel
{
   AddValueCompleteMessagePanel()
   {
      super();
      setWidth(525);
      setHeight(70);
   }

   /**
    * Last stage of Add Value: the status line repeats the earlier "Checking..." and "In
    * progress..." texts and adds "Transferred".
    */
   public void layoutPanel()
   {
      // Format panel display.

      // Create the panels that contain the text segments.
      Panel titlePanel = new Panel();
      Panel choicePanel = new Panel();

      // Create the components that display the text.
      Image addValue = getToolkit().getImage("images/icons/addvalue.gif");
      Component title = new Label("Add Value");
      Component msg1 = new Label("Checking...  In progress...  Transferred");

      title.setFont(titleFont);
      msg1.setFont(plainFont);
  
      Component image = new ImageCanvas(addValue);
      image.resize(22, 16);

      // Format the panels with the components.
      titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      titlePanel.add(image);
      titlePanel.add(title);

      // choicePanel keeps the default FlowLayout, so the "Center" name has no effect.
      choicePanel.add("Center", msg1);

      // Add the panels to the Mondex message panel.
      setLayout(new BorderLayout());
      add("North", titlePanel);
      add("South", choicePanel);
   }
}
