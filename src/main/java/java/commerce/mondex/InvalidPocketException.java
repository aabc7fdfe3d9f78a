/*
 * Card failure for a pocket problem; both constructors pass their arguments straight to
 * CardFailureException.
 */
package java.commerce.mondex;

public class InvalidPocketException extends CardFailureException {
  InvalidPocketException(String what) {
    super(what);
  }

  InvalidPocketException(int errorCode, String s) {
    super(errorCode,s);
  }
}
