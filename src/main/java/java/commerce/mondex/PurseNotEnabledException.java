package java.commerce.mondex;

/**
 * Subclass of CardFailureException, so existing CardFailureException handlers also catch a purse
 * that is not enabled.
 */
public class PurseNotEnabledException extends CardFailureException {
  
    /**
     * Constructs a PurseNotEnabledException
     *
     * @param message response message to be reported
     */
    PurseNotEnabledException(String message) {
        super(message);
    }
 
    /**
     * Constructs a PurseNotEnabledException
     *
     * @param sw1sw2 response SW1 SW2
     * @param message response message to be reported
     */
    PurseNotEnabledException(int sw1sw2, String message) {
        super(sw1sw2, message);
    }
  
}
