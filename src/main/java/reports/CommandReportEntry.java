/*
 * Holds one row of a command report: device IMEI, a time as a long, the command sent, the command
 * actually sent, and the answer, plus a translation of the command.
 */
package reports;

import clientapp.MainWindow;

public class CommandReportEntry {
    public String imei;
    public long date;
    public String command;
    public String actualCommand;
    public String answer;
    public String translate;
    
    public CommandReportEntry(String imei, long date, String command, String actCom, String answer){
        this.imei=imei;
        this.date=date;        
        this.actualCommand = actCom;
        this.command=command;
        this.answer=answer;
        // The translation is looked up in the shared MainWindow.pollingTrans table by command
        // text; an unknown command is stored as an empty string, never null.
        translate = MainWindow.pollingTrans.get(command);
        if(translate==null) translate = "";
    }
}
