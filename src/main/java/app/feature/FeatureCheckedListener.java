/*
 * Reacts to the two controls in a feature row. Kind 0 is the override switch and any other kind is
 * the checkbox that says whether an override exists, as FeatureListAdapter wires them. Both write
 * through the holder's FeatureRepository and then refresh the row's summary with the feature's
 * evaluated state.
 */
package app.feature;

import kotlin.jvm.internal.Intrinsics;


import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.di.FeatureImpl;
import app.di.FeatureRepository;

import org.jetbrains.annotations.NotNull;

public final class FeatureCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;

  public final FeatureViewHolder viewHolder;

  public final FeatureImpl feature;

  @Override
  public final void onCheckedChanged(@NotNull CompoundButton buttonView, boolean isChecked) {
    switch (kind) {
      case 0: {
        FeatureViewHolder holder = this.viewHolder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        FeatureImpl feature = this.feature;
        Intrinsics.checkNotNullParameter(feature, "$feature");
        FeatureImpl featureImpl = (FeatureImpl) feature;
        // Stores the switch position as this feature's override, keyed by its name.
        holder.featureRepository.setOverride(featureImpl.name, isChecked);
        // Evaluated after the override write, so the text shows the result at that moment.
        holder.binding.summaryView.setText("Evaluated: " + featureImpl.isEnabled());
        return;
      }
      default: {
        FeatureViewHolder holder = this.viewHolder;
        FeatureImpl feature = this.feature;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(feature, "$feature");
        ((SwitchCompat) holder.binding.switchControl).setEnabled(isChecked);
        if (isChecked) {
          // Checking the box creates the override from the switch's current position, so the first
          // stored value is whatever the switch already shows.
          holder.featureRepository.setOverride(((FeatureImpl) feature).name, ((SwitchCompat) holder.binding.switchControl).isChecked());
        } else {
          FeatureRepository repository = holder.featureRepository;
          String name = ((FeatureImpl) feature).name;
          Intrinsics.checkNotNullParameter(name, "name");
          // Unchecking removes the override. Under the lock of the shared values map the name is
          // dropped and the whole map is written back as JSON to localOverrides, so the stored
          // copy matches memory and readers that take the same lock never see a half-done change.
          synchronized (repository.getValues()) {
            repository.getValues().remove(name);
            String json = repository.store.toJson(repository.getValues());
            repository.localOverrides.setValue(json);
          }
        }
        holder.binding.summaryView.setText("Evaluated: " + ((FeatureImpl) feature).isEnabled());
        return;
      }
    }
  }

  public FeatureCheckedListener(FeatureViewHolder viewHolder, FeatureImpl feature, int kind) {
    this.kind = kind;
    this.viewHolder = viewHolder;
    this.feature = feature;
  }
}
