package java.commerce.mondex;

import java.awt.Event;

class RemoteTransferInfoOKGraphicalButton extends OKGraphicalButton {

    /**
     * Climbs three levels: button panel, RemoteTransferSelectPanel, then this message panel. The
     * cast fails if that nesting changes.
     */
    private RemoteTransferInfoMessagePanel getMessagePanel() {
	return (RemoteTransferInfoMessagePanel) getParent().getParent().getParent();
    }

    public boolean mouseUp(Event evt, int x, int y) {
	if (super.mouseUp(evt, x, y) == true) {
	    // Get amount to transfer from amountField and pass to 
	    // Administrator singleton.  The amount field holds a dollar
	    // amount - so scale this by 100

	    long n = Math.round(Double.valueOf(getMessagePanel().getAmountField().getText()).doubleValue() * 100.0D);
	    // Same for the RMIServerName

	    String RMIServerName = getMessagePanel().getVpField().getText();

	    // And Currency

	    String aCurrency = getMessagePanel().getCurrencyChoice().getSelectedItem();

	    // The amount is stored in minor units, so "12.50" becomes 1250. It goes last, since it
	    // wakes the transfer, which then reads the server and currency.
	    Administrator.getAdmin().setRMIServer(RMIServerName);
	    Administrator.getAdmin().setCurrency(aCurrency);
	    Administrator.getAdmin().setAmount(n);
	}
	return true;
    }
}
