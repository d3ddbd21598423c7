/*
 * Shows the app name and its installed version under a back button that pops this page off the
 * stack.
 */
package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.layout.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.briratec.bilidown.R

@Composable
fun AboutPage(navController: NavHostController) {
    val context = LocalContext.current
    Column {
        IconButton({ navController.popBackStack() }) { Icon(Icons.Filled.ArrowBack, "返回") }
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.app_name))
            // The version name comes from this app's own package entry; for example, the test
            // expects 版本 1.0.
            Text("版本 " + context.packageManager.getPackageInfo(context.packageName, 0).versionName)
        }
    }
}
