/*
 * Checks Logger's tree methods through one anonymous tree that records each call it gets as
 * priority, tag, message and, when present, the throwable's message, so each test compares plain
 * strings.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LoggerTest {
    private final List<String> logged = new ArrayList<>();
    private final Logger.LogTree tree = new Logger.LogTree() {
        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            // Debug shows as 3 and info as 4, and a call with no tag set reads null.
            logged.add(priority + " " + tag + " " + message + (t == null ? "" : " " + t.getMessage()));
        }
    };

    @Test
    public void emptyOrNullMessageLogsNothing() {
        tree.debug("");
        tree.info(null);
        assertEquals(List.of(), logged);
    }

    @Test
    public void formatsOnlyWithArguments() {
        // With no arguments the message is not formatted, so the lone percent sign survives; with
        // 5, "%d%%" becomes "5%".
        tree.debug("100%");
        tree.info("%d%%", 5);
        assertEquals(List.of("3 null 100%", "4 null 5%"), logged);
    }

    @Test
    public void throwableReachesTheTree() {
        tree.prepareLog(6, new IllegalStateException("cause"), "failed");
        assertEquals(List.of("6 null failed cause"), logged);
    }

    @Test
    public void explicitTagIsUsedForOneCallOnly() {
        // The tag is used up by the first call, so the second falls back to null.
        tree.explicitTag.set("Tag");
        tree.debug("first");
        tree.debug("second");
        assertEquals(List.of("3 Tag first", "3 null second"), logged);
    }

    @Test
    public void broadcastReachesPlantedTreesAndCannotBePlanted() {
        Logger.plant(tree);
        Logger.broadcastTree.info("to %s", "all");
        assertEquals(List.of("4 null to all"), logged);
        assertThrows(IllegalArgumentException.class, () -> Logger.plant(Logger.broadcastTree));
    }
}
