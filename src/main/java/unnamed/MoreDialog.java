/*
 * Menu dialog offering favorites, about, feedback, family, recommend and close entries. Each entry
 * click logs an analytics event under id "5" with the entry's name. Most entries then switch the
 * app flipper to a page and dismiss the dialog, and favorites also asks the page to load its data
 * when it is a FavoritesPage. The recommend entry instead opens a context menu handled by
 * ShareActionListener and leaves this dialog open.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.seldaro.qmnc.R;
import com.umeng.analytics.MobclickAgent;

public class MoreDialog extends Dialog implements View.OnClickListener
{

    private final Context context;
    private ViewGroup rootView;

    public MoreDialog(Context context)
    {
        super(context, R.style.MoreDialogStyle);

        this.context = context;
        rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.more_dialog, null);

        setContentView(rootView);

        findViewById(R.id.btnClose).setOnClickListener(this);
        findViewById(R.id.llCollate).setOnClickListener(this);
        findViewById(R.id.llAbout).setOnClickListener(this);
        findViewById(R.id.llTuiJian).setOnClickListener(this);
        findViewById(R.id.llFamily).setOnClickListener(this);
        findViewById(R.id.llFeedback).setOnClickListener(this);
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.llCollate:
            {
                MobclickAgent.onEvent(getContext(),"5" ,"Collect");

                BaseView page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_COLLATE);
                // Data is requested only when showPage returns a FavoritesPage; any other page is
                // shown as it is.
                if (page instanceof FavoritesPage)
                {
                    ((FavoritesPage) page).requestData();
                }
                dismiss();
            }
            break;
            case R.id.llAbout:
            {
                MobclickAgent.onEvent(getContext(),"5" ,"About");

                AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_ABOUT);
                dismiss();
            }
            break;
            case R.id.llFeedback:
            {
                MobclickAgent.onEvent(getContext(),"5" ,"Feed");

                AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_FEED_BACK);
                dismiss();
            }
            break;
            case R.id.llFamily:
            {
                MobclickAgent.onEvent(getContext(),"5" ,"Family");

                // A negative network type is treated as offline, so a toast replaces the page
                // switch; the dialog closes in both cases.
                if (NetworkUtils.getNetworkType() < 0)
                {
                    CommonUtils.showToast(getContext().getString(R.string.network_error), Gravity.CENTER, 0, 0, 0);
                }
                else
                {
                    AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_FAMILY);
                }
                dismiss();
            }
            break;
            case R.id.llTuiJian:
            {
                MobclickAgent.onEvent(getContext(),"5" ,"TuiJian");
                // The menu holds two string items; ShareActionListener acts on index 0 and ignores
                // index 1, the cancel item.
                MenuItemSelectListener listener = new ShareActionListener(this);
                int items[] =
                {
                        R.string.siderbar_tuijian_sms,
                        R.string.cancel
                };
                // No dismiss follows, so this dialog stays open behind the menu.
                new ContextMenuDialog(getContext(), getContext()
                        .getString(R.string.siderbar_tuijian_title), items, listener, null).show();
            }
            break;
            case R.id.btnClose:
            {
                dismiss();
            }
            break;


        }

    }

    @Override
    protected void onStart()
    {
        // Sizing happens in onStart, once the window exists: full width, height wrapped to
        // content, and dimAmount set to 0.3 on the window attributes.
        super.onStart();

        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams attribs = getWindow().getAttributes();
        attribs.dimAmount = 0.3f;
    }

}
