/*
 * Fans log messages out to registered LogTree sinks. A sink is added with plant, and callers then
 * log through broadcastTree. Its debug and info loop over the current array and call each sink's
 * own method, which goes through prepareLog: it drops empty text, formats arguments and hands the
 * result to that sink's log.
 */
package app.logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Logger {

    public static abstract class LogTree {
        /**
         * Each thread sees its own value, so a tag set on one thread never reaches another
         * thread's message.
         */
        public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        public abstract void log(int priority, String tag, String message, Throwable t);

        public final void prepareLog(int priority, Throwable t, String msg, Object... args) {
            // A tag set for the next call is used only once
            String tag = this.explicitTag.get();
            if (tag != null) {
                this.explicitTag.remove();
            }
            // An empty message is treated like null, so nothing reaches log.
            if (msg != null && msg.length() == 0) {
                msg = null;
            }
            if (msg == null) {
                return;
            }
            // Formatting runs only when there are arguments: debug("x=%d", 5) gives "x=5", while a
            // message with a stray % and no arguments passes through unchanged.
            if (args != null && args.length > 0) {
                msg = String.format(msg, args);
            }
            log(priority, tag, msg, t);
        }

        public void debug(String msg, Object... args) {
            prepareLog(Log.DEBUG, null, msg, args);
        }

        public void info(String msg, Object... args) {
            prepareLog(Log.INFO, null, msg, args);
        }
    }

    public static final LogTree[] NO_TREES = new LogTree[0];
    public static final List<LogTree> trees = new ArrayList<>();
    /**
     * Loggers read this array without locking. Plant rebuilds it from the list under the lock and
     * publishes a whole new array, so a loop already in progress keeps its old snapshot.
     */
    public static volatile LogTree[] treeArray = NO_TREES;
    // Forwards each call to every planted tree
    public static final LogTree broadcastTree = new LogTree() {

        @Override
        public void debug(String message, Object... args) {
            for (LogTree tree : Logger.treeArray) {
                tree.debug(message, args);
            }
        }

        @Override
        public void info(String message, Object... args) {
            for (LogTree tree : Logger.treeArray) {
                tree.info(message, args);
            }
        }

        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            throw new AssertionError("Missing override for log method.");
        }
    };
    public static void plant(LogTree tree) {
        if (tree == broadcastTree) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        synchronized (trees) {
            trees.add(tree);
            treeArray = trees.toArray(new LogTree[trees.size()]);
        }
    }
}
