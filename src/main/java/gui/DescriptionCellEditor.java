package gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

import ui.RoundBorder;

/**
 * Single-line text editor for the description and address cells of the new-devices table.
 */
public class DescriptionCellEditor extends DefaultCellEditor {

    public DescriptionCellEditor() {
        super(new JTextField());
        JTextField field = (JTextField) getComponent();
        field.setFont(new Font("Arial", Font.PLAIN, 12));
        field.setForeground(new Color(88, 99, 105));
        field.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(0, 3, 0, 3)));
    }
}
