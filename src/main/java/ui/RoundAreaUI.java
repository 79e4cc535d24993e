/*
 * Text area delegate that paints its background as a rounded rectangle with 3-pixel arcs: white
 * when the component is editable, light grey when it is not.
 */
package ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.plaf.basic.BasicTextAreaUI;

public class RoundAreaUI extends BasicTextAreaUI {

    @Override
    protected void paintBackground(Graphics g) {
        g.setColor(Color.white);
        Graphics2D g2 = (Graphics2D) g;

        if(!getComponent().isEditable()){
            g2.setColor(new Color(248, 248, 248));
        }

        // Subtracting one from the width and height keeps the shape inside the component's bounds.
        g2.fill(new RoundRectangle2D.Double(0,0,getComponent().getWidth()-1,getComponent().getHeight()-1,3,3));
    }


}
