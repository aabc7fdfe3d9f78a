/*
 * Starts a purse server for card ttyb in a child process before each test and destroys it after.
 * The tests reach that purse over RMI, directly and through Main with rmi:localhost in ttyb's
 * place.
 */
package java.commerce.mondex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.rmi.Naming;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Job 13: the purse server, and the command line paid by it (jobs 11 and 12 with rmi:HOST). */
public class PurseServerTest {

   File cards;
   Process server;

   @Before
   public void startServer() throws Exception {
      cards = ChildJvm.sampleCards();
      System.setProperty("mondex.cards", cards.getPath());
      server = ChildJvm.purseServer(cards, "ttyb");
   }

   @After
   public void stopServer() {
      server.destroy();
   }

   @Test
   public void serverServesItsCardToAClientAndToMinusVt() throws Exception {
      // The purse is looked up as RemotePurse at localhost, and initializeRemotePurse is called
      // before its ID or value is read.
      RemotePurseServer purse = (RemotePurseServer) Naming.lookup("rmi://localhost/RemotePurse");
      purse.initializeRemotePurse();
      assertEquals("4000000000000002", purse.getRemotePurseID());
      assertEquals(50000, purse.getValue());
      // ttyb's purse, served by the server, is the one paid out: 50000 falls to 49750 while ttya
      // rises from 10000 to 10250.
      String out = ChildJvm.run(cards, "", "java.commerce.mondex.Main", "-vt", "250", "GBP", "ttya", "rmi:localhost");
      assertTrue(out, out.endsWith("[exit 0]"));
      assertEquals(10250, ChildJvm.value("ttya"));
      assertEquals(49750, purse.getValue());
   }

   @Test
   public void recoveryWithTheServerFinishesAPaymentStoppedAtStep6() throws Exception {
      // Stopped at step 6, the value has already left ttyb (49750) but ttya still holds 10000. The
      // recovery run must credit the 250 to ttya without taking anything more from ttyb.
      ChildJvm.run(cards, "", "java.commerce.mondex.Main", "-vt", "250", "GBP", "ttya", "rmi:localhost", "-failStep", "6");
      assertEquals(10000, ChildJvm.value("ttya"));
      assertEquals(49750, ChildJvm.value("ttyb"));
      String out = ChildJvm.run(cards, "", "java.commerce.mondex.Main", "-recover", "ttya", "rmi:localhost");
      assertTrue(out, out.contains("Passed Recovery test 3"));
      assertFalse(out, out.contains("Exception"));
      assertEquals(10250, ChildJvm.value("ttya"));
      assertEquals(49750, ChildJvm.value("ttyb"));
   }
}
