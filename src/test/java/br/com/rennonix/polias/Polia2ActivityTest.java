/*
 * Tests the screen that solves D1·N1 = D2·N2 for whichever of four fields a radio button marks as
 * unknown. CAMPOS, RADIOS and VALORES are parallel by index. VALORES is one consistent set, since
 * 100·1750 = 200·875 = 175000, so whichever field is unknown, the computed value must equal the
 * one left out.
 */
package br.com.rennonix.polias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Polia2ActivityTest {
    private static final int[] CAMPOS = {R.id.edD1, R.id.edN1, R.id.edD2, R.id.edN2};
    private static final int[] RADIOS = {R.id.rbD1, R.id.rbN1, R.id.rbD2, R.id.rbN2};
    private static final String[] VALORES = {"100", "1750", "200", "875"};
    private Polia2Activity tela;

    @Before
    public void abre() {
        tela = Robolectric.setupActivity(Polia2Activity.class);
    }

    private EditText campo(int i) {
        return tela.findViewById(CAMPOS[i]);
    }

    private String resultado() {
        return ((TextView) tela.findViewById(R.id.txResult1)).getText().toString();
    }

    /** Field i is the unknown: disabled, white, blue "?"; the others enabled and light grey. */
    private void assertIncognita(int incognita) {
        for (int i = 0; i < CAMPOS.length; i++) {
            EditText ed = campo(i);
            boolean e = i == incognita;
            assertEquals(!e, ed.isEnabled());
            // Backgrounds are read as ColorDrawable, so the screen must set them as a plain
            // colour; any other drawable would make this cast throw.
            assertEquals(e ? Color.WHITE : Color.LTGRAY, ((ColorDrawable) ed.getBackground()).getColor());
            if (e) {
                assertEquals("?", ed.getText().toString());
                assertEquals(Color.BLUE, ed.getCurrentTextColor());
            }
        }
    }

    @Test
    public void theCheckedRadioMarksTheUnknownAndAChangeClearsTheFields() {
        // Right after creation rbN2 is checked, so N2 (index 3) starts as the unknown.
        assertIncognita(3);
        campo(1).setText("1750");
        // Switching the unknown also empties the other fields. N1, typed before the click, is
        // cleared, and N2, the former unknown, loses its "?".
        tela.findViewById(R.id.rbD1).performClick();
        assertIncognita(0);
        assertEquals("", campo(1).getText().toString());
        assertEquals("", campo(3).getText().toString());
    }

    @Test
    public void calcularSolvesEachUnknownFromD1N1EqualsD2N2() {
        for (int incognita = 0; incognita < CAMPOS.length; incognita++) {
            // Each pass first clicks a radio that changes the unknown, which clears the fields, so
            // no value from the previous pass remains.
            tela.findViewById(RADIOS[incognita]).performClick();
            for (int i = 0; i < CAMPOS.length; i++) {
                if (i != incognita) {
                    campo(i).setText(VALORES[i]);
                }
            }
            tela.findViewById(R.id.btCalcular).performClick();
            // The answer is written into the unknown field as plain text. For example, with N1
            // unknown, 200·875/100 gives "1750", with no decimals or grouping.
            assertEquals(VALORES[incognita], campo(incognita).getText().toString());
            assertEquals(Color.BLUE, campo(incognita).getCurrentTextColor());
        }
        // The summary left by the last pass shows diameters with two decimals and speeds with
        // grouping, so 1750 appears as "1,750" in this test's locale.
        assertEquals(tela.getString(R.string.msg2a) + "100.00\n" + tela.getString(R.string.msg2b) + "200.00\n"
                + tela.getString(R.string.msg2c) + "1,750\n" + tela.getString(R.string.msg2d) + "875", resultado());

        // Clearing D1 while N2 is still the unknown gives toast msg4 and empties the previous
        // summary.
        campo(0).setText("");
        tela.findViewById(R.id.btCalcular).performClick();
        assertEquals(tela.getString(R.string.msg4), ShadowToast.getTextOfLatestToast());
        assertEquals("", resultado());
    }

    @Test
    public void limparSharedAndVoltar() {
        // No radio is clicked first, so N2 is the unknown left over from creation.
        campo(0).setText("100");
        campo(1).setText("1750");
        campo(2).setText("200");
        tela.findViewById(R.id.btCalcular).performClick();
        String texto = resultado();

        tela.findViewById(R.id.btShared).performClick();
        // Only the start of the shared text is checked: the result, then the txshared2 string.
        Intent envio = shadowOf(tela).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).startsWith(texto + "\n\n" + tela.getString(R.string.txshared2)));

        // Limpar returns the screen to its start state, with N2 again the unknown, but unlike
        // Voltar it leaves the activity running.
        tela.findViewById(R.id.btLimpar).performClick();
        assertEquals("", resultado());
        assertEquals("", campo(0).getText().toString());
        assertIncognita(3);
        assertFalse(tela.isFinishing());

        tela.findViewById(R.id.btVoltar).performClick();
        assertTrue(tela.isFinishing());
    }
}
