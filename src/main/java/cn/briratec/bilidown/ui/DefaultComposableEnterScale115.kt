/*
 * Supplies an enter transition as a one-argument function object over a navigation transition
 * scope, and builds it by calling materialFadeThroughIn with 1.15F.
 */
package cn.briratec.bilidown.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import cn.briratec.bilimiao.compose.animation.materialFadeThroughIn
import kotlin.jvm.internal.Lambda

internal object DefaultComposableEnterScale115 : Lambda<EnterTransition>(1),
	Function1<@ParameterName(name = "scope") AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

	override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
		// The only difference from DefaultComposableEnterScale085 is the argument, and the scope
		// goes unused here too.
		return materialFadeThroughIn(1.15F)
	}
}
