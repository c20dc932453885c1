/*
 * Static helpers shared across the app: screen size and dp conversion, bitmap cropping, scaling
 * and corner rounding, text formatting for counts, durations and times, package and asset lookups,
 * keyboard and toast control, and URL opening. Screen size is global state that setScreenSize
 * writes and getWidth, getHeight and calculateGap read, so it has to be set before any gap math.
 * Most helpers reach the app through AppContext.getInstance() for its context, for freeing memory
 * after out-of-memory errors, and for the page flipper. openUrl checks the network first, then
 * sends the link to an external viewer, to showWifiDownloadDialog or to the web page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.seldaro.qmnc.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
	/**
	 * Written only by setScreenSize and 0 until then, so getWidth and calculateGap work from a
	 * zero width before that call.
	 */
	private static int	screenWidth		= 0;
	private static int	screenHeight	= 0;
	/**
	 * Created on the first showToast call and reused afterward, so a new message replaces the one
	 * showing instead of queuing another toast.
	 */
	private static Toast toast;

	public static int getWidth()
	{
		return screenWidth;
	}

	public static int getHeight()
	{
		return screenHeight;
	}

	/**
	 * Divides the width left after totalWidth and count times column into column+1 gaps, using
	 * integer division. Example: screen width 720, totalWidth 600, count 3 and column 4 give
	 * (720-600-12)/5 = 21. Returns 0 when count or column is not positive, and goes negative when
	 * the items do not fit.
	 */
	public static int calculateGap(int count, int column, int totalWidth)
	{
		int gap = 0;
		if (count > 0 && column > 0)
		{
			gap = (getWidth() - totalWidth - (count * column)) / (column + 1);
		}
		return gap;
	}

	/**
	 * Adding 0.5 before the int cast rounds to nearest for positive values. Example: 11 dp at
	 * density 1.5 is 16.5, plus 0.5 gives 17.
	 */
	public static int dpToPx(Context context, float dp)
	{
		final float densityScale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * densityScale + 0.5f);
	}

	/**
	 * Inverse of dpToPx with the same rounding. Example: 17 px at density 1.5 is 11.33, plus 0.5
	 * gives 11.
	 */
	public static int pxToDp(Context context, float px)
	{
		final float densityScale = context.getResources().getDisplayMetrics().density;
		return (int) (px / densityScale + 0.5f);
	}

	/**
	 * Compares by reference (==), not equals, so an equal but distinct object is not found.
	 * Returns the first match, or -1 for a null list or no match.
	 */
	public static int indexOfIdentity(List items, Object obj)
	{
		if (items != null)
		{
			int count = items.size();
			for (int i = 0; i < count; i++)
			{
				if (items.get(i) == obj)
				{
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Returns a new ARGB_8888 copy whose corners, of radius pixels, are transparent, and does not
	 * recycle the input. If the output bitmap cannot be created, the original comes back
	 * unchanged. A null or recycled input gives null.
	 */
	public static Bitmap roundCorners(Bitmap bitmap, int pixels, int color)
	{
		Bitmap output = null;

		if (bitmap != null && !bitmap.isRecycled())
		{
			try
			{
				output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(output);
				Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
				RectF rectF = new RectF(rect);
				float roundPx = (float) pixels;
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				// Clears the new canvas to fully transparent, so only the rounded rectangle
				// carries alpha.
				canvas.drawColor(0);
				paint.setColor(color);
				paint.setDither(true);
				// The rectangle drawn in color acts as a mask. With SRC_IN the next draw keeps
				// source pixels only where this shape has alpha, scaled by that alpha, so the
				// alpha of color sets the result's opacity.
				canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(bitmap, rect, rect, paint);
			}
			catch (OutOfMemoryError error)
			{
			}
			catch (Exception e)
			{
			}
			if (null != output)
			{
				bitmap = output;
			}
		}
		else
		{
			bitmap = null;
		}

		return bitmap;
	}

	/**
	 * Same as cropScaleBitmap with release set, so source is recycled once the crop step is
	 * reached. On the early returns source comes back untouched.
	 */
	public static Bitmap cropScaleBitmapRecycling(Bitmap source, int width, int height)
	{
		return cropScaleBitmap(source, width, height, true);
	}

	/**
	 * Center-crops source to the target aspect ratio, then scales the crop to exactly width x
	 * height without filtering. A null or recycled source, a non-positive size or a source already
	 * at the target size is returned as is, and release is ignored in those cases.
	 */
	public static Bitmap cropScaleBitmap(Bitmap source, int width, int height, boolean release)
	{
		Bitmap result = null;
		do
		{
			if (source == null || source.isRecycled() || width <= 0 || height <= 0)
			{
				result = source;
				break;
			}
			int bw = source.getWidth();
			int bh = source.getHeight();
			float ws = (float) width / (float) bw;
			float hs = (float) height / (float) bh;
			if (ws == hs && ws == 1.0f)
			{
				result = source;
				break;
			}

			Bitmap temp = null;
			// The axis with the larger scale factor fits exactly and the other axis is cropped
			// around the center. Example: source 100x200 to 100x100 gives ws=1 and hs=0.5, so
			// h=100 and paddingTop=50, keeping rows 50 to 149.
			if (ws >= hs)
			{
				int h = (int) (height / ws);
				int paddingTop = (bh - h) / 2;
				try
				{
					temp = Bitmap.createBitmap(source, 0, paddingTop, bw, h);
				}
				catch (OutOfMemoryError e)
				{
					CommonUtils.logDebug("!!!cutBitmap, oom1");
					// Frees app memory after the out-of-memory error. temp stays null, so the
					// scale step below fails as well.
					AppContext.getInstance().releaseMemory();
					temp = null;
				}
				catch (Exception e)
				{
				}
			}
			else
			{
				// Example: source 200x100 to 100x100 gives ws=0.5 and hs=1, so w=100 and
				// paddingLeft=50, keeping the middle 100 columns.
				int w = (int) (width / hs);
				int paddingLeft = (bw - w) / 2;
				try
				{
					temp = Bitmap.createBitmap(source, paddingLeft, 0, w, bh);
				}
				catch (OutOfMemoryError e)
				{
					CommonUtils.logDebug("!!!cutBitmap, oom2");
					AppContext.getInstance().releaseMemory();
					temp = null;
				}
				catch (Exception e)
				{
				}
			}

			try
			{
				// With temp null this call throws, and the catch leaves result null, so a failed
				// crop gives a null result.
				result = Bitmap.createScaledBitmap(temp, width, height, false);
			}
			catch (OutOfMemoryError e)
			{
				CommonUtils.logDebug("!!!cutBitmap, oom3");
				AppContext.getInstance().releaseMemory();
				result = null;
			}
			catch (Exception e)
			{
			}

			// Callers get only the scaled bitmap. The intermediate crop is freed here, unless the crop
			// failed, is source itself (a full-size crop) or is the result (already at the size).
			if (temp != null && temp != source && temp != result)
			{
				temp.recycle();
			}
			// source is recycled even when result is null, so with release set the caller loses
			// the original either way.
			if (release)
			{
				source.recycle();
			}
		} while (false);

		return result;
	}

	/**
	 * Builds a tile of width x height dp: an image with a background-drawable button on top. The
	 * button carries model as its tag and passes clicks to listener. The image falls back to
	 * wallpaper_default when no bitmap is loaded.
	 */
	public static RelativeLayout createRecommendItem(Context context, String text, int width, int height, GameItem model,
			View.OnClickListener listener)
	{
		RelativeLayout layout = new RelativeLayout(context);
		do
		{
			ImageView img = new ImageView(context);
			// Views are added before their layout params are read. RelativeLayout.addView assigns
			// default RelativeLayout.LayoutParams, so the casts below get a non-null object of the
			// right type. The button is added last, so it draws over the image and receives the
			// clicks.
			layout.addView(img);
			Button btn = new Button(context);
			btn.setBackgroundResource(R.drawable.home_recommend_item_bg);
			layout.addView(btn);

			// 占据整个控件区域
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
			params.width = CommonUtils.dpToPx(context, width);
			params.height = CommonUtils.dpToPx(context, height);
			img.setLayoutParams(params);
			img.setScaleType(ImageView.ScaleType.FIT_XY);

			params = (RelativeLayout.LayoutParams) btn.getLayoutParams();
			params.width = CommonUtils.dpToPx(context, width);
			params.height = CommonUtils.dpToPx(context, height);
			btn.setLayoutParams(params);
			// The listener can read the clicked item back with getTag().
			btn.setTag(model);
			btn.setOnClickListener(listener);

			Bitmap bitmap = null;
			// 图片加载方式；当前值不匹配任何分支，始终使用默认图
			int requestMode = 59;
			switch (requestMode)
			{
				case 17:
				{
					bitmap = CommonUtils.loadAssetBitmap(CommonUtils.getFileNameFromPath(text));
					break;
				}
				case 33:
				{
					bitmap = ImageCache.getBitmap(CommonUtils.getFileNameFromPath(text), 12);
					break;
				}
				case 41:
				{
					bitmap = CommonUtils.loadAssetBitmap(CommonUtils.getFileNameFromPath(text));
					break;
				}
				default:
					break;
			}
			if (bitmap != null)
			{
				img.setImageBitmap(bitmap);
			}
			else
			{
				img.setImageResource(R.drawable.wallpaper_default);
			}
		} while (false);

		return layout;
	}

	/**
	 * Pads only 0 to 9 to two digits: 7 gives "07", 12 gives "12" and -5 stays "-5".
	 */
	public static String padZero(int input)
	{
		return (input >= 0 && input < 10) ? ("0" + Integer.toString(input)) : ("" + input);
	}

	/**
	 * Joins the external storage root, the configured data directory and a trailing separator with
	 * nothing in between, so any separator between the root and the directory must come from the
	 * configured value.
	 */
	public static String getDataDirPath()
	{
		return Environment.getExternalStorageDirectory().getPath() + AppContext.getInstance().getConfig().getDataDir()
				+ File.separator;
	}

	/**
	 * Counts below 10000 print as plain integers, negative counts included. Larger counts are
	 * divided by 10000 and shown with one decimal and the 万 suffix. Example: 12345 gives 1.2345,
	 * formatted as "1.2万".
	 */
	public static String formatCount(int count)
	{
		String ret = "";
		if (count < 10000)
		{
			ret = count + "";
		}
		else
		{
			float fcount = (float) count / 10000.0f;
			try
			{
				DecimalFormat df = new DecimalFormat("##0.0");
				ret = df.format(fcount) + "万";
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * Builds paths by plain concatenation: root plus dataPath for the directory check, then plus
	 * fileName for the file check. No separators are added, so dataPath needs one at each end.
	 * Example: root "/sdcard" with "/data/" and "a.png" gives "/sdcard/data/a.png". Returns false
	 * when no card is mounted or dataPath is empty.
	 */
	public static boolean isFileExistsOnSdcard(String fileName, String dataPath)
	{
		if (!isSdCardMounted())
		{
			return false;
		}

		if (TextUtils.isEmpty(dataPath))
		{
			return false;
		}

		String dstPath = Environment.getExternalStorageDirectory().getPath();
		dstPath = dstPath.substring(0, dstPath.length());
		if (!TextUtils.isEmpty(dataPath))
		{
			dstPath += dataPath;
		}
		File file = new File(dstPath);
		if (!file.exists())
		{
			return false;
		}

		dstPath += fileName;
		file = new File(dstPath);
		return file.exists();
	}

	/**
	 * Takes seconds. Below one hour it shows mm:ss, e.g. 65 gives 01:05. From one hour it shows
	 * hh:mm:ss, e.g. 3661 is 61 minutes, hence 1 hour, 1 minute and 1 second, giving 01:01:01. 100
	 * hours (360000 s) and more is capped at 99:59:59.
	 */
	public static String formatDuration(int duration)
	{
		String ret = "";
		do
		{
			// 不大于0，显示00:00
			if (duration <= 0)
			{
				ret = "00:00";
				break;
			}

			// 小于1小时，直接显示分和秒，例如00:06
			int totalMinutes = duration / 60;
			if (totalMinutes < 60)
			{
				int seconds = duration % 60;
				ret = padZero(totalMinutes) + ":" + padZero(seconds);
				break;
			}

			// 大于1小时但小于100小时，显示小时，分和秒，例如01:01:01
			int hours = totalMinutes / 60;
			if (hours > 99)
			{
				ret = "99:59:59";
				break;
			}

			int minutes = totalMinutes % 60;
			// What is left after whole hours and minutes, which equals duration % 60.
			int seconds = duration - hours * 3600 - minutes * 60;
			ret = padZero(hours) + ":" + padZero(minutes) + ":" + padZero(seconds);
		} while (false);
		return ret;
	}

	/**
	 * Removes only the first element that is the same object by reference, and reports whether
	 * anything was removed. A null list or no match gives false.
	 */
	public static boolean removeObject(List list, Object obj)
	{
		boolean ret = false;
		do
		{
			if (list != null)
			{
				int index = indexOfIdentity(list, obj);
				if (index < 0 || index >= list.size())
				{
					break;
				}

				list.remove(index);
				ret = true;
			}
		} while (false);
		return ret;
	}

	private static boolean isApkUrl(String url)
	{
		boolean ret = false;
		do
		{
			if (url == null || url.length() <= 0)
			{
				break;
			}

			int index = url.lastIndexOf('.');
			if (index <= -1 || index >= url.length() - 1)
			{
				break;
			}
			// ++index runs before Math.min reads index, so both bounds start just past the dot.
			if (url.substring(++index, Math.min(index + 3, url.length())).indexOf("apk") != -1)
			{
				ret = true;
			}
		} while (false);

		return ret;
	}

	/**
	 * A negative network type only shows a toast. Apk links open in an external viewer when the
	 * type is 2 and go through a confirm dialog otherwise. Other links load in page 10, but only
	 * if it is an UrlPage.
	 */
	public static void openUrl(String url)
	{
		// 先检查网络状态，无网络连接则提示、返回
		if (NetworkUtils.getNetworkType() < 0)
		{
			showToast(AppContext.getInstance().getContext().getString(R.string.network_error), Gravity.CENTER, 0, 0, Toast.LENGTH_LONG);
			return;
		}

		// The outer catch keeps any failure in page switching or dialog creation from reaching the
		// caller.
		try
		{
			if (!TextUtils.isEmpty(url))
			{
				if (isApkUrl(url))
				{
					if (NetworkUtils.getNetworkType() != 2)
					{
						showWifiDownloadDialog(url);
					}
					else
					{
						try
						{
							Uri uri = Uri.parse(url);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							AppContext.getInstance().getContext().startActivity(intent);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
				else
				{
					BaseView page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_MY_WEB);
					if (page instanceof UrlPage)
					{
						((UrlPage) page).loadUrl(url);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Decodes an asset file by name, and try-with-resources closes the stream. Returns null for an
	 * empty name, a missing or unreadable asset, data that does not decode, or an out-of-memory
	 * error, which also triggers releaseMemory.
	 */
	public static Bitmap loadAssetBitmap(String name)
	{
		Bitmap b = null;
		if (!TextUtils.isEmpty(name))
		{
			AssetManager am = AppContext.getInstance().getContext().getResources().getAssets();
			try (InputStream is = am.open(name))
			{
				b = BitmapFactory.decodeStream(is);
			}
			catch (OutOfMemoryError error)
			{
				CommonUtils.logDebug("!!!getBitmapFromBytes, oom");
				AppContext.getInstance().releaseMemory();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return b;
	}

	/**
	 * Returns the line-1 number, or "" when the telephony service reports none.
	 */
	public static String getPhoneNumber(Context context)
	{
		TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String phoneNo = phoneMgr.getLine1Number();
		if (phoneNo == null)
		{
			phoneNo = "";
		}
		CommonUtils.logDebug("phone:" + phoneNo);
		return phoneNo;
	}

	/**
	 * Returns the device id, or "" when the telephony service reports none.
	 */
	public static String getImei(Context context)
	{
		TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = phoneMgr.getDeviceId();
		
		if(imei==null) {
			imei="";
		}
		logDebug("imei:" + imei);
		
		return imei;
	}

	/**
	 * Scans the whole list and keeps the value of the last item whose key equals key, or "" if none
	 * matches. Every element must be a PConf.
	 */
	public static String findValueByKey(List confs, String key)
	{
		String value = "";
		for (int i = 0; i < confs.size(); i++)
		{
			value = ((PConf) confs.get(i)).getName().equals(key) ? ((PConf) confs.get(i)).getValue()
					: value;
		}
		return value;
	}

	/**
	 * True only for MEDIA_MOUNTED, so a read-only mount counts as not mounted.
	 */
	public static boolean isSdCardMounted()
	{
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static void logEvent(String event)
	{
	}

	public static boolean isLandscape(Context context)
	{
		return (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
	}

	/**
	 * 解密byte数组
	 * 
	 * 直接在原byte数组上操作，原byte数组会被改变。
	 * 
	 * @param enc
	 *            加密后的数据
	 * @return 解密后的数据
	 */
	public static String decodeBytes(byte[] enc)
	{
		if (enc == null || enc.length == 0)
		{
			return "";
		}

		// A trailing zero byte is treated as a terminator and left out of both decoding and the
		// returned string.
		int newLen = enc.length;
		if (enc[enc.length - 1] == 0)
		{
			newLen = enc.length - 1;
		}

		String ret = "";
		try
		{
			byte[] _k = "game_59".getBytes();
			int kLen = _k.length;
			// Byte i is XORed with key byte i mod key length, so the key position follows the
			// absolute index. Zero bytes stay as they are, and a byte whose XOR would be zero
			// keeps its encoded value, so decoding never creates zero bytes.
			for (int i = 0; i < newLen; ++i)
			{
				if (enc[i] != 0)
				{
					byte value = (byte) (enc[i] ^ _k[i % kLen]);
					if (value != 0)
					{
						enc[i] = value;
					}
				}
			}
			// Decodes the first newLen bytes as UTF-8. Java always supports UTF-8, so the catch
			// exists only to handle the checked exception.
			ret = new String(enc, 0, newLen, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			ret = "";
		}
		return ret;
	}

	/**
	 * Reports whether the asset can be opened, and any failure, including a missing file, gives
	 * false. The stream is opened only for the test and is closed right away.
	 */
	public static boolean assetExists(String fileName)
	{
		boolean ret = false;
		do
		{
			if (!TextUtils.isEmpty(fileName))
			{
				AssetManager am = AppContext.getInstance().getContext().getResources().getAssets();
				try
				{
					InputStream is = am.open(fileName);
					if (is != null)
					{
						ret = true;
						is.close();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		} while (false);

		return ret;
	}

	/**
	 * Decodes a drawable resource and returns it as PNG bytes. PNG is lossless, so the quality
	 * value has no effect. With release=true the decoded bitmap is recycled after compressing. A
	 * resource that does not decode, or out of memory, gives null.
	 */
	public static byte[] bitmapResourceToPng(int resourceId, boolean release)
	{
		Bitmap b = null;
		try
		{
			b = BitmapFactory.decodeResource(AppContext.getInstance().getContext().getResources(), resourceId);
		}
		catch (OutOfMemoryError e)
		{
			AppContext.getInstance().releaseMemory();
		}
		if (b == null)
		{
			return null;
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		// Recycling comes after compress because the pixels must still be valid while they are
		// encoded.
		if (release)
		{
			b.recycle();
		}
		byte[] ret = out.toByteArray();

		try
		{
			out.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return ret;
	}

	public static void logPair(String key, String value)
	{
	}

	/**
	 * Focuses v before asking the input method to show the keyboard, since showSoftInput acts on a
	 * focused view. A null view or any exception does nothing.
	 */
	public static void showKeyboard(View v)
	{
		if (v != null)
		{
			try
			{
				Context c = v.getContext();
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(v, 0);
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * Hides the soft keyboard for v's window token after focusing v. A null view or any exception
	 * is ignored.
	 */
	public static void hideKeyboard(View v)
	{
		try
		{
			if (v != null)
			{
				Context c = v.getContext();
				v.requestFocus();
				InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Only NameNotFoundException turns the result to false; any other exception propagates to the
	 * caller.
	 */
	public static boolean isPackageInstalled(Context context, String packageName)
	{
		boolean ret = true;
		PackageManager packageManager = context.getPackageManager();
		try
		{
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
			ret = false;
		}
		return ret;
	}

	/**
	 * Stores the size read by getWidth, getHeight and calculateGap, replacing earlier values.
	 */
	public static void setScreenSize(int width, int height)
	{
		screenWidth = width;
		screenHeight = height;
	}

	/**
	 * Starts the package's launcher activity. A package without one does nothing, and a failure to
	 * start is only printed.
	 */
	public static void launchApp(Context context, String packageName)
	{
		try
		{
			PackageManager packageManager = context.getPackageManager();
			Intent intent = packageManager.getLaunchIntentForPackage(packageName);
			if (intent != null)
			{
				context.startActivity(intent);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns the text after the last slash: "a/b/c.png" gives "c.png", a path with no slash comes
	 * back whole, and a trailing slash gives "". Null or empty input gives null.
	 */
	public static String getFileNameFromPath(String path)
	{
		String f = null;
		if (!TextUtils.isEmpty(path))
		{
			f = path.substring(path.lastIndexOf("/") + 1, path.length());
		}
		return f;
	}

	/**
	 * Disables v now and posts a task that restores its previous enabled state after the given
	 * seconds, so a view that was already disabled stays disabled. Zero seconds restores on the
	 * next pass of the message loop. A null view or negative seconds does nothing.
	 */
	public static void disableViewTemporarily(View v, int seconds)
	{
		do
		{
			if (v == null || seconds < 0)
			{
				break;
			}
			boolean oldState = v.isEnabled();
			v.setEnabled(false);
			v.postDelayed(new EnableViewRunnable(v, oldState), seconds * 1000);
		} while (false);
	}

	public static void logDebug(String info)
	{
	}

	public static String formatRelativeTime(int seconds) {
		return formatRelativeTimeWithStyle(seconds, false);
	}

	/**
	 * seconds is an absolute time in seconds, compared with AppContext's current seconds. Five
	 * minutes ago or less, future times included, gives time_5min. Under an hour gives minutes,
	 * and under a day gives whole hours, e.g. 7200 s ago is 120 minutes, so 2. Anything older
	 * shows the date, as MM-dd when styleDate is set and MM-dd HH:mm otherwise. Any exception
	 * returns null.
	 */
	public static String formatRelativeTimeWithStyle(int seconds, boolean styleDate)
	{
		String ret = null;
		do
		{
			try
			{
				Context context = AppContext.getInstance().getContext();
				int currentSeconds = AppContext.getInstance().getCurrentSeconds();
				int relativeMinutes = (currentSeconds - seconds) / 60;
				if (relativeMinutes <= 5)
				{
					ret = context.getString(R.string.time_5min);
				}
				else if (relativeMinutes < 60)
				{
					ret = context.getString(R.string.time_min, relativeMinutes);
				}
				else if (relativeMinutes < 60 * 24)
				{
					ret = context.getString(R.string.time_h, relativeMinutes / 60);
				}
				else
				{
					// Widening to long before the multiply keeps seconds * 1000 from overflowing
					// int.
					Date date = new Date((long) seconds * 1000L);
					if (styleDate)
					{
						// SimpleDateFormat formats in the default locale and time zone.
						SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
						ret = sdf.format(date);
					}
					else
					{
						SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
						ret = sdf.format(date);
					}
				}
			}
			catch (Exception e)
			{
			}
		} while (false);
		return ret;

	}

	/**
	 * Null or empty text shows nothing. Because the Toast is shared, a gravity of 0 keeps whatever
	 * gravity an earlier call set instead of resetting it.
	 */
	public static void showToast(CharSequence text, int gravity, int xOffset, int yOffset, int duration)
	{
		if (!TextUtils.isEmpty(text))
		{
			if (toast == null) {
				toast = Toast.makeText(AppContext.getInstance().getContext(), "", Toast.LENGTH_SHORT);
			}
			toast.setText(text);
			if (gravity != 0)
			{
				toast.setGravity(gravity, xOffset, yOffset);
			}
			toast.setDuration(duration);
			toast.show();
		}
	}

	/**
	 * Keeps packages whose flags lack FLAG_SYSTEM, which leaves out system apps.
	 */
	public static List<PackageInfo> getInstalledThirdPartyPackages(Context context)
	{
		List<PackageInfo> ret = new ArrayList<PackageInfo>();
		List<PackageInfo> apps = context.getPackageManager().getInstalledPackages(0);
		for (PackageInfo packageInfo : apps)
		{
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0)
			{
				ret.add(packageInfo);
			}
		}
		return ret;
	}

	/**
	 * Returns the first third-party package name containing a match for the regular expression
	 * pattern (find, not a full match), in the order the package manager lists them, or null. The
	 * pattern is compiled inside the loop, so an invalid pattern throws only when at least one
	 * package exists.
	 */
	public static String findPackageName(Context context, String pattern)
	{
		String ret = null;
		do
		{
			List<PackageInfo> packages = getInstalledThirdPartyPackages(context);
			for (PackageInfo pkg : packages)
			{
				Pattern p = Pattern.compile(pattern);
				Matcher m = p.matcher(pkg.applicationInfo.packageName);
				if (m.find())
				{
					ret = pkg.applicationInfo.packageName;
					break;
				}
			}
		} while (false);
		return ret;
	}

	/**
	 * Asks before downloading: OK dismisses the dialog and opens url through
	 * DownloadUrlClickListener, and cancel only dismisses it.
	 */
	public static void showWifiDownloadDialog(String url)
	{
		CommonDialog commonDialog = new CommonDialog(AppContext.getInstance().getContext());
		commonDialog.setMessageRes(R.string.download_wifi_tip);
		commonDialog.setCancelable(true);
		commonDialog.setOkButtonRes(R.string.download_continue, new DownloadUrlClickListener(commonDialog, url));
		commonDialog.setCancelButtonRes(R.string.cancel, new CancelClickListener(commonDialog));
		commonDialog.show();
	}
}
