/*
 * Holds the views of an inflated layout together with a layoutType that decides how getRoot casts
 * the root. inflate builds the number-input layout: its root is a TextInputLayout, it must contain
 * the edit_text child, and it uses type 3. The two constructors take the same values in a
 * different order: the TextView one takes container before editText.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsarix.duomobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PiUiInputNumberBinding implements ViewBinding2
{
	/**
	 * Values 0–2 mean a ConstraintLayout root, 3 a TextInputLayout root, and any other value a
	 * LinearLayout root.
	 */
	public final int layoutType;
	
	public final ViewGroup root;
	
	public final View editText;
	
	public final View container;
	
	public PiUiInputNumberBinding(final ViewGroup root, final TextView container, final TextView editText, final int layoutType)
	{
		this.layoutType = layoutType;
		this.root = root;
		this.container = container;
		this.editText = editText;
	}
	
	public PiUiInputNumberBinding(final ViewGroup root, final View editText, final View container, final int layoutType)
	{
		this.layoutType = layoutType;
		this.root = root;
		this.editText = editText;
		this.container = container;
	}
	
	public static PiUiInputNumberBinding inflate(final LayoutInflater layoutInflater)
	{
		// Inflated without a parent, so the caller attaches the root itself.
		final View inflate = layoutInflater.inflate(R.layout.pi2_ui_input_number, null, false);
		final TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChildViewById(inflate, R.id.edit_text);
		if (textInputEditText != null)
		{
			final TextInputLayout layout = (TextInputLayout) inflate;
			// The layout's root serves both as root and as container.
			return new PiUiInputNumberBinding(layout, textInputEditText, layout, 3);
		}
		// A missing edit_text child is reported through the helper with the resource name; if the
		// helper returns, inflate returns null.
		ExceptionHelper.throwNullPointerMessage("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.edit_text)));
		return null;
	}
	
	/**
	 * The root view.
	 */
	@Override
	public final View getRoot()
	{
		final int layoutType = this.layoutType;
		final ViewGroup root = this.root;
		// Each cast requires the root to be of the type named for its layoutType; otherwise a
		// ClassCastException is thrown. Cases 0–2 behave alike.
		switch (layoutType)
		{
			case 0:
				return (ConstraintLayout) root;
			case 1:
				return (ConstraintLayout) root;
			case 2:
				return (ConstraintLayout) root;
			case 3:
				return (TextInputLayout) root;
			default:
				return (LinearLayout) root;
		}
	}
}
