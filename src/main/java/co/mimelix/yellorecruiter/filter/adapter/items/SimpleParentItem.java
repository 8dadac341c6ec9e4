/*
 * A parent item whose display text is a fixed string given at construction. The text formatter is
 * passed straight to ParentItem.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import co.mimelix.yellorecruiter.utils.textformatter.TextFormatter;

public class SimpleParentItem extends ParentItem {

    private final String displayText;

    public SimpleParentItem(TextFormatter textFormatter, final String displayText) {
        super(textFormatter);

        this.displayText = displayText;
    }

    @Override
    public String getDisplayText() {
        return displayText;
    }
}
