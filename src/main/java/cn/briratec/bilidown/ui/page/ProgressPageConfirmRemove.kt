/*
 * Sends the stored remove action to the channel without suspending, then runs onDismiss, in that
 * order.
 */
package cn.briratec.bilidown.ui.page

import kotlinx.coroutines.channels.Channel

internal class ProgressPageConfirmRemove(
    private val channel: Channel<ProgressPageAction>,
    private val action: ProgressPageAction.RemoveTask,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        channel.trySend(action)
        onDismiss()
    }

}
