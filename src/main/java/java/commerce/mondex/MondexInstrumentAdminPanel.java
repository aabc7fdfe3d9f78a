/*
 * Shows a fixed-layout panel whose single button creates a card instrument and commits it to the
 * DataStore given at construction. Nothing on the panel is editable. The stored instrument always
 * has a null name and the description "Description".
 */
package java.commerce.mondex;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.commerce.base.DataStore;
import java.commerce.base.MultimediaFactory;
import java.commerce.gui.InfoDialog;

public class MondexInstrumentAdminPanel extends Panel
    implements ActionListener {

  
  private DataStore putItHere;
  private MultimediaFactory mediaProducer;
  Label label1;
  Button btApply;

  public MondexInstrumentAdminPanel(DataStore putItHere,
				    MultimediaFactory m,
				    Dimension d) {
    this.putItHere = putItHere;
    this.mediaProducer = m;
    
    // With a null layout, the absolute positions below are kept. The button ends at 435 by 290
    // pixels, so it falls outside the panel when d is smaller than that.
    setLayout(null);
    setSize(d.width, d.height);
    setBackground(new Color(0xffffff));
    
    label1 = new Label("Mondex Card Creation",Label.CENTER);
    label1.reshape(0, 5, d.width, 25);
    label1.setFont(new Font("Dialog", Font.BOLD, 16));
    add(label1);
    btApply = new Button("Create Card");
    btApply.reshape(215, 260, 220, 30);
    btApply.setFont(new Font("Dialog", Font.BOLD, 14));
    add(btApply);
    

    btApply.addActionListener(this);
  }
  
    public void actionPerformed(ActionEvent e) {
      if (e.getSource() == btApply) {
	  
	  MondexInstrument i = new MondexInstrument(null,"Description");

	// setObject must come before commit. A failure in either one shows a retry dialog and changes
	// nothing on the panel.
	try{
	    putItHere.setObject(i);
	    putItHere.commit();
	}catch(Exception et) {
	    InfoDialog.doDialog("Invalid data", 
				"Invalid submission, please retry."); 
	}
	
      }
    }

}
