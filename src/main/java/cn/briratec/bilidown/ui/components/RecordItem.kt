/*
 * Draws one export record as a row: a cover thumbnail, the title, a status word, and Start and
 * Remove buttons whose handling the caller supplies.
 */
package cn.briratec.bilidown.ui.components

import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.*
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun RecordItem(
    title: String,
    cover: String,
    status: Int,
    onStartClick: () -> Unit,
    onRemoveClick: (Boolean) -> Unit,
) {
    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(cover, title, Modifier.size(80.dp, 50.dp))
        Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Text(title)
            Text(
                when (status) {
                    0 -> "等待"
                    1 -> "完成"
                    2 -> "失败"
                    else -> "文件已删除"
                }
            )
        }
        TextButton(onStartClick) { Text("开始") }
        // This button always passes false to the remove handler.
        TextButton({ onRemoveClick(false) }) { Text("删除") }
    }
}
