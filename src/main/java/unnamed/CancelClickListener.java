/*
 * Click listener whose only action is to dismiss the dialog it was built with.
 */
package unnamed;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	private final CommonDialog	dialog;

	CancelClickListener(CommonDialog commonDialog) {
		this.dialog = commonDialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
