/*
 * Stand-in for the open-platform SDK's request parameters (an ordered name/value list); the SDK
 * cannot be had here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams {
	private final List<NameValuePair> values = new ArrayList<NameValuePair>();

	public void put(String name, String value) {
		values.add(new BasicNameValuePair(name, value));
	}

	public List<NameValuePair> getValues() {
		return values;
	}
}
