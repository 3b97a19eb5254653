package cn.com.melbemex.host;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** The session that {@link Start} runs inside Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class HostRun {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        String joined = System.getProperty("host.args", "");
        String[] args = joined.isEmpty() ? new String[0] : joined.split("\u0001");
        if (args.length == 0) {
            host.launchLauncher();
        } else {
            host.launch(intentFor(args));
        }
        System.out.print(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && host.front() != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            String[] parts = line.split("\\s+", 2);
            String word = parts[0].toUpperCase();
            if (word.equals("TEXT")) {
                host.type(parts.length > 1 ? parts[1] : "");
            } else if (word.equals("WAIT")) {
                host.advance((long) (Double.parseDouble(parts[1]) * 1000));
            } else if (word.equals("HOLD")) {
                host.longPress(keyCode(parts[1].toUpperCase()));
            } else {
                host.press(keyCode(word));
            }
            System.out.print(host.screen());
        }
    }

    private static int keyCode(String word) {
        switch (word) {
            case "UP": return KeyEvent.KEYCODE_DPAD_UP;
            case "DOWN": return KeyEvent.KEYCODE_DPAD_DOWN;
            case "LEFT": return KeyEvent.KEYCODE_DPAD_LEFT;
            case "RIGHT": return KeyEvent.KEYCODE_DPAD_RIGHT;
            case "CENTER": return KeyEvent.KEYCODE_DPAD_CENTER;
            case "BACK": return KeyEvent.KEYCODE_BACK;
            case "MENU": return KeyEvent.KEYCODE_MENU;
            default: throw new IllegalArgumentException("unknown key " + word);
        }
    }

    private static Intent intentFor(String[] args) throws PackageManager.NameNotFoundException {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities;
        Intent intent = null;
        for (ActivityInfo info : activities) {
            if (info.name.equals(args[0]) || info.name.endsWith("." + args[0])) {
                intent = new Intent().setClassName(pkg, info.name);
            }
        }
        if (intent == null) {
            throw new IllegalArgumentException("the manifest declares no activity " + args[0]);
        }
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            intent.putExtra(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        return intent;
    }

}
