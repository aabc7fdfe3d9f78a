/*
 * A button with cancel images, using the up image also when disabled. Its mouseUp ignores whether
 * the press completed and always returns true, leaving the reaction to subclasses.
 */
package java.commerce.mondex;

import java.awt.Event;
import java.awt.Toolkit;

class CancelGraphicalButton extends GraphicalButton
{
   CancelGraphicalButton()
   {
      super();

      Toolkit toolKit = getToolkit();
      
      this.setUpImage (toolKit.getImage ("images/buttons/CANCEL.gif"));
      this.setDownImage (toolKit.getImage ("images/buttons/CANCEL.dn.gif"));
	   this.setDisabledImage (toolKit.getImage ("images/buttons/CANCEL.gif"));
      
      enable();
   }

   public boolean mouseUp(Event theEvent, int xPos, int yPos)
   {
      super.mouseUp(theEvent, xPos, yPos);
      return(true);
   }

}
