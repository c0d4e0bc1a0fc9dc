/*
 * Solves the pulley relation d1·n1 = d2·n2 for whichever of the four values the radio group marks
 * as unknown. The checked radio button drives everything: initEd disables the unknown field and
 * shows a blue "?" in it, while the other three stay editable. calcular reads those three and
 * writes the answer back into the unknown field, and the summary it puts in txResult1 is what
 * montaShared shares. Changing the selection clears all fields through Limpar, so old values never
 * mix with a new unknown. Ads and the back and share buttons work as on the belt-length screen.
 */
package br.com.rennonix.polias;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Polia2Activity extends AppCompatActivity {
    ImageButton btVoltar, btShared;
    Button btCalcular, btLimpar;
    EditText edD1, edD2, edN1, edN2;
    TextView txResult1;
    RadioGroup rgMedidas;
    RadioButton rbD1, rbD2, rbN1, rbN2;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polia2);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequestFull = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestFull);

        edD1 = findViewById(R.id.edD1);
        edD2 = findViewById(R.id.edD2);
        edN1 = findViewById(R.id.edN1);
        edN2 = findViewById(R.id.edN2);

        txResult1 = findViewById(R.id.txResult1);

        btCalcular = findViewById(R.id.btCalcular);
        btLimpar = findViewById(R.id.btLimpar);

        btVoltar = findViewById(R.id.btVoltar);
        btShared = findViewById(R.id.btShared);

        rgMedidas = findViewById(R.id.rgMedidas);
        rbD1 = findViewById(R.id.rbD1);
        rbD2 = findViewById(R.id.rbD2);
        rbN1 = findViewById(R.id.rbN1);
        rbN2 = findViewById(R.id.rbN2);

        // initRb checks rbN2 before the change listener is attached below, so this default choice
        // does not trigger Limpar; initEd then sets up the fields for it.
        initRb();
        initEd();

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
                // If the interstitial is not loaded yet it is skipped; finish below still closes
                // the screen.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                finish();
            }
        });

        rgMedidas.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Limpar already ends with initEd, so this second call repeats the same setup for
                // the newly checked button.
                Limpar();
                initEd();
            }
        });

        btShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.txshared1));
                intent.putExtra(Intent.EXTRA_TEXT, montaShared());

                startActivity(Intent.createChooser(intent, getString(R.string.shared)));
            }
        });

    }

    protected void Limpar() {
        txResult1.setText("");
        edD1.setText("");
        edD2.setText("");
        edN1.setText("");
        edN2.setText("");

        // initEd puts the "?" back in the unknown field after the blanking above, so clearing
        // keeps the current choice visible.
        initEd();
    }

    /**
     * rbN2 is the default unknown, so a fresh screen solves for n2.
     */
    public void initRb() {
        rbN2.setChecked(true);
    }

    public void initEd() {
        // Colours are reset to black first because a previous choice may have left a different
        // field blue.
        initEdTx();
        // Only the unknown field is disabled and gets a white background; the three inputs are
        // enabled on light grey. The four branches differ only in which field that is.
        if (rbD1.isChecked()) {
            edD1.setBackgroundColor(Color.WHITE);
            edD2.setBackgroundColor(Color.LTGRAY);
            edN1.setBackgroundColor(Color.LTGRAY);
            edN2.setBackgroundColor(Color.LTGRAY);

            edD1.setEnabled(false);
            edD2.setEnabled(true);
            edN1.setEnabled(true);
            edN2.setEnabled(true);

            edD1.setTextColor(Color.BLUE);
            edD1.setText("?");
        } else if (rbD2.isChecked()) {
            edD1.setBackgroundColor(Color.LTGRAY);
            edD2.setBackgroundColor(Color.WHITE);
            edN1.setBackgroundColor(Color.LTGRAY);
            edN2.setBackgroundColor(Color.LTGRAY);

            edD1.setEnabled(true);
            edD2.setEnabled(false);
            edN1.setEnabled(true);
            edN2.setEnabled(true);

            edD2.setTextColor(Color.BLUE);
            edD2.setText("?");
        } else if (rbN1.isChecked()) {
            edD1.setBackgroundColor(Color.LTGRAY);
            edD2.setBackgroundColor(Color.LTGRAY);
            edN1.setBackgroundColor(Color.WHITE);
            edN2.setBackgroundColor(Color.LTGRAY);

            edD1.setEnabled(true);
            edD2.setEnabled(true);
            edN1.setEnabled(false);
            edN2.setEnabled(true);

            edN1.setTextColor(Color.BLUE);
            edN1.setText("?");
        } else if (rbN2.isChecked()) {
            edD1.setBackgroundColor(Color.LTGRAY);
            edD2.setBackgroundColor(Color.LTGRAY);
            edN1.setBackgroundColor(Color.LTGRAY);
            edN2.setBackgroundColor(Color.WHITE);

            edD1.setEnabled(true);
            edD2.setEnabled(true);
            edN1.setEnabled(true);
            edN2.setEnabled(false);

            edN2.setTextColor(Color.BLUE);
            edN2.setText("?");
        }
    }

    public void initEdTx() {
        edD1.setTextColor(Color.BLACK);
        edD2.setTextColor(Color.BLACK);
        edN1.setTextColor(Color.BLACK);
        edN2.setTextColor(Color.BLACK);
    }

    public void calcular() {
        try {
            // Clearing first means a parse failure leaves the summary empty.
            txResult1.setText("");
            Conversoes cv = new Conversoes();
            Double vd1 = 0.0;
            Double vd2 = 0.0;
            Double vn1 = 0.0;
            Double vn2 = 0.0;

            // The unknown field is never parsed, so its "?" or an old result causes no error; only
            // the three enabled fields must hold numbers.
            if (rbD1.isChecked()) {
                vd2 = Double.parseDouble(edD2.getText().toString());
                vn1 = Double.parseDouble(edN1.getText().toString());
                vn2 = Double.parseDouble(edN2.getText().toString());

                vd1 = (vd2 * vn2) / vn1;

                // The "########0" pattern rounds the answer to a whole number for the field, while
                // the summary below shows the unrounded value with two decimals.
                edD1.setText(cv.formataValor(vd1, "########0"));
                edD1.setTextColor(Color.BLUE);
            } else if (rbD2.isChecked()) {
                vd1 = Double.parseDouble(edD1.getText().toString());
                vn1 = Double.parseDouble(edN1.getText().toString());
                vn2 = Double.parseDouble(edN2.getText().toString());

                vd2 = (vd1 * vn1) / vn2;

                edD2.setText(cv.formataValor(vd2, "########0"));
                edD2.setTextColor(Color.BLUE);
            } else if (rbN1.isChecked()) {
                vd1 = Double.parseDouble(edD1.getText().toString());
                vd2 = Double.parseDouble(edD2.getText().toString());
                vn2 = Double.parseDouble(edN2.getText().toString());

                vn1 = (vd2 * vn2) / vd1;

                edN1.setText(cv.formataValor(vn1, "########0"));
                edN1.setTextColor(Color.BLUE);
            } else if (rbN2.isChecked()) {
                vd1 = Double.parseDouble(edD1.getText().toString());
                vd2 = Double.parseDouble(edD2.getText().toString());
                vn1 = Double.parseDouble(edN1.getText().toString());

                // Example with rbN2 checked: d1 = 100, n1 = 1750, d2 = 200 gives n2 = 100 × 1750 /
                // 200 = 875.
                vn2 = (vd1 * vn1) / vd2;

                edN2.setText(cv.formataValor(vn2, "########0"));
                edN2.setTextColor(Color.BLUE);
            }

            // Both diameters get two decimals and both n values are whole numbers, with the device
            // locale's grouping and decimal symbols.
            String txVD1 = cv.formataValor(vd1, "###,###,##0.00");
            String txVD2 = cv.formataValor(vd2, "###,###,##0.00");
            String txVN1 = cv.formataValor(vn1, "###,###,##0");
            String txVN2 = cv.formataValor(vn2, "###,###,##0");

            txResult1.setText(getResources().getString(R.string.msg2a) + txVD1 + "\n" +
                    getResources().getString(R.string.msg2b) + txVD2 + "\n" +
                    getResources().getString(R.string.msg2c) + txVN1 + "\n" +
                    getResources().getString(R.string.msg2d) + txVN2);
        } catch (Exception e) {
            // A parse failure on any of the three inputs lands here; the unknown field keeps its
            // previous content, since the write into it was never reached.
            String txResult = getResources().getString(R.string.msg4);
            Toast.makeText(getApplicationContext(), txResult, Toast.LENGTH_LONG).show();
        }
    }

    public String montaShared() {
        // Shares only the current summary; if it is empty, just the footer lines are sent.
        return txResult1.getText().toString() +
                "\n\n" +
                getString(R.string.txshared2) +
                "\n\n" +
                "----------------------------------\n\n" +
                getString(R.string.txshared3);
    }
}
