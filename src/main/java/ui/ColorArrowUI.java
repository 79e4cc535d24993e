/*
 * Combo box UIs that replace the arrow button. The outer class builds a BasicArrowButton in fixed
 * grey tones. The nested class builds a CustomArrow and keeps it, so callers can switch it later
 * through disableArrow and enableArrow.
 */
package ui;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;

public class ColorArrowUI extends BasicComboBoxUI {
	/**
	 * The factory Swing calls hands out the nested UI, not this class.
	 */
	public static ComboBoxUI createUI(JComponent c){
		return new DarkColorArrowUI();
	}
	protected JButton createArrowButton(){
		//Se define solo los colores de fondo, el dibujado es automatico.
		return new BasicArrowButton(SwingConstants.SOUTH,new Color(141,141,142),new Color(239,239,239),new Color(141,141,142),new Color(239,239,239));
	}
	static class DarkColorArrowUI extends BasicComboBoxUI
	{
		CustomArrow arrow;
		public static ComboBoxUI createUI(JComponent c){
			// A combo that is disabled when the UI is created gets the plain grey arrow instead.
			if(c.isEnabled()) return new DarkColorArrowUI();
			return new ColorArrowUI();
		}
		protected JButton createArrowButton(){
			arrow = new CustomArrow(SwingConstants.SOUTH);
			return arrow;
		}
		/**
		 * Needs createArrowButton to have run, which happens when the UI is installed; until then
		 * arrow is null.
		 */
		public void disableArrow(){
			arrow.makeDisable();
			arrow.repaint();
		}
		public void enableArrow(){
			arrow.makeEnable();
			arrow.repaint();
		}
	}

}
