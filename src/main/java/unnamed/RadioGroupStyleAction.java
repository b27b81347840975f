/*
 * Deferred styling step for a radio group's bound views. Mode 0 applies the group's text-based
 * style to the label, and any other mode applies its margins to the container. Both branches do
 * nothing when the group has no styles or lacks the needed part, and both return Unit.
 */
package unnamed;

import android.widget.LinearLayout;

import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputRadioGroup;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements;
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle;

public final class RadioGroupStyleAction implements Action {
	// 0 applies the text style, any other value applies the margins
	public final int mode;
	public final InputRadioGroup radioGroup;
	public final RadioGroupBinding binding;

	public RadioGroupStyleAction(InputRadioGroup radioGroup, RadioGroupBinding binding, int mode) {
		this.mode = mode;
		this.radioGroup = radioGroup;
		this.binding = binding;
	}

	@Override
	public final Object invoke() {
		switch (this.mode) {
			case 0: {
				// Styles are read from the group on each invoke, so the latest values are applied.
				InputRadioGroup.InputRadioGroupComponentStyle styles = this.radioGroup.getStyles();
				TextBasedComponentStyle styling;
				if (styles != null) {
					styling = styles.getTextBasedStyle();
					if (styling != null) {
						TextStyler.applyStyle(this.binding.label, styling, EmptyMarker.INSTANCE);
					}
				}

				return Unit.INSTANCE;
			}
			default: {
				// The styles object is the same one the text branch uses, but here only its
				// margins are read.
				InputRadioGroup.InputRadioGroupComponentStyle styles = this.radioGroup.getStyles();
				if (styles != null) {
					StyleElements.SizeSet margins = styles.getMargins();
					if (margins != null) {
						LinearLayout container = this.binding.container;
						MarginStyler.applyMargins(container, margins);
					}
				}

				return Unit.INSTANCE;
			}
		}
	}
}
