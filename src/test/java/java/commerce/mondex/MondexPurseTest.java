package java.commerce.mondex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Before;
import org.junit.Test;

/**
 * The purse on the sample cards, through Main's command line (in a child JVM, since it exits) and
 * through the wallet's own calls. Each test works on a fresh copy of the cards.
 */
public class MondexPurseTest {

   private static final String MAIN = "java.commerce.mondex.Main";
   private File cards;

   @Before
   public void copyCards() throws Exception {
      cards = ChildJvm.sampleCards();
      System.setProperty("mondex.cards", cards.getPath());
   }

   private MondexPurse purse(String card) {
      return new TypeOfDevice(card).openPurse();
   }

   private long pounds(String card) throws Exception {
      return purse(card).getPocketValueCurrency(0).getValue();
   }

   @Test
   public void valueMovesBetweenLocalCards() throws Exception {
      ChildJvm.run(cards, "", MAIN, "-vt", "250", "GBP", "ttya", "ttyb");
      assertEquals(10250, pounds("ttya"));
      assertEquals(49750, pounds("ttyb"));
      TransactionEntry credit = purse("ttya").getTransactionEntry(1);
      TransactionEntry debit = purse("ttyb").getTransactionEntry(1);
      assertEquals("Credit", credit.getStatus());
      assertEquals(250, credit.getValue());
      assertEquals(purse("ttyb").getPurseID(), credit.getID());
      assertEquals("Debit", debit.getStatus());
      assertEquals(purse("ttya").getPurseID(), debit.getID());
   }

   @Test
   public void insufficientValueStopsThePayment() throws Exception {
      String out = ChildJvm.run(cards, "", MAIN, "-vt", "60000", "GBP", "ttya", "ttyb");
      assertTrue(out.contains("InsufficientValueException"));
      assertEquals(10000, pounds("ttya"));
      assertEquals(50000, pounds("ttyb"));
   }

   /**
    * The add-value dialogue's check of the code.
    */
   @Test(expected = AuthenticationUnsuccessfulException.class)
   public void wrongPersonalCodeIsRefused() throws Exception {
      Administrator admin = Administrator.getAdmin();
      MondexPurse wallet = admin.getLocalPurse();
      admin.setLocalPurse(purse("ttya"));
      try {
         Authenticate.execute("9999");
      } finally {
         admin.setLocalPurse(wallet);
      }
   }

   /**
    * Locks and unlocks as the wallet's lock button does, reading the card afresh each time.
    */
   @Test
   public void lockThenUnlock() throws Exception {
      purse("ttya").lock();
      assertEquals(4, purse("ttya").getLockingState());
      purse("ttya").unlock("1234");
      assertEquals(2, purse("ttya").getLockingState());
   }

   private void recoversAfter(String step) throws Exception {
      ChildJvm.run(cards, "", MAIN, "-vt", "250", "GBP", "ttya", "ttyb", "-failStep", step);
      assertTrue(purse("ttyb").isExpectingPaymentValue());
      ChildJvm.run(cards, "", MAIN, "-recover", "ttya", "ttyb");
      assertFalse(purse("ttyb").isExpectingPaymentValue());
      assertEquals(10250, pounds("ttya"));
      assertEquals(49750, pounds("ttyb"));
   }

   @Test
   public void recoversAfterStep5() throws Exception {
      recoversAfter("5");
   }

   @Test
   public void recoversAfterStep6() throws Exception {
      recoversAfter("6");
   }

   @Test
   public void recoversAfterStep7() throws Exception {
      recoversAfter("7");
   }
}
