/*
 * Lays out the final status panel of a remote transfer. The status line lists all three stages,
 * ending in Transferred, under a title row with an icon.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

class RemoteTransferCompleteMessagePanel extends MondexMessagePanel {
    RemoteTransferCompleteMessagePanel() {
	super.setWidth(525);
	super.setHeight(70);
    }

    public void layoutPanel() {
	Panel pnl1 = new Panel();
	Panel pnl2 = new Panel();

	Image img1 = getToolkit().getImage("images/icons/remotexfer.gif");
	Label lbl1 = new Label("Remote Transfer");
	Label lbl2 =
		new Label("Checking...  In progress...  Transferred");
	lbl1.setFont(titleFont);
	lbl2.setFont(plainFont);
	Component cs1 = new ImageCanvas(img1);
	cs1.resize(22, 16);

	pnl1.setLayout(new FlowLayout(FlowLayout.LEFT));
	pnl1.add(cs1);
	pnl1.add(lbl1);

	// pnl2 keeps Panel's default FlowLayout, which ignores "Center". The label is centred because
	// that layout's default alignment is centre.
	pnl2.add("Center", lbl2);

	setLayout(new BorderLayout());
	add("North", pnl1);
	add("South", pnl2);
    }
}
