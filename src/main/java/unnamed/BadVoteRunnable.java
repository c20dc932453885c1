/*
 * Runs after voteBad posts it: sends the bad action to the server, then raises the local bad count
 * by one so the row updates without waiting for a reload.
 */
package unnamed;

class BadVoteRunnable implements Runnable {

    final LoveAccountView owner;

    private final LoveAccount item;

    BadVoteRunnable(LoveAccountView owner, LoveAccount item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        AppContext.getInstance().getRequester()
        .sendLoveAction(item.getId(), LoveAction.E_LoveAction_Bad);

        // The account is rebuilt rather than changed, so the new instance replaces the old one at
        // the same list position.
        LoveAccountBuilder builder = item.toBuilder();
        builder.setBadCount(item.getBadCount() + 1);

        int pos = CommonUtils.indexOfIdentity(owner.accounts, item);
        owner.accounts.remove(pos);
        owner.accounts.add(pos, builder.build());
        owner.adapter.notifyDataSetChanged();
    }

}
