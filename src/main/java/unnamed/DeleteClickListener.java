/*
 * Row delete-button handler: it takes the LoveAccount the adapter put in the button's tag and asks
 * the owning view to confirm the delete.
 */
package unnamed;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final LoveAccountManageAdapter adapter;

    DeleteClickListener(LoveAccountManageAdapter listAdapter) {
        adapter = listAdapter;
    }

    @Override
    public void onClick(View view) {
        LoveAccount loveAccount = (LoveAccount) view.getTag();
        adapter.owner.confirmDelete(loveAccount);
    }
}
