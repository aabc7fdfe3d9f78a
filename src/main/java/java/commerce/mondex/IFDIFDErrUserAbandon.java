/*
 * A payment failure for a user abandon; it always passes false as PaymentFailure's second
 * argument.
 */
package java.commerce.mondex;

class IFDIFDErrUserAbandon extends PaymentFailure{
	IFDIFDErrUserAbandon(String s){ super(s,false); }
}
