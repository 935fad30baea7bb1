// Stand-in for quickpermissions-kotlin (com.livinglifetechway.quickpermissions_kotlin), which no
// registry here serves: runs the callback once every permission is granted, asking for the
// missing ones first.
package com.livinglifetechway.quickpermissions_kotlin

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun AppCompatActivity.runWithPermissions(vararg permissions: String, callback: () -> Unit) {
    if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
        callback()
    } else {
        supportFragmentManager.beginTransaction().add(PermissionRequest(arrayOf(*permissions), callback), null).commitNow()
    }
}

class PermissionRequest(private val permissions: Array<String>, private val callback: () -> Unit) : Fragment() {

    @Deprecated("the platform's request, as the library makes it")
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissions(permissions, 1)
    }

    @Deprecated("the platform's answer, as the library takes it")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        parentFragmentManager.beginTransaction().remove(this).commit()
        // A denial only drops the callback in this stub, whereas the library by default shows a
        // rationale or permanently-denied dialog first.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback()
        }
    }
}
