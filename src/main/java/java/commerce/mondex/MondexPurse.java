package java.commerce.mondex;

import java.commerce.smartcards.FailureException;
import java.commerce.smartcards.ISOCardReader;
import java.commerce.smartcards.ISOCardinputStream;

/**
 * The purse application on a Mondex card, driven through its reader. Each operation sends one
 * PurseCommand, and a failure status from the card is thrown as the matching
 * CardFailureException. It is a RemotePurseServer too, so that a second local purse can take the
 * place of a remote one.
 * <P>
 * A payment runs: both purses register and pass each other their register data, the payer
 * starts, the payee starts and returns the request, the payer takes the request and returns the
 * value, the payee takes the value and returns the acknowledgement, the payer takes the
 * acknowledgement.
 */
public class MondexPurse implements RemotePurseServer {

   private ISOCardReader reader;
   private MondexCardFailureHandler failureHandler = new MondexCardFailureHandler();
   private String purseID;
   private int purseClass;
   private int purseParams;
   private String purseNarrative;

   /**
    * Reads the purse's ID, class, params and narrative once.
    */
   public MondexPurse(ISOCardReader reader) throws FailureException {
      this.reader = reader;
      ISOCardinputStream reply = send(PurseCommand.create_PURSE_ENQUIRY()).result;
      reply.read();         // lock state
      reply.readValue();    // value and currency of the current pocket
      reply.readString(3);
      purseID = reply.readBCDString(8);
      purseClass = reply.read();
      purseParams = reply.read();
      purseNarrative = reply.readString(reply.getCount() - 18);
   }

   public String getPurseID() {
      return purseID;
   }

   public int getPurseClass() {
      return purseClass;
   }

   public int getPurseParams() {
      return purseParams;
   }

   public String getPurseNarrative() {
      return purseNarrative;
   }

   public String getRemotePurseID() {
      return purseID;
   }

   public int getRemotePurseClass() {
      return purseClass;
   }

   public int getRemotePurseParams() {
      return purseParams;
   }

   public String getRemotePurseNarrative() {
      return purseNarrative;
   }

   /**
    * A local purse is ready once built.
    */
   public void initializeRemotePurse() {
   }

   public String f(String host) {
      return host;
   }

   /**
    * 2 unlocked, 4 locked.
    */
   public int getLockingState() throws FailureException {
      return send(PurseCommand.create_PURSE_ENQUIRY()).result.read();
   }

   /**
    * The value of the current pocket, in minor units.
    */
   public long getValue() throws FailureException {
      ISOCardinputStream reply = send(PurseCommand.create_PURSE_ENQUIRY()).result;
      reply.read();
      return reply.readValue();
   }

   /**
    * The currency of the current pocket.
    */
   public String getCurrency() throws FailureException {
      ISOCardinputStream reply = send(PurseCommand.create_PURSE_ENQUIRY()).result;
      reply.read();
      reply.readValue();
      return reply.readString(3);
   }

   public void setCurrentPocket(int pocket) throws FailureException {
      PurseCommand command = PurseCommand.create_SET_DEFAULT_POCKET();
      command.data.write(pocket);
      send(command);
   }

   /**
    * Returns null for a free pocket.
    */
   public CurrencyEntry getPocketValueCurrency(int pocket) throws FailureException {
      PurseCommand command = PurseCommand.create_POCKET_ENQUIRY();
      command.data.write(pocket);
      ISOCardinputStream reply = send(command).result;
      if (reply.getCount() == 0) {
         return null;
      }
      long value = reply.readValue();
      String currency = reply.readString(3);
      return new CurrencyEntry(value, currency, currency, reply.read());
   }

   /**
    * The limit (a value) then the currency of white list entry n, from 0. Past the last entry it
    * throws NoRecordAvailableException.
    */
   public int[] whiteListEnquiry(int n) throws FailureException {
      PurseCommand command = PurseCommand.create_WHITE_LIST_ENQUIRY();
      command.data.write(n);
      return send(command).resultArray;
   }

   public void lock() throws FailureException {
      PurseCommand command = PurseCommand.create_SET_LOCKABLE_MODE();
      command.data.write(4);
      send(command);
   }

   public void unlock(String code) throws FailureException {
      PurseCommand command = PurseCommand.create_SET_LOCKABLE_MODE();
      command.data.write(2);
      writeCode(command, code);
      send(command);
   }

   public void checkPersonalCode(String code) throws FailureException {
      PurseCommand command = PurseCommand.create_CHECK_PERSONAL_CODE();
      writeCode(command, code);
      send(command);
   }

   public void changePersonalCode(String oldCode, String newCode) throws FailureException {
      PurseCommand command = PurseCommand.create_CHANGE_PERSONAL_CODE();
      writeCode(command, oldCode);
      writeCode(command, newCode);
      send(command);
   }

   /**
    * Statement entry n, from 1 (the latest). Past the last it throws NoRecordAvailableException.
    */
   public TransactionEntry getTransactionEntry(int n) throws FailureException {
      PurseCommand command = PurseCommand.create_PAYMENT_ENQUIRY();
      command.data.write(n);
      ISOCardinputStream reply = send(command).result;
      return new TransactionEntry(reply.read(), reply.readValue(), reply.readString(3),
                                  reply.readDate(), reply.readBCDString(8),
                                  reply.readString(reply.getCount() - 20));
   }

   public void PurseRegister() throws FailureException {
      send(PurseCommand.create_PURSE_REGISTER());
   }

   public void Register() throws FailureException {
      send(PurseCommand.create_REGISTER());
   }

   /**
    * The card refuses a payment it cannot make with the matching exception, so this returns
    * true, the payment may go ahead, whenever it returns.
    */
   public boolean serviceCheck(boolean outgoing, long amount, String currency)
      throws FailureException {
      PurseCommand command = PurseCommand.create_SERVICE_CHECK();
      command.data.write(outgoing ? 1 : 0);
      command.data.writeValue(amount);
      command.data.writeString(currency);
      send(command);
      return true;
   }

   /**
    * This purse's ID, sequence number and narrative, for the counterparty to start with.
    */
   public int[] getPaymentRegisterData() throws FailureException {
      return send(PurseCommand.create_PAYMENT_REGISTER()).resultArray;
   }

   /**
    * The card takes the payee's details from its register data, and the direction from the
    * instruction.
    */
   public void paymentStartPayer(int[] payeeRegisterData, long amount, boolean outgoing,
                                 String currency, String payeeID, int payeeClass,
                                 int payeeParams, String payeeNarrative)
      throws FailureException {
      PurseCommand command = PurseCommand.create_PAYMENT_START_PAYER();
      command.data.writeValue(amount);
      command.data.writeString(currency);
      exchange(command, payeeRegisterData);
   }

   /**
    * Returns the request for the payer.
    */
   public int[] paymentStartPayee(int[] payerRegisterData, long amount, String currency,
                                  boolean outgoing) throws FailureException {
      PurseCommand command = PurseCommand.create_PAYMENT_START_PAYEE();
      command.data.writeValue(amount);
      command.data.writeString(currency);
      return exchange(command, payerRegisterData);
   }

   /**
    * On the payer: debits the value and returns it for the payee.
    */
   public int[] paymentRequest(int[] request) throws FailureException {
      return exchange(PurseCommand.create_PAYMENT_REQUEST(), request);
   }

   /**
    * On the payee: credits the value and returns the acknowledgement for the payer.
    */
   public int[] paymentValue(int[] value) throws FailureException {
      return exchange(PurseCommand.create_PAYMENT_VALUE(), value);
   }

   public void paymentAck(int[] ack) throws FailureException {
      exchange(PurseCommand.create_PAYMENT_ACK(), ack);
   }

   public void powerDown() throws FailureException {
      reader.powerDown();
   }

   /**
    * The card keeps one payment under way: a payer's until the acknowledgement arrives, a payee's
    * until its next payment starts.
    */
   public int getExceptionCount() {
      return hasPendingException() ? 1 : 0;
   }

   /**
    * True while the payment under way is unfinished, that is unless the payee has sent the
    * acknowledgement.
    */
   public boolean hasPendingException() {
      int[] record = paymentUnderWay();
      return record != null && record[record.length - 1] != 4;
   }

   /**
    * True on the payee of the payment under way.
    */
   public boolean isExpectingPaymentRequest() {
      int[] record = paymentUnderWay();
      return record != null && record[0] == 0;
   }

   /**
    * True on the payer of the payment under way.
    */
   public boolean isExpectingPaymentValue() {
      int[] record = paymentUnderWay();
      return record != null && record[0] == 1;
   }

   /**
    * The payment under way: direction (1 payer, 0 payee), amount, currency, date, own sequence
    * number, counterparty purse ID and sequence number, stage (payer started 1, payee started 2,
    * payer sent the value 3, payee sent the acknowledgement 4).
    */
   public int[] failedPaymentRequest() throws FailureException {
      return send(PurseCommand.create_FAILED_PAYMENT_REGISTER()).resultArray;
   }

   /**
    * The last message this purse sent: its first int is 0 for the request, 1 for the value and 2
    * for the acknowledgement.
    */
   public int[] paymentResume() throws FailureException {
      return send(PurseCommand.create_PAYMENT_RESUME()).resultArray;
   }

   private int[] paymentUnderWay() {
      try {
         return failedPaymentRequest();
      } catch (FailureException e) {
         return null;
      }
   }

   private void writeCode(PurseCommand command, String code) {
      command.data.write(code.length());
      command.data.writeString(code);
   }

   private int[] exchange(PurseCommand command, int[] message) throws FailureException {
      command.data.write(message);
      return send(command).resultArray;
   }

   private PurseCommand send(PurseCommand command) throws FailureException {
      reader.sendCommand(command);
      failureHandler.checkFailure(command.status);
      return command;
   }
}
