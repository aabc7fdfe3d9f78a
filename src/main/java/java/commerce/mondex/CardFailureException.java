/*
 * Card-level failure that passes its message, and optionally an integer reason, to the smart-card
 * failure base.
 */
package java.commerce.mondex;

import java.commerce.smartcards.FailureException;

public class CardFailureException extends FailureException {

	public CardFailureException(String message){
		super(message);
	}

	public CardFailureException(int reason, String message){
		super(reason, message);
	}
}
