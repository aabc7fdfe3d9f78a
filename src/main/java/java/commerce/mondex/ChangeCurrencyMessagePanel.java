/*
 * Shows the local purse's pockets as pairs of a currency button and a balance, and lets the user
 * pick a default currency. layoutPanel reads up to five pockets, and each button is named with its
 * pocket index. action() reads that index back and hands the currency and pocket to the
 * Administrator. It then shows a confirmation panel for that currency, which is created on first
 * use.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

class ChangeCurrencyMessagePanel extends MondexMessagePanel{

 	ChangeCurrencyMessagePanel(){
		super.setWidth(525);
		super.setHeight(70);
	}

	public void layoutPanel(){

		// The purse is read each time the panel is laid out, so the balances shown are current.
		MondexPurse mp = Administrator.getAdmin().getLocalPurse();
		removeAll();
		Panel balancePan = new Panel();

		Panel headerPan = new Panel();

		Image iconImage = getToolkit().getImage("images/icons/balance.gif");

		ImageCanvas iconCanvas = new ImageCanvas(iconImage);
		iconCanvas.resize(22,16);

		String intro = "Balance for card:  " + mp.getPurseNarrative()
		               +"   "+"ID:  " + mp.getPurseID();

		Label purseInfo = new Label(intro);

		CurrencyEntry[] ce;
		// Has room for five pockets, matching the loop limit below.
		ce = new CurrencyEntry[5];
		int i;
		// Reads up to 5 pockets; the first null stops the loop, so i ends as the count shown. A
		// pocket that could not be read gets no button.
		for ( i=0; i<5; i++){

		  try{

		    ce[i] = mp.getPocketValueCurrency(i);
		    if (ce[i] == null) break;

		  }catch (Exception e){

			System.err.println("Error with local purse call");
			System.err.println(e);
		  }
		}

		headerPan.setLayout( new FlowLayout(FlowLayout.LEFT) );

		headerPan.add( iconCanvas );
		headerPan.add( purseInfo );

		purseInfo.setFont(titleFont);

		Button[] cu = new Button[5];
		Label[] tens = new Label[5];

		// There are two cells per pocket shown in a single row; for example, three pockets give
		// six columns, laid out button then balance.
		balancePan.setLayout( new GridLayout( 1, i*2) );

		for ( int j=0; j<i; j++){

		  // Skips a pocket whose read failed, so its cells are not added.
		  if (ce[j] == null) continue;
		  cu[j] = new Button(ce[j].getCurrency());

		  cu[j].setFont(boldFont);
		  cu[j].setForeground(new Color(0,0,128));

		  // Give name of button so that we know what pocket value
		  // it is bound to

		  cu[j].setName(Integer.toString(j));

		  // Divides the stored value by getMinorPlacesInTens; for example, 1250 with 100 shows
		  // "12.5".
		  tens[j] = new Label(new Double(
			  new Long( ce[j].getValue() ).doubleValue()
			  / ce[j].getMinorPlacesInTens()).toString());

		  tens[j].setFont(boldFont);

		  balancePan.add( cu[j] );
		  balancePan.add( tens[j] );
		}

		this.setLayout( new BorderLayout() );

		this.add("North",headerPan);
		this.add("South",balancePan);
    }

	/**
	 * Handles any button here: its name gives the pocket number, and evt.arg supplies the currency
	 * passed to the Administrator.
	 */
	public boolean action( Event evt, Object what_arg ){

	  int pn=0;

	  WalletAdministrator walletAdmin = WalletAdministrator.getWalletAdmin();

	  if ( evt.target instanceof Button ) {

		// We got our action message from a Button

		System.out.println(evt);
		// A button name is always a pocket index set in layoutPanel, so parsing gives 0 to 4.
		pn = Integer.parseInt( ((Button)evt.target).getName() );
		System.out.println("PocketNumber="+pn);
		try{

		Administrator.getAdmin().setCurrency( (String)evt.arg, pn );

		String cs = ((Button)evt.target).getLabel();

		// Registers one confirmation panel per currency label on first use and reuses it on later
		// clicks.
		if (walletAdmin.getMondexAdminGUI().messagePanelManager.retrieve(cs) == null)
			walletAdmin.getMondexAdminGUI().messagePanelManager.add(cs,new GeneralMessagePanel(
					  "images/icons/card.gif",
					  "Change Currency",
					  "Default currency has been changed to " + cs
					));

		walletAdmin.showMessagePanel(cs);
		}catch(Exception e){

		// Any exception from the Administrator or the panel manager shows its message on the Error
		// panel.
		walletAdmin.setErrorMessage(e.getMessage());
		walletAdmin.showMessagePanel("Error");
		}
		}

		// Returns true for every action, buttons or not, so no action event is passed on.
		return true;
	}

}
