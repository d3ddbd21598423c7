/*
 * A shared no-op callback: invoking it does nothing at all.
 */
package cn.briratec.bilidown.ui.page

internal object ProgressPageEmptyAction : () -> Unit {

    override fun invoke() {
    }
}
