/*
 * Declares a single refresh operation that takes no arguments and returns nothing.
 */
package app.ui.event;

public interface Refreshable {
    void refresh();
}
