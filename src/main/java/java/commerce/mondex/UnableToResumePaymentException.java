/*
 * Card failure raised when a payment cannot be resumed; both constructors pass everything to
 * CardFailureException.
 */
package java.commerce.mondex;

public class UnableToResumePaymentException extends CardFailureException {
   UnableToResumePaymentException(String why) {
      super(why);
   }

   UnableToResumePaymentException(int errno, String why) {
      super(errno, why);
   }
}
