/*
 * Emits no content, so this lazy list item renders empty.
 */
package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.AddAppPageEmptyItem(): Unit {
}
