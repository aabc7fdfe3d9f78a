package java.commerce.smartcards;

import java.rmi.RemoteException;

/**
 * Stand-in for the smart card framework's FailureException: a failure of the card or its reader.
 * It is a RemoteException, so a purse served over RMI can pass it on as it is.
 */
public class FailureException extends RemoteException {

   public FailureException(String message) {
      super(message);
   }

   /**
    * The reason code is not kept: nothing reads it back.
    */
   public FailureException(int reason, String message) {
      super(message);
   }
}
