/*
 * Confirm-button listener for the download dialog. It dismisses the dialog first, then passes the
 * stored URL to whatever activity handles ACTION_VIEW; a failure to parse or launch is only
 * printed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DownloadUrlClickListener implements View.OnClickListener {
	private final CommonDialog	dialog;
	private final String		url;

	DownloadUrlClickListener(CommonDialog commonDialog, String updateUrl) {
		this.dialog = commonDialog;
		url = updateUrl;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
		try
		{
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			AppContext.getInstance().getContext().startActivity(intent);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
