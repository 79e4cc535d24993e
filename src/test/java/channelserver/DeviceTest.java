/*
 * Round-trips two devices through Device.serializeDevices and Device.deserializeDevices and checks
 * that the count, isEqual, the description, the port and the tc65 flag survive. The second device
 * gives only imei, type and tc65, so a device with most settings left out must come back as well.
 */
package channelserver;

import java.util.ArrayList;
import static org.junit.Assert.*;
import org.junit.Test;

public class DeviceTest {

    @Test
    public void devicesSurviveSerialization() throws Exception {
        ArrayList<Device> list = new ArrayList<Device>();
        list.add(new Device(new String[]{"imei=123456789012345", "description=pump", "type=1", "ip=10.0.0.1", "port=5000", "tc65=1"}));
        list.add(new Device(new String[]{"imei=543210987654321", "type=0", "tc65=0"}));
        ArrayList<Device> back = Device.deserializeDevices(Device.serializeDevices(list));
        assertEquals(2, back.size());
        assertTrue(back.get(0).isEqual(list.get(0)));
        assertEquals("pump", back.get(0).getDescription());
        assertEquals(Integer.valueOf(5000), back.get(0).getPort());
        assertTrue(back.get(0).isTC65());
        assertFalse(back.get(1).isTC65());
    }
}
