// Stand-in for androidx.navigation.ui.NavigationUI (navigation-ui is not served here). Only the
// member the app calls is given: a bottom-navigation item id doubles as its destination id.
package androidx.navigation.ui

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavOptions

object NavigationUI {

    /**
     * Navigates to the destination whose id is the item's id, popping back to the graph's start
     * destination so tabs do not stack. Returns true when that destination is now current.
     */
    @JvmStatic
    fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(navController.graph.startDestinationId, inclusive = false, saveState = true)
            .build()
        return try {
            navController.navigate(item.itemId, null, options)
            navController.currentDestination?.id == item.itemId
        } catch (e: IllegalArgumentException) {
            // The item names no destination of the graph.
            false
        }
    }
}
