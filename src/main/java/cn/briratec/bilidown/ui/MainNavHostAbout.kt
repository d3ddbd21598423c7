/*
 * Renders the about destination: it holds the NavHostController given at construction and passes
 * it to AboutPage each time it is composed.
 */
package cn.briratec.bilidown.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import cn.briratec.bilidown.ui.page.AboutPage
import kotlin.jvm.internal.Lambda

internal class MainNavHostAbout(private val navController: NavHostController) {

	@Composable
	operator fun invoke(
		scope: AnimatedContentScope,
		it: NavBackStackEntry,
	) {
		// Neither the animation scope nor the back stack entry is read, so the page gets only the
		// controller.
		AboutPage(navController)
	}
}
