package com.bravoria.actadigital.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Signature pad. The serialized signature is JSON: a list of strokes, each a list of [x, y]
 * points given as fractions 0..1 of the pad's width and height, e.g.
 * {@code [[[0.1,0.5],[0.4,0.2]],[[0.6,0.6],[0.9,0.3]]]}, so it renders at any size.
 */
public class CaptureSignatureWidget extends View {

    private final ArrayList<float[]> _trazos = new ArrayList<>();

    public CaptureSignatureWidget(Context context) {
        super(context);
    }

    /**
     * Reads the serialized strokes; text that is not such JSON leaves no strokes.
     */
    public void loadSignature(String jsonSignature) {
        _trazos.clear();
        try {
            JSONArray trazos = new JSONArray(jsonSignature);
            for (int i = 0; i < trazos.length(); i++) {
                JSONArray puntos = trazos.getJSONArray(i);
                float[] trazo = new float[puntos.length() * 2];
                for (int j = 0; j < puntos.length(); j++) {
                    trazo[j * 2] = (float) puntos.getJSONArray(j).getDouble(0);
                    trazo[j * 2 + 1] = (float) puntos.getJSONArray(j).getDouble(1);
                }
                _trazos.add(trazo);
            }
        } catch (JSONException e) {
            _trazos.clear();
        }
    }

    /**
     * Draws the strokes in black on a white bitmap of the given size in pixels.
     */
    public Bitmap getBitmapFromSize(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The line width follows the pad's size.
        paint.setStrokeWidth(height / 100f);

        for (float[] trazo : _trazos) {
            Path path = new Path();
            path.moveTo(trazo[0] * width, trazo[1] * height);
            // Starting at the first point again keeps a one-point stroke visible as a dot.
            for (int j = 0; j < trazo.length; j += 2)
                path.lineTo(trazo[j] * width, trazo[j + 1] * height);
            canvas.drawPath(path, paint);
        }
        return bitmap;
    }

    public void clear() {
        _trazos.clear();
    }
}
