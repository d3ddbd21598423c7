package cn.briratec.bilidown.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

/**
 * Builds one NavigationBarItem per screen in list order, then adds a trailing spacer. An empty
 * list yields only the spacer.
 */
internal class NavigationBarItems(private val bottomNavList: List<BiliDownScreen>, private val currentDestination: NavDestination?, private val navController: NavHostController) {

	@Composable
	operator fun invoke(
		scope: RowScope,
	) {
		for (screen in bottomNavList) {
			// A tab counts as selected when any destination in the current hierarchy has its
			// route. This keeps a tab highlighted while one of its nested destinations is showing.
			// A null destination selects nothing.
			val selected: Boolean =
				currentDestination?.hierarchy?.any {
					it.route == screen.route
				} == true
			// The same name serves as the icon's content description and as the visible label.
			val name = screen.name
			scope.NavigationBarItem(
				selected = selected,
				onClick = {
					navController.navigate(screen.route) {
						// Pop up to the start destination of the graph to
						// avoid building up a large stack of destinations
						// on the back stack as users select items
						popUpTo(navController.graph.findStartDestination().id) {
							// The popped entries' state is saved so that restoreState can bring it
							// back when this tab is chosen again.
							saveState = true
						}
						// Avoid multiple copies of the same destination when
						// reselecting the same item
						launchSingleTop = true
						// Restore state when reselecting a previously selected item
						restoreState = true
					}
				},
				icon = {
					Icon(screen.icon, contentDescription = name)
				},
				label = {
					Text(
						name,
						style = MaterialTheme.typography.labelSmall,
						textAlign = TextAlign.Center,
						overflow = TextOverflow.Ellipsis,
						softWrap = false
					)
				}
			)
		}
		// Adds 2 dp after the last item, so the row is slightly wider than the items alone.
		Spacer(Modifier.width(2.dp))
	}
}
