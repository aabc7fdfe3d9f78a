package java.commerce.mondex;

/**
 * Subclass of CardFailureException, so existing CardFailureException handlers also catch a
 * disabled purse.
 */
public class PurseDisabledException extends CardFailureException {
  
    /**
     * Constructs a PurseDisabledException
     *
     * @param message response message to be reported
     */ 
    PurseDisabledException(String message) {
	super(message);
    }
 
    /**
     * Constructs a PurseDisabledException
     *
     * @param sw1sw2 response SW1 SW2
     * @param message response message to be reported
     */
    PurseDisabledException(int sw1sw2, String message) {
	super(sw1sw2, message);
    }  
  
}
