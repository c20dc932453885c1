/*
 * Runnable posted by HbDetailView that fills the page, then removes the loading dialog.
 */
package unnamed;

class HbLoadTask implements Runnable {
    final HbDetailView owner;

    HbLoadTask(HbDetailView view) {
        this.owner = view;
    }

    @Override
    public void run() {
        this.owner.refresh();
        this.owner.removeProgressDialog();
    }
}
