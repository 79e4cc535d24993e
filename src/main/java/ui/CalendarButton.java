/*
 * A small icon button that paints its own body, a white shape with both right corners cut and a
 * grey outline, then lets Swing draw the calendar icon on top.
 */
package ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class CalendarButton extends JButton {
	public CalendarButton()
	{
		// The icon path is relative to the working directory.
		super(null,new ImageIcon("pic/calendar.png"));
		setContentAreaFilled(false);
		// A preferred size of 24 by 20 leaves room for the icon inside the outline drawn in
		// paintComponent.
		setPreferredSize(new Dimension(24,20));
	}
	protected void paintComponent(Graphics g) {
		         int h = getHeight();
		         int w = getWidth();
		         Graphics2D g2 = (Graphics2D)g;
		         g2.setColor(Color.WHITE);
		         // Seven points trace the outline clockwise from the top left. For 24 by 20 the
		         // top edge stops at x=21 and the right edge runs from y=2 to y=17.
		         int[]xx = {0,w-3,w-1,w-1,w-3,0,0};
		         int[]yy = {0,0,2,h-3,h-1,h-1,0};
		         g2.fillPolygon(xx,yy,xx.length);
		         g2.setColor(new Color(187,187,187));
		         g.drawLine(0,0,w-3,0);
		         g.drawLine(w-3,0,w-1,2);
		         g.drawLine(w-1,2,w-1,h-3);
		         g.drawLine(w-1,h-3,w-2,h-2);
		         g.drawLine(w-2,h-2,w-3,h-1);
		         g.drawLine(w-3,h-1,0,h-1);
		         setBorder(null);
		         // This runs last so the icon lands over the hand-painted shape. Because the
		         // content area is unfilled, it adds no background of its own.
		         super.paintComponent(g);
		     } 

}
