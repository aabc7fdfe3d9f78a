package java.commerce.base;

/**
 * Stand-in for the commerce framework's ActionResult: the return code of an action and its
 * message.
 */
public class ActionResult {

    private int returnCode;
    private String message;

    public ActionResult(int returnCode, String message) {
        this.returnCode = returnCode;
        this.message = message;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
