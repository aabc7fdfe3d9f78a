/*
 * Checks the cassette classes the way a wallet host would drive them. Install records class names
 * under their keys. A card instrument is made by pressing Create Card on the instrument type's
 * admin panel. Action builders made from the sample JCM files run the upload and download jobs
 * against the purse server on ttyb. Each job runs as a FutureTask on its own thread while the test
 * polls the shown message panel and keeps supplying the personal code. Card values are read before
 * and after to check the amount moved; the invoice test needs no card.
 */
package java.commerce.mondex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.commerce.base.DataStore;
import java.commerce.base.Instrument;
import java.commerce.base.JCM;
import java.commerce.base.MultimediaFactory;
import java.commerce.base.Protocol;
import java.commerce.base.WalletGate;
import java.commerce.base.WalletUserPermit;
import java.commerce.util.Money;
import java.commerce.util.Quantity;
import java.commerce.util.TaxRate;
import java.commerce.util.Weight;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 15 to 18: the cassette classes as the wallet host's stand-in drives them, and the invoice. */
public class CassetteTest {

   /**
    * The code the sample ttya accepts; the upload test's run with 9999 is refused.
    */
   static final String CODE = "1234";
   /**
    * One copy for the whole class, so value changes carry from test to test; each paying test
    * reads its starting values first.
    */
   static File cards;
   /**
    * JUnit makes a new instance for each test, so this stays null unless that test started a
    * server.
    */
   Process server;

   @BeforeClass
   public static void sampleCards() throws Exception {
      cards = ChildJvm.sampleCards();
      System.setProperty("mondex.cards", cards.getPath());
   }

   @After
   public void stopServer() {
      if (server != null) server.destroy();
   }

   @Test
   public void installRegistersBuilderProtocolAndInstrumentType() {
      CassetteControl cassette = new CassetteControl();
      cassette.init();
      cassette.install();
      // Each registry maps a key to a class name as a String, not to an instance.
      assertEquals("java.commerce.mondex.MondexCMActionBuilder", cassette.actionBuilders.get("MondexCardManager"));
      assertEquals("java.commerce.mondex.MondexProtocol", cassette.protocols.get("Mondex"));
      assertEquals("java.commerce.mondex.MondexInstrumentAdmin", cassette.instrumentTypes.get("Mondex"));
   }

   @Test
   public void createCardStoresAMondexInstrument() {
      Instrument card = createCard();
      assertEquals("Mondex", ((MondexInstrument) card).getType());
      assertEquals("Description", ((MondexInstrument) card).getDescription());
      assertTrue(((MondexInstrument) card).getVisualRepresentation(new MultimediaFactory(), new Dimension(60, 40)) instanceof ImageCanvas);
   }

   @Test(timeout = 120000)
   public void uploadValuePaysTheInvoiceTotalWithTheCreatedCard() throws Exception {
      Instrument card = createCard();
      long payer = ChildJvm.value("ttya"), payee = ChildJvm.value("ttyb");
      server = ChildJvm.purseServer(cards, "ttyb");
      // The first run types 9999 and must end on the error panel; a new builder is then made for
      // the real payment.
      run(builder("UploadValue.jcm", null, card), "9999");
      assertTrue(shownPanel() instanceof ErrorMessagePanel);
      MondexCMActionBuilder builder = builder("UploadValue.jcm", null, card);
      run(builder, CODE);
      assertTrue(shownPanel() instanceof RemoteTransferCompleteMessagePanel);
      // The builder's first instrument is the very card passed in through the wallet gate.
      assertSame(card, builder.getInstruments()[0].instrument);
      // Waits up to 10 seconds for the server process to end; if it has not, the test carries on.
      server.waitFor(10, TimeUnit.SECONDS);
      // 320 minor units leave ttya, the payer, and reach ttyb.
      assertEquals(payer - 320, ChildJvm.value("ttya"));
      assertEquals(payee + 320, ChildJvm.value("ttyb"));
   }

   @Test(timeout = 120000)
   public void downloadValueAddsValueAndAnUnknownCommandEndsInTheErrorDialog() throws Exception {
      Instrument card = createCard();
      // Replacing the JCM's Command with Refund must end in an Error dialog with the qualifier
      // message.
      FutureTask<Object> unknown = execute(builder("DownloadValue.jcm", "Refund", card));
      Dialog dialog = null;
      // Polls all windows every 100 ms for a showing dialog titled Error; the test's 120-second
      // timeout bounds the wait.
      while (dialog == null) {
         for (Window w : Window.getWindows()) {
            if (w instanceof Dialog && w.isShowing() && "Error".equals(((Dialog) w).getTitle())) dialog = (Dialog) w;
         }
         Thread.sleep(100);
      }
      assertEquals("The Command qualifier in the jcm is incorrect.", ((Label) dialog.getComponent(0)).getText());
      dialog.dispose();
      // The builder's task must finish within 10 seconds once the dialog is gone.
      unknown.get(10, TimeUnit.SECONDS);

      // Here ttya is the payee and ttyb the payer, the reverse of the upload.
      long payee = ChildJvm.value("ttya"), payer = ChildJvm.value("ttyb");
      server = ChildJvm.purseServer(cards, "ttyb");
      FutureTask<Object> download = execute(builder("DownloadValue.jcm", null, card));
      // Supplies the code every 200 ms until the amount panel appears; if the task ends first, the
      // next line fails.
      while (!(shownPanel() instanceof AddValueAmountMessagePanel) && !download.isDone()) {
         Administrator.getAdmin().setPersonalCode(CODE);
         Thread.sleep(200);
      }
      RemoteSelectPanel amount = ((AddValueAmountMessagePanel) shownPanel()).remoteSelectPanel;
      // 1.25 GBP is 125 minor units.
      amount.amountField.setText("1.25");
      amount.vpField.setText("localhost");
      amount.currencyChoice.select("GBP");
      amount.okButton.mouseUp(null, 0, 0);
      download.get(60, TimeUnit.SECONDS);
      assertTrue(shownPanel() instanceof AddValueCompleteMessagePanel);
      server.destroy();
      // The server is stopped and its exit awaited before ttyb is read in this JVM.
      server.waitFor();
      assertEquals(payee + 125, ChildJvm.value("ttya"));
      assertEquals(payer - 125, ChildJvm.value("ttyb"));
   }

   @Test
   public void invoiceTotalAddsShippingToTheLineTotalsAndTakesTheDiscountOnTheWhole() {
      Vector items = new Vector();
      // Pens are 4 × 2.50 = 10.00 and ink 2 × 5.00 = 10.00; tax at 0.1 on the 20.00 adds 2.00.
      items.addElement(new MondexInvoiceLineItem("PEN", "Pen", Quantity.Make("4"), Money.Make("GBP 2.50"), Weight.Make("0.02")));
      items.addElement(new MondexInvoiceLineItem("INK", "Ink", Quantity.Make("2"), Money.Make("GBP 5.00"), Weight.Make("0.1")));
      MondexInvoice invoice = new MondexInvoice(items, Money.Make("GBP 3.00"));
      invoice.setTax(TaxRate.Make("0.1"));
      // The unit discount applies to each of the four pens: 4 × 0.25 = 1.00.
      invoice.itemAtLine(0).setUnitDiscount(Money.Make("GBP 0.25"));
      invoice.setDiscountOnWhole(0.1f);
      // The line totals 21.00 (goods 20.00 with their tax 2.00, less the pens' discount 1.00),
      // plus shipping 3.00, less a tenth of the line totals.
      assertEquals(2190, invoice.getTotal().getValue());
      // The total keeps the items' currency.
      assertEquals("GBP", invoice.getTotal().getUnits());
   }

   /** What the host does: the "Create Card" button of the instrument type's panel, then the instrument read back. */
   static Instrument createCard() {
      DataStore store = new DataStore();
      MondexInstrumentAdmin admin = new MondexInstrumentAdmin();
      MondexInstrumentAdminPanel panel = (MondexInstrumentAdminPanel)
         admin.getNewInstrumentPanel(store, new MultimediaFactory(), new Dimension(450, 300));
      Frame frame = new Frame("Wallet");
      frame.add(panel);
      frame.pack();
      frame.show();
      // dispatchEvent runs the panel's handler on this thread, so the card is in the store before
      // the frame is disposed.
      panel.btApply.dispatchEvent(new ActionEvent(panel.btApply, ActionEvent.ACTION_PERFORMED, "Create Card"));
      frame.dispose();
      return admin.getInstrument(store);
   }

   /** The host's builder for a sample JCM file, with the card and the cassette's protocol. */
   static MondexCMActionBuilder builder(String jcmFile, String command, Instrument card) throws Exception {
      Properties entries = new Properties();
      // The path is relative to the working directory, like the card files under stubs.
      entries.load(new FileInputStream("stubs/" + jcmFile));
      // A non-null command overrides the file's Command entry, which is how the download test gets
      // its unknown command.
      if (command != null) entries.setProperty("Command", command);
      MondexCMActionBuilder builder = new MondexCMActionBuilder();
      builder.setJCM(new JCM(entries));
      // The permit offers just the one card and the Mondex protocol.
      builder.setWalletGate(new WalletGate(new WalletUserPermit(new MultimediaFactory(),
         new Instrument[] {card}, new Protocol[] {new MondexProtocol()})));
      return builder;
   }

   static FutureTask<Object> execute(MondexCMActionBuilder builder) {
      // The FutureTask lets the test poll isDone, and get rethrows any failure of execute as an
      // ExecutionException.
      FutureTask<Object> task = new FutureTask<Object>(() -> { builder.execute(); return null; });
      new Thread(task).start();
      return task;
   }

   /** Runs the builder, typing the personal code into the panel that asks for it. */
   static void run(MondexCMActionBuilder builder, String code) throws Exception {
      FutureTask<Object> task = execute(builder);
      while (!task.isDone()) {
         // The code is set again on every round because the prompt can come up at any point while
         // the task runs.
         Administrator.getAdmin().setPersonalCode(code);
         Thread.sleep(200);
      }
      // Rethrows a failure of the job.
      task.get();
   }

   static Object shownPanel() {
      MondexAdminGUI gui = WalletAdministrator.getWalletAdmin().getMondexAdminGUI();
      // Null until the window has been made.
      if (gui == null) return null;
      // Read while holding the GUI's monitor.
      synchronized (gui) {
         return gui.messagePanel;
      }
   }

}
