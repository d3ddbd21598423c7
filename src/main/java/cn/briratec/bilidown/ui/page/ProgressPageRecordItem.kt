/*
 * Renders the OutRecord at one index of the list as a RecordItem row. Clicking start sends a
 * StartTask action on the channel, while clicking remove only puts a RemoveTask into the shared
 * dialog state instead of sending anything on the channel.
 */
package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import cn.briratec.bilidown.db.dao.OutRecord
import cn.briratec.bilidown.ui.components.RecordItem

import kotlinx.coroutines.channels.Channel

internal class ProgressPageRecordItem(
    private val items: List<OutRecord>,
    private val channel: Channel<ProgressPageAction>,
    private val reconfirmRemoveDialogAction: MutableState<ProgressPageAction.RemoveTask>
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        RecordItem(
            title = item.title,
            cover = item.cover,
            status = item.status,
            onStartClick = ProgressPageStartTask(
                channel,
                item,
            ),
            onRemoveClick = remember(item) {
                // remember(item) keeps the same callback across recompositions until the record at
                // this index changes.
                ProgressPageRemoveConfirm(
                    item,
                    reconfirmRemoveDialogAction
                )
            }
        )
    }

}
