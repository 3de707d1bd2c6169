// Stand-in for ML Kit face detection's options (com.google.mlkit:face-detection, which no registry serves):
// the members extension/ActivityExtension.verifyPhoto calls.
package com.google.mlkit.vision.face

class FaceDetectorOptions private constructor() {

    class Builder {
        fun setPerformanceMode(performanceMode: Int) = this

        fun setContourMode(contourMode: Int) = this

        fun build() = FaceDetectorOptions()
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val CONTOUR_MODE_ALL = 2
    }
}
