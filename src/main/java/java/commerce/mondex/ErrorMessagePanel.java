/*
 * Shows the wallet administrator's current error message under a STOP heading with an icon, in the
 * standard 525 by 70 message area. layoutPanel rebuilds the contents on every call, reading the
 * message at that moment.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

class ErrorMessagePanel
        extends MondexMessagePanel {

    ErrorMessagePanel() {
        super.setWidth(525);
        super.setHeight(70);
    }

    public void layoutPanel() {

        // Clearing first lets layoutPanel run again for a new message without stacking up the old
        // labels.
        removeAll();

        Panel headerPanel = new Panel();
        Panel footerPanel = new Panel();

        Label titleLabel = new Label("STOP");

        String message = WalletAdministrator.getWalletAdmin().getErrorMessage();

        Label messageLabel = new Label(message);

        titleLabel.setFont(titleFont);
        messageLabel.setFont(plainFont);

        // construct icon

        Image iconImage = getToolkit().getImage("images/icons/remotexfer.gif");
        ImageCanvas iconCanvas = new ImageCanvas(iconImage);
        iconCanvas.resize(22, 16);

        headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        headerPanel.add(iconCanvas);
        headerPanel.add(titleLabel);

        footerPanel.add("Center", messageLabel);

        // add sub-panels
        setLayout(new BorderLayout());
        add("North", headerPanel);
        add("South", footerPanel);
    }
}
