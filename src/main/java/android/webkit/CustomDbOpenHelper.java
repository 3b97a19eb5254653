/*
 * Defines the playlog table and opens the SQLite database of the same name that BreakpointService
 * uses. The index constants follow the creation order url, breakpoint, time, which readers rely on
 * when they select all columns.
 */
package android.webkit;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class CustomDbOpenHelper extends SQLiteOpenHelper {
    public static final String TAB_PLAYLOG = "playlog";// 数据库名
    public static final String KEY_URL = "url";// 视频路径url，第一列
    public static final String BREAKPOINT = "breakpoint";// 视频中断点，第二列
    public static final String TIME = "time";// 视频保存具体日期，第三列
    public static final int URL_COLUMN = 0;
    public static final int BREAKPOINT_COLUMN = 1;
    public static final int TIME_COLUMN = 2;
    private static final int VERSION = 1;// 数据库版本号

    public CustomDbOpenHelper(Context context) {
        // The database file is named after the table, with no cursor factory.
        super(context, TAB_PLAYLOG, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TAB_PLAYLOG + " (" + KEY_URL + " varchar PRIMARY KEY, " + BREAKPOINT + " INTEGR, " + TIME + " LONG)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every stored breakpoint and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TAB_PLAYLOG);
        onCreate(db);
    }
}
