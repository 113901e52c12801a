/*
 * Plain holder for one menu_info row, filled field by field through the setters by DataHelper's
 * queries. Every column except the id is kept as text, including menu_orderby, which updateOrderby
 * stores as decimal digits.
 */
package com.evvevan.sk.activity;

public class Menuinfo {
	private int menu_id;
	private String menu_name;
	private String menu_type;
	private String menu_image;
	private String menu_ico;
	private String menu_orderby;
	/**
	 * DataHelper uses this constructor and then sets each field from the cursor.
	 */
	public Menuinfo() {}
	public Menuinfo(int menu_id, String menu_name, String menu_type,
			String menu_image, String menu_ico, String menu_orderby) {
		this.menu_id = menu_id;
		this.menu_name = menu_name;
		this.menu_type = menu_type;
		this.menu_image = menu_image;
		this.menu_ico = menu_ico;
		this.menu_orderby = menu_orderby;
	}
	public int getMenu_id() {
		return menu_id;
	}
	public void setMenu_id(int menu_id) {
		this.menu_id = menu_id;
	}
	public String getMenu_name() {
		return menu_name;
	}
	public void setMenu_name(String menu_name) {
		this.menu_name = menu_name;
	}
	public String getMenu_type() {
		return menu_type;
	}
	public void setMenu_type(String menu_type) {
		this.menu_type = menu_type;
	}
	public String getMenu_image() {
		return menu_image;
	}
	public void setMenu_image(String menu_image) {
		this.menu_image = menu_image;
	}
	public String getMenu_orderby() {
		return menu_orderby;
	}
	public void setMenu_orderby(String menu_orderby) {
		this.menu_orderby = menu_orderby;
	}
	public String getMenu_ico() {
		return menu_ico;
	}
	public void setMenu_ico(String menu_ico) {
		this.menu_ico = menu_ico;
	}
	/**
	 * Lists all six fields; any text field that is null prints as "null".
	 */
	@Override
	public String toString() {
		return "Menuinfo [menu_id=" + menu_id + ", menu_name=" + menu_name
				+ ", menu_type=" + menu_type + ", menu_image=" + menu_image
				+ ", menu_ico=" + menu_ico + ", menu_orderby=" + menu_orderby
				+ "]";
	}

}
