/*
 * Runs the in-app update flow: it fetches version information, shows an update dialog listing up
 * to four change lines, and after a permission request succeeds enqueues the APK with
 * DownloadManager into the app's external files dir. During the download a ContentObserver queries
 * its row and posts progress to a Handler that drives a DownloadDialog. The completion broadcast
 * closes the dialog, checks that the file is signed like this app, and starts the installer.
 * downloadUrl, downloadMgr, lastDownloadId and downloadDialog are shared across these steps, so
 * showUpdateVersion must run before downloadApk. compareVersion is a standalone static helper.
 */
package cn.com.melbemex.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import cn.com.melbemex.Activity.MyFileProvider;
import cn.com.melbemex.Model.VersionInfo;
import cn.com.melbemex.Net.Api;
import cn.com.melbemex.OverLoadingView.DownloadDialog;
import cn.com.melbemex.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class CheckVersionUtil {
    Context context;
    VersionInfo mVersionInfo;
    String downloadUrl = "";
    /**
     * The system downloads provider URI; the observer is registered on it so changes to download
     * rows trigger a status query.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
    private Handler mHandler;
    private DownloadChangeObserver downloadChangeObserver;
    /**
     * The id returned by enqueue. The observer queries with it, and the completion receiver
     * compares broadcasts against it.
     */
    private long lastDownloadId;
    //默认 不进入闪屏页
    private boolean isSplash = false;

    /**
     * Builds its own Handler on the constructing thread's Looper. It maps CODE_PROGRESS to the
     * message's percentage, CODE_FINISH to 100 and CODE_FAIL to closing the dialog with a toast.
     * downloadDialog is read when each message arrives, so it must already be set by then.
     */
    public CheckVersionUtil(Context context, Handler handler) {
        this.context = context;
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == CODE_PROGRESS) {
                    downloadDialog.updateProgress(msg.arg1);
                } else if (msg.what == CODE_FINISH) {
                    downloadDialog.updateProgress(100);

                } else if (msg.what == CODE_FAIL) {
                    downloadDialog.dismiss();
                    Toast.makeText(context, "更新失败", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Same as the two-argument form, but isSplash set to true makes VersionUpdate store the server
     * reply without showing the update dialog, leaving showUpdateVersion to a later call.
     */
    public CheckVersionUtil(Context context, Handler handler, boolean isSplash) {
        this.context = context;
        this.isSplash = isSplash;
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == CODE_PROGRESS) {
                    downloadDialog.updateProgress(msg.arg1);
                } else if (msg.what == CODE_FINISH) {
                    downloadDialog.updateProgress(100);

                } else if (msg.what == CODE_FAIL) {
                    downloadDialog.dismiss();
                    Toast.makeText(context, "更新失败", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Shows nothing unless a reply has been stored and its update flag is "1". It also copies the
     * URL that downloadApk reads later.
     */
    public void showUpdateVersion() {


        if (mVersionInfo != null && mVersionInfo.getUpdate().equals("1")) {
            downloadUrl = mVersionInfo.getUrl();
            String content = "";
            if (mVersionInfo.getContents().size() > 0) {
                // 最多显示前 4 条更新内容
                for (int i = 1; i <= mVersionInfo.getContents().size(); i++) {

                    content = content + i + "、" + mVersionInfo.getContents().get(i - 1) + "\n";
                    if (i == 4) {
                        break;

                    }
                }

            }
            UpdateDialog updateDialog = new UpdateDialog(context, R.style.updatedialog, content, new UpdateDialog.OnUpdateListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // The cast requires an Activity context. Request code 8 is the one
                    // mPermissionGrant acts on. The progress dialog is created and shown straight
                    // after the request, before the grant result is known.
                    PermissionUtils.requestPermission((Activity) context, 8, mPermissionGrant);

                    dialog.dismiss();
                    downloadDialog = new DownloadDialog(context);
                    downloadDialog.show();

                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            updateDialog.show();

        }

    }

    /**
     * 权限授予后删除旧安装包并开始下载
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 8:
                    // This is the same path that downloadApk targets and installAPK reads, so an
                    // APK from an earlier run is removed before the new download is enqueued.
                    File file = new File(context.getExternalFilesDir("FangTang") + "/MelbeMex.apk");
                    if (file.exists()) {
                        file.delete();
                    }
                    downloadApk();
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * The request runs through Api with a callback. On success the reply is kept in mVersionInfo
     * and shown unless isSplash is set; errors are dropped without any message.
     */
    public void VersionUpdate(String version, String type) {
        Api.getInstance().versionUpdate(version, type, new Api.Result<VersionInfo>() {
            @Override
            public void onSuccess(VersionInfo versionInfo) {
                mVersionInfo = versionInfo;
                if (!isSplash) {

                    showUpdateVersion();
                }

            }

            @Override
            public void onError(String error) {

            }
        });

    }

    DownloadManager downloadMgr;
    /**
     * Message codes that queryDownloadStatus sends and that the handler built in the constructors
     * acts on.
     */
    public static int CODE_PROGRESS = 100;
    public static int CODE_FINISH = 200;
    public static int CODE_FAIL = 300;

    DownloadDialog downloadDialog;

    public void downloadApk() {
        // Reads downloadUrl, which showUpdateVersion fills. The download shows a system
        // notification while it runs and is listed in the Downloads UI.
        downloadMgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri apkLocation = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(apkLocation);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(context.getResources().getString(R.string.FangUpadate));
        request.setDescription("Apk Downloading");
        request.setVisibleInDownloadsUi(true);
        // The destination must match the path installAPK reads: FangTang/MelbeMex.apk under
        // the app's external files dir.
        request.setDestinationInExternalFilesDir(context, "FangTang", "MelbeMex.apk");

        // The id is stored before the observer is registered, so each observer callback queries
        // this download.
        lastDownloadId = downloadMgr.enqueue(request);
        downloadChangeObserver = new DownloadChangeObserver(mHandler);
        // Passing true for descendants means a change to any row under the downloads URI triggers
        // onChange, which is why the query filters by the stored id.
        context.getContentResolver().registerContentObserver(CONTENT_URI, true, downloadChangeObserver);

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The dialog closes on any completion broadcast. Install runs only when the id
                // matches this enqueue, which also unregisters the observer and this receiver; a
                // missing extra gives -1, which never matches.
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadId == lastDownloadId) {
                    CheckVersionUtil.this.context.getContentResolver().unregisterContentObserver(downloadChangeObserver);
                    CheckVersionUtil.this.context.unregisterReceiver(this);
                    installAPK(context);
                }

            }
        };
        // The receiver is unregistered only inside onReceive when the id matches, so it stays
        // registered through broadcasts for other downloads.
        context.registerReceiver(receiver, filter);

    }

    /**
     * Installs only after isSignedAsThisApp accepts the file. The URI form depends on the API
     * level. From N it is a FileProvider content URI with a read grant. From M up to N it is a
     * file URI through openFile, used only if the file exists. Below M it is a plain file URI.
     */
    private void installAPK(Context context) {
        File apkFile = new File(context.getExternalFilesDir("FangTang") + "/MelbeMex.apk");
        if (!isSignedAsThisApp(context, apkFile)) {
            Toast.makeText(context, "更新失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //provider authorities
            Uri apkUri = MyFileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            //Granting Temporary Permissions to a URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(intent);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (apkFile.exists()) {
                openFile(apkFile, context);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            context.startActivity(intent);

        }
    }

    /**
     * Returns true only when the file exists, parses as a package with this app's package name,
     * carries at least one signature, and has a signature set equal to the installed app's. Every
     * other case returns false, including when the installed package is not found.
     */
    private boolean isSignedAsThisApp(Context context, File apkFile) {
        if (!apkFile.exists()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || installed == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0) {
                return false;
            }
            // Comparing sets ignores order and duplicates: an archive with {A, B} against an
            // installed {B, A} passes, while {A} against {A, B} fails.
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens a viewer for the file, using a file URI and the MIME type derived from its extension.
     * If starting the activity throws, the exception is logged and a toast is shown instead.
     */
    public void openFile(File file, Context context) {
        // Create a new Intent
        Intent intent = new Intent();
        // Add Flags
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Set Action
        intent.setAction(android.content.Intent.ACTION_VIEW);
        // get MimeType
        String type = getMIMEType(file);
        // Set IntentData and Type
        intent.setDataAndType(Uri.fromFile(file), type);
        try {
            // start activity
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // couldn't find activity
            Toast.makeText(context, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据文件名获取文件MimeType
     *
     * @param file file
     * @return MimeType
     */
    public String getMIMEType(File file) {
        String extension = "";
        String filename = file.getName();
        // The extension is the text after the last dot, for example "MelbeMex.apk" gives
        // "apk". A name with no dot uses the whole name.
        extension = filename.substring(filename.lastIndexOf(".") + 1, filename.length()).toLowerCase();
        // Returns null when the extension has no known type, and openFile then passes that null as
        // the intent type.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Compares dot-separated numeric versions and returns 1, 0 or -1. Parts are compared as
     * integers, so "1.10" against "1.9" gives 10 - 9 and returns 1. A part that is not a number
     * makes Integer.parseInt throw NumberFormatException.
     */
    public static int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        String[] thisParts = version1.split("\\.");
        String[] thatParts = version2.split("\\.");
        int length = Math.min(thisParts.length, thatParts.length);
        int diff = 0;
        int i;
        for (i = 0; i < length; i++) {
            diff = Integer.parseInt(thisParts[i]) - Integer.parseInt(thatParts[i]);
            if (diff != 0) {
                break;
            }
        }
        // When every shared part is equal, the longer version wins only if one of its extra parts
        // is above zero: "1.2.0" against "1.2" returns 0, and "1.2.1" against "1.2" returns 1.
        if (diff != 0) {
            return diff > 0 ? 1 : -1;
        } else {
            for (int j = i; j < thisParts.length; j++) {
                if (Integer.parseInt(thisParts[j]) > 0) {
                    return 1;
                }
            }
            for (int j = i; j < thatParts.length; j++) {
                if (Integer.parseInt(thatParts[j]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
    }

    /**
     * Delivers onChange through the Handler it is given, here mHandler, and queries the stored
     * download again on each change.
     */
    class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            queryDownloadStatus(lastDownloadId);
        }
    }

    /**
     * Reads the row for the given id and turns it into handler messages. Progress is sent only
     * while the total size is above zero, which also keeps the division from using zero. For
     * 2,500,000 of 10,000,000 bytes the percentage is (int)(0.25 * 100) = 25.
     */
    private void queryDownloadStatus(Long lastDownloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(lastDownloadId);
        Cursor c = downloadMgr.query(query);
        if (c != null && c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reasonIdx = c.getColumnIndex(DownloadManager.COLUMN_REASON);
            int titleIdx = c.getColumnIndex(DownloadManager.COLUMN_TITLE);
            int fileSizeIdx =
                    c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int bytesDLIdx =
                    c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            String title = c.getString(titleIdx);
            int fileSize = c.getInt(fileSizeIdx);
            int bytesDL = c.getInt(bytesDLIdx);
            Log.e("DownloadManager", bytesDL + "=====" + fileSize);
            int reason = c.getInt(reasonIdx);
            switch (status) {


                // These cases have no break, so paused and pending fall through to the running
                // branch and also send a progress message.
                case DownloadManager.STATUS_PAUSED:
                    Log.v("tag", "STATUS_PAUSED");
                case DownloadManager.STATUS_PENDING:
                    Log.v("tag", "STATUS_PENDING");
                case DownloadManager.STATUS_RUNNING:
                    Log.v("tag", "STATUS_RUNNING");
                    Message message = Message.obtain();

                    message.what = CODE_PROGRESS;
                    if (fileSize > 0) {
                        int progress = (int) (bytesDL * 1.0f / fileSize * 100);
                        message.arg1 = progress;

                        mHandler.sendMessage(message);
                    }


                    break;
                // Sets the dialog to 100 percent; installing is left to the completion receiver
                // registered in downloadApk.
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    Message msg = Message.obtain();

                    msg.what = CODE_FINISH;
                    mHandler.sendMessage(msg);
                    Log.v("tag", "下载完成");
                    break;
                case DownloadManager.STATUS_FAILED:
                    //清除已下载的内容
                    Log.v("tag", "STATUS_FAILED");
                    // DownloadManager.remove deletes the record and any partial file for that id;
                    // this branch sends no message to the handler.
                    downloadMgr.remove(lastDownloadId);
                    break;
            }
        }
        // Closes the cursor even when moveToFirst found no row.
        if (c != null) {
            c.close();
        }
    }

    /**
     * True only while a download dialog has been created and is still showing; once the completion
     * receiver dismisses it, this returns false again.
     */
    public boolean isDownLoading() {
        if (downloadDialog == null) {
            return false;
        } else {
            return downloadDialog.isShowing();
        }
    }
}
