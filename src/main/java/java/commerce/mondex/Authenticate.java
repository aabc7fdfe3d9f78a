/*
 * Checks a personal code against the administrator's local purse, turning both a failed check and
 * an IOException into an AuthenticationUnsuccessfulException with the same message, so callers see
 * one failure type.
 */
package java.commerce.mondex;

import java.commerce.smartcards.FailureException;
import java.io.IOException;

class Authenticate
{
   protected static void execute(String personalCode)
       throws FailureException
   {
      Administrator admin = Administrator.getAdmin();

      try
      {
         admin.getLocalPurse().checkPersonalCode(personalCode);
      } catch (AuthenticationUnsuccessfulException eex)
      {
         throw new AuthenticationUnsuccessfulException("Authentication failed.");
      } catch (IOException ioex)
      {
         // The code could not be checked on the purse.
         throw new AuthenticationUnsuccessfulException("Authentication failed.");
      }
   }
}
