package java.commerce.mondex;

/**
 CardFailureException to indicate that the Mondex Card's exception log
 is full.
 *
 */
public class ExceptionLogFullException extends CardFailureException {

	ExceptionLogFullException(String s){ super(s); }

	/**
	 * Package-private: only this package can raise it. errno goes to CardFailureException.
	 */
	ExceptionLogFullException(int errno, String s){ super(errno, s); }
}
