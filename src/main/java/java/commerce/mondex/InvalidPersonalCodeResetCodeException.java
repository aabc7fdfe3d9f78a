/*
 * Card failure for a personal-code reset code; both constructors pass their arguments straight to
 * CardFailureException.
 */
package java.commerce.mondex;

public class InvalidPersonalCodeResetCodeException 
  extends CardFailureException {

  InvalidPersonalCodeResetCodeException(String what) {
    super(what);
  }

  InvalidPersonalCodeResetCodeException(int errorCode, String s) {
    super(errorCode,s);
  }
}
