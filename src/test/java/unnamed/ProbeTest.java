package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.seldaro.qmnc.AppStart;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
	interface Step { void run() throws Exception; }
	static void probe(String name, Step s) {
		try { s.run(); DatabaseTest.settle(); System.out.println("PROBE " + name + " ok page=" + AppContext.getInstance().getFlipper().getCurrentViewITOId()); }
		catch (Throwable t) { System.out.println("PROBE " + name + " FAIL " + t); t.printStackTrace(System.out); }
	}
	@Test
	public void probe() throws Exception {
		AppStart.launch();
		final GameDatabase db = AppContext.getInstance().getDatabase();
		final DataDispatcher d = DataDispatcher.getInstance();
		probe("40", () -> d.dispatchRank(1, db.getItemById(101)));
		probe("41", () -> d.dispatchRank(2, db.getItemById(201)));
		probe("42", () -> d.dispatchRank(3, db.getItemById(301)));
		probe("36", () -> ((KpCompareView) AppContext.getInstance().getFlipper().showPage(36)).setData(db.getItemById(101), 1, true));
		probe("52", () -> AppContext.getInstance().getFlipper().showPage(52));
		probe("53", () -> ((FbDetailView) AppContext.getInstance().getFlipper().showPage(53)).setArguments("主线副本", 1));
		probe("56", () -> ((FubenView) AppContext.getInstance().getFlipper().showPage(56)).setPosition(999));
		probe("61", () -> ((DungeonDetailView) AppContext.getInstance().getFlipper().showPage(61)).setData(1, "主线副本"));
		probe("20", () -> AppContext.getInstance().getFlipper().showPage(20));
		probe("19", () -> ((SearchPageView) AppContext.getInstance().getFlipper().showPage(19)).setTitleAndCategory("伙伴图鉴", 1));
	}
}
