/*
 * Asks a maps geocoding service for the address at a coordinate. geocode builds the query
 * parameters, and requestWithParams joins them into a GET URL that is sent through ChannelUtil
 * with the app handler and flag -100.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GeocodeRequester {
   
   private Random random = new Random();
   
   // GEO Code
   private void requestWithParams(String url, List<NameValuePair> params,
         int flag) {
      String fullUrl;
      StringBuilder sb = new StringBuilder();
      int itemCount;
      // A null or empty list adds nothing. For an empty list itemCount is -1, so the loop is
      // skipped, the builder stays empty and the bare url is used; an "&" goes only between pairs,
      // never after the last.
      if (params != null) {
         itemCount = params.size() - 1;
         for (int i = 0; i <= itemCount; ++i) {
            NameValuePair pair = params.get(i);
            sb.append(pair.getName() + "=" + pair.getValue());
            if (i < itemCount) {
               sb.append("&");
            }
         }
      }
      if (sb.length() > 0) {
         fullUrl = url + "?" + sb.toString();
      } else {
         fullUrl = url;
      }
      
      CommonUtils.logDebug("fullUrl:" + fullUrl);
      NetRequest netRequest = new NetRequest(flag, fullUrl, null,
            AppContext.getInstance().getHandler(), null);
      ChannelUtil.send(RequestMethod.GET, netRequest);
   }
   
   public void geocode(double lon, double lat) {
      String url = "http://maps.google.com/maps/api/geocode/json";
      
      List<NameValuePair> params = new ArrayList<NameValuePair>();
      // latlng is written latitude first, the reverse of the parameter order; e.g. geocode(116.4,
      // 39.9) gives latlng=39.9,116.4&language=zh-CN&sensor=true.
      params.add(new BasicNameValuePair("latlng", lat + "," + lon));
      params.add(new BasicNameValuePair("language", "zh-CN"));
      params.add(new BasicNameValuePair("sensor", "true"));
      requestWithParams(url, params, -100);
   }
}
