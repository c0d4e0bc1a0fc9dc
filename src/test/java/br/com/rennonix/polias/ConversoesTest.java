/*
 * Checks converteVolume on one valid case, where "2" with indices 2 and 1 gives "2000.0", and on
 * unparsable text and on indices 7 and 0, which all give "0".
 */
package br.com.rennonix.polias;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConversoesTest {

    @Test
    public void converteVolumeScalesByLitreFactorsAndAnswersZeroOnBadInput() {
        Conversoes cv = new Conversoes();
        assertEquals("2000.0", cv.converteVolume("2", 2, 1));
        assertEquals("0", cv.converteVolume("dois", 2, 1));
        assertEquals("0", cv.converteVolume("2", 2, 7));
        assertEquals("0", cv.converteVolume("2", 2, 0));
    }
}
