/*
 * Holds one change to a device list (add, delete or edit) with the device settings at that time,
 * for the devices report that WriteExcel exports.
 */
package reports;

public class DevicesReportEntry {
    public long date;
	public int action;
	public String IMEI;
	public String description;
	public boolean tc65;
    public boolean type;
	public String address;
    public String phone1;
    public String phone2;
    public String timetable;
    public String otap;
	
	
	/**
	 * ADD, DELETE and EDIT are values of action; IP and COM are int codes, while IPTYPE and
	 * COMTYPE are the boolean values the type field uses.
	 */
	public static final int ADD=0;
	public static final int DELETE=1;
	public static final int EDIT=2;
    public static final int IP=1;
    public static final int COM=0;
	public static final boolean IPTYPE=true;
	public static final boolean COMTYPE=false;

    public DevicesReportEntry(long date, int action, String IMEI, String description, boolean tc65, 
        boolean type, String ip, int port, String phone1, String phone2, String timetable, String otap) {
        this.date=date;
        this.action=action;
        this.IMEI=IMEI;
        this.description=description;    
        this.tc65=tc65;
        this.type=type;
        if(type)
            this.address = ip+":"+port;
        else
            this.address = ip + ", "+port;        
        this.phone1=phone1;
        this.phone2=phone2;
        this.timetable=timetable;
        this.otap  =otap;        
    }
    
}
