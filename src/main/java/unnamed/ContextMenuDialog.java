/*
 * A titled list dialog that shows string resources as menu items and reports the chosen one to a
 * MenuItemSelectListener, together with an opaque data object the caller passed in. The
 * constructor resolves the resource ids to strings and builds the list. Tapping an item reports
 * the row tag and dismisses. Cancelling reports -1. Window behaviour is applied in onStart each
 * time the dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaro.qmnc.R;

/**
 * 上下文菜单
 */
public class ContextMenuDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, View.OnTouchListener, AdapterView.OnItemClickListener{

	private String title;	
	private String[] items;	
	private MenuItemSelectListener callback;
	/**
	 * Handed back unchanged with every callback so the caller can tell which object the menu was
	 * for.
	 */
	private Object data;
	
	public ContextMenuDialog(Context context, String title, int[] resIds, MenuItemSelectListener listener, Object data) {
		super(context, R.style.ITODialogStyle);
		this.callback = listener;
		this.data = data;
		
		// With no ids, the constructor returns before setting title or items, and no content view
		// is ever set.
		if((resIds == null) || (resIds.length == 0)){
			return;
		}
		
		this.title = title;
		items = new String[resIds.length];
		for (int i = 0; i <resIds.length; i++) {
			this.items[i] = context.getString(resIds[i]);
		}

		initView(context);
	}

	private void initView(Context context) {
		if((this.items == null) || (this.items.length == 0)){
			return;
		}
		
		this.setContentView(R.layout.context_menu_normal);
		
		TextView titleView = (TextView)findViewById(R.id.tvTitle);
		titleView.setTypeface(AppContext.getInstance().getTypeface());
		titleView.setText(this.title);
		
		ListView listView = (ListView)findViewById(R.id.lvList);
		// Row views come from TextItemAdapter. The click handler below relies on each row carrying
		// an Integer tag.
		listView.setAdapter(new TextItemAdapter(this, context, this.items));
		listView.setOnItemClickListener(this);

		// More than 15 items caps the list at 300dp; 16 items get a fixed height, 15 keep the
		// layout's height.
		if (this.items.length > 15) {
			listView.getLayoutParams().height = CommonUtils.dpToPx(context,300.0F);
		}

		onMenuReady();
	}

	/**
	 * Empty hook, called once the list is built; subclasses can override it to adjust the views.
	 */
	public void onMenuReady() {
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if(callback != null) {
			// Cancelling reports -1, which listeners must treat as no choice.
			callback.onItemSelected(-1, this.data);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		CommonUtils.logDebug("onDismiss");
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}


	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		
		// The reported value is the row's Integer tag, not the position. Rows without one are
		// ignored and the dialog stays open.
		if((view.getTag() instanceof Integer)){
			int tag = (Integer)view.getTag();
			if(callback != null){
				callback.onItemSelected(tag, this.data);
			}
			
			dismiss();
		}		
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Set in onStart, so the cancel listener and the outside-tap rule are in place each time
		// the dialog is shown.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setOnCancelListener(this);
		
		// The window wraps its content, and a dimAmount of 0 leaves the background
		// undimmed.
		getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setWindowAnimations(R.style.ITODialogStyle);
		getWindow().getAttributes().dimAmount = 0f;
	}
	
}
