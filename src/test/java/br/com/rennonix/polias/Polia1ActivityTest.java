/*
 * Exercises the belt screen only through its widgets. calcula fills the two diameter fields and
 * edC, then clicks Calcular. Each test reads the result text, the latest toast or the intent
 * Robolectric recorded. A fresh activity is built before every test, so no typed value or result
 * carries over between tests.
 */
package br.com.rennonix.polias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Polia1ActivityTest {
    private Polia1Activity tela;

    @Before
    public void abre() {
        tela = Robolectric.setupActivity(Polia1Activity.class);
    }

    private void calcula(String d1, String d2, String c) {
        ((EditText) tela.findViewById(R.id.edD1)).setText(d1);
        ((EditText) tela.findViewById(R.id.edD2)).setText(d2);
        ((EditText) tela.findViewById(R.id.edC)).setText(c);
        tela.findViewById(R.id.btCalcular).performClick();
    }

    private String texto(int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    @Test
    public void calcularShowsBeltLengthOrRejectsInput() {
        // Only the length is computed. The three inputs are echoed back with two decimals, each
        // after its own label string.
        calcula("100", "50", "200");
        assertEquals(tela.getString(R.string.msg2) + "638.73\n\n"
                + tela.getString(R.string.msg2a) + "100.00\n"
                + tela.getString(R.string.msg2b) + "50.00\n"
                + tela.getString(R.string.msg2e) + "200.00", texto(R.id.txResult1));

        // Inputs 100, 50, 50 are rejected with toast msg3. The result text is then empty, not kept
        // from the successful calculation just before, so a failed calculation clears the old
        // result.
        calcula("100", "50", "50");
        assertEquals(tela.getString(R.string.msg3), ShadowToast.getTextOfLatestToast());
        assertEquals("", texto(R.id.txResult1));

        // An empty field gives toast msg4 instead. ShadowToast keeps only the latest toast shown,
        // which is the one checked here.
        calcula("100", "", "200");
        assertEquals(tela.getString(R.string.msg4), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void limparAndVoltarClearTheScreen() {
        assertTrue(tela.findViewById(R.id.adView) instanceof AdView);
        calcula("100", "50", "200");
        tela.findViewById(R.id.btLimpar).performClick();
        for (int id : new int[]{R.id.edD1, R.id.edD2, R.id.edC, R.id.txResult1}) {
            assertEquals("", texto(id));
        }

        calcula("100", "50", "200");
        // Voltar both clears the result and finishes the activity. The text is read right after
        // the click, while the finishing view still exists.
        tela.findViewById(R.id.btVoltar).performClick();
        assertEquals("", texto(R.id.txResult1));
        assertTrue(tela.isFinishing());
    }

    @Test
    public void sharedSendsTheResultThroughAChooser() {
        calcula("100", "50", "200");
        String resultado = texto(R.id.txResult1);
        tela.findViewById(R.id.btShared).performClick();

        // Robolectric records the chooser intent instead of showing it, and the send intent
        // travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(tela.getString(R.string.shared), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("text/plain", envio.getType());
        assertEquals(tela.getString(R.string.txshared1), envio.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the on-screen result followed by two fixed strings, separated by
        // blank lines and a dashed rule.
        assertEquals(resultado + "\n\n" + tela.getString(R.string.txshared2)
                        + "\n\n----------------------------------\n\n" + tela.getString(R.string.txshared3),
                envio.getStringExtra(Intent.EXTRA_TEXT));
    }
}
