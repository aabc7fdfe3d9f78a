/*
 * Builds the statement view of the local purse: a title row with an icon, the purse narrative and
 * ID, above a fixed-width list of up to ten transaction entries. layoutPanel clears the panel and
 * rebuilds it on each call, taking the list from getEntryList. getEntryList reads entries from the
 * purse one at a time and formats each into a column-aligned line, scaling values by the wallet
 * administrator's cached currency entries. WalletAdministrator.saveStatement also calls
 * getEntryList on its own to write the same lines to a file.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.io.IOException;

class ShowStatementMessagePanel extends MondexMessagePanel {
   
   ShowStatementMessagePanel () {
      super.setWidth(525);
      super.setHeight(140);
   }
   
   public void layoutPanel() throws IOException {
      MondexPurse localPurse = Administrator.getAdmin().getLocalPurse();
      
      // Removes the components of any earlier layout so that repeated calls do not stack them.
      removeAll();

      Container titlePanel = new Panel();
   
      Image statementIcon =
         getToolkit().getImage("images/icons/statement.gif");
      Component centerCanvas = new ImageCanvas(statementIcon);
      centerCanvas.resize(22, 16);

      // Title.
      String statementTitle =
         "Statement for card:  "
         + localPurse.getPurseNarrative()
         + "   ID:  "
         + localPurse.getPurseID();
      Label centerTitle = new Label(statementTitle);
      centerTitle.setFont(titleFont);

      titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      titlePanel.add(centerCanvas);
      titlePanel.add(centerTitle);

      setLayout(new BorderLayout());
      add("North", titlePanel);
      add("Center", getEntryList());
      add("West", new Label(" "));
      add("East", new Label(" "));
      Label spacer = new Label(" ");
      // The south spacer uses a 2-point font, so it adds only a thin margin under the list.
      spacer.setFont(new Font("Helvetica", Font.BOLD, 2));
      add("South", spacer);

   }
   
   
   List getEntryList() throws IOException {
      TransactionEntry tEntry;
      MondexPurse localPurse = Administrator.getAdmin().getLocalPurse();

      // Three visible rows with single selection; the Courier font set below keeps the padded
      // columns aligned.
      List entryList = 
         new List(3, false);
      entryList.setFont(new Font("Courier", Font.PLAIN, 12));

      int num;
      // Entry numbers run from 1 to 10. The first number the purse rejects with an exception ends
      // the list, and if that is entry 1 the list holds only "No Entries".
      for (num = 1; num<= 10; num++) {
         try { 
            tEntry = localPurse.getTransactionEntry(num);
         } catch  (Exception e) {
            if (num==1) {
               entryList.addItem("No Entries");
            }
            return entryList;
         }
         StringBuffer buf = new StringBuffer();
         buf.append(Sprintf.rightJustify(new Long(num).toString(), 2)+"  -  ");
         buf.append(Sprintf.leftJustify(tEntry.getStatus(), 10)+"  ");
         // getWalletAdmin creates the administrator singleton, and starts its thread, if none
         // exists yet; a null result means the code is not among the cached currency entries.
         CurrencyEntry cEntry = WalletAdministrator.getWalletAdmin().getCurrencyEntry(tEntry.getCurrency());
         double d = 0.0;
         if (cEntry != null) {
            System.out.println(cEntry.getMinorPlacesInTens());
            // The raw value is divided by the currency entry's getMinorPlacesInTens, or by 100
            // when no entry is found. For example, 1250 with no entry gives 12.5, which is printed
            // as "12.5" right-justified in ten columns.
            d = 
	      ((new Double(tEntry.getValue()).doubleValue())/
               cEntry.getMinorPlacesInTens());
         } else {
	    d = new Double(tEntry.getValue()).doubleValue()/100.0;
         }
         buf.append(Sprintf.rightJustify(String.valueOf(d), 10) + " ");
         buf.append(Sprintf.leftJustify(tEntry.getCurrency(), 3)+"  ");
         buf.append(Sprintf.leftJustify(tEntry.getDate(), 10)+"   from  ");
         buf.append(Sprintf.rightJustify(tEntry.getID(), 16));
         buf.append(Sprintf.rightJustify(tEntry.getNarrative(), 16));
         entryList.addItem(buf.toString());
      }

      return entryList;
   }

}
