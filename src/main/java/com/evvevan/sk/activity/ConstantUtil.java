/*
 * Names the SQLite database file, its schema version and its one table with the column keys that
 * DataHelper's schema, queries and ContentValues share.
 */
package com.evvevan.sk.activity;

public class ConstantUtil {
	  
	    // 定义成员
		public static final int DATABASE_VERSION = 1;// 数据库版本
		public static final String DATABASE_NAME = "zhangshangshikong.db";// 数据库名字
		public static final String TABLE_NAME = "menu_info";// 表名

		/**
		 * Integer primary key column; DataHelper creates the other five columns as non-null text.
		 */
		public static final String MENU_ID = "menu_id";
		public static final String MENU_NAME = "menu_name";//菜单名称
		public static final String MENU_TYPE = "menu_type";//菜单类型
		public static final String MENU_IMAGE = "menu_image";//菜单图片

		public static final String MENU_ICO = "menu_ico";
		public static final String MENU_ORDERBY = "menu_orderby";

}
