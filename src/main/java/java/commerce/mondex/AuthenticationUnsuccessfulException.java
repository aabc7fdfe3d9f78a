/*
 * A card failure for a rejected personal code, built from a message alone or from a failed step
 * with a message.
 */
package java.commerce.mondex;

    public class AuthenticationUnsuccessfulException
        extends CardFailureException
    {
        public AuthenticationUnsuccessfulException(String theMessage)
        {
            super(theMessage);
        }

        public AuthenticationUnsuccessfulException(int failedStep, String message)
        {
            super(failedStep, message);
        }
    }
