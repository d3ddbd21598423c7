/*
 * Key function that returns null for every item it receives.
 */
package cn.briratec.bilidown.ui.page

internal object ProgressPageNullItemKey : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }
}
