/*
 * Gives message panels a shared set of fonts and a preferred size taken from width and height,
 * which stay 0 until setWidth and setHeight are called. Subclasses supply layoutPanel, which may
 * throw IOException.
 */
package java.commerce.mondex;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Panel;
import java.io.IOException;

public abstract class MondexMessagePanel extends Panel {
	protected int width, height;
	protected Font		titleFont = new Font("Helvetica", Font.BOLD, 14);
	protected Font		plainFont = new Font("Helvetica", Font.PLAIN, 14);
	protected Font		smallFont = new Font("Helvetica", Font.PLAIN, 10);
	protected Font		boldFont = new Font("Helvetica", Font.BOLD, 14);

	public MondexMessagePanel() {
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public Dimension preferredSize() {
		return new Dimension(width,height);
	}

	protected abstract void layoutPanel() throws IOException;
}
