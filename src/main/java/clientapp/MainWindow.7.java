/*
 * Handles the main client window's user actions: right-clicks and selections on the device table,
 * report forms and exports, remote configuration, and small dialogs. Handlers read selected rows
 * from devicesTable, convert them to model indexes and pass device identifiers from column 0,
 * dates or file bytes on to HostConnection, DBHelper, ParseFiles and the report writers. Many
 * widgets and dialogs are static and shared, so one handler often prepares a dialog that another
 * handler closes. A right-click first sets which popup items are enabled, using the connection
 * state and the selected rows, and only then shows rPopUp.
 */
package clientapp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileFilter;

import jxl.write.WriteException;

import org.jdesktop.swingx.JXDatePicker;
import reports.RemoteReportEntry;
import reports.WriteExcel;
import reports.WriteXML;

import ui.BareBonesBrowserLaunch;
import ui.ConfirmDialog;
import ui.InputDialog;

/**
 * Also registered as a TableModelListener; the callback for that interface is declared elsewhere
 * in the class.
 */
public class MainWindow extends javax.swing.JFrame implements TableModelListener{
    /**
     * Fixed table of 324 interface strings, looked up by number in every handler, so any index
     * used must stay below 324; index 189 also serves as the value compared against column 15 to
     * split devices into two kinds.
     */
    public static String[] language=new String[324];
    /**
     * Holds the most recently started instant-configuration thread; each press of the instant
     * button replaces it with a new one.
     */
    private InstConfThread instConf=null;
    /**
     * Chooser filters picked by remoteSettingsActionPerformed, depending on which kind of device
     * is selected.
     */
    FileFilter tc65Filter;
    FileFilter atm2Filter;
    /**
     * Default-locale date format shared by the export handlers, both for building file names and
     * for checking whether the two picker dates fall on the same day.
     */
    static DateFormat df=DateFormat.getDateInstance();
    private JRadioButton anyCsdRadio;
    private JTextField balNumberField;
    private JMenuItem callDevice;
    private JRadioButton callsRadio;
    private JCheckBox changeServicePassBox;
    private JRadioButton commandsRadio;
    /**
     * Static dialogs are shared across handlers: one handler prepares and shows them, and the
     * OK/Cancel handlers at the end of the class hide them and store the result.
     */
    public static JDialog confirmDialog;
    private JCheckBox csdCheckBox;
    private JTextField csdField1;
    private JTextField csdField2;
    private JTextField csdField3;
    private JTextField csdField4;
    private JMenuItem deleteDevice;
    public static JTable devicesTable;
    private JMenuItem editDevice;
    public static JRadioButton enterRadio;
    public static JDialog errorDialog;
    private JRadioButton firmRadio;
    private JXDatePicker firstDateField;
    private JXDatePicker firstDateField1;
    private JRadioButton fixedCsdRadio;
    public static JButton formReportButton1;
    public static JDialog inputDialog;
    public static JDialog instantDialog;
    private JFileChooser jFileChooser1;
    public static JTabbedPane jTabbedPane1;
    public static JDialog messageDialog;
    private JCheckBox modbusCheckBox1;
    private JRadioButton newDevsRadio;
    private JTextField newServicePassField;
    private JLabel newServicePassLabel;
    public static JRadioButton notEnterRadio;
    public static JPanel notSavedPanel;
    private JTextField opApnField;
    private JTextField opNameField;
    private JFileChooser openConfFCh;
    private JDialog operCreateDialog;
    public static JPopupMenu rPopUp;
    public static JCheckBox remBox;
    public static JTable remoteReportTable;
    private JMenuItem remoteSettings;
    private JXDatePicker secondDateField;
    private JXDatePicker secondDateField1;
    public static JTextArea selDescription;
    public static JTextField selImei;
    private JMenuItem sendCommand;
    private JTextField servicePassField;
    private JRadioButton setRadio;
    private JMenuItem smsATM;
    private JDialog smsATMDialog;
    private JRadioButton smsRadio;
    public static JLabel unsavedLabel;
    private JMenuItem updateDevice;

    /**
     * Updates the selection, the detail fields and the popup menu items from a mouse click on the
     * device table, then shows the popup on a right-click; the enabled items depend on the
     * connection, how many rows are selected and whether the selected devices are of mixed kinds.
     */
    private void devicesTableMouseClicked(java.awt.event.MouseEvent evt) {
        if(evt.getButton()==MouseEvent.BUTTON3)
            {
            // Without a host connection every popup action is disabled; the connected branch below
            // re-enables them according to the selection.
            if(!HostConnection.isConnected())
                {
                editDevice.setEnabled(false);
                callDevice.setEnabled(false);
                deleteDevice.setEnabled(false);
                smsATM.setEnabled(false);
                updateDevice.setEnabled(false);
                remoteSettings.setEnabled(false);
                sendCommand.setEnabled(false);
                }
            else
                {
                editDevice.setEnabled(true);
                callDevice.setEnabled(true);
                deleteDevice.setEnabled(true);
                smsATM.setEnabled(true);
                updateDevice.setEnabled(true);
                remoteSettings.setEnabled(true);
                sendCommand.setEnabled(true);
                }
            }
        // Finds the clicked row from the pixel offset and assumes equal row heights, e.g. y=40
        // with 16-pixel rows gives row 2; a click below the last row returns here, so no popup
        // appears there.
        int row=evt.getY()/devicesTable.getRowHeight();
        if (row>=devicesTable.getRowCount()|| row<0 )
              return;
        int [] rows=devicesTable.getSelectedRows();
        boolean contains=false;
        // Checks whether the clicked row is already part of the selection.
        for(int i=0;i<rows.length;i++)
            if(rows[i]==row)
            {
                contains=true;
                break;
            }
        // A plain click outside the current selection replaces it with the clicked row alone; a
        // Ctrl-click or a click inside a multi-row selection keeps that selection, so right-click
        // menus act on every selected row.
        if ((!contains)&&(!evt.isControlDown()))
            {
            devicesTable.clearSelection();
            devicesTable.changeSelection(row,0, false, false);
            selImei.setText(((DeviceTableModel)devicesTable.getModel()).getValueAt(row, 0).toString());
            selDescription.setText(((DeviceTableModel)devicesTable.getModel()).getValueAt(row, 1).toString());
            }
        // Only the first selected index is converted to a model index here; the others are
        // converted inside the loop further down, before they are used.
        int []r=devicesTable.getSelectedRows();
        if(r.length>0)
            r[0]=devicesTable.convertRowIndexToModel(r[0]);
        if(HostConnection.isConnected())
            {
            // The detail fields and the report button only make sense for exactly one device; with
            // several rows selected they are cleared and the button is disabled.
            if (r.length==1)
                {
                selImei.setText(((DeviceTableModel)devicesTable.getModel()).getValueAt(r[0], 0).toString());
                selDescription.setText(((DeviceTableModel)devicesTable.getModel()).getValueAt(r[0], 1).toString());
                formReportButton1.setEnabled(true);
                }
            else
                {
                selImei.setText("");
                selDescription.setText("");
                formReportButton1.setEnabled(false);
                }
            if(evt.getButton()==MouseEvent.BUTTON3)
                {
                // sameType starts true and becomes false as soon as one selected device differs in
                // kind from the first.
                boolean sameType=true;
                boolean useEnc;
                // r[0] already holds the model index
                if(devicesTable.getModel().getValueAt(r[0], 17).toString().isEmpty())
                    useEnc=false;
                else
                    useEnc=true;
                boolean tc65, curTC65;
                // The kind of the first selected device is set by whether column 15 equals the
                // string at index 189; each further row is compared with it below.
                if(devicesTable.getModel().getValueAt(r[0], 15).toString().equals(language[189]))
                    tc65=true;
                else
                    tc65=false;
                // Starts at 1 because r[0] was converted earlier; every further index is converted
                // before column 15 is read.
                for(int i=1;i<r.length;i++)
                    {
                    r[i]=devicesTable.convertRowIndexToModel(r[i]);
                    if(devicesTable.getModel().getValueAt(r[i], 15).toString().equals(language[189]))
                        curTC65=true;
                    else
                        curTC65=false;
                    if(tc65!=curTC65)
                        sameType=false;
                    if(!useEnc)
                        useEnc=false;
                    }
            // Editing works on a single device only, so it is disabled whenever more than one row
            // is selected.
            if(r.length>1)
                {
                editDevice.setEnabled(false);
                }
            else
                editDevice.setEnabled(true);
            // Mixed kinds leave only calling available; when every device matches index 189, the
            // SMS item stays off while update and settings are on; any other uniform selection
            // enables all four items.
            if(!sameType)
                {
                smsATM.setEnabled(false);
                updateDevice.setEnabled(false);
                remoteSettings.setEnabled(false);
                callDevice.setEnabled(true);
                }
            else if(tc65)
                {
                smsATM.setEnabled(false);
                callDevice.setEnabled(true);
                updateDevice.setEnabled(true);
                remoteSettings.setEnabled(true);
                }
            else
                {
                callDevice.setEnabled(true);
                smsATM.setEnabled(true);
                updateDevice.setEnabled(true);
                remoteSettings.setEnabled(true);
                }
            // Sending a command depends only on whether column 17 of the first selected device is
            // non-empty.
            sendCommand.setEnabled(useEnc);
            }
        }
        // Shown for any right-click on an existing row, also when disconnected, in which case
        // every item is disabled.
        if(evt.getButton()==MouseEvent.BUTTON3)
            rPopUp.show(devicesTable, evt.getX(), evt.getY());
    }

    private void imeiFieldPropertyChange(java.beans.PropertyChangeEvent evt) {
    }

    /**
     * Enables the four CSD number fields, the modbus box and the two CSD radios together,
     * selecting the fixed option by default; unchecking disables them and resets each field to the
     * same fixed prefix.
     */
    private void csdCheckBoxItemStateChanged(java.awt.event.ItemEvent evt) {
        if(csdCheckBox.isSelected())
            {
            csdField1.setEnabled(true);
            csdField2.setEnabled(true);
            csdField3.setEnabled(true);
            csdField4.setEnabled(true);
            modbusCheckBox1.setEnabled(true);
            fixedCsdRadio.setEnabled(true);
            anyCsdRadio.setEnabled(true);
            fixedCsdRadio.setSelected(true);
            }
        else
            {
            csdField1.setEnabled(false);
            csdField1.setText("+7");
            csdField2.setEnabled(false);
            csdField2.setText("+7");
            csdField3.setEnabled(false);
            csdField3.setText("+7");
            csdField4.setEnabled(false);
            csdField4.setText("+7");
            fixedCsdRadio.setEnabled(false);
            anyCsdRadio.setEnabled(false);
            // Unchecks modbus before calling its handler with the same event, so that handler sees
            // the cleared state and updates its own widgets before the box is disabled.
            modbusCheckBox1.setSelected(false);
            modbusCheckBox1ItemStateChanged(evt);
            modbusCheckBox1.setEnabled(false);
            }
    }

    private void imeiFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Validates the form into configuration strings and, if valid, starts a configuration thread
     * with the first string and the service password, then shows the progress dialog; a null
     * result means validation failed and nothing is started.
     */
    private void instantConfButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String[] formedConf;
        formedConf=validateConfigAndFormString();
        if (formedConf==null)
            return;
        // An empty password field gives the thread an empty string rather than the field's text.
        String servicePass="";
        if(!servicePassField.getText().isEmpty())
            servicePass=servicePassField.getText();
        instConf=new InstConfThread(servicePass,formedConf[0]);
        // The thread is started before the dialog is made visible, so the work runs while the
        // dialog is displayed.
        instConf.start();
        instantDialog.setSize(instantDialog.getPreferredSize());
        instantDialog.setLocationRelativeTo(jTabbedPane1);
        instantDialog.setTitle(language[230]);
        instantDialog.setVisible(true);
    }

    /**
     * Collects the identifier from column 0 of every selected row and asks HostConnection to call
     * all of them in one request; does nothing without a selection.
     */
    private void callDeviceActionPerformed(java.awt.event.ActionEvent evt) {
        int [] rows=devicesTable.getSelectedRows();
        if(rows==null||rows.length==0)
            return;
        // Selection indexes are view positions; they are converted to model rows so that sorting
        // the table does not pick the wrong devices.
        for(int i=0;i<rows.length;i++)
            rows[i]=devicesTable.convertRowIndexToModel(rows[i]);
        String[] imeis=new String[rows.length];
        for(int i=0;i<rows.length;i++)
            imeis[i]=devicesTable.getModel().getValueAt(rows[i], 0).toString();
        HostConnection.callDevices(imeis);
    }

    /**
     * Exports the current remote report table to an Excel file whose default name is built from
     * the report kind and the chosen date range.
     */
    private void remote2excelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        WriteExcel remoteRep=new WriteExcel();
        String type="";
        // The report kind comes from the entryType of the first data entry: values 0 to 3 each map
        // to a label from the language table, and any other value leaves the name prefix empty.
        switch(((RemoteReportEntry)((RemoteReportTableModel)remoteReportTable.getModel()).getData().getFirst()).entryType)
            {
            case 0:type=language[197];break;
            case 1:type=language[198];break;
            case 2:type=language[199];break;
            case 3:type=language[87];break;
            }
        // When both dates format the same, the name carries one date ("kind date.xls"); otherwise
        // it carries both, joined by " - ".
        if(!df.format(firstDateField.getDate()).equals(df.format(secondDateField.getDate())))
            jFileChooser1.setSelectedFile(new File("Reports/"+type+" "+df.format(firstDateField.getDate())+
                    " - "+df.format(secondDateField.getDate())+".xls"));
        else
            jFileChooser1.setSelectedFile(new File("Reports/"+type+" "+df.format(firstDateField.getDate())+".xls"));
        int returnVal=jFileChooser1.showDialog(this,language[90]);
        if(returnVal==JFileChooser.APPROVE_OPTION)
            {
            File file=jFileChooser1.getSelectedFile();
            // Overwriting an existing file needs confirmation; declining calls the handler again,
            // which opens the chooser once more, and the current call then returns without
            // writing.
            if(file.exists())
                {
                prepareConfirm(language[178], language[179]);
                boolean res=((ConfirmDialog)confirmDialog).showDialog();
                if(res==false)
                    {
                    remote2excelButtonActionPerformed(evt);
                    return;
                    }
                }
            // The writer gets the absolute path, the full data list and the header of column 1; a
            // write failure only produces an error dialog.
            remoteRep.setOutputFile(file.getAbsolutePath());
            try{remoteRep.writeRemoteReport(((RemoteReportTableModel)remoteReportTable.getModel()).getData(),
                    ((RemoteReportTableModel)remoteReportTable.getModel()).getColumnName(1));}
            catch(IOException | WriteException ex){showError(language[136],language[12]);}
            }
    }

    /**
     * Exports the remote report table to XML in the same way as the Excel export, except that the
     * default name always includes both dates.
     */
    private void remote2xmlButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String type="";
        switch(((RemoteReportEntry)((RemoteReportTableModel)remoteReportTable.getModel()).getData().getFirst()).entryType)
            {
            case 0:type=language[197];break;
            case 1:type=language[198];break;
            case 2:type=language[199];break;
            case 3:type=language[87];break;
            }
        jFileChooser1.setSelectedFile(new File("Reports/"+type+" "+df.format(firstDateField.getDate())+
                " - "+df.format(secondDateField.getDate())+".xml"));
        int returnVal=jFileChooser1.showDialog(this,language[90]);
        if(returnVal==JFileChooser.APPROVE_OPTION)
            {
            File file=jFileChooser1.getSelectedFile();
            if(file.exists())
                {
                prepareConfirm(language[178], language[179]);
                boolean res=((ConfirmDialog)confirmDialog).showDialog();
                if(res==false)
                    {
                    remote2xmlButtonActionPerformed(evt);
                    return;
                    }
                }
            // The output path is set statically on WriteXML before the write call, which depends
            // on it.
            WriteXML.setOutputFile(file.getAbsolutePath());
            try{
                // The flag passed is whether column 1's header equals the language string at index
                // 77.
                WriteXML.writeRemoteReport(((RemoteReportTableModel)
                        remoteReportTable.getModel()).getData(),(((RemoteReportTableModel)
                                remoteReportTable.getModel()).getColumnName(1).equals(language[77])));
               }
            catch(FileNotFoundException ex){showError(language[136],language[12]);}
            }
    }

    /**
     * Sends a configuration file chosen by the user to every selected device, resolving a service
     * password for each device first. All selected devices must be of the same kind (the column 15
     * test used in the table handler), or an error is shown and nothing is sent.
     */
    private void remoteSettingsActionPerformed(java.awt.event.ActionEvent evt) {
        int rows[]=devicesTable.getSelectedRows();
        if(rows==null||rows.length<1)
            return;
        String[] imeis;
        imeis=new String[rows.length];
        for(int i=0;i<rows.length;i++)
            rows[i]=devicesTable.convertRowIndexToModel(rows[i]);
        // The first device's kind sets both the expected kind for the rest and which file filter
        // the chooser offers.
        boolean tc65First=Boolean.valueOf(devicesTable.getModel().getValueAt(rows[0],
                15).equals(language[189]));
        imeis[0]=devicesTable.getModel().getValueAt(rows[0], 0).toString();
        if(rows.length>0)
            for(int i=1;i<rows.length;i++)
                {
                imeis[i]=devicesTable.getModel().getValueAt(rows[i], 0).toString();
                if(devicesTable.getModel().getValueAt(rows[i], 15).equals(language[189])!=tc65First)
                    {
                    showError(language[2],language[12]);
                    return;
                    }
                }
        if(tc65First)
            openConfFCh.setFileFilter(tc65Filter);
        else
            openConfFCh.setFileFilter(atm2Filter);
        openConfFCh.setVisible(true);
        int returnVal=openConfFCh.showOpenDialog(this);
        if(returnVal==JFileChooser.APPROVE_OPTION)
            {
            File file=openConfFCh.getSelectedFile();
            int i,notSaved;
            // The whole file is read into b and sent unchanged; try-with-resources closes the
            // stream, and any IOException produces an error dialog instead of a send.
            try (InputStream is=new FileInputStream(file))
                {
                byte[] b;
                b=new byte[is.available()];
                is.read(b);
                String[] saved;
                // The stored password lookup returns one entry per identifier, with null for
                // devices that have none; notSaved counts those nulls.
                saved=ParseFiles.getServicePass(imeis);
                notSaved=0;
                for(i=0;i<saved.length;i++)
                    if(saved[i]==null)
                        notSaved++;
                // devices without a stored service password: ask for one or skip them
                if(notSaved>0)
                    {
                    // When only some passwords are missing, the dialog offers a choice and
                    // defaults to skipping those devices (taller dialog, 265); when all are
                    // missing, entering a password is forced (170), since skipping would leave
                    // nothing to send.
                    if(notSaved!=imeis.length)
                        {
                        unsavedLabel.setText(language[241]+" "+notSaved+" "+language[242]);
                        notSavedPanel.setVisible(true);
                        notEnterRadio.setSelected(true);
                        notEnterRadioActionPerformed(new ActionEvent(notSavedPanel,0,""));
                        inputDialog.setPreferredSize(new Dimension(500,265));
                        inputDialog.setSize(inputDialog.getPreferredSize());
                        }
                    else
                        {
                        notSavedPanel.setVisible(false);
                        enterRadio.setSelected(true);
                        enterRadioActionPerformed(new ActionEvent(notSavedPanel,0,""));
                        inputDialog.setPreferredSize(new Dimension(500,170));
                        inputDialog.setSize(inputDialog.getPreferredSize());
                        }
                    String pass=showInput(language[218]);
                    // Cancelling the input dialog aborts the whole operation before anything is
                    // sent.
                    if(((InputDialog)inputDialog).getCancel())
                        return;
                    int j=0;
                    // Entering fills every missing slot with the one typed password and, if the
                    // remember box is ticked, stores it for just those devices. E.g. 3 devices
                    // with 1 missing: newIms holds that one identifier.
                    if(enterRadio.isSelected())
                        {
                        String [] newIms=new String[notSaved];
                        for(i=0;i<saved.length;i++)
                            if(saved[i]==null)
                                {
                                saved[i]=pass;
                                newIms[j]=imeis[i];
                                j++;
                                }
                        if(remBox.isSelected())
                            ParseFiles.rememberServicePass(newIms, pass);
                        }
                    else
                            {
                            String[] ims=new String[imeis.length-notSaved];
                            j=0;
                            for(i=0;i<imeis.length;i++)
                                if(saved[i]!=null)
                                    {
                                    ims[j]=imeis[i];
                                    j++;
                                    }
                            imeis=ims;
                            }
                    }
                // Passes the identifiers, the raw file bytes, the device kind flag and the
                // password array to HostConnection.
                HostConnection.sendRemoteSettings(imeis, b,tc65First,saved);
                }
            catch(IOException ex)
                {
                showError(language[169],language[12]);
                }
            }
    }

    /**
     * Clears the new-password field on every toggle and enables the field and its label only while
     * the box is checked.
     */
    private void changeServicePassBoxActionPerformed(java.awt.event.ActionEvent evt) {
        newServicePassField.setText("");
        if(changeServicePassBox.isSelected())
            {
            newServicePassField.setEnabled(true);
            newServicePassLabel.setEnabled(true);
            }
        else
            {
            newServicePassField.setEnabled(false);
            newServicePassLabel.setEnabled(false);
            }
    }

    private void newDevsTableComponentShown(java.awt.event.ComponentEvent evt) {
    }

    private void newDevsTableMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void newDevsTableMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void jTabbedPane1ComponentShown(java.awt.event.ComponentEvent evt) {
    }

    /**
     * Opens the SMS dialog as modal, sized to its preferred size and centred on the tab pane.
     */
    private void smsATMActionPerformed(java.awt.event.ActionEvent evt) {
        smsATMDialog.setSize(smsATMDialog.getPreferredSize());
        smsATMDialog.setLocationRelativeTo(jTabbedPane1);
        smsATMDialog.setModal(true);
        smsATMDialog.setVisible(true);
    }

    private void rPopUpComponentShown(java.awt.event.ComponentEvent evt) {
    }

    /**
     * Requests a GPRS report for the one selected device over whole months: the start date is
     * moved to the first of its month and the end date to the first of the following month. An
     * out-of-range index from the row conversion ends the handler without a report.
     */
    private void formReportButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        int row=devicesTable.getSelectedRow();
        try{
        row=devicesTable.convertRowIndexToModel(row);
        }
        catch(IndexOutOfBoundsException e)
            {return;}
        String imei=((DeviceTableModel)devicesTable.getModel()).getValueAt(row, 0).toString();
        Date d1=firstDateField1.getDate();
        Date d2=secondDateField1.getDate();
        // Worked example: a start date in some month becomes day 1 of that month; an end date in a
        // 30-day month is first set to day 1, then moved forward 30 days to day 1 of the next
        // month. The picker's time of day is kept.
        Calendar c=Calendar.getInstance();
        c.setTime(d1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        d1=c.getTime();
        c.setTime(d2);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.setTime(new Date(c.getTime().getTime()+(long)24*60*60*1000*
                c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        d2=c.getTime();
        DBHelper.getGPRSReport(d1,d2,imei);
    }

    /**
     * Runs the report for whichever radio button is selected; every branch checks the dates with
     * repDatesValid before querying, and with no radio selected nothing happens.
     */
    private void formReportButtonActionPerformed(java.awt.event.ActionEvent evt) {
        Date one, two;
        one=firstDateField.getDate();
        two=secondDateField.getDate();
        // The end date is moved one day (86400000 ms) forward so that records from the whole last
        // chosen day fall inside the range.
        two=new Date(two.getTime()+86400000L);
        if(newDevsRadio.isSelected())
            {
            if (!repDatesValid())
                    return;
            DBHelper.getDevicesReport(one,two);
            }
        else if(callsRadio.isSelected())
            {
            if (!repDatesValid())
                return;
            // The last argument to getRemoteReport picks the remote report kind: 0, 1, 2 or 3
            // depending on the radio.
            DBHelper.getRemoteReport(one,two,0);
            }
        else if(firmRadio.isSelected())
            {
            if (!repDatesValid())
                    return;
            DBHelper.getRemoteReport(one,two,1);
            }
        else if(setRadio.isSelected())
            {
            if (!repDatesValid())
                    return;
            DBHelper.getRemoteReport(one,two,2);
            }
        else if(smsRadio.isSelected())
            {
            if (!repDatesValid())
                    return;
            DBHelper.getRemoteReport(one,two,3);
            }
        else if(commandsRadio.isSelected())
            {
            if (!repDatesValid())
                return;
            DBHelper.getCommandsReport(one,two);
            }
    }

    /**
     * Opens a fixed external web page in the system browser; the numbered label handlers below
     * repeat the same two pages.
     */
    private void radiofidLabelMouseClicked(java.awt.event.MouseEvent evt) {
        BareBonesBrowserLaunch.openURL("http://www.vendor-one.example/");
    }

    private void irzLabelMouseClicked(java.awt.event.MouseEvent evt) {
        BareBonesBrowserLaunch.openURL("http://www.vendor-two.example/");
    }

    private void editDeviceItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void deleteDeviceItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void updateDeviceItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void callDeviceItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void remoteSettingsItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void smsATMItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void radiofidLabel1MouseClicked(java.awt.event.MouseEvent evt) {
        BareBonesBrowserLaunch.openURL("http://www.vendor-one.example/");
    }

    private void irzLabel1MouseClicked(java.awt.event.MouseEvent evt) {
        BareBonesBrowserLaunch.openURL("http://www.vendor-two.example/");
    }

    private void radiofidLabel2MouseClicked(java.awt.event.MouseEvent evt) {
        BareBonesBrowserLaunch.openURL("http://www.vendor-one.example/");
    }

    private void irzLabel2MouseClicked(java.awt.event.MouseEvent evt) {
        BareBonesBrowserLaunch.openURL("http://www.vendor-two.example/");
    }

    /**
     * Resets the three operator fields to a white background before each showing, then opens the
     * modal operator dialog centred on the tab pane.
     */
    private void operCreateButtonActionPerformed(java.awt.event.ActionEvent evt) {
        balNumberField.setBackground(Color.WHITE);
        opNameField.setBackground(Color.WHITE);
        opApnField.setBackground(Color.WHITE);
        operCreateDialog.setSize(operCreateDialog.getPreferredSize());
        operCreateDialog.setLocationRelativeTo(jTabbedPane1);
        operCreateDialog.setModal(true);
        operCreateDialog.setVisible(true);
    }

    /**
     * Stores the chosen result on the shared confirm dialog and hides it; the export handlers read
     * that result through showDialog.
     */
    private void confOkActionPerformed(java.awt.event.ActionEvent evt) {
        ((ConfirmDialog)confirmDialog).setResult(true);
        confirmDialog.setVisible(false);
    }

    /**
     * Stores a negative result; in the export handlers this makes the file chooser open again
     * instead of overwriting.
     */
    private void confCancelActionPerformed(java.awt.event.ActionEvent evt) {
        ((ConfirmDialog)confirmDialog).setResult(false);
        confirmDialog.setVisible(false);
    }

    /**
     * Only hides the shared error dialog.
     */
    private void errOkActionPerformed(java.awt.event.ActionEvent evt) {
        errorDialog.setVisible(false);
    }

    private void messOkActionPerformed(java.awt.event.ActionEvent evt) {
        messageDialog.setVisible(false);
    }
}
