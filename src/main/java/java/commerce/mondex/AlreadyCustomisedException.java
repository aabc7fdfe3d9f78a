package java.commerce.mondex;

// This exception is thrown when a card is asked to be customised
// but has already been customised.
public class AlreadyCustomisedException extends CardFailureException
{
  AlreadyCustomisedException(String theMessage)
  {
    super(theMessage);
  }

  /**
   * Also passes the failed step number to CardFailureException.
   */
  AlreadyCustomisedException(int failedStep, String message)
 {
    super(failedStep, message);
  }
}
