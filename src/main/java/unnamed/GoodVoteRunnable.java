/*
 * Posted by voteGood: sends the good action, then raises the cached good count by one and swaps
 * the rebuilt account into the same list slot before redrawing.
 */
package unnamed;

class GoodVoteRunnable implements Runnable {

    final LoveAccountView owner;

    private final LoveAccount item;

    GoodVoteRunnable(LoveAccountView owner, LoveAccount item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        AppContext.getInstance().getRequester()
        .sendLoveAction(item.getId(), LoveAction.E_LoveAction_Good);

        LoveAccountBuilder builder = item.toBuilder();
        builder.setGoodCount(item.getGoodCount() + 1);

        // The slot is looked up when the runnable runs, not when it was posted.
        int pos = CommonUtils.indexOfIdentity(owner.accounts, item);
        owner.accounts.remove(pos);
        owner.accounts.add(pos, builder.build());
        owner.adapter.notifyDataSetChanged();
    }
}
