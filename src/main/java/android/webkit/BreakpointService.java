/*
 * Keeps a resume position for each video path in the SQLite playlog table opened by
 * CustomDbOpenHelper, together with the system time of its last write. save inserts a new row,
 * first removing the row with the oldest time once the row count equals the cap. update rewrites
 * the position and time of an existing path, and getBreakpoint reads the position back. close
 * releases the helper's database.
 */
package android.webkit;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

class BreakpointService {
    private static final String TAG = "BreakpointService";
    /**
     * Row cap checked by save; eviction happens only when getCount returns exactly this value.
     */
    private final int MAXRECORD = 100;
    private CustomDbOpenHelper dbOpener;
    public BreakpointService(Context context) {
        dbOpener = new CustomDbOpenHelper(context);
    }

    /**
     * 保存视频url和断点时间
     * @param videoPath 视频路径
     * @param breakpoint 视频断点
     */
    public void save(String videoPath, int breakpoint) {
        // One timestamp serves as both the new row's time and the starting bound for finding the
        // oldest row.
        long sysTime = System.currentTimeMillis();
        SQLiteDatabase db = dbOpener.getWritableDatabase();
        // 最多可添加MAXRECORD个播放项
        if (getCount() == MAXRECORD) {
            // Starting at now means any row written earlier lowers the bound; rows stamped at or
            // after now leave it unchanged.
            long oldestTime = sysTime;
            Cursor cursor = db.query(CustomDbOpenHelper.TAB_PLAYLOG, null, null, null, null, null, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        // The index 2 works because a query with no column list returns columns in
                        // table order: url, breakpoint, time.
                        long itemtime = cursor.getLong(CustomDbOpenHelper.TIME_COLUMN);
                        if (itemtime < oldestTime) {
                            oldestTime = itemtime;
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
            // If no row is older than now (for example, every row has time 5000 and sysTime is
            // 4000), nothing is deleted before the insert.
            if (oldestTime < sysTime) {
                // Removes every row with that exact time, so rows that share a timestamp are
                // evicted together.
                db.execSQL("delete from " + CustomDbOpenHelper.TAB_PLAYLOG + " where time=?", new Object[]{oldestTime});
            }
        }
        // url is the primary key, so a path that already has a row is changed through update
        // rather than saved again.
        db.execSQL("insert into " + CustomDbOpenHelper.TAB_PLAYLOG + "(" + CustomDbOpenHelper.KEY_URL + "," + CustomDbOpenHelper.BREAKPOINT + "," + CustomDbOpenHelper.TIME + ") values(?,?,?)", new Object[]{videoPath,breakpoint,sysTime});
    }

    /**
     * 删除一个播放项
     * @param path 视频路径
     * @return 是否删除成功
     */

    public boolean delete(String path) {
        boolean ret = false;
        SQLiteDatabase db = dbOpener.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + CustomDbOpenHelper.TAB_PLAYLOG + " where " + CustomDbOpenHelper.KEY_URL + "=?", new String[]{path});
        if (cursor != null) {
            // Since url is the primary key, this removes at most one row.
            db.execSQL("delete from " + CustomDbOpenHelper.TAB_PLAYLOG + " where " + CustomDbOpenHelper.KEY_URL+ "=?", new Object[]{path});
            cursor.close();
            ret = true;
        }
        return ret;
    }

    /**
     * 更新视频断点时间
     * @param path 视频路径
     * @param breakpoint 视频断点
     */

    public void update(String path, int breakpoint) {
        long sysTime = System.currentTimeMillis();
        SQLiteDatabase db = dbOpener.getWritableDatabase();
        // Only a row whose url matches is changed; for an unknown path nothing is written and no
        // row is added.
        db.execSQL("update " + CustomDbOpenHelper.TAB_PLAYLOG + " set breakpoint=?,time=? " +
                "where " + CustomDbOpenHelper.KEY_URL + "=?", new Object[]{breakpoint,sysTime,path});
    }
    /**
     * 查询视频断点时间
     * @param path 视频路径
     * @return 视频播放断点
     */

    public int getBreakpoint(String path) {
        // The default of 0 is returned when the path has no stored row.
        int ret = 0;
        SQLiteDatabase db = dbOpener.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + CustomDbOpenHelper.TAB_PLAYLOG + " where url=?", new String[]{path});
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    ret = cursor.getInt(CustomDbOpenHelper.BREAKPOINT_COLUMN);
                }
            } finally {
                cursor.close();
            }
        }
        return ret;
    }
    /**
     * 返回数据库中断点记录数量
     * @return 数据库中断点记录数量
     */

    public int getCount() {
        long count = 0;
        SQLiteDatabase db = dbOpener.getWritableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from " + CustomDbOpenHelper.TAB_PLAYLOG, null);
        if (cursor != null) {
            try {
                // count(*) yields a single row, so moving to the last row lands on it.
                if (cursor.moveToLast()) {
                    count = cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        return (int) count;
    }
    /**
     * 关闭数据库
     */

    public void close() {
        dbOpener.close();
    }
}
