/*
 * Card failure for when no record is available, with an optional numeric code.
 */
package java.commerce.mondex;

public class NoRecordAvailableException extends CardFailureException {

    public NoRecordAvailableException(String s) {
        super(s);
    }

    public NoRecordAvailableException(int code, String s) {
       super(code, s);
    }

   
}
