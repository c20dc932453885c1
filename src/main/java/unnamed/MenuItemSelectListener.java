/*
 * Receives a menu choice from ContextMenuDialog: the row tag, or -1 on cancel, plus the caller's
 * data.
 */
package unnamed;

public abstract interface MenuItemSelectListener {
	public abstract void onItemSelected(int position, Object data);
}
