/*
 * Decides whether the storage-writing work may run now and, if so, calls the PermissionGrant at
 * once with the same requestCode.
 */
package cn.com.melbemex.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Runs the work behind a permission. Request code 8 writes the update into the app's own
 * external files folder, which needs no permission from KitKat on; before that the permission
 * comes with the install. The grant is called at once when the permission is not needed or held.
 */
public class PermissionUtils {

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    public static void requestPermission(Activity activity, int requestCode, PermissionGrant permissionGrant) {
        // On KitKat and later the check is skipped; below it, a missing permission means nothing
        // is called and no request is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                || activity.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            permissionGrant.onPermissionGranted(requestCode);
        }
    }
}
