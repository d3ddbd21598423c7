package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shown on the runtime-permission button before Android 11.
 */
@Composable
internal fun RowScope.DownloadListPageGrantLabel(): Unit {
    // Label "grant permission"; text identical to DownloadListPageShizukuGrantLabel, so change both
    // together.
    Text(text = "授予权限")
}
