package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.DownloadListPageLambda3(): Unit {
    // Same text as DownloadListPageLambda2; keep the two in step.
    Text(text = "授予权限")
}
