package shared.common.util.encoding;

import android.content.Context;

import com.google.gson.Gson;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.DuoMobileApplication;

/**
 * Writes a push transaction as the JSON that the push screens read back (the app's Gson), e.g.
 * for the push_transaction extra of the intent that opens the push screen.
 */
public final class TransactionEncoder {
    private final Gson gson;

    private TransactionEncoder(Gson gson) {
        this.gson = gson;
    }

    public static TransactionEncoder getInstance(Context context) {
        return new TransactionEncoder(((DuoMobileApplication) context.getApplicationContext()).getAppComponent().getGson());
    }

    public String encode(PushTransaction transaction) {
        return gson.toJson(transaction);
    }
}
