/*
 * Bundle passed to a Mondex protocol: it carries the merchant, invoice, selected instrument
 * protocols and the builder, and holds the result the action stores back through setResult. The
 * no-argument constructor leaves every field null, as used for recovery.
 */
package java.commerce.mondex;

import java.commerce.base.ActionBuilder;
import java.commerce.base.ActionParameter;
import java.commerce.base.ActionResult;
import java.commerce.base.InstrumentProtocols;
import java.commerce.util.Buyer;
import java.commerce.util.Invoice;
import java.commerce.util.Merchant;
import java.commerce.util.Money;

public class MondexActionParameter implements ActionParameter {
  
  private Merchant seller;
  private Invoice invoice;
  private InstrumentProtocols instProtocols;
  private ActionResult result;
  private ActionBuilder actionBuilder;
  
  public MondexActionParameter() {
  }

  public MondexActionParameter(
	  Merchant seller,
	  Invoice invoice,
	  InstrumentProtocols instProtocols,
	  ActionBuilder actionBuilder) {
    this.seller = seller;
    this.invoice = invoice;
    this.instProtocols = instProtocols;
    this.actionBuilder = actionBuilder;
  }

  
  public Merchant getSeller() {
    return seller;
  }

  
  public Invoice getInvoice() {
    return invoice;
  }

  
  public InstrumentProtocols getInstrument() {
    return instProtocols;
  }

  
  /**
   * Always null; no buyer is carried.
   */
  public Buyer getBuyer() {
    return null;
  }

  
  /**
   * Always null; no shipping amount is carried.
   */
  public Money getShipping() {
    return null;
  }

  
  public void cancel() {
    // Cancelling always throws Error.
    throw new Error("Not Yet implemented");
  }

  
  public void setResult(ActionResult result) {
    this.result = result;
  }

  public ActionResult getResult() {
    return result;
  }
  
  public ActionBuilder getActionBuilder() {
    return actionBuilder;
  }
}
