/*
 * Shows a grid of eighteen checkboxes that lets the user pick which table columns are displayed,
 * and saves that choice. Each checkbox stands for one fixed string key. Every time the dialog
 * becomes visible, formComponentShown reads the stored key list from ParseFiles and ticks the
 * matching boxes. Pressing the save button builds a new key list from the ticked boxes, stores it
 * with ParseFiles.rememberColumnsShow, hides the dialog and passes the same list to
 * MainWindow.updColumnsDisp. A column's state only survives this round trip if its key is spelled
 * the same way in both the load and the save method.
 */
package gui;

import clientapp.MainWindow;
import clientapp.ParseFiles;

import java.util.ArrayList;

import ui.GradientButton;

/**
 * Диалог, позволяющий устанавливать, какие из колонок отображать
 */
public class ShowColumnsDialog extends javax.swing.JDialog {

    /**
     * Creates new form ShowColumnsDialog
     */
    public ShowColumnsDialog(java.awt.Frame parent, boolean modal) {
        // The modal flag is passed straight to JDialog, so it decides whether setVisible(true)
        // blocks the caller until the dialog is hidden.
        super(parent, modal);
        // Every component field is null until initComponents runs, so setLanguage and the event
        // handlers only work on an instance built through this constructor.
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All components are created first and configured afterwards, so the anonymous listeners
        // below can refer to fields that already exist.
        jPanel22 = new javax.swing.JPanel();
        imeiCheck = new javax.swing.JCheckBox();
        descrCheck = new javax.swing.JCheckBox();
        connCheck = new javax.swing.JCheckBox();
        addressCheck = new javax.swing.JCheckBox();
        stateCheck = new javax.swing.JCheckBox();
        serverCheck = new javax.swing.JCheckBox();
        servAddressCheck = new javax.swing.JCheckBox();
        firmCheck = new javax.swing.JCheckBox();
        hardCheck = new javax.swing.JCheckBox();
        interfCheck = new javax.swing.JCheckBox();
        simCheck = new javax.swing.JCheckBox();
        otapCheck = new javax.swing.JCheckBox();
        phoneCheck = new javax.swing.JCheckBox();
        phone2Check = new javax.swing.JCheckBox();
        timeCheck = new javax.swing.JCheckBox();
        devCheck = new javax.swing.JCheckBox();
        deliveryCheck = new javax.swing.JCheckBox();
        encCheck = new javax.swing.JCheckBox();
        saveShowColumnsSet = new GradientButton(MainWindow.language[210], null, MainWindow.lButStartCol, MainWindow.lButEndCol);

        // Closing with the window's close button discards the current ticks without saving. The
        // next time the dialog is shown, formComponentShown reloads them from ParseFiles anyway.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(MainWindow.language[321]);
        // pack() at the end sizes the dialog to this preferred size, 510 by 281. Only the upper
        // part of the 500-pixel-tall panel shows, and the save button at y 220 falls inside that
        // area.
        setPreferredSize(new java.awt.Dimension(510, 281));
        setResizable(false);
        // componentShown fires on each transition to visible, not just the first. Ticks the user
        // changed but did not save are therefore overwritten with the stored list whenever the
        // dialog reopens.
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });
        jPanel22.setBackground(new java.awt.Color(242, 245, 236));
        jPanel22.setMaximumSize(new java.awt.Dimension(548, 200));
        jPanel22.setPreferredSize(new java.awt.Dimension(510, 650));
        // AbsoluteLayout places children at fixed pixel coordinates. The checkboxes form three
        // columns at x 15, 180 and 345, each 150 wide, in rows 30 pixels apart starting at y 15.
        jPanel22.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Because setOpaque(false) follows, this background colour is not painted; the panel's
        // light background shows through and only the foreground colour affects the text.
        imeiCheck.setBackground(new java.awt.Color(88, 99, 105));
        imeiCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        imeiCheck.setForeground(new java.awt.Color(88, 99, 105));
        imeiCheck.setText(MainWindow.language[22]);
        imeiCheck.setOpaque(false);
        // The shared MainWindow icons replace the default box graphic. The selected icon is drawn
        // whenever isSelected() is true, including after a programmatic setSelected call.
        imeiCheck.setIcon(MainWindow.unchecked);
        imeiCheck.setSelectedIcon(MainWindow.checked);
        // The constraints are x, y, width, height; a height of -1 lets the checkbox use its
        // preferred height.
        jPanel22.add(imeiCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 15, 150, -1));

        descrCheck.setBackground(new java.awt.Color(88, 99, 105));
        descrCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        descrCheck.setForeground(new java.awt.Color(88, 99, 105));
        descrCheck.setText(MainWindow.language[78]);
        descrCheck.setOpaque(false);
        descrCheck.setIcon(MainWindow.unchecked);
        descrCheck.setSelectedIcon(MainWindow.checked);
        jPanel22.add(descrCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 15, 150, -1));

        connCheck.setBackground(new java.awt.Color(88, 99, 105));
        connCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        connCheck.setForeground(new java.awt.Color(88, 99, 105));
        connCheck.setText(MainWindow.language[253]);
        connCheck.setOpaque(false);
        connCheck.setIcon(MainWindow.unchecked);
        connCheck.setSelectedIcon(MainWindow.checked);
        jPanel22.add(connCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 15, 150, -1));

        addressCheck.setBackground(new java.awt.Color(88, 99, 105));
        addressCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        addressCheck.setForeground(new java.awt.Color(88, 99, 105));
        addressCheck.setText(MainWindow.language[254]);
        addressCheck.setOpaque(false);
        addressCheck.setIcon(MainWindow.unchecked);
        addressCheck.setSelectedIcon(MainWindow.checked);
        jPanel22.add(addressCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 45, 150, -1));

        stateCheck.setBackground(new java.awt.Color(88, 99, 105));
        stateCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        stateCheck.setForeground(new java.awt.Color(88, 99, 105));
        stateCheck.setText(MainWindow.language[26]);
        stateCheck.setOpaque(false);
        stateCheck.setIcon(MainWindow.unchecked);
        stateCheck.setSelectedIcon(MainWindow.checked);
        jPanel22.add(stateCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 45, 150, -1));

        serverCheck.setBackground(new java.awt.Color(88, 99, 105));
        serverCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        serverCheck.setForeground(new java.awt.Color(88, 99, 105));
        serverCheck.setText(MainWindow.language[110]);
        serverCheck.setOpaque(false);
        serverCheck.setIcon(MainWindow.unchecked);
        serverCheck.setSelectedIcon(MainWindow.checked);
        // The listener forwards to an empty handler, so ticking this box changes nothing until the
        // save button reads its state.
        serverCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                serverCheckActionPerformed(evt);
            }
        });
        jPanel22.add(serverCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 45, 150, -1));

        servAddressCheck.setBackground(new java.awt.Color(88, 99, 105));
        servAddressCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        servAddressCheck.setForeground(new java.awt.Color(88, 99, 105));
        servAddressCheck.setText(MainWindow.language[256]);
        servAddressCheck.setOpaque(false);
        servAddressCheck.setIcon(MainWindow.unchecked);
        servAddressCheck.setSelectedIcon(MainWindow.checked);
        jPanel22.add(servAddressCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 75, 150, -1));

        firmCheck.setBackground(new java.awt.Color(88, 99, 105));
        firmCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        firmCheck.setForeground(new java.awt.Color(88, 99, 105));
        firmCheck.setText(MainWindow.language[95]);
        firmCheck.setOpaque(false);
        firmCheck.setIcon(MainWindow.unchecked);
        firmCheck.setSelectedIcon(MainWindow.checked);
        jPanel22.add(firmCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 75, 150, -1));

        hardCheck.setBackground(new java.awt.Color(88, 99, 105));
        hardCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        hardCheck.setForeground(new java.awt.Color(88, 99, 105));
        hardCheck.setText(MainWindow.language[270]);
        hardCheck.setOpaque(false);
        hardCheck.setIcon(MainWindow.unchecked);
        hardCheck.setSelectedIcon(MainWindow.checked);
        jPanel22.add(hardCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 75, 150, -1));

        interfCheck.setBackground(new java.awt.Color(88, 99, 105));
        interfCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        interfCheck.setForeground(new java.awt.Color(88, 99, 105));
        interfCheck.setText(MainWindow.language[271]);
        interfCheck.setOpaque(false);
        interfCheck.setIcon(MainWindow.unchecked);
        interfCheck.setSelectedIcon(MainWindow.checked);
        jPanel22.add(interfCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 105, 150, -1));

        simCheck.setBackground(new java.awt.Color(88, 99, 105));
        simCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        simCheck.setForeground(new java.awt.Color(88, 99, 105));
        simCheck.setText(MainWindow.language[98]);
        simCheck.setOpaque(false);
        simCheck.setIcon(MainWindow.unchecked);
        simCheck.setSelectedIcon(MainWindow.checked);
        jPanel22.add(simCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 105, 150, -1));

        otapCheck.setBackground(new java.awt.Color(88, 99, 105));
        otapCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        otapCheck.setForeground(new java.awt.Color(88, 99, 105));
        otapCheck.setText(MainWindow.language[128]);
        otapCheck.setOpaque(false);
        otapCheck.setIcon(MainWindow.unchecked);
        otapCheck.setSelectedIcon(MainWindow.checked);
        // The screen position does not follow declaration order. The last full row is phone2 at x
        // 15, time at x 180 and this box at x 345, while phoneCheck sits one row higher at x 345.
        jPanel22.add(otapCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 135, 150, -1));

        phoneCheck.setBackground(new java.awt.Color(88, 99, 105));
        phoneCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        phoneCheck.setForeground(new java.awt.Color(88, 99, 105));
        phoneCheck.setText(MainWindow.language[101]);
        phoneCheck.setOpaque(false);
        phoneCheck.setIcon(MainWindow.unchecked);
        phoneCheck.setSelectedIcon(MainWindow.checked);
        jPanel22.add(phoneCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 105, 150, -1));

        phone2Check.setBackground(new java.awt.Color(88, 99, 105));
        phone2Check.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        phone2Check.setForeground(new java.awt.Color(88, 99, 105));
        phone2Check.setText(MainWindow.language[102]);
        phone2Check.setOpaque(false);
        phone2Check.setIcon(MainWindow.unchecked);
        phone2Check.setSelectedIcon(MainWindow.checked);
        jPanel22.add(phone2Check, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 135, 150, -1));

        timeCheck.setBackground(new java.awt.Color(88, 99, 105));
        timeCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        timeCheck.setForeground(new java.awt.Color(88, 99, 105));
        timeCheck.setText(MainWindow.language[209]);
        timeCheck.setOpaque(false);
        timeCheck.setIcon(MainWindow.unchecked);
        timeCheck.setSelectedIcon(MainWindow.checked);
        jPanel22.add(timeCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 135, 150, -1));

        devCheck.setBackground(new java.awt.Color(88, 99, 105));
        devCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        devCheck.setForeground(new java.awt.Color(88, 99, 105));
        devCheck.setText(MainWindow.language[188]);
        devCheck.setOpaque(false);
        devCheck.setIcon(MainWindow.unchecked);
        devCheck.setSelectedIcon(MainWindow.checked);
        devCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                devCheckActionPerformed(evt);
            }
        });
        jPanel22.add(devCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 165, 150, -1));

        deliveryCheck.setBackground(new java.awt.Color(88, 99, 105));
        deliveryCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        deliveryCheck.setForeground(new java.awt.Color(88, 99, 105));
        deliveryCheck.setText(MainWindow.language[258]);
        deliveryCheck.setOpaque(false);
        deliveryCheck.setIcon(MainWindow.unchecked);
        deliveryCheck.setSelectedIcon(MainWindow.checked);
        jPanel22.add(deliveryCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 165, 150, -1));

        encCheck.setBackground(new java.awt.Color(88, 99, 105));
        encCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        encCheck.setForeground(new java.awt.Color(88, 99, 105));
        encCheck.setText(MainWindow.language[301]);
        encCheck.setOpaque(false);
        encCheck.setIcon(MainWindow.unchecked);
        encCheck.setSelectedIcon(MainWindow.checked);
        jPanel22.add(encCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 165, 150, -1));

        saveShowColumnsSet.setBackground(new java.awt.Color(88, 99, 105));
        saveShowColumnsSet.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        saveShowColumnsSet.setForeground(new java.awt.Color(70, 68, 68));
        saveShowColumnsSet.setText(MainWindow.language[210]);
        saveShowColumnsSet.setOpaque(false);
        saveShowColumnsSet.setPreferredSize(new java.awt.Dimension(120, 22));
        // The outer RoundBorder draws the outline and the inner empty border adds 1 pixel top and
        // bottom and 5 pixels left and right of padding around the text.
        saveShowColumnsSet.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        saveShowColumnsSet.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveShowColumnsSetActionPerformed(evt);
            }
        });
        // With x 190 and width 120, the button's centre falls at 250, roughly the middle of the
        // 510-pixel-wide panel.
        jPanel22.add(saveShowColumnsSet, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 220, 120, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The content pane holds only the panel, fixed at its preferred 510 width horizontally and
        // 500 height vertically, with no stretching.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel22, javax.swing.GroupLayout.PREFERRED_SIZE, 510, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel22, javax.swing.GroupLayout.PREFERRED_SIZE, 500, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // pack() must run after the layout groups are set, since it computes the window size from
        // them and from the preferred size given above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Empty handler; the dev column only changes when the save button is pressed.
     */
    private void devCheckActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_devCheckActionPerformed
    }//GEN-LAST:event_devCheckActionPerformed

    /**
     * Reapplies every visible text from MainWindow.language using the same indices as
     * initComponents. It is meant to be called after that array holds a different language, so an
     * already built dialog shows the new strings. Index 321 is the title, as in the constructor
     * path.
     */
    public void setLanguage() {
        imeiCheck.setText(MainWindow.language[22]);
        descrCheck.setText(MainWindow.language[78]);
        connCheck.setText(MainWindow.language[253]);
        addressCheck.setText(MainWindow.language[254]);
        stateCheck.setText(MainWindow.language[26]);
        serverCheck.setText(MainWindow.language[110]);
        servAddressCheck.setText(MainWindow.language[256]);
        firmCheck.setText(MainWindow.language[95]);
        hardCheck.setText(MainWindow.language[270]);
        interfCheck.setText(MainWindow.language[271]);
        simCheck.setText(MainWindow.language[98]);
        phoneCheck.setText(MainWindow.language[101]);
        phone2Check.setText(MainWindow.language[102]);
        timeCheck.setText(MainWindow.language[209]);
        otapCheck.setText(MainWindow.language[128]);
        devCheck.setText(MainWindow.language[188]);
        deliveryCheck.setText(MainWindow.language[258]);
        encCheck.setText(MainWindow.language[301]);
        saveShowColumnsSet.setText(MainWindow.language[210]);
        setTitle(MainWindow.language[321]);
    }

    private void saveShowColumnsSetActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveShowColumnsSetActionPerformed
        // The list is built in this fixed key order, not in screen order. For example, ticking
        // only timeCheck, otapCheck and imeiCheck yields ["imei", "time", "otap"]. If nothing is
        // ticked, an empty list is stored and passed on.
        ArrayList<String> cols = new ArrayList<>();
        if (imeiCheck.isSelected()) {
            cols.add("imei");
        }
        if (descrCheck.isSelected()) {
            cols.add("descr");
        }
        if (connCheck.isSelected()) {
            cols.add("conn");
        }
        if (addressCheck.isSelected()) {
            cols.add("adress");
        }
        if (stateCheck.isSelected()) {
            cols.add("state");
        }
        if (serverCheck.isSelected()) {
            cols.add("server");
        }
        if (servAddressCheck.isSelected()) {
            cols.add("servadr");
        }
        if (firmCheck.isSelected()) {
            cols.add("firm");
        }
        if (hardCheck.isSelected()) {
            cols.add("hard");
        }
        if (interfCheck.isSelected()) {
            cols.add("interf");
        }
        if (simCheck.isSelected()) {
            cols.add("sim");
        }
        if (phoneCheck.isSelected()) {
            cols.add("phone1");
        }
        if (phone2Check.isSelected()) {
            cols.add("phone2");
        }
        if (timeCheck.isSelected()) {
            cols.add("time");
        }
        if (devCheck.isSelected()) {
            cols.add("dev");
        }
        if (otapCheck.isSelected()) {
            cols.add("otap");
        }
        if (deliveryCheck.isSelected()) {
            cols.add("delivery");
        }
        if (encCheck.isSelected()) {
            cols.add("prot");
        }
        // The choice is persisted before the main window is updated. The same list object is
        // handed to both calls, so neither call should rely on keeping it unchanged if the other
        // modifies it.
        ParseFiles.rememberColumnsShow(cols);
        // Hiding rather than disposing keeps this instance and its components reusable. When shown
        // again, the componentShown listener refreshes the ticks from the stored list.
        setVisible(false);
        // A static call, so the main window's columns are updated without this dialog holding a
        // reference to it.
        MainWindow.updColumnsDisp(cols);
    }//GEN-LAST:event_saveShowColumnsSetActionPerformed

    /**
     * Empty handler wired to serverCheck; like devCheck, its state is only read on save.
     */
    private void serverCheckActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_serverCheckActionPerformed
    }//GEN-LAST:event_serverCheckActionPerformed

    private void formComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentShown
        // Each box is ticked exactly when its key appears in the stored list. Keys not in the list
        // leave a box unticked, stored keys with no matching box are ignored, and a key present
        // twice gives the same result as once.
        ArrayList<String> cols = ParseFiles.getColumnsShown();
        imeiCheck.setSelected(cols.contains("imei"));
        descrCheck.setSelected(cols.contains("descr"));
        connCheck.setSelected(cols.contains("conn"));
        addressCheck.setSelected(cols.contains("adress"));
        stateCheck.setSelected(cols.contains("state"));
        serverCheck.setSelected(cols.contains("server"));
        servAddressCheck.setSelected(cols.contains("servadr"));
        firmCheck.setSelected(cols.contains("firm"));
        hardCheck.setSelected(cols.contains("hard"));
        interfCheck.setSelected(cols.contains("interf"));
        simCheck.setSelected(cols.contains("sim"));
        phoneCheck.setSelected(cols.contains("phone1"));
        phone2Check.setSelected(cols.contains("phone2"));
        timeCheck.setSelected(cols.contains("time"));
        devCheck.setSelected(cols.contains("dev"));
        otapCheck.setSelected(cols.contains("otap"));
        deliveryCheck.setSelected(cols.contains("delivery"));
        encCheck.setSelected(cols.contains("prot"));
    }//GEN-LAST:event_formComponentShown

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JCheckBox addressCheck;
    /**
     * The fields are kept in alphabetical order, not layout order; each is created and placed in
     * initComponents.
     */
    private javax.swing.JCheckBox connCheck;
    private javax.swing.JCheckBox deliveryCheck;
    private javax.swing.JCheckBox descrCheck;
    private javax.swing.JCheckBox devCheck;
    private javax.swing.JCheckBox encCheck;
    private javax.swing.JCheckBox firmCheck;
    private javax.swing.JCheckBox hardCheck;
    private javax.swing.JCheckBox imeiCheck;
    private javax.swing.JCheckBox interfCheck;
    /**
     * The single panel that holds every checkbox and the save button at absolute positions.
     */
    private javax.swing.JPanel jPanel22;
    private javax.swing.JCheckBox otapCheck;
    private javax.swing.JCheckBox phone2Check;
    private javax.swing.JCheckBox phoneCheck;
    /**
     * Declared as JButton, but initComponents assigns a GradientButton, so only JButton methods
     * are reachable through this field.
     */
    private javax.swing.JButton saveShowColumnsSet;
    private javax.swing.JCheckBox servAddressCheck;
    private javax.swing.JCheckBox serverCheck;
    private javax.swing.JCheckBox simCheck;
    private javax.swing.JCheckBox stateCheck;
    private javax.swing.JCheckBox timeCheck;
    // End of variables declaration//GEN-END:variables
}
