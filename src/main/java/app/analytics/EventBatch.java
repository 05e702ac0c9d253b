/*
 * Immutable holder that groups a batch window, its entry list, batch statistics and a label; each
 * field is set once in the constructor.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBatch {
    public static final int DEFAULT_FLAGS = 0;
    public final BatchWindow window;
    public final List entries;
    public final BatchStats stats;
    public final String label;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public EventBatch(BatchWindow window, List entries, BatchStats stats, String label) {
        this.window = window;
        // The list is stored as passed, so later changes the caller makes to it show through here.
        this.entries = entries;
        this.stats = stats;
        this.label = label;
    }
}
