// Stand-in for Compose's semantics setters, over Compose's own semantics receiver.
package semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

typealias SemanticsReceiver = SemanticsPropertyReceiver

object SemanticsSetters {
    fun setDescription(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    /** [role] by Compose's numbering: 0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab, 5 image. */
    fun setRole(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image)[role]
    }
}
