package java.commerce.gemplus;

import java.io.File;

/**
 * Stand-in for the Gemplus serial card reader: holds the simulated card named after the last part
 * of the address, so "/dev/ttya" and "ttya" both hold card "ttya". The speed and timeout mean
 * nothing to a simulated card.
 */
public class GemplusSerialReader extends SimulatedCardReader {

   public GemplusSerialReader(String address, int bps, long timeout) {
      super(new File(address).getName());
   }
}
