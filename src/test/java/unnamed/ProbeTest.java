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
		final com.seldaro.qmnc.ui.ITOViewFlipper f = AppContext.getInstance().getFlipper();
		probe("33", () -> ((GameDetailView) f.showPage(33)).setItem(db.getItemById(101), 1));
		probe("47", () -> ((KpDetailView) f.showPage(47)).setKpData(db.getItemById(101), 1));
		probe("48", () -> ((ScrollDetailView) f.showPage(48)).setData("进化素材", db.getItemById(101), 2));
		probe("49", () -> ((EquipDetailView) f.showPage(49)).setData(db.getItemById(301), 3));
		probe("50", () -> ((GameDetailClView) f.showPage(50)).setData(db.getItemById(302), 3));
		probe("51", () -> ((GameDetailDjView) f.showPage(51)).setData(db.getItemById(302), 3));
		probe("54", () -> ((HbDetailView) f.showPage(54)).setItem(db.getItemById(101), 1));
		probe("55", () -> ((GameDetailView2) f.showPage(55)).setData(db.getItemById(101), 0, 1));
		probe("57", () -> ((ZbDetailView) f.showPage(57)).setData(db.getItemById(201), 2));
		probe("58", () -> ((TreasureDetailView) f.showPage(58)).setData(db.getItemById(301), 3));
		probe("59", () -> ((FsDetailView) f.showPage(59)).setItem(db.getItemById(202), 4));
		probe("60", () -> ((ItemDetailView) f.showPage(60)).setData(db.getItemById(302), 5));
	}
}
