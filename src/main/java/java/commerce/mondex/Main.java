/*
 * The argument loop only records flags and devices; the modes run afterwards. A -vt transfer and a
 * -recover share the same device setup: a local source is opened as the Administrator's local
 * purse, and the destination is either opened as the action's other purse or named as the RMI
 * server. A successful transfer exits, but a failed one falls through to the recovery check and
 * then to GUI start-up. Recovery always exits.
 */
package java.commerce.mondex;

/**
 * Command line entry point: performs a value transfer or a recovery
 * between two devices, or otherwise starts the wallet GUI.
 */


public class Main {
  public static void main(String args[]) {
    TypeOfDevice fromDevice = null;
    String fromCurrency = null;
    double amount = 0;
    TypeOfDevice toDevice = null;
    boolean doTransfer = false;
    boolean displayExceptions = false;
    boolean ping = false;
    int failStep = 0;
    boolean recover = false;
    String rmiServer = null;

    for (int i = 0; i < args.length; i++) {
      
      if (args[i].equals("gui") || 
	  args[i].equals("cl") || 
	  args[i].equals("html")) {
	// we know these, so ignore them
      } else if (args[i].equals("-rmiServer")) {
	// Options with values consume the following arguments by advancing i; a missing value throws
	// ArrayIndexOutOfBoundsException out of main.
	rmiServer = args[++i];
      } else if (args[i].equals("-ping")) {
	ping = true;
      } else if (args[i].equals("-failStep")) {
	// A non-numeric step throws NumberFormatException, which is not caught.
	failStep = Integer.parseInt(args[++i]);
      } else if (args[i].equals("-recover")) {
	
	recover = true;					
	// -recover takes two device arguments, source first, then destination.
	fromDevice = new TypeOfDevice(args[++i]);
	toDevice = new TypeOfDevice(args[++i]);
	
      } else if (args[i].equals("-displayExceptions")) {
	displayExceptions = true;
      } else if (args[i].equals("-vt")) {
	// -vt takes four arguments in order: amount, currency, source device, destination device.
	doTransfer = true;
	try {
	  amount = (new Double(args[++i])).doubleValue();
	} catch (NumberFormatException e) {
	  System.out.println("Transfer amount must be a number");
	  // A bad amount exits with status 0, the same status as a successful run.
	  System.exit(0);
	}

	fromCurrency = args[++i];
	fromDevice = new TypeOfDevice(args[++i]);
	toDevice = new TypeOfDevice(args[++i]);

      } else {
	System.out.println(args[i] + " is not understood.");
	System.out.println(
	  "Usage: " +
	  "-ping " +
	  "-socket number " +
	  " -port name " +
	  "-dump " +
	  "-vt socket/port socket/port pocket amount " +
	  "-recover "
	);
	// Any unrecognised argument stops the program before any mode runs.
	System.exit(0);
      }
    }
	 
    if (doTransfer) {
      Administrator administator;
      MondexWalletAddValueAction action;
    
      administator = Administrator.getAdmin();

      // Marks the run as command-line before any purse or RMI setup.
      administator.setUsrType(Administrator.COMMANDLINEUSR);


      try {
	action = new MondexWalletAddValueAction();
	
	// A remote source device opens nothing here and leaves the Administrator's local purse as it
	// was.
	if (fromDevice.isLocal()) {
	  administator.setLocalPurse(
	    fromDevice.openPurse()
	    );
	}

	// A local destination is opened and attached directly; otherwise only its RMI server name is
	// given to the Administrator.
	if (toDevice.isLocal()) {
	  action.setOtherPurse(
	    toDevice.openPurse()
	  );
	} else {
	  administator.setRMIServer(
	    toDevice.getRMIServerName()
	  );
	}
	System.out.println("Cur = " + fromCurrency);

	// Only a positive step is passed on; the default 0 leaves the Administrator's fail step
	// untouched.
	if (failStep > 0) {
	  administator.setFailStep(failStep);
	}
	administator.setCurrency(fromCurrency);
	// The cast truncates the fraction, so an amount of 12.75 is sent as 12.
	administator.setAmount((long)amount);
	// prepare must run before commit; both read the currency and amount set just above.
	action.prepare();
	action.commit();
	// Reached only when prepare and commit both complete.
	System.exit(0);
      } catch (Exception e) {
        System.out.println("Exception " + e);
        e.printStackTrace();
      }
    }
    
    if (recover) {
      MondexWalletRecoveryAction			action;
      Administrator a;

      System.out.println (">>>>attempt recovery<<<<");
      a = Administrator.getAdmin();
      
      // Recovery uses the same command-line mode and device setup as the transfer above.
      a.setUsrType(Administrator.COMMANDLINEUSR);


      try {
	action = new MondexWalletRecoveryAction(new MondexActionParameter());
	
	if (fromDevice.isLocal()) {
	  a.setLocalPurse(
	    fromDevice.openPurse()
	    );
	}

	if (toDevice.isLocal()) {
	  action.setOtherPurse(
	    toDevice.openPurse()
	  );
	} else {
	  a.setRMIServer(
	    toDevice.getRMIServerName()
	  );
	}
	
	// prepare and commit run only when the action reports something to recover.
	if (action.isRecoverable()) {
	  action.prepare();
	  action.commit();
	}

	// endSession is skipped if an earlier step throws, because it is not in a finally block.
	action.endSession();

      } catch (Exception e) {
        System.out.println("Exception " + e);
        e.printStackTrace();
      }
      // Exits whether recovery ran, was skipped or failed, so the GUI never starts after -recover.
      System.exit(0);
    }


    Administrator administrator;
    WalletAdministrator walletAdmin;
      
    administrator = Administrator.getAdmin();



    // Without -rmiServer only a message is printed; the GUI still starts.
    if (rmiServer == null) {
      System.out.println("No value array Selcted");
    } else {
      administrator.setRMIServer(rmiServer);
    }


    walletAdmin = WalletAdministrator.getWalletAdmin();

    try {
      // getCardReady runs first; the LookingForCard panel then looks up the local purse and
      // attempts recovery during its layout.
      walletAdmin.getCardReady();
      walletAdmin.showMessagePanel("LookingForCard");
    } catch (Throwable t) {
      walletAdmin.setErrorMessage(t.getMessage());
      walletAdmin.showMessagePanel("Error");
    }
  }
}
