/*
 * Card failure for currency assignment; both constructors forward a message and an optional reason
 * code.
 */
package java.commerce.mondex;

public class CannotAssignCurrencyException extends CardFailureException {

	CannotAssignCurrencyException(String theMessage){
		super(theMessage);
	}

	CannotAssignCurrencyException(int theReason, String theMessage){
		super(theReason, theMessage);
	}
}
