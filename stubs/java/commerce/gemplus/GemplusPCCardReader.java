package java.commerce.gemplus;

/**
 * Stand-in for the Gemplus PC-card reader: socket N holds the simulated card "socketN".
 */
public class GemplusPCCardReader extends SimulatedCardReader {

   public GemplusPCCardReader(int socket, int n) {
      super("socket" + socket);
   }
}
