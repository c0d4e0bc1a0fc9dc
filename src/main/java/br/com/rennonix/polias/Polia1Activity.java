/*
 * Computes the open-belt length for two pulleys from their diameters and centre distance, and
 * shows it with the inputs in a text view that can be shared as plain text. onCreate loads a
 * banner and an interstitial ad, binds the views and wires four buttons. Calculate runs calcular
 * and clear runs Limpar. Back clears the fields, shows the interstitial if ready and closes the
 * screen. Share sends montaShared's text, built from whatever the last calculation left in
 * txResult1.
 */
package br.com.rennonix.polias;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Polia1Activity extends AppCompatActivity {
    ImageButton btVoltar, btShared;
    Button btCalcular, btLimpar;
    EditText edD1, edD2, edC;
    TextView txResult1;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polia1);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial is requested only once here, so it may or may not be loaded when back
        // is pressed; the back handler checks isLoaded before showing it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestFull = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestFull);

        edD1 = findViewById(R.id.edD1);
        edD2 = findViewById(R.id.edD2);
        edC = findViewById(R.id.edC);

        txResult1 = findViewById(R.id.txResult1);

        btCalcular = findViewById(R.id.btCalcular);
        btLimpar = findViewById(R.id.btLimpar);

        btVoltar = findViewById(R.id.btVoltar);
        btShared = findViewById(R.id.btShared);

        btCalcular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calcular();
            }
        });

        btLimpar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Limpar();
            }
        });

        btVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Limpar();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // finish runs whether or not the ad was shown, so the screen closes in both cases.
                finish();
            }
        });

        btShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.txshared1));
                // montaShared is called at click time, so the shared text holds the latest result,
                // or only the footer lines if no calculation succeeded.
                intent.putExtra(Intent.EXTRA_TEXT, montaShared());

                startActivity(Intent.createChooser(intent, getString(R.string.shared)));
            }
        });

    }

    protected void Limpar() {
        txResult1.setText("");
        edD1.setText("");
        edD2.setText("");
        edC.setText("");
    }

    public void calcular() {
        try {
            String txResult = "";
            // Clearing the result first means a rejected distance or an input error leaves the
            // view empty rather than showing a stale result.
            txResult1.setText(txResult);
            // Empty or non-numeric text makes parseDouble throw, which lands in the catch below
            // and shows msg4.
            Double vd1 = Double.parseDouble(edD1.getText().toString());
            Double vd2 = Double.parseDouble(edD2.getText().toString());
            Double vc = Double.parseDouble(edC.getText().toString());

            Double vm = (vd1 / 2) + vd2 / 2;
            // vm is the sum of the two radii; a centre distance below it is rejected with msg3 and
            // nothing is shown.
            if (vc < vm) {
                txResult = getResources().getString(R.string.msg3);
                Toast.makeText(getApplicationContext(), txResult, Toast.LENGTH_LONG).show();
            } else {

                // vB is the absolute diameter difference; equal diameters leave it at 0.0.
                Double vB = 0.0;
                if (vd1 > vd2) {
                    vB = vd1 - vd2;
                } else if (vd1 < vd2) {
                    vB = vd2 - vd1;
                }

                Double vd1a = vd1 / 2;
                Double vd2a = vd2 / 2;
                Double C1 = (vd1a + vd2a) * 3.1416;
                Double C2 = ((vB / 2) * (vB / 2)) + (vc * vc);
                // C3 = π(r1 + r2) + 2·sqrt((|d1 − d2|/2)² + c²). Example: d1 = 100, d2 = 50, c =
                // 200 gives C1 = 75 × 3.1416 = 235.62, C2 = 625 + 40000 = 40625, sqrt ≈ 201.556,
                // so C3 ≈ 638.73.
                Double C3 = C1 + 2 * Math.sqrt(C2);

                Conversoes cv = new Conversoes();

                // formataValor uses the device locale's separators, so the same value may show as
                // 638.73 or 638,73 depending on settings.
                txResult = cv.formataValor(C3, "###,###,##0.00");
                String txVD1 = cv.formataValor(vd1, "###,###,##0.00");
                String txVD2 = cv.formataValor(vd2, "###,###,##0.00");
                String txVC = cv.formataValor(vc, "###,###,##0.00");

                txResult1.setText(getResources().getString(R.string.msg2) + txResult + "\n\n" +
                        getResources().getString(R.string.msg2a) + txVD1 + "\n" +
                        getResources().getString(R.string.msg2b) + txVD2 + "\n" +
                        getResources().getString(R.string.msg2e) + txVC);
            }

        } catch (Exception e) {
            String txResult = getResources().getString(R.string.msg4);
            Toast.makeText(getApplicationContext(), txResult, Toast.LENGTH_LONG).show();
        }
    }

    public String montaShared() {
        return txResult1.getText().toString() +
                "\n\n" +
                getString(R.string.txshared2) +
                "\n\n" +
                "----------------------------------\n\n" +
                getString(R.string.txshared3);
    }

}
