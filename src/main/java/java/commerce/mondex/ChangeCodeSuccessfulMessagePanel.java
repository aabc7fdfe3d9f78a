/*
 * Confirmation panel shown after a successful code change, with an icon, a title and one status
 * line.
 */
package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

class ChangeCodeSuccessfulMessagePanel extends MondexMessagePanel{

 	ChangeCodeSuccessfulMessagePanel(){
		super.setWidth(525);
		super.setHeight(70);
	}

	/**
	 * Builds a title row aligned left above a status row, using the fonts inherited from the
	 * message panel.
	 */
	public void layoutPanel(){

			Panel topPanel = new Panel();
			Panel statusPanel = new Panel();

			Image iconImage = getToolkit().getImage("images/icons/chagecode.gif");

			Label function = new Label("Change Personal Code") ;
			Label status = new Label("Personal Code has been changed") ;

			function.setFont(titleFont) ;
			status.setFont(plainFont);

			ImageCanvas iconCanvas = new ImageCanvas(iconImage);
			iconCanvas.resize(22,16);

			topPanel.setLayout( new FlowLayout(FlowLayout.LEFT) );

			topPanel.add(iconCanvas);
			topPanel.add(function);

			// The status panel keeps its default flow layout, which centers the label, so the
			// "Center" name plays no part in placement.
			statusPanel.add("Center", status);

			this.setLayout( new BorderLayout() );

			this.add("North",topPanel);
			this.add("South",statusPanel);
	}
}
