package java.commerce.base;

import java.commerce.util.Invoice;
import java.commerce.util.Merchant;

/**
 * Stand-in for the commerce framework's ActionParameter: what a protocol is paid for and to whom,
 * and where its result is left.
 */
public interface ActionParameter {

    public Merchant getSeller();
    public Invoice getInvoice();
    public ActionResult getResult();
    public void setResult(ActionResult result);
}
