package ui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Arrow button of the dark combo-box UI: a grey gradient with a white arrow, or the plain greys of
 * ColorArrowUI's own arrow after makeDisable.
 */
public class CustomArrow extends BasicArrowButton {
    private boolean enabledLook = true;

    public CustomArrow(int direction) {
        super(direction, new Color(141,141,142), new Color(239,239,239), Color.WHITE, new Color(141,141,142));
    }

    public void makeDisable() {
        enabledLook = false;
    }

    public void makeEnable() {
        enabledLook = true;
    }

    @Override
    public void paint(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        Graphics2D g2 = (Graphics2D) g;
        if (enabledLook) {
            g2.setPaint(new GradientPaint(0, -1, new Color(178,178,178), 0, h, new Color(131,131,131)));
        } else {
            g2.setColor(getBackground());
        }
        g2.fillRect(0, 0, w, h);
        int size = Math.max(Math.min((h - 4) / 3, (w - 4) / 3), 2);
        paintTriangle(g, (w - size) / 2, (h - size) / 2, size, getDirection(), enabledLook);
    }
}
