/*
 * Builds a balance panel from the local purse held by Administrator. The title row shows the purse
 * narrative and ID; the second line shows the value in major units with its currency. The raw
 * value is divided by the currency entry WalletAdministrator holds for the purse's currency, then
 * formatted by Sprintf.dollar.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

/* This panel is used in association with the ShowBalanceGraphicalButton
*  to show the current users (purse) value, read from the local purse.
*/

class ShowBalanceMessagePanel extends MondexMessagePanel {

	ShowBalanceMessagePanel() {
		super.setWidth(525);
		super.setHeight(70);
	}
	
	public void layoutPanel(){
		// The purse is fetched before removeAll, and its narrative and ID are read outside the
		// try. A failure there therefore leaves the panel empty and propagates to the caller.
		MondexPurse localPurse = Administrator.getAdmin().getLocalPurse();
		
		// Clears the previous layout so the panel can be rebuilt with a fresh balance each time.
		removeAll();
	
		Panel pnl1 = new Panel();
		Panel pnl2 = new Panel();
		Panel pnl3 = new Panel();

		Image img1 = getToolkit().getImage("images/icons/balance.gif");
		System.out.println("Icon image"+img1);
		Component cs1 = new ImageCanvas(img1);
		cs1.resize(22,16);
		
		System.out.println("local purse is: " + localPurse);		

		String purseString = "Balance for card: "+ " "
		       + localPurse.getPurseNarrative() + "   ID:  "
		       + localPurse.getPurseID();
		Label lbl1 = new Label(purseString);
		String valueString = "";
		try {
			double valDouble = localPurse.getValue();
			System.out.println(">>>>>>Value String: " + localPurse.getValue());
			WalletAdministrator pa = WalletAdministrator.getWalletAdmin();
			String currency = localPurse.getCurrency();
			CurrencyEntry ce = pa.getCurrencyEntry(currency);
			// Without an entry for the currency, the raw value is shown undivided. With one, if
			// getMinorPlacesInTens returns 100, a value of 1250 becomes 12.5.
			if (ce != null) {
				System.out.println(ce.getMinorPlaces());
				valDouble = valDouble / ce.getMinorPlacesInTens();
			}
			
			valueString = Sprintf.dollar(valDouble) + "     " + currency;
		} catch (Exception e) {
			System.err.println("Error with local purse call");
			System.err.println(e);
		}
		System.out.println("Layout Panel 2");
		Label lbl2 = new Label(valueString);

		lbl1.setFont(titleFont);
		lbl2.setFont(boldFont);
		lbl2.setForeground(new Color(0,0,128));

		pnl1.setLayout(new FlowLayout(FlowLayout.LEFT));
		pnl1.add(cs1);
		pnl1.add(lbl1);
		pnl3.add("Center",lbl2);

		setLayout(new BorderLayout());
        add("North", pnl1);
        add("South", pnl3);			 
    
	}	
}
