/*
 * Drives MainActivity through Compose test rules under Robolectric, covering tab switching, the
 * about page, saving an app, storage access, listing parts, exporting, and the progress and export
 * lists. Robolectric shadows supply the installed package, the external storage and the media
 * tracks. Room is queried on IO to check what the UI saved.
 */
package cn.briratec.bilidown

import android.app.AppOpsManager
import android.app.AppOpsManager.*
import android.content.pm.PackageInfo
import android.media.MediaFormat
import android.os.*
import android.provider.Settings
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.briratec.bilidown.db.AppDatabase
import cn.briratec.bilidown.db.dao.OutRecord
import cn.briratec.bilidown.task.outDir
import java.io.File
import kotlinx.coroutines.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val app = RuntimeEnvironment.getApplication()

    private fun text(text: String) = rule.onNodeWithText(text)

    private fun addApp() {
        // The shadow package makes tv.video appear on the add page; the second click saves it and
        // returns to the list.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "tv.video" })
        text("添加").performClick()
        text("tv.video").performClick()
    }

    // Opens a video with a part that has media and one that has none; all-files access is on unless taken.
    private fun openDownloads() {
        // Gives the shadow environment an external storage folder to hold the video files.
        ShadowEnvironment.addExternalDir("sdcard")
        val videoDir = File(Environment.getExternalStorageDirectory(), "Android/data/tv.video/download/1")
        for (part in listOf("1", "2")) {
            // type_tag 64 names each part's media folder, which is where OutTask looks.
            File(videoDir, "c_$part/64").mkdirs()
            File(videoDir, "c_$part/entry.json")
                .writeText("""{"title":"视频$part","cover":"","type_tag":"64","page_data":{"part":"第${part}集"}}""")
        }
        for (media in listOf("video", "audio")) {
            val file = File(videoDir, "c_1/64/$media.m4s").apply { writeText(media) }
            val format = MediaFormat.createAudioFormat("$media/mp4", 1, 1)
            // Each media file gets one track whose only sample is its own name, so a successful
            // export writes video and then audio.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.path), format, media.toByteArray())
        }
        addApp()
        text("tv.video").performClick()
    }

    /**
     * Room refuses queries on the main thread, so DAO calls run on IO and block until they finish.
     */
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    private fun records() = io { AppDatabase.get(app).outRecordDao().all() }

    @Test
    fun startsOnTheAppsTab() {
        text("添加").assertExists()
        text("应用").assertIsSelected()
    }

    @Test
    fun tabsSwitchPages() {
        text("进度").performClick()
        text("空闲").assertExists()
        text("进度").assertIsSelected()
        text("导出").performClick()
        text("导出").assertIsSelected()
        text("应用").performClick()
        text("添加").assertExists()
    }

    @Test
    fun aboutShowsNameAndVersionAndGoesBack() {
        rule.onNodeWithContentDescription("关于").performClick()
        text("BiliDown").assertExists()
        text("版本 1.0").assertExists()
        // The bottom bar is hidden off the tab routes.
        text("进度").assertDoesNotExist()
        rule.onNodeWithContentDescription("返回").performClick()
        text("添加").assertExists()
        text("进度").assertExists()
    }

    @Test
    fun addedAppStaysAfterRecreate() {
        addApp()
        // Recreating the activity drops all composition state, so the app can only come back from
        // shared preferences.
        rule.activityRule.scenario.recreate()
        text("tv.video").assertExists()
    }

    @Test
    fun downloadListNeedsAccess() {
        app.getSystemService(AppOpsManager::class.java)!!
            .setMode(OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, MODE_IGNORED)
        openDownloads()
        text("视频1").assertDoesNotExist()
        // No Shizuku binder runs here, so the page offers to launch the Shizuku app.
        text("跳转Shizuku").assertExists()
        text("授予所有文件的权限").performClick()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun downloadDetailListsParts() {
        openDownloads()
        text("视频1").performClick()
        text("第1集").assertExists()
        text("第2集").assertExists()
    }

    @Test
    fun exportWritesMp4OrFails() {
        openDownloads()
        text("视频1").performClick()
        // The bottom bar is hidden on this route, so the only two Export nodes are the buttons for
        // part 1 and part 2.
        rule.onAllNodesWithText("导出")[0].performClick()
        rule.onAllNodesWithText("导出")[1].performClick()
        // Part 1 has media and should end done; part 2 has none, so its FileNotFoundException
        // marks it failed.
        rule.waitUntil(5000) { records().map { it.title to it.status }.toSet() == setOf("视频1" to 1, "视频2" to 2) }
        // The output holds the video sample followed by the audio sample.
        assertEquals("videoaudio", File(outDir(), "视频1.mp4").readText())
    }

    @Test
    fun progressListsStartsAndRemovesRecords() {
        val done = File(app.filesDir, "done.mp4").apply { writeText("") }
        io {
            val dao = AppDatabase.get(app).outRecordDao()
            // A record whose file exists, one whose path is missing, and a waiting one with no
            // part folder.
            dao.insert(OutRecord(null, "已完成", "", 1, done.path, ""))
            dao.insert(OutRecord(null, "已删除", "", 1, "gone.mp4", ""))
            dao.insert(OutRecord(null, "无媒体", "", 0, "none.mp4", ""))
        }
        text("进度").performClick()
        text("完成").assertExists()
        text("文件已删除").assertExists()
        // The third Start belongs to the no-media record; its empty dirPath has no entry.json, so
        // the export fails.
        rule.onAllNodesWithText("开始")[2].performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("失败").fetchSemanticsNodes().any() }
        // The first remove is tried twice: cancel must keep the record, and confirm must delete
        // it.
        rule.onAllNodesWithText("删除")[0].performClick()
        text("取消").performClick()
        rule.onAllNodesWithText("删除")[0].performClick()
        text("确认删除").performClick()
        rule.waitUntil(5000) { records().size == 2 }
        text("已完成").assertDoesNotExist()
    }

    @Test
    fun outListDeletesAfterConfirming() {
        // Sorted by path, a.mp4 comes first, so the first Delete targets it.
        val files = listOf("a.mp4", "b.mp4").map { File(outDir().apply { mkdirs() }, it).apply { writeText("") } }
        text("导出").performClick()
        text("b.mp4").assertExists()
        rule.onAllNodesWithText("删除")[0].performClick()
        text("取消").performClick()
        assertTrue(files[0].exists())
        rule.onAllNodesWithText("删除")[0].performClick()
        text("确认删除").performClick()
        assertFalse(files[0].exists())
        text("a.mp4").assertDoesNotExist()
    }
}
