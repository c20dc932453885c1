/*
 * Routes a selected GameItem to the detail page for a game code and an item type. Each dispatch
 * method asks the app's flipper to show one page by id. When the returned view is the expected
 * class, the method hands it the item, usually with the type. dispatchEvent picks a per-code
 * router from a constant game code. The single shared instance holds no state of its own.
 */
package unnamed;

import com.seldaro.qmnc.R;

public class DataDispatcher {

	/**
	 * Created eagerly when the class loads; the private constructor keeps this the only instance.
	 */
	private static final DataDispatcher INSTANCE = new DataDispatcher();

	private DataDispatcher() {

	}

	public static DataDispatcher getInstance() {
		return INSTANCE;
	}

	public int layoutFor(int type) {
		int layoutId = R.layout.data_list_item;
		// switches on the game code this build was made for
		switch (59) {
		// The switch value is the constant 59, so case 28 never matches and every type gets
		// data_list_item; under code 28, only type 1 would get the kp row.
		case 28:
			if (type == 1) {
				layoutId = R.layout.data_list_item_kp;
			}
			break;
		}
		return layoutId;
	}

	/**
	 * Types 1 to 5 each open their own page; any other type shows no page at all.
	 */
	private void dispatchSkill(int type, GameItem data) {
		switch (type) {
		case 1:
			BaseView p = AppContext.getInstance().getFlipper()
					.showPage(BaseView.VIEW_DB_DETAIL_66_HB);
			// The guard passes the item only when the page under that id is the expected class;
			// otherwise the page is still shown, without data.
			if (p instanceof HbDetailView) {
				((HbDetailView) p).setItem(data, type);
			}
			break;
		case 2:
			// p is declared in case 1 and reused here because all cases of a switch share one
			// scope, so removing that declaration breaks the later cases.
			p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_66_ZB);
			if (p instanceof ZbDetailView) {
				((ZbDetailView) p).setData(data, type);
			}
			break;
		case 3:
			p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_66_FABAO);
			if (p instanceof TreasureDetailView) {
				((TreasureDetailView) p).setData(data, type);
			}
			break;
		case 4:
			p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_66_FS);
			if (p instanceof FsDetailView) {
				((FsDetailView) p).setItem(data, type);
			}
			break;
		case 5:
			p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_66_DJ);
			if (p instanceof ItemDetailView) {
				((ItemDetailView) p).setData(data, type);
			}
			break;
		}
	}

	/**
	 * Types 1, 3 and 2 open pages whose setters take the item alone, without the type; other types
	 * show nothing.
	 */
	private void dispatchTrade(int type, GameItem data) {
		if (type == 1) {
			BaseView p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_28_KP);
			if (p instanceof EquipView)
				((EquipView) p).setData(data);
		} else if (type == 3) {
			BaseView p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_28_JN);
			if (p instanceof SkillDetailView)
				((SkillDetailView) p).setData(data);
		} else if (type == 2) {
			BaseView p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_28_ZB);
			if (p instanceof ItemPanel)
				((ItemPanel) p).setItem(data);
		}
	}

	/**
	 * Each case either calls a per-code dispatcher or opens its single page and passes the type
	 * through.
	 */
	public void dispatchEvent(int type, GameItem data) {
		switch (59) {
		case 28:
			dispatchTrade(type, data);
			break;
		case 33:
			BaseView p = AppContext.getInstance().getFlipper()
					.showPage(BaseView.VIEW_DB_DETAIL_33_KP);
			if (p instanceof GameDetailView) {
				((GameDetailView) p).setItem(data, type);
			}
			break;
		case 41:
			dispatchRank(type, data);
			break;
		case 66:
			dispatchSkill(type, data);
			break;
		case 17:
			// Reuses the p declared in case 33, for the same scope reason.
			p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_17);
			if (p instanceof CardView) {
				((CardView) p).setData(data, type);
			}
			break;
		case 61:
			dispatchInventory(type, data);
			break;
		}

	}

	/**
	 * Always opens the same page and forwards sign, item and type unchanged.
	 */
	public void dispatchSearch(String sign, GameItem data, int type) {
		BaseView p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_61_SCBK);
		if (p instanceof ScrollDetailView) {
			((ScrollDetailView) p).setData(sign, data, type);
		}
	}

	public void dispatchInventory(int type, GameItem data) {
		if (type == 1) {
			BaseView p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_61_KP);
			if (p instanceof KpDetailView) {
				((KpDetailView) p).setKpData(data, type);
			}
		} else if (type == 3) {
			// data must be non-null here, since its subtype is read before any page is shown;
			// subtypes other than 5 and 4 fall to the last page.
			int subtype = data.getSubType();
			BaseView p;
			if (subtype == 5) {
				p = AppContext.getInstance().getFlipper()
						.showPage(BaseView.VIEW_DB_DETAIL_61_CL);
				if (p instanceof GameDetailClView) {
					((GameDetailClView) p).setData(data, type);
				}
			} else if (subtype == 4) {
				p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_61_ZB);
				if (p instanceof EquipDetailView) {
					((EquipDetailView) p).setData(data, type);
				}
			} else {
				p = AppContext.getInstance().getFlipper()
						.showPage(BaseView.VIEW_DB_DETAIL_61_DJ);
				if (p instanceof GameDetailDjView) {
					((GameDetailDjView) p).setData(data, type);
				}
			}
		}
	}

	/**
	 * Types 1, 2 and 3 each open one page and get the item with its type; other types show
	 * nothing.
	 */
	public void dispatchRank(int type, GameItem data) {
		if (type == 1) {
			BaseView p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_41_KP);
			if (p instanceof DetailKpView) {
				((DetailKpView) p).setItem(data, type);
			}
		} else if (type == 2) {
			BaseView p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_41_BW);
			if (p instanceof DetailBwView) {
				((DetailBwView) p).setItem(data, type);
			}
		} else if (type == 3) {
			BaseView p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_41_ZB);
			if (p instanceof DetailZbView) {
				((DetailZbView) p).setItem(data, type);
			}
		}
	}

}
