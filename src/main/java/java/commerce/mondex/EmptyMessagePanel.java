/*
 * A message panel of the standard 525 by 70 size whose layout adds nothing, leaving a blank area.
 */
package java.commerce.mondex;

class EmptyMessagePanel
        extends MondexMessagePanel {

    EmptyMessagePanel() {
        super.setWidth(525);
        super.setHeight(70);
    }

    public void layoutPanel() {

    }
}
