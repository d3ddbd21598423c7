package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.DownloadListPageLambda2(): Unit {
    // Label "grant permission"; text identical to DownloadListPageLambda3, so change both
    // together.
    Text(text = "授予权限")
}
