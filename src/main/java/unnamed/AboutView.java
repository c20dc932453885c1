/*
 * Builds the about page: it inflates its layout, applies the app-wide typeface to the header, the
 * version label and both buttons, and fills the version label from the installed package's
 * versionName. The label starts with one of two fixed phrases, chosen by whether the channel
 * string from ChannelUtil contains "10000". After logging an analytics event, the check-version
 * button sends a request through the app's requester, and the join-us button switches the flipper
 * to another page.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;
import com.umeng.analytics.MobclickAgent;

public class AboutView extends BaseView implements
        View.OnClickListener {
    public AboutView(Context context, ITOViewFlipper flipper) {
        super(context, flipper);
        mViewId = VIEW_ABOUT;
        mInflater.inflate(R.layout.about, this);
        initViews();
    }

    private void initViews() {
        final NormalTitleBar titleBar = (NormalTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle(R.string.about);
        ((TextView) findViewById(R.id.tvWanba)).setTypeface(AppContext.getInstance().getTypeface());
        TextView versionText = (TextView) findViewById(R.id.tvAboutVer);
        versionText.setTypeface(AppContext.getInstance().getTypeface());
        String version;
        try {
            PackageManager manager = getContext().getPackageManager();
            // Flags 0 asks for no extra package data, since only versionName is read.
            PackageInfo info = manager.getPackageInfo(getContext()
                    .getPackageName(), 0);
            version = info.versionName;
        } catch (NameNotFoundException e) {
            version = "";
        } catch (Throwable e) {
            // Any other failure writes the prefix with no version and then rethrows, so
            // constructing the view fails.
            if (ChannelUtil.getChannel().indexOf("10000") != -1) {
                versionText.setText("测试环境 " + "");
            } else {
                versionText.setText("当前版本 " + "");
            }
            throw e;
        }
        // This is the same channel test as above: "10000" anywhere in the channel picks the first
        // prefix.
        if (ChannelUtil.getChannel().indexOf("10000") != -1) {
            versionText.setText("测试环境 " + version);
        } else {
            versionText.setText("当前版本 " + version);
        }

        findViewById(R.id.btnCheckVer).setOnClickListener(this);
        ((Button) findViewById(R.id.btnCheckVer))
                .setTypeface(AppContext.getInstance().getTypeface());
        findViewById(R.id.btnJoinUs).setOnClickListener(this);
        ((Button) findViewById(R.id.btnJoinUs))
                .setTypeface(AppContext.getInstance().getTypeface());
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons log analytics event "9", labelled "Check" or "Hr", before they act.
            case R.id.btnCheckVer:
                MobclickAgent.onEvent(getContext(), "9", "Check");
                AppContext.getInstance().getRequester().sendCheckVersion();
                break;
            case R.id.btnJoinUs:
                MobclickAgent.onEvent(getContext(), "9", "Hr");
                AppContext
                        .getInstance().getFlipper()
                        .showPage(VIEW_JOIN_US);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyBackPressed() {
        // Always returns false, so this page adds no back-key handling of its own.
        return false;
    }

    @Override
    public void onOrientationChanged(int orientation) {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewResume() {

    }
}
