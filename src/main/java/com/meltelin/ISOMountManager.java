/*
 * Wraps a native library in static methods that mount and unmount ISO images and report which ISO
 * path goes with each mount path. Class initialization loads the library and then calls init, so
 * both are done before any native method can run.
 */
package com.meltelin;

public class ISOMountManager
{
    private final static String TAG = "ISOMountManager";
    
    /**
     * Pairs a mount path with its ISO path, and is the element type that getMountInfoList returns.
     */
    public static class MountInfo
    {
        public String mMountPath;
        public String mISOPath;
        
        public MountInfo(String path, String isoPath)
        {
            mMountPath = path;
            mISOPath = isoPath;
        }
    };
    
    static {
        System.loadLibrary("isomountmanager_jni");
        init();
    }
    
    public static native int mount(String isoPath, String mountPath);
    public static native int umount(String mountPath);
    public static native void umountAll();
    public static native MountInfo[] getMountInfoList();
    public static native String getIsoPath(String mountPath);
    public static native String[] getMountPoints(String isoPath);
    private final static native void init();
    
}
