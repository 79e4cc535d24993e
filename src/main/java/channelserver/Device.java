/*
 * Holds one device's connection and configuration settings, filled either from "key=value" strings
 * or from a full argument list, then read and changed through getters and setters. Single devices
 * or lists of them become Java serialization bytes and are read back through one shared input
 * stream that accepts only the Device, ArrayList, Integer and Number class descriptors. isEqual
 * compares the settings fields of two devices and fills in null phone2 values on both first.
 * Address and AddressImei pair the ip, port and IP-or-serial flag with an IMEI.
 */
package channelserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

//Device class. Contains the following properties:
//String IMEI - Device's IMEI
//String IP - Device's IP
//String description - Device's description
//int status - device's connection type (ONLINE, OFFLINE, DATA, REMOTE)
//Integer port - Device's connection port
//boolean ipType - Device's connection type (TCP/IP or serial COM)
//Integer firmware - Device's firmware version 
//boolean firstSim - Device's SIM card to be used a) TRUE: first, b) FALSE: second
//String phone1 - First Telephone Number
//String phone2 - Second Telephone Number 
//String password - Device's password (if exists)
//String timetable - Devices' communication timetable
//String otap - Defines an alternative time interval for GPRS connection to the server
//boolean tc65 - Defines whether the current device is an ATM2 or a TC65 device
//boolean server - Defines whether the current device is in server mode
//String serverAddress - Defines the devices' parent server in case it's in server mode
//boolean delivery - True if the current device is waiting to deliver messages to a device with the same serverAddress
//Integer revision - The revision number of the devices' firmware
//String hardware - Devices' hardware version

public class Device implements Serializable {
	/**
	 * These status codes are the values kept in status; a new device starts as OFFLINE unless
	 * constructor 2 passes another.
	 */
	public static final int OFFLINE = 0;
    public static final int ONLINE = 1;
    public static final int DATA = 2;
    public static final int REMOTE = 3;
    
	private String imei;
	private String ip;
	private int status = OFFLINE;
	/**
	 * ipType true selects an ip:port address and false a serial COM pair, as Address.toString
	 * shows.
	 */
	private boolean ipType = true;
	private String description = "";
	private Integer port;
	private Integer firmware;
	private boolean firstSim;
	private String phone1;
	private String phone2 = "";
	private String timetable = "";
	private String otap = "";
	private String password = "";
	private boolean tc65 = false;
	private boolean server = false;
	/**
	 * Stays null unless constructor 2 or setServAddress supplies a value.
	 */
	private String serverAddress = null;
	private boolean delivery = false;
	private Integer revision = 0;
	private String interf = "-";
	private String hardware = "-";
	private String encProt = "";
	private boolean polling = false;
	private String pollingPass;
	/**
	 * Bytes written with a different serialVersionUID fail to read back, with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 8211817931349474982L;
	
	//constructor 1
	public Device(String[] kv){
		// Each entry is matched by substring over the whole entry, and the first matching branch
		// wins, so the order of tests matters: "description=Pump" contains "ip" but reaches the
		// description branch first, and "phone2" is tested before "phone1". The value is the text
		// after the first "="; with no "=" indexOf gives -1, so the whole entry becomes the value.
		for (int i=0;i<kv.length;i++) {
            if (kv[i].contains("imei") || kv[i].contains("Imei") || kv[i].contains("IMEI"))
                imei = kv[i].substring(kv[i].indexOf("=") + 1);
            else if (kv[i].contains("description") || kv[i].contains("Description") || kv[i].contains("DESCRIPTION"))
                description = kv[i].substring(kv[i].indexOf("=") + 1);
            else if(kv[i].contains("timetable") || kv[i].contains("Timetable") || kv[i].contains("TIMETABLE"))
            	timetable = kv[i].substring(kv[i].indexOf("=") + 1);
            else if (kv[i].contains("type") || kv[i].contains("Type") || kv[i].contains("TYPE"))
                ipType = (Integer.parseInt(kv[i].substring(kv[i].indexOf("=") + 1)) == 1) ? true : false;
            else if (kv[i].contains("phone2") || kv[i].contains("Phone2") || kv[i].contains("PHONE2"))
                phone2 = kv[i].substring(kv[i].indexOf("=") + 1);
            else if (kv[i].contains("phone1") || kv[i].contains("Phone1") || kv[i].contains("PHONE1"))
                phone1 = kv[i].substring(kv[i].indexOf("=") + 1);
            else if (kv[i].contains("otap") || kv[i].contains("Otap") || kv[i].contains("OTAP"))
                otap = kv[i].substring(kv[i].indexOf("=") + 1);
            else if (kv[i].contains("password") || kv[i].contains("Password") || kv[i].contains("PASSWORD"))
                password = kv[i].substring(kv[i].indexOf("=") + 1);
            else if (kv[i].contains("tc65") || kv[i].contains("Tc65") || kv[i].contains("TC65")){
                // Only the exact text "1" sets tc65; "true" or " 1" leave it false.
                tc65 = false;
            	String tc65Value = kv[i].substring(kv[i].indexOf("=") + 1);
            	if (tc65Value.equals("1")) tc65 = true; 
            	else tc65 = false;
            }
            else if (kv[i].contains("ip") || kv[i].contains("Ip") || kv[i].contains("IP"))
                ip = kv[i].substring(kv[i].indexOf("=") + 1);
            else if (kv[i].contains("port") || kv[i].contains("Port") || kv[i].contains("PORT")) {
                // A value that is not a number is ignored, so port keeps its default of null.
                try {
                    port = Integer.parseInt(kv[i].substring(kv[i].indexOf("=") + 1));
                } catch (NumberFormatException ex) {
                }
            } else if (kv[i].contains("revision") || kv[i].contains("Revision") || kv[i].contains("REVISION")) {
                // A value that is not a number leaves revision at its default of 0.
                try {
                    revision = Integer.parseInt(kv[i].substring(kv[i].indexOf("=") + 1));
                } catch (NumberFormatException ex) {
                }
            } else if (kv[i].contains("interf") || kv[i].contains("Interf") || kv[i].contains("INTERF"))
                interf = kv[i].substring(kv[i].indexOf("=") + 1);
        }
		// No key sets these, so every device built here has firmware 0 and uses the first SIM.
		firmware = 0;
		firstSim = true;
	}
	
	//constructor 2
	public Device(	String imei, 
					String ip, 
					String description, 
					int status,
					int port, 
					boolean type, 
					Integer firmware, 
					boolean currentSIM, 
					String phone1, 
					String phone2, 
					String otap, 
					String timetable, 
					String password, 
					boolean tc65, 
					boolean server, 
					String serverAddress, 
					boolean delivery, 
					Integer revision, 
					String interf, 
					String hardware, 
					String encProt, 
					boolean autoCommand, 
					String pollingPass) {
		// Every value is copied, but a null otap, timetable or interf keeps its default ("", ""
		// and "-") while other strings may be stored as null. port is boxed from an int here, so
		// it is never null.
		this.imei = imei;
		this.ip = ip;
		this.description = description;
		this.status = status;
		this.port = port;
		ipType = type;
		this.firmware = firmware;
		firstSim = currentSIM;
		this.phone1 = phone1;
		this.phone2 = phone2;
		if (otap != null)
		    this.otap = otap;
		if (timetable != null)
			this.timetable = timetable;
		this.password = password;
		this.tc65 = tc65;
		this.server = server;
		this.serverAddress = serverAddress;
		this.delivery = delivery;
		this.revision = revision;
		if (interf != null)
		    this.interf = interf;
		this.hardware = hardware;
                this.encProt = encProt;
                polling = autoCommand;
                this.pollingPass = pollingPass;
	}
        
        /**
         * Any polling password counts as set, the empty string included; only null does not.
         */
        public boolean isSetPollingPass(){
            return (pollingPass != null);
        }
        
        public String getPollingPass(){
            return pollingPass;
        }
	
	/**
	 * Returns false whatever value the constructor or setPolling stored in polling.
	 */
	public boolean getPolling(){
		return false;
	}
	
	public void setPolling(boolean autoCommand){
		polling = autoCommand;
	}
        
        public String getEncProt(){
            return encProt;
        }
        
        public void setEncProt(String encProt){
            this.encProt = encProt;
        }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIP() {
        return ip;
    }
    
    /**
     * Reads the same field as useFirstSim.
     */
    public boolean getFirstSim(){
    	return firstSim;
    }

    public void setIP(String ip) {
        this.ip = ip;
    }
    
    public String getDescription(){
    	return description;
    }
    
    
    public void setDescription(String description){
        this.description = description;
    }
    
    public void setPassword(String password){
        this.password = password;
    }
    
    public String getPassword(){
    	return password;
    }

    public int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
    
    public boolean isTC65(){
    	return tc65;
    }
    
    public void setTC65(boolean tc65){
    	this.tc65 = tc65;
    }
    
    /**
     * May return null for a device from constructor 1 that had no valid port entry.
     */
    public Integer getPort(){
    	return port;
    }
    
    public void setPort(int port){
        this.port = port;
    }
    
    /**
     * isIp and setIp work on the ipType flag, not on the ip string read by getIP and written by
     * setIP.
     */
    public boolean isIp(){
    	return ipType;
    }
    
    public void setIp(boolean type){
        ipType = type;
    }
    
    public void setFirmware(Integer firmware){
        this.firmware = firmware;
    }
    
    public Integer getFirmware(){
    	return firmware;
    }
    
    public boolean useFirstSim(){
    	return firstSim;
    }
    
    public void setFirstSim(boolean currentSIM){
        firstSim = currentSIM;
    }
    
    public String getPhone1(){
    	return phone1;
    }
    
    public void setPhone1(String phone1){
        this.phone1 = phone1;
    }
    
    public String getPhone2(){
    	return phone2;
    }
    
    public void setPhone2(String phone2){
        this.phone2 = phone2;
    }
    
    public String getTimetable(){
    	return timetable;
    }
    
    public void setTimetable(String timetable){
        this.timetable = timetable;
    }
    
    public String getOTAP() { return otap; }
    
    public void setOTAP(String otap) { this.otap = otap; }
    
    public void setServMode(boolean mode){
    	server = mode;
    }
    
    public boolean isServerMode(){
    	return server;
    }
    
    public void setServAddress(String address){
    	serverAddress = address;
    }
    
    public String getServAddress(){
    	return serverAddress;
    }
    
    public void setDelivery(boolean delivery){
    	this.delivery = delivery;
    }
    
    public boolean getDelivery(){
    	return delivery;
    }
    
    public Integer getRevision(){
    	return revision;
    }
    
    public void setRevision(Integer revision){
        this.revision = revision;
    }
    
    public String getInterface(){
    	return interf;
    }
    
    public void setInterface(String interf){
        this.interf = interf;
    }
    
    public String getHardware(){
    	return hardware;
    }
    
    public void setHardware(String hardware){
    	this.hardware = hardware;
    }
    
    /**
     * Closing the ObjectOutputStream in try-with-resources finishes the stream before toByteArray
     * takes the bytes.
     */
    public byte[] serialize() throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try (ObjectOutputStream oos = new ObjectOutputStream(os)) {
            oos.writeObject(this);
            oos.flush();
        }
        return os.toByteArray();
    }

    /**
     * Both deserialize and deserializeDevices read through this stream. readObject stops with
     * InvalidClassException at the first class descriptor whose name is not one of the four
     * listed, and at any proxy class.
     */
    private static ObjectInputStream openDeviceInput(byte[] b) throws IOException {
        return new ObjectInputStream(new ByteArrayInputStream(b)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                if (!name.equals(Device.class.getName())
                        && !name.equals(ArrayList.class.getName())
                        && !name.equals(Integer.class.getName())
                        && !name.equals(Number.class.getName()))
                    throw new InvalidClassException(name, "Unexpected class in device data");
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                throw new InvalidClassException("Unexpected proxy class in device data");
            }
        };
    }

    /**
     * Bytes holding an accepted object that is not a Device, such as an ArrayList, pass the filter
     * and then throw ClassCastException at this cast.
     */
    public static Device deserialize(byte[] b) throws IOException, ClassNotFoundException {
        try (ObjectInputStream iis = openDeviceInput(b)) {
            return (Device)iis.readObject();
        }
    }
    
    /**
     * The list and its elements are written as one object graph, the form deserializeDevices reads
     * back.
     */
    public static byte[] serializeDevices(ArrayList<Device> v) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try (ObjectOutputStream oos = new ObjectOutputStream(os)) {
            oos.writeObject(v);
            oos.flush();
        }
        return os.toByteArray();
    }

    /**
     * The cast is unchecked, so element types are limited here only by the class filter.
     */
    public static ArrayList<Device> deserializeDevices(byte[] b) throws IOException, ClassNotFoundException {
        try (ObjectInputStream iis = openDeviceInput(b)) {
            return (ArrayList<Device>)iis.readObject();
        }
    }
    
    /**
     * Compares ipType, description, imei, ip, otap, phone1, phone2, port and timetable, plus
     * delivery in one case. Firmware, status, tc65 and revision play no part. A null argument
     * returns false.
     */
    public boolean isEqual(Device other){
		if (other == null) 
			return false;
    	
		if (other.timetable.equals("-"))
			other.setTimetable("-");
		// A null phone2 on either device is replaced by "" before comparing, so this method
		// changes both objects and makes null match an empty number.
		if (other.phone2 == null)
			other.setPhone2("");
		if (phone2 == null)
			phone2 = "";
    	// Each string test passes at once when both fields are the same reference, which includes
    	// both being null; otherwise equals is called on the other device's field. imei is
    	// compared by equals only. delivery is checked only when the timetables are equal but not
    	// the same object: two devices that both keep the default "" literal match whatever their
    	// delivery flags.
    	if (other.ipType == ipType &&
    			(description == other.description || other.description.equals(description)) &&
    			other.imei.equals(imei) &&
    			(other.ip == ip || other.ip.equals(ip)) &&
    			(other.otap == otap || other.otap.equals(otap)) &&
    			(other.phone1 == phone1 || other.phone1.equals(phone1)) &&
    			(other.phone2 == phone2 || other.phone2.equals(phone2)) &&
    			(other.port == port || other.port.equals(port)) &&
    			(other.timetable == timetable || 
    			 (other.timetable.equals(timetable) && other.delivery == delivery))){
			return true;	
    	}
    	return false;
    }
    
    /**
     * Pairs an Address with an IMEI in package-private fields, with no equals of its own.
     */
    public static class AddressImei {
        Address address;
        String imei;
        
        public AddressImei(Address da, String imei){
            address = da;
            this.imei = imei;
        }
    }
    
    /**
     * equals and hashCode both use ip, port and isIp, so equal addresses give the same hash and
     * can serve as map keys.
     */
    public static class Address {
        String ip;
        int port;
        boolean isIp;
        
        public Address(String ip, int port, boolean isIp){
            this.ip = ip;
            this.port = port;
            this.isIp = isIp;
        }
        
        @Override
        public String toString(){
            // A null ip gives "". Otherwise ip "host", port 4000, isIp true gives "host:4000", and
            // ip "3", port 4, isIp false gives "COM3 COM4".
            if (ip == null) return "";
            else
                return (isIp) ? ip.concat(":").concat(String.valueOf(port)) : ("COM".concat(ip).concat(" COM").concat(String.valueOf(port)));
        }
    
        @Override
        public boolean equals(Object o) {
            if (o == null) 
                return false;
            if (!(o instanceof Address)) 
                return false;

            Address na = (Address) o;
            // All three fields must match; ip is compared with equals on the other address's ip.
            return (na.isIp == isIp && na.port == port && na.ip.equals(ip));
        }
        
        @Override
        public int hashCode() {
            int hash = 3;
            // Starts at 3 and folds in each field as 17 * hash + value; Objects.hashCode gives 0
            // for a null ip, and isIp adds 1 or 0.
            hash = 17 * hash + Objects.hashCode(this.ip);
            hash = 17 * hash + this.port;
            hash = 17 * hash + (this.isIp ? 1 : 0);
            return hash;
        }
    }
    
    /**
     * The Integer port is unboxed here, so a device with a null port (constructor 1 without a
     * valid port) throws NullPointerException.
     */
    public Address getAddress(){
        return new Address(this.ip, this.port, this.ipType);
    }
}
