package java.commerce.mondex;

import java.commerce.smartcards.ISOCardReader;

class TypeOfDevice {

   String deviceName; // serial name, i.e. where it is located on machine
   int socketNumber; // PC Card number slot, -1 for SerialReader
   ISOCardReader localReader;
   SmartCardReader scr; 
   String rmiRemote;     // Name of remote RMI Server.

   /**
    * A numeric name selects that PC Card socket. A name starting "rmi:" names a remote server,
    * with the prefix stripped. Any other name is a serial device.
    */
   TypeOfDevice(String name) {
      scr = new SmartCardReader();
      socketNumber = -1;
      try {
         socketNumber = Integer.parseInt(name);
      } catch (NumberFormatException e) {
         if (name.startsWith("rmi:")) { // remote purse reached over RMI
	    rmiRemote = name.substring(4);
            System.out.println("Remote name is: "+rmiRemote);
         } else { // it is serial Reader
            deviceName = name;
         }
      }
   }

   /**
    * Any failure, including a null reader on an unsupported platform, is printed and returns null.
    */
   public MondexPurse openPurse() {
      try {
         if (socketNumber != -1) {
            localReader = SmartCardReader.getPCCard(socketNumber);
         } else {
	    localReader = SmartCardReader.getSerial(deviceName, 9600);
         }
         localReader.beginCardSession();
         System.out.println("Begin:"+localReader.isCardInserted());
         return new MondexPurse(localReader);
      } catch (Exception e) {
         System.out.println("Get Purse failed");
         return null;
      }
   }

   public String getRMIServerName() {
      return rmiRemote;
   }

   /**
    * The device is local exactly when no "rmi:" name was given.
    */
   public boolean isLocal() {
      if (rmiRemote != null) {
         return false;
      }
      return true;
   }
}
