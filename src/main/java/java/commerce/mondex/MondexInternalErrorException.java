package java.commerce.mondex;

/**
 * Card failure for internal errors. The constructors are package-private, so only this package
 * creates it.
 */
public class MondexInternalErrorException extends CardFailureException {
    MondexInternalErrorException(String msg) {
	super(msg);
    }

    /**
     * Construct a MondexInternalErrorException with the specified
     * detail message and return code
     * @param n the return code from the exception
     * @param msg the detail string
     */

    MondexInternalErrorException(int n, String msg) {
	super(n, msg);
    }
}
