/*
 * Holds one entry of a remote operations report (a call, an update, a settings change or an SMS)
 * with its time, IMEI, description and numeric result code. It also turns a pair of entry type and
 * result code into a localized result label. Each result code only means something together with
 * entryType, because the code sets reuse the same numbers: 0 is the success code for both CALL and
 * SETTINGS, but for UPDATE it means PDUSMSOK. Each string constant matches the int of the same
 * name without the underscore, for example CALL_OK "0" and CALLOK 0.
 */
package reports;

import clientapp.MainWindow;

public class RemoteReportEntry {
    public long date;
    public String IMEI;
    public String description;
    public int result;
    public int entryType;    
    /**
     * These four values are the entry types stored in entryType, and they select the code set that
     * getResultLabel uses.
     */
    public static final int CALL=0;
    public static final int UPDATE=1;
    public static final int SETTINGS=2;
    public static final int SMS=3;    
    public static final String CALL_OK="0";    
    public static final int CALLOK=0;
    public static final String CALL_ERROR="1";    
    public static final int CALLERROR=1;
    public static final String CALL_FAILED="2";
    public static final int  CALLFAILED=2;
    
    /**
     * UPDATE entries share one range: 0 and 1 are the PDU SMS results, and 2 to 5 are the update
     * results, so no value is used twice within the type.
     */
    public static final String PDUSMS_OK="0";    
    public static final int PDUSMSOK=0;
    public static final String PDUSMS_FAILED="1";
    public static final int  PDUSMSFAILED=1;
    
    public static final String UPD_OK="2";    
    public static final int UPDOK=2;
    public static final String UPD_FAILED="3";
    public static final int  UPDFAILED=3;
    public static final String UPD_ERROR="4";    
    public static final int UPDERROR=4;
    
    public static final String UPD_PASSERROR="5";    
    public static final int UPDPASSERROR=5;
        
    
    /**
     * SETTINGS codes run from 0 to 3, and 3 is the password error, which reuses the password label
     * of UPDPASSERROR.
     */
    public static final String SETTINGS_OK="0";    
    public static final int SETTINGSOK=0;
    public static final String SETTINGS_ERROR="1";    
    public static final int SETTINGSERROR=1;
    public static final String SETTINGS_FAILED="2";
    public static final int SETTINGSFAILED=2;
    public static final String SETTINGS_PASSERROR="3";    
    public static final int SETTINGSPASSERROR=3;
    
    public static final String SMS_OK="0";    
    public static final int SMSOK=0;
    public static final String SMS_ERROR="1";    
    public static final int SMSERROR=1;
    
    /**
     * The arguments come in the order result then entryType, which is the reverse of the order
     * getResultLabel takes them in.
     */
    public RemoteReportEntry(long date, String IMEI, String description, int result, int entryType){
        this.date=date;
        this.IMEI=IMEI;
        this.description=description;
        this.entryType=entryType;
        this.result=result;
    }

    /**
     * Picks the code set by etype, then the label by s. Several codes share a label: every success
     * code that ends in OK under CALL, UPDATE and SETTINGS gives 112, and every error code gives
     * 192. For example, getResultLabel(UPDATE, 2) returns language[112].
     */
    public static String getResultLabel(int etype, int s){
        switch(etype){
           case CALL:
               switch (s){
                case CALLOK: { return MainWindow.language[112];}
                case CALLERROR: { return MainWindow.language[192];}
                case CALLFAILED: {return MainWindow.language[193];}                    
                }
               // An unknown code breaks out of the inner switch and falls through to the
               // empty-string return.
               break;
            case UPDATE:
               switch (s){
                case PDUSMSOK: {return MainWindow.language[194];}
                case PDUSMSFAILED: {return MainWindow.language[195];}
                case UPDOK: {return MainWindow.language[112];}
                case UPDFAILED: {return MainWindow.language[196];}                    
                case UPDERROR: {return MainWindow.language[192];}    
                case UPDPASSERROR: {return MainWindow.language[185];}
                }
               break;
            case SETTINGS:
               switch (s){
                case SETTINGSOK: { return MainWindow.language[112];}
                case SETTINGSERROR: { return MainWindow.language[192];}
                case SETTINGSFAILED: {return MainWindow.language[196];}
                case SETTINGSPASSERROR: {return MainWindow.language[185];}
                }
               break;                                   
            case SMS:                
               switch (s){
                case SMSOK: { return MainWindow.language[194];}
                case SMSERROR: { return MainWindow.language[195];}
                }
               break;
                  
            
            }
        // This empty string is returned for an unknown entry type or for a code the selected type
        // does not define, so the result is never null.
        return "";
        
       }
}
