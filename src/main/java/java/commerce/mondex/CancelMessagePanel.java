package java.commerce.mondex;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class CancelMessagePanel extends MondexMessagePanel
{
   private TextField oldCodeText;
   private TextField newCodeText1;
   private TextField newCodeText2;

   CancelMessagePanel()
   {
      super();
      setWidth(525);
      setHeight(70);
   }

   public void layoutPanel()
   {
   // removeAll lets the panel be rebuilt without duplicating the title and message.
   removeAll();  
   
   // Panel to display the title.
   Panel titlePanel = new Panel(new FlowLayout(FlowLayout.LEFT));
   Component title = new Label("STOP");
   title.setFont(titleFont);
   titlePanel.add(title);

   // Panel to display the cancel message.
   Panel textPanel = new Panel(new FlowLayout());

   // Create the components that display the text.
  
   Component msg = new Label("Action has been canceled");

   msg.setFont(plainFont);
  
   // Format panel display.
   setLayout(new FlowLayout(FlowLayout.CENTER));
   textPanel.add(msg);

   // Add the panels to the Mondex message panel.
   setLayout(new GridLayout(2, 1));
   // GridLayout(2, 1) replaces the earlier FlowLayout. The title fills the top row and the message
   // the bottom row, each half the height.
   add(titlePanel);
   add(textPanel);
   }
}
