/*
 * Abstract Dialog base class that only passes its context and theme style resource on to the
 * Android Dialog constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import java.util.List;
import java.util.Vector;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    private static final List dialogs = new Vector();
}
