package java.commerce.mondex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.rmi.Naming;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.ExportException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a class of the program in a child JVM on the same boot class path, as the README's
 * commands do, for the jobs that end in System.exit.
 */
class ChildJvm {

   private static boolean registryStarted = false;

   /** A fresh copy of the sample cards, as a build leaves them. */
   static File sampleCards() throws Exception {
      File cards = Files.createTempDirectory("cards").toFile();
      for (String card : new String[] {"ttya", "ttyb"}) {
         Files.copy(new File("stubs/cards", card).toPath(), new File(cards, card).toPath());
      }
      return cards;
   }

   /** The value in the first pocket of a card, read through a purse on its reader. */
   static long value(String device) throws Exception {
      return new TypeOfDevice(device).openPurse().getPocketValueCurrency(0).getValue();
   }

   /**
    * Starts "RemotePurse -device DEVICE" against the RMI registry on port 1099 (started here in
    * this JVM, which has RemotePurse_Stub on its boot class path, unless one runs) and waits
    * until it is bound.
    */
   static Process purseServer(File cards, String device) throws Exception {
      if (!registryStarted) {
         try {
            LocateRegistry.createRegistry(1099);
         } catch (ExportException running) {
            // one started as the README says
         }
         registryStarted = true;
      }
      try {
         Naming.unbind("RemotePurse");
      } catch (Exception notBound) {
      }
      Process server = new ProcessBuilder(command(cards, "java.commerce.mondex.RemotePurse", "-device", device))
         .inheritIO().start();
      for (int i = 0; i < 300; i++) {
         try {
            Naming.lookup("rmi://localhost/RemotePurse");
            return server;
         } catch (Exception notYet) {
            Thread.sleep(100);
         }
      }
      throw new AssertionError("RemotePurse was not bound");
   }

   /** This JVM's -Xbootclasspath/a: option. */
   static String bootClassPath() {
      for (String option : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
         if (option.startsWith("-Xbootclasspath/a:")) return option;
      }
      throw new AssertionError("not on the boot class path");
   }

   static List<String> command(File cards, String... mainAndArgs) {
      List<String> cmd = new ArrayList<String>(Arrays.asList(
         System.getProperty("java.home") + "/bin/java",
         bootClassPath(),
         "-Dsun.boot.library.path=" + System.getProperty("sun.boot.library.path"),
         "-Djava.security.manager=allow",
         "-Djava.rmi.server.hostname=localhost",
         "-Dmondex.cards=" + cards));
      cmd.addAll(Arrays.asList(mainAndArgs));
      return cmd;
   }

   /**
    * Runs to the end, feeding input on standard input, and returns standard output and error,
    * then "[exit N]", or "[still running]" after a minute.
    */
   static String run(File cards, String input, String... mainAndArgs) throws Exception {
      Process p = new ProcessBuilder(command(cards, mainAndArgs)).redirectErrorStream(true).start();
      OutputStream in = p.getOutputStream();
      in.write(input.getBytes("ISO-8859-1"));
      in.close();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      InputStream is = p.getInputStream();
      byte[] buf = new byte[4096];
      for (int n; (n = is.read(buf)) > 0; ) {
         out.write(buf, 0, n);
      }
      boolean ended = p.waitFor(60, TimeUnit.SECONDS);
      p.destroy();
      return out.toString("ISO-8859-1") + (ended ? "[exit " + p.exitValue() + "]" : "[still running]");
   }
}
