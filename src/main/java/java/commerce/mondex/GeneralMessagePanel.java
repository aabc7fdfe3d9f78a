/*
 * A message panel of the standard 525 by 70 size that shows an icon, a title and a message, all
 * given at construction. layoutPanel clears the panel and rebuilds it on each call, with the icon
 * and title in a left-aligned row at the top and the message centred at the bottom.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

class GeneralMessagePanel
        extends MondexMessagePanel {

    private String imageName;
    private String title;
    private String message;

    GeneralMessagePanel(String imageName, String title, String message) {
        super.setWidth(525);
        super.setHeight(70);

        this.imageName = imageName;
        this.title = title;
        this.message = message;
    }

    public void layoutPanel() {

        removeAll();

        Panel headerPanel = new Panel();
        Panel footerPanel = new Panel();

        // construct icon

        Image iconImage = getToolkit().getImage(imageName);
        ImageCanvas iconCanvas = new ImageCanvas(iconImage);
        iconCanvas.resize(22, 16);

        Label titleLabel = new Label(title);
        Label messageLabel = new Label(message);

        titleLabel.setFont(titleFont);
        messageLabel.setFont(plainFont);

        // header panel contains icon image, and main title

        headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        headerPanel.add(iconCanvas);
        headerPanel.add(titleLabel);

        // footer panel is secondary description
        footerPanel.setLayout(new FlowLayout());
        footerPanel.add(messageLabel);

        // add sub-panels
        setLayout(new BorderLayout());
        add("North", headerPanel);
        add("South", footerPanel);
    }
}
