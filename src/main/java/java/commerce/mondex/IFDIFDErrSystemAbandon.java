/*
 * A payment failure for a system abandon; it always passes false as PaymentFailure's second
 * argument.
 */
package java.commerce.mondex;

class IFDIFDErrSystemAbandon extends PaymentFailure {
	IFDIFDErrSystemAbandon(String s){super(s, false);}
}
