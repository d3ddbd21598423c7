/*
 * Turns an item-based contentType function into an index-based one via items[index].
 */
package cn.briratec.bilidown.ui.page

internal class ProgressPageItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
