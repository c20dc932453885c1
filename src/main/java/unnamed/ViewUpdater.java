/*
 * Posted task that fills a ZbDetailView from its detail and then removes its progress dialog.
 */
package unnamed;

class ViewUpdater implements Runnable {
    final ZbDetailView owner;

    ViewUpdater(ZbDetailView zbDetailView) {
        this.owner = zbDetailView;
    }

    public void run() {
        this.owner.updateView();
        this.owner.removeProgressDialog();
    }
}
