/*
 * Edits the one device selected in the main window's device table, and saves it only when
 * something changed. Each time the dialog is shown, formComponentShown reads the selected row,
 * fills the fields, and then calls ipRadioActionPerformed and fillComPairBox, so one instance can
 * be reused for any row. Free COM pairs come from the server through the static setComPairs. It
 * fills comPairs at once and, on the event thread, fills the main window's combo boxes and this
 * dialog's pair box, which it reaches through the static dialog field. Save validates the visible
 * fields, checks an IP address with SetAddress.checkAvailable, builds a new Device and passes it
 * to DBHelper.editDevice.
 */
package gui;

import channelserver.Device;

import clientapp.DBHelper;
import clientapp.DeviceTableModel;
import clientapp.MainWindow;
import clientapp.SetAddress;
import clientapp.Validation;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingUtilities;

import ui.ColorArrowUI;
import ui.IndentedRenderer;
import ui.RoundBorder;
import ui.RoundFieldUI;

/**
 * Dialog that edits the one device selected in MainWindow.devicesTable and hands the new data to
 * DBHelper.editDevice.
 */
public class ChangeDialog extends javax.swing.JDialog {

    /**
     * Free COM pairs from the server, each "a (b)". The callers set it to null before they ask
     * the server, and a waiting thread in MainWindow polls it until setComPairs fills it.
     */
    public static volatile String[] comPairs;

    /**
     * Holds the most recently built dialog, set in the constructor, so the static setComPairs can
     * refill its pair box; it stays null until one is built.
     */
    private static ChangeDialog dialog;

    /** The device as it was when the dialog was shown. */
    private Device dev;

    /**
     * The instance stores itself in the static dialog field only after its components exist, since
     * from then on setComPairs may call fillComPairBox on it.
     */
    public ChangeDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        dialog = this;
    }

    /**
     * Takes the pairs flat, {a, b, c, d} for "a (b)" and "c (d)". comPairs is set at once on the
     * calling thread, an empty array for none; the combos are filled and enabled on the event
     * thread.
     */
    public static void setComPairs(int[] pairs) {
        // Numbers are read two at a time, so {3, 4, 5, 6} gives "3 (4)" and "5 (6)"; with an odd
        // length the integer division leaves the last number out.
        final String[] cp = new String[pairs.length / 2];
        for (int i = 0; i < cp.length; i++) {
            cp[i] = pairs[2 * i] + " (" + pairs[2 * i + 1] + ")";
        }
        // Assigned before invokeLater so a thread polling comPairs sees the result without waiting
        // for the event queue; being volatile, the write is visible to that thread.
        comPairs = cp;
        // Swing components are changed only on the event thread, so the model and enabling are
        // queued there; the local cp is captured, so a later assignment to comPairs does not
        // change what this run shows.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                MainWindow.virtComBox.setModel(new DefaultComboBoxModel(cp));
                MainWindow.comBox.setEnabled(true);
                MainWindow.virtComBox.setEnabled(true);
                // fillComPairBox itself returns while no device has been loaded, so a dialog built
                // but never shown is left as it is.
                if (dialog != null) {
                    dialog.fillComPairBox();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        typeGroup = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        imeiLabel = new javax.swing.JLabel();
        imeiValue = new javax.swing.JLabel();
        descrLabel = new javax.swing.JLabel();
        descrField = new javax.swing.JTextField();
        ipRadio = new javax.swing.JRadioButton();
        comRadio = new javax.swing.JRadioButton();
        ipLabel = new javax.swing.JLabel();
        ipField = new javax.swing.JTextField();
        portLabel = new javax.swing.JLabel();
        portField = new javax.swing.JTextField();
        comPairLabel = new javax.swing.JLabel();
        comPairBox = new javax.swing.JComboBox();
        phone1Label = new javax.swing.JLabel();
        phone1Field = new javax.swing.JTextField();
        phone2Label = new javax.swing.JLabel();
        phone2Field = new javax.swing.JTextField();
        otapLabel = new javax.swing.JLabel();
        otapField = new javax.swing.JTextField();
        deliveryCheck = new javax.swing.JCheckBox();
        // Captions are looked up in MainWindow.language by index, the same indices setLanguage
        // uses, so both places must change together.
        saveButton = new ui.GradientButton(MainWindow.language[202], null, new Color(239, 239, 239), new Color(202, 202, 202), true);
        cancelButton = new ui.GradientButton(MainWindow.language[1], null, new Color(239, 239, 239), new Color(202, 202, 202), true);

        setTitle(MainWindow.language[3]);
        setPreferredSize(new java.awt.Dimension(440, 360));
        setResizable(false);
        // Fields are loaded on every componentShown rather than in the constructor, which lets one
        // dialog serve whichever row is selected when it opens.
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(242, 245, 236));
        // AbsoluteLayout places each component at fixed pixel positions; some components share a
        // spot and only their visibility decides which one is seen.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        imeiLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        imeiLabel.setForeground(new java.awt.Color(88, 99, 105));
        imeiLabel.setText(MainWindow.language[22]);
        jPanel1.add(imeiLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 23, 130, -1));

        imeiValue.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        imeiValue.setForeground(new java.awt.Color(88, 99, 105));
        jPanel1.add(imeiValue, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 23, 230, -1));

        descrLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        descrLabel.setForeground(new java.awt.Color(88, 99, 105));
        descrLabel.setText(MainWindow.language[78]);
        jPanel1.add(descrLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 53, 130, -1));

        descrField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        descrField.setForeground(new java.awt.Color(88, 99, 105));
        descrField.setUI(new RoundFieldUI());
        descrField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        jPanel1.add(descrField, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 50, 230, 22));

        typeGroup.add(ipRadio);
        ipRadio.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        ipRadio.setForeground(new java.awt.Color(88, 99, 105));
        ipRadio.setText(MainWindow.language[35]);
        ipRadio.setOpaque(false);
        ipRadio.setIcon(MainWindow.radio);
        ipRadio.setSelectedIcon(MainWindow.radioChecked);
        ipRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ipRadioActionPerformed(evt);
            }
        });
        jPanel1.add(ipRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 80, 130, -1));

        typeGroup.add(comRadio);
        comRadio.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        comRadio.setForeground(new java.awt.Color(88, 99, 105));
        comRadio.setText(MainWindow.language[36]);
        comRadio.setOpaque(false);
        comRadio.setIcon(MainWindow.radio);
        comRadio.setSelectedIcon(MainWindow.radioChecked);
        // comRadio uses ipRadio's handler, which reads ipRadio's state; both are in typeGroup, so
        // selecting comRadio deselects ipRadio and the COM fields appear.
        comRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ipRadioActionPerformed(evt);
            }
        });
        jPanel1.add(comRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 80, 230, -1));

        ipLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        ipLabel.setForeground(new java.awt.Color(88, 99, 105));
        ipLabel.setText(MainWindow.language[37]);
        jPanel1.add(ipLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 113, 130, -1));

        ipField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        ipField.setForeground(new java.awt.Color(88, 99, 105));
        ipField.setUI(new RoundFieldUI());
        ipField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        jPanel1.add(ipField, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 110, 230, 22));

        portLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        portLabel.setForeground(new java.awt.Color(88, 99, 105));
        portLabel.setText(MainWindow.language[38]);
        jPanel1.add(portLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 143, 130, -1));

        portField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        portField.setForeground(new java.awt.Color(88, 99, 105));
        portField.setUI(new RoundFieldUI());
        portField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        jPanel1.add(portField, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 140, 100, 22));

        comPairLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        comPairLabel.setForeground(new java.awt.Color(88, 99, 105));
        comPairLabel.setText(MainWindow.language[162]);
        // comPairLabel takes ipLabel's spot and comPairBox takes ipField's; ipRadioActionPerformed
        // shows one set and hides the other.
        jPanel1.add(comPairLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 113, 130, -1));

        comPairBox.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        comPairBox.setForeground(new java.awt.Color(88, 99, 105));
        comPairBox.setUI(ColorArrowUI.createUI(comPairBox));
        comPairBox.setBorder(new RoundBorder());
        comPairBox.setRenderer(new IndentedRenderer(false));
        jPanel1.add(comPairBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 110, 230, 20));

        phone1Label.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        phone1Label.setForeground(new java.awt.Color(88, 99, 105));
        phone1Label.setText(MainWindow.language[101]);
        jPanel1.add(phone1Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 173, 130, -1));

        phone1Field.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        phone1Field.setForeground(new java.awt.Color(88, 99, 105));
        phone1Field.setUI(new RoundFieldUI());
        phone1Field.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        jPanel1.add(phone1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 170, 230, 22));

        phone2Label.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        phone2Label.setForeground(new java.awt.Color(88, 99, 105));
        phone2Label.setText(MainWindow.language[102]);
        jPanel1.add(phone2Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 203, 130, -1));

        phone2Field.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        phone2Field.setForeground(new java.awt.Color(88, 99, 105));
        phone2Field.setUI(new RoundFieldUI());
        phone2Field.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        jPanel1.add(phone2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 200, 230, 22));

        otapLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        otapLabel.setForeground(new java.awt.Color(88, 99, 105));
        otapLabel.setText(MainWindow.language[127]);
        // otapLabel and otapField take the place of the second phone row; formComponentShown shows
        // one row or the other depending on dev.isTC65().
        jPanel1.add(otapLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 203, 130, -1));

        otapField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        otapField.setForeground(new java.awt.Color(88, 99, 105));
        otapField.setUI(new RoundFieldUI());
        otapField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        jPanel1.add(otapField, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 200, 230, 22));

        deliveryCheck.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        deliveryCheck.setForeground(new java.awt.Color(88, 99, 105));
        deliveryCheck.setText(MainWindow.language[257]);
        deliveryCheck.setOpaque(false);
        deliveryCheck.setIcon(MainWindow.unchecked);
        deliveryCheck.setSelectedIcon(MainWindow.checked);
        jPanel1.add(deliveryCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 235, 370, -1));

        saveButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        saveButton.setForeground(new java.awt.Color(70, 68, 68));
        saveButton.setPreferredSize(new java.awt.Dimension(120, 23));
        saveButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        jPanel1.add(saveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 285, -1, -1));

        cancelButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        cancelButton.setForeground(new java.awt.Color(70, 68, 68));
        cancelButton.setPreferredSize(new java.awt.Dimension(120, 23));
        cancelButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        jPanel1.add(cancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 285, -1, -1));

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

        // pack sizes the dialog from the 440 by 360 preferred size set above; the dialog cannot be
        // resized, so the fixed positions stay inside it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Loads the selected row; a TC65 device shows the OTAP password in place of the second phone.
     */
    private void formComponentShown(java.awt.event.ComponentEvent evt) {
        // A row must be selected in devicesTable when the dialog is shown; the view index is
        // converted because the table's rows may be sorted and differ from model order.
        int row = MainWindow.devicesTable.convertRowIndexToModel(MainWindow.devicesTable.getSelectedRow());
        dev = ((DeviceTableModel) MainWindow.devicesTable.getModel()).getDevice(row);
        // Clears error marks left by an earlier save attempt, since the same instance is shown
        // again.
        for (javax.swing.JComponent c : new javax.swing.JComponent[]{descrField, ipField, portField, comPairBox, phone1Field, phone2Field, otapField}) {
            MainWindow.showValid(c, true);
        }
        imeiValue.setText(dev.getImei());
        descrField.setText(dev.getDescription() == null ? "" : dev.getDescription());
        // A COM device gets empty address and port fields; its pair, kept in the same IP and port
        // properties, is shown in the pair box by fillComPairBox.
        ipField.setText(dev.isIp() ? dev.getIP() : "");
        portField.setText(dev.isIp() ? String.valueOf(dev.getPort()) : "");
        phone1Field.setText(dev.getPhone1() == null ? "" : dev.getPhone1());
        phone2Field.setText(dev.getPhone2() == null ? "" : dev.getPhone2());
        otapField.setText(dev.getOTAP() == null ? "" : dev.getOTAP());
        phone2Label.setVisible(!dev.isTC65());
        phone2Field.setVisible(!dev.isTC65());
        otapLabel.setVisible(dev.isTC65());
        otapField.setVisible(dev.isTC65());
        deliveryCheck.setSelected(dev.getDelivery());
        ipRadio.setSelected(dev.isIp());
        comRadio.setSelected(!dev.isIp());
        // setSelected fires no action event, so the handler is called directly to show the fields
        // for the device's type.
        ipRadioActionPerformed(null);
        // Must run after dev is set, because the device's own pair is put at the top of the list.
        fillComPairBox();
    }

    /**
     * The device's own pair is not among the free ones, so a COM device gets it first and
     * selected. The box stays disabled until the server's pairs have come.
     */
    @SuppressWarnings("unchecked")
    private void fillComPairBox() {
        // Nothing can be filled before the dialog has been shown once, since the device's own pair
        // comes from dev.
        if (dev == null) {
            return;
        }
        ArrayList<String> items = new ArrayList<>();
        if (!dev.isIp()) {
            // A COM device with address "5" and port 6 gets "5 (6)" as the first item;
            // DefaultComboBoxModel selects its first item, so this pair starts selected.
            items.add(dev.getIP() + " (" + dev.getPort() + ")");
        }
        // Read once into a local so the null check and the loop see the same array, even if
        // setComPairs replaces it in between.
        String[] free = comPairs;
        if (free != null) {
            for (String cp : free) {
                items.add(cp);
            }
        }
        comPairBox.setModel(new DefaultComboBoxModel(items.toArray()));
        // While comPairs is null, the list may hold only the device's own pair, and the box stays
        // disabled until setComPairs calls this method again.
        comPairBox.setEnabled(free != null);
    }

    /** Shows the address fields for IP and the pair list for COM. */
    private void ipRadioActionPerformed(ActionEvent evt) {
        // Reads the radio button rather than the event, so it also works when called with null
        // from formComponentShown.
        boolean ip = ipRadio.isSelected();
        ipLabel.setVisible(ip);
        ipField.setVisible(ip);
        portLabel.setVisible(ip);
        portField.setVisible(ip);
        comPairLabel.setVisible(!ip);
        comPairBox.setVisible(!ip);
    }

    /**
     * Marks every wrong field and keeps the dialog open; otherwise builds the new Device with the
     * unedited fields copied from the old one, and hands it on only if something changed.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        // passed collects every failed check, so all wrong fields are marked at once before the
        // method returns.
        boolean passed = true;
        boolean ip = ipRadio.isSelected();
        String address = ipField.getText().trim();
        String p = portField.getText().trim();
        // port stays 0 when the port field fails; passed is then false and the value is never
        // used.
        int port = 0;
        if (ip) {
            // Marks are reset first, so a field corrected since the last attempt loses its error
            // mark.
            MainWindow.showValid(ipField, true);
            MainWindow.showValid(portField, true);
            if (!Validation.isIP(address, false)) {
                MainWindow.showValid(ipField, false);
                passed = false;
            }
            if (!Validation.isPort(p, false)) {
                MainWindow.showValid(portField, false);
                passed = false;
            } else {
                port = Integer.parseInt(p);
            }
        } else {
            MainWindow.showValid(comPairBox, true);
            Object selected = comPairBox.getSelectedItem();
            // Nothing is selected when the list is empty, for example when an IP device is
            // switched to COM while the server has no free pairs.
            if (selected == null) {
                MainWindow.showValid(comPairBox, false);
                passed = false;
            } else {
                // "a (b)": a is kept as the address and b as the port, as on the config tab
                String[] coms = selected.toString().split(" ");
                address = coms[0];
                // For "5 (6)", split gives "5" and "(6)", and the text between the opening bracket
                // and ")" gives port 6.
                port = Integer.valueOf(coms[1].substring(1, coms[1].indexOf(")")));
            }
        }
        String phone1 = phone1Field.getText().trim();
        // A TC65 device keeps no second phone, so phone2 is sent empty; for other devices the OTAP
        // value is copied from the old device without being checked.
        String phone2 = dev.isTC65() ? "" : phone2Field.getText().trim();
        String otap = dev.isTC65() ? otapField.getText().trim() : dev.getOTAP();
        // All three marks are reset, including the field that is hidden for this device type.
        MainWindow.showValid(phone1Field, true);
        MainWindow.showValid(phone2Field, true);
        MainWindow.showValid(otapField, true);
        if (!Validation.isPhone(phone1, true)) {
            MainWindow.showValid(phone1Field, false);
            passed = false;
        }
        if (!Validation.isPhone(phone2, true)) {
            MainWindow.showValid(phone2Field, false);
            passed = false;
        }
        // OTAP is checked only for TC65 devices, the only ones whose OTAP field is shown.
        if (dev.isTC65() && !Validation.isOTAP(otap)) {
            MainWindow.showValid(otapField, false);
            passed = false;
        }
        // Returns with the dialog still open and every wrong field marked.
        if (!passed) {
            return;
        }
        // Only an IP address and port are checked with SetAddress.checkAvailable, passing the
        // device's IMEI; a COM pair is either the device's own or one from the free list. On
        // failure an error is shown and the dialog stays open.
        if (ip && !SetAddress.checkAvailable(address, port, dev.getImei())) {
            MainWindow.showError(MainWindow.language[21], MainWindow.language[12]);
            return;
        }
        // Apostrophes are removed and the text is cut to 100 characters, so a 130-character
        // description keeps its first 100.
        String description = descrField.getText().trim().replace("'", "");
        if (description.length() > 100) {
            description = description.substring(0, 100);
        }
        // Every property not edited here is copied from the old device, so the new one can differ
        // only in address, port, type, description, phones, OTAP and delivery.
        Device newDev = new Device(dev.getImei(), address, description, dev.getStatus(), port, ip, dev.getFirmware(),
                dev.useFirstSim(), phone1, phone2, otap, dev.getTimetable(), dev.getPassword(), dev.isTC65(),
                dev.isServerMode(), dev.getServAddress(), deliveryCheck.isSelected(), dev.getRevision(),
                dev.getInterface(), dev.getHardware(), dev.getEncProt(), dev.getPolling(), dev.getPollingPass());
        // Hidden before the comparison, so the dialog closes even when nothing changed and no save
        // follows.
        setVisible(false);
        // isEqual leaves delivery out when both hold the same timetable object, as here
        if (!dev.isEqual(newDev) || dev.getDelivery() != newDev.getDelivery()) {
            DBHelper.editDevice(newDev, false, false);
        }
    }

    /**
     * Cancel only hides the dialog; the fields are reloaded from the table the next time it is
     * shown.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        setVisible(false);
    }

    /**
     * Uses the same indices as initComponents, so a caption moved in one place must be moved in
     * the other.
     */
    public void setLanguage(String[] language) {
        setTitle(language[3]);
        imeiLabel.setText(language[22]);
        descrLabel.setText(language[78]);
        ipRadio.setText(language[35]);
        comRadio.setText(language[36]);
        ipLabel.setText(language[37]);
        portLabel.setText(language[38]);
        comPairLabel.setText(language[162]);
        phone1Label.setText(language[101]);
        phone2Label.setText(language[102]);
        otapLabel.setText(language[127]);
        deliveryCheck.setText(language[257]);
        saveButton.setText(language[202]);
        cancelButton.setText(language[1]);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    javax.swing.JButton cancelButton;
    javax.swing.JComboBox comPairBox;
    javax.swing.JLabel comPairLabel;
    javax.swing.JRadioButton comRadio;
    javax.swing.JCheckBox deliveryCheck;
    javax.swing.JTextField descrField;
    javax.swing.JLabel descrLabel;
    javax.swing.JLabel imeiLabel;
    javax.swing.JLabel imeiValue;
    javax.swing.JTextField ipField;
    javax.swing.JLabel ipLabel;
    javax.swing.JRadioButton ipRadio;
    javax.swing.JPanel jPanel1;
    javax.swing.JTextField otapField;
    javax.swing.JLabel otapLabel;
    javax.swing.JTextField phone1Field;
    javax.swing.JLabel phone1Label;
    javax.swing.JTextField phone2Field;
    javax.swing.JLabel phone2Label;
    javax.swing.JTextField portField;
    javax.swing.JLabel portLabel;
    javax.swing.JButton saveButton;
    javax.swing.ButtonGroup typeGroup;
    // End of variables declaration//GEN-END:variables
}
