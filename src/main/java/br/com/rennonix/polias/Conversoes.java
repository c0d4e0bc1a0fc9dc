package br.com.rennonix.polias;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Conversoes {

    /**
     * Scales by the input unit's litre factor and divides by the output's, rounding half up to 4
     * places: "2" from index 2 to index 1 gives "2000.0". Output index 0, an out-of-range index or
     * non-numeric text returns "0"; input index 0 gives "0.0".
     */
    public String converteVolume(String txEntrada, int iEntrada, int iSaida) {
        String vRetorno = "0";
        BigDecimal valor = null;
        try {
            // Array com os valores para a conversao com base em 1 litro
            String ve[] = new String[]{"0", "1.0", "1000.0", "28.317", "0.016387076", "3.785", "4.546"};
            String vEntrada = ve[iEntrada];
            String vSaida = ve[iSaida];
            valor = new BigDecimal(txEntrada);
            vRetorno = String.valueOf(valor
                    .multiply(new BigDecimal(vEntrada)
                    ).divide(new BigDecimal(vSaida), 4, BigDecimal.ROUND_HALF_UP).doubleValue());
        } catch (Exception e) {
            // entrada invalida: retorna "0"
        }
        return vRetorno;
    }

    private String formataValor2(Double vl) {
        DecimalFormat df2 = new DecimalFormat("########0.00");
        return df2.format(vl);
    }

    /**
     * Separators follow the device locale, so one pattern may give "1,234.50" or "1.234,50".
     */
    public String formataValor(Double vl, String padrao) {
        Locale local = Locale.getDefault();
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(local);
        DecimalFormat df2 = new DecimalFormat(padrao, dfs);
        return df2.format(vl);
    }

}
