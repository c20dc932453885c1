/*
 * Robolectric tests of the app's exchange with the test server: login on start and the home feed,
 * the forced and hinted upgrade dialogs, the update check on the about page, unknown replies and
 * failed requests, and the wire format itself. The app's tests start through AppStart and then
 * read the results from the AppContext singleton (prefs, flipper, handler) and from Robolectric's
 * dialog and toast shadows. The wire format is a 4-byte flag followed by protobuf bytes, sent
 * hex-encoded in the data query parameter and answered with the same framing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaro.qmnc.AppStart;
import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.widget.PullToRefreshView;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

	@Test
	public void theStartLogsInAndTheHomePageShowsTheServersFeed() throws Exception {
		AppStart.launch();
		AppStart.waitFor(() -> homeList().getAdapter().getCount() > 0);
		// A user id above zero shows that the login reply was applied.
		assertTrue(AppContext.getInstance().getPrefs().getUserId() > 0);
		// the five items of the server's home feed
		assertEquals(5, homeList().getAdapter().getCount());
	}

	@Test
	public void aForcedUpgradeBlocksWithADialogThatCannotBeCancelled() throws Exception {
		AppStart.startServer().publishVersion(99, 99, "9.9");
		AppStart.startActivity();
		// the upgrade dialog among the shown ones (a progress dialog may come up beside it)
		Dialog[] dialog = new Dialog[1];
		// Scans every shown dialog, because a progress dialog may be showing at the same time. A
		// one-element array holds the match, since the lambda cannot assign to a local variable.
		AppStart.waitFor(() -> {
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				android.view.ViewGroup content = (android.view.ViewGroup) d.findViewById(R.id.flContent);
				if (content != null && content.getChildAt(0) instanceof TextView
						&& ((TextView) content.getChildAt(0)).getText().toString().contains("9.9")) {
					dialog[0] = d;
				}
			}
			return dialog[0] != null;
		});
		assertNotNull(dialog[0]);
		assertTrue(dialog[0].isShowing());
		assertFalse(shadowOf(dialog[0]).isCancelable());
		// the login is not applied
		assertEquals(0, AppContext.getInstance().getPrefs().getUserId());
	}

	@Test
	public void anUpgradeHintShowsOnTheFirstAndEveryTenthLoginOnly() throws Exception {
		// Each round writes a hint count into user_prefs before the app starts. The hint is
		// expected when the count is a multiple of 10 (0 and 10, but not 1), and every login
		// raises the count by one: 0 to 1, 1 to 2, 10 to 11.
		for (int count : new int[] { 0, 1, 10 }) {
			RuntimeEnvironment.getApplication().getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit()
					.putInt("update_prompt_count", count).commit();
			AppStart.startServer().publishVersion(99, 0, "9.9");
			AppStart.startActivity();
			AppStart.waitFor(() -> AppContext.getInstance().getPrefs().getUserId() > 0);
			Dialog hint = null;
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				TextView message = (TextView) d.findViewById(R.id.tvContent);
				if (d.isShowing() && message != null && message.getText().toString().contains("9.9")) {
					hint = d;
				}
			}
			assertEquals("prompt count " + count, count % 10 == 0, hint != null);
			assertEquals(count + 1, AppContext.getInstance().getPrefs().getUpdatePromptCount());
			if (hint != null) {
				hint.dismiss();
			}
		}
	}

	@Test
	public void aboutsCheckForUpdatesSaysNewestOrOffersTheUpgrade() throws Exception {
		AppStart.launch();
		// The toast is cleared so that the wait below sees only the check's own toast.
		ShadowToast.reset();
		checkForUpdates();
		AppStart.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.check_version_newest),
				ShadowToast.getTextOfLatestToast());

		// A newer release is offered whatever the hint count says.
		AppContext.getInstance().getPrefs().setUpdatePromptCount(3);
		AppStart.server.publishVersion(99, 0, "9.9");
		checkForUpdates();
		AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString().contains("9.9"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	private static void checkForUpdates() {
		AppContext.getInstance().getFlipper().showPageWithAnim(13, 0);
		AppStart.idle(100);
		// The 100 ms idle lets page 13 show before its check button is tapped.
		AppContext.getInstance().getFlipper().getCurrent().findViewById(R.id.btnCheckVer).performClick();
	}

	@Test
	public void anUnknownReplyIsDroppedAndAFailedRequestIsToldToTheWaitingPage() throws Exception {
		AppStart.launch();
		// A protocol message with an unknown code (999) and a plain Object; the test only needs
		// the app to go on running after it.
		AppContext.getInstance().getHandler().obtainMessage(ChannelUtil.WHAT_PROTOCOL, 999, 0, new Object()).sendToTarget();
		AppStart.idle(100);

		AppStart.server.stop();
		ShadowToast.reset();
		PullToRefreshView pull = (PullToRefreshView) AppContext.getInstance().getFlipper().getCurrent()
				.findViewById(R.id.prDynamicList);
		pull.startHeaderRefresh();
		AppStart.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error),
				ShadowToast.getTextOfLatestToast());
		// After the failure, the app stays on page 2.
		assertEquals(2, AppContext.getInstance().getFlipper().getCurrentViewITOId());
	}

	@Test
	public void requestAndReplyAreFramedByFlagAndCarriedAsHex() throws Exception {
		AppStart.startServer();
		byte[] request = CheckVersionRequest.newBuilder().setUserId(0).setVersionCode(1).setCommand(59).build().toByteArray();
		// ByteBuffer writes the int big-endian, so the frame is the 4 bytes of the flag 8 followed
		// by the protobuf request.
		byte[] framed = ByteBuffer.allocate(4 + request.length).putInt(8).put(request).array();
		String hex = String.valueOf(BytesCodec.encode(framed, framed.length));
		assertEquals(hex.toLowerCase(), hex);
		assertTrue(Arrays.equals(framed, BytesCodec.decode(hex)));

		byte[] reply = get(AppStart.server.getBaseUrl() + "?data=" + hex);
		// The reply uses the same framing: the flag in the first 4 bytes, then a LoginReply.
		assertEquals(8, ByteBuffer.wrap(reply, 0, 4).getInt());
		LoginReply version = LoginReply.parseFrom(Arrays.copyOfRange(reply, 4, reply.length));
		assertEquals(LoginResult.E_LoginSuccNormally, version.getStatus());

		HttpURLConnection bad = (HttpURLConnection) new URL(AppStart.server.getBaseUrl() + "?data=xyz").openConnection();
		// data that is not valid hex is answered with 404.
		assertEquals(404, bad.getResponseCode());
	}

	private static ListView homeList() {
		return (ListView) AppContext.getInstance().getFlipper().getCurrent().findViewById(R.id.lvDynamicList);
	}

	private static byte[] get(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// Reads until read returns -1 at the end of the stream; a non-empty buffer never gives 0.
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
