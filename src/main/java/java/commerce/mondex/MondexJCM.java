/*
 * Reads invoice, merchant and command data from named entries held by the JCM base. Each result is
 * cached in a field, so later calls skip the parse. Invoice lines are read from keys numbered from
 * 1 up to the count stored under MondexInvoiceLineItems. The command string is mapped to one of
 * the integer constants, and a value of -1 in the field marks it as not yet read.
 */
package java.commerce.mondex;

import java.commerce.base.JCM;
import java.commerce.gui.image.FileImage;
import java.commerce.gui.image.URLImage;
import java.commerce.util.Invoice;
import java.commerce.util.Merchant;
import java.commerce.util.Money;
import java.commerce.util.Quantity;
import java.commerce.util.Weight;
import java.net.URL;
import java.util.Vector;

public class	MondexJCM extends JCM {
    
    /**
     * Key under which the command string is stored, and the two strings it is compared with.
     */
    public static final String	LI_COMMAND = "Command";
    public static final String	COMMANDSTR_UPLOADVALUE = "UploadValue";
    public static final String	COMMANDSTR_DOWNLOADVALUE = "DownloadValue";

    /**
     * Codes returned by getCommand. An absent or unmatched command string maps to COMMAND_UNKNOWN.
     */
    public static final int COMMAND_UNKNOWN = 0;
    public static final int COMMAND_UPLOADVALUE = 1;
    public static final int COMMAND_DOWNLOADVALUE = 2;

    Invoice	invoice;
    Merchant	merchant;
    int		command = -1;
 
    public MondexJCM(JCM jcm) {
	super(jcm);
    }

    public Invoice getInvoice() {
	if (invoice != null) {
	    return(invoice);
	}

	// If shipping comes back null, MondexInvoice treats it as a zero amount.
	int		mondexInvoiceLineItems = getInt("MondexInvoiceLineItems");
	Money		shipping = getMoney("MondexInvoice.shipping");
	Vector		items = new Vector(mondexInvoiceLineItems);
 
 	// Numbering starts at 1, so a count of 2 reads the entries under "MondexInvoiceLineItem.1."
 	// and "MondexInvoiceLineItem.2.". The lines carry no discount or tax rate, because the
 	// five-argument line constructor is used.
 	for(int i=1; i<=mondexInvoiceLineItems; i++) {
	    items.addElement(extractMondexInvoiceLineItem(i));
	}

	invoice = new MondexInvoice(items, shipping);

	return(invoice);
    }

	public Merchant getMerchant()
	{
		try{
			if (merchant != null) return(merchant);
			String merchantName = getString("MondexInvoiceSellerName");
			String merchantFileImage = getString("MondexInvoiceSellerFileImage");
			URL merchantURL = getURL("MondexInvoiceSellerURL");
			String merchantURLImage = getString("MondexInvoiceSellerURLImage");
			URL merchantAcquirer = getURL("MondexInvoiceSellerAcquirer");
			FileImage merchantFileImg = null;
			URLImage merchantURLImg = null;
			// A file image takes priority. The URL image goes to the Merchant only when no file
			// image name is given.
			if(merchantFileImage != null) merchantFileImg = new FileImage(merchantFileImage);
			if(merchantURLImage != null) merchantURLImg = new URLImage(new URL(merchantURLImage));
			if(merchantFileImg != null)
				merchant = new Merchant(merchantName, merchantFileImg, merchantURL);
			else
				merchant = new Merchant(merchantName, merchantURLImg, merchantURL);
			if(merchantAcquirer != null) merchant.setAcquirer(merchantAcquirer);
			return(merchant);
		}catch(Exception e){
			System.out.println(e);
			e.printStackTrace(System.out);
			return null;
		}
    }

    public int getCommand() {
	// Only a negative value means unread, because every branch below stores a code of 0 or more.
	if (command >= 0) {
	    return(command);
	}

	String	s = getString(LI_COMMAND);

	if (s == null) {
	    command = COMMAND_UNKNOWN;
	    return(command);
	}

	if (s.equals(COMMANDSTR_UPLOADVALUE)) {
	    command = COMMAND_UPLOADVALUE;
	    return(command);
	}

	if (s.equals(COMMANDSTR_DOWNLOADVALUE)) {
	    command = COMMAND_DOWNLOADVALUE;
	    return(command);
	}

	command = COMMAND_UNKNOWN;
	return(command);
    }

    /**
     * Example: n = 3 reads "MondexInvoiceLineItem.3.sku", ".description", ".quantity",
     * ".unitPrice" and ".unitWeight".
     */
    MondexInvoiceLineItem extractMondexInvoiceLineItem(int n)
	throws NumberFormatException {

	String	prepend = "MondexInvoiceLineItem."+n+".";

	String		sku = getString(prepend+"sku");
	String		description = getString(prepend+"description");
	Quantity	quantity = getQuantity(prepend+"quantity");
	Money		unitPrice = getMoney(prepend+"unitPrice");
	Weight		unitWeight = getWeight(prepend+"unitWeight");

	return(new MondexInvoiceLineItem(sku, description,
					      quantity, unitPrice, unitWeight));
    }

}
