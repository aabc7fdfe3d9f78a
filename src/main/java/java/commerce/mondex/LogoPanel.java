/*
 * Header strip that shows the Mondex image at 92 by 40 pixels, followed by a 32-point Helvetica
 * "Card Manager" caption in a fixed colour, laid out left to right by a left-aligned FlowLayout.
 */
package java.commerce.mondex;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

class LogoPanel extends Panel {
  
  LogoPanel() {
    Image mondexImage;
    Component image;
    Component caption;

    mondexImage = (getToolkit()).getImage("images/Mondex.gif");
    image = new ImageCanvas(mondexImage);
    // The canvas is given an explicit size here, which the FlowLayout uses when it places the
    // image.
    image.resize(92,40);
    caption = new Label("Card Manager");
    caption.setFont(new Font("Helvetica",Font.PLAIN,32));
    caption.setForeground(new Color(0xc0,0x50,0x00));
    setLayout(new FlowLayout(FlowLayout.LEFT));
    add(image);
    add(caption);
  }
  
}
