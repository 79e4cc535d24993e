/*
 * Stores one password for every row selected in the shared device table, or removes the stored
 * passwords of those rows. Each time the dialog is shown, the component listener resets it to the
 * save choice with a cleared, unmarked and enabled field. Both radio buttons share one handler,
 * which enables the field only while saving is chosen. OK checks the password only in save mode,
 * maps the selected view rows to model rows and reads column 0 of each as its key. It then hides
 * the dialog and calls ParseFiles to remember or delete. Labels come from MainWindow.language, and
 * setLanguage reapplies the same indices when the language changes.
 */
package gui;

import clientapp.MainWindow;
import clientapp.ParseFiles;
import clientapp.Validation;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;

import ui.RoundBorder;
import ui.RoundFieldUI;

/**
 * Dialog that saves one service password for the devices selected in MainWindow.devicesTable, or
 * deletes their saved passwords. The command, settings and firmware jobs then find the saved
 * password instead of asking for it.
 */
public class SavePassDialog extends javax.swing.JDialog {

    public SavePassDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        passGroup = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        saveRadio = new javax.swing.JRadioButton();
        deleteRadio = new javax.swing.JRadioButton();
        passLabel = new javax.swing.JLabel();
        passField = new javax.swing.JTextField();
        // Texts are taken by index from MainWindow.language. setLanguage uses the same indices, so
        // both places must change together.
        okButton = new ui.GradientButton(MainWindow.language[114], null, new Color(239, 239, 239), new Color(202, 202, 202), true);
        cancelButton = new ui.GradientButton(MainWindow.language[1], null, new Color(239, 239, 239), new Color(202, 202, 202), true);

        setTitle(MainWindow.language[244]);
        setPreferredSize(new java.awt.Dimension(440, 210));
        setResizable(false);
        // The dialog is only hidden, never disposed, so the same fields survive between uses.
        // componentShown fires on each later setVisible(true), which is what lets
        // formComponentShown clear the previous entry.
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(242, 245, 236));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Both radios are in one group, so selecting one deselects the other. Once
        // formComponentShown has selected saveRadio, exactly one of them is selected.
        passGroup.add(saveRadio);
        saveRadio.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        saveRadio.setForeground(new java.awt.Color(88, 99, 105));
        saveRadio.setText(MainWindow.language[245]);
        saveRadio.setOpaque(false);
        saveRadio.setIcon(MainWindow.radio);
        saveRadio.setSelectedIcon(MainWindow.radioChecked);
        saveRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveRadioActionPerformed(evt);
            }
        });
        jPanel1.add(saveRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 20, 380, -1));

        passLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        passLabel.setForeground(new java.awt.Color(88, 99, 105));
        passLabel.setText(MainWindow.language[219]);
        jPanel1.add(passLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 53, 140, -1));

        passField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        passField.setForeground(new java.awt.Color(88, 99, 105));
        passField.setUI(new RoundFieldUI());
        passField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        jPanel1.add(passField, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 50, 100, 22));

        passGroup.add(deleteRadio);
        deleteRadio.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        deleteRadio.setForeground(new java.awt.Color(88, 99, 105));
        deleteRadio.setText(MainWindow.language[246]);
        deleteRadio.setOpaque(false);
        deleteRadio.setIcon(MainWindow.radio);
        deleteRadio.setSelectedIcon(MainWindow.radioChecked);
        deleteRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The delete button deliberately reuses the save handler. That handler reads
                // saveRadio.isSelected() rather than the event, so either button leaves the field
                // in the right enabled state.
                saveRadioActionPerformed(evt);
            }
        });
        jPanel1.add(deleteRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 85, 380, -1));

        okButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        okButton.setForeground(new java.awt.Color(70, 68, 68));
        okButton.setPreferredSize(new java.awt.Dimension(120, 23));
        okButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });
        jPanel1.add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 130, -1, -1));

        cancelButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        cancelButton.setForeground(new java.awt.Color(70, 68, 68));
        cancelButton.setPreferredSize(new java.awt.Dimension(120, 23));
        cancelButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        jPanel1.add(cancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 130, -1, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the window from the preferred 440 x 210 set above. Because the dialog is not
        // resizable, the absolute positions of the panel's children stay valid.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /** Each show starts with saving and an empty field. */
    private void formComponentShown(java.awt.event.ComponentEvent evt) {
        saveRadio.setSelected(true);
        passField.setText("");
        // Clears a mark that a rejected OK press may have left on the field during the previous
        // use.
        MainWindow.showValid(passField, true);
        // Passes null because the handler never reads its event. The call enables the field now
        // that saving is selected.
        saveRadioActionPerformed(null);
    }

    /** The password is entered only for saving. */
    private void saveRadioActionPerformed(ActionEvent evt) {
        passField.setEnabled(saveRadio.isSelected());
    }

    /**
     * Keeps the dialog open with the field marked while the password is not 4 letters or digits.
     */
    private void okButtonActionPerformed(ActionEvent evt) {
        // Surrounding spaces are dropped. For example, " 1234 " is checked and stored as "1234".
        String pass = passField.getText().trim();
        // In delete mode the disabled field is neither checked nor used, so any leftover text
        // there has no effect.
        if (saveRadio.isSelected() && !Validation.isServicePassword(pass)) {
            MainWindow.showValid(passField, false);
            return;
        }
        // getSelectedRows gives view indices. convertRowIndexToModel maps each one to the model
        // row so the right key is read even when the table is sorted or filtered. With no
        // selection, an empty array is passed on.
        int[] rows = MainWindow.devicesTable.getSelectedRows();
        String[] imeis = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // Column 0 of the model supplies the per-device key that ParseFiles stores the
            // password under or deletes it by.
            imeis[i] = MainWindow.devicesTable.getModel().getValueAt(MainWindow.devicesTable.convertRowIndexToModel(rows[i]), 0).toString();
        }
        // The dialog is hidden only after validation has passed. A rejected password therefore
        // leaves it open with the field marked.
        setVisible(false);
        if (saveRadio.isSelected()) {
            // The same password is handed over for all selected keys in one call.
            ParseFiles.rememberServicePass(imeis, pass);
        } else {
            ParseFiles.deleteServicePass(imeis);
        }
    }

    /**
     * Hides without touching the stored passwords. The next show resets the form anyway.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        setVisible(false);
    }

    /**
     * Called when the user switches language. It must cover every text set from
     * MainWindow.language in initComponents, or the dialog would mix languages.
     */
    public void setLanguage(String[] language) {
        setTitle(language[244]);
        saveRadio.setText(language[245]);
        deleteRadio.setText(language[246]);
        passLabel.setText(language[219]);
        okButton.setText(language[114]);
        cancelButton.setText(language[1]);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    javax.swing.JButton cancelButton;
    javax.swing.JRadioButton deleteRadio;
    javax.swing.JPanel jPanel1;
    javax.swing.JButton okButton;
    /**
     * Read only by okButtonActionPerformed, and only while saveRadio is selected.
     */
    javax.swing.JTextField passField;
    /**
     * Holds the two mode buttons; both are added to it in initComponents.
     */
    javax.swing.ButtonGroup passGroup;
    javax.swing.JLabel passLabel;
    javax.swing.JRadioButton saveRadio;
    // End of variables declaration//GEN-END:variables
}
