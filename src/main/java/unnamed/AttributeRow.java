package unnamed;

/**
 * One comparison line: label plus left and right values. Null fields show empty in the row view.
 */
class AttributeRow {
    final HbCompareView owner;
    String left;
    String name;
    String right;

    AttributeRow(HbCompareView hbCompareView) {
        this.owner = hbCompareView;
    }
}
