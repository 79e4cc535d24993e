package clientapp;

import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class PassTest {

    @Test
    public void generatedPasswordsAreValid() {
        // the random-password box and InstConfThread ask for 4 to 16 characters
        for (int i = 0; i < 500; i++) {
            String p = Pass.generate(4, 16);
            assertTrue(p, Validation.isPassword(p, false));
        }
    }
}
