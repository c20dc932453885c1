/*
 * Popup that shows a tip text sized to its measured content and places it centred above a given
 * view. The constructor inflates the tip layout and measures it once to fix the window size.
 * showAboveView then works out screen coordinates from that size, shows the popup and posts a
 * DismissTask for 100 ms later.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldaro.qmnc.R;

public class TipPopupWindow extends PopupWindow {
    /**
     * The tip text view.
     */
    private TextView textView;

    /**
     * The primary content view.
     */
    protected View contentView;

    private int contentWidth;
    private int contentHeight;

    /**
     * The app Context.
     */
    protected final Context context;

    /**
     * Constructs the popup holding the tip text, sized to its content.
     *
     * @param context Context.
     * @param text    The tip text.
     * @param textSize The text size of tip.
     */
    public TipPopupWindow(final Context context, String text, int textSize) {
        super(context, null, 0, R.style.DDLDialogStyle);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.context);

        textView = (TextView)inflater.inflate(R.layout.tip, null);

        contentView = textView;

        setContentView(contentView);

        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        try {
            // measure(0, 0) passes UNSPECIFIED specs, which yields the text's natural size; if
            // anything throws, width and height are left at the popup's defaults.
            contentView.measure(0, 0);
            contentWidth = contentView.getMeasuredWidth();
            contentHeight = contentView.getMeasuredHeight();
            setWidth(contentWidth);
            setHeight(contentHeight);
        }catch(Exception e){}

        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopTipAnimation);
    }

    public void showAboveView(View v)
    {
        if (v != null)
        {
            int[] props = new int[2];
            v.getLocationOnScreen(props);
            // Centres the popup over v, one pixel above its top. Example: v at x 100 with width
            // 200 and popup width 80 gives x 160; v top at 500 with popup height 40 gives y 459.
            int x = props[0] + (v.getWidth() - this.getWidth()) / 2;
            int y = props[1] - this.getHeight() - 1;
            this.update();

            this.showAtLocation(v, Gravity.TOP |Gravity.LEFT, x, y);
            // A DismissTask built on this popup is posted to v's message queue to run 100 ms after
            // showing.
            v.postDelayed(new DismissTask(this), 100);
        }
    }
}
