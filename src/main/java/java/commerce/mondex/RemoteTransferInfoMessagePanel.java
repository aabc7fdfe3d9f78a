package java.commerce.mondex;

import java.awt.Choice;
import java.awt.TextField;

/**
 * Wraps a RemoteTransferSelectPanel and exposes its fields to RemoteTransferInfoOKGraphicalButton.
 */
class RemoteTransferInfoMessagePanel extends MondexMessagePanel {

    RemoteTransferInfoMessagePanel() {
	super.setWidth(525);
	super.setHeight(70);
    }

    RemoteTransferSelectPanel rsp;
    public void layoutPanel() {
	// Cleared first so a repeated layout replaces the select panel instead of adding a second one.
	removeAll();

	rsp = new RemoteTransferSelectPanel(smallFont, titleFont);
	add(rsp);
    }

    /**
     * Valid only after layoutPanel has run. Until then rsp is null.
     */
    public TextField getAmountField() {
	// The amount selected by the user
	return rsp.amountField;
    }

    public TextField getVpField() {
	// The VP selected by the user
	return rsp.vpField;
    }

    public Choice getCurrencyChoice() {
	// The currency selected by the user
	return rsp.currencyChoice;
    }

}
