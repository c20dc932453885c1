package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One button of the home page's tool row: its title, icon and id. The id is both the view id of the
 * button and the type id that the unread counts (TypeInfo) refer to.
 */
public class ToolItem {

	/**
	 * The tools shown in the row, in order. The row's children and the badge indices follow it.
	 */
	public static final List items = new ArrayList();

	public final String title;
	public final int iconRes;
	public final int id;

	public ToolItem(String title, int iconRes, int id) {
		this.title = title;
		this.iconRes = iconRes;
		this.id = id;
	}
}
