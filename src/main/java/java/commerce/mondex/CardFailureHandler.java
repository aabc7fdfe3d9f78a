/*
 * Abstract contract for subclasses that turn an integer code or a message into a thrown card
 * failure.
 */
package java.commerce.mondex;

import java.commerce.smartcards.FailureHandler;

public abstract class CardFailureHandler extends FailureHandler {

	public abstract void	checkFailure ( int code ) throws CardFailureException;
	public abstract void	raiseFailure ( String message ) throws CardFailureException;
}
