// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, which no registry serves): it hands the
// image on to Android's own android.media.FaceDetector, which finds the faces in a bitmap.
package com.google.mlkit.vision.face

import android.graphics.Bitmap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

class Face internal constructor()

class FaceDetector internal constructor() : java.io.Closeable {

    fun process(image: InputImage): Task<List<Face>> {
        val bitmap = image.bitmapInternal ?: return Tasks.forResult(emptyList())
        // android.media.FaceDetector wants an RGB_565 bitmap of even width
        val rgb565 = Bitmap.createScaledBitmap(bitmap, bitmap.width - bitmap.width % 2, bitmap.height, false)
            .copy(Bitmap.Config.RGB_565, false)
        val faces = arrayOfNulls<android.media.FaceDetector.Face>(MAX_FACES)
        val found = android.media.FaceDetector(rgb565.width, rgb565.height, MAX_FACES).findFaces(rgb565, faces)
        return Tasks.forResult(faces.take(found).filterNotNull().map { Face() })
    }

    // android.media.FaceDetector keeps nothing open between calls
    override fun close() {}

    private companion object {
        const val MAX_FACES = 5
    }
}

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions) = FaceDetector()
}
