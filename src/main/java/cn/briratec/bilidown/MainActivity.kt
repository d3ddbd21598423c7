/*
 * Hosts the whole UI in one Compose tree: a Material theme around a scaffold whose bottom bar and
 * page host share one navigation controller, so the bar reads the same back stack the host
 * changes.
 */
package cn.briratec.bilidown

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.*
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import cn.briratec.bilidown.ui.*

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                val navController = rememberNavController()
                Scaffold(bottomBar = { MainNavigationBar(navController) }) {
                    // The scaffold's padding keeps page content clear of the bottom bar.
                    MainNavHost(navController, Modifier.padding(it))
                }
            }
        }
    }
}
