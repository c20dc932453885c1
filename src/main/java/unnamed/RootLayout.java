package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Start-up overlay kept above the page flipper: a plain cover while the app initialises. It is
 * hidden as soon as the first page is shown, so it never covers the app.
 */
public class RootLayout extends FrameLayout {
	private static RootLayout current;

	public RootLayout(Context context) {
		super(context);
		setBackgroundColor(Color.WHITE);
		current = this;
	}

	/** Called once the first page is up. */
	public static void hideOverlay() {
		RootLayout rl = current;
		if (rl != null) {
			rl.setBackgroundColor(Color.TRANSPARENT);
			rl.setVisibility(View.GONE);
			current = null;
		}
	}
}
