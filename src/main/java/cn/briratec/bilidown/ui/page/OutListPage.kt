/*
 * Lists the files in the export folder and deletes one after the user confirms in a dialog;
 * deleting holds the file awaiting confirmation, and null means no dialog is shown.
 */
package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.lazy.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import cn.briratec.bilidown.task.outDir
import java.io.File

/**
 * A missing export folder yields an empty list; files are sorted by path.
 */
private fun outFiles() = outDir().listFiles()?.filter { it.isFile }?.sorted().orEmpty()

@Composable
fun OutListPage() {
    var files by remember { mutableStateOf(outFiles()) }
    var deleting by remember { mutableStateOf<File?>(null) }
    LazyColumn {
        items(files) { file ->
            ListItem(
                headlineContent = { Text(file.name) },
                trailingContent = { TextButton({ deleting = file }) { Text("删除") } },
            )
        }
    }
    deleting?.let { file ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            text = { Text("删除 ${file.name}?") },
            confirmButton = {
                TextButton({
                    file.delete()
                    // Re-reading the folder keeps the list in step with the disk, even when delete
                    // returned false.
                    files = outFiles()
                    deleting = null
                }) { OutListPageConfirmLabel() }
            },
            dismissButton = { TextButton({ deleting = null }) { OutListPageCancelLabel() } },
        )
    }
}
