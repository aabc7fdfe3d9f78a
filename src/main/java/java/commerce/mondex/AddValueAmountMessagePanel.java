/*
 * A 525 by 70 message panel that holds a RemoteSelectPanel and gives callers its amount field,
 * vpField and currency choice.
 */
package java.commerce.mondex;

import java.awt.Choice;
import java.awt.TextField;

class AddValueAmountMessagePanel extends MondexMessagePanel
{
   RemoteSelectPanel remoteSelectPanel;

   AddValueAmountMessagePanel()
   {
      super();
      setWidth(525);
      setHeight(70);
   }

   public void layoutPanel()
   {
    this.removeAll();  

		// Each layout makes a new RemoteSelectPanel, so the getters return the controls of the
		// latest one and need layoutPanel to have run first.
		remoteSelectPanel = new RemoteSelectPanel(smallFont, titleFont);
		this.add(remoteSelectPanel);
  }

   public TextField getAmountField()
   {
      return (remoteSelectPanel.amountField);
   }

   public TextField getVpField()
   {
      return (remoteSelectPanel.vpField);
   }

   public Choice getCurrencyChoice()
   {
      return (remoteSelectPanel.currencyChoice);
   }
}
