/*
 * Small modal loading dialog with a spinning image and one line of text. showWithText sets the
 * text, posts a SpinRunnable to start the rotation, then shows the dialog. onStart shrinks the
 * window to its content and sets a light dim behind it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaro.qmnc.R;

public class LoadingDialog extends Dialog implements View.OnClickListener {
    public LoadingDialog(Context context) {
        super(context, R.style.ITODialogStyle);

        this.context = context;
        content = (ViewGroup) getLayoutInflater().inflate(R.layout.loading_dialog, null);
        loadingImage = (ImageView) content.findViewById(R.id.ivLoading);
        loadingText = (TextView) content.findViewById(R.id.tvLoading);
        loadingText.setTypeface(AppContext.getInstance().getTypeface());
        setContentView(content);
    }

    public void showWithText(CharSequence text) {
        loadingText.setText(text);
        // Posting queues the animation start on the content view's message queue instead of
        // starting it before the dialog is shown.
        content.post(new SpinRunnable(this));
        super.show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Wrap-content makes the window only as large as the inflated layout. A dim of 0.3 leaves
        // the page behind mostly visible.
        getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().dimAmount = 0.3f;
    }

    private ViewGroup content;
    ImageView loadingImage;
    private TextView loadingText;
    private final Context context;
}
