/*
 * Shows the bottom navigation bar while the host sits on one of the tab routes, and slides it away
 * on any other route.
 */
package cn.briratec.bilidown.ui

import androidx.compose.animation.*
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.*
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

// Shown on the tab routes only; it slides by its own height.
@Composable
fun MainNavigationBar(navController: NavHostController) {
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Null before the graph has a destination; that matches no tab, so the bar stays hidden.
    val currentDestination = backStackEntry?.destination
    AnimatedVisibility(
        visible = bottomNavList.any { it.route == currentDestination?.route },
        enter = slideInVertically(initialOffsetY = MainNavigationBarIdentity1),
        exit = slideOutVertically(targetOffsetY = MainNavigationBarIdentity2),
    ) {
        NavigationBar { NavigationBarItems(bottomNavList, currentDestination, navController)(this) }
    }
}
