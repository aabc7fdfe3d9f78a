package java.commerce.smartcards;

/**
 * Stand-in for the smart card framework's reader type: a reader that holds one card and passes it
 * ISO commands.
 */
public interface ISOCardReader {

   public boolean isCardInserted();

   /**
    * Throws when there is no card in the reader.
    */
   public void beginCardSession() throws FailureException;

   /**
    * Sends the command's instruction and data to the card and fills in its status and result.
    */
   public void sendCommand(ISOCommand command) throws FailureException;

   public void powerDown() throws FailureException;
}
