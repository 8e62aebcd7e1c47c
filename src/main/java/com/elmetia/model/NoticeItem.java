/*
 * Notice with a string id and an integer type that round-trips through JSON: toJSON writes both
 * keys, and fromJSON reads them back.
 */
package com.elmetia.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A notice with its id and type (0 weak, 1 medium, 3 interstitial), stored as JSON.
 */
public class NoticeItem extends NoticeBase {
	public String id;
	public int type;

	public JSONObject toJSON() throws JSONException {
		return new JSONObject().put("id", id).put("type", type);
	}

	public void fromJSON(JSONObject json, Object extra) {
		// A missing id gives null and a missing type gives 0; the extra argument is not read.
		id = json.optString("id", null);
		type = json.optInt("type");
	}
}
