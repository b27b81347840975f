/*
 * Holds the state of the account customization screen. LoadAccountColorJob fills accountLiveData
 * and the original accent colour. Grid taps set selectedColorLiveData. createLogo combines the
 * label and whichever colour applies into a preview bitmap. The constructor splits the palette
 * into rows of up to 30 colours for the grid. The original colour lives in a not-null delegate, so
 * it must be loaded before it is read. Analytics calls are forwarded to an internal
 * ScreenTrackerImpl.
 */
package app.customize;

import accounts.OtpAccount;

import android.graphics.Bitmap;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.account.store.AccountsRepository;
import app.accountselect.SelectableGridItem;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.feedback.GenericLogoRenderer;
import app.feedback.HapticHelper;
import app.feedback.LogoCreator;
import app.feedback.UriColorCache;
import app.labels.AnalyticsLabel;
import app.ui.support.ColorPalettes;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CustomizeAccountViewModel extends BaseViewModel implements ScreenTracker {
    /**
     * The single property reference that keys the original-colour delegate on both reads and
     * writes.
     */
    public static final KProperty[] $$delegatedProperties;
    public final AccountsRepository accountsRepository;
    public final LogoCreator logoCreator;
    public final UriColorCache topColorProvider;
    public final MutableLiveData accountLiveData = new MutableLiveData();
    /**
     * This is the same object as accountLiveData, not a copy, so observers of either see the same
     * updates.
     */
    public final MutableLiveData accountLiveDataView = this.accountLiveData;
    public final MutableLiveData colorPalettesLiveData = new MutableLiveData(kotlin.collections.CollectionsKt.emptyList());
    public final MutableLiveData selectedColorLiveData = new MutableLiveData();
    public final MutableLiveData selectedColorView = this.selectedColorLiveData;
    /**
     * A not-null delegate throws IllegalStateException when read before its first write.
     */
    public final ReadWriteProperty originalColorHolder$delegate = Delegates.INSTANCE.notNull();
    public final int paletteSize = 6;
    public final HapticHelper hapticFeedbackManager;
    public final ScreenTrackerImpl tracker = new ScreenTrackerImpl();

    static {
        MutablePropertyReference1Impl mutablePropertyReference1Impl = new MutablePropertyReference1Impl(CustomizeAccountViewModel.class, "_originalAccountColor", "get_originalAccountColor()I", 0);
        $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(mutablePropertyReference1Impl)};
    }

    public CustomizeAccountViewModel(AccountsRepository accountsRepository, ColorPalettes magneticColorPalette, LogoCreator logoCreator, UriColorCache topColorProvider, HapticHelper hapticFeedbackManager) {
        Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        Intrinsics.checkNotNullParameter(magneticColorPalette, "magneticColorPalette");
        Intrinsics.checkNotNullParameter(logoCreator, "logoCreator");
        Intrinsics.checkNotNullParameter(topColorProvider, "topColorProvider");
        Intrinsics.checkNotNullParameter(hapticFeedbackManager, "hapticFeedbackManager");
        this.accountsRepository = accountsRepository;
        this.logoCreator = logoCreator;
        this.topColorProvider = topColorProvider;
        this.hapticFeedbackManager = hapticFeedbackManager;
        ArrayList paletteColors = magneticColorPalette.paletteColors;
        int start = 0;
        Intrinsics.checkNotNullParameter(paletteColors, "<this>");
        // Split the palette into rows of at most 30 colors
        int size = paletteColors.size();
        // This is a ceiling division. For 65 colours, 65/30 = 2 plus 1 for the remainder, giving 3
        // rows. An empty palette gives 0 rows.
        int chunkCount = (size / 30) + (size % 30 == 0 ? 0 : 1);
        ArrayList chunks = new ArrayList(chunkCount);
        // For 65 colours the loop takes start 0 (30 items), start 30 (30 items) and start 60 (5
        // items), then stops at 90. The start >= 0 test also ends the loop if adding 30
        // overflowed.
        while (start >= 0 && start < size) {
            int chunkSize = size - start;
            if (30 <= chunkSize) {
                chunkSize = 30;
            }
            ArrayList chunk = new ArrayList(chunkSize);
            for (int j = 0; j < chunkSize; j++) {
                chunk.add(paletteColors.get(j + start));
            }
            chunks.add(chunk);
            start += 30;
        }
        // This replaces the empty list set at field initialization, so observers first receive an
        // empty palette and then the rows.
        this.colorPalettesLiveData.setValue(chunks);
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.tracker.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        this.tracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.tracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    /** A tile of the colour grid was tapped: its colour becomes the selected one. */
    public final void onGridItemSelected(SelectableGridItem item) {
        this.selectedColorLiveData.setValue(item);
    }

    public final Bitmap createLogo() {
        String str;
        OtpAccount otpAccount = (OtpAccount) this.accountLiveData.getValue();
        // A missing account and a missing label both draw the logo with an empty label.
        if (otpAccount == null || (str = otpAccount.getLabel()) == null) {
            str = "";
        }
        SelectableGridItem selectedColor = (SelectableGridItem) this.selectedColorLiveData.getValue();
        // The selected colour wins. Otherwise the original colour is used, and that read throws if
        // LoadAccountColorJob has not stored it yet.
        Integer valueOf = selectedColor != null ? Integer.valueOf(selectedColor.getColor()) : Integer.valueOf(getOriginalAccountColor());
        // The injected LogoCreator is cast to GenericLogoRenderer, so any other implementation
        // fails here with ClassCastException.
        return ((GenericLogoRenderer) this.logoCreator).createLogo(str, valueOf);
    }

    public final int getOriginalAccountColor() {
        // Reads go through the same property reference that LoadAccountColorJob uses when it
        // writes.
        KProperty property = $$delegatedProperties[0];
        return ((Number) this.originalColorHolder$delegate.getValue(this, property)).intValue();
    }
}
