package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourite articles, kept in tb_favorite of the app database beside the read marks
 * (DyReadStore, tb_dyread): article id (tid), title and time, added and removed on the article
 * page and listed on the favourites page (7), the newest first.
 */
public class FavoriteStore {

	private SQLiteDatabase db() {
		return AppContext.getInstance().getDbManager().getDatabase();
	}

	public void add(Article article) {
		ContentValues args = new ContentValues();
		args.put("tid", article.getId());
		args.put("title", article.getTitle());
		args.put("time", article.getTime());
		db().insert("tb_favorite", null, args);
	}

	public void remove(int tid) {
		db().delete("tb_favorite", "tid=?", new String[] { String.valueOf(tid) });
	}

	public boolean has(int tid) {
		Cursor cr = db().query("tb_favorite", new String[] { "tid" }, "tid=?",
				new String[] { String.valueOf(tid) }, null, null, null);
		try {
			return cr.moveToNext();
		} finally {
			cr.close();
		}
	}

	/** The favourites as articles (id, title, time), the last added first. */
	public List<Article> list() {
		List<Article> list = new ArrayList<Article>();
		Cursor cr = db().query("tb_favorite", new String[] { "tid", "title", "time" }, null, null, null, null,
				"fid DESC");
		try {
			while (cr.moveToNext()) {
				list.add(Article.newBuilder().setId(cr.getInt(0)).setTitle(cr.getString(1))
						.setCreateTime(cr.getInt(2)).build());
			}
		} finally {
			cr.close();
		}
		return list;
	}
}
