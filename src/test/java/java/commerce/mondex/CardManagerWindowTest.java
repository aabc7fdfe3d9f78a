/*
 * Drives the card manager window through one session on a private copy of the sample cards,
 * reaching each job through the wallet administrator or by pressing its buttons in code. Results
 * are read back from the message area's labels, buttons and lists, or from card values. Jobs that
 * wait on the user run on their own thread: the test polls until the prompt panel is up and the
 * thread is waiting, fills in the entry, then joins it. Name order matters, because balances,
 * statement entries, lock state and the personal code carry from one test to the next.
 */
package java.commerce.mondex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.commerce.smartcards.FailureException;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Jobs 1 to 10: one session at the card-manager window with card ttya, started as Main starts
 * it, each job driven as its button drives it. The steps run in name order on the same card.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CardManagerWindowTest {

   /**
    * Shared by every test; job01a renames a card in it and puts it back, so later tests see the
    * same card files.
    */
   static File cards;
   /**
    * Both come from static getters and are kept for the whole class, so each test works on
    * whatever state the previous one left.
    */
   static WalletAdministrator wallet = WalletAdministrator.getWalletAdmin();
   static Administrator admin = Administrator.getAdmin();

   @BeforeClass
   public static void sampleCards() throws Exception {
      cards = ChildJvm.sampleCards();
      // Matches the -Dmondex.cards option that ChildJvm gives each child JVM, so this JVM and the
      // children work on one set of card files.
      System.setProperty("mondex.cards", cards.getPath());
   }

   /** The texts of the labels, buttons and list rows in c, one a line. */
   static String texts(Container c) {
      StringBuilder s = new StringBuilder();
      // Walks depth first in layout order; a list adds all its rows, so a statement appears one
      // entry per line.
      for (Component k : c.getComponents()) {
         if (k instanceof Label) s.append(((Label) k).getText()).append('\n');
         if (k instanceof Button) s.append(((Button) k).getLabel()).append('\n');
         if (k instanceof List) s.append(String.join("\n", ((List) k).getItems())).append('\n');
         if (k instanceof Container) s.append(texts((Container) k));
      }
      return s.toString();
   }

   static String shown() {
      return texts(wallet.getMondexAdminGUI().messageArea);
   }

   /**
    * Depth-first search returning the first component of the type in getComponents order, or null
    * when there is none.
    */
   static <T extends Component> T find(Container c, Class<T> type) {
      for (Component k : c.getComponents()) {
         if (type.isInstance(k)) return type.cast(k);
         if (k instanceof Container && find((Container) k, type) != null) return find((Container) k, type);
      }
      return null;
   }

   /** The text fields in c, in the order they are laid out. */
   static ArrayList<TextField> fields(Container c) {
      // pay relies on this order, taking the first field for the server host and the second for
      // the amount.
      ArrayList<TextField> fields = new ArrayList<TextField>();
      for (Component k : c.getComponents()) {
         if (k instanceof TextField) fields.add((TextField) k);
         if (k instanceof Container) fields.addAll(fields((Container) k));
      }
      return fields;
   }

   /** Waits until the message area shows text. */
   static void awaitShown(String text) throws Exception {
      // Polls every 100 ms for up to 300 rounds, about 30 seconds; the assertion then fails with
      // the shown text as its message.
      for (int i = 0; i < 300 && !shown().contains(text); i++) Thread.sleep(100);
      assertTrue(shown(), shown().contains(text));
   }

   interface Job { void run() throws Exception; }

   /** Runs a job on its own thread, as the buttons do. */
   static Thread start(Job job) {
      // An exception is only printed, so a failing job surfaces in later checks of the message
      // area or in awaitEnd, not here.
      Thread t = new Thread(() -> { try { job.run(); } catch (Exception e) { e.printStackTrace(); } });
      t.start();
      return t;
   }

   /** Waits until the job shows the prompt and waits for the user's entry in it. */
   static void awaitPrompt(Thread job, Class<?> prompt) throws Exception {
      // Both must hold before the test types the entry: the prompt panel is the one shown, and the
      // job thread has parked waiting for it.
      for (int i = 0; i < 300 && !(prompt.isInstance(wallet.getMondexAdminGUI().messagePanel)
                                   && job.getState() == Thread.State.WAITING); i++) Thread.sleep(100);
      assertEquals(Thread.State.WAITING, job.getState());
   }

   static void awaitEnd(Thread job) throws Exception {
      // Waits up to a minute; a job still alive after that fails the test.
      job.join(60000);
      assertFalse(job.isAlive());
   }

   /** Clicks the Enter canvas of the change-code panel in c. */
   static void enterCode(Container c) {
      // Calls mouseReleased on every such listener anywhere under c, as a click on the canvas
      // would, passing a null event.
      for (Component k : c.getComponents()) {
         for (MouseListener l : k.getMouseListeners()) {
            if (l instanceof ChangeCodeEnterButtonMouseListener) l.mouseReleased(null);
         }
         if (k instanceof Container) enterCode((Container) k);
      }
   }

   @Test
   public void job01a_noCardEndsInLookingForCard() throws Exception {
      // Renaming ttya away leaves the reader no card; the finally block renames it back whatever
      // happens, since every later test uses it.
      File card = new File(cards, "ttya"), away = new File(cards, "away");
      card.renameTo(away);
      try {
         // getCardReady(300) must give up with this FailureException and leave the No Card Found
         // message with its OK button.
         wallet.getCardReady(300);
         fail("no card, yet ready");
      } catch (FailureException e) {
         assertEquals("Looking for card", e.getMessage());
         assertTrue(shown(), shown().contains("No Card Found."));
         assertTrue(find(wallet.getMondexAdminGUI().messageArea, NoCardFoundOKGraphicalButton.class) != null);
      } finally {
         away.renameTo(card);
      }
   }

   @Test
   public void job01b_startRecoversAPaymentAndShowsPocketsButtonsAndReader() throws Exception {
      Process server = ChildJvm.purseServer(cards, "ttyb");
      try {
         ChildJvm.run(cards, "", "java.commerce.mondex.Main", "-vt", "250", "GBP", "ttya", "rmi:localhost", "-failStep", "6");
         admin.setRMIServer("localhost");
         wallet.getCardReady();
         wallet.showMessagePanel("LookingForCard");
      } finally {
         // The server is stopped before the checks, which read ttyb by opening a purse on its
         // reader in this JVM.
         server.destroy();
      }
      // These balances, 49750 on ttyb and 10250 in ttya's GBP pocket, are what later tests build
      // on: job05b adds 251 to reach 10501 and 49499.
      assertEquals(49750, ChildJvm.value("ttyb"));
      MondexAdminGUI gui = wallet.getMondexAdminGUI();
      assertEquals("Mondex Administration", gui.getTitle());
      assertTrue(shown(), shown().contains("Welcome to CardManager\nReader found"));
      // Header first, then currency and holding for each pocket: GBP 10250, USD 5000 and three
      // free pockets at 0.
      assertEquals("Currency\nHolding\nGBP\n10250\nUSD\n5000\nFREE\n0\nFREE\n0\nFREE\n0\n",
                   texts(gui.currencyStatusPanel));
      int buttons = 0;
      // Counts the control panel's rows whose first component is a GraphicalButton.
      for (Component row : gui.controlPanel.getComponents()) {
         buttons += ((Container) row).getComponent(0) instanceof GraphicalButton ? 1 : 0;
      }
      assertEquals(9, buttons);
   }

   @Test
   public void job02_showBalance() throws Exception {
      // mouseUp with a null event at 0, 0 acts as the click; the balance is awaited rather than
      // read at once.
      find(wallet.getMondexAdminGUI().controlPanel, ShowBalanceGraphicalButton.class).mouseUp(null, 0, 0);
      awaitShown("Balance for card:  Customer   ID:  4000000000000001\n   $102.50     GBP");
   }

   @Test
   public void job05a_addValueWithAWrongCodeStops() throws Exception {
      // The code 9999 is refused, so the job ends with the authentication STOP and moves no value,
      // leaving job05b to start from 10250.
      Thread job = start(wallet::addValue);
      awaitPrompt(job, AddValuePersonalCodeMessagePanel.class);
      admin.setPersonalCode("9999");
      awaitEnd(job);
      assertTrue(shown(), shown().startsWith("STOP\nAuthentication failed."));
   }

   /**
    * Runs a payment job with the purse server on ttyb, answering its code prompt, then typing the
    * server and the amount into its amount panel, keeping GBP, and pressing OK.
    */
   static void pay(Job payment, Class<?> codePrompt, Class<?> amountPrompt, String amount) throws Exception {
      Process server = ChildJvm.purseServer(cards, "ttyb");
      try {
         Thread job = start(payment);
         awaitPrompt(job, codePrompt);
         admin.setPersonalCode("1234");
         awaitPrompt(job, amountPrompt);
         Container panel = (Container) wallet.getMondexAdminGUI().messagePanel;
         // The amount is in major units: "2.51" moves 251 minor units.
         fields(panel).get(0).setText("localhost");
         fields(panel).get(1).setText(amount);
         find(panel, OKGraphicalButton.class).mouseUp(null, 0, 0);
         awaitEnd(job);
      } finally {
         server.destroy();
      }
   }

   @Test
   public void job05b_addValueFromTheProvidersCardUnlocksALockedCard() throws Exception {
      wallet.lockCard();
      pay(wallet::addValue, AddValuePersonalCodeMessagePanel.class, AddValueAmountMessagePanel.class, "2.51");
      assertTrue(shown(), shown().contains("Transferred"));
      // 10250 + 251 = 10501 on ttya, and 49750 − 251 = 49499 on ttyb.
      assertEquals(10501, ChildJvm.value("ttya"));
      assertEquals(49499, ChildJvm.value("ttyb"));
   }

   @Test
   public void job06_remoteTransferFromALockedCardAndTooLittleValue() throws Exception {
      wallet.lockCard();
      // 1.15 moves 115 the other way: ttya 10501 − 115 = 10386, ttyb 49499 + 115 = 49614.
      pay(wallet::remoteTransfer, RemoteTransferPersonalCodeMessagePanel.class, RemoteTransferInfoMessagePanel.class, "1.15");
      assertTrue(shown(), shown().contains("Transferred"));
      // 10000.00 is more than ttya holds, so the job stops and both values stay where the first
      // transfer left them.
      pay(wallet::remoteTransfer, RemoteTransferPersonalCodeMessagePanel.class, RemoteTransferInfoMessagePanel.class, "10000.00");
      assertTrue(shown(), shown().startsWith("STOP\n"));
      assertEquals(10386, ChildJvm.value("ttya"));
      assertEquals(49614, ChildJvm.value("ttyb"));
   }

   @Test
   public void job06b_showAndSaveStatementAfterPayments() throws Exception {
      wallet.showStatement();
      String rows = String.join("\n", find(wallet.getMondexAdminGUI().messageArea, List.class).getItems()) + "\n";
      // Entry 1 is the latest: job06's 1.15 debit, then job05b's 2.51 credit, then a credit of the
      // payment from job01b.
      assertTrue(rows, rows.matches("(?s) 1  -  Debit .* 2  -  Credit .* 3  -  Credit .*"));
      // Written to the working directory under the purse ID; the finally block deletes it.
      File saved = new File(admin.getLocalPurse().getPurseID() + ".txt");
      try {
         wallet.saveStatement();
         // The saved text must equal the list rows joined with newlines, plus a final newline.
         assertEquals(rows, new String(Files.readAllBytes(saved.toPath())));
         assertTrue(shown(), shown().contains("Statement saved to 4000000000000001.txt"));
      } finally {
         saved.delete();
      }
   }

   @Test
   public void job07_lockThenUnlockWithTheCode() throws Exception {
      // On an unlocked card, lockUnlockCard locks at once without a prompt, and the locking state
      // then reads 4.
      wallet.lockUnlockCard();
      assertEquals(4, admin.getLocalPurse().getLockingState());
      assertTrue(shown(), shown().contains("Card has been locked"));
      // The second call finds the card locked and asks for the code, so it runs on its own thread;
      // after 1234 the state reads 2.
      Thread job = start(wallet::lockUnlockCard);
      awaitPrompt(job, UnlockMessagePanel.class);
      admin.setPersonalCode("1234");
      awaitEnd(job);
      assertEquals(2, admin.getLocalPurse().getLockingState());
      assertTrue(shown(), shown().contains("Card has been unlocked"));
   }

   @Test
   public void job08_changePersonalCode() throws Exception {
      // Each row holds the old code, the new code and the new code again: mismatched new entries,
      // a missing first new entry, a wrong old code, then a valid change to 4321.
      String[][] tries = {{"1234", "4321", "4322"}, {"1234", null, "4321"}, {"0000", "4321", "4321"}, {"1234", "4321", "4321"}};
      String[] outcomes = {"STOP\nNew personal code entries do not match", "STOP\nNew personal code entries do not match",
                           "STOP\n", "Personal Code has been changed"};
      for (int i = 0; i < tries.length; i++) {
         wallet.changeCode(false);
         // The panels' static fields are set before each Enter click, the way typing would fill
         // them.
         ChangeCodeOldIdMessagePanel.oldCodeString = tries[i][0];
         enterCode(wallet.getMondexAdminGUI().messageArea);
         ChangeCodeNewIdMessagePanel.newCodeString1 = tries[i][1];
         ChangeCodeNewIdMessagePanel.newCodeString2 = tries[i][2];
         enterCode(wallet.getMondexAdminGUI().messageArea);
         assertTrue(shown(), shown().contains(outcomes[i]));
      }
      // Throws FailureException unless the card now accepts 4321, so the fourth try must have
      // reached the card.
      admin.getLocalPurse().checkPersonalCode("4321");
   }

   @Test
   public void job09_changeCurrencyToTheSecondPocket() throws Exception {
      wallet.changeCurrency();
      // Takes the first button in the message area; when it is not labelled USD, the loop moves to
      // the third component of that button's parent.
      Button usd = find(wallet.getMondexAdminGUI().messageArea, Button.class);
      while (!usd.getLabel().equals("USD")) usd = (Button) usd.getParent().getComponent(2);
      // Dispatches the action a click would send, with USD as the command.
      usd.dispatchEvent(new ActionEvent(usd, ActionEvent.ACTION_PERFORMED, "USD"));
      assertTrue(shown(), shown().contains("Default currency has been changed to USD"));
      find(wallet.getMondexAdminGUI().controlPanel, ShowBalanceGraphicalButton.class).mouseUp(null, 0, 0);
      // The USD pocket holds 5000, shown as $50.00 once it is the current pocket.
      awaitShown("$50.00     USD");
   }

   @Test
   public void job10_freshCardsStatementThenCloseWindowExits() throws Exception {
      // A fresh card copy has no payments yet, so the statement printed by main below reads No
      // Entries.
      String out = ChildJvm.run(ChildJvm.sampleCards(), "", CardManagerWindowTest.class.getName());
      assertTrue(out, out.contains("ID:  4000000000000001\nNo Entries\n \n \n \n"));
      // Exit status 0 must come from the close button, within the minute ChildJvm.run waits.
      assertTrue(out, out.endsWith("[exit 0]"));
   }

   /** Jobs 3 and 10 in a JVM of their own: starts as Main does, shows the statement, closes. */
   public static void main(String[] args) throws Exception {
      wallet.getCardReady();
      wallet.showMessagePanel("LookingForCard");
      wallet.showStatement();
      System.out.println(shown());
      find(wallet.getMondexAdminGUI().controlPanel, CloseWindowGraphicalButton.class).mouseUp(null, 0, 0);
      // Keeps main from returning, so the child's exit has to come from the close button.
      Thread.sleep(30000);
   }
}
