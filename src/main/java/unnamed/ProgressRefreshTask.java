/*
 * Posted by KpDetailView after its transition: binds the item data, then removes the loading
 * dialog.
 */
package unnamed;

class ProgressRefreshTask implements Runnable {
    final KpDetailView page;

    ProgressRefreshTask(KpDetailView kpDetailView) {
        this.page = kpDetailView;
    }

    @Override
    public void run() {
        page.refreshData();
        page.removeProgressDialog();
    }
}
