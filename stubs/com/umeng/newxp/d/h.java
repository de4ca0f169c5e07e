package com.umeng.newxp.d;

import com.umeng.newxp.a_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for the Umeng ad response bean; keys are the field names. */
public class h {
	public JSONObject m;
	public int b, c, e, g, j, k;
	public String d, h, i;
	public List<a_2> l = new ArrayList<a_2>();

	public h(JSONObject json) {
		m = json;
		b = json.optInt("b");
		c = json.optInt("c");
		d = json.optString("d");
		e = json.optInt("e");
		g = json.optInt("g");
		h = json.optString("h");
		i = json.optString("i");
		j = json.optInt("j", -1);
		k = json.optInt("k");
		JSONArray list = json.optJSONArray("l");
		for (int n = 0; list != null && n < list.length(); n++) {
			l.add(new a_2(list.optJSONObject(n)));
		}
	}
}
