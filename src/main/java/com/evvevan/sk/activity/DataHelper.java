/*
 * Wraps one SQLite table of menu rows. The constructor opens a single writable connection and
 * keeps it in mDatabase, and every insert, update, delete and query runs on that connection.
 * Queries filter by menu_name, by menu_type or by both. Each query copies every cursor row into a
 * new Menuinfo the same way, one object per row in cursor order. LoginActivity uses the two-column
 * lookup to decide whether a login matches exactly one row, and the connection stays open until
 * close() is called on the helper.
 */
package com.evvevan.sk.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DataHelper extends SQLiteOpenHelper {

	/**
	 * Write connection used by every method; it is opened once in the constructor, so the file and
	 * table exist before any other call.
	 */
	private SQLiteDatabase mDatabase;

	public DataHelper(Context context) {
		// Passing DATABASE_VERSION makes SQLiteOpenHelper call onCreate for a new file and
		// onUpgrade when the stored version is lower.
		super(context, ConstantUtil.DATABASE_NAME, null, ConstantUtil.DATABASE_VERSION);
		// 初始化的时候打开数据库的写连接
		mDatabase = this.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column except menu_id is declared not null, so an insert that leaves out any of
		// them, or holds a null, fails the constraint.
		String sql = "create table "
			         + ConstantUtil.TABLE_NAME
					 + "(" 
					 + ConstantUtil.MENU_ID+ " integer primary key," 
					 + ConstantUtil.MENU_NAME + " text not null,"
					 + ConstantUtil.MENU_TYPE + " text not null,"
					 + ConstantUtil.MENU_IMAGE + " text not null,"
					 + ConstantUtil.MENU_ICO+ " text not null,"
					 + ConstantUtil.MENU_ORDERBY + " text not null"
					 + ")";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	/**
	 * 像数据库中插入数据
	 * 
	 * @param cv
	 * @return
	 */
	public boolean insertData(ContentValues cv) {
		// SQLiteDatabase.insert returns the new row id, or -1 on error, so only a row id above
		// zero gives true.
		return mDatabase.insert(ConstantUtil.TABLE_NAME, null, cv) > 0;
	}

	/**
	 * 删除menu_id为1的数据
	 */
	public void deleteData() {
		// Matches rows whose menu_id equals 1. Since menu_id is the primary key that is at most
		// one row, and a missing row changes nothing.
		String whereClause = "menu_id=?";// 删除的条件
		String[] whereArgs = { "1"};// 删除的条件参数
		mDatabase.delete(ConstantUtil.TABLE_NAME, whereClause, whereArgs);
	}

	/**
	 * 更新数据
	 */
	public void updateData(String username, String type) {
		ContentValues cv = new ContentValues();
		cv.put(ConstantUtil.MENU_TYPE, type);
		// Sets menu_type on every row whose menu_name equals the argument; if no row matches,
		// nothing changes.
		String whereClause = "menu_name=?";
		String[] whereArgs = { username };
		mDatabase.update(ConstantUtil.TABLE_NAME, cv, whereClause, whereArgs);
	}

	/**
	 * 更新排序数据
	 */
	public void updateOrderby(String name,int orderby) {
		String sql = "update menu_info set menu_orderby = ? where menu_name=?";
		// orderby is stored as decimal text, so 3 becomes "3" to fit the text column. Every row
		// with that menu_name receives it.
		mDatabase.execSQL(sql, new Object[] { String.valueOf(orderby), String.valueOf(name) });
	}

	/**
	 * 同时根据用户名密码查询
	 */
	public List<Menuinfo> queryDataOrderby(String user,String pass) {
		List<Menuinfo> menuinfos = new ArrayList<Menuinfo>();
		// Both values must match in the same row: the first argument against menu_name and the
		// second against menu_type.
		String sql = "select * from menu_info where menu_name=? and menu_type=?";
		// String.valueOf turns a null argument into the text "null" instead of passing null to the
		// query.
		Cursor cursor =  mDatabase.rawQuery(sql, new String[] { String.valueOf(user), String.valueOf(pass) });
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Menuinfo menuinfo = new Menuinfo();
				// Columns are looked up by name on each row, so the mapping does not depend on the
				// column order that select * returns.
				menuinfo.setMenu_id(cursor.getInt(cursor.getColumnIndex(ConstantUtil.MENU_ID)));
				menuinfo.setMenu_name(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_NAME)));
				menuinfo.setMenu_type(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_TYPE)));
				menuinfo.setMenu_image(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_IMAGE)));
				menuinfo.setMenu_ico(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_ICO)));
				menuinfo.setMenu_orderby(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_ORDERBY)));
				menuinfos.add(menuinfo);
			}
			// The list holds plain copies of the row values, so it stays usable after the cursor
			// is closed.
			cursor.close();
		}
		// Never null; when no row matches, the caller gets an empty list.
		return menuinfos;
	}
	

	
	/**
	 * 根据用户名查询
	 */
	public List<Menuinfo> queryDatabyUser(String user) {
		List<Menuinfo> menuinfos = new ArrayList<Menuinfo>();
		// Returns every row with this menu_name, whatever its menu_type.
		String sql = "select * from menu_info where menu_name=? ";
		Cursor cursor =  mDatabase.rawQuery(sql, new String[] { String.valueOf(user) });
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Menuinfo menuinfo = new Menuinfo();
				menuinfo.setMenu_id(cursor.getInt(cursor.getColumnIndex(ConstantUtil.MENU_ID)));
				menuinfo.setMenu_name(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_NAME)));
				menuinfo.setMenu_type(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_TYPE)));
				menuinfo.setMenu_image(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_IMAGE)));
				menuinfo.setMenu_ico(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_ICO)));
				menuinfo.setMenu_orderby(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_ORDERBY)));
				menuinfos.add(menuinfo);
			}
			cursor.close();
		}
		return menuinfos;
	}
	/**
	 * 查询类型为1的数据
	 */
	public List<Menuinfo> queryDataone() {
		List<Menuinfo> menuinfos = new ArrayList<Menuinfo>();
		// Fixed filter menu_type = "1", compared as text to match the column's declared type.
		String where = "menu_type=?";
		String[] selectionArgs = { "1" };
		// A null column array selects all columns, and with no order-by the rows come in the order
		// SQLite returns them.
		Cursor cursor = mDatabase.query(ConstantUtil.TABLE_NAME, null,where,
				selectionArgs, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Menuinfo menuinfo = new Menuinfo();
				menuinfo.setMenu_id(cursor.getInt(cursor.getColumnIndex(ConstantUtil.MENU_ID)));
				menuinfo.setMenu_name(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_NAME)));
				menuinfo.setMenu_type(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_TYPE)));
				menuinfo.setMenu_image(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_IMAGE)));
				menuinfo.setMenu_ico(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_ICO)));
				menuinfo.setMenu_orderby(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_ORDERBY)));
				menuinfos.add(menuinfo);
			}
			cursor.close();
		}
		return menuinfos;
	}
	
	/**
	 * 查询类型为2的数据
	 */
	public List<Menuinfo> queryDatatwo() {
		List<Menuinfo> menuinfos = new ArrayList<Menuinfo>();
		String where = "menu_type=?";
		// Same as queryDataone except for the filter value "2".
		String[] selectionArgs = { "2" };
		Cursor cursor = mDatabase.query(ConstantUtil.TABLE_NAME, null,where,
				selectionArgs, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Menuinfo menuinfo = new Menuinfo();
				menuinfo.setMenu_id(cursor.getInt(cursor.getColumnIndex(ConstantUtil.MENU_ID)));
				menuinfo.setMenu_name(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_NAME)));
				menuinfo.setMenu_type(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_TYPE)));
				menuinfo.setMenu_image(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_IMAGE)));
				menuinfo.setMenu_ico(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_ICO)));
				menuinfo.setMenu_orderby(cursor.getString(cursor.getColumnIndex(ConstantUtil.MENU_ORDERBY)));
				menuinfos.add(menuinfo);
			}
			cursor.close();
		}
		return menuinfos;
	}

}
