/*
 * Checks whether an ip:port pair is already used by a row of the devices table. Each row's local
 * address is read as "host:port", split at the last colon. A null or empty IP, or port 0, always
 * counts as available.
 */
package clientapp;

public class SetAddress {

    public static boolean checkAvailable(String ip, int port){
        if (ip==null || ip.isEmpty() || port==0) return true;
        for(int i=0; i<MainWindow.devicesTable.getRowCount(); i++){
            // Rows with no colon in the address are skipped. A non-numeric port after the last
            // colon makes Integer.parseInt throw NumberFormatException.
            if (((String)MainWindow.devicesTable.getModel().getValueAt(i, DeviceTableModel.locAddrColumn)).indexOf(":")>=0){
                String address = (String)MainWindow.devicesTable.getModel().getValueAt(i, DeviceTableModel.locAddrColumn);
                if (address.substring(0,address.lastIndexOf(":")).equals(ip) && Integer.parseInt(address.substring(address.lastIndexOf(":")+1,address.length()))==port){
                    return false;
                }
            }
        }
    return true;
    }

    /**
     * Like the check above, except that a matching address on the row with this IMEI does not
     * count. This lets a device keep its own address.
     */
    public static boolean checkAvailable(String ip, int port, String imei){
        if (ip==null || ip.isEmpty() || port==0) return true;
        for(int i=0; i<MainWindow.devicesTable.getRowCount(); i++){
            if (((String)MainWindow.devicesTable.getModel().getValueAt(i, DeviceTableModel.locAddrColumn)).indexOf(":")>=0){
                String address = (String)MainWindow.devicesTable.getModel().getValueAt(i, DeviceTableModel.locAddrColumn);
                if (address.substring(0,address.lastIndexOf(":")).equals(ip) && Integer.parseInt(address.substring(address.lastIndexOf(":")+1,address.length()))==port){
                   if(!MainWindow.devicesTable.getModel().getValueAt(i, DeviceTableModel.IMEIcolumn).equals(imei))
                       return false;
                }
            }
        }
    return true;
    }
}
