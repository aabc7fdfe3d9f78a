package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

class AddValueConnectingMessagePanel extends MondexMessagePanel
{
   AddValueConnectingMessagePanel()
   {
      super();
      setWidth(525);
      setHeight(70);
   }

   public void layoutPanel()
   {
      // removeAll lets the panel be rebuilt, so the label picks up the current server name each
      // time.
      removeAll();
      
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
      image.resize(22, 16);
      Component symImage = new ImageCanvas(sym);
      symImage.resize(21, 21);

      // Format the panels with the components.
      titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      titlePanel.add(image);
      titlePanel.add(title);

      // The server name is read when the panel is laid out. If setRMIServer has not been called
      // yet, the label ends in "null".
      Administrator admin = Administrator.getAdmin();
      Component msg1 = new Label("Connecting to First Technology Bank... at " + admin.getRMIServer());
      msg1.setFont(plainFont);
 
      choicePanel.add(symImage);
      // textPanel uses FlowLayout, which ignores the "West" name.
      textPanel.add("West", msg1); 

      // Add the panels to the Mondex message panel.
      setLayout(new BorderLayout());
      add("North", titlePanel);
      add("South", textPanel);
   }
}
