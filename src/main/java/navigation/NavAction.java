/*
 * Navigation directions interface whose implementers supply only arguments() and actionId(); the
 * getters NavController reads forward to them.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * A navigation action with its arguments, handed to NavController.navigate as NavDirections.
 */
public interface NavAction extends NavDirections {
    Bundle arguments();

    int actionId();

    @Override
    default Bundle getArguments() {
        return arguments();
    }

    @Override
    default int getActionId() {
        return actionId();
    }
}
