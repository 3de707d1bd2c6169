// Stands in for com.yalantis.ucrop.UCropActivity (the uCrop library's crop screen), which no registry here serves: it centre-crops to the requested aspect ratio and writes the result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR);
        if (title != null) setTitle(title);
        TextView label = new TextView(this);
        label.setText(title != null ? title : "Cropping");
        setContentView(label);
        // The crop runs at once, with no user input, and the activity then finishes. The uCrop
        // library instead shows a crop screen where the user moves, scales and rotates the image
        // within the frame. Here the only view is a title label.
        if (savedInstanceState == null) crop(intent);
    }

    private void crop(Intent intent) {
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (input == null || output == null) {
                throw new IllegalArgumentException("Both input and output Uri must be specified");
            }
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) throw new IOException("Cannot decode image " + input);

            Bitmap cropped = centreCrop(source,
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f));
            cropped = fitWithin(cropped,
                    intent.getIntExtra(UCrop.Options.EXTRA_MAX_SIZE_X, 0),
                    intent.getIntExtra(UCrop.Options.EXTRA_MAX_SIZE_Y, 0));

            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            String formatName = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
            if (formatName != null) format = Bitmap.CompressFormat.valueOf(formatName);
            int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);

            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                if (out == null || !cropped.compress(format, quality, out)) {
                    throw new IOException("Cannot write image " + output);
                }
            }
            // The result carries the output URI and the image width and height. It lacks the crop
            // aspect ratio and the X/Y offset extras that the library's crop screen also returns.
            setResult(Activity.RESULT_OK, new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra("com.yalantis.ucrop.ImageWidth", cropped.getWidth())
                    .putExtra("com.yalantis.ucrop.ImageHeight", cropped.getHeight()));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /** The largest centred region of source with width:height = x:y (all of it when no ratio is set). */
    static Bitmap centreCrop(Bitmap source, float x, float y) {
        if (x <= 0f || y <= 0f) return source;
        int w = source.getWidth();
        int h = source.getHeight();
        float ratio = x / y;
        int cropW = w;
        int cropH = Math.round(w / ratio);
        if (cropH > h) {
            cropH = h;
            cropW = Math.round(h * ratio);
        }
        cropW = Math.max(1, Math.min(cropW, w));
        cropH = Math.max(1, Math.min(cropH, h));
        return Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
    }

    static Bitmap fitWithin(Bitmap bitmap, int maxW, int maxH) {
        if (maxW <= 0 || maxH <= 0) return bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= maxW && h <= maxH) return bitmap;
        float scale = Math.min(maxW / (float) w, maxH / (float) h);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }
}
