package unnamed;

/**
 * One comparison line: label plus left and right values. Null fields show empty in the row view.
 */
class AttributeRow {
    final GameDetailView2 owner;
    String left;
    String name;
    String right;

    AttributeRow(GameDetailView2 gameDetailView2) {
        this.owner = gameDetailView2;
    }
}
