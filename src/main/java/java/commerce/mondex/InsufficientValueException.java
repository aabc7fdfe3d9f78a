package java.commerce.mondex;

/**
 CardFailureException to indicate that a Mondex Card holds insufficient
 value for an operation.
 *
 */
public class InsufficientValueException extends CardFailureException{

	InsufficientValueException(String s){ super(s); }

	/**
	 * Package-private: only this package can raise it. errno goes to CardFailureException.
	 */
	InsufficientValueException(int errno, String s){ super(errno, s);	}
}
