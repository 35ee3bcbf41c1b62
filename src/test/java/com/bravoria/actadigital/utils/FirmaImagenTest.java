/*
 * Checks that a signature's points are drawn into an image sent as base64 in the signature DTO,
 * sized by screen density, with the raw points sent alongside. Native graphics mode makes
 * Robolectric draw real pixels, and the hdpi qualifier fixes the density at 1.5, so the expected
 * sizes are exact.
 */
package com.bravoria.actadigital.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import com.bravoria.actadigital.comm.dto.SignatureDataDTO;
import com.bravoria.actadigital.models.Firma;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "hdpi")
public class FirmaImagenTest {

    // A horizontal and a vertical stroke crossing at the centre of the pad.
    private static final String PUNTOS = "[[[0.1,0.5],[0.9,0.5]],[[0.5,0.1],[0.5,0.9]]]";

    private static SignatureDataDTO firmar(Firma.TIPO_FIRMA tipo, android.content.Context context) {
        Firma firma = new Firma(1, tipo, 3, 0);
        firma.setSerializedFirma(PUNTOS);
        return DTOUtils.toDTO("77", "dev", firma, context).getData().getSignature();
    }

    /**
     * Decodes the base64 string into a bitmap.
     */
    private static Bitmap decodificar(String base64) {
        byte[] jpeg = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /**
     * A pixel counts as dark when its red channel is below 100; x and y are fractions of the width
     * and height, so 0.5 is the centre.
     */
    private static boolean oscuro(Bitmap bitmap, float x, float y) {
        return Color.red(bitmap.getPixel((int) (x * bitmap.getWidth()), (int) (y * bitmap.getHeight()))) < 100;
    }

    @Test
    public void firmaComoJpegEscaladoPorDensidad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // 1024x420 dp at hdpi (density 1.5).
        SignatureDataDTO dto = firmar(Firma.TIPO_FIRMA.ARBITRO_PRINCIPAL_514, activity);
        Bitmap imagen = decodificar(dto.getSignature());
        // 1024 × 1.5 = 1536 and 420 × 1.5 = 630.
        assertEquals(1536, imagen.getWidth());
        assertEquals(630, imagen.getHeight());
        // (0.3, 0.5) lies on the horizontal stroke and (0.5, 0.2) on the vertical one; (0.3, 0.3)
        // lies on neither, so it must stay light.
        assertTrue(oscuro(imagen, 0.3f, 0.5f));
        assertTrue(oscuro(imagen, 0.5f, 0.2f));
        assertFalse(oscuro(imagen, 0.3f, 0.3f));
        assertEquals(PUNTOS, dto.getSignaturePoints());

        // Line-up signatures use half the size.
        imagen = decodificar(firmar(Firma.TIPO_FIRMA.ALINEACION_557, activity).getSignature());
        // Half of 1536 × 630.
        assertEquals(768, imagen.getWidth());
        assertEquals(315, imagen.getHeight());

        // Without an Activity there are no display metrics: no image, the points still travel.
        dto = firmar(Firma.TIPO_FIRMA.ARBITRO_PRINCIPAL_514, RuntimeEnvironment.getApplication());
        assertEquals("", dto.getSignature());
        assertEquals(PUNTOS, dto.getSignaturePoints());
    }
}
