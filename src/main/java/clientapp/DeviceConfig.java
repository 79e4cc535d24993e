/*
 * Talks to a modem over a serial port to read its IMEI, change its password, and write or read its
 * configuration. Each exchange opens the port at 115200 8N1, sends a probe line, and carries on
 * only if the reply contains IAMMODEM!. Password-guarded commands then send the password and need
 * an OK reply before they go on. Each public method first tries the port picked in
 * MainWindow.comBox, or else the last port that worked, kept in the static port field. If that
 * fails and no wrong password was seen, it scans the serial ports and selects the one that answers
 * in the combo box. The static fields are shared by all calls, so calls must not overlap.
 */
package clientapp;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.SwingUtilities;

public class DeviceConfig {
	/**
	 * Probe line sent first on every exchange; a modem answers with text containing IAMMODEM!.
	 */
	static String testModem = "AREYOUMODEM?\r";
	static String port = null;
	/**
	 * Sent in place of an empty password by the password-guarded exchanges.
	 */
	static final String defPass = "5492";
	
	/**
	 * Set by doGetConf when the modem answers that it has no configuration file; callers then
	 * treat the port as found even though the map is null.
	 */
	public static boolean noFileFlag = false;
	
	public final static int VERSION=0;
	public final static int PARAMS_NUMBER=1;
	public final static int APN1=2;
	public final static int USERNAME1=3;
	public final static int PASSWORD1=4;
	public final static int IP1=5;
	public final static int PORT1=6;
	public final static int BAUDRATE=7;
	public final static int DATABITS=8;
	public final static int STOPBITS=9;
	public final static int PARITY=10;
	public final static int PIN1=11;
	public final static int STARTTIME1=12;
	public final static int STOPTIME1=13;
	public final static int OTAP=14;
	public final static int APN2=15;
	public final static int USERNAME2=16;
	public final static int PASSWORD2=17;
	public final static int PIN2=18;
	public final static int PERIOD1=19;
	public final static int DURATION1=20;	
	public final static int IP2=21;
	public final static int PORT2=22;	
	public final static int STARTTIME2=23;
	public final static int STOPTIME2=24;	
	public final static int IP3=25;
	public final static int PORT3=26;	
	public final static int STARTTIME3=27;
	public final static int STOPTIME3=28;
	public final static int STARTTIME4=29;
	public final static int STOPTIME4=30;
	public final static int CONFIGURATION=31;
	public final static int IP4=32;
	public final static int PORT4=33;
	public final static int MODBUS=34;
	public final static int USERMODBUSDELAY=35;
	
	public final static int PHONE1=36;
	public final static int PHONE2=37;
	public final static int PHONE3=38;
	public final static int PHONE4=39;
	public final static int BALANCE1=40;
	public final static int BALANCE2=41;
	public final static int CSD1=42;
	public final static int CSD2=43;
	public final static int CSD3=44;
	public final static int CSD4=45;
	
	public final static int FLOW=46;
	public final static int PASS=47;	
	public final static int IPTYPE=48;	
	
	/**
	 * True once a modem rejected the password; it stops port scans, so other devices are not tried
	 * with the same password, and it suppresses repeated error dialogs.
	 */
	public static boolean wrongpass = false;
	
	/** Windows ports are probed from COM1 to COM15; ports named otherwise, as on Linux, always. */
	private static boolean probed(String name) {
		return !name.matches("COM\\d+") || Integer.parseInt(name.substring(3)) <= 15;
	}
	
	
	/**
	 * Returns the IMEI, or null when nothing answers the probe or the reply is not from the modem.
	 */
	private static String doGetImei(String port) throws NoSuchPortException, PortInUseException, IOException, UnsupportedCommOperationException, InterruptedException
	{
		CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(port);
		SerialPort serialPort = (SerialPort)portIdentifier.open("Main",2000);
		String imei = "";
		try {
			serialPort.setSerialPortParams(115200, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
			OutputStream out =  serialPort.getOutputStream();
			InputStream in = serialPort.getInputStream();
	
			out.write(testModem.getBytes());
			out.flush();
			Thread.sleep(600);
			
			// TEST IF MODEM PRESENTS
			if(in.available() > 0) {
					byte[] mBytesIn = new byte[in.available()];
					in.read(mBytesIn);
					String value  = new String(mBytesIn);
					if(value.indexOf("IAMMODEM!")>=0)
					{
						out.write(("getimei\r").getBytes());
						// The wait ends when two reads of available() match; if nothing has
						// arrived after the first 200 ms it ends at once. Example: 0, 20, 35, 35
						// stops on the second 35.
						int prevAvail = 0;
						// wait until the incoming data stops growing
						while(true) {
							Thread.sleep(200);
							if(prevAvail - in.available() == 0) break;
							prevAvail = in.available();
						}
						// Only the first 15 bytes are read as the IMEI; anything after them stays
						// unread until the port closes.
						byte[] readBuffer = new byte[15];
						in.read(readBuffer);
						imei = new String(readBuffer);
					} else {
						serialPort.close();
						return null;
					}
			} else {
				serialPort.close();
				return null;
			}
		} finally {
			if(serialPort != null)
				serialPort.close();
		}
		return imei;
	}
	
	
	public static String getImei( ) throws InterruptedException
	{
		wrongpass = false;
		// Index 0 of the combo box means no explicit choice, so the port from the last successful
		// call is kept.
		if (MainWindow.comBox.getSelectedIndex() != 0){
			port = MainWindow.comBox.getSelectedItem().toString();
		}
		String imei = null;
		try {
			if(port != null) imei = doGetImei(port);
		} catch (NoSuchPortException | PortInUseException	| IOException | UnsupportedCommOperationException e1) {
			imei  = null;
			port = null;
		}
		// A null result comes from a silent port, a non-modem reply or a port error; each of these
		// leads to the scan below.
		if(imei != null) {
			return imei;
		} else {
			if(wrongpass == false) {
				Enumeration<CommPortIdentifier> portEnum = CommPortIdentifier.getPortIdentifiers();
				while (portEnum.hasMoreElements())
				{
					CommPortIdentifier portIdentifier = portEnum.nextElement();
					if(portIdentifier.getPortType() == CommPortIdentifier.PORT_SERIAL) {
						if(probed(portIdentifier.getName())) {
							try {
								imei = doGetImei(portIdentifier.getName());
							} catch (NoSuchPortException | PortInUseException	| IOException | UnsupportedCommOperationException e) {
								imei  = null;
							}	
							if(imei != null) {
								port = portIdentifier.getName();
								try {
									// The combo box is updated on the Swing thread, because this
									// method can run off it.
									SwingUtilities.invokeLater(new Runnable() {
										@Override
										public void run() {
											MainWindow.comBox.setSelectedItem(port);
										}
									});
								} catch (Exception e){}
								return imei;
							}
						}
					}
				}
			}
		}
		return imei;
	}
	
	/**
	 * Tri-state result: null when nothing answers the probe, so the caller keeps scanning; false
	 * when the reply is not from the modem or the password is rejected; true once changepass and
	 * the new password are written. The change itself is not confirmed.
	 */
	private static Boolean doSetPass (String oldPass, String newPass,  String port) throws NoSuchPortException, PortInUseException, IOException, UnsupportedCommOperationException, InterruptedException {
		if(oldPass.isEmpty())  oldPass = defPass;
		CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(port);
		SerialPort serialPort = (SerialPort)portIdentifier.open("Main",2000);
		try {
			serialPort.setSerialPortParams(115200, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
			OutputStream out =  serialPort.getOutputStream();
			InputStream in = serialPort.getInputStream();

			out.write(testModem.getBytes());
			out.flush();
			Thread.sleep(600);
		
		// TEST IF MODEM PRESENTS
		if(in.available()<1) {
			return null;
		}
		byte[] mBytesIn = new byte[in.available()];
		in.read(mBytesIn);
		String value  = new String(mBytesIn);
		if(value.indexOf("IAMMODEM!")>=0){
			try { Thread.sleep(200); } catch (InterruptedException e) {	}
			// The old password goes first; the modem must reply OK within about 600 ms.
			out.write((oldPass+'\r').getBytes());
			try { Thread.sleep(600); } catch (InterruptedException e) {	}
			mBytesIn = new byte[in.available()];
			in.read(mBytesIn);
			value  = new String(mBytesIn);	
			if(value.indexOf("OK")>=0){
				wrongpass = false;
				out.write(("changepass\r"+newPass+'\r').getBytes());
			} else {
				// The dialog appears only for the first rejection while wrongpass is still false.
				if(wrongpass == false) MainWindow.showError(MainWindow.language[185], MainWindow.language[12]); 
				wrongpass = true;
				return false;
			}
			return true;
		}
		return false;
		} finally {
			serialPort.close();
		}
	}
	
	
	public static Boolean setPass (String oldPass,String newPass) throws InterruptedException {
		wrongpass = false;
		if (MainWindow.comBox.getSelectedIndex() != 0)	{
			port = MainWindow.comBox.getSelectedItem().toString();
		} 
		Boolean result = null;
		try {
			if(port != null) {
				result = doSetPass(oldPass, newPass, port);
			}
		} catch (NoSuchPortException | PortInUseException	| IOException | UnsupportedCommOperationException e) {
			result = null;
			port = null;
		}
		// A false result stops here without scanning, so only a null result, from a silent port or
		// a port error, leads to the scan below.
		if(result != null) {
			return result;
		} else {
			if(wrongpass == false) {
				Enumeration<CommPortIdentifier> portEnum = CommPortIdentifier.getPortIdentifiers();
				while (portEnum.hasMoreElements()) 	{
					CommPortIdentifier portIdentifier = portEnum.nextElement();
					if(portIdentifier.getPortType() == CommPortIdentifier.PORT_SERIAL) {
						if(probed(portIdentifier.getName())) {
							try {
								result = doSetPass(oldPass, newPass, portIdentifier.getName());
							} catch (NoSuchPortException | PortInUseException	| IOException | UnsupportedCommOperationException e) {
								result = null;
							}	
							if(result != null) {
								port = portIdentifier.getName();
								try {
									SwingUtilities.invokeLater(new Runnable() {
										@Override
										public void run() {
											MainWindow.comBox.setSelectedItem(port);
										}
									});
								} catch (Exception e){}
								return result;
							} 
						}
					}
				}
			}
		}
		return result;
	}
	
	
	
	
	/**
	 * Each value is followed by %%% before sending. Example: values a and b become a%%%b%%% after
	 * the setconfig line. Returns false, and clears the remembered port, for a non-serial port, a
	 * silent port, a non-modem reply or a wrong password; wrongpass tells the last case apart.
	 */
	private static boolean doSetConf(String servicePass, String port, String... givenString ) throws NoSuchPortException, PortInUseException, IOException, UnsupportedCommOperationException, InterruptedException
	{
		if(servicePass.isEmpty()) servicePass = defPass;
		CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(port);
		SerialPort serialPort = null;
		String formedConf = "";
		for(int i=0; i<givenString.length; i++) {
			formedConf+=givenString[i]+"%%%";
		}
		try {
			if(portIdentifier.getPortType() == CommPortIdentifier.PORT_SERIAL){
				serialPort = (SerialPort)portIdentifier.open("Main",2000);
				serialPort.setSerialPortParams(115200, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
				serialPort.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
				OutputStream out =  serialPort.getOutputStream();
				InputStream in = serialPort.getInputStream();
				
				
				out.write(testModem.getBytes());
				out.flush();
				Thread.sleep(600);
				
				// TEST IF MODEM PRESENTS
				byte[] mBytesIn = new byte[in.available()];
				in.read(mBytesIn);
				String value  = new String(mBytesIn);
				
				if(value.indexOf("IAMMODEM!")>=0){
					out.write((servicePass+'\r').getBytes());
					try { Thread.sleep(600); } catch (InterruptedException e) {	}
					mBytesIn = new byte[in.available()];
					in.read(mBytesIn);
					value  = new String(mBytesIn);	
					if(value.indexOf("OK")>=0){
						wrongpass = false;	
						out.write(("setconfig\r"+formedConf).getBytes());
					} else {
						if(wrongpass == false) MainWindow.showError(MainWindow.language[185], MainWindow.language[12]); 
						wrongpass = true;
						serialPort.close();		
						DeviceConfig.port = null;
						return false;
					}
					serialPort.close();
					return true;
				}
				serialPort.close();
				
			}
			DeviceConfig.port = null;
			return false;
		} finally {
			if(serialPort != null)
				serialPort.close();
		}
	}
	/**
	 * Splitting with limit 0 drops trailing empty pieces, so a%%%b%%% becomes the two values a and
	 * b, and doSetConf adds the separators back.
	 */
	public static boolean setConfiguration(String servicePass ,String parameters ) throws InterruptedException{
		String[] p = parameters.split("%%%", 0);
		return setConfiguration(servicePass, p);
	}
	
	public static boolean setConfiguration(String servicePass, String ... saved) throws InterruptedException
	{
		wrongpass = false;
		if (MainWindow.comBox.getSelectedIndex() != 0) {
			port = MainWindow.comBox.getSelectedItem().toString();
		}
		if(port != null) {
			try {
				if(doSetConf(servicePass,port,saved)) {
					return true; 
				}
			}
			catch (NoSuchPortException | PortInUseException | IOException | UnsupportedCommOperationException e) {
				port = null;
			}
		}
		if( wrongpass == false) {
			Enumeration<CommPortIdentifier> portEnum = CommPortIdentifier.getPortIdentifiers();
			while (portEnum.hasMoreElements()) {
				// Lets the caller cancel the scan by interrupting the thread; the check also
				// clears the interrupt flag.
				if(Thread.interrupted()) return false;
				CommPortIdentifier portIdentifier = portEnum.nextElement();
				if(portIdentifier.getPortType() == CommPortIdentifier.PORT_SERIAL) {
					if(probed(portIdentifier.getName())) {
						boolean res;
						try {
							res = doSetConf(servicePass, portIdentifier.getName(), saved);
						}catch (NoSuchPortException | PortInUseException | IOException | UnsupportedCommOperationException e) {
							res = false;
						}
						// A wrong password ends the scan at once, so other ports are not tried
						// with it.
						if(wrongpass) break;
						if(res) {
							port = portIdentifier.getName();
						try {
							SwingUtilities.invokeLater(new Runnable() {
								@Override
								public void run() {
									MainWindow.comBox.setSelectedItem(port);
								}
							});
						} catch (Exception e){}
						return res;
					}
				}
			}
		}
			// Reached when the scan ends without a success; the remembered port is cleared so the
			// next call does not reuse it.
			port = null;
		}
		
		return false;
	}
	
	
	
	/**
	 * Returns the configuration as key/value pairs, or null when the port is missing or not
	 * serial, nothing answers, the reply is not from the modem, the password is rejected or no
	 * file exists. noFileFlag and wrongpass tell these cases apart.
	 */
	private static HashMap<String, String> doGetConf(String servicePass, String port) throws InterruptedException
    {
    	if(servicePass.isEmpty()) servicePass = defPass; 
    	CommPortIdentifier portIdentifier = null;
    	SerialPort serialPort = null;
		try {
			portIdentifier = CommPortIdentifier.getPortIdentifier(port);
		} catch (NoSuchPortException ex) {
			ex.printStackTrace();
		}
		// Reset on every attempt, so it describes only the port tried last.
		noFileFlag = false;
		try {
		// A port that is gone (device unplugged) is no modem: null sends the caller on to the scan.
		if(portIdentifier != null && portIdentifier.getPortType() == CommPortIdentifier.PORT_SERIAL ) {
			try {
				serialPort = (SerialPort)portIdentifier.open("Main",2000);
				serialPort.setSerialPortParams(115200, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
			    OutputStream out =  serialPort.getOutputStream();
			    InputStream in =  serialPort.getInputStream();
				out.write(testModem.getBytes());
				Thread.sleep(600);
				if(in.available()<1) {
					serialPort.close();
					return null;	
				}
				// TEST IF MODEM PRESENTS
				DeviceConfig.port = serialPort.getName().substring(4, serialPort.getName().length());
				
				byte[] mBytesIn = new byte[in.available()];				
				in.read(mBytesIn);
				String value  = new String(mBytesIn);	
				
    			if(value.indexOf("IAMMODEM!")>=0) {
    				out.write((servicePass+'\r').getBytes());
    				try { Thread.sleep(600); } catch (InterruptedException e) {	}
    				mBytesIn = new byte[in.available()];
    				in.read(mBytesIn);
    				value  = new String(mBytesIn);	
    				if(value.indexOf("OK")>=0) {
    					wrongpass = false;
    					port = serialPort.getName().substring(4, serialPort.getName().length());
    				} else {
    					wrongpass = true;
    					return null;
    				}
    				
    				out.write(("getconfig\r").getBytes());
    				int prevAvail = 0;
    				// wait until the incoming data stops growing
                    while(true) {
                    	// Same settle loop as in doGetImei, with 500 ms steps because the
                    	// configuration reply is longer.
                    	Thread.sleep(500);
                    	if(prevAvail - in.available() == 0) break;
                    	prevAvail = in.available();
                    }
                    byte[] readBuffer = new byte[in.available()];
                    in.read(readBuffer);
    				String answer = new String(readBuffer);
    				if(answer.contains("no file")) {
    					noFileFlag = true;
    					return null;
    				}
    				HashMap<String, String> result = new HashMap<String, String>(); 
    				// Each piece is split at its first equals sign. Example: A=1%%%B=2 gives A to
    				// 1 and B to 2. A reply with fewer than two pieces yields null. A piece with
    				// no equals sign throws, which shows the error dialog and returns the entries
    				// parsed so far.
    				String temp[] = answer.split("%%%",0);
    				try{
    					if(temp.length < 2)  { serialPort.close(); return null;	}
    					serialPort.close();
    					for(int i = 0; i < temp.length; i++) {
    						result.put(temp[i].substring(0, temp[i].indexOf("=")), temp[i].substring(temp[i].indexOf("=")+1));
    					}
    				} catch(Exception e) {
    					MainWindow.showError(MainWindow.language[248], MainWindow.language[12]);
    				}
    				return result;
    			}
    			
    		} catch (PortInUseException | IOException | UnsupportedCommOperationException e ) {
    			if( serialPort != null ) serialPort.close();
    			return null;
    		}
			
			}
		} finally {
			if(serialPort != null ) serialPort.close();
		}
		return null;
    }
    
    public static HashMap<String, String> getConfiguration(String servicePass) throws InterruptedException 
    {
		wrongpass = false;
		if (MainWindow.comBox.getSelectedIndex() != 0) {
			port = MainWindow.comBox.getSelectedItem().toString();
		}
		
		HashMap<String, String> res = null;
		if(port != null) {
			res = doGetConf(servicePass, port);
		}
		// A no-file answer counts as finding the modem, so the combo box is still pointed at the
		// port although the result is null.
		if(res!=null || noFileFlag){
			try {
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						MainWindow.comBox.setSelectedItem(port);
						}
						});		
			} catch (Exception e){}
			return res;
		} else {
			port = null;
			if(wrongpass == false) {			
				Enumeration<CommPortIdentifier> portEnum = CommPortIdentifier.getPortIdentifiers();
                while (portEnum.hasMoreElements())     {
		        	CommPortIdentifier portIdentifier = portEnum.nextElement();
		        	// The port type is not checked here because doGetConf skips non-serial ports
		        	// itself.
		        	if(probed(portIdentifier.getName())) {
		        		res = doGetConf(servicePass, portIdentifier.getName());
		        		// A wrong password also ends the scan, and the rejecting port is kept.
		        		if(res != null || noFileFlag || wrongpass)  {
		        			port = portIdentifier.getName();
		        			break;
		        		}
		        	}
		        }
		        // The port is cleared only when no modem was identified; after a wrong password it
		        // stays, since wrongpass is not in this test.
		        if(res==null && !noFileFlag) port = null;
			}
		}
		return res;
	}
}
