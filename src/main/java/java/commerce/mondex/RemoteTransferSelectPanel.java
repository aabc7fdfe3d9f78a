package java.commerce.mondex;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.commerce.smartcards.ISOCardinputStream;

/**
 * Form for a remote transfer that collects the remote side, the amount and the currency. Only
 * currencies found in the local purse's whitelist are offered.
 */
class RemoteTransferSelectPanel extends Panel {
    TextField amountField = new TextField(6);
    TextField vpField = new TextField(15);
    TextField currencyField = new TextField(5);
    RemoteTransferInfoOKGraphicalButton okButton;
    RemoteTransferCancelGraphicalButton cancelButton;

    Choice currencyChoice;
    Choice vpChoice;

    RemoteTransferSelectPanel(Font labelFont, Font headingFont) {
	Panel pnl1 = new Panel();
	// add a canvas and a label...

	Image img1 = getToolkit().getImage("images/icons/remotexfer.gif");
	Component cs1 = new ImageCanvas(img1);
	cs1.resize(22, 16);
	Label lbl1 = new Label("Transfer Value");
	lbl1.setFont(headingFont);

	pnl1.setLayout(new FlowLayout(FlowLayout.LEFT));
	pnl1.add(cs1);
	pnl1.add(lbl1);

	// the amount label and textfield

	Label amountLabel = new Label("Amount to Transfer:");
	amountLabel.setFont(labelFont);

	amountField.setFont(labelFont);

	// the label and field for selecting the RMI Server

	Label remoteSideLabel = new Label("Remote side:");
	remoteSideLabel.setFont(labelFont);

	vpField.setFont(labelFont);

	// the currency label; the choice is filled from the local purse
	// whitelist enquiry below

	Label currencyLabel = new Label("Currency:");
	currencyLabel.setFont(labelFont);

	// Create the OK and cancel graphical Buttons
	okButton = new RemoteTransferInfoOKGraphicalButton();
	okButton.resize(21, 21);
	cancelButton = new RemoteTransferCancelGraphicalButton();
	cancelButton.resize(21, 21);

	Panel pnl2 = new Panel();

	pnl2.add(okButton);
	pnl2.add(cancelButton);

	// Zero gaps so all components fit inside the fixed 524x65 size.
	setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

	add(pnl1);
	add(remoteSideLabel);
	vpChoice = new Choice();
	vpChoice.add("vp1.example");
	vpChoice.add("vp2.example");
	vpChoice.add("vp3.example");
	vpChoice.add("vp4.example");
	add(vpChoice);

	add(vpField);
	add(amountLabel);
	// Preset to "0.00". RemoteTransferInfoOKGraphicalButton later reads this as a major-unit
	// amount.
	amountField.setText("0.00");
	add(amountField);
	add(currencyLabel);

	// Add the currencies to the currency choice

	// Get the list of currencies the local purse knows about
	// as supported and only add these ones to the panel...

	MondexPurse localPurse = Administrator.getAdmin().getLocalPurse();
	// Index of the next whitelist entry to query. The loop stops at the first index where the
	// purse throws.
	int i = 0;
	boolean ok = true;

	currencyChoice = new Choice();

	// Query whitelist entries until the purse throws, adding each currency
	while (ok) {
	    try {
		// Each entry holds a value limit followed by a 3-character currency code, and only the
		// code is offered. Any exception ends the loop, so no later entry is read. If the first
		// query fails, the choice stays empty.
		int b[] = localPurse.whiteListEnquiry(i++);
		ISOCardinputStream mcis1 = new ISOCardinputStream(b);
		long cl = mcis1.readValue();
		String curr = mcis1.readString(3);
		System.out.println("Currency " + curr + " Currency Limit:" + cl);
		currencyChoice.add(curr);

	    } catch (Exception e) {
		ok = false;
	    }

	}

	add(currencyChoice);
	add(pnl2);

    }

    /**
     * Fixed size. minimumSize returns the same value, so layouts cannot shrink the panel.
     */
    public Dimension preferredSize() {
	return new Dimension(524, 65);
    }

    public Dimension minimumSize() {
	return preferredSize();
    }

    /**
     * Picking a remote side copies it into vpField, which the OK button reads. The field can still
     * be edited by hand. Returning false lets the event continue to the parent containers.
     */
    public boolean action(Event evt, Object arg) {
	if (evt.target == vpChoice) {
	    System.out.println(evt.target);
	    vpField.setText((String) arg);
	}
	if (evt.target == currencyChoice) {
	    currencyField.setText((String) arg);
	}
	return false;
    }
}
