/*
 * Chooses and opens a Gemplus card reader for the host platform. The constructor sets the static
 * isSolaris or isW32 flag from File.separator. The static factory methods load the matching native
 * libraries and build a serial or PC Card reader only when a flag is set, so they return null
 * until a SmartCardReader has been constructed at least once. needACard picks PC Card or serial
 * from its arguments.
 */
package java.commerce.mondex;

import java.commerce.gemplus.GemplusPCCardReader;
import java.commerce.gemplus.GemplusSerialReader;
import java.commerce.smartcards.ISOCardReader;
import java.io.File;
import java.io.IOException;

public class SmartCardReader {

   /**
    * Native library names handed to System.loadLibrary; on Windows both entries are loaded, in
    * array order.
    */
   private static String solarisLibrary = "GCR400_Solaris";
   private static String[] w32Library = 
      {"GPR400_w32", "GCR400_w32"};
   private static boolean isW32 = false;
   private static boolean isSolaris = false;
   boolean verbose = true;
   public static boolean solarisLoaded = false;
   public static boolean w32Loaded = false;

   public SmartCardReader() {

      // Any "/" separator counts as Solaris here, so every Unix-like host takes the Solaris path.
      if (File.separator.equals("/")) {
         isSolaris = true;
         if (verbose) {
	    System.out.println("Solaris System");
         }
      }
      if (File.separator.equals("\\")) {
         isW32 = true;
         if (verbose) {
            System.out.println("W32 System");
         }
      }

   }

   public ISOCardReader getDefault() throws IOException {
      if (isSolaris) {
         System.loadLibrary(solarisLibrary);
         // The default Solaris reader is serial port /dev/ttya at 9600 bps with a 10000 timeout;
         // the default Windows reader is PC Card socket 0.
         return new GemplusSerialReader("/dev/ttya", 9600, 10000);
      }
      if (isW32) {
         for(int i=0; i<w32Library.length; i++) {
            System.loadLibrary(w32Library[i]);
         }
         return new GemplusPCCardReader(0, 0);
      }
      // Null is returned when neither flag is set, so callers must check the result.
      return null;
   }

   public static ISOCardReader getSerial(String address, 
                                         int bps) throws IOException {

      return SmartCardReader.getSerial(address, bps, 10000);
   }

   public static ISOCardReader getSerial(String address, 
                                         int bps, 
                                         long timeout) throws IOException {
      if (isW32) {
         for(int i=0; i<w32Library.length; i++) {
	    System.loadLibrary(w32Library[i]);
         }
      } else if (isSolaris) {
         System.loadLibrary(solarisLibrary);
      } else {
         return null;
      }
      return new GemplusSerialReader(address, bps, timeout);
   }

   public static ISOCardReader getPCCard(int socket) throws IOException {
      if (isW32) {
         for(int i=0; i<w32Library.length; i++) {
            System.loadLibrary(w32Library[i]);
         }
         return new GemplusPCCardReader(socket, 0);
      }
      return null;
   }

   public static ISOCardReader needACard(int socketNumber, String serialDevice) {
      ISOCardReader logicDev;
      logicDev = null;

      // -1 selects the serial device. Exceptions are only printed, so a failed open returns null.
      if (socketNumber != -1) { // Use PC Cards. 
         try {
            logicDev = getPCCard(socketNumber);
         } catch (Exception e) {
            System.out.println("Exception PCCard open "+e);
         }
      } else { // Use Serial 
         try {
            logicDev = getSerial(serialDevice, 9600);
         } catch (Exception e) {
            System.out.println("Exception Serial open "+e);
         }
      }
      return logicDev;
   }
}
