package java.commerce.gui;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stand-in for the commerce framework's InfoDialog: a modal message with an OK button.
 */
public class InfoDialog extends Dialog implements ActionListener {

    InfoDialog(String title, String message) {
        super((Frame) null, title, true);
        add("Center", new Label(message));
        Button ok = new Button("OK");
        ok.addActionListener(this);
        Panel p = new Panel();
        p.add(ok);
        add("South", p);
        pack();
    }

    public void actionPerformed(ActionEvent e) {
        dispose();
    }

    /**
     * Returns once the dialog is closed with OK.
     */
    public static void doDialog(String title, String message) {
        new InfoDialog(title, message).show();
    }
}
