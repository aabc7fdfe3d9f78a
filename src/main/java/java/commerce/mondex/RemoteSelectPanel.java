/*
 * Builds an AWT panel for choosing a value provider, an amount and a currency, with graphical OK
 * and cancel buttons. The currency list is filled once, at construction, by querying the local
 * purse's white list entry by entry, so Administrator.getAdmin().getLocalPurse() must already
 * return a purse when the panel is created. The action handler copies Choice selections into text
 * fields and returns false, so the event continues up the container chain.
 */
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

class RemoteSelectPanel extends  Panel 
{
    TextField amountField = new TextField(6);
    TextField vpField  = new TextField(15);
    TextField currencyField = new TextField(5);
    AddValueAmountOKGraphicalButton okButton;
    AddValueCancelGraphicalButton cancelButton;
    Choice currencyChoice;
    Choice vpChoice;
    RemoteSelectPanel( Font labelFont, Font titleFont) {
	super();
	Panel titlePanel = new Panel();
	Image theImage = getToolkit().getImage("images/icons/addvalue.gif"); 
	Component labelCan = new  ImageCanvas(theImage);
	labelCan.resize(22,16);
	Label titleLabel = new Label("Add Value");
	titleLabel.setFont(titleFont);
	titlePanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));
	titlePanel.add(labelCan);
	titlePanel.add(titleLabel);
	Label amountLabel = new Label("Amount to add to card:");
	amountLabel.setFont(labelFont);
	amountField.setFont(labelFont);
	//Provider label
	Label vpLabel = new Label("Value Provider:");
	vpLabel.setFont(labelFont);
	vpField.setFont(labelFont);
	//currencyLabel
	Label currencyLabel = new Label("Currency:");
	currencyLabel.setFont(labelFont);
	okButton = new AddValueAmountOKGraphicalButton();
	okButton .resize(21,21);
	cancelButton = new AddValueCancelGraphicalButton();
	cancelButton  .resize(21,21);
	Panel buttonPanel = new Panel();
	buttonPanel.add(okButton);
	buttonPanel.add(cancelButton);

	setLayout(new java.awt.FlowLayout(FlowLayout.LEFT, 0, 0));
	add(titlePanel);
	add(vpLabel);
	vpChoice = new Choice();
	vpChoice.add("vp-one.example");
	vpChoice.add("vp-two.example");
	vpChoice.add("vp-three.example");
	vpChoice.add("vp-four.example");
	add(vpChoice);
	add(vpField);
	add(amountLabel);
	amountField.setText("0.00");
	add(amountField);
	add(currencyLabel);
	MondexPurse localPurse;
	localPurse = Administrator.getAdmin().getLocalPurse();
	boolean b= true;
	int i= 0;
	//Populate the currency choice from the purse's white list,
	//until the purse has no further entry.
        currencyChoice = new Choice();
	
	// The loop stops only when an enquiry or its decoding throws. Any exception, including one at
	// index 0, ends the list, so a purse with no entries leaves the choice empty. Indices are
	// tried as 0, 1, 2 and so on, and each reply is read as a value followed by a three-character
	// currency string.
	while (b) {
                try {
		int []res=localPurse.whiteListEnquiry(i++);
		ISOCardinputStream dataInput;
		dataInput = new ISOCardinputStream(res);
		long value=    dataInput.readValue();
		String currency=   dataInput.readString(3);
		System.out.println("Currency "+currency+" Currency Limit:"+value);
		currencyChoice.add(currency);
		
	    } catch (Exception e2) {
		b = false;
	    }
	}
	add(currencyChoice);

	add(buttonPanel);

    }
     
    /**
     * Returns a fixed 524 by 65 size, which minimumSize also uses; the left-aligned, zero-gap flow
     * layout wraps its components within that width.
     */
    public Dimension preferredSize() {
	Dimension minSize = new  Dimension(524, 65);
	return minSize;
    }
    
    public Dimension minimumSize() {
	return preferredSize();
    }
    public boolean action (Event evt, Object arg) {
	if (evt.target == vpChoice) {
	    System.out.println(evt.target);
	    vpField.setText( (  String)arg);
	}
	if (evt.target == currencyChoice) {
	    currencyField.setText(  (String)arg );
	}
        return false;
    }  
}
