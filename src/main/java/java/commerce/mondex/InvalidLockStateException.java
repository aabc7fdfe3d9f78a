/*
 * Card failure for a lock state; both constructors pass their arguments straight to
 * CardFailureException.
 */
package java.commerce.mondex;

public class InvalidLockStateException extends CardFailureException {
  InvalidLockStateException(String what) {
    super(what);
  }

  InvalidLockStateException(int errorCode,String s) {
    super(errorCode,s);
  }
}
