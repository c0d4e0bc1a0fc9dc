/*
 * Shows the start screen and gives each of its two buttons an explicit intent to one calculator
 * screen. Nothing here calls finish, so leaving a calculator returns the user to this screen.
 */
package br.com.rennonix.polias;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {
    Button btPolia1, btPolia2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These lookups must come after setContentView, because before it the views do not exist
        // and findViewById returns null.
        btPolia1 = findViewById(R.id.btPolia1);
        btPolia2 = findViewById(R.id.btPolia2);

        btPolia1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Polia1Activity.class));
            }
        });

        btPolia2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Polia2Activity.class));
            }
        });
    }
}
