/*
 * First change-code panel: it takes the current personal code into a static field and offers Enter
 * and Cancel. Its Enter listener gets the flag false, so release moves on to the new-code step and
 * changes nothing yet.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class ChangeCodeOldIdMessagePanel extends MondexMessagePanel{

 	ChangeCodeOldIdMessagePanel(){
		super.setWidth(525);
		super.setHeight(70);
	}

	/**
	 * Set by listener 1 on each keystroke and read by the Enter listener when the code is changed.
	 */
	static String oldCodeString;

	/**
	 * Rebuilds the panel from scratch: icon and title go in the north region, and the code field
	 * and buttons go in the south.
	 */
	public void layoutPanel(){

  		MondexPurse rp = Administrator.getAdmin().getLocalPurse();

		removeAll();
		Panel iconPan = new Panel( new FlowLayout(FlowLayout.LEFT) );

		Image iconImage = getToolkit().getImage("images/icons/chagecode.gif");
		ImageCanvas iconCanvas = new ImageCanvas(iconImage);
		iconCanvas.resize(22,16);
		iconPan.add(iconCanvas);

		Label title = new Label("Change Personal Code");

		title.setFont(titleFont);

		iconPan.add( title );

		Panel enterCodePan = new Panel( new FlowLayout( ) );

		Font labelFont = new Font("Helvetica",Font.PLAIN,14);

		Label l = new Label("Enter Personal Code");
		l.setFont(labelFont);
		enterCodePan.add(l);

		TextField tf = new TextField( 12 );

		// Masks the typed code with asterisks.
		tf.setEchoCharacter('*');

		tf.addTextListener(new ChangeCodeTextListener(1));

		enterCodePan.add( tf );

		ImageCanvas enterButton = new ImageCanvas(
		  getToolkit().getImage("images/buttons/ENTER.gif"));

		// Add MouseListener

		enterButton.addMouseListener( new ChangeCodeEnterButtonMouseListener(enterButton,false) );

		enterButton.resize(22,22);

		enterCodePan.add( enterButton );

		ImageCanvas cancelButton = new ImageCanvas(
		  getToolkit().getImage("images/buttons/CANCEL.gif"));

		// Add MouseListener
		cancelButton.addMouseListener( new ChangeCodeCancelButtonMouseListener(cancelButton) );

		cancelButton.resize(22,22);

		enterCodePan.add( cancelButton );

		// The layout is set after the child panels are built; the north and south regions hold the
		// two rows.
		this.setLayout( new BorderLayout() );

		this.add("North",iconPan);
		this.add("South",enterCodePan);

    }
}
