package java.commerce.mondex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * Holds one component and paints an etched rectangle in the gap left around it.
 */
class EtchedBorder extends Panel {

    private Etching etching = Etching.IN;

    EtchedBorder(Component component) {
        setLayout(new BorderLayout());
        add("Center", component);
    }

    public Insets insets() {
        return new Insets(5, 5, 5, 5);
    }

    public void paint(Graphics g) {
        Dimension size = size();
        // Etched in: the dark line above and left of the light one; etched out the other way.
        Color first = (etching == Etching.IN) ? Color.gray : Color.white;
        Color second = (etching == Etching.IN) ? Color.white : Color.gray;

        g.setColor(first);
        g.drawRect(1, 1, size.width - 4, size.height - 4);
        g.setColor(second);
        g.drawRect(2, 2, size.width - 4, size.height - 4);
        super.paint(g);
    }
}
