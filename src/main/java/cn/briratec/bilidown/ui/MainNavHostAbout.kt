package cn.briratec.bilidown.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import cn.briratec.bilidown.ui.page.AboutPage
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Route body for the about screen. It reads no route arguments, so every visit builds the same
 * page from the nav controller alone.
 */
private class MainNavHostAbout(private val navController: NavHostController) :
	Lambda<Unit>(4),
	Function4<@ParameterName(name = "\$this\$defaultComposable") AnimatedContentScope, @ParameterName(name = "it") NavBackStackEntry, Composer, Int, Unit> {

	@Composable
	override fun invoke(
		`$this$defaultComposable`: AnimatedContentScope,
		it: NavBackStackEntry,
		composer: Composer,
		i: Int
	) {
		// The nav controller is passed on so the page can navigate back.
		AboutPage(navController)
	}
}
