/*
 * Click callback that builds a StartTask for its record and offers it to the channel without
 * suspending.
 */
package cn.briratec.bilidown.ui.page

import cn.briratec.bilidown.db.dao.OutRecord

import kotlinx.coroutines.channels.Channel

internal class ProgressPageStartTask(
    private val channel: Channel<ProgressPageAction>,
    private val item: OutRecord,
) : () -> Unit {

    override fun invoke() {
        channel.trySend(ProgressPageAction.StartTask(item))
    }

}
