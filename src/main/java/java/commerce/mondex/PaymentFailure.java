/*
 * A checked I/O exception, carrying only a message, for payment failures.
 */
package java.commerce.mondex;

import java.io.IOException;

class PaymentFailure extends IOException {
    PaymentFailure(String s, boolean failedFlag) {
	super(s);
    }
}
