package cn.com.melbemex.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the app under Robolectric (its host here). Arguments: none for the manifest's
 * launcher, or an activity's name followed by string extras as key=value. Then one remote key a
 * line on standard input: UP DOWN LEFT RIGHT CENTER BACK MENU, HOLD key (a long press),
 * TEXT words (typed into the focused field), WAIT seconds. The screen is printed at the start and
 * after each line.
 */
public class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("host.args", String.join("\u0001", args));
        Result result = JUnitCore.runClasses(HostRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
