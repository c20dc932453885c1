package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.os.Environment;
import android.widget.TextView;

import com.seldaro.qmnc.AppStart;
import com.seldaro.qmnc.R;

/** The game-data update after login: CheckResVersion → DataUpdateDialog → new database and pictures. */
@RunWith(RobolectricTestRunner.class)
public class GameDataUpdateTest {

	/** The update dialogs shown so far (setUpdateInfo and its caller both show the same one). */
	private static java.util.List<Dialog> updateDialogs() {
		return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DataUpdateDialog).distinct()
				.collect(java.util.stream.Collectors.toList());
	}

	private static String version() {
		return ((PConf) AppContext.getInstance().getDatabase().getPConfsByType(2).get(0)).getValue();
	}

	/** A newer server release: the dialog offers it, OK downloads the database and its pictures, then closes; the next start is up to date. */
	@Test
	public void olderDataIsUpdatedWithItsPictures() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppStart.startServer().publishGameDb(67);
		AppStart.startActivity();
		AppStart.waitFor(() -> updateDialogs().size() == 1);
		final Dialog dialog = updateDialogs().get(0);
		assertTrue(dialog instanceof DataUpdateDialog && dialog.isShowing());
		assertEquals("新增卡牌：麒麟", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
		assertEquals("66", version());

		dialog.findViewById(R.id.btnOK).performClick();
		AppStart.waitFor(() -> !dialog.isShowing());
		assertFalse(dialog.isShowing());
		assertEquals("67", version());
		assertEquals("麒麟", AppContext.getInstance().getDatabase().getItemById(901).getName());
		assertTrue(ImageCache.getFile("ql_icon.png", 12).isFile());
		assertTrue(ImageCache.getFile("ql_pic.png", 12).isFile());
		assertEquals("100%", ((TextView) dialog.findViewById(R.id.tvDownload)).getText().toString());

		// pictures lost since: the next start offers to fetch them, and closes when all are back
		ImageCache.getFile("ql_icon.png", 12).delete();
		ImageCache.getFile("ql_pic.png", 12).delete();
		AppStart.startActivity();
		AppStart.waitFor(() -> updateDialogs().size() == 2);
		final Dialog again = updateDialogs().get(1);
		assertEquals("游戏图片尚未下载完成", ((TextView) again.findViewById(R.id.tvTitle)).getText().toString());
		again.findViewById(R.id.btnOK).performClick();
		AppStart.waitFor(() -> !again.isShowing());
		assertTrue(ImageCache.getFile("ql_icon.png", 12).isFile() && ImageCache.getFile("ql_pic.png", 12).isFile());
		assertTrue(((TextView) again.findViewById(R.id.tvTitle)).getText().toString().startsWith("正在下载：ql_"));

		// a sign-in checks again in this process: no picture is missing now, so no dialog
		AppStart.click(AppContext.getInstance().getFlipper().getCurrent().findViewById(6));
		AppStart.click(AppContext.getInstance().getFlipper().getCurrent().findViewById(R.id.llAccountAdd));
		AccountsTest.login();
		AccountsTest.back();
		AppStart.waitForPage(2);
		assertEquals(2, updateDialogs().size());

		// up to date, pictures cached: no dialog
		AppStart.startActivity();
		Thread.sleep(1500);
		AppStart.idle(500);
		assertEquals(2, updateDialogs().size());
	}

	/** A client whose game data is current sees no dialog; without an SD card OK only tells so. */
	@Test
	public void currentDataOffersNothingAndNoSdCardStopsTheDownload() throws Exception {
		AppStart.launch();
		Thread.sleep(1500);
		AppStart.idle(500);
		assertEquals(0, updateDialogs().size());

		AppStart.startServer().publishGameDb(67);
		AppStart.startActivity();
		AppStart.waitFor(() -> updateDialogs().size() == 1);
		Dialog dialog = updateDialogs().get(0);
		dialog.findViewById(R.id.btnOK).performClick();
		AppStart.idle(1000);
		assertEquals("未检测到SD卡，无法下载", ShadowToast.getTextOfLatestToast());
		dialog.dismiss();
		assertEquals("66", version());
	}
}
