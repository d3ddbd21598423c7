package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Its button deletes the file and then reloads the list.
 */
@Composable
internal fun RowScope.OutListPageConfirmLabel(): Unit {
    // Label "confirm delete"; pairs with the cancel label in OutListPageCancelLabel.
    Text(text = "确认删除")
}
