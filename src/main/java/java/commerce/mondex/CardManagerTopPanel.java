package java.commerce.mondex;

import java.awt.Dimension;
import java.awt.Panel;

//dummy class used by the GUI

class CardManagerTopPanel extends Panel{

	/**
	 * The size is fixed at 570x100, and the minimum equals it.
	 */
	public Dimension preferredSize(){
		return new Dimension(570,100);
	}



	public Dimension minimumSize(){
		return preferredSize();
	}
}
