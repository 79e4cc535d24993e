package channelserver;

import java.util.Objects;

// CommandEntry class. Contains the following command parameters:
// String command - The command string
// int min_firm_atm2 - The minimum ATM2 firmware version that the command 
//				can be used
// int min_rev_atm2 - The minimum ATM2 revision number that the command 
//				can be used
// int min_firm_tc65 - The minimum TC65 firmware version that the command 
//				can be used
// int min_rev_tc65 - The minimum TC65 revision number that the command 
//				can be used
// boolean tc65 - True if the command is applicable with TC65 firmwares
// boolean atm2 - True if the command is applicable with ATM2 Firmwares
// boolean auto_allowed - True if the command may be regularly issued to 
//				a device.
// boolean auto_selected - True if the command is regularly issued to a 
//				device by default, if the auto_allowed value is set to 
// 				true.
// int id - A unique id of the command

public class CommandEntry {
	
	// inner variables
	public String command;
	public int min_firm_atm2 = 0;
	public int min_rev_atm2 = 0;
	public int min_firm_tc65 = 0;
	public int min_rev_tc65 = 0;
	public boolean tc65 = false;
	public boolean atm2 = false;
	public boolean auto_allowed = false;
	public boolean auto_selected = false;
	public int id;
	
	// constructor
	public CommandEntry(String command,
						int min_firm_atm2,
						int min_rev_atm2,
						int min_firm_tc65,
						int min_rev_tc65,
						boolean atm2,
						boolean tc65,
						boolean auto_allowed,
						boolean auto_selected,
						int id) {
		this.command = command;
		this.min_firm_atm2 = min_firm_atm2;
		this.min_rev_atm2 = min_rev_atm2;
		this.min_firm_tc65 = min_firm_tc65;
		this.min_rev_tc65 = min_rev_tc65;
		this.tc65 = tc65;
		this.atm2 = atm2;
		this.auto_allowed = auto_allowed;
		this.auto_selected = auto_selected;
		this.id = id;
	}
	
	// inner functions
	public boolean isApplicable(Device device){
		// Any device whose TC65 flag is false is checked against the ATM2 limits, so there is no
		// third device type here.
		if (device.isTC65()){
			if (tc65){
				// Firmware and revision compare as a pair: with a minimum of firmware 3, revision
				// 2, a device at 3/1 is rejected and one at 4/0 is accepted, since revision only
				// matters when the firmware equals the minimum.
				if (device.getFirmware() < min_firm_tc65)
					return false;
				if (device.getFirmware() == min_firm_tc65 &&
					device.getRevision() < min_rev_tc65)
					return false;
			}
			else
				return false;
		}
		else{
			if (atm2){
				if (device.getFirmware() < min_firm_atm2)
					return false;
				if (device.getFirmware() == min_firm_atm2 &&
					device.getRevision() < min_rev_atm2)
					return false;
			}
			else
				return false;
		}
		return true;
	}
	
    /**
     * Two entries are equal when their command strings match, whatever their limits, flags or id.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) 
            return false;
        if (!(o instanceof CommandEntry)) 
            return false;
        
        CommandEntry ce = (CommandEntry) o;
        return (ce.command.equals(command));
    }

    /**
     * Only the command feeds the hash, matching equals so entries can be used as set or map keys.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 37 * hash + Objects.hashCode(this.command);
        return hash;
    }
}
