/*
 * Lays out the middle status panel of a remote transfer. The status line reads that checking is
 * done and the transfer is in progress, under a title row with an icon.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

class RemoteTransferInProgressMessagePanel extends MondexMessagePanel {
    RemoteTransferInProgressMessagePanel() {
	super.setWidth(525);
	super.setHeight(70);
    }

    public void layoutPanel() {
	Panel pnl1 = new Panel();
	Panel pnl2 = new Panel();
	Panel pnl3 = new Panel();

	Image img1 = getToolkit().getImage("images/icons/remotexfer.gif");
	Image img2 = getToolkit().getImage("images/buttons/CANCEL.gif");
	Label lbl1 = new Label("Remote Transfer");
	Label lbl2 = new Label("Checking...  In progress...");
	lbl1.setFont(titleFont);
	lbl2.setFont(plainFont);

	Component cs1 = new ImageCanvas(img1);
	cs1.resize(22, 16);
	Component cs2 = new ImageCanvas(img2);
	// The cancel image is shown only as a picture on a plain canvas, not as a clickable button.
	cs2.resize(21, 21);

	pnl1.setLayout(new FlowLayout(FlowLayout.LEFT));
	pnl1.add(cs1);
	pnl1.add(lbl1);
	pnl2.add(cs2);
	// Panel's default FlowLayout ignores "West", so the label is placed in add order.
	pnl3.add("West", lbl2);

	setLayout(new BorderLayout());
	add("North", pnl1);
	add("South", pnl3);
    }
}
