/*
 * Panel for typing the new personal code twice. Each field's listener copies its text into the
 * static fields that the Enter listener compares.
 */
package java.commerce.mondex;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class ChangeCodeNewIdMessagePanel extends MondexMessagePanel{

 	/**
 	 * The size is fixed at 525 by 70.
 	 */
 	ChangeCodeNewIdMessagePanel(){
		super.setWidth(525);
		super.setHeight(70);
	}

	/**
	 * Filled by listeners 2 and 3 and read by the Enter listener; they stay null until the user
	 * types.
	 */
	static String newCodeString1;
	static String newCodeString2;

	public void layoutPanel(){

		// Clears earlier components so that laying out again does not add them twice.
		removeAll();
		// There are six components and two rows, so GridLayout uses three columns: label, field,
		// spacer, then label, field, buttons.
		setLayout( new GridLayout(2,4) );
		Font labelFont = new Font("Helvetica",Font.PLAIN,12);

		Label enterNewCode_label = new Label("Enter New Personal Code");
		enterNewCode_label.setFont(labelFont);
		add( enterNewCode_label );

		Panel enterNewCode_pan = new Panel( );
		TextField tf1 = new TextField( 12 );
		tf1.setEchoCharacter('*');
		// Listener 2 writes newCodeString1, and listener 3 below writes newCodeString2.
		tf1.addTextListener(new ChangeCodeTextListener(2));
		tf1.setSize( 25,2 );

		enterNewCode_pan.add( tf1 );
		add( enterNewCode_pan );

		Panel hspace_pan = new Panel( );
		add( hspace_pan );

		Label reenterNewCode_label = new Label("Reenter New Personal Code");
		reenterNewCode_label.setFont(labelFont);

		add( reenterNewCode_label );

		Panel reenterNewCode_pan = new Panel( );
		TextField tf2 = new TextField( 12 );
		tf2.setEchoCharacter('*');
		tf2.addTextListener(new ChangeCodeTextListener(3));
		tf2.setSize( 25,2 );

		reenterNewCode_pan.add( tf2 );
		add( reenterNewCode_pan );

		// The Enter listener gets the flag true, so its release checks and applies the new code.
		Panel bp = new Panel( new FlowLayout() );
		ImageCanvas enterButton = new ImageCanvas(
		  getToolkit().getImage("images/buttons/ENTER.gif"));

		// Add MouseListener
		enterButton.addMouseListener( new ChangeCodeEnterButtonMouseListener(enterButton,true) );
		enterButton.resize(22,22);
		bp.add( enterButton );

		ImageCanvas cancelButton = new ImageCanvas(
		  getToolkit().getImage("images/buttons/CANCEL.gif"));

		// Add MouseListener
		cancelButton.addMouseListener( new ChangeCodeCancelButtonMouseListener(cancelButton) );
		cancelButton.resize(22,22);
		bp.add( cancelButton );

		add( bp );

    }

}
