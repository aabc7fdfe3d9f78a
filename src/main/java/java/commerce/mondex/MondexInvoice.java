package java.commerce.mondex;

import java.commerce.util.Invoice;
import java.commerce.util.InvoiceID;
import java.commerce.util.Money;
import java.commerce.util.TaxRate;
import java.commerce.util.Weight;
import java.security.Signature;
import java.util.Vector;

/**
 * Totals are recomputed from the line items on demand. Most calculations read itemAtLine(0), so
 * the vector must hold at least one MondexInvoiceLineItem. A null vector skips totalling at
 * construction.
 */
public class MondexInvoice extends Invoice
{
  /* Instance Variables */
  private Vector lineItems;
  private Money subtotal;
  private Money shipping;
  private Money tax;
  private Money total;
  private Money discount;
  public float discountOnWhole;
  private String summary;
  private InvoiceID id;

  private Signature signature;
  private Weight totalWeight;
  
  
 // Constructor
  public MondexInvoice(Vector vLineItems, Money sh, String s)
  {
    lineItems = vLineItems;   
    shipping = sh;
    summary = s;
    // Shipping must be assigned first, since the total adds getShipping().
    calculateTotal();
  }

 // Constructor
  public MondexInvoice(Vector vLineItems, Money sh)
  { 
      this(vLineItems, sh, null); 
  }

  
  /* Invoice LineItem methods */
  // modify or examine the line items
  public void addMondexInvoiceLineItem(MondexInvoiceLineItem mili)
   {
     lineItems.addElement(mili);
     calculateTotal();
   }
  
  public MondexInvoiceLineItem itemAtLine(int i)
    {   
	return (MondexInvoiceLineItem)lineItems.elementAt(i);
    }

    /**
     * This returns the last matching line, or null if none match. A null SKU matches lines whose
     * SKU is null.
     */
    public MondexInvoiceLineItem itemWithSKU(String p)
    {
	MondexInvoiceLineItem mv = null;

	for (int i = 0; i < lineItems.size(); i++)
	{
	    String sku = itemAtLine(i).getSKU();
	    if (sku == p || (p != null && p.equals(sku)))
		mv = itemAtLine(i);
	}

	return mv;
    }

   
   /* Invoice discount methods */
  //modify the discount totals
  public void clearDiscounts(){
    int i; 

    for (i=0; i < this.lineItems.size(); i++)
    { ((MondexInvoiceLineItem)lineItems.elementAt(i)).clearUnitDiscount();     
    }
    setDiscountOnWhole(0);
  }
   
  /**
   * Line discounts already reduce each line total, so here only the whole-invoice factor applies.
   * Example: subtotal 50 (net of line discounts 2), discountOnWhole 0.1 gives 50 * 0.1 = 5.
   */
  public void calculateDiscount()
  {
    // Only a specified discount on the whole is applied here
    discount = subtotal.times(this.discountOnWhole);
  }

  public Money getDiscount()
  {
    calculateDiscount();  
    // Zero is formed as subtotal minus itself, so subtotal must already be computed.
    return discount != null ? discount : this.subtotal.minus(this.subtotal);
  }

    /* Invoice Summary methods */
    public String getSummary() {
	// Without a set summary, this joins quantity and description per line with ": ", e.g. "2 Pen:
	// 1 Ink".
	String s ="";
	
	if(summary==null){
	    s= ""+itemAtLine(0).getQuantity()
		+" "+itemAtLine(0).getDescription();
	    for(int i=1;i<lineItems.size();i++){
		s=s+": "+itemAtLine(i).getQuantity()
		    +" "+itemAtLine(i).getDescription();
	    }
	}else{
	    s=summary;
	}
	
	return s;
    }

    public void setSummary(String s) {
	summary=s;
    }
 
    public String toString()
    { 
      String returnResult;

      returnResult = itemAtLine(0).toString(); 

      for (int i = 1; i < lineItems.size(); i++)
      {
        returnResult = returnResult+"; "+itemAtLine(i).toString(); 
      }

      returnResult = returnResult+"; SHIPPING: "+shipping;
      returnResult = returnResult+"; TAX: "+tax;
      returnResult = returnResult+"; SUBTOTAL: "+subtotal;
      returnResult = returnResult+"; TOTALWEIGHT: "+totalWeight;
      return returnResult; 
    }
  
    /* Invoice cost determination methods */ 
  // Calculate subtotal as the sum of the line totals
  private void calculateSubtotal()
      {
	  // This sums getLineTotal, which for each line already adds line tax and subtracts line
	  // discount.
	  subtotal = itemAtLine(0).getLineTotal();
	  for (int i=1; i < lineItems.size(); i++){
              subtotal = subtotal.plus(itemAtLine(i).getLineTotal());
	  }
      }

    private void calculateWeight()
    {
        // The null check covers only a missing vector. An empty vector still fails at
        // itemAtLine(0).
        if (lineItems != null)
        {
            totalWeight = itemAtLine(0).getLineWeight();
            for (int i=1; i < lineItems.size(); i++){
                totalWeight = totalWeight.plus(itemAtLine(i).getLineWeight());
            }
        }
    }  
  
  // Calculate the ammount to be paid in taxes
  // based on the whole invoice
  public void calculateTax()
  {
    if (lineItems != null)
    {
      tax = itemAtLine(0).getLineTax();
      for (int i=1; i < lineItems.size(); i++){
        tax = tax.plus(itemAtLine(i).getLineTax());
      }
    }
  }
    
  // Apply the tax rate to every line item
  public void setTax(TaxRate t)
  {
    if (lineItems != null)
    {
      for (int i=0; i < lineItems.size(); i++){
          itemAtLine(i).setUnitTaxRate(t);
      }
    }
  }
    
  // Calculate the total for subtotal, shipping and tax
  private void calculateTotal()
  {
    if (lineItems != null)
    {
        calculateWeight();
        // The subtotal is computed before shipping and discount. Each of those builds its zero
        // from subtotal, and the discount is based on it. The line tax is already in the subtotal.
        calculateSubtotal();
        // Example: subtotal 50, shipping 5, discount 5 gives 50.
        total = subtotal.plus(getShipping()).minus(getDiscount());
    }
  }

    /* Money total methods */
  // Return grand total (paying ammount) for invoice
  public Money getTotal() 
  { 
      calculateTotal();
      return total; 
  }
  
  /* Overriding parent's methods */
  // Return the sum of the line totals
  public Money getSubtotal() 
  { 
      calculateSubtotal();
      return subtotal; 
  }

  // Return sum of shipping cost
  // If it is not set then return shipping of zero
  public Money getShipping()
  { 
    return this.shipping != null ? this.shipping : this.subtotal.minus(this.subtotal);
  }

  // Return sum of tax to be paid
  // If it is not set then return tax of zero
  public Money getTax()
  {
    calculateTax();  
    return tax != null ? tax : this.subtotal.minus(this.subtotal);
  }
    
    
  public Weight getTotalWeight() {
      calculateWeight();
      return totalWeight; 
  }

  
  public float getDiscountOnWhole()
  { return this.discountOnWhole;
  }
  
  /**
   * f is a factor on the subtotal, e.g. 0.1. Setting it recomputes the total. Writing the public
   * field directly does not, but getTotal recomputes anyway.
   */
  public void setDiscountOnWhole(float f)
  {
    this.discountOnWhole = f;
    calculateTotal(); 
  }
  
  /* Secure transaction methods */
  public Signature getSignature()
  {
    return signature;
  }
  
  public void setSignature(Signature sig)
  {
    this.signature = sig;
  }
  
  public InvoiceID getID()
  {
    return this.id;
  }
  
  public void setID(InvoiceID invid)
  {
    this.id = invid;
  }
 
  
  public void setShipping(Money newshipping)
  {
    this.shipping = newshipping;
  }

  /**
   * Shipping is the per-unit rate times the total weight, e.g. 0.5 * 12 = 6. Every line needs a
   * unit weight.
   */
  public void setShippingByWeight(Money weightAmount)
  {
      calculateWeight();
      this.shipping = weightAmount.times(totalWeight.getValue());
  }
}
