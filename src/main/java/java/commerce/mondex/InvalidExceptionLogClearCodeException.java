/*
 * Card failure for an exception-log clear code; both constructors pass their arguments straight to
 * CardFailureException.
 */
package java.commerce.mondex;

public class InvalidExceptionLogClearCodeException 
  extends CardFailureException {

  InvalidExceptionLogClearCodeException(String what) {
    super(what);
  }

  InvalidExceptionLogClearCodeException(int errorCode, String s) {
    super(errorCode,s);
  }
}
