package com.welsarix.duomobile.ui.step_up_auth

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

/** The Bluetooth permissions a nearby check needs (scan and connect) that the app doesn't hold yet. */
fun Fragment.checkBluetoothPermissions(): List<String> =
    listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        .filter { requireContext().checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
