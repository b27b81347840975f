/*
 * Radio button that adds three tint helpers and a lazily built emoji helper on top of the platform
 * widget. The constructor loads each helper from the XML attributes, using radioButtonStyle as the
 * default style. The overridden setters pass each change to a background, button drawable or
 * compound drawable on to the matching helper, so the tint is applied again. The support tint
 * getters and setters read or store tint lists and modes on those helpers.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.welsarix.duomobile.R;

public class TintedRadioButton
extends RadioButton
implements TintableButton {
    /**
     * Holds the button tint list and mode, with flags that record whether each was set explicitly
     * and a skipNextApply toggle.
     */
    public final CompoundButtonHelper buttonTintHelper;
    public final BackgroundTintHelper backgroundTintHelper;
    public final TextViewHelper compoundDrawablesHelper;
    /**
     * Not final; it is created on first use by getEmojiTextViewHelper rather than in the
     * constructor.
     */
    public EmojiTextViewHelper emojiTextHelper;

    /**
     * Each helper is created only after super returns, and all of them load from the same
     * attribute set and default style attribute.
     */
    public TintedRadioButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.radioButtonStyle);
        ContextChecker.check(context);
        ThemeUtils.checkTheme(this, this.getContext());
        this.buttonTintHelper = new CompoundButtonHelper(this);
        this.buttonTintHelper.loadFromAttributes(attributeSet, R.attr.radioButtonStyle);
        this.backgroundTintHelper = new BackgroundTintHelper(this);
        this.backgroundTintHelper.loadFromAttributes(attributeSet, R.attr.radioButtonStyle);
        this.compoundDrawablesHelper = new TextViewHelper(this);
        this.compoundDrawablesHelper.loadFromAttributes(attributeSet, R.attr.radioButtonStyle);
        // Goes through the getter, which creates the emoji helper here unless a setter called
        // earlier by the superclass constructor already built it.
        this.getEmojiTextViewHelper().loadFromAttributes(attributeSet, R.attr.radioButtonStyle);
    }

    @Override
    public void setButtonDrawable(int n) {
        // Resolves the resource id to a Drawable and delegates to the Drawable overload, so the
        // button tint logic runs there.
        this.setButtonDrawable(DrawableResolver.getDrawable(this.getContext(), n));
    }

    @Override
    public final void drawableStateChanged() {
        // Super updates the drawable state first, so the helpers then apply tints for the new
        // state.
        super.drawableStateChanged();
        BackgroundTintHelper backgroundHelper = this.backgroundTintHelper;
        // Null guard: the superclass constructor can call these overrides before the final helper
        // fields are assigned.
        if (backgroundHelper != null) {
            backgroundHelper.applyTint();
        }
        TextViewHelper textHelper = this.compoundDrawablesHelper;
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundHelper = this.backgroundTintHelper;
        // Returns null while the helper is unassigned, as it is during superclass construction.
        return backgroundHelper != null ? backgroundHelper.getTintList() : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundHelper = this.backgroundTintHelper;
        return backgroundHelper != null ? backgroundHelper.getTintMode() : null;
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        CompoundButtonHelper buttonHelper = this.buttonTintHelper;
        return buttonHelper != null ? (ColorStateList)buttonHelper.buttonTintList : null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        CompoundButtonHelper buttonHelper = this.buttonTintHelper;
        return buttonHelper != null ? (PorterDuff.Mode)buttonHelper.buttonTintMode : null;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        // Unlike the other getters, these two have no null check on the helper.
        return this.compoundDrawablesHelper.getCompoundDrawableTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundDrawablesHelper.getCompoundDrawableTintMode();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        // Passes the new caps setting to the emoji helper as well.
        this.getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        BackgroundTintHelper backgroundHelper = this.backgroundTintHelper;
        if (backgroundHelper != null) {
            // Notifies the helper once the view holds the new background.
            backgroundHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int n) {
        super.setBackgroundResource(n);
        BackgroundTintHelper backgroundHelper = this.backgroundTintHelper;
        if (backgroundHelper != null) {
            // Notifies the helper with the resource id after the view has loaded that background.
            backgroundHelper.onSetBackgroundResource(n);
        }
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        CompoundButtonHelper buttonHelper = this.buttonTintHelper;
        if (buttonHelper != null) {
            // skipNextApply alternates on each call. Starting from false, the first call sets it
            // and applies the tint, the second only clears it, and the third applies the tint
            // again.
            if (buttonHelper.skipNextApply) {
                buttonHelper.skipNextApply = false;
            } else {
                buttonHelper.skipNextApply = true;
                buttonHelper.applyButtonTint();
            }
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        TextViewHelper textHelper = this.compoundDrawablesHelper;
        if (textHelper != null) {
            // Compound drawables are tinted again after every replacement, through both the
            // absolute and the relative setter.
            textHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        TextViewHelper textHelper = this.compoundDrawablesHelper;
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        this.getEmojiTextViewHelper().setEnabled(enabled);
    }

    @Override
    public void setFilters(InputFilter[] inputFilterArray) {
        // The emoji helper receives the filters first, and super gets the array the helper
        // returns.
        super.setFilters(this.getEmojiTextViewHelper().getFilters(inputFilterArray));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        BackgroundTintHelper backgroundHelper = this.backgroundTintHelper;
        if (backgroundHelper != null) {
            backgroundHelper.setTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        BackgroundTintHelper backgroundHelper = this.backgroundTintHelper;
        if (backgroundHelper != null) {
            backgroundHelper.setTintMode(mode);
        }
    }

    @Override
    public void setSupportButtonTintList(ColorStateList colorStateList) {
        CompoundButtonHelper buttonHelper = this.buttonTintHelper;
        if (buttonHelper != null) {
            // Marks the tint list as set explicitly, then applies it at once.
            buttonHelper.buttonTintList = colorStateList;
            buttonHelper.hasButtonTint = true;
            buttonHelper.applyButtonTint();
        }
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        CompoundButtonHelper buttonHelper = this.buttonTintHelper;
        if (buttonHelper != null) {
            // The mode is stored and flagged the same way as the list, then applied at once.
            buttonHelper.buttonTintMode = mode;
            buttonHelper.hasButtonTintMode = true;
            buttonHelper.applyButtonTint();
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        // Stores the list, then tints the compound drawables again straight away; the helper is
        // used with no null check.
        this.compoundDrawablesHelper.setCompoundDrawableTintList(colorStateList);
        this.compoundDrawablesHelper.applyCompoundDrawablesTints();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        this.compoundDrawablesHelper.setCompoundDrawableTintMode(mode);
        this.compoundDrawablesHelper.applyCompoundDrawablesTints();
    }

    private EmojiTextViewHelper getEmojiTextViewHelper() {
        // Lazy creation lets setAllCaps, setFilters and setEmojiCompatEnabled work even when they
        // are called before the constructor body runs, as the superclass constructor may do.
        if (this.emojiTextHelper == null) {
            this.emojiTextHelper = new EmojiTextViewHelper(this);
        }
        return this.emojiTextHelper;
    }
}
