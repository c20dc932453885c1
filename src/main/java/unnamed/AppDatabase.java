package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own writable database ("app.db"), holding the article read marks (tb_dyread) and the
 * favourite articles (tb_favorite).
 */
public class AppDatabase extends SQLiteOpenHelper {

	public AppDatabase(Context context) {
		super(context, "app.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS tb_dyread (mid INTEGER PRIMARY KEY AUTOINCREMENT, tid INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS tb_favorite (fid INTEGER PRIMARY KEY AUTOINCREMENT, tid INTEGER, title TEXT, time INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public SQLiteDatabase getDatabase() {
		return getWritableDatabase();
	}
}
