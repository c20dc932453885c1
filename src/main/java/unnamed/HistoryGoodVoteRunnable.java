/*
 * Runs a thumbs-up vote after the history view posts it. It sends the action to the server, then
 * swaps in a rebuilt account with one more good vote and refreshes the list.
 */
package unnamed;

class HistoryGoodVoteRunnable implements Runnable {
    final LoveAccountHistoryView view;

    HistoryGoodVoteRunnable(LoveAccountHistoryView view, LoveAccount acct) {
        this.view = view;
        account = acct;
    }

    @Override
    public void run() {
        AppContext.getInstance().getRequester().sendLoveAction(account.getId(), LoveAction.E_LoveAction_Good);
        LoveAccountBuilder builder = account.toBuilder();
        builder.setGoodCount(account.getGoodCount() + 1);
        // The account is rebuilt rather than changed, so the list entry is removed and the new one
        // is inserted at the same index, which keeps the row order.
        int index = CommonUtils.indexOfIdentity(view.items, account);
            view.items.remove(index);
            view.items.add(index,builder.build());
        view.adapter.notifyDataSetChanged();

    }

    private final LoveAccount account;
}
