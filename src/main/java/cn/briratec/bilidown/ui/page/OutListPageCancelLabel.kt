/*
 * Label "cancel"; pairs with the confirm-delete label in OutListPageConfirmLabel, Row content
 * only.
 */
package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.OutListPageCancelLabel(): Unit {
    Text(text = "取消")
}
