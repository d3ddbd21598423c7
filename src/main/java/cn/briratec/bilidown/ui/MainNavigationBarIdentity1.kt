package cn.briratec.bilidown.ui

import kotlin.jvm.internal.Lambda

/**
 * Identity mapping from index to itself. For example, 2 maps to 2, so keys or positions pass
 * through unchanged.
 */
internal object MainNavigationBarIdentity1 : Lambda<Int>(1),
	Function1<@ParameterName(name = "index") Int, Int> {

	override fun invoke(index: Int): Int {
		return index
	}
}
