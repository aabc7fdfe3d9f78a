/*
 * Asks for the personal code that authorises a remote transfer. Title and prompt come from the
 * constructor, defaulting to the transfer wording. Enter in the panel or a click on the OK button
 * hands the field's text to Administrator.setPersonalCode. The OK button finds this panel three
 * containers up.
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

class RemoteTransferPersonalCodeMessagePanel extends MondexMessagePanel {

    TextField personalCodeField = new TextField(12);
    RemoteTransferOKGraphicalButton okButton;
    RemoteTransferCancelGraphicalButton cancelButton;
    String titleString;
    String messageString;

    /**
     * The two strings are only stored here; they become labels when layoutPanel runs.
     */
    RemoteTransferPersonalCodeMessagePanel(String titleString,
	    String messageString) {
	super.setWidth(525);
	super.setHeight(70);
	// The code is masked with '*' as it is typed.
	personalCodeField.setEchoCharacter('*');
	this.titleString = titleString;
	this.messageString = messageString;
    }

    RemoteTransferPersonalCodeMessagePanel() {
	this("Remote Transfer", "Enter code to transfer value:");
    }

    public TextField getPersonalCodeField() {
	return personalCodeField;
    }

    public void layoutPanel() {
	// Clears earlier children so that laying out again does not stack duplicate rows.
	removeAll();

	Panel pnl1 = new Panel();
	Panel pnl2 = new Panel();
	Panel pnl3 = new Panel();

	// Add the title and an icon at the top of the panel.

	Image img1 = getToolkit().getImage("images/icons/remotexfer.gif");
	Component cs1 = new ImageCanvas(img1);
	cs1.resize(22, 16);

	Label lbl1 = new Label(titleString);
	Label lbl2 = new Label(messageString);

	lbl1.setFont(titleFont);
	lbl2.setFont(plainFont);

	// New buttons on every layout; okButton sits in pnl2, inside pnl3, inside this panel, which is
	// the depth its getMessagePanel cast expects.
	okButton = new RemoteTransferOKGraphicalButton();
	okButton.resize(21, 21);
	cancelButton = new RemoteTransferCancelGraphicalButton();
	cancelButton.resize(21, 21);

	pnl1.setLayout(new FlowLayout(FlowLayout.LEFT));
	pnl1.add(cs1);
	pnl1.add(lbl1);

	pnl2.add(okButton);
	pnl2.add(cancelButton);

	// Emptied on each layout so a code typed earlier is not shown again.
	personalCodeField.setText("");

	pnl3.add("West", lbl2);
	pnl3.add("Center", personalCodeField);
	pnl3.add("East", pnl2);

	setLayout(new BorderLayout());
	add("North", pnl1);
	add("South", pnl3);
    }

    /**
     * Only Enter sends the code, without checking it, and every key is reported as handled.
     */
    public boolean keyUp(Event evt, int key) {
	if ((char) evt.key == '\n') {
	    Administrator.getAdmin().setPersonalCode(personalCodeField.getText());
	}
	return true;
    }
}
