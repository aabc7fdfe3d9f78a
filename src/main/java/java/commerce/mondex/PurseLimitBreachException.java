package java.commerce.mondex;

/**
 * Subclass of CardFailureException, so existing CardFailureException handlers also catch a limit
 * breach.
 */
public class PurseLimitBreachException extends CardFailureException {
  
    /**
     * Constructs a PurseLimitBreachException
     *
     * @param message response message to be reported
     */
    PurseLimitBreachException(String message) {
        super(message);
    }
  
    /**
     * Constructs a PurseLimitBreachException
     *
     * @param sw1sw2 response SW1 SW2
     * @param message response message to be reported
     */
    PurseLimitBreachException(int sw1sw2, String message) {
        super(sw1sw2, message);
    }
  
}
