/*
 * Renders the add-app destination: it holds the NavHostController given at construction and passes
 * it to AddAppPage each time it is composed.
 */
package cn.briratec.bilidown.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import cn.briratec.bilidown.ui.page.AddAppPage
import kotlin.jvm.internal.Lambda

internal class MainNavHostAddApp(private val navController: NavHostController) {

	@Composable
	operator fun invoke(
		scope: AnimatedContentScope,
		it: NavBackStackEntry,
	) {
		// The animation scope and back stack entry go unused, so the controller is the page's only
		// input.
		AddAppPage(navController)
	}
}
