package com.cyriro.mygoodfeel.module

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Detects a shake from the accelerometer: two strong movements within a short time. onShake is
 * called only while the static switch (the saved shake preference) is on.
 */
class ShakeEventListener : SensorEventListener {

    interface OnShakeListener {
        fun onShake()
    }

    companion object {
        /** Acceleration, in multiples of gravity, that counts as one movement of a shake. */
        private const val SHAKE_THRESHOLD_GRAVITY = 2.7f
        /** Readings this soon after a counted movement belong to the same movement. */
        private const val SHAKE_SLOP_TIME_MS = 300L
        /** A pause this long starts counting again. */
        private const val SHAKE_COUNT_RESET_TIME_MS = 1500L
        private const val SHAKE_COUNT = 2

        @Volatile
        private var sensorUpdateEnabled = false

        @JvmStatic
        fun setSensorUpdateEnabled(enabled: Boolean) {
            sensorUpdateEnabled = enabled
        }
    }

    private var onShakeListener: OnShakeListener? = null
    private var lastMovementTime = 0L
    private var movementCount = 0

    fun setOnShakeListener(l: OnShakeListener) {
        onShakeListener = l
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (!sensorUpdateEnabled) return

        val gX = event.values[0] / SensorManager.GRAVITY_EARTH
        val gY = event.values[1] / SensorManager.GRAVITY_EARTH
        val gZ = event.values[2] / SensorManager.GRAVITY_EARTH
        val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
        if (gForce < SHAKE_THRESHOLD_GRAVITY) return

        val now = System.currentTimeMillis()
        if (now - lastMovementTime < SHAKE_SLOP_TIME_MS) return
        if (now - lastMovementTime > SHAKE_COUNT_RESET_TIME_MS) movementCount = 0

        lastMovementTime = now
        movementCount++
        if (movementCount >= SHAKE_COUNT) {
            movementCount = 0
            onShakeListener?.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
