/*
 * Builds the smart-card command objects a purse understands and converts them to and from a
 * wrapped "virtual ACD" frame. Static factories fix CLA, INS, P1, P2 and two length arguments for
 * each operation, passing them to ISOCommand. generateVirtualCommand serialises a command, with
 * any appended data, behind the 0x81 marker. generateVirtualReply serialises the card status and
 * result behind 0x91. The int[] constructor rebuilds a command from a received buffer. Every path
 * refuses INS 0x50, the payer payment start.
 */
package java.commerce.mondex;

import java.commerce.smartcards.ISOCardoutputStream;
import java.commerce.smartcards.ISOCommand;
import java.io.IOException;

class PurseCommand extends ISOCommand {
            /**
             * Leading byte of each wrapped command frame; replies start with the value below.
             */
            final int H1_VIRTUAL_ACD_COMMAND            = 0x81;
            final int H1_VIRTUAL_ACD_REPLY              = 0x91;

    /**
     * Each factory passes CLA, INS, P1, P2 and then two length values straight to ISOCommand.
     * Purse commands use CLA 0x80.
     */
    static PurseCommand create_CUSTOMISE_PURSE() {
	return new PurseCommand(0x80, 0x84, 0, 0, 19, 0);
    }
    static PurseCommand create_CUSTOMISE_VALUE_LIMIT() { 
	// lengthIn = 7
	return new PurseCommand(0x80, 0x86, 0, 0, 7, 0);
    }
    static PurseCommand create_PURSE_REGISTER() {
	return new PurseCommand(0x80, 0x24, 0, 0, 0, 3);
    }
    static PurseCommand create_REGISTER() {
	return new PurseCommand(0x80, 0x22, 0, 0, 0, -1);
    }
    static PurseCommand create_PAYMENT_REGISTER() {
	return new PurseCommand(0x80, 0x54, 0, 0, 0, -1);
    }
    static PurseCommand create_SERVICE_CHECK() {  
	return new PurseCommand(0x80, 0x4E, 0, 0, 17, 0);
    }
    static PurseCommand create_PURSE_ENQUIRY() { 
	return new PurseCommand(0x80, 0x36, 0, 0, 0, 22);
    }
    static PurseCommand create_WHITE_LIST_ENQUIRY() { 
	// lengthOut = 8+1
	return new PurseCommand(0x80, 0x34, 0, 0, 1, 9);
    }
    static PurseCommand create_CURRENCY_ENQUIRY() {
	// lengthOut = 4+1
	return new PurseCommand(0x80, 0x38, 0, 0, 3, 5);
    }
    static PurseCommand create_POCKET_ENQUIRY() {
	return new PurseCommand(0x80, 0x3C, 0, 0, 1, 9);
    }
    static PurseCommand create_SET_DEFAULT_POCKET() {
	return new PurseCommand(0x80, 0x3E, 0, 0, 1, 0);
    }
    static PurseCommand create_SET_LOCKABLE_MODE() {
	return new PurseCommand(0x80, 0x4C, 0, 0, 5, 0);
    }
    static PurseCommand create_CHANGE_PERSONAL_CODE() {
	return new PurseCommand(0x80, 0x48, 0, 0, 8, 0);
    }
    static PurseCommand create_CHECK_PERSONAL_CODE() {
	return new PurseCommand(0x80, 0x46, 0, 0, 11, -1);
    }
    static PurseCommand create_VERIFY_PERSONAL_CODE_SIGNATURE() {
	return new PurseCommand(0x80, 0x44, 0, 0, -1, 0);
    }
    static PurseCommand create_PERSONAL_CODE_RESET() {
	return new PurseCommand(0x80, 0x4A, 0, 0, 8, 0);
    }
    /**
     * INS 0x50 is the code that both virtual-frame paths reject.
     */
    static PurseCommand create_PAYMENT_START_PAYER() {
	return new PurseCommand(0x80, 0x50, 0, 0, -1, 0);
    }
    static PurseCommand create_PAYMENT_START_PAYEE() {
        return new PurseCommand(0x80, 0x52, -1, -1, -1, -1);
    }
    static PurseCommand create_PAYMENT_REQUEST() {
	return new PurseCommand(0x80, 0x70, 0, 0, -1, -1);
    }
    static PurseCommand create_PAYMENT_VALUE() {
	return new PurseCommand(0x80, 0x72, 0, 0, -1, -1);
    }
    static PurseCommand create_PAYMENT_ACK() {
	return new PurseCommand(0x80, 0x74, 0, 0, -1, 0);
    }
    static PurseCommand create_PAYMENT_ENQUIRY() { 
	return new PurseCommand(0x80, 0x32, 0, 0, 1, 39);
    }
    static PurseCommand create_FAILED_PAYMENT_REGISTER() { 
	return new PurseCommand(0x80, 0x56, 0, 0, 0, 42);
    }
    static PurseCommand create_PAYMENT_RESUME() {
	return new PurseCommand(0x80, 0x76, 0, 0, 7, -1);
    }
    static PurseCommand create_EXCEPTION_LOG_ENQUIRY() { 
	return new PurseCommand(0x80, 0x80, 0, 0, 1, -1);
    }
    static PurseCommand create_CLEAR_EXCEPTION_LOG() {
        return new PurseCommand(0x80, 0x82, 0, 0, 8, 0);
    }
    /**
     * The CLA 0x00 commands use ISO 7816-4 instructions: 0xB2 READ RECORD, 0xA4 SELECT and 0xC0
     * GET RESPONSE.
     */
    static PurseCommand create_READ_DIRECTORY() {
	return new PurseCommand(0x00, 0xB2, 0, 4, 0, 23);
    }

    static PurseCommand create_SELECT_DIRECTORY_FILE() {
	return new PurseCommand(0x00, 0xA4, 8, 0x0C, 2, 0);
    }
    static PurseCommand create_SELECT_APPLICATION() {
	return new PurseCommand(0x00, 0xA4, 4, 0x0C, 8, 0);
    }
    static PurseCommand create_GET_CURRENT_APPLICATION() {
	return new PurseCommand(0x90, 0xFA, 0, 0, 0, 23);
    }
    static PurseCommand create_GET_RESPONSE() {
	return new PurseCommand(0x00, 0xC0, 0, 0, 0, -1);
    }
    
    PurseCommand(int cla, int ins, int p1, int p2, int b1, int b2) {
	super(cla, ins, p1, p2, b1, b2);
    }

    /**
     * Reads CLA, INS, P1 and P2 from buf[2..5] and the input length from buf[6]. buf[7] minus one
     * is used as the expected length, or 0 when buf[7] is not positive; for example, buf[7]=5
     * gives 4. inLength values are then copied from buf[8] onward. The INS check runs only after
     * the command is built.
     */
    PurseCommand(int[] buf) throws CardFailureException {
	this(buf[2], buf[3], buf[4], buf[5], buf[6], buf[7] > 0 ? buf[7]-1 : 0);
	if (buf[3] == 0x50)
	    throw new CardFailureException("Virtual ACD Command may not do a PAYMENT_START_PAYER");
      	super.data.write(buf, 8,  inLength());
    }

    /**
     * Exposes the input length held by ISOCommand.
     */
    int inLength() {
	return super.lengthIn;
    }

    /**
     * Appends data to the command's data buffer, then wraps it.
     */
    int[] generateVirtualCommand(int[] data) throws CardFailureException {
	super.data.write(data);
        return generateVirtualCommand();
    }

    int[] generateVirtualCommand() throws CardFailureException {
	if (super.command[1] == 0x50) 
	    throw new CardFailureException("Virtual ACD Command may not do a PAYMENT_START_PAYER");
	// lengthIn is capped at 0xFE because the frame carries lengthIn+1 in one byte, and 0xFE+1 is
	// 0xFF. Values outside these ranges, including negative ones, throw.
	if (lengthIn < 0 || lengthIn > 0xFE || lengthExpected < 0 || lengthExpected > 0xFF)
	    throw new CardFailureException("Internal inconsistency");
	ISOCardoutputStream virtual = new ISOCardoutputStream();
	virtual.write(H1_VIRTUAL_ACD_COMMAND);
	virtual.write(super.command[0]);	// CLA
	virtual.write(super.command[1]);	// INS
	virtual.write(super.command[2]);	// P1
	
	// Three frame shapes. With no input and no reply, a single 0 follows. With no buffered data, 1
	// and the expected length follow. Otherwise lengthIn+1, the expected length, and lengthIn
	// values taken from position 6 of the data buffer follow. For example, lengthIn 7 with
	// expected 0 writes 8, 0, then seven values.
	if (lengthIn == 0 && lengthExpected == 0) {
	    virtual.write(0);
	} else if (super.data.count == 0) {
	    virtual.write(1);
	    virtual.write(lengthExpected);
	} else {
	    virtual.write(lengthIn + 1);
	    virtual.write(super.lengthExpected);
	    virtual.write(super.data.asArray(), 6, lengthIn);
	}
	return virtual.asArray();
    }

    /**
     * Appends data to the command data buffer, not to the result, then builds the reply.
     */
    int[] generateVirtualReply(int[] data) throws IOException {
	super.data.write(data);
	return generateVirtualReply();
    }

    /**
     * Reply frame layout: 0x91, CLA, INS, status high byte, status low byte, result length, then
     * the result values. For example, status 0x9000 is written as 0x90, 0x00. A result count
     * outside 0..0xFF cannot fit one byte and raises an Error, not a checked exception.
     */
    int[] generateVirtualReply() {
	int r = super.result.getCount();
	
	if (r < 0 || r > 0xFF) 
	    throw new Error("result.count  = " + r);
	ISOCardoutputStream virtual = new ISOCardoutputStream();
	virtual.write(H1_VIRTUAL_ACD_REPLY);
	virtual.write(super.command[0]);
	virtual.write(super.command[1]);
	virtual.write((super.status >> 8)&0xFF);
	virtual.write(super.status&0xFF);
	virtual.write(super.resultArray.length);
	virtual.write(super.resultArray);
	return virtual.asArray();
    }
}
