/*
 * Binds one row per feature in a RecyclerView list. Each row shows the feature name, its evaluated
 * state, and the repository's getBoolean result labeled Remote, plus a switch holding the override
 * value and a checkbox saying whether an override is set. onCreateViewHolder builds rows by
 * looking up every required child view, and onBindViewHolder fills them and attaches a
 * FeatureCheckedListener to each control. The adapter and the listeners read the repository's
 * values map under its own lock.
 */
package app.feature;

import kotlin.jvm.internal.Intrinsics;


import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.di.FeatureImpl;
import app.di.FeatureRepository;

import app.ui.binding.ChoiceRowBinding;

import com.welsarix.duomobile.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;


public final class FeatureListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final FeatureRepository featureRepository;

  /**
   * Raw list; each element is cast to FeatureImpl on bind, so an element of any other type throws
   * ClassCastException there.
   */
  public final List features;

  @Override
  public final int getItemCount() {
    return this.features.size();
  }

  @Override
  public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
    // Holders come only from onCreateViewHolder, which returns a FeatureViewHolder or throws.
    FeatureViewHolder featureVh = (FeatureViewHolder)holder;
    FeatureImpl feature = (FeatureImpl) this.features.get(position);
    Intrinsics.checkNotNullParameter(feature, "feature");
    ChoiceRowBinding binding = featureVh.binding;
    TextView titleView = binding.titleView;
    FeatureImpl featureImpl = (FeatureImpl) feature;
    String name = featureImpl.name;
    titleView.setText(name);
    String text = "Evaluated: " + featureImpl.isEnabled();
    binding.summaryView.setText(text);
    FeatureRepository repository = featureVh.featureRepository;
    // The holder's repository is the one this adapter gave it in onCreateViewHolder.
    text = "Remote: " + repository.getBoolean(name);
    binding.descriptionView.setText(text);
    SwitchCompat overrideSwitch = (SwitchCompat) binding.switchControl;
    // Listeners are cleared before state is set, because setChecked on a recycled row would
    // otherwise fire the previous feature's listener and write an override under the wrong name.
    overrideSwitch.setOnCheckedChangeListener(null);
    overrideSwitch.setText("Override: ");
    boolean hasOverride;
    synchronized (repository.getValues()) {
      hasOverride = repository.getValues().containsKey(name);
    }
    // The switch is editable only when an override entry exists for this name.
    overrideSwitch.setEnabled(hasOverride);
    Boolean override = repository.getCachedOverride(name);
    // With no cached override, the switch shows unchecked.
    overrideSwitch.setChecked(override != null ? override.booleanValue() : false);
    // Attached only after setChecked, so setting the initial state is not reported as a change.
    overrideSwitch.setOnCheckedChangeListener(new FeatureCheckedListener(featureVh, feature, 0));
    AppCompatCheckBox overrideSetCheck = (AppCompatCheckBox) binding.toggleControl;
    overrideSetCheck.setOnCheckedChangeListener(null);
    overrideSetCheck.setText("Override Set");
    boolean overrideSet;
    // Same lookup as above, repeated under the lock; the checkbox shows whether the name has an
    // override.
    synchronized (repository.getValues()) {
      overrideSet = repository.getValues().containsKey(name);
    }
    overrideSetCheck.setChecked(overrideSet);
    // Kind 1 selects the checkbox branch of FeatureCheckedListener.
    overrideSetCheck.setOnCheckedChangeListener(new FeatureCheckedListener(featureVh, feature, 1));
  }

  @NotNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull android.view.ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflated with attachToRoot false, because RecyclerView adds the row to the parent itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feature_item, parent, false);
    // missingId always holds the id being looked up, so the exception names the first child not
    // found. For example, if evaluatedView and nameView exist but overrideSetCheck does not, the
    // checks stop there and missingId is R.id.overrideSetCheck.
    int missingId = R.id.evaluatedView;
    TextView evaluatedView = (TextView) ViewBindings.findChildViewById(view, R.id.evaluatedView);
    if (evaluatedView != null) {
      missingId = R.id.nameView;
      TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.nameView);
      if (nameView != null) {
        missingId = R.id.overrideSetCheck;
        AppCompatCheckBox overrideSetCheck = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.overrideSetCheck);
        if (overrideSetCheck != null) {
          missingId = R.id.overrideSwitch;
          SwitchCompat overrideSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.overrideSwitch);
          if (overrideSwitch != null) {
            missingId = R.id.remoteStateView;
            TextView remoteStateView = (TextView) ViewBindings.findChildViewById(view, R.id.remoteStateView);
            if (remoteStateView != null) {
              ChoiceRowBinding binding = new ChoiceRowBinding((ConstraintLayout) view, evaluatedView, nameView, overrideSetCheck, overrideSwitch, remoteStateView);
              return new FeatureViewHolder(binding, this.featureRepository);
            }
          }
        }
      }
    }
    // Reached only when one of the lookups returned null.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * The list is kept by reference, not copied, so getItemCount reports its current size.
   */
  public FeatureListAdapter(@NotNull FeatureRepository featureRepository, @NotNull List features) {
    Intrinsics.checkNotNullParameter(featureRepository, "featureRepository");
    this.featureRepository = featureRepository;
    this.features = features;
  }
}
