/*
 * Opens a read-only SQLite game database and maps its tables into GameItem, PConf and Category
 * objects. The database is either a downloaded update file in the data directory or a copy of the
 * bundled asset. The constructor opens the database once, and every query method then uses the
 * shared database field. Each query closes its cursor in finally; on any exception it prints the
 * error and returns what it had collected so far, which is an empty or partial list, or null.
 * readItemBrief fills only p1, p2 and p30 for list views, while readItem fills p1 to p60 for full
 * detail. After reset the field is null, so later queries fail inside their try blocks and return
 * empty results.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class GameDatabase {

    /**
     * Path of the file that open chose; it stays empty until open runs.
     */
    private String dbPath = "";
    /**
     * Used both as the asset name to copy and as the file name under the app's database directory;
     * the downloaded update is looked up under the different name game_59.db.
     */
    private static String databaseName = "game_66_0.db";
    /**
     * Stays null if openDatabase threw, and is set back to null by reset.
     */
    private SQLiteDatabase database = null;

	/**
	 * Columns are found by name, so their order in the query does not matter. A column that is
	 * missing gives index -1, and reading that index throws, which ends the caller's row loop.
	 * Used by getItemsByType and getGroupItems, where only the three blobs p1, p2 and p30 are
	 * decoded.
	 */
	private GameItem readItemBrief(Cursor dr) {

		GameItemBuilder f = GameItem.newBuilder();
		f.setId(dr.getInt(dr.getColumnIndex("id")));
		f.setGameId(dr.getInt(dr.getColumnIndex("gameId")));
		f.setType(dr.getInt(dr.getColumnIndex("type")));
		f.setPicName(dr.getString(dr.getColumnIndex("picName")));
		f.setThumbnailPicName(dr.getString(dr.getColumnIndex("thumbnailPicName")));

		f.setName(dr.getString(dr.getColumnIndex("name")));
		f.setNamePy(dr.getString(dr.getColumnIndex("namePy")));

		f.setP1(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p1"))));
		f.setP2(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p2"))));
		f.setP30(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p30"))));
		
		f.setSavePic1(dr.getString(dr.getColumnIndex("SavePic1")));
		f.setSavePic2(dr.getString(dr.getColumnIndex("SavePic2")));
		f.setSaveOther1(dr.getString(dr.getColumnIndex("SaveOther1")));
		f.setSaveOther2(dr.getString(dr.getColumnIndex("SaveOther2")));

		return f.build();

	}
	
    /**
     * Decodes every blob from p1 to p60 through CommonUtils.decodeBytes. Any missing one of these
     * columns throws out of this method, and the calling query then returns whatever it had
     * collected before.
     */
    private GameItem readItem(Cursor dr) {
        GameItemBuilder f = GameItem.newBuilder();
        f.setId(dr.getInt(dr.getColumnIndex("id")));
        f.setGameId(dr.getInt(dr.getColumnIndex("gameId")));
        f.setType(dr.getInt(dr.getColumnIndex("type")));
        f.setPicName(dr.getString(dr.getColumnIndex("picName")));
        f.setThumbnailPicName(dr.getString(dr.getColumnIndex("thumbnailPicName")));
        f.setName(dr.getString(dr.getColumnIndex("name")));
        f.setNamePy(dr.getString(dr.getColumnIndex("namePy")));

        f.setP1(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p1"))));
        f.setP2(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p2"))));
        f.setP3(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p3"))));
        f.setP4(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p4"))));
        f.setP5(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p5"))));
        f.setP6(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p6"))));
        f.setP7(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p7"))));

        f.setP8(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p8"))));

        f.setP9(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p9"))));
        f.setP10(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p10"))));
        f.setP11(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p11"))));
        f.setP12(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p12"))));
        f.setP13(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p13"))));
        f.setP14(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p14"))));
        f.setP15(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p15"))));
        f.setP16(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p16"))));
        f.setP17(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p17"))));
        f.setP18(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p18"))));
        f.setP19(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p19"))));
        f.setP20(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p20"))));
        f.setP21(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p21"))));
        f.setP22(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p22"))));
        f.setP23(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p23"))));
        f.setP24(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p24"))));
        f.setP25(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p25"))));
        f.setP26(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p26"))));
        f.setP27(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p27"))));
        f.setP28(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p28"))));
        f.setP29(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p29"))));
        f.setP30(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p30"))));
        f.setP31(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p31"))));
        f.setP32(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p32"))));
        f.setP33(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p33"))));
        f.setP34(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p34"))));
        f.setP35(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p35"))));
        f.setP36(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p36"))));
        f.setP37(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p37"))));
        f.setP38(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p38"))));
        f.setP39(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p39"))));
        f.setP40(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p40"))));
        f.setP41(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p41"))));
        f.setP42(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p42"))));
        f.setP43(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p43"))));
        f.setP44(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p44"))));
        f.setP45(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p45"))));
        f.setP46(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p46"))));
        f.setP47(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p47"))));
        f.setP48(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p48"))));
        f.setP49(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p49"))));
        f.setP50(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p50"))));
        f.setP51(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p51"))));
        f.setP52(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p52"))));
        f.setP53(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p53"))));
        f.setP54(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p54"))));
        f.setP55(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p55"))));
        f.setP56(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p56"))));
        f.setP57(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p57"))));
        f.setP58(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p58"))));
        f.setP59(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p59"))));
        f.setP60(CommonUtils.decodeBytes(dr.getBlob(dr.getColumnIndex("p60"))));

		// Unlike in readItemBrief, missing Save columns are tolerated here. The first failing read
		// skips the remaining Save setters, and the item is still built without them.
		try {
			f.setSavePic1(dr.getString(dr.getColumnIndex("SavePic1")));
			f.setSavePic2(dr.getString(dr.getColumnIndex("SavePic2")));
			f.setSaveOther1(dr.getString(dr.getColumnIndex("SaveOther1")));
			f.setSaveOther2(dr.getString(dr.getColumnIndex("SaveOther2")));
		} catch (Exception ex) {
		}

        return f.build();

    }

    /**
     * Failures while opening are printed, not thrown, so a new instance may hold a null database.
     */
    public GameDatabase(Context ctx) {
        open(ctx);
    }

    /**
     * Opens the downloaded update (game_59.db in the data directory) when there is one, else the
     * copy of the asset database in the app's database directory, copied there on first open.
     */
    private void open(Context ctx) {
        File dbFile = null;
        try {
            // The update file is only looked for while external storage is mounted, and any error
            // during the check falls back to the bundled copy.
            if (CommonUtils.isSdCardMounted()) {
                File updated = new File(CommonUtils.getDataDirPath() + "game_59.db");
                if (updated.exists()) {
                    dbFile = updated;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached when storage is unmounted, the update file is absent, or the check threw.
        if (dbFile == null) {
            dbFile = ctx.getDatabasePath(databaseName);
            copyDatabaseIfNeeded(dbFile);
        }
        dbPath = dbFile.getPath();
        try {
            // The database is opened read-only, so no method of this class writes to the file. An
            // exception leaves database null, and every query then returns empty results.
            database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Joins the external storage root and the configured directory by plain concatenation, with no
     * separator added, so the configured path must carry its own leading separator. Returns an
     * empty string while storage is not mounted.
     */
    public static String getDatabaseDir() {
        
        String databaseFileDir = "";
        if (CommonUtils.isSdCardMounted()) {
            File sdDir = Environment.getExternalStorageDirectory();
            databaseFileDir = sdDir.getPath() + AppContext.getInstance().getConfig().getDatabaseDirPath();
        }
        return databaseFileDir;
    }

    /**
     * When the config requires replacement, an existing file is deleted first, so the asset is
     * copied again. Any exception is printed and the file, perhaps a partial copy, is deleted.
     */
    private void copyDatabaseIfNeeded(File dbFile) {

        try {
            boolean exists = dbFile.exists();
            // When the config asks for replacement, the existing file is deleted so that the asset
            // is copied again on this open.
            boolean remove = AppContext.getInstance().getConfig().isDatabaseReplaceRequired();
            if (remove && exists) {
                dbFile.delete();
                exists = false;
            }
            // if database not exists, copy database file from assets
            if (!exists) {
                CommonUtils.logDebug("## Database exists = false, to copy");

                // create database dir
                dbFile.getParentFile().mkdirs();

                // copy database from assets
                dbFile.createNewFile();

                InputStream is = AppContext.getInstance().getContext().getAssets().open(databaseName);

                OutputStream os = new FileOutputStream(dbFile);

                // Copies in 1024-byte chunks until read returns 0 or -1; a 2500-byte asset is
                // written as 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];

                int length;

                // Closing both streams in finally releases them even when a read or write fails,
                // before the outer catch deletes the file.
                try {
                    while ((length = is.read(buffer)) > 0) {

                        os.write(buffer, 0, length);

                    }
                } finally {
                    is.close();
                    os.close();
                }
                
            } else {
                CommonUtils.logDebug("## Database exists = true");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // a partial copy is not kept, so the next open copies the asset again
            dbFile.delete();
        }

    }

    /**
     * The connection is closed and then dropped, so every later query on this instance returns an
     * empty list or null.
     */
    public void reset() {
        this.close();
        database = null;
    }

    /**
     * The type is bound as a string parameter. Each row is mapped with readItemBrief, so only the
     * list-level fields are filled.
     */
    public List getItemsByType(int type) {
        List items = new ArrayList();
        Cursor cr = null;

        try {
            cr = database
                    .rawQuery(
                            "select  * from t_gamedb_item where type=? ",
                            new String[] { new StringBuilder().append(type).toString() });

            while (cr.moveToNext()) {
                GameItem item = this.readItemBrief(cr);
                items.add(item);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {

            if (cr != null) {
                // close cursor
                cr.close();
            }
        }

        
        return items;
    }
    
	/**
	 * Columns are read by position 0 to 4, so this code depends on the table's column order being
	 * id, type, index, name, value, as select * returns them.
	 */
	public List getPConfsByType(int type) {
		List items = new ArrayList();
		Cursor cr = null;

		try {
			cr = database.rawQuery(
					"select * from t_gamedb_p_conf where type = ?",
					new String[] { new StringBuilder().append(type)
							.toString() });

			while (cr.moveToNext()) {
				PConfBuilder pc = PConf.newBuilder();

				pc.setId(cr.getInt(0));
				pc.setType(cr.getInt(1));
				pc.setIndex(cr.getInt(2));
				pc.setName(cr.getString(3));
				pc.setValue(cr.getString(4));

				items.add(pc.build());
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {

			if (cr != null) {
				// close cursor
				cr.close();
			}
		}

		return items;
	}

    /**
     * The gameId 59 is fixed in the query and is the same number as in the update file name. Each
     * row is mapped in full with readItem.
     */
    public List getGameItems() {
        List items = new ArrayList();
        Cursor cr = null;

        try {
            cr = database.rawQuery(
                    "select * from t_gamedb_item where gameId=?",
                    new String[] { "59" });

            while (cr.moveToNext()) {
                GameItem item = this.readItem(cr);
                items.add(item);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {

            if (cr != null) {
                // close cursor
                cr.close();
            }
        }

        
        return items;
    }

    /**
     * Only groups whose type is above 900 are returned. Columns 0 to 5 are read by position, in
     * the same layout as in getGroupsByType.
     */
    public List<Category> getSpecialGroups() {
        Cursor cr = null;
        List items = new ArrayList();

        try {
            cr = database.rawQuery(
                    "select * from t_gamedb_group  where type>900", null);

            // one builder is reused for all rows
            CategoryBuilder sg = Category.newBuilder();

            // All six builder fields are set for every row before build, so no value from an
            // earlier row can leak into a later Category.
            while (cr.moveToNext()) {
                sg.setId(cr.getInt(0));
                sg.setType(cr.getInt(1));
                sg.setName(cr.getString(2));

                sg.setSortId(cr.getInt(3));
                sg.setStatus(cr.getInt(4));

                sg.setPicName(cr.getString(5));

                items.add(sg.build());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {

            if (cr != null) {
                // close cursor
                cr.close();
            }
        }

     
        return items;

    }

    /**
     * Follows t_gamedb_group_detail in descending sortId order and maps the joined item row with
     * readItemBrief. Because of the left join, a detail row without a matching item still yields a
     * row whose item columns are all null.
     */
    public List getGroupItems(int groupId) {
        Cursor cr = null;
        List items = new ArrayList();

        try {

            long start = System.currentTimeMillis();

            // groupId is an int, so concatenating it puts only an optional minus sign and digits
            // into the SQL.
            String sql = "select t2.* from t_gamedb_group_detail t1 left join t_gamedb_item t2 on t1.itemId = t2.id  where t1.groupId ="
                    + groupId + "  order by t1.sortId desc ";

            cr = database.rawQuery(sql, null);

            long end = System.currentTimeMillis();

            // This figure covers only the rawQuery call. The second log, measured from the same
            // start, also includes reading and mapping every row.
            CommonUtils.logDebug("search getGroupAllItem time:" + (end - start));

            while (cr.moveToNext()) {
                GameItem item = this.readItemBrief(cr);
                items.add(item);
            }

            end = System.currentTimeMillis();

            CommonUtils.logDebug("init getGroupAllItem time:" + (end - start));

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {

            if (cr != null) {

                cr.close();
            }
        }

        
        return items;

    }

    /**
     * A fresh builder is used for each row. Groups come sorted by sortId descending, with columns
     * read by position as in getSpecialGroups.
     */
    public List getGroupsByType(int groupType) {
        Cursor cr = null;
        List items = new ArrayList();

        try {
            cr = database
                    .rawQuery(
                            "select * from t_gamedb_group where type =? order by sortId desc",
                            new String[] { new StringBuilder().append(groupType)
                                    .toString() });

            CategoryBuilder sg = null;

            while (cr.moveToNext()) {

                 sg = Category.newBuilder();

                sg.setId(cr.getInt(0));
                sg.setType(cr.getInt(1));
                sg.setName(cr.getString(2));

                sg.setSortId(cr.getInt(3));
                sg.setStatus(cr.getInt(4));

                sg.setPicName(cr.getString(5));

                items.add(sg.build());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {

            if (cr != null) {

                cr.close();
            }
        }

        
        return items;
    }

    /**
     * The loop keeps the last matching row, so duplicate ids return the last one read. No match,
     * or a failed query, returns null.
     */
    public GameItem getItemById(int itemId) {
        GameItem item = null;
        Cursor cr;
        SQLiteDatabase db = database;
        cr = null;
        try {
            cr = db.rawQuery("select * from t_gamedb_item where id = ?",
                    new String[] { new StringBuilder().append(itemId).toString() });
            while (cr.moveToNext()) {
                item = readItem(cr);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {

            if (cr != null) {

                cr.close();
            }
        }

        return item;

    }

    /**
     * A null database, as after a failed open or a reset, is skipped. The field itself is not
     * cleared here, so reset sets it to null afterwards.
     */
    public void close() {
        if (database != null) {
            database.close();
            
        }
    }

}
