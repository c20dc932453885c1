/*
 * Caches the account text, copy button and divider line of one account row, plus a fixed label
 * prefix. The adapter can then rebind a recycled row without looking its child views up again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class AccountViewHolder
{
    public TextView accountText;
    public Button copyButton;
    private ImageView lineView;
    public String prefix;
    final GiftFilterView owner;

    public AccountViewHolder(GiftFilterView gfv, View view)
    {
        owner = gfv;
        // The adapter places this prefix before each account it displays, while the copy listener
        // copies the account alone.
        prefix = "卡号：";
        accountText = (TextView)view.findViewById(R.id.tvAccount);
        copyButton = (Button)view.findViewById(R.id.btnCopyAccount);
        lineView = (ImageView)view.findViewById(R.id.itemLineView);
    }

    public TextView getAccountText()
    {
        return accountText;
    }

    public Button getCopyButton()
    {
        return copyButton;
    }

    public ImageView getLineView()
    {
        return lineView;
    }
}
