/*
 * Exports device-change, current-device, GPRS and remote-operation reports to a one-sheet Excel
 * workbook through the jxl library. Each public write method needs setOutputFile to have set a
 * path first. It then creates the workbook there, names sheet 0 from the language table and writes
 * localized headers to row 0 through createLabel. A matching content method then writes one row
 * per entry from row 1 onward and autosizes the columns. createLabel also builds the two cell
 * formats that addLabel, addNumber and addCaption read, so it must run before any cell is added;
 * the workbook is then written and closed.
 */
package reports;

import channelserver.Device;

import clientapp.MainWindow;
import clientapp.RemoteReportTableModel;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.UnderlineStyle;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class WriteExcel {
    /**
     * These formats stay null until createLabel runs; each write method calls createLabel again,
     * so a fresh pair is built for each report.
     */
    private WritableCellFormat timesBold;
    private WritableCellFormat times;
    private String reportFile;
    /**
     * The default-locale date-time format is shared by every instance and used for the devices and
     * GPRS report dates.
     */
    private static DateFormat dt= DateFormat.getDateTimeInstance();
    
    public void setOutputFile(String reportFile) {
        this.reportFile = reportFile;
    }

    /**
     * This overwrites the file at reportFile, so setOutputFile must be called first. The header
     * count must match the ten columns written by createDevicesReportContent.
     */
    public void writeDevicesReport(ArrayList<DevicesReportEntry> vec) throws IOException, WriteException {
        File file = new File(reportFile);
        WorkbookSettings wbSettings = new WorkbookSettings();

        wbSettings.setLocale(Locale.getDefault());

        WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
        // The sheet is created at index 0 and fetched back by the same index, so every later call
        // writes into that single sheet.
        workbook.createSheet(MainWindow.language[86], 0);
        WritableSheet excelSheet = workbook.getSheet(0);
        // The headers are in column order; index 4 (language[188]) is the column that
        // createDevicesReportContent fills from tc65.
        String[] headers = new String[10];
        headers[0]=MainWindow.language[75];
        headers[1]= MainWindow.language[76];
        headers[2]=MainWindow.language[77];
        headers[3]=MainWindow.language[78];
        headers[4]=MainWindow.language[188];
        headers[5]=MainWindow.language[79];
        headers[6]=MainWindow.language[80];
        headers[7]=MainWindow.language[101];        
        headers[8]=MainWindow.language[102];
        headers[9]=MainWindow.language[127]; 
        try {
            createLabel(excelSheet,headers);
            createDevicesReportContent(excelSheet, vec);

            workbook.write();
        } finally {
            // Closed on a failed write too, so the file is not left open.
            workbook.close();
        }
    }
    
    /**
     * Writes one row per live Device across 17 columns, so the header order here must match the
     * column indexes used in createCurrentReportContent.
     */
    public void writeCurrentReport(ArrayList<Device> devices) throws IOException, WriteException {
        File file = new File(reportFile);
        WorkbookSettings wbSettings = new WorkbookSettings();

        wbSettings.setLocale(Locale.getDefault());

        WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
        workbook.createSheet(MainWindow.language[86], 0);
        WritableSheet excelSheet = workbook.getSheet(0);
        String[] headers = new String[17];
        headers[0]=MainWindow.language[22];
        headers[1]= MainWindow.language[206];
        headers[2]=MainWindow.language[79];
        headers[3]=MainWindow.language[80];
        headers[4]=MainWindow.language[26];
        headers[5]=MainWindow.language[255];
        headers[6]=MainWindow.language[256];        
        headers[7]=MainWindow.language[95];   
        headers[8]=MainWindow.language[270];
        headers[9]=MainWindow.language[271];
        headers[10]=MainWindow.language[98];
        headers[11]=MainWindow.language[101]; 
        headers[12]=MainWindow.language[102]; 
        headers[13]=MainWindow.language[209];
        headers[14]=MainWindow.language[128]; 
        headers[15]=MainWindow.language[188];
        headers[16]=MainWindow.language[258];
        try {
            createLabel(excelSheet,headers);
            createCurrentReportContent(excelSheet, devices);

            workbook.write();
        } finally {
            workbook.close();
        }
    }    
    
    /**
     * Writes one row per GPRS session across seven columns; the headers follow the column order of
     * createGPRSReportContent, so signal comes first and traffic last.
     */
    public void writeGPRSReport(ArrayList<GPRSReportEntry> vec) throws IOException, WriteException{
        File file = new File(reportFile);
        WorkbookSettings wbSettings = new WorkbookSettings();

        wbSettings.setLocale(Locale.getDefault());

        WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
        workbook.createSheet(MainWindow.language[86], 0);
        WritableSheet excelSheet = workbook.getSheet(0);
        String[] headers = new String[7];
        headers[0]=MainWindow.language[116];
        headers[1]= MainWindow.language[160];
        headers[2]=MainWindow.language[117];
        headers[3]=MainWindow.language[98];
        headers[4]=MainWindow.language[95];
        headers[5]=MainWindow.language[118];
        headers[6]=MainWindow.language[134];         
        try {
            createLabel(excelSheet,headers);
            createGPRSReportContent(excelSheet, vec);

            workbook.write();
        } finally {
            workbook.close();
        }
    }
    /**
     * column2name is used as the header of column 1, which createRemoteReportContent fills with
     * the IMEI.
     */
    public void writeRemoteReport(LinkedList<RemoteReportEntry> list, String column2name) throws IOException, WriteException{
        File file = new File(reportFile);
        WorkbookSettings wbSettings = new WorkbookSettings();

        wbSettings.setLocale(Locale.getDefault());

        WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
        workbook.createSheet(MainWindow.language[86], 0);
        WritableSheet excelSheet = workbook.getSheet(0);
        String[] headers = new String[4];
        headers[0]=MainWindow.language[75];
        headers[1]= column2name;
        headers[2]=MainWindow.language[78];
        headers[3]=MainWindow.language[191];        
        try {
            createLabel(excelSheet,headers);
            createRemoteReportContent(excelSheet, list);

            workbook.write();
        } finally {
            workbook.close();
        }

    }

  /**
   * Besides writing the headers, this builds times (11 pt, thin border) for body cells and
   * timesBold (13 pt bold, medium border) for captions, and both wrap their text.
   */
  private void createLabel(WritableSheet sheet,String[] headers) throws WriteException {
    // Create a times font
    WritableFont times11pt = new WritableFont(WritableFont.TIMES, 11);
    // Define the cell format
    times = new WritableCellFormat(times11pt);
    // Lets automatically wrap the cells
    times.setWrap(true);
    times.setBorder(Border.ALL, BorderLineStyle.THIN);
    // create a bold font without underlines
    WritableFont times13ptBold = new WritableFont(WritableFont.TIMES, 13, WritableFont.BOLD, false,
        UnderlineStyle.NO_UNDERLINE);
    timesBold = new WritableCellFormat(times13ptBold);
    // Lets automatically wrap the cells
    timesBold.setWrap(true);    
    timesBold.setBorder(Border.ALL, BorderLineStyle.MEDIUM);

    // The headers go in row 0, which is why every content method writes its entries at row i+1.
    for(int i=0; i<headers.length; i++)
        addCaption(sheet, i, 0, headers[i]);       
    
  }

  private void createDevicesReportContent(WritableSheet sheet, ArrayList<DevicesReportEntry> vec) throws WriteException,
      RowsExceededException {
    // Each entry becomes row i+1, and the dates are formatted with the shared dt.
    for (int i = 0; i<vec.size(); i++) {
        addLabel(sheet, 0, i+1, dt.format(new Date(vec.get(i).date)));
        String action="";
        // An action value other than ADD, DELETE or EDIT leaves the cell as an empty string.
        if (vec.get(i).action== DevicesReportEntry.ADD) action=MainWindow.language[82];
        else if (vec.get(i).action== DevicesReportEntry.DELETE) action=MainWindow.language[83];
        else if (vec.get(i).action== DevicesReportEntry.EDIT) action= MainWindow.language[84];
        addLabel(sheet, 1, i+1, action);
        addLabel(sheet, 2, i+1, vec.get(i).IMEI);
        addLabel(sheet, 3, i+1, vec.get(i).description);
        if (vec.get(i).tc65) addLabel(sheet, 4, i+1, MainWindow.language[189]);
        else addLabel(sheet, 4, i+1, MainWindow.language[190]);
        // A true type (IPTYPE) is labelled language[35], and false is labelled language[36].
        String type=MainWindow.language[35];
        if (!vec.get(i).type) type=MainWindow.language[36];
        addLabel(sheet, 5, i+1, type);
        addLabel(sheet, 6, i+1, vec.get(i).address);  
        addLabel(sheet, 7, i+1, vec.get(i).phone1);
        // A null phone2 is written as a single space; phone1 and otap are passed through as they
        // are.
        String phone2=" ";
        if (vec.get(i).phone2!= null) phone2=vec.get(i).phone2;
        addLabel(sheet, 8, i+1, phone2);
        String otap= vec.get(i).otap;
        addLabel(sheet, 9, i+1, otap);
    }
   
    // Autosize is set on all ten columns once the rows are in place.
    for (int x=0;x<10;x++){
        CellView cell=sheet.getColumnView(x);
        cell.setAutosize(true);
        sheet.setColumnView(x, cell);
    } 
    
  }
  
    private void createCurrentReportContent(WritableSheet sheet, ArrayList<Device> vec) throws WriteException,
        RowsExceededException {
        for (int i = 0; i < vec.size(); i++) {

            // Each Device is read only through its getters, and address, timetable and flags are
            // turned into text or numbers column by column.
            addLabel(sheet, 0, i + 1, vec.get(i).getImei());
            addLabel(sheet, 1, i + 1, vec.get(i).getDescription());
            
            String type = MainWindow.language[35];
            if (!vec.get(i).isIp()) {
                type = MainWindow.language[36];
            }
            addLabel(sheet, 2, i + 1, type);
            String address;
            // A non-IP device shows as IP and port in brackets, for example "host (5000)"; an IP
            // device uses the toString of its address object.
            if (!vec.get(i).isIp()) {
                address = vec.get(i).getIP() + " (" + vec.get(i).getPort() + ")";
            } else {
                address = vec.get(i).getAddress().toString();
            }
            addLabel(sheet, 3, i + 1, address);
            // Column 4 shows "+" when status is above zero, else "-"; column 5 does the same for
            // server mode.
            if (vec.get(i).getStatus() > 0) {
                addLabel(sheet, 4, i + 1, "+");
            } else {
                addLabel(sheet, 4, i + 1, "-");
            }
            if (vec.get(i).isServerMode()) {
                addLabel(sheet, 5, i + 1, "+");
            } else {
                addLabel(sheet, 5, i + 1, "-");
            }
            addLabel(sheet, 6, i + 1, vec.get(i).getServAddress()==null? "":vec.get(i).getServAddress());
            addLabel(sheet, 7, i + 1, vec.get(i).getFirmware() + "." + vec.get(i).getRevision());
            addLabel(sheet, 8, i + 1, vec.get(i).getHardware());
            addLabel(sheet, 9, i + 1, vec.get(i).getInterface());
            // The active SIM is written as a number cell: 1 for the first SIM, otherwise 2.
            if (vec.get(i).getFirstSim()) {
                addNumber(sheet, 10, i + 1, 1);
            } else {
                addNumber(sheet, 10, i + 1, 2);
            }
            String phone1 = vec.get(i).getPhone1();
            if (phone1 == null) {
                phone1 = "";
            }
            addLabel(sheet, 11, i + 1, phone1);
            String phone2 = vec.get(i).getPhone2();
            if (phone2 == null) {
                phone2 = "";
            }
            addLabel(sheet, 12, i + 1, phone2);

            String time = vec.get(i).getTimetable();
            // A dotted timetable has its first two parts swapped around a slash, for example
            // "15.30" becomes "30/15"; parts after the second dot are dropped, so "1.2.3" becomes
            // "2/1".
            if (time.contains(".")) {
                time = time.split("\\.")[1] + "/" + time.split("\\.")[0];
            }
            addLabel(sheet, 13, i + 1, time);
            addLabel(sheet, 14, i + 1, vec.get(i).getOTAP());
            if (vec.get(i).isTC65()) {
                addLabel(sheet, 15, i + 1, MainWindow.language[189]);
            } else {
                addLabel(sheet, 15, i + 1, MainWindow.language[190]);
            }
            addLabel(sheet, 16, i + 1, vec.get(i).getDelivery() ? "+" : "");
        }
        // Only columns 0 to 13 are autosized, so columns 14 to 16 keep their default width.
        for (int x = 0; x < 14; x++) {
            CellView cell = sheet.getColumnView(x);
            cell.setAutosize(true);
            sheet.setColumnView(x, cell);
        }
    }
  
  private void createGPRSReportContent(WritableSheet sheet, ArrayList<GPRSReportEntry> vec) throws WriteException,
      RowsExceededException {
    for (int i = 0; i<vec.size(); i++) {
        addLabel(sheet, 0, i+1, GPRSReportEntry.getSignalLabel(vec.get(i).signal));
        // The float balance is written as text, for example 12.5f becomes "12.5".
        addLabel(sheet, 1, i+1, ""+vec.get(i).balance);
        // DateFormat.format accepts a Number as milliseconds, so passing the long directly gives
        // the same text as wrapping it in a Date, as column 5 does.
        addLabel(sheet, 2, i+1, dt.format(vec.get(i).connected));
        addNumber(sheet, 3, i+1,(vec.get(i).sim?1:2));
        // Firmware and revision are joined as text, so firm 3 and revision 14 become "3.14".
        addLabel(sheet, 4, i+1, vec.get(i).firm+"."+vec.get(i).revision);
        addLabel(sheet, 5, i+1, dt.format(new Date(vec.get(i).disconnected)));
        addNumber(sheet, 6, i+1, vec.get(i).trafic);
    }
   
    for (int x=0;x<7;x++){
        CellView cell=sheet.getColumnView(x);
        cell.setAutosize(true);
        sheet.setColumnView(x, cell);
    } 
    
  }
    private void createRemoteReportContent(WritableSheet sheet, LinkedList<RemoteReportEntry> vec) throws WriteException, RowsExceededException {
        for (int i=0; i<vec.size(); i++){
           // The date uses RemoteReportTableModel's formatter rather than dt, so the export shows
           // dates the same way as that table.
           addLabel(sheet, 0, i+1, RemoteReportTableModel.df.format(vec.get(i).date));
           addLabel(sheet, 1, i+1, vec.get(i).IMEI);
           addLabel(sheet, 2, i+1, vec.get(i).description);
           addLabel(sheet, 3, i+1, RemoteReportEntry.getResultLabel(vec.get(i).entryType, vec.get(i).result));
            }
        for (int x=0;x<4;x++){
        CellView cell=sheet.getColumnView(x);
        cell.setAutosize(true);
        sheet.setColumnView(x, cell);
    } 
            
       }

  /**
   * Header cells use the bold format, and every other add method uses times.
   */
  private void addCaption(WritableSheet sheet, int column, int row, String s) throws RowsExceededException, WriteException {
    Label label;
    label = new Label(column, row, s, timesBold);
    sheet.addCell(label);
  }

  /**
   * An int argument is boxed to Integer and picks this overload; jxl stores the value as a numeric
   * cell.
   */
  private void addNumber(WritableSheet sheet, int column, int row,
      Integer integer) throws WriteException, RowsExceededException {
    jxl.write.Number number;
    number = new jxl.write.Number(column, row, integer, times);
    sheet.addCell(number);
  }

    private void addNumber(WritableSheet sheet, int column, int row,
      Long integer) throws WriteException, RowsExceededException {
    jxl.write.Number number;
    number = new jxl.write.Number(column, row, integer, times);
    sheet.addCell(number);
  }
    
  private void addLabel(WritableSheet sheet, int column, int row, String s)
      throws WriteException, RowsExceededException {
    Label label;
    label = new Label(column, row, s, times);
    sheet.addCell(label);
  }

  /**
   * The cell holds the current time from Calendar with the pattern dd MMM yyyy hh:mm:ss, and it
   * uses its own format instead of times.
   */
  private void addDate(WritableSheet sheet, int column, int row,String date) throws WriteException, RowsExceededException, ParseException{
      DateFormat df = DateFormat.getDateInstance();               
      Date one = Calendar.getInstance().getTime();
      jxl.write.DateFormat f= new jxl.write.DateFormat("dd MMM yyyy hh:mm:ss");
      WritableCellFormat cf=new WritableCellFormat(f);
      DateTime dateCell = new DateTime(column, row,one,cf);
      sheet.addCell(dateCell);
  }
}
