package com.wm.app.tn.doc;

import com.wm.data.IData;

import java.sql.Timestamp;

/**
 * Stand-in for webMethods Trading Networks' BizDocType: a document type, an IData of its attributes.
 */
public class BizDocType extends IData {

	public String getName() {
		return (String) get("name");
	}

	public void setName(String name) {
		put("name", name);
	}

	public String getId() {
		return (String) get("id");
	}

	public void setId(String id) {
		put("id", id);
	}

	public String getDescription() {
		return (String) get("description");
	}

	public void setDescription(String description) {
		put("description", description);
	}

	public void setLastModifiedTime(Timestamp time) {
		put("lastModifiedTime", time);
	}

	/**
	 * @return a copy of this type's attributes
	 */
	public IData getIData() {
		IData data = new IData();
		data.putAll(this);
		return data;
	}

	/**
	 * Replaces this type's attributes with those in <code>in</code>.
	 */
	public void setIData(IData in) {
		clear();
		putAll(in);
	}
}
