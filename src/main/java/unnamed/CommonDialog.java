/*
 * A themed alert dialog with a message, an optional custom content area and up to two buttons. The
 * layout is inflated in the constructor. Callers then set the message, the buttons or a custom
 * view before calling show. Both buttons dismiss the dialog by default. Setting a button's text or
 * listener makes that button visible. show adjusts button margins for one or two visible buttons
 * before displaying.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;

/**
 * 通用的对话框
 * 
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

	/**
	 * Root of the inflated alert layout; every child view is looked up from it.
	 */
	private ViewGroup contentView;
	/**
	 * Holds a custom view set through setContentView. It stays GONE until one is added.
	 */
	private FrameLayout contentFrame; 
	private Button okButton;
	private Button cancelButton;
	private TextView messageView; 
	private final Context context;

	/**
	 * 通用的对话框
	 * @param context
	 */
	public CommonDialog(Context context) {
		// Uses the shared dialog style when no theme is given.
		this(context, R.style.ITODialogStyle);
	}

	public CommonDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		initViews();
	}

	/**
	 * 初始化
	 */
	private void initViews() {
		LayoutInflater inflater = getLayoutInflater();
		contentView = (ViewGroup) inflater.inflate(R.layout.alert_dialog, null);
		// contentFrame is still null at this point, so the overridden setContentView hands the
		// whole layout to Dialog.
		setContentView(contentView);

		okButton = (Button) contentView.findViewById(R.id.btnOK);
		okButton.setTypeface(AppContext.getInstance().getTypeface());
		// Both buttons start with this dialog as listener, so a plain tap just dismisses.
		okButton.setOnClickListener(this);

		cancelButton = (Button) contentView.findViewById(R.id.btnCancel);
		cancelButton.setTypeface(AppContext.getInstance().getTypeface());
		cancelButton.setOnClickListener(this);
		
		messageView = (TextView)contentView.findViewById(R.id.tvContent);
		messageView.setTypeface(AppContext.getInstance().getTypeface());
		
		contentFrame = (FrameLayout) contentView.findViewById(R.id.flContent);
		contentFrame.setVisibility(View.GONE);
	}
	
	public void setMessageRes(int resId){
		setMessage(context.getString(resId));
	}
	
	/**
	 * The string resource is resolved with the constructor's context; a bad id fails inside
	 * getString.
	 */
	public void setCancelButtonRes(int resId,View.OnClickListener listener){
		setCancelButton(context.getString(resId),listener);
	}
	
	/**
	 * A null message is ignored and the previous text is kept.
	 */
	public void setMessage(Spanned spanned){
		if (spanned != null){
			this.messageView.setText(spanned);
		}
	}
	
	public void setMessage(String text){
		if (text != null){
			this.messageView.setText(text);
		}
	}
	
	/**
	 * Null text keeps the layout's label. A non-null listener replaces the dismiss listener, so
	 * that button then closes the dialog only if the new listener does so itself.
	 */
	public void setCancelButton(String text, View.OnClickListener listener){
		boolean hasButton = false;
		if (text != null) {
			cancelButton.setText(text);
			hasButton = true;
		}
		if (listener != null) {
			cancelButton.setOnClickListener(listener);
			hasButton = true;
		}		
		// Only makes the button visible; neither this nor setOkButton ever hides a button.
		if(hasButton) {
			cancelButton.setVisibility(View.VISIBLE);
		}
	}
	
	public void setOkButtonRes(int resId,
			android.view.View.OnClickListener listener){
		setOkButton(context.getString(resId),listener);
	}
	
	public void setOkButton(String text, android.view.View.OnClickListener listener){
		boolean hasButton = false;
		if (text != null) {
			okButton.setText(text);
			hasButton = true;
		}
		if (listener != null) {
			okButton.setOnClickListener(listener);
			hasButton = true;
		}		
		
		if (hasButton) {
			okButton.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Default handler for both buttons until a caller supplies its own listener.
		dismiss();
	}

	/**
	 * Once the dialog layout is set, a custom view goes into the content frame in place of the
	 * message, so the buttons stay.
	 */
	@Override
	public void setContentView(View view) {
		if (contentFrame == null) {
			super.setContentView(view);
			return;
		}
		// Any previous custom view is removed first, so only the latest one is shown.
		contentFrame.removeAllViews();
		contentFrame.addView(view);
		contentFrame.setVisibility(View.VISIBLE);
		messageView.setVisibility(View.GONE);
	}
	
	@Override
	protected void onStart(){
		super.onStart();
	}
	
	public void show(){
		
		// Visibilities are read at show time, so button setters must be called before show for the
		// margins to match.
		int okButtonVisibility = okButton.getVisibility();
		int cancelButtonVisibility = cancelButton.getVisibility();	
	
		// Differing visibilities means one button: it gets the wider single-button margin. When
		// both are VISIBLE, each gets the two-button margin. When both are hidden, margins are
		// left alone.
		if( okButtonVisibility != cancelButtonVisibility ){
			//显示一个按钮
			View view = okButton.getVisibility() == View.VISIBLE ? okButton : cancelButton;
			// The buttons' layout params are assumed to be LinearLayout params; the cast fails
			// otherwise.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
			int margin = context.getResources().getDimensionPixelSize(R.dimen.ddialog_only_one_btn_margin);
			params.leftMargin = margin;
			params.rightMargin = margin;
		}else if (okButtonVisibility == View.VISIBLE){
			//显示两个按钮
			int margin = context.getResources().getDimensionPixelSize(R.dimen.ddialog_two_btn_margin);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)okButton.getLayoutParams();
			params.leftMargin = margin;
			params.rightMargin = margin;
			params = (LinearLayout.LayoutParams)cancelButton.getLayoutParams();
			params.leftMargin = margin;
			params.rightMargin = margin;
		}
		super.show();
	}
	

}
