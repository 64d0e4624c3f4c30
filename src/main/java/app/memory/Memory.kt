/*
 * Returns the system's currently available memory in bytes, read from an
 * ActivityManager.MemoryInfo that the activity system service fills in.
 */
package app.memory

import android.app.ActivityManager
import android.content.Context

fun Context.availableMemory(): Long {
    return memoryInfo(this).availMem
}

private fun memoryInfo(context: Context): ActivityManager.MemoryInfo {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val mi = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(mi)
    return mi
}
