/*
 * Copies a text field's contents into one of the static change-code fields on every edit, chosen
 * by a number given at construction.
 */
package java.commerce.mondex;

import java.awt.TextField;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

class ChangeCodeTextListener implements TextListener{

	/**
	 * 1 selects the old code, 2 the first new entry, and 3 the repeated entry.
	 */
	int which;

    ChangeCodeTextListener(int which){ this.which=which; }

	public void textValueChanged(TextEvent e){

		System.out.println("which = " + which);

		// Any other number matches no case, so nothing is stored.
		switch(which){

			case 1: ChangeCodeOldIdMessagePanel.oldCodeString =  ((TextField)e.getSource()).getText();break;
			case 2: ChangeCodeNewIdMessagePanel.newCodeString1 = ((TextField)e.getSource()).getText();break;
			case 3: ChangeCodeNewIdMessagePanel.newCodeString2 = ((TextField)e.getSource()).getText();break;
		}
	}
}
