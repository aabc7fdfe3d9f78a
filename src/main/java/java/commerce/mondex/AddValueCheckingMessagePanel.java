package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

class AddValueCheckingMessagePanel extends MondexMessagePanel
{
   AddValueCheckingMessagePanel()
   {
      super();
      setWidth(525);
      setHeight(70);
   }

   /**
    * Builds the title row, with the icon and "Add Value", and the "Checking..." status line. Image
    * paths are relative file names.
    */
   public void layoutPanel()
   {
      // Format panel display.

      // Create the panels that contain the text segments.
      Panel titlePanel = new Panel();
      Panel choicePanel = new Panel();
      Panel textPanel = new Panel();

      // Create the components that display the text.
      Image sender = getToolkit().getImage("images/icons/addvalue.gif");
      Image sym = getToolkit().getImage("images/buttons/CANCEL.gif");
      Component title = new Label("Add Value");
      title.setFont(titleFont);
      Component image = new ImageCanvas(sender);
      // The icon is drawn at 22x16 and the cancel symbol at 21x21.
      image.resize(22, 16);
      Component symImage = new ImageCanvas(sym);
      symImage.resize(21, 21);

      // Format the panels with the components.
      titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      titlePanel.add(image);
      titlePanel.add(title);

      Component msg1 = new Label("Checking...");
      msg1.setFont(plainFont);
 
      choicePanel.add(symImage);
      // textPanel keeps Panel's default FlowLayout, which ignores the "West" name.
      textPanel.add("West", msg1); 

      // Add the panels to the Mondex message panel.
      setLayout(new BorderLayout());
      // BorderLayout puts the title row above the status line.
      add("North", titlePanel);
      add("South", textPanel);
   }
}
