/*
 * Reads the string value handed to this WebView callback, strips its first and last characters and
 * Java escapes, parses what remains as a JSON object, and copies any non-empty title, img and desc
 * values into the activity's share fields.
 */
package com.alterel.uep.activity;

import android.webkit.ValueCallback;

import com.alterel.uep.util.CommonUtils;
import com.google.gson.Gson;

import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

class JsShareValueCallback implements ValueCallback{
	final WebViewActivity activity;
	
	JsShareValueCallback(WebViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceiveValue(Object value) {
		handleJsResult((String)value);
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void handleJsResult(String value) {
		if (!CommonUtils.isEmpty(value)) {
			// The outer quote characters are dropped before unescaping so Gson sees a bare JSON
			// object.
			String replacedStr = value.substring(1, value.length() - 1);
			String jjgh = StringEscapeUtils.unescapeJava(replacedStr);
			Gson gson = new Gson();
			Map map = gson.fromJson(jjgh, Map.class);
			if (map != null) {
				if (map.containsKey("title") && !CommonUtils.isEmpty((String)map.get("title")))
					activity.title = (String)map.get("title");
				
				if (map.containsKey("img") && !CommonUtils.isEmpty((String)map.get("img"))) {
					activity.webPicurl = (String)map.get("img");
					if ("out".equals(activity.linkType) && !activity.webPicurl.contains("http:") && !activity.webPicurl.contains("https:"))
						activity.webPicurl = "http:" + activity.webPicurl;
				}
				
				if (map.containsKey("desc") && !CommonUtils.isEmpty((String)map.get("desc")))
					activity.webContent = (String)map.get("desc");
			}
		}
	}
}
