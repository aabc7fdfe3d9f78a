/*
 * Serves a smart-card purse over Java RMI. main reads the command-line options into the static
 * reader settings, installs an RMI security manager and binds a RemotePurse under the name
 * "RemotePurse". A client must call initializeRemotePurse first: it opens either a PC card socket
 * or a serial device, starts a card session and wraps the reader in the MondexPurse kept in
 * remotePurse. Nearly every other method forwards to that purse. Most of them print any exception
 * and rethrow it as a RemoteException. powerDown ends the whole server process.
 */
package java.commerce.mondex;

import java.commerce.smartcards.ISOCardReader;
import java.io.IOException;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemotePurse extends UnicastRemoteObject implements RemotePurseServer
{
   /**
    * Null until initializeRemotePurse succeeds. Every forwarding method dereferences it, so a call
    * made before then fails with NullPointerException; methods that catch exceptions turn that
    * into a RemoteException.
    */
   private MondexPurse remotePurse;
   private String serverName;
   /**
    * -1 means no -socket option was given, so initializeRemotePurse opens the serial device in
    * deviceName instead. main sets both before the server is created.
    */
   static int socketNumber = -1;
   static String deviceName = "/dev/ttyb";
   static boolean verbose = false;
   public static void main(String args[]) {
       // Options that take a value step i past it with ++i, so "-socket 2 -verbose" reads 2 as the
       // port and then handles -verbose. An unknown word prints the usage text and exits before
       // anything is bound.
       for (int i = 0; i < args.length; i++){
           if (args[i].equals("-verbose")) {
               verbose = true;
           }
           else if (args[i].equals("-device")) {
	          deviceName = args[++i];              
           }
           else if (args[i].equals("-socket")) {
              try {
                socketNumber = Integer.parseInt(args[++i]);
                deviceName = null;
              }
              catch(NumberFormatException ex) {
                 // A non-numeric socket value only prints this. i has already moved past it, and
                 // socketNumber and deviceName keep whatever values they had before.
                 System.out.println("Must be a number for the socket port");
              }
           }
           else {
              System.out.println(args[i]+" is not understood.");
              System.out.println("Usage: -verbose -pccard number "
                                 + " -tty name ");
              System.exit(0);
           };
       }
       System.setSecurityManager(new RMISecurityManager());
       try
	 {
	    String serverName = "RemotePurse";
	    // Creating the object exports it through UnicastRemoteObject so it can take calls once
	    // bound; the card is not touched until initializeRemotePurse.
	    RemotePurse server = new RemotePurse(serverName);
            if (verbose) {
	       System.out.println("Attempting to bind "+serverName+" to "+server);
            }
	    // rebind replaces any earlier binding of the same name instead of failing. A name with no
	    // host refers to the local registry on the default port. Any failure in this block is only
	    // printed.
	    Naming.rebind(serverName,server);
	 }
       catch (Exception e)
	 {
	    System.out.println("exception:  "+e);
	    e.printStackTrace();
	 }
   } //end of main

	public RemotePurse(String sN)throws RemoteException {
   		serverName = sN;
	}
	public void initializeRemotePurse()throws RemoteException {
          SmartCardReader scard = new SmartCardReader();
          ISOCardReader icr = null;
          try {
            // A socket number given with -socket selects the PC card reader; otherwise the serial
            // device named by deviceName is opened.
            if (socketNumber != -1) {
                icr = scard.getPCCard(socketNumber);
            }
            else {
               icr = scard.getSerial(deviceName, 9600, 0);
            }
            // The session must begin before the MondexPurse is built. remotePurse is assigned only
            // after both steps succeed, so a failed attempt leaves any earlier purse in place.
            icr.beginCardSession();
            System.out.println("I do not think I am here");
            remotePurse = new MondexPurse(icr);
          }
          catch(Exception ex) {
              System.out.println("Exception bad "+(ex));
              ex.printStackTrace();
              // Powers down the reader, if one was obtained, and ignores any error from that. The
              // caller then gets a RemoteException with fixed text; the original exception is only
              // printed.
              try { if (icr != null) icr.powerDown(); } catch (Exception pd) {}
              throw new RemoteException("IntializeRemotePurse failure");
          }
        }

	/**
	 * This getter, and the others below without a catch, let any unchecked exception from the
	 * purse pass straight out. That includes NullPointerException before initialization.
	 */
	public String getRemotePurseID()throws RemoteException {
   		return remotePurse.getPurseID();
	}	

	public int getRemotePurseParams()throws RemoteException {
   		return remotePurse.getPurseParams();
	}

	public int getRemotePurseClass()throws RemoteException {
   		return remotePurse.getPurseClass();
	}

	public String getRemotePurseNarrative()throws RemoteException {
   		return remotePurse.getPurseNarrative();
	}

	/**
	 * A failure becomes a RemoteException with the fixed text "getValue failure", so the caller
	 * never sees the original message. The initial 0 is never returned on failure.
	 */
	public long getValue()throws RemoteException {
           long hold = 0;
           try {  
	     hold = remotePurse.getValue();
           } catch (Exception ex) {
               System.out.println("Exception in server.getValue() \n"+ex.getMessage());
               ex.printStackTrace();
			throw new RemoteException("getValue failure");
           }
           return hold;
        }

	public String  getCurrency() throws RemoteException {
           String holdC = "";
           try {
	     holdC = remotePurse.getCurrency();
           } catch (Exception ex) {
               System.out.println("Exception in server.getCurrency() \n"+ex.getMessage());
               ex.printStackTrace();
               throw new RemoteException(ex.getMessage());
           }
           return holdC;
        }

	/**
	 * The finally block calls System.exit(0) whether or not the purse powered down, so every call
	 * ends the server process.
	 */
	public void powerDown() throws RemoteException {
          try {
            remotePurse.powerDown();
          } catch (Exception ex) {
              System.out.println("Exception in powerDown \n"+ex.getMessage());
              ex.printStackTrace();
          } finally {
              System.exit(0);
          }
         }

	public void setCurrentPocket(int pocketNumber) throws RemoteException {
          try {
           // The null check only prints the pocket number. The call below still runs, and on a
           // null purse its NullPointerException is caught and rethrown as a RemoteException.
           if (remotePurse == null){
              System.out.println("pocket number = "+pocketNumber);
           }
	   remotePurse.setCurrentPocket(pocketNumber);
             System.out.println("Can you set it ");
          } catch (Exception ex) {
            System.out.println("IOException in server.setCurrentPocket \n"+ex.getMessage());
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage());
          }
	}

	public void PurseRegister() throws IOException, RemoteException{
          try {
	    remotePurse.PurseRegister();
          } catch (Exception ex) {
              System.out.println("IOException in server.PurseRegister \n"+ex.getMessage());
              ex.printStackTrace();
              throw new RemoteException(ex.getMessage());
          }
        }

	public void Register() throws RemoteException{
          try {
	     remotePurse.Register();
          } catch (Exception ex){
              System.out.println("IOException in server.Register()"+ex.getMessage());
              ex.printStackTrace();
              throw new RemoteException(ex.getMessage());
          }
        }

	public boolean  serviceCheck(boolean isOutgoing, long amount, String processingAgent) throws RemoteException {
           boolean iHold = false;
           try {
	       iHold = remotePurse.serviceCheck(isOutgoing,amount,processingAgent);
           } catch (Exception ex){
               System.out.println("IOException in server.serviceCheck \n"+ex.getMessage());
               ex.printStackTrace();
               throw new RemoteException(ex.getMessage());
           }
           return iHold;
        }

	public int[] getPaymentRegisterData() throws RemoteException {
	      int[] pRD = null;
           try {
	      pRD = remotePurse.getPaymentRegisterData();
           } catch (Exception ex){
               System.out.println("IOException in server.getPaymentRegisterData() \n"+ex.getMessage());
               ex.printStackTrace();
               throw new RemoteException(ex.getMessage());
           }
           return pRD;
        }

	/**
	 * The int arrays pass through unchanged in both directions, and the arguments reach
	 * MondexPurse in the order they arrive.
	 */
	public int[]  paymentStartPayee(int[] paymentRegisterData, long amount, 
                                        String narrative, boolean protocol) throws RemoteException {
	 
              int[] sPP = null;
              try {
	         sPP = remotePurse.paymentStartPayee(paymentRegisterData,amount,narrative,protocol);
              } catch (Exception ex){
                  System.out.println("IOException in server.paymentStartPayee() \n"+ex.getMessage());
                  ex.printStackTrace();
                  throw new RemoteException(ex.getMessage());
              }
              return sPP;
	}

	public  int[]  paymentValue(int[] registerData)  throws RemoteException {
          int[] pV = null;
          try {
	     pV = remotePurse.paymentValue(registerData);
          } catch (Exception ex){
              System.out.println("IOException in server.paymentValue() \n"+ex.getMessage());
              ex.printStackTrace();
              throw new RemoteException(ex.getMessage());
          }
          return pV;
    }
   
	public void  paymentStartPayer(int[]paymentRegisterData,long amount,boolean protocol,String narrative,String currency,int e, 
                                int scriptLength, String processingAgent) throws RemoteException {
           try {
	      remotePurse.paymentStartPayer(paymentRegisterData,amount,protocol,narrative,currency,e,scriptLength,processingAgent);
           } catch (Exception ex){
               System.out.println("IOException in paymentStartPayer \n"+ex.getMessage());
               ex.printStackTrace();
               throw new RemoteException(ex.getMessage());
           }
        }

        public int[]  paymentRequest(int[] paymentRegisterData) throws RemoteException {
             int[] pR = null;
             try {
	         pR = remotePurse.paymentRequest(paymentRegisterData);
             } catch (Exception ex){
                 System.out.println("IOException in paymentRequest \n"+ex.getMessage());
                 ex.printStackTrace();
                 throw new RemoteException(ex.getMessage());
             }
             return pR;
        }

	public void paymentAck (int[]paymentRegisterData) throws RemoteException {
          try {
	     remotePurse.paymentAck(paymentRegisterData);
          } catch (Exception ex){
              System.out.println("IOException in paymentAck \n"+ex.getMessage());
              ex.printStackTrace();
              throw new RemoteException(ex.getMessage());
          }
        }

	public boolean hasPendingException () throws RemoteException {
     		return remotePurse.hasPendingException() ;
        }
	       
	public boolean isExpectingPaymentRequest () throws RemoteException {
    		return remotePurse.isExpectingPaymentRequest();
        }

	public boolean isExpectingPaymentValue () throws RemoteException {
    		return remotePurse.isExpectingPaymentValue();
        }
   
	public int[] failedPaymentRequest () throws RemoteException {
           int[] pR = null;
           try {
	      pR = remotePurse.failedPaymentRequest();
           } catch (Exception ex){
               System.out.println("IOException in failedPaymentRequest \n"+ex.getMessage());
               ex.printStackTrace();
               throw new RemoteException(ex.getMessage());
           }
           return pR;
        }
   
	public int[] paymentResume () throws RemoteException {
           int[] pR = null;
           try {
	     pR = remotePurse.paymentResume();
           } catch (Exception ex){
               System.out.println("IOException in paymentResume \n"+ex.getMessage());
               ex.printStackTrace();
               throw new RemoteException(ex.getMessage());
            }
            return pR;
        }

	/**
	 * The initial -1 is never returned, because any failure throws instead.
	 */
	public int getExceptionCount() throws RemoteException {
           int eC = -1;
           try {
	      eC = remotePurse.getExceptionCount();
           } catch (Exception ex){
               System.out.println("IOException in paymentResume \n"+ex.getMessage());
               ex.printStackTrace();
               throw new RemoteException(ex.getMessage());
           }
           return eC;
        }

    /**
     * A host that begins with SECRET is returned with its first seven characters removed, so
     * "SECRET:abc" gives "abc"; any other host gets a fixed address string. A host of exactly
     * "SECRET" has length 6, so substring(7) throws StringIndexOutOfBoundsException. A null host
     * throws NullPointerException.
     */
    public String f(String host)throws RemoteException {
	   if (host.startsWith("SECRET")) {
           return host.substring(7);
       }
       return "http://java.sun.com";
    }

    public void unreferenced() {
     System.out.println("No more references ");
    }
}
