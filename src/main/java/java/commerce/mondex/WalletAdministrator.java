/*
 * Runs the wallet's card operations through a single administrator. getWalletAdmin creates the one
 * instance on first call, which starts an idle thread that loops until close sets done. Each
 * operation first calls getCardReady, which waits for a card. On the first success it opens the
 * default reader, builds the MondexPurse, registers it with Administrator and caches the purse's
 * currency entries; later calls only wait and begin a new card session. Results are shown through
 * showMessagePanel, and errors are kept in errorMessage for the "Error" panel.
 */
package java.commerce.mondex;

import java.awt.Frame;
import java.commerce.smartcards.FailureException;
import java.commerce.smartcards.ISOCardReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class WalletAdministrator extends Administrator implements Runnable {

   private static WalletAdministrator admin = null;
   private static ISOCardReader reader = null;
   /**
    * When true, close ends the VM after shutting down the GUI.
    */
   private static boolean fromCardManager = true;
   private MondexAdminGUI gui;
   /**
    * Poll interval, in milliseconds, between checks for an inserted card.
    */
   private static final int WAITFORINSERTION = 50;

   private boolean cardIsInserted = false;
   /**
    * Up to five currency entries from the purse, filled in order by getCardReady; the first null
    * slot marks the end for getCurrencyEntry.
    */
   CurrencyEntry[] currencyEntry = new CurrencyEntry[5];

   private String errorMessage = "";
   private volatile boolean done = false;
   private Thread adminThread;
   private boolean verbose = false;
   private GraphicalButton graphicalButton;


   private WalletAdministrator() {
      adminThread = new Thread(this);
      adminThread.start();
   }

   /**
    * The instance, together with its idle thread, is created on the first call; later calls return
    * the same object.
    */
   public static WalletAdministrator getWalletAdmin() {
      if (admin == null) {
         admin = new WalletAdministrator();
      }
      return admin;   
   }

   public static void setFromCardManager(boolean value) {
      fromCardManager = value;
   }

   public static boolean isFromCardManager() {
      return fromCardManager;
   }

   public void lockCard() throws FailureException,
                                 IOException  {
      System.out.println("LockCard()");
      getCardReady();
      Administrator.getAdmin().getLocalPurse().lock();
   }

   public void unlockCard() throws FailureException,
                                   IOException  {
      System.out.println("unlockCard()");
      getCardReady();
      // Clears the stored code, shows the Unlock panel so that a new code can be entered, then
      // unlocks with whatever getPersonalCode returns.
      Administrator.getAdmin().clearPersonalCode();
      showMessagePanel("Unlock");
      Administrator admin = Administrator.getAdmin();
      System.out.println("unlock the card");
      admin.getLocalPurse().unlock(admin.getPersonalCode());
   }

   public void lockUnlockCard() throws FailureException,
                                       IOException {
      int lockState;
      Administrator admin = Administrator.getAdmin();
      getCardReady();
      lockState = admin.getLocalPurse().getLockingState();
      // Locking state 4 leads to unlocking and state 2 to locking, each followed by a success
      // panel registered under a fixed name; any other state does nothing.
      if (lockState == 4) {
         this.unlockCard();
         getMondexAdminGUI().messagePanelManager.add("UnlockSuccessful",
            new GeneralMessagePanel("images/icons/locked.gif",
                                    "Unlock Card",
                                    "Card has been unlocked"));
         showMessagePanel("UnlockSuccessful");
      } else if (lockState == 2) {
         this.lockCard();
         getMondexAdminGUI().messagePanelManager.add("LockSuccessful",
            new GeneralMessagePanel("images/icons/locked.gif",
                                    "Lock Card",
                                    "Card has been locked"));
         showMessagePanel("LockSuccessful");
      }
   }

   public void changeCode(boolean ifShow) throws FailureException {
      getCardReady();
      // false shows the panel for the old code, and true shows the panel for the new one.
      if (!ifShow) {
         showMessagePanel("ChangeCodeOldId");
         return;
      }
      showMessagePanel("ChangeCodeNewId");
   }

   public void changeCurrency() throws FailureException {
      getCardReady();
      showMessagePanel("ChangeCurrency");
   }

   public void showBalance() throws FailureException {
      getCardReady();
      showMessagePanel("ShowBalance");
      // setGraphicalButton(null) clears the stored button and enables the one it returns, so a
      // button must have been set beforehand.
      setGraphicalButton(null).enable();
   }

   public void showStatement() throws FailureException {
      getCardReady();
      showMessagePanel("ShowStatement");
   }

   /**
    * Writes the statement, as the Show Statement panel lists it, to a file named after the purse ID.
    */
   public void saveStatement() throws FailureException {
      getCardReady();
      // The file is written to the working directory, named as the purse ID plus ".txt";
      // FileWriter replaces any existing file.
      String fileName = Administrator.getAdmin().getLocalPurse().getPurseID() + ".txt";
      try {
         // A throwaway panel is built only to reuse getEntryList's formatting, so the saved lines
         // match the on-screen list.
         String[] entries = new ShowStatementMessagePanel().getEntryList().getItems();
         PrintWriter out = new PrintWriter(new FileWriter(fileName));
         for (int i = 0; i < entries.length; i++) {
            out.println(entries[i]);
         }
         out.close();
      } catch (IOException e) {
         // A write error becomes a FailureException, and the success panel is then not shown.
         throw new FailureException(e.getMessage());
      }
      getMondexAdminGUI().messagePanelManager.add("SaveSuccessful",
         new GeneralMessagePanel("images/icons/statement.gif",
                                 "Save Statement",
                                 "Statement saved to " + fileName));
      showMessagePanel("SaveSuccessful");
   }
    
   public void addValue() throws FailureException {
      getCardReady();
      MondexWalletAddValueAction action = new MondexWalletAddValueAction(); 
      action.prepare();      
      action.commit();
   }

   public void remoteTransfer() throws FailureException, IOException {
      Administrator.getAdmin();
      getCardReady();
      CardManagerRemoteTransferAction cardManagerRemoteTransferAction = 
      new CardManagerRemoteTransferAction(null);
      cardManagerRemoteTransferAction.prepare();
      cardManagerRemoteTransferAction.commit();
   }

   /**
    * Powers down and disposes of the GUI. With fromCardManager set, the VM exits whether or not
    * that worked. done is set either way, so the idle thread ends.
    */
   public void close() {
      
     
      try {
         // Power down and then dispose of the GUI
         Administrator.getAdmin().getLocalPurse().powerDown();
         gui.stop();
         gui.dispose();
      } catch (Exception e) {
         e.printStackTrace();
         if (fromCardManager)
            System.exit(0);
      } finally {
         done = true;
         if (fromCardManager)
            System.exit(0);
      }    
   }

   
   public MondexAdminGUI getMondexAdminGUI() {
      return gui; 
   }

   public void showMessagePanel(String panelName) {
       // Only the GUI user sees panels, the GUI being created on first use. The command line and
       // HTML users only log the request, and other types return silently.
       switch (Administrator.getAdmin().getUsrType()) {
       case GUIUSR:
          if (getMondexAdminGUI() == null) {
             // addNotify creates the frame's native peer before the GUI is built on it.
             java.awt.Frame containingFrame = new java.awt.Frame();
             containingFrame.addNotify();
             gui = new MondexAdminGUI(containingFrame);
          }
          try { 
             System.out.println("Panel Name:"+panelName);
             gui.showMessagePanel(panelName);
          } catch (IOException e) {
             System.out.println("Caught IO Exception");
             // Any failure is kept in errorMessage and the "Error" panel is shown instead, unless
             // the Error panel itself failed.
             errorMessage = e.toString();
             if (!panelName.equals("Error")) showMessagePanel("Error");
          } catch (Exception e) {
             System.out.println("Caught Exception"+e);
             errorMessage = e.toString();
             if (!panelName.equals("Error")) showMessagePanel("Error");
          }
          break;
       case COMMANDLINEUSR:
       case HTMLUSR:
          break;
       default:
          return;
       }
       // Reached for GUI, command line and HTML users; other user types return before this log
       // line.
       System.out.println("Panel Message request"+panelName);
   }

   
   public void setCardIsInserted(boolean value) {
      cardIsInserted = value;
   }

   protected void getCardReady() throws FailureException {
      getCardReady(10000);
   }

   protected void getCardReady(long count) throws FailureException {
      int indicator;
      long totalCount;
      MondexPurse purse;
      indicator = 0;
      totalCount = 0;
      try {
         // initialized is set only at the end of the first full setup, so later calls skip reader
         // creation and purse building.
         if (initialized) {
           // Purse already set up: just wait for the card and open a session
           while (!reader.isCardInserted()) {
              if (indicator == 0) {
                 showMessagePanel("NoCardFound");
	         indicator = 1;
              }
              // Each pass adds 50 ms, in this loop and the one below. With count 10000 the failure
              // comes when totalCount reaches 10050, after 201 sleeps. NoCardFound is shown only
              // on the first pass.
              Wait.sleep(WAITFORINSERTION);
              totalCount = totalCount+WAITFORINSERTION;
              if (totalCount > count) 
                 throw new FailureException("Looking for card");
           }
           reader.beginCardSession();
           return;
         }

         if (reader == null) {
            // The reader is created once and kept in a static field; getDefault returns null on a
            // platform it does not recognise.
            reader = new SmartCardReader().getDefault();
         }
         System.out.println("Before check is cardInserted");
         while (!reader.isCardInserted()) {
            System.out.println("After check is cardInserted");
            if (indicator == 0) {
               showMessagePanel("NoCardFound");
               indicator = 1;
            }
            Wait.sleep(WAITFORINSERTION);
            System.out.println("looking for Reader and card");
            totalCount = totalCount+WAITFORINSERTION;
            if (totalCount > count) 
               throw new FailureException("Looking for card");
         }
           
         reader.beginCardSession();
         purse = new MondexPurse(reader);
         Administrator.getAdmin().setLocalPurse(purse);
         // Reads pockets 0 to 4 and stops at the first null, leaving the later slots as they were.
         for(int i=0; i<5; i++) {
            currencyEntry[i] = Administrator.getAdmin().getLocalPurse().getPocketValueCurrency(i);
            if (currencyEntry[i] == null)
               break;
         }
         initialized = true;
      } catch (IOException e ) {
         // IOExceptions from the reader or the purse are rethrown as FailureException carrying
         // only the message.
         throw new FailureException(e.getMessage());
      }
   }

   public void setReaderNotReady() {
   }


   public CurrencyEntry getCurrencyEntry(String cC) {
      System.out.println("looking for Currency "+cC);
      // Matches by currency code in a linear scan; null is returned at the first empty slot or
      // when no code matches.
      for (int i=0; i<currencyEntry.length; i++) {
         if (currencyEntry[i] == null) {
            return null;
         }
         if (currencyEntry[i].getCurrency().equals(cC)) {
            return currencyEntry[i];
         }
      }
      return null;
   }

   public void handleExceptionOrError(Exception e) {
      errorMessage = e.toString();
      e.printStackTrace();
   }

    public String getErrorMessage() {
      return errorMessage;
    }

    public void setErrorMessage(String v) {
       errorMessage = v;
    }

    /**
     * Keeps the thread alive, waking every five seconds, until done is set; done is volatile, so
     * the write made in close is seen here.
     */
    public void run() {
       while (!done) {
          try {
             Wait.sleep(5000);
             if (verbose) {
                System.out.println("Where is the time");
             }
          } catch (Exception e) {
             // ignore
          }
       }
    }

    protected void finalize() throws Throwable {
       // Hides and disposes the GUI when the instance is collected.
       gui.hide();
       gui.dispose(); 
       super.finalize();
    }
      
   public synchronized GraphicalButton getGraphicalButton() {
      return graphicalButton;
   }

   /**
    * Returns the previous button, so a caller can swap it and act on the old one in a single
    * synchronized step.
    */
   public synchronized GraphicalButton setGraphicalButton(GraphicalButton bt) {
      GraphicalButton old = graphicalButton;
      graphicalButton = bt;
      return old;
   }
}
