package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ChangeLogTest {
    @Test
    void packsEachChangeOnceAndEmptiesAfterWriting() {
        ChangeLog log = new ChangeLog();
        log.add((byte) -1, 3);
        log.add((byte) -1, 3);
        String nl = System.lineSeparator();
        assertEquals("layer" + nl + "255\t3" + nl, log.appendTo("layer"));
        assertTrue(log.isEmpty());
        assertEquals(44, ChangeLog.highByte(ChangeLog.pack((byte) 0, 300)));
    }
}
