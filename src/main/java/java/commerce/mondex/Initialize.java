/*
 * Opens the default card reader and starts a card session. When a card is present, it wraps the
 * reader in a MondexPurse and makes that the administrator's local purse. The reader is returned
 * either way.
 */
package java.commerce.mondex;

import java.commerce.smartcards.FailureException;
import java.commerce.smartcards.ISOCardReader;

class Initialize{

	public static ISOCardReader execute( int dummy
                                ) throws FailureException, java.io.IOException {
    ISOCardReader dev = new SmartCardReader().getDefault();
      
  System.out.println(" IS card inserted " + dev.isCardInserted());
      
  dev.beginCardSession();  
      
  if (dev.isCardInserted()) {
      MondexPurse mp = new MondexPurse(dev); 
      Administrator.getAdmin().setLocalPurse(mp);
  }

  return dev;

}  
}
