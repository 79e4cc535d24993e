package service;

import enums.ServiceMessageType;
import java.io.IOException;
import static org.junit.Assert.*;
import org.junit.Test;

public class ServiceMessageTest {

    @Test
    public void messageSurvivesSerialization() throws Exception {
        ServiceMessage m = ServiceMessage.getCallDevices(new String[]{"123456789012345", "543210987654321"});
        ServiceMessage back = ServiceMessage.Deserialize(m.serialize());
        assertEquals(ServiceMessageType.CALLDEVICES, back.getType());
        assertArrayEquals(m.getData(), back.getData());
    }

    @Test(expected = IOException.class)
    public void plainTextIsRefused() throws Exception {
        ServiceMessage.Deserialize("123456789012345;1234;desc;+;1.2.3.4:80;-;".getBytes("UTF-8"));
    }
}
