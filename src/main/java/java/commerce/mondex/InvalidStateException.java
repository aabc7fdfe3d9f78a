/*
 * Card failure for a card state; both constructors pass their arguments straight to
 * CardFailureException.
 */
package java.commerce.mondex;

public class InvalidStateException extends CardFailureException {
  InvalidStateException(String what) {
    super(what);
  }

  InvalidStateException(int errorCode, String s) {
    super(errorCode,s);
  }
}
