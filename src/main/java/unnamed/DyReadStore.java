/*
 * Records integer tid values in the tb_dyread table of the shared app database, reached through
 * AppContext rather than the stored context. addRecord inserts a tid only when no row holds it and
 * then calls trimRecords. trimRecords keeps the 500 rows with the highest mid and deletes the
 * rest. hasRecord reports whether a tid is present.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

//存储到tb_dyread表中
public class DyReadStore {

	private Context context;

	public DyReadStore(Context ctx) {
		this.context = ctx;
	}

	// 清理保留数据只保留最新的500条记录
	public void trimRecords() {
		SQLiteDatabase db = AppContext.getInstance().getDbManager().getDatabase();
		Cursor cr = null;

		try {
			// Sorting by mid descending makes the first 500 rows the cursor passes the ones that
			// are kept.
			cr = db.query("tb_dyread", new String[] { "mid" }, null, null,
					null, null, "mid DESC");
			int count = 0;
			// 只保留500条记录
			while (count < 500 && cr.moveToNext()) {
				count++;
			}
			// 删除其他记录
			while (cr.moveToNext()) {
				db.delete("tb_dyread", "mid=" + cr.getInt(0), null);
			}
		} catch (Exception ex) {
		} finally {

			if (cr != null) {
				// close cursor
				cr.close();
			}
		}
	}

	// 记录tid，已存在则直接返回，否则插入后清理记录
	public void addRecord(int tid) {
		Cursor cr = null;
		SQLiteDatabase db = AppContext.getInstance().getDbManager().getDatabase();

		try {
			cr = db.query("tb_dyread", new String[] { "tid" }, "tid=?",
					new String[] { String.valueOf(tid) },
					null, null, null, null);
			// A tid that is already present returns here, so no insert and no trim happen; the
			// finally block still closes the cursor.
			if (cr.moveToNext()) {
				return;
			}
			ContentValues args = new ContentValues();
			args.put("tid", tid);
			db.insert("tb_dyread", null, args);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {

			if (cr != null) {
				// close cursor
				cr.close();
			}
		}
		this.trimRecords();
	}

	/**
	 * Checks whether a record with the given tid exists.
	 * 
	 * @param tid
	 * @return true if the record exists
	 */
	public boolean hasRecord(int tid) {
		Cursor cr = null;

		SQLiteDatabase db = AppContext.getInstance().getDbManager().getDatabase();
		try {
			cr = db.query("tb_dyread", new String[] { "tid" }, "tid=?",
					new String[] { String.valueOf(tid) },
					null, null, null, null);

			if (cr.moveToNext()) {
				return true;
			}

		} catch (Exception ex) {
			// A failed query is reported as "not recorded".
			return false;
		} finally {

			if (cr != null) {
				// close cursor
				cr.close();
			}
		}
		return false;
	}
}
