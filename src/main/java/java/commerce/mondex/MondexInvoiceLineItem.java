/*
 * Describes one invoice line as a SKU, description, quantity, unit price, weight, discount and tax
 * rate, and derives the line's money and weight from them. The string constructor parses each
 * field through the Make factories of the value types. The shorter constructors set a zero
 * discount and no tax rate. Line amounts are computed on each call and never cached, so setters
 * take effect at once. Zero amounts are produced by subtracting a value from itself.
 */
package java.commerce.mondex;

import java.commerce.util.Money;
import java.commerce.util.Quantity;
import java.commerce.util.TaxRate;
import java.commerce.util.Weight;
import java.io.Serializable;

public class MondexInvoiceLineItem implements Serializable
{
  private String sku;
  private String description;
  private Quantity quantity;
  private Money unitPrice;
  private Money unitDiscount;
  private Weight unitWeight;
  private TaxRate unitTaxRate;

  /* Constructors */
  public MondexInvoiceLineItem( String pSKU,
                              String pDescription,
                              String pQuantity,
                              String pUnitPrice,
                              String pUnitWeight,
                              String pUnitDiscount,
                              String pUnitTaxRate)
    {
      this( pSKU, pDescription,
            Quantity.Make(pQuantity),
            Money.Make(pUnitPrice),
	    Weight.Make(pUnitWeight),
            Money.Make(pUnitDiscount),
            TaxRate.Make(pUnitTaxRate)
          );
    }

  public MondexInvoiceLineItem( String pSKU,
                              String pDescription,
                              Quantity pQuantity,
                              Money pUnitPrice,
                              Weight pUnitWeight,    
                              Money pUnitDiscount,
                              TaxRate pUnitTaxRate)
    {
      sku = pSKU;
      description = pDescription;
      quantity = pQuantity;
      unitPrice = pUnitPrice;
      unitWeight = pUnitWeight;
      unitDiscount = pUnitDiscount;
      unitTaxRate = pUnitTaxRate;
    }


  public MondexInvoiceLineItem( String pSKU,
                              String pDescription,
                              Quantity pQuantity,
                              Money pUnitPrice,
	                      Weight pUnitWeight) 
    {
       // pUnitPrice must not be null, because it builds the zero discount. The tax rate is left
       // null, which getLineTax treats as no tax.
       this(pSKU, pDescription, pQuantity, pUnitPrice, 
            pUnitWeight, pUnitPrice.minus(pUnitPrice), null);
    }

  
  public MondexInvoiceLineItem( String pSKU,
                              String pDescription,
                              Quantity pQuantity,
                              Money pUnitPrice) 
    {
       // Weight stays null, so setUnitWeight must be called before getLineWeight is used on this
       // item.
       this(pSKU, pDescription, pQuantity, pUnitPrice, null, 
            pUnitPrice.minus(pUnitPrice), null);
    }

  
  public MondexInvoiceLineItem() 
    {
       // Every field starts null. The casts select the seven-argument object constructor over the
       // string one, which bare nulls would make ambiguous.
       this((String)null, (String)null, (Quantity)null, (Money)null, 
	    (Weight)null, (Money)null, (TaxRate)null);
    }

    /* Mutators */
  public void setSKU(String newSKU)
  {
    sku = newSKU;
  }
  public void setDescription(String d)
  {
    description = d;
  }
  public void setQuantity(Quantity qty)
  {
    this.quantity = qty;
  }
  public void setUnitPrice(Money m)
  {
    unitPrice = m;
  }

    public void setUnitWeight(Weight w)
    {
	unitWeight = w;
    }
    
  public void setUnitDiscount(Money d)
  {
    unitDiscount = d;
  }
  // set unitDiscount to an empty money value
  public void clearUnitDiscount()
  {
    // A null discount stays null, which getLineDiscount already reads as zero.
    if (unitDiscount != null)
      unitDiscount = unitDiscount.minus(unitDiscount);
  }

  public void setUnitTaxRate(TaxRate tr)
  {
    unitTaxRate = tr;
  }

  public String toString()
  { String s;
    s = "SKU: "+sku+
        ", Description: "+description+
        ", Quantity: "+quantity+
        ", UnitPrice: "+unitPrice+
        ", +UnitWeight: "+unitWeight+
        ", UnitDiscount"+unitDiscount;

    return s;
  }

  
    /* Price Accessors */
  public Money getLineSubTotal()
  {
      // Example: unit price 4 times quantity 3 gives 12, before tax and discount.
      Money lineTotal = unitPrice;
      lineTotal = lineTotal.times(quantity.getValue());
      return lineTotal;
  }
  public Money getLineTotal() 
  {
      // Tax is taken on the undiscounted subtotal, and the discount is removed afterwards.
      // Example: subtotal 12 with tax rate 0.1 gives tax 1.2. A discount of 1 per unit on 3 units
      // gives 3. The line total is 12 + 1.2 - 3 = 10.2.
      return getLineSubTotal().plus(getLineTax()).minus(getLineDiscount());
  }
    public Weight getLineWeight()
    {
    return this.unitWeight.times(quantity.getValue());
    }


  public Money getLineDiscount()
  {
      // Quantity scales the per-unit discount. With no discount set, the zero is built from the
      // line subtotal, so unitPrice and quantity must still be set.
      return unitDiscount == null? getLineSubTotal().minus(getLineSubTotal()) :
	  unitDiscount.times(quantity.getValue());
  }
 
  public Money getLineTax()
  {
      Money lineSubTotal = getLineSubTotal();
      // The rate is used as a plain multiplier, so a rate value of 0.1 adds one tenth of the
      // subtotal.
      return unitTaxRate == null? lineSubTotal.minus(lineSubTotal) :
	  lineSubTotal.times(unitTaxRate.getValue());
  }

  /* ID accessors */
  public String getDescription() 
  {
    return description;
  }
  
  public String getSKU()
  {
    return sku;
  }

  public Quantity getQuantity()
  {
    return quantity;
  }
}
