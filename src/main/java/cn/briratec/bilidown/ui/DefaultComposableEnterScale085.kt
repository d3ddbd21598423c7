/*
 * Supplies an enter transition as a one-argument function object over a navigation transition
 * scope, and builds it by calling materialFadeThroughIn with 0.85F.
 */
package cn.briratec.bilidown.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import cn.briratec.bilimiao.compose.animation.materialFadeThroughIn
import kotlin.jvm.internal.Lambda

internal object DefaultComposableEnterScale085 : Lambda<EnterTransition>(1),
	Function1<@ParameterName(name = "scope") AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

	override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
		// The scope is never read, so every navigation gets the same transition.
		return materialFadeThroughIn(0.85F)
	}
}
