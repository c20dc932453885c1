package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaro.qmnc.AppStart;
import com.seldaro.qmnc.MainActivity;
import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.views.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pages of the main process: the video centre, the article list, about and recruit. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	private static ITOViewFlipper flipper() {
		return AppContext.getInstance().getFlipper();
	}

	/** Taps the shown row of a list whose tag matches. */
	private static void tapRow(ListView list, java.util.function.Predicate<Object> tag) throws Exception {
		AppStart.waitFor(() -> {
			list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 480, 4000);
			for (int i = 0; i < list.getChildCount(); i++) {
				if (tag.test(list.getChildAt(i).getTag())) {
					return true;
				}
			}
			return false;
		});
		for (int i = 0; i < list.getChildCount(); i++) {
			if (tag.test(list.getChildAt(i).getTag())) {
				list.getChildAt(i).performClick();
				return;
			}
		}
		fail("no such row");
	}

	/** Draws the screen's frames until the page slide has ended, as the display does. */
	private static void settle() throws Exception {
		android.graphics.Canvas screen = new android.graphics.Canvas(
				android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
		AppStart.waitFor(() -> {
			flipper().draw(screen);
			return !ITOViewFlipper.isAnimating(flipper());
		});
		AppStart.idle(100);
	}

	private static void layout(View v) {
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 480, 4000);
	}

	@Test
	public void theHomeFeedsVideoEntryOpensTheVideoCentreWhoseTabsLoadAndPlay() throws Exception {
		MainActivity activity = AppStart.launch();
		ListView feed = (ListView) flipper().getCurrent().findViewById(R.id.lvDynamicList);
		tapRow(feed, t -> t instanceof ArticleItem && ((ArticleItem) t).getType() == 4);
		settle();
		ItoPage32 page = (ItoPage32) flipper().getCurrent();
		LinearLayout tabs = (LinearLayout) page.findViewById(R.id.llTabs);
		AppStart.waitFor(() -> tabs.getChildCount() == 2);
		assertEquals("竞技场", ((TextView) tabs.getChildAt(1)).getText().toString());
		ViewGroup videos = (ViewGroup) page.findViewById(R.id.flVideos);
		VideoListView first = (VideoListView) videos.getChildAt(0);
		AppStart.waitFor(() -> first.items.size() == 2);
		assertEquals(View.GONE, videos.getChildAt(1).getVisibility());

		tabs.getChildAt(1).performClick();
		VideoListView second = (VideoListView) videos.getChildAt(1);
		AppStart.waitFor(() -> second.items.size() == 1);
		assertEquals(View.VISIBLE, second.getVisibility());
		assertEquals(2, first.items.size());

		GridView grid = (GridView) second.findViewById(R.id.gridView);
		layout(grid);
		View cell = grid.getChildAt(0);
		assertEquals("竞技场对决", ((TextView) cell.findViewById(R.id.tvText)).getText().toString());
		cell.findViewById(R.id.btnAction).performClick();
		Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
		assertTrue(play.getStringExtra("video_url").endsWith("video/3.mp4"));
		assertEquals("竞技场对决", play.getStringExtra("video_title"));
	}
}
