package java.commerce.mondex;

import java.awt.Event;

class RemoteTransferOKGraphicalButton extends OKGraphicalButton {

    /**
     * Only valid inside RemoteTransferPersonalCodeMessagePanel. Any other third ancestor makes the
     * cast throw ClassCastException.
     */
    private RemoteTransferPersonalCodeMessagePanel getMessagePanel() {
	return (RemoteTransferPersonalCodeMessagePanel) getParent().getParent().getParent();
    }

    public boolean mouseUp(Event evt, int x, int y) {
	if (super.mouseUp(evt, x, y) == true) {
	    // Get personal code from the personal code field and pass to
	    // Administrator singleton

	    String personalCode = getMessagePanel().getPersonalCodeField().getText();

	    Administrator.getAdmin().setPersonalCode(personalCode);
	}
	return true;
    }
}
