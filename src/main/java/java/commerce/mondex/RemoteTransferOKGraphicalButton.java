package java.commerce.mondex;

import java.awt.Event;

class RemoteTransferOKGraphicalButton extends OKGraphicalButton {

    /**
     * Only valid inside RemoteTransferPersonalCodeMessagePanel; inside a
     * RemoteTransferAmountMessagePanel, mouseUp stores the amount instead.
     */
    private RemoteTransferPersonalCodeMessagePanel getMessagePanel() {
	return (RemoteTransferPersonalCodeMessagePanel) getParent().getParent().getParent();
    }

    public boolean mouseUp(Event evt, int x, int y) {
	if (super.mouseUp(evt, x, y) == true) {
	    if (getParent().getParent().getParent() instanceof RemoteTransferAmountMessagePanel) {
		// The amount is stored in minor units, so "12.50" becomes 1250.
		String amount = ((RemoteTransferAmountMessagePanel) getParent().getParent().getParent()).getAmountField().getText();
		Administrator.getAdmin().setAmount(Math.round(Double.valueOf(amount).doubleValue() * 100.0D));
		return true;
	    }
	    // Get personal code from the personal code field and pass to
	    // Administrator singleton

	    String personalCode = getMessagePanel().getPersonalCodeField().getText();

	    Administrator.getAdmin().setPersonalCode(personalCode);
	}
	return true;
    }
}
