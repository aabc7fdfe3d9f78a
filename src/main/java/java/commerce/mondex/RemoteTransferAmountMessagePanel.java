/*
 * Lays out the prompt panel where the user types the amount of a remote transfer. The panel has a
 * title row with an icon, plus a row holding the prompt, a text field and OK and Cancel buttons.
 * The amount reaches Administrator.setAmount in two ways: Enter in the field, handled by keyUp, or
 * the OK button. The OK button finds this panel because it sits three containers deep.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class RemoteTransferAmountMessagePanel extends MondexMessagePanel {
    /**
     * Twelve columns wide; layoutPanel clears its text each time it runs.
     */
    TextField amountField = new TextField(12);
    RemoteTransferOKGraphicalButton okButton;
    RemoteTransferCancelGraphicalButton cancelButton;

    public TextField getAmountField() {
	return amountField;
    }

    RemoteTransferAmountMessagePanel() {
	super.setWidth(525);
	super.setHeight(70);
    }

    public void layoutPanel() {
	Panel pnl1 = new Panel();
	Panel pnl2 = new Panel();
	Panel pnl3 = new Panel();

	Image img1 = getToolkit().getImage("images/icons/remotexfer.gif");
	Component cs1 = new ImageCanvas(img1);
	cs1.resize(22, 16);
	Label lbl1 = new Label("Transfer Value");
	Label lbl2 = new Label("Amount to Transfer:");
	lbl1.setFont(titleFont);
	lbl2.setFont(plainFont);

	// The buttons are made here, not in the constructor, so each layout gets new ones.
	okButton = new RemoteTransferOKGraphicalButton();
	okButton.resize(21, 21);
	cancelButton = new RemoteTransferCancelGraphicalButton();
	cancelButton.resize(21, 21);

	pnl1.setLayout(new FlowLayout(FlowLayout.LEFT));
	pnl1.add(cs1);
	pnl1.add(lbl1);

	// pnl2 sits inside pnl3, which sits inside this panel; the OK button relies on that depth to
	// reach getAmountField.
	pnl2.add(okButton);
	pnl2.add(cancelButton);
	amountField.setText("");

	// pnl3 keeps Panel's default FlowLayout, which ignores the West, Center and East names, so the
	// prompt, field and buttons line up in the order they are added.
	pnl3.add("West", lbl2);
	pnl3.add("Center", amountField);
	pnl3.add("East", pnl2);

	setLayout(new BorderLayout());
	add("North", pnl1);
	add("South", pnl3);
    }

    /**
     * Only Enter acts. The text is read as a major-unit amount, scaled by 100 and rounded to
     * minor units, so "12.50" becomes 1250. Text that is not a number throws
     * NumberFormatException. Every key is reported as handled.
     */
    public boolean keyUp(Event evt, int key) {
	if ((char) evt.key == '\n') {
	    long n = Math.round(Double.valueOf(amountField.getText()).doubleValue() * 100.0D);
	    Administrator.getAdmin().setAmount(n);
	}
	return true;
    }
}
