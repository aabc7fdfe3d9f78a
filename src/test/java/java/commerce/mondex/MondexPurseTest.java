/*
 * Runs Main in a child JVM on a fresh copy of the sample cards, then opens the same cards in this
 * JVM to check balances, statement entries and the purse's payment flag.
 */
package java.commerce.mondex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Before;
import org.junit.Test;

/**
 * The purse on the sample cards, through Main's command line (in a child JVM, since it exits).
 * Each test works on a fresh copy of the cards.
 */
public class MondexPurseTest {

   private static final String MAIN = "java.commerce.mondex.Main";
   private File cards;

   @Before
   public void copyCards() throws Exception {
      cards = ChildJvm.sampleCards();
      // The child runs get the same folder, so purse() in this JVM opens this test's fresh copy
      // and never the cards of an earlier test.
      System.setProperty("mondex.cards", cards.getPath());
   }

   private MondexPurse purse(String card) {
      return new TypeOfDevice(card).openPurse();
   }

   @Test
   public void valueMovesBetweenLocalCards() throws Exception {
      // The first card named is credited and the second debited. ttya goes from 10000 to 10250 and
      // ttyb from 50000 to 49750.
      ChildJvm.run(cards, "", MAIN, "-vt", "250", "GBP", "ttya", "ttyb");
      assertEquals(10250, ChildJvm.value("ttya"));
      assertEquals(49750, ChildJvm.value("ttyb"));
      // Entry 1 is each card's latest statement entry, and each entry names the other card's purse
      // ID as its counterparty.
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
      // 60000 is more than ttyb's 50000, so the output shows InsufficientValueException and
      // neither balance moves.
      String out = ChildJvm.run(cards, "", MAIN, "-vt", "60000", "GBP", "ttya", "ttyb");
      assertTrue(out.contains("InsufficientValueException"));
      assertEquals(10000, ChildJvm.value("ttya"));
      assertEquals(50000, ChildJvm.value("ttyb"));
   }

   /**
    * -failStep stops the payment part way and leaves ttyb expecting the payment's value. A
    * -recover run on the same two cards must then finish without any exception, clear that flag
    * and leave the balances of a complete payment.
    */
   private void recoversAfter(String step) throws Exception {
      ChildJvm.run(cards, "", MAIN, "-vt", "250", "GBP", "ttya", "ttyb", "-failStep", step);
      assertTrue(purse("ttyb").isExpectingPaymentValue());
      String out = ChildJvm.run(cards, "", MAIN, "-recover", "ttya", "ttyb");
      assertFalse(out, out.contains("Exception"));
      assertFalse(purse("ttyb").isExpectingPaymentValue());
      assertEquals(10250, ChildJvm.value("ttya"));
      assertEquals(49750, ChildJvm.value("ttyb"));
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
