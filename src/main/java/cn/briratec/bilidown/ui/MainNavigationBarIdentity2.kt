/*
 * Returns its integer argument unchanged, so 40 gives 40.
 */
package cn.briratec.bilidown.ui

import kotlin.jvm.internal.Lambda

internal object MainNavigationBarIdentity2 : Lambda<Int>(1),
	Function1<@ParameterName(name = "fullHeight") Int, Int> {

	override fun invoke(fullHeight: Int): Int {
		return fullHeight
	}
}
