package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shown when the Shizuku binder answers a ping.
 */
@Composable
internal fun RowScope.DownloadListPageShizukuGrantLabel(): Unit {
    // Same text as DownloadListPageGrantLabel; keep the two in step.
    Text(text = "授予权限")
}
