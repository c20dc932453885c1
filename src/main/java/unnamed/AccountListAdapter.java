/*
 * Feeds the filter view's shared accounts list into a ListView, one row per account. Rows are
 * recycled through a view holder kept in the row tag, and each bind attaches a fresh copy listener
 * that carries that row's account.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.seldaro.qmnc.R;

class AccountListAdapter extends BaseAdapter
{
    final GiftFilterView filterView;

    AccountListAdapter(GiftFilterView view)
    {
        filterView = view;
    }

    @Override
    public int getCount()
    {
        return filterView.accounts.size();
    }

    @Override
    public Object getItem(int position)
    {
        return filterView.accounts.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AccountViewHolder holder = null;
        // A row is inflated only when no recycled view is offered; otherwise the holder saved in
        // its tag is reused, so the child lookups run once per row view.
        if (convertView == null)
        {
            convertView = filterView.mInflater.inflate(
                R.layout.gift_fliter_list_item, parent, false);
            holder = new AccountViewHolder(filterView, convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (AccountViewHolder) convertView.getTag();
        }


        String account = (String)filterView.accounts.get(position);

        // Only the last row hides its divider. With 3 accounts, position 2 hides it and positions
        // 0 and 1 show it, which also resets whatever state a recycled row carried.
        if(position ==  filterView.accounts.size() - 1)
        {
            holder.getLineView().setVisibility(View.GONE);
        }
        else
        {
            holder.getLineView().setVisibility(View.VISIBLE);
        }

        holder.getAccountText().setTypeface(AppContext.getInstance().getTypeface());
        holder.getAccountText().setText(holder.prefix+account);
        // A new listener is set on every bind, because a recycled button would otherwise still
        // copy the account of the row it last showed.
        View.OnClickListener listener = new AccountCopyListener(this, account);
        holder.getCopyButton().setOnClickListener(listener);
        return convertView;
    }
}
