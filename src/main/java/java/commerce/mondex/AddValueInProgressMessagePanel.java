package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

class AddValueInProgressMessagePanel extends MondexMessagePanel
{
   AddValueInProgressMessagePanel()
   {
      super();
      setWidth(525);
      setHeight(70);
   }

   /**
    * Second stage: the status line extends the "Checking..." text of the previous panel with "In
    * progress...".
    */
   public void layoutPanel()
   {
      // Format panel display.

      // Create the panels that contain the text segments.
      Panel titlePanel = new Panel();
      Panel textentryPanel = new Panel();
      Panel textPanel = new Panel();

      // Create the components that display the text.
      Image sender = getToolkit().getImage("images/icons/addvalue.gif");
      Image sym = getToolkit().getImage("images/buttons/CANCEL.gif");
      Component title = new Label("Add Value");
      Component msg1 = new Label("Checking...  In progress...");

      title.setFont(titleFont);
      msg1.setFont(plainFont);
  
      // The icon is drawn at 22x16 and the cancel symbol at 21x21.
      Component image = new ImageCanvas(sender);
      image.resize(22, 16);

      Component symImage = new ImageCanvas(sym);
      symImage.resize(21, 21);
 
      // Format the panels with the components.
      titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      titlePanel.add(image);
      titlePanel.add(title);

      textPanel.add(symImage);
      // textentryPanel keeps its default FlowLayout, so "West" is ignored; this is the row shown
      // at South.
      textentryPanel.add("West", msg1);

      // Add the panels to the Mondex message panel.
      setLayout(new BorderLayout());
      add("North", titlePanel);
      add("South", textentryPanel);
   }
}
