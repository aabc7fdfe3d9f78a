/*
 * Base IOException for the IFD failures, holding only a message. The constants give the numeric
 * error codes names: ErrMPVirtualReplySuccess and IFDIFDErrSuccess are the success values, and the
 * rest are negative.
 */
package java.commerce.mondex;

import java.io.IOException;

/**
 This class of exception is the root class of the IFD failures
 which can occur, keeping them under a single umbrella.
 *
 */

class IFDFailure extends IOException{
	/**
	 * These are compile-time constants, so classes that use them have the values compiled in;
	 * changing a value means recompiling those users.
	 */
	static final int ErrMPVirtualReplySuccess = -28672;
	static final int IFDIFDErrSuccess = 0;
	static final int IFDIFDErrIFDHardwareFailure = -20720;
	static final int IFDIFDErrIFDSoftwareError = -20719;
	static final int IFDIFDErrAuthMethodUnavail = -20718;
	static final int IFDIFDErrAuthFailure = -20717;
	static final int IFDIFDErrACDHardwareFailure = -20704;
	static final int IFDIFDErrACDCommError = -20703;
	static final int IFDIFDErrUnknownACD = -20702;
	static final int IFDIFDErrCannotProcessMsg = -20688;
	static final int IFDIFDErrBadMsgFormat = -20687;
	static final int IFDIFDErrBadMsgContent = -20686;
	static final int IFDIFDErrUnknownCmdMsgType = -20685;
	static final int IFDIFDErrBadDataBlockLen = -20682;
	static final int IFDIFDErrNoResponsePossible = -20672;
	static final int IFDIFDErrTimeout = -20671;
	static final int IFDIFDErrUserAbandon = -20655;
	static final int IFDIFDErrSystemAbandon = -20654;
	static final int IFDIFDErrBadReply = -20481;


	IFDFailure(String s){super(s);}

}
