/*
 * Card failure for a limit problem; both constructors pass their arguments straight to
 * CardFailureException.
 */
package java.commerce.mondex;

public class InvalidLimitException extends CardFailureException {
  InvalidLimitException(String what) {
    super(what);
  }

  InvalidLimitException(int errorCode,String s) {
    super(errorCode,s);
  }
}
