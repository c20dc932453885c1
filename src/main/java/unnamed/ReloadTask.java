/*
 * Runnable for DungeonDetailView that runs fillData, then removes the loading dialog.
 */
package unnamed;

class ReloadTask implements Runnable {
    final DungeonDetailView owner;

    ReloadTask(DungeonDetailView view) {
        this.owner = view;
    }

    @Override
    public void run() {
        this.owner.fillData();
        this.owner.removeProgressDialog();
    }
}
