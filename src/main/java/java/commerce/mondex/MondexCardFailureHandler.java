/*
 * checkFailure turns a card status word either into a normal return or into a thrown exception.
 * Both 0 and ErrMPVirtualReplySuccess return quietly; each listed code throws a specific exception
 * type with the code and a fixed text; a code whose bits above the low byte equal 0x67 reports a
 * bad message length; anything else is reported as unknown with its decimal and hex form.
 * raiseFailure throws a message-only CardFailureException.
 */
package java.commerce.mondex;

/**
 * 
 * This class manages card error codes, turning each one into the
 * matching CardFailureException.
 *
 */

class MondexCardFailureHandler extends CardFailureHandler {
  
  /**
   * Status words checked by checkFailure; the failure codes sit in the 0x9eXX range and are not
   * listed in numeric order.
   */
  public static final int ErrMPInvalidCurrency       = 0x00009e00;
  public static final int ErrMPInvalidLockMode       = 0x00009e11;
  public static final int ErrMPWrongPersonalCode     = 0x00009e16;
  public static final int ErrMPInvPersonalCode       = 0x00009e17;
  public static final int ErrMPInvPurseID            = 0x00009e20;
  public static final int ErrMPInvPurseClass         = 0x00009e21;
  public static final int ErrMPCantAssignCurrency    = 0x00009e23;
  public static final int ErrMPInsufficientValue     = 0x00009e25;
  public static final int ErrMPPurseLimitBreach      = 0x00009e26;
  public static final int ErrMPExceptionLogFull      = 0x00009e27;
  public static final int ErrMPPaymtMsgSequence      = 0x00009e28;
  public static final int ErrMPInvMsgID              = 0x00009e29;
  public static final int ErrMPInvCryptoSig          = 0x00009e2a;
  public static final int ErrMPUnablePaymtResume     = 0x00009e2b;
  public static final int ErrMPInvPaymtDirection     = 0x00009e2c;
  public static final int ErrMPRecordUnAvailable     = 0x00009e30;
  public static final int ErrMPPurseNotEnabled       = 0x00009e50;
  public static final int ErrMPPurseDisabled         = 0x00009e52;
  public static final int ErrMPMemoryExhausted       = 0x00009e55;
  public static final int ErrMPInvStateNonLocking    = 0x00009e12;
  public static final int ErrMPInvStateUnlocked      = 0x00009e13;
  public static final int ErrMPInvStateLocked        = 0x00009e14;
  public static final int ErrMPInvStateLockedOut     = 0x00009e15;

  /**
   * Two card-internal codes, both raised as MondexInternalErrorException.
   */
  public static final int ErrMPMondex1		     = 0x00009e22;
  public static final int ErrMPMondex2		     = 0x00009e24;

  /**
   * Success status; checkFailure treats it the same as 0.
   */
  public static final int ErrMPVirtualReplySuccess   = 0x00009000;

  /**
   * Carries no error code, unlike the exceptions raised by checkFailure.
   */
  public final void raiseFailure(String s) throws CardFailureException {
    throw new CardFailureException(s);
  }
    
  public final void checkFailure(int errorCode) throws CardFailureException {

    
    switch (errorCode) {
    case 0:
		    // The break leaves the switch and the method ends, so 0 behaves like a return.
		    break;
    case ErrMPInvalidCurrency   :
	throw new CardFailureException(errorCode," currency not on purse's white-list");
    case ErrMPInvalidLockMode   :
	throw new CardFailureException(errorCode," bad locking mode supplied");
    case ErrMPVirtualReplySuccess:
		    return;
    // Both personal-code failures raise AuthenticationUnsuccessfulException and differ only in
    // text.
    case ErrMPWrongPersonalCode :
	throw new AuthenticationUnsuccessfulException(errorCode," code supplied is not the purse code");
    case ErrMPInvPersonalCode   :
	throw new AuthenticationUnsuccessfulException(errorCode," code supplied is invalid (not allowed by the card application)");
    case ErrMPInvPurseID        :
	throw new CardFailureException(errorCode," ID supplied is not the purse ID");
    case ErrMPInvPurseClass     :
	throw new CardFailureException(errorCode," class is incompatible with purse app");
    case ErrMPCantAssignCurrency :
	throw new CannotAssignCurrencyException(errorCode," no free pocket to assign currency");
    case ErrMPInsufficientValue :
	throw new InsufficientValueException(errorCode," not enough value to complete paymt");
    case ErrMPPurseLimitBreach   :
	throw new PurseLimitBreachException(errorCode," payment would make purse exceed max");
    case ErrMPExceptionLogFull   :
	throw new ExceptionLogFullException(errorCode," e log full, no more payments allowed");
    case ErrMPPaymtMsgSequence  :
	throw new CardFailureException(errorCode," payment msg out of protocol order");
    case ErrMPInvMsgID          :
	throw new CardFailureException(errorCode," message ID not recognized by card");
    case ErrMPInvCryptoSig      :
	throw new CardFailureException(errorCode," crypto signature doesn't match card");
    case ErrMPUnablePaymtResume :
	throw new UnableToResumePaymentException(errorCode," unable to resume payment");
    case ErrMPInvPaymtDirection :
	throw new CardFailureException(errorCode," payment direction supplied is wrong");
    case ErrMPRecordUnAvailable :
	throw new NoRecordAvailableException(errorCode,"Record Unavailable");
    case ErrMPPurseNotEnabled   :
	throw new PurseNotEnabledException(errorCode," cmd disallowed b/c purse not enabled");
    case ErrMPPurseDisabled     :
	throw new PurseDisabledException(errorCode," cmd disallowed b/c purse disabled");
    case ErrMPMemoryExhausted   :
	throw new CardFailureException(errorCode," ACD memory exhausted; card unusable");
    // All four lock-state codes raise InvalidLockStateException, distinguished only by the
    // message.
    case ErrMPInvStateNonLocking:
	throw new InvalidLockStateException(errorCode,"Card locking state is non-locking, set code please");
    case ErrMPInvStateUnlocked  :
	throw new InvalidLockStateException(errorCode,"Card is already unlocked");
    case ErrMPInvStateLocked    :
	throw new InvalidLockStateException(errorCode,"Card is already locked");
    case ErrMPInvStateLockedOut :
	throw new InvalidLockStateException(errorCode,"Card is locked out");
    case ErrMPMondex1           :
	throw new MondexInternalErrorException(errorCode,"Mondex Card error 1");
    case ErrMPMondex2           :
	throw new MondexInternalErrorException(errorCode,"Card error 2");
    default:
      // A length error carries the expected length in its low byte. For example, 0x6710 shifted
      // right 8 gives 0x67, so it matches; 0x6710 & 0xff gives 16, and the message reads "bad
      // message length, expected 16".
      if ((errorCode >> 8) == 0x0067) {
	throw new CardFailureException(errorCode,"bad message length, expected " + (errorCode & 0x00ff));
      } 
      // The code appears in decimal and hex; for example, 0x1234 gives "totally unknown error 4660
      // 1234".
      throw new CardFailureException(errorCode,"totally unknown error " +errorCode + " " + Integer.toString(errorCode,16));
    }
  }    
}
