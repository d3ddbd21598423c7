package cn.briratec.bilidown.ui

import kotlin.jvm.internal.Lambda

/**
 * Identity mapping on an Int. For example, 0 returns 0, with no offset or clamping applied.
 */
internal object MainNavigationBarIdentity2 : Lambda<Int>(1),
	Function1<@ParameterName(name = "it") Int, Int> {

	override fun invoke(it: Int): Int {
		return it
	}
}
