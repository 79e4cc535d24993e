/*
 * Draws the tip's background as a rounded rectangle in its background colour, then lets the
 * superclass paint the text.
 */
package ui;

import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JToolTip;

/**
 * Tool tip with a rounded background inside a RoundBorder.
 */
public class RoundToolTip extends JToolTip {

    public RoundToolTip() {
        // Not opaque, so the superclass leaves the corners outside the rounded fill unpainted.
        setOpaque(false);
        setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 2, 1, 2)));
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 3, 3);
        super.paintComponent(g);
    }
}
