package java.commerce.mondex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.rmi.Naming;
import org.junit.Test;

/** Job 13: the purse server, and the command line paid by it (jobs 11 and 12 with rmi:HOST). */
public class PurseServerTest {

   @Test
   public void serverServesItsCardToAClientAndToMinusVt() throws Exception {
      File cards = ChildJvm.sampleCards();
      System.setProperty("mondex.cards", cards.getPath());
      Process server = ChildJvm.purseServer(cards, "ttyb");
      try {
         RemotePurseServer purse = (RemotePurseServer) Naming.lookup("rmi://localhost/RemotePurse");
         purse.initializeRemotePurse();
         assertEquals("4000000000000002", purse.getRemotePurseID());
         assertEquals(50000, purse.getValue());
         String out = ChildJvm.run(cards, "", "java.commerce.mondex.Main", "-vt", "250", "GBP", "ttya", "rmi:localhost");
         assertTrue(out, out.endsWith("[exit 0]"));
         assertEquals(10250, ChildJvm.value("ttya"));
         assertEquals(49750, purse.getValue());
      } finally {
         server.destroy();
      }
   }

   @Test
   public void recoveryWithTheServerFinishesAPaymentStoppedAtStep6() throws Exception {
      File cards = ChildJvm.sampleCards();
      System.setProperty("mondex.cards", cards.getPath());
      Process server = ChildJvm.purseServer(cards, "ttyb");
      try {
         ChildJvm.run(cards, "", "java.commerce.mondex.Main", "-vt", "250", "GBP", "ttya", "rmi:localhost", "-failStep", "6");
         assertEquals(10000, ChildJvm.value("ttya"));
         assertEquals(49750, ChildJvm.value("ttyb"));
         String out = ChildJvm.run(cards, "", "java.commerce.mondex.Main", "-recover", "ttya", "rmi:localhost");
         assertTrue(out, out.contains("Passed Recovery test 3"));
         assertFalse(out, out.contains("Exception"));
         assertEquals(10250, ChildJvm.value("ttya"));
         assertEquals(49750, ChildJvm.value("ttyb"));
      } finally {
         server.destroy();
      }
   }
}
