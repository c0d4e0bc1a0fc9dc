/*
 * Resolves the launcher intent from the manifest and builds that activity. Each button click is
 * captured as a started intent rather than run, and that intent then builds the calculator, whose
 * Voltar button must finish it.
 */
package br.com.rennonix.polias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app at its launcher, as the README says, and opens each calculator from there. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEachCalculatorAndVoltarReturns() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and the next statement
        // would then throw NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(MainActivity.class, main.getClass());

        // The two arrays are paired by index, so button i must open screen i.
        int[] botoes = {R.id.btPolia1, R.id.btPolia2};
        Class<?>[] telas = {Polia1Activity.class, Polia2Activity.class};
        for (int i = 0; i < botoes.length; i++) {
            main.findViewById(botoes[i]).performClick();
            // Robolectric does not start the new activity. getNextStartedActivity removes the
            // recorded intent, so each click's intent is read exactly once.
            Intent aberta = shadowOf(main).getNextStartedActivity();
            assertEquals(telas[i].getName(), aberta.getComponent().getClassName());
            Activity tela = Robolectric.buildActivity(telas[i].asSubclass(Activity.class), aberta).setup().get();
            tela.findViewById(R.id.btVoltar).performClick();
            assertTrue(tela.isFinishing());
        }
    }
}
