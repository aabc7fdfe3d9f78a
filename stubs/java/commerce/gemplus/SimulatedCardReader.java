package java.commerce.gemplus;

import java.commerce.smartcards.FailureException;
import java.commerce.smartcards.ISOCardReader;
import java.commerce.smartcards.ISOCardinputStream;
import java.commerce.smartcards.ISOCardoutputStream;
import java.commerce.smartcards.ISOCommand;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.Properties;

/**
 * Stand-in for a Gemplus card reader with a Mondex purse card in it, the base of the two readers.
 * The card is a key=value file named after the reader, in the folder given by the system property
 * mondex.cards (default target/cards); it is inserted exactly when its file exists. Each command
 * loads the file and saves it again, so every process sees the same card. Plain: no cryptography,
 * no signatures, no retry counters.
 * <P>
 * Keys: id (16 digits), class, params, narrative, code, lock (2 unlocked, 4 locked), sequence,
 * currentPocket, pocket.N.currency, pocket.N.value, pocket.N.minor, whitelist.N.currency,
 * whitelist.N.limit, statement.count and statement.N (status, amount, currency, date, counterparty
 * ID, narrative). A payment under way keeps payment.direction (1 payer, 0 payee), payment.stage
 * (payer started 1, payee started 2, payer sent the value 3, payee sent the acknowledgement 4),
 * payment.amount, payment.currency, payment.date, payment.sequence, payment.counterparty,
 * payment.counterpartySequence, payment.counterpartyNarrative and payment.message, the last
 * message sent (0 request, 1 value, 2 acknowledgement). A payer's payment ends with the
 * acknowledgement, a payee's when its next one starts.
 */
class SimulatedCardReader implements ISOCardReader {

   static final int OK = 0x9000;
   private File file;
   private Properties card;

   SimulatedCardReader(String name) {
      file = new File(System.getProperty("mondex.cards", "target/cards"), name);
   }

   public boolean isCardInserted() {
      return file.exists();
   }

   public void beginCardSession() throws FailureException {
      if (!isCardInserted()) {
         throw new FailureException("No card in reader " + file.getName());
      }
   }

   /**
    * Nothing to do: the card's state is saved after each command.
    */
   public void powerDown() {
   }

   /**
    * One command at a time in this process, as on a real reader. The file is replaced whole, so
    * another process never reads half a card.
    */
   public void sendCommand(ISOCommand command) throws FailureException {
      ISOCardoutputStream reply = new ISOCardoutputStream();
      File saved = new File(file.getPath() + ".new");
      synchronized (SimulatedCardReader.class) {
         card = new Properties();
         try {
            try (FileInputStream in = new FileInputStream(file)) {
               card.load(in);
            }
            command.status = execute(command.command[1],
                                     new ISOCardinputStream(command.data.asArray()), reply);
            try (FileOutputStream out = new FileOutputStream(saved)) {
               card.store(out, "Simulated Mondex purse card");
            }
            Files.move(saved.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
         } catch (IOException e) {
            throw new FailureException("No card in reader " + file.getName());
         }
      }
      command.resultArray = reply.asArray();
      command.result = new ISOCardinputStream(command.resultArray);
   }

   private int execute(int ins, ISOCardinputStream in, ISOCardoutputStream out) {
      int p;
      switch (ins) {
      case 0x36: // PURSE_ENQUIRY: lock state, current pocket, then the purse's own details
         p = (int) number("currentPocket");
         out.write((int) number("lock"));
         out.writeValue(number("pocket." + p + ".value"));
         out.writeString(get("pocket." + p + ".currency"));
         out.writeBCDString(get("id"));
         out.write((int) number("class"));
         out.write((int) number("params"));
         out.writeString(get("narrative"));
         return OK;
      case 0x3C: // POCKET_ENQUIRY: no reply for a free pocket
         p = in.read();
         if (get("pocket." + p + ".currency") != null) {
            out.writeValue(number("pocket." + p + ".value"));
            out.writeString(get("pocket." + p + ".currency"));
            out.write((int) number("pocket." + p + ".minor"));
         }
         return OK;
      case 0x3E: // SET_DEFAULT_POCKET
         p = in.read();
         if (get("pocket." + p + ".currency") == null) {
            return 0x9e30;
         }
         set("currentPocket", p);
         return OK;
      case 0x34: // WHITE_LIST_ENQUIRY
         p = in.read();
         if (get("whitelist." + p + ".currency") == null) {
            return 0x9e30;
         }
         out.writeValue(number("whitelist." + p + ".limit"));
         out.writeString(get("whitelist." + p + ".currency"));
         return OK;
      case 0x4C: // SET_LOCKABLE_MODE: 4 locks, 2 unlocks with the personal code
         int mode = in.read();
         if (mode == number("lock")) {
            return mode == 4 ? 0x9e14 : 0x9e13;
         }
         if (mode == 2 && !codeMatches(in)) {
            return 0x9e16;
         }
         set("lock", mode);
         return OK;
      case 0x46: // CHECK_PERSONAL_CODE
         return codeMatches(in) ? OK : 0x9e16;
      case 0x48: // CHANGE_PERSONAL_CODE: the old code, then the new one
         if (!codeMatches(in)) {
            return 0x9e16;
         }
         card.setProperty("code", in.readString(in.read()));
         return OK;
      case 0x24: // PURSE_REGISTER: a locked purse takes no part in a payment
         return number("lock") == 4 ? 0x9e14 : OK;
      case 0x22: // REGISTER: a new sequence number for the coming payment
         set("sequence", number("sequence") + 1);
         return OK;
      case 0x4E: // SERVICE_CHECK: direction (1 outgoing), amount, currency
         return check(in.read() == 1, in.readValue(), in.readString(3));
      case 0x54: // PAYMENT_REGISTER: what the counterparty records of this purse
         out.writeBCDString(get("id"));
         out.writeSequenceNumber(number("sequence"));
         out.writeString(get("narrative"));
         return OK;
      case 0x50: // PAYMENT_START_PAYER
         return start(1, in, out);
      case 0x52: // PAYMENT_START_PAYEE, answered with the request
         return start(0, in, out);
      case 0x70: // PAYMENT_REQUEST, to the payer: it pays and sends the value
         if (!atStage(1)) {
            return 0x9e28;
         }
         move(1);
         return send(3, 1, out);
      case 0x72: // PAYMENT_VALUE, to the payee: it is paid and sends the acknowledgement
         if (!atStage(2)) {
            return 0x9e28;
         }
         move(0);
         return send(4, 2, out);
      case 0x74: // PAYMENT_ACK, to the payer: the payment is complete
         if (!atStage(3)) {
            return 0x9e28;
         }
         card.keySet().removeIf(k -> ((String) k).startsWith("payment."));
         return OK;
      case 0x76: // PAYMENT_RESUME: the last message sent, again
         if (get("payment.message") == null) {
            return 0x9e2b;
         }
         out.write((int) number("payment.message"));
         return OK;
      case 0x56: // FAILED_PAYMENT_REGISTER: the payment under way
         if (get("payment.direction") == null) {
            return 0x9e30;
         }
         out.write((int) number("payment.direction"));
         out.writeValue(number("payment.amount"));
         out.writeString(get("payment.currency"));
         out.writeDate(new Date(number("payment.date")));
         out.writeSequenceNumber(number("payment.sequence"));
         out.writeBCDString(get("payment.counterparty"));
         out.writeSequenceNumber(number("payment.counterpartySequence"));
         out.write((int) number("payment.stage"));
         return OK;
      case 0x32: // PAYMENT_ENQUIRY: statement entry N, 1 the latest
         String entry = get("statement." + (number("statement.count") + 1 - in.read()));
         if (entry == null) {
            return 0x9e30;
         }
         String[] field = entry.split(",", 6);
         out.write(Integer.parseInt(field[0]));
         out.writeValue(Long.parseLong(field[1]));
         out.writeString(field[2]);
         out.writeDate(new Date(Long.parseLong(field[3])));
         out.writeBCDString(field[4]);
         out.writeString(field[5]);
         return OK;
      default:
         return 0x6D00; // instruction not supported
      }
   }

   /**
    * The card's own checks before a payment: the currency is on the white list and, for the
    * payer, its pocket holds the amount or, for the payee, stays within the limit.
    */
   private int check(boolean outgoing, long amount, String currency) {
      int w = find("whitelist", currency);
      if (w < 0) {
         return 0x9e00;
      }
      int p = find("pocket", currency);
      if (p < 0) {
         return outgoing ? 0x9e25 : 0x9e23;
      }
      long value = number("pocket." + p + ".value");
      if (outgoing && value < amount) {
         return 0x9e25;
      }
      if (!outgoing && value + amount > number("whitelist." + w + ".limit")) {
         return 0x9e26;
      }
      return OK;
   }

   /**
    * Starts a payment from the amount, the currency and the counterparty's register data.
    */
   private int start(int direction, ISOCardinputStream in, ISOCardoutputStream out) {
      long amount = in.readValue();
      String currency = in.readString(3);
      int status = check(direction == 1, amount, currency);
      if (status != OK) {
         return status;
      }
      card.keySet().removeIf(k -> ((String) k).startsWith("payment."));
      set("payment.direction", direction);
      set("payment.amount", amount);
      card.setProperty("payment.currency", currency);
      set("payment.date", System.currentTimeMillis());
      set("payment.sequence", number("sequence"));
      card.setProperty("payment.counterparty", in.readBCDString(8));
      set("payment.counterpartySequence", in.readSequenceNumber());
      card.setProperty("payment.counterpartyNarrative", in.readString(in.getCount() - 19));
      if (direction == 1) {
         set("payment.stage", 1);
         return OK;
      }
      return send(2, 0, out);
   }

   /**
    * Moves the payment's amount out of (direction 1) or into (0) its pocket and adds the entry
    * to the statement.
    */
   private void move(int direction) {
      long amount = number("payment.amount");
      String currency = get("payment.currency");
      String value = "pocket." + find("pocket", currency) + ".value";
      set(value, number(value) + (direction == 1 ? -amount : amount));
      long n = number("statement.count") + 1;
      set("statement.count", n);
      card.setProperty("statement." + n, direction + "," + amount + "," + currency + ","
                       + System.currentTimeMillis() + "," + get("payment.counterparty") + ","
                       + get("payment.counterpartyNarrative"));
   }

   private int send(int stage, int message, ISOCardoutputStream out) {
      set("payment.stage", stage);
      set("payment.message", message);
      out.write(message);
      return OK;
   }

   private boolean atStage(int stage) {
      return number("payment.stage") == stage;
   }

   private boolean codeMatches(ISOCardinputStream in) {
      return get("code").equals(in.readString(in.read()));
   }

   private int find(String list, String currency) {
      for (int i = 0; get(list + "." + i + ".currency") != null; i++) {
         if (get(list + "." + i + ".currency").equals(currency)) {
            return i;
         }
      }
      return -1;
   }

   private String get(String key) {
      return card.getProperty(key);
   }

   private long number(String key) {
      return Long.parseLong(card.getProperty(key, "0"));
   }

   private void set(String key, long n) {
      card.setProperty(key, String.valueOf(n));
   }
}
