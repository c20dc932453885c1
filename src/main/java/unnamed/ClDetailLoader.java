/*
 * Fills the owning detail view with its item's data, then removes its progress dialog.
 */
package unnamed;

class ClDetailLoader implements Runnable {

    final GameDetailClView owner;

    ClDetailLoader(GameDetailClView owner) {
        this.owner = owner;
    }

    public void run() {
        owner.bindData();
        owner.removeProgressDialog();
    }
}
