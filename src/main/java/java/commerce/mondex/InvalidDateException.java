/*
 * Card failure for a date problem; both constructors pass their arguments straight to
 * CardFailureException.
 */
package java.commerce.mondex;

public class InvalidDateException extends CardFailureException {
  InvalidDateException(String what) {
    super(what);
  }

  InvalidDateException(int errorCode, String s) {
    super(errorCode,s);
  }
}
