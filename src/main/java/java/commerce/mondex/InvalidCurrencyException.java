/*
 * Card failure for a currency problem; both constructors pass their arguments straight to
 * CardFailureException.
 */
package java.commerce.mondex;

public class InvalidCurrencyException extends CardFailureException {
  InvalidCurrencyException(String what) {
    super(what);
  }
  

  InvalidCurrencyException(int errorCode,String s) {
    super(errorCode,s);
  }
}
