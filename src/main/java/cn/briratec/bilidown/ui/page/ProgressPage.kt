/*
 * Shows the running export and every saved record. Row buttons send start and remove actions into
 * an unlimited channel, and one effect drains it in order. A removal first goes through a confirm
 * dialog held in reconfirmRemoveDialogAction. Records are reloaded from Room when the page
 * appears, after each removal, and whenever OutTask.ended changes.
 */
package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cn.briratec.bilidown.db.AppDatabase
import cn.briratec.bilidown.db.dao.OutRecord
import cn.briratec.bilidown.task.*
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel

sealed class ProgressPageAction {
    data class StartTask(val item: OutRecord) : ProgressPageAction()

    // A null item means that no removal is asked for.
    data class RemoveTask(val item: OutRecord?) : ProgressPageAction()
}

data class ProgressPageState(val status: TaskStatus?)

/**
 * Shows 空闲 while no export runs; otherwise it shows the title and a bar filled from 0 to 1.
 */
@Composable
fun TaskProgress(status: TaskStatus?) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (status == null) {
            Text("空闲")
        } else {
            Text(status.title)
            LinearProgressIndicator({ status.progress }, Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun ProgressPage() {
    val context = LocalContext.current
    val dao = remember { AppDatabase.get(context).outRecordDao() }
    // With unlimited capacity, a send from a click never suspends and never drops an action.
    val channel = remember { Channel<ProgressPageAction>(Channel.UNLIMITED) }
    val recordList = remember { mutableStateOf(listOf<OutRecord>()) }
    val reconfirmRemoveDialogAction = remember { mutableStateOf(ProgressPageAction.RemoveTask(null)) }
    val status = OutTask.status
    // The list is read on IO and then passed, through its state holder, to refreshRecordStatus.
    suspend fun reload() {
        recordList.value = withContext(Dispatchers.IO) { dao.all() }
        refreshRecordStatus(recordList)
    }
    // Runs on first composition and again after every export ends, so finished and failed statuses
    // show.
    LaunchedEffect(OutTask.ended) { reload() }
    LaunchedEffect(channel) {
        for (action in channel) {
            // A start only queues the export; the list refreshes later, through OutTask.ended.
            when (action) {
                is ProgressPageAction.StartTask -> OutTask.start(context, action.item)
                is ProgressPageAction.RemoveTask -> {
                    // Removes the row on IO, then reloads so that it leaves the list.
                    withContext(Dispatchers.IO) { dao.delete(action.item!!) }
                    reload()
                }
            }
        }
    }
    val items = recordList.value
    val itemKey = ProgressPageItemKey({ ProgressPageRecordId(it as OutRecord) }, items)
    LazyColumn {
        item { ProgressPageHeaderItem(ProgressPageState(status))(this) }
        items(
            items.size,
            { itemKey(it)!! },
            ProgressPageItemContentType(ProgressPageNullItemKey, items),
        ) { ProgressPageRecordItem(items, channel, reconfirmRemoveDialogAction)(this, it) }
    }
    val removeAction = reconfirmRemoveDialogAction.value
    // A null item keeps the dialog closed; close resets it to that state.
    if (removeAction.item != null) {
        val close = { reconfirmRemoveDialogAction.value = ProgressPageAction.RemoveTask(null) }
        AlertDialog(
            onDismissRequest = ProgressPageEmptyAction,
            text = { Text("删除记录 ${removeAction.item.title}?") },
            confirmButton = {
                TextButton(ProgressPageConfirmRemove(channel, removeAction, close)) { Text("确认删除") }
            },
            dismissButton = { TextButton(close) { Text("取消") } },
        )
    }
}
