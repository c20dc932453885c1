/*
 * Pop-up advert dialog that shows an AdPageInfo image with go and next buttons. Back presses and
 * outside touches do not cancel it, so its own clicks are what close it. showAd hides the next
 * button for ads marked not closable, then either shows the cached image or requests it. Every
 * click logs an analytics event under id "10" and then dismisses the dialog; the image and the go
 * button also open the ad's link.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.seldaro.qmnc.R;
import com.umeng.analytics.MobclickAgent;

public class PopAdDialog extends Dialog implements View.OnClickListener
{
    private ImageView popImage;
    private Button goButton;
    private Button nextButton;

    /**
     * Set by showAd; the image and go clicks read its link, so showAd must run before those clicks
     * can work.
     */
    private AdPageInfo adInfo;
    private ViewGroup rootView;

    public PopAdDialog(Context context)
    {
        this(context, R.style.ITODialogStyle);
    }

    public PopAdDialog(Context context, int theme)
    {
        super(context, theme);

        initViews();
    }

    private void initViews()
    {
        rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.popad_dialog, null);
        // The layout params ask for a third of the width and height reported by CommonUtils,
        // rounded down by integer division; for example, 1080 gives 360.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.getWidth() / 3, CommonUtils.getHeight() / 3));
        setContentView(rootView);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        popImage = (ImageView) rootView.findViewById(R.id.ivPop);
        popImage.setOnClickListener(this);

        goButton = (Button) findViewById(R.id.btnGoRead);
        goButton.setTypeface(AppContext.getInstance().getTypeface());
        goButton.setOnClickListener(this);

        nextButton = (Button) findViewById(R.id.btnNextRead);
        nextButton.setTypeface(AppContext.getInstance().getTypeface());
        nextButton.setOnClickListener(this);
    }

    public void hideNextButton()
    {
        nextButton.setVisibility(View.GONE);
    }

    public void showAd(AdPageInfo adInfo)
    {
        this.adInfo = adInfo;
        // Next stays visible unless the ad explicitly carries closable set to false; an ad without
        // the field keeps the button.
        if (this.adInfo.hasClosable() && !this.adInfo.isClosable())
        {
            hideNextButton();
        }
        String fname = CommonUtils.getFileNameFromPath(this.adInfo.getImageUrl());
        // The image is cached under the URL's file name with argument 8; on a miss a download is
        // requested under that name, and nothing in this method sets the image afterwards.
        Bitmap bmp = ImageCache.getBitmap(fname, 8);
        if (bmp != null)
        {
            popImage.setImageBitmap(bmp);
        }
        else
        {
            ImageRequest req = new ImageRequest(null, null, 8,
                    CommonUtils.getFileNameFromPath(this.adInfo.getImageUrl()));
            AppContext.getInstance().getRequester().requestUrl(this.adInfo.getImageUrl(), req);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ivPop:
            {
                MobclickAgent.onEvent(getContext(),"10" ,"Image");

                CommonUtils.openUrl(adInfo.getLinkUrl());
                break;
            }
            case R.id.btnGoRead:
            {
                MobclickAgent.onEvent(getContext(),"10" ,"Go");

                CommonUtils.openUrl(adInfo.getLinkUrl());
                break;
            }
            case R.id.btnNextRead:
            {
                MobclickAgent.onEvent(getContext(),"10" ,"No");

                dismiss();
                break;
            }
        }

        // Every click reaches this dismiss, so the image and go clicks close the dialog after
        // opening the link.
        dismiss();
    }

}
