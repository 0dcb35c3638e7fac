/*
 * Writes a string value through a storage Editor.
 */
package preferences

import storage.Editor

// Saves the value DbStatementDispatcher 28 puts under KEY.
interface PreferenceStore {
    fun save(editor: Editor, data: String?)

    companion object {
        const val KEY = "data"
    }
}
