/*
 * Row holder that pairs a feature row's view binding with the FeatureRepository, so
 * FeatureListAdapter and FeatureCheckedListener can reach the controls and the repository from one
 * object.
 */
package app.feature;

import kotlin.jvm.internal.Intrinsics;


import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.FeatureRepository;

import app.ui.binding.ChoiceRowBinding;

import org.jetbrains.annotations.NotNull;

import androidx.recyclerview.widget.RecyclerView;

/**
 * [RecyclerView.ViewHolder] subclass to hold feature data in [FeatureListAdapter].
 */
public final class FeatureViewHolder extends RecyclerView.ViewHolder {
  public final ChoiceRowBinding binding;

  public final FeatureRepository featureRepository;

  public FeatureViewHolder(@NotNull ChoiceRowBinding binding, @NotNull FeatureRepository featureRepository) {
    // The binding's root becomes the item view that RecyclerView recycles.
    super((ConstraintLayout) binding.getRoot());
    Intrinsics.checkNotNullParameter(featureRepository, "featureRepository");
    this.binding = binding;
    this.featureRepository = featureRepository;
  }
}
