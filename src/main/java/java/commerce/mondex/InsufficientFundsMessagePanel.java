package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

/*
    InsufficientFundsMessagePanel
        a panel for display of insufficient funds balance
*/

class InsufficientFundsMessagePanel
        extends MondexMessagePanel {

    InsufficientFundsMessagePanel() {
        super.setWidth(525);
        super.setHeight(70);

    }

    public void layoutPanel() {

        // The purse is read once and used for the title and the balance.
        MondexPurse purse = Administrator.getAdmin().getLocalPurse();

        removeAll();

	/*
	    things we need to know about card holders balance

	    Name
	    ID
	    Currency
	    Balance

 	*/

        Panel headerPanel = new Panel();
        Panel balancePanel = new Panel();
        Panel footerPanel = new Panel();

        // construct icon

        Image iconImage = getToolkit().getImage("images/icons/balance.gif");
        ImageCanvas iconCanvas = new ImageCanvas(iconImage);
        iconCanvas.resize(22, 16);

        // The narrative and ID are read outside the try, so only the value and currency reads are
        // guarded.
        String balanceTitle = "Insufficient Funds for card:  " + purse.getPurseNarrative() + "   ID:  " + purse.getPurseID();

        Label titleLabel = new Label(balanceTitle);

        String balanceText = "";
        try {
            String initial = String.valueOf(purse.getValue());
            // pad so there is at least one digit before the two minor digits
            while (initial.length() < 3)
                initial = "0" + initial;
            // Two minor digits are always assumed. For example, 5 pads to "005" and shows as
            // "0.05", and 12345 shows as "123.45".
            String rawvalue = initial.substring(0, initial.length() - 2) + "." + initial.substring(initial.length() - 2);
            balanceText = rawvalue + "     " + purse.getCurrency();
        } catch (Exception e) {
            System.err.println("Error with local purse call");
            System.err.println(e);
        }
        Label balanceLabel = new Label(balanceText);

        titleLabel.setFont(titleFont);
        balanceLabel.setFont(boldFont);
        Color col = new Color(0, 0, 128);

        balanceLabel.setForeground(col);

        // header panel contains icon image, and main title

        headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        headerPanel.add(iconCanvas);
        headerPanel.add(titleLabel);

        // The default FlowLayout centres the balance under the header.
        footerPanel.add("Center", balanceLabel);

        // add sub-panels
        setLayout(new BorderLayout());
        add("North", headerPanel);
        add("South", footerPanel);

    }

}
