/*
 * Builds the message panel shown when no card is in the reader: an icon and a title on top, and an
 * instruction with an OK button below. The OK button's handler marks the card as inserted.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

class NoCardFoundMessagePanel extends MondexMessagePanel { 
    NoCardFoundOKGraphicalButton okButton;

    NoCardFoundMessagePanel() {
        // Fixed size of 525 by 70 for this panel.
        setWidth(525);
        setHeight(70);
    }

    public void layoutPanel() {
        // Existing children are removed first so that calling layoutPanel again does not duplicate
        // them.
        removeAll ();
        Panel topPanel = new Panel();
        Panel rightPanel = new Panel();
        Panel bottomPanel = new Panel();

        Image but = getToolkit().getImage("images/icons/nocard.gif");
        Component img = new ImageCanvas(but);
        img.resize(22,16);
        Label l = new Label("No Card Found.");
        Label l2 = new Label("Please insert card into card reader.");
        l.setFont(titleFont);
        l2.setFont(plainFont);
        okButton = new NoCardFoundOKGraphicalButton();
        okButton.resize(21,21);
        rightPanel.add(okButton);

        topPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        topPanel.add(img);
        topPanel.add(l);
        // bottomPanel keeps Panel's default FlowLayout, which ignores the West and East names, so
        // the label and the button sit side by side in the order they are added.
        bottomPanel.add("West", l2);
        bottomPanel.add("East", rightPanel);
        this.setLayout(new BorderLayout());
        this.add("North",topPanel);
        this.add("South",bottomPanel);
    }
}
