/*
 * Fills the owning detail view with its item's data, then removes the progress dialog it showed.
 */
package unnamed;

class DjDetailLoader implements Runnable {

    final GameDetailDjView owner;

    DjDetailLoader(GameDetailDjView owner) {
        this.owner = owner;
    }

    public void run() {
        owner.bindData();
        owner.removeProgressDialog();
    }
}
