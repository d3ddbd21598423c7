/*
 * Supplies an exit transition as a one-argument function object over a navigation transition
 * scope, and returns materialFadeThroughOut called with its default arguments.
 */
package cn.briratec.bilidown.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import cn.briratec.bilimiao.compose.animation.materialFadeThroughOut
import kotlin.jvm.internal.Lambda

internal object DefaultComposableExitFade1 : Lambda<ExitTransition>(1),
	Function1<@ParameterName(name = "scope") AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {

	override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
		// The scope is not read, so the result does not depend on which destinations are involved.
		return materialFadeThroughOut()
	}
}
