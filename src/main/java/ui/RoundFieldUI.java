package ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.plaf.basic.BasicTextFieldUI;

/**
 * Text-field UI that paints a slightly rounded background, white when editable and light grey when
 * not. With joined set, the right side stays square where CalendarButton adjoins the field.
 */
public class RoundFieldUI extends BasicTextFieldUI {
    boolean joined = false;

    public RoundFieldUI() {
    }

    public RoundFieldUI(boolean joined) {
        this.joined = joined;
    }

    @Override
    protected void paintBackground(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.white);
        if(!getComponent().isEditable()){
            g2.setColor(new Color(248, 248, 248));
        }
        int w = getComponent().getWidth();
        int h = getComponent().getHeight();
        g2.fill(new RoundRectangle2D.Double(0,0,w-1,h-1,3,3));
        if(joined){
            g2.fillRect(w/2, 0, w-w/2, h-1);
        }
    }
}
