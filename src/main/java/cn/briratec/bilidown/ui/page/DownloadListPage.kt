/*
 * Lets the user browse a chosen app's download folder and queue exports. DownloadListPage first
 * asks for storage access, either through the platform's file permission or through Shizuku. Only
 * once one of these is held does it list each video folder under Android/data/<package>/download,
 * titled from its first part's entry.json. Picking a video opens DownloadDetailPage, which lists
 * that folder's parts and, on Export, saves a waiting record and hands it to OutTask.
 */
package cn.briratec.bilidown.ui.page

import android.Manifest.permission.*
import android.content.*
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.*
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import cn.briratec.bilidown.db.AppDatabase
import cn.briratec.bilidown.db.dao.OutRecord
import cn.briratec.bilidown.task.*
import java.io.File
import kotlinx.coroutines.*
import rikka.shizuku.Shizuku

/**
 * Android 11 (API 30, R) and later use the all-files access grant instead of the read permission.
 */
private val allFilesAccess = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/**
 * Access counts as granted when the platform check passes, or when the Shizuku binder answers and
 * its permission is held; && binds before ||.
 */
private fun hasStorageAccess(context: Context): Boolean =
    (if (allFilesAccess) Environment.isExternalStorageManager()
    else ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED) ||
        Shizuku.pingBinder() && Shizuku.checkSelfPermission() == PERMISSION_GRANTED

/**
 * Subfolders sorted by path; a missing or unreadable folder gives an empty list rather than null.
 */
private fun File.subDirs() = listFiles()?.filter { it.isDirectory }?.sorted().orEmpty()

@Composable
fun DownloadListPage(navController: NavHostController, packageName: String) {
    val context = LocalContext.current
    // Checked again whenever the page resumes, so that a grant from a dialog or settings shows the list.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    // Recomputed on each lifecycle state change, not on every recomposition.
    val access = remember(lifecycleState) { hasStorageAccess(context) }
    val permissionLauncher = rememberLauncherForActivityResult(RequestMultiplePermissions()) {}
    if (!access) {
        Column {
            if (allFilesAccess) {
                // Opens this app's entry in the all-files access settings, addressed by a package:
                // URI.
                Button({
                    context.startActivity(
                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:${context.packageName}"))
                    )
                }) { DownloadListPageAllFilesLabel() }
            } else {
                Button({
                    permissionLauncher.launch(arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE))
                }) { DownloadListPageGrantLabel() }
            }
            Row { DownloadListPageOrShizukuLabel() }
            // With a live binder the user can ask Shizuku for permission here; otherwise the
            // button only tries to launch the Shizuku app.
            if (Shizuku.pingBinder()) {
                Button({ Shizuku.requestPermission(0) }) { DownloadListPageShizukuGrantLabel() }
            } else {
                Button({
                    // getLaunchIntentForPackage gives null when that package is not installed or
                    // has no launcher entry, and then the click does nothing.
                    context.packageManager.getLaunchIntentForPackage("moe.shizuku.privileged.api")
                        ?.let(context::startActivity)
                }) { DownloadListPageOpenShizukuLabel() }
            }
        }
        // Nothing below runs until access is held.
        return
    }
    // Read once per package name, so new downloads appear only when the page is composed anew.
    val videoDirs = remember(packageName) {
        File(Environment.getExternalStorageDirectory(), "Android/data/$packageName/download").subDirs()
    }
    LazyColumn {
        items(videoDirs) { dir ->
            // The title of a video is that of its first part.
            val title = remember(dir) {
                // Any failure, such as a video folder with no parts (first throws) or a missing
                // entry.json, falls back to the folder name; in the test, folder 1 with parts c_1
                // and c_2 is titled 视频1.
                runCatching { readEntry(dir.subDirs().first()).getString("title") }
                    .getOrDefault(dir.name)
            }
            ListItem(
                headlineContent = { Text(title) },
                modifier = Modifier.clickable {
                    // The path is encoded so that its slashes stay inside the dirPath argument.
                    navController.navigate("download_detail?packageName=$packageName&dirPath=${Uri.encode(dir.path)}")
                },
            )
        }
    }
}

@Composable
fun DownloadDetailPage(navController: NavHostController, packageName: String, dirPath: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Each part folder is paired with its parsed entry.json, read once per dirPath.
    val parts = remember(dirPath) {
        File(dirPath).subDirs().map { it to readEntry(it) }
    }
    LazyColumn {
        items(parts) { (dir, entry) ->
            val title = entry.getString("title")
            ListItem(
                headlineContent = { Text(entry.getJSONObject("page_data").getString("part")) },
                supportingContent = { Text(title) },
                trailingContent = {
                    TextButton({
                        // Room calls must stay off the main thread, so the insert runs on IO.
                        scope.launch(Dispatchers.IO) {
                            val record = OutRecord(
                                title = title,
                                cover = entry.getString("cover"),
                                status = 0,
                                outFilePath = File(outDir(), "$title.mp4").path,
                                dirPath = dir.path,
                            )
                            // insert returns the new row id; without copying it into the record,
                            // OutTask's @Update would not find the row.
                            val id = AppDatabase.get(context).outRecordDao().insert(record)
                            // start launches in OutTask's own scope, so the export outlives this
                            // page.
                            OutTask.start(context, record.copy(id = id))
                        }
                    }) { Text("导出") }
                },
            )
        }
    }
}
