package cn.briratec.bilidown.ui

import kotlin.jvm.internal.Lambda

/**
 * Identity mapping from fullHeight to itself. For example, 2 maps to 2, so keys or positions pass
 * through unchanged.
 */
internal object MainNavigationBarIdentity1 : Lambda<Int>(1),
	Function1<@ParameterName(name = "fullHeight") Int, Int> {

	override fun invoke(fullHeight: Int): Int {
		return fullHeight
	}
}
