/*
 * Shows a two-column table of currency and holding for up to five pockets of the local purse, and
 * fills the unused rows with FREE and 0. layoutPanel reads each pocket from the administrator's
 * local purse, so a local purse must already be set, and then adds the labels row by row under a
 * header. Any action event hides the panel.
 */
package java.commerce.mondex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

// Purpose        : show what currencies are currently associated with what values
public class CurrencyStatusPanel extends Panel {

    CurrencyEntry[] ce = new CurrencyEntry[5];

    protected Font boldFont = new Font("Helvetica", Font.BOLD, 10);

    CurrencyStatusPanel() {
        super();
    }

    public void layoutPanel() {
        int count = 0;
        // viewable caps the table at five rows to match the five-slot arrays; raising it without
        // enlarging the arrays would overrun them.
        int viewable = 5;
        MondexPurse purse = Administrator.getAdmin().getLocalPurse();
        CurrencyEntry[] ce = new CurrencyEntry[5];
        int i;
        // A null pocket ends the scan, so pockets after an empty one are not shown. An exception
        // is only logged, and that pocket's row is left out.
        for (i = 0; i < viewable; i++) {
            try {
                ce[i] = purse.getPocketValueCurrency(i);
                if (ce[i] == null)
                    break;
            } catch (Exception e) {
                System.err.println("Error with local purse call");
                System.err.println(e);
            }

        }
        // pockets read before the first empty one
        count = i;
        Label[] displayC = new Label[5];
        Label[] displayV = new Label[5];

        // One extra row holds the header, so the grid is six rows by two columns, filled left to
        // right with currency then value.
        setLayout(new GridLayout(viewable + 1, 2));

        displayC[0] = new Label("Currency");
        displayC[0].setFont(boldFont);
        displayV[1] = new Label("Holding");
        displayV[1].setFont(boldFont);

        add(displayC[0]);
        add(displayV[1]);

        // A pocket whose read threw stays null and is skipped. Its row is then missing, the later
        // rows move up, and cells are left empty at the end of the grid.
        for (i = 0; i < count; i++) {
            if (ce[i] == null)
                continue;
            displayC[i] = new Label(ce[i].getCurrency());
            displayC[i].setFont(boldFont);
            java.awt.Color col = new java.awt.Color(0, 0, 128);
            displayC[i].setForeground(col);
            // The value is shown as raw minor units with no decimal point, so 1250 appears as
            // 1250.
            displayV[i] = new Label(String.valueOf(ce[i].getValue()));
            displayV[i].setFont(boldFont);

            add(displayC[i]);
            add(displayV[i]);

        }
        // Rows from the first empty pocket up to the fifth are shown as FREE with 0. For example,
        // if two pockets are read, rows 2 to 4 are FREE.
        for (i = count; i < viewable; i++) {
            displayC[i] = new Label("FREE");
            displayC[i].setFont(boldFont);
            java.awt.Color col = new java.awt.Color(0, 0, 128);
            displayC[i].setForeground(col);
            displayV[i] = new Label("0");
            displayV[i].setFont(boldFont);
            add(displayC[i]);
            add(displayV[i]);
        }
    }

    public boolean action(Event evt, Object what) {
        hide();
        return true;
    }

    /**
     * A fixed 100 by 100 size, also returned as the minimum, so layouts do not shrink the table
     * below it.
     */
    public Dimension preferredSize() {
        return new Dimension(100, 100);
    }

    public Dimension minimumSize() {
        return preferredSize();
    }
}
