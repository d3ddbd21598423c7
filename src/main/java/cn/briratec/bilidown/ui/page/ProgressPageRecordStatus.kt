package cn.briratec.bilidown.ui.page

import androidx.compose.runtime.MutableState

import cn.briratec.bilidown.db.dao.OutRecord

import java.io.File

// Finished records whose output file no longer exists are marked with status -1
fun refreshRecordStatus(recordList: MutableState<List<OutRecord>>) {
    // Assigning a new list notifies observers of the state even when no status changed.
    recordList.value = recordList.value.map { item ->
        if (item.status == 1) {
            item.copy(
                status = if (File(item.outFilePath).exists()) {
                    1
                } else {
                    -1
                },
            )
        } else {
            item
        }
    }
}
