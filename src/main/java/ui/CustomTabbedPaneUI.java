package ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicTabbedPaneUI;
import javax.swing.text.View;

public class CustomTabbedPaneUI extends BasicTabbedPaneUI
{
  private Color colorb;
  private int inclTab  = 3;
  private int anchoFocoH = 4;
  private int anchoCarpetas = 18;
  /**
   * This is the tab rectangle last filled by paintTabBackground. paintFocusIndicator reuses it, so
   * the background must be painted first.
   */
  private Rectangle shape;
  /**
   * This is the x of tab 0, recorded while painting. The last tab's strip relies on tab 0 being
   * painted earlier in the same pass.
   */
  private int startX = 0;
  boolean red=false;
  
  public CustomTabbedPaneUI() {}
  public CustomTabbedPaneUI(boolean red) {this.red = red;}




  public static ComponentUI createUI(JComponent c)
  {
    return new CustomTabbedPaneUI();
  }
  protected void installDefaults() {
    super.installDefaults();
    colorb = new Color(22, 74, 138);
    highlight = new Color(225, 232, 234);
    lightHighlight = new Color(225, 232, 234);
    shadow = new Color(225, 232, 234);
    darkShadow = new Color(225, 232, 234);
    // Reserves 18 px to the right of the tab area, on a copy: the insets come shared from the
    // look and feel defaults.
    tabAreaInsets = (Insets) tabAreaInsets.clone();
    tabAreaInsets.right = anchoCarpetas;
   }
  
  protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, 
int x,
       int y, int w, int h, boolean isSelected) 
  {
	  Graphics2D g2D = (Graphics2D) g;   
	  // Unselected tabs grow 2 px up and right, and tab 0 also grows 2 px left. For
	  // x=10,y=5,w=60,h=20, a later tab fills (10,3,62,22) and tab 0 fills (8,3,62,22).
	  if(isSelected)
	  {
		shape = new Rectangle(x, y, w, h);
	  }
	  else if(tabIndex!=0){
		shape = new Rectangle(x, y-2, w+2, h+2);
	  }
	  else
	  {
		shape = new Rectangle(x-2, y-2, w+2, h+2);
	  }
        if(isSelected) {
              g2D.setColor(colorb);
        }
        else {
        	GradientPaint gradientPaint = new GradientPaint(0, 0, new Color(254,254,254),0,h+2,new Color(235,235,235), true ); 
        	g2D.setPaint(gradientPaint);
        } 
        g2D.fill(shape);        
        // Darken tabs of further runs
        if(runCount > 1) {
         // Tabs outside run 0 get a translucent black overlay that deepens with the run number.
         g2D.setColor(hazAlfa(getRunForTab(tabPane.getTabCount(), tabIndex)-1));
         g2D.fill(shape);
        }
        // Filled again only without the overlay, which a second fill would darken twice.
        else g2D.fill(shape);
        if(tabIndex==0){
        	startX = x;
        }
        if(tabIndex==tabPane.getTabCount()-1 && !isSelected){
        	GradientPaint gradientPaint = new GradientPaint(0, 0, new Color(254,254,254),0,h+2,new Color(235,235,235), true ); 
        	g2D.setPaint(gradientPaint);
           // Fills from the last tab to the pane's right edge. With startX=2, width 400, x=150 and
           // w=60, the fill starts at 211 and is 192 wide.
           Rectangle rec = new Rectangle(x+w+1,y-2,startX+tabPane.getWidth()-(x+w),h+2);
           g2D.fill(rec);
        }
        else if(tabIndex==tabPane.getTabCount()-1 && isSelected){
        	GradientPaint gradientPaint = new GradientPaint(0, 0, new Color(254,254,254),0,h+2,new Color(235,235,235), true ); 
        	g2D.setPaint(gradientPaint);
           Rectangle rec = new Rectangle(x+w+1,y+1,startX+tabPane.getWidth()-(x+w)-5,h-5);
           g2D.fill(rec);
        }
  }
  protected void paintText(Graphics g, int tabPlacement, Font font, FontMetrics 
metrics, int tabIndex, String title, Rectangle textRect, boolean isSelected)
  {
    g.setFont(font);
    View v = getTextViewForTab(tabIndex);
    if (v != null) {
      v.paint(g, textRect);
    } else {
        int mnemIndex = tabPane.getDisplayedMnemonicIndexAt(tabIndex);

        if (!tabPane.isEnabledAt(tabIndex)) {
            g.setColor(new Color(141,142,143));
            
        } else if(tabIndex==3 && red){
        	g.setColor(Color.RED);
        }else if(!isSelected){
            g.setColor(new Color(88,99,105));
        }else {
        	g.setColor(Color.WHITE);
        }
        // Selected text sits 2 px lower.
        if(isSelected){
        	BasicGraphicsUtils.drawStringUnderlineCharAt(g, title, mnemIndex,
                      textRect.x-1, textRect.y + metrics.getAscent() + 2);	
        }
        else{
        	BasicGraphicsUtils.drawStringUnderlineCharAt(g, title, mnemIndex,
                    textRect.x-1, textRect.y + metrics.getAscent());
        }
        

    }
  }
  protected int calculateTabWidth(int tabPlacement, int tabIndex,
                                  FontMetrics metrics) {
 // Each tab is 23 px wider than the basic width.
 return 20 + inclTab +
 super.calculateTabWidth(tabPlacement, tabIndex, metrics);
}
protected int calculateTabHeight(int tabPlacement, int tabIndex,
                                   int fontHeight) {
  if (tabPlacement == LEFT || tabPlacement == RIGHT) {
    return super.calculateTabHeight(tabPlacement, tabIndex, fontHeight);
  } else {
 // Top and bottom tabs gain 4 px of height.
 return anchoFocoH +
 super.calculateTabHeight(tabPlacement, tabIndex, fontHeight);
}

}
protected void paintTabBorder(Graphics g, int tabPlacement, int 
tabIndex,
               int x, int y, int w, int h, boolean isSelected) {
            g.setColor(new Color(157,157,157));
  
            // Selected tabs get no box here. The box matches the enlarged background shape.
            if(!isSelected) {

                 g.drawLine(x-3,  y-2, x-3,   y + h - 1); //left
                 g.drawLine(x-3,     y + h - 1, x + w + 1,  y + h - 1);  //bottom
                 g.drawLine(x + w + 1, y + h - 1, x + w + 1, y-2);
                 g.drawLine(x + w + 1, y-2, x-3, y-2);	//Top
            }

            if(tabIndex==tabPane.getTabCount()-1 && isSelected){
                g.drawLine(x, y, x+startX + tabPane.getWidth(),  y);
                g.drawLine(x,     y + h - 3, x + (startX + tabPane.getWidth()), 
y + h - 3);
           }
           else if(tabIndex==tabPane.getTabCount()-1){
                g.drawLine(x-3, y-2, x-3 + startX + tabPane.getWidth(),  y-2);
                g.drawLine(x-1,     y + h - 1, x-1 + (startX + tabPane.getWidth()), 
y + h - 1);
           }
           // Matches the background of tab 0, which starts 2 px further left.
           if(tabIndex==0 && !isSelected){
        	   g.drawLine(x-2, y-2, x-2, y + h - 1);
           }
              
  }
  /**
   * Paints the focus indicator for the <code>JTabbedPane</code> tab
   * as a rectangle around the selected tab's shape.
   * @param g The <code>Graphics</code> instance for drawing.
   * @param tabPlacement The value indicating where the tab is placed.
   * @param rects The list of tab rectangles for the current run.
   * @param tabIndex The index of the tab for which to draw the focus indicator.
   * @param iconRect The rectangle of the tab's icon.
   * @param textRect The rectangle of the tab's text.
   * @param isSelected A value of <code>true</code> if the tab is selected;
   * otherwise <code>false</code>.
   */
  protected void paintFocusIndicator(Graphics g, int tabPlacement,
                                     Rectangle[] rects, int tabIndex,
                                     Rectangle iconRect, Rectangle textRect,
                                     boolean isSelected) {

      if (tabPane.hasFocus() && isSelected) {

          g.setColor(UIManager.getColor("ScrollBar.thumbShadow"));
          g.drawRect(shape.x, shape.y, shape.width, shape.height);
 
      }
  }
  /**
   * Alpha is 0 for fila below 0, 50 + 10*fila for fila up to 7, and 120 above that. For example,
   * fila 3 gives 80.
   */
  protected Color hazAlfa(int fila){
     int alfa = 0;
     if(fila>=0){
         alfa = 50 + (fila > 7 ? 70: 10 * fila);
     }
     return new Color(0,0,0,alfa);
  }
}
