/*
 * Shows a dialog where the user picks one or more commands from a list and sends them to the
 * devices selected in the main window's device table. setCommandTrans must supply the command list
 * and translations before the dialog is first shown. Each time the dialog appears,
 * formComponentShown rebuilds the shared model of command and label pairs from that data. The send
 * handler maps the chosen list rows back to raw commands and reads device identifiers from table
 * column 0. It looks up stored passwords, asks for a password when some are missing, and passes
 * the result to HostConnection.commandDevices.
 */
package gui;

import channelserver.CommandEntry;

import clientapp.HostConnection;
import clientapp.MainWindow;
import clientapp.ParseFiles;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import ui.GradientButton;
import ui.InputDialog;
import ui.MyScrollBarUI;
import ui.RoundBorder;

public class SendCommandDialog extends JDialog {

    /**
     * Maps a raw command string to the label shown in the list; a command with no entry is shown
     * as its raw text.
     */
    private static HashMap<String, String> commandTrans;

    /**
     * Stays null until setCommandTrans runs, so showing the dialog before that call makes
     * formComponentShown throw a NullPointerException.
     */
    private static ArrayList<CommandEntry> pollingCommands;
    /**
     * Each entry is {raw command, display label}, in the same order as the rows of commandList, so
     * a selected list index can index this list directly.
     */
    private static ArrayList<String[]> model = new ArrayList<String[]>();

    private JCheckBox comInterruptCheck;
    private JButton commandCancelButton;
    private JLabel commandHint;
    /**
     * Static but assigned in initComponents, so every new dialog replaces it and all instances
     * then use the list of the most recently built one.
     */
    private static JList commandList;
    private JLabel commandsLabel;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JScrollPane jScrollPane4;
    private JButton sendCommand;

    /**
     * Creates new form SendCommandDialog
     */
    public SendCommandDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Runs after initComponents has already called pack(), so the current size stays as packed
        // and this value only matters at a later pack or layout pass.
        setPreferredSize(new java.awt.Dimension(459, 390));
    }

    /**
     * The hint, label and checkbox take their text from MainWindow.language, while the two buttons
     * use the array passed in. The hint is wrapped in html so the JLabel can break long text over
     * lines.
     */
    public void setLanguage(String[] language) {
        commandHint.setText("<html>" + MainWindow.language[305] + "</html>");
        commandsLabel.setText(MainWindow.language[298]);
        comInterruptCheck.setText(MainWindow.language[307]);
        sendCommand.setText(language[304]);
        commandCancelButton.setText(language[1]);
    }

    /**
     * Stores both references for formComponentShown, which reads them again on every show. Later
     * changes to these collections therefore appear the next time the dialog opens.
     */
    public static void setCommandTrans(HashMap<String, String> translations, ArrayList<CommandEntry> commands) {
        commandTrans = translations;
        pollingCommands = commands;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        commandsLabel = new JLabel();
        jScrollPane4 = new JScrollPane();
        // Starts with an empty placeholder model that formComponentShown replaces.
        commandList = new JList<String>();
        sendCommand = new GradientButton(MainWindow.language[304], null, new Color(239, 239, 239),
                new Color(202, 202, 202), true);
        commandCancelButton = new GradientButton(MainWindow.language[1], null, new Color(239, 239, 239),
                new Color(202, 202, 202), true);
        jPanel3 = new JPanel();
        commandHint = new JLabel();
        comInterruptCheck = new JCheckBox();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(MainWindow.language[303]);
        setPreferredSize(new Dimension(410, 459));
        // Rebuilds the command list on every show so it reflects the current contents of
        // pollingCommands and commandTrans.
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        jPanel1.setBackground(new Color(242, 245, 236));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        commandsLabel.setFont(new Font("Arial", 1, 13));
        commandsLabel.setForeground(new Color(88, 99, 105));
        commandsLabel.setText(MainWindow.language[298]);
        commandsLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        jPanel1.add(commandsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 105, 80, -1));

        jScrollPane4.getVerticalScrollBar().setUI(new MyScrollBarUI());
        // Widens the vertical scroll bar to 23 pixels and keeps its preferred height.
        Dimension scrollBarDimx = new Dimension(23, jScrollPane4.getVerticalScrollBar().getPreferredSize().height);
        jScrollPane4.getVerticalScrollBar().setPreferredSize(scrollBarDimx);

        jScrollPane4.setBackground(new Color(255, 255, 255));
        jScrollPane4.setForeground(new Color(88, 99, 105));
        jScrollPane4.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 1)));

        commandList.setFont(new Font("Arial", 1, 13));
        commandList.setForeground(new Color(88, 99, 105));
        commandList.setModel(new javax.swing.AbstractListModel() {

            String[] strings = new String[] {};

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        commandList.setSelectionBackground(new Color(17, 79, 143));
        commandList.setSelectionForeground(Color.WHITE);
        jScrollPane4.setViewportView(commandList);

        jPanel1.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 105, 320, -1));

        sendCommand.setFont(new Font("Arial", 1, 12));
        sendCommand.setForeground(new Color(70, 68, 68));
        sendCommand.setPreferredSize(new Dimension(120, 23));

        sendCommand.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        sendCommand.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                sendCommandActionPerformed(evt);
            }
        });
        jPanel1.add(sendCommand, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 305, -1, -1));

        commandCancelButton.setFont(new Font("Arial", 1, 12));
        commandCancelButton.setForeground(new Color(70, 68, 68));
        commandCancelButton.setPreferredSize(new Dimension(120, 23));

        commandCancelButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        commandCancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                commandCancelButtonActionPerformed(evt);
            }
        });
        jPanel1.add(commandCancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 305, -1, -1));

        jPanel3.setBackground(new Color(230, 230, 230));
        jPanel3.setBorder(BorderFactory.createLineBorder(new Color(154, 154, 154)));
        jPanel3.setPreferredSize(new Dimension(790, 50));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        commandHint.setFont(new Font("Arial", 0, 13));
        commandHint.setForeground(new Color(88, 99, 105));
        commandHint.setText("<html>" + MainWindow.language[305] + "</html>");
        // The html wrapping lets the hint break into lines within the 400 by 60 area.
        jPanel3.add(commandHint, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 1, 400, 60));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 410, 60));

        comInterruptCheck.setFont(new Font("Arial", 1, 13));
        comInterruptCheck.setForeground(new Color(88, 99, 105));
        comInterruptCheck.setText(MainWindow.language[307]);
        comInterruptCheck.setOpaque(false);
        comInterruptCheck.setIcon(new ImageIcon("pic/uncheck.png"));
        comInterruptCheck.setSelectedIcon(new ImageIcon("pic/check.png"));
        jPanel1.add(comInterruptCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 255, 390, -1));

        // Fixes jPanel1 at 522 by 400 pixels. The absolutely placed children depend on that fixed
        // size.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 522, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 400, GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }

    /**
     * Builds parallel arrays of device identifiers and passwords, fills or drops entries that have
     * no stored password, then sends every selected command to the remaining devices.
     */
    private void sendCommandActionPerformed(ActionEvent evt) {

        // Hides this dialog before any password prompt opens on top of the main window.
        setVisible(false);

        // send command
        int[] ind = commandList.getSelectedIndices();
        String[] coms = new String[ind.length];

        for (int i = 0; i < ind.length; ++i) {
            // Column 0 of the model holds the raw command, so the command is sent untranslated,
            // not as the label shown to the user.
            coms[i] = model.get(ind[i])[0];
        }

        int[] rows = MainWindow.devicesTable.getSelectedRows();
        String[] imeis = new String[rows.length];

        for (int i = 0; i < rows.length; ++i) {
            // The table may be sorted or filtered, so each view row is converted to a model row
            // before reading. The converted index overwrites rows in place.
            rows[i] = MainWindow.devicesTable.convertRowIndexToModel(rows[i]);
            imeis[i] = MainWindow.devicesTable.getModel().getValueAt(rows[i], 0).toString();
        }

        // Treated as an array parallel to imeis, where null marks a device with no stored
        // password.
        String[] saved = ParseFiles.getServicePass(imeis);

        int notSaved = 0;
        for (int i = 0; i < saved.length; ++i) {
            if (saved[i] == null) {
                notSaved++;
            }
        }

        // Example: with three devices and one missing password, notSaved is 1, not 3, so the
        // partial panel appears with the skip option preselected and the 265 pixel tall dialog.
        // When all three are missing, the enter option is forced and the dialog shrinks to 170
        // pixels.
        if (notSaved > 0) {
            if (notSaved != imeis.length) {
                MainWindow.unsavedLabel.setText(MainWindow.language[241] + " " + notSaved + " " + MainWindow.language[242]);
                MainWindow.notSavedPanel.setVisible(true);
                MainWindow.notEnterRadio.setSelected(true);
                MainWindow.inputField.setText("");
                MainWindow.inputField.setEnabled(false);
                MainWindow.remBox.setEnabled(false);
                MainWindow.remBox.setSelected(false);
                MainWindow.inputDialog.setPreferredSize(new java.awt.Dimension(500, 265));
                MainWindow.inputDialog.setSize(MainWindow.inputDialog.getPreferredSize());
            } else {
                MainWindow.notSavedPanel.setVisible(false);
                MainWindow.enterRadio.setSelected(true);
                MainWindow.inputField.setEnabled(true);
                MainWindow.remBox.setEnabled(true);
                MainWindow.inputDialog.setPreferredSize(new java.awt.Dimension(500, 170));
                MainWindow.inputDialog.setSize(MainWindow.inputDialog.getPreferredSize());
            }

            // Cancelling the prompt ends the handler without sending anything, and the dialog is
            // already hidden.
            String pass = MainWindow.showInput(MainWindow.language[218]);
            if (((InputDialog) MainWindow.inputDialog).getCancel()) {
                return;
            }

            int j = 0;
            // With the enter option, the typed password fills every null slot. Only the newly
            // covered devices are collected, so only they are passed on when the password should
            // be remembered.
            if (MainWindow.enterRadio.isSelected()) {
                String[] newIms = new String[notSaved];

                for (int i = 0; i < saved.length; ++i) {
                    if (saved[i] == null) {
                        saved[i] = pass;
                        newIms[j] = imeis[i];
                        j++;
                    }
                }

                // remember password
                if (MainWindow.remBox.isSelected()) {
                    ParseFiles.rememberServicePass(newIms, pass);
                }
            } else {

                // Otherwise devices without a password are dropped. Example: imeis {A,B,C} with
                // saved {p,null,q} becomes ims {A,C} with ps {p,q}.
                String[] ims = new String[imeis.length - notSaved];
                String[] ps = new String[ims.length];
                j = 0;

                for (int i = 0; i < imeis.length; ++i) {
                    if (saved[i] != null) {
                        ims[j] = imeis[i];
                        ps[j] = saved[i];
                        j++;
                    }
                }

                imeis = ims;
                saved = ps;
            }
        }

        // When no password is missing, both arrays are sent unchanged; the checkbox state is
        // passed as the last argument.
        HostConnection.commandDevices(imeis, saved, coms, comInterruptCheck.isSelected());
    }

    private void commandCancelButtonActionPerformed(ActionEvent evt) {
        setVisible(false);
    }

    private void formComponentShown(ComponentEvent evt) {
        // Clears the model first so entries from an earlier show are not duplicated.
        model.clear();
        String tr;
        for (int i = 0; i < pollingCommands.size(); ++i) {
            tr = commandTrans.get(pollingCommands.get(i).command);
            if (tr == null) {
                tr = pollingCommands.get(i).command;
            }
            model.add(new String[]{pollingCommands.get(i).command, tr});
        }

        // This model reads the shared list on every call and returns column 1, the translated
        // label, for display.
        commandList.setModel(new javax.swing.AbstractListModel() {

                            public int getSize() {
                                return model.size();
                            }

                            public Object getElementAt(int i) {
                                return model.get(i)[1];
                            }
                        });
    }
}
