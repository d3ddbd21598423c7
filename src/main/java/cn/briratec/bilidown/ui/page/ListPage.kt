/*
 * Keeps the user's list of apps in shared preferences and shows it. ListPage reads the saved
 * package names, labels each one with its installed app name and opens that app's download list on
 * a tap. AddAppPage lists the installed apps; a tap adds that package name to the saved set and
 * goes back.
 */
package cn.briratec.bilidown.ui.page

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import cn.briratec.bilidown.R

// The package names of the apps that the user added.
private fun appPreferences(context: Context) = context.getSharedPreferences("apps", Context.MODE_PRIVATE)

/**
 * Key of the string set that both pages read and write.
 */
private const val PACKAGE_NAMES = "packageNames"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListPage(navController: NavHostController) {
    val context = LocalContext.current
    val packageManager = context.packageManager
    // Read when the page enters composition, so coming back from AddAppPage shows the new name;
    // the empty default keeps the result non-null.
    val packageNames = remember { appPreferences(context).getStringSet(PACKAGE_NAMES, emptySet())!!.sorted() }
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.app_name)) }, actions = {
            IconButton({ navController.navigate("about") }) { Icon(Icons.Filled.Info, "关于") }
        })
    }) { padding ->
        LazyColumn(contentPadding = padding) {
            item { Button({ navController.navigate("add_app") }) { ListPageAddLabel() } }
            items(packageNames) { packageName ->
                val label = runCatching {
                    packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString()
                }.getOrDefault(packageName)
                ListItem(
                    headlineContent = { Text(label) },
                    supportingContent = { Text(packageName) },
                    modifier = Modifier.clickable { navController.navigate("download_list?packageName=$packageName") },
                )
            }
        }
    }
}

@Composable
fun AddAppPage(navController: NavHostController) {
    val context = LocalContext.current
    val packageManager = context.packageManager
    // Sorted by package name, not by label.
    val apps = remember { packageManager.getInstalledApplications(0).sortedBy { it.packageName } }
    LazyColumn {
        item { AddAppPageEmptyItem() }
        items(apps) { app ->
            ListItem(
                headlineContent = { Text(app.loadLabel(packageManager).toString()) },
                supportingContent = { Text(app.packageName) },
                modifier = Modifier.clickable {
                    val preferences = appPreferences(context)
                    // A new set is built rather than the returned one being changed; adding a name
                    // that is already present leaves the set as it was.
                    val packageNames = preferences.getStringSet(PACKAGE_NAMES, emptySet())!! + app.packageName
                    // apply updates the in-memory value at once and writes to disk in the
                    // background, so the list page sees the name when it comes back.
                    preferences.edit().putStringSet(PACKAGE_NAMES, packageNames).apply()
                    navController.popBackStack()
                },
            )
        }
    }
}
