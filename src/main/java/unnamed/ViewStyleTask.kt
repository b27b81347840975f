/*
 * Runs one of 29 numbered actions, picked by kind, and most of them copy style settings from
 * server-described UI components onto Android views: text styles, input-layout styles, margins,
 * padding, borders, widths and radio-button tints. The rest hide a progress view and run a
 * callback, flush and reset, log a screen, build helper objects, dispatch a selfie capture, open a
 * help link, pass a menu destination to a callback, or trim a back-stack list under a lock. Each
 * branch casts target and payload to the types it expects, so whoever builds a task must pair the
 * kind with matching objects, or invoke throws ClassCastException. The three fields are never
 * changed, so invoke can run more than once. Branches that only cause side effects return Unit,
 * and kinds 5, 22, 23, 24 and 28 return the value they build or receive.
 */
package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.error.NavigatableErrorMessage
import com.welsarix.duomobile.ui.inline_auth.GardeLiaLoadingDialogFragment
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputLayout
import com.jalrador.sdk2.inquiry.network.dto.ui.components.CombinedStepImagePreview
import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan
import com.jalrador.sdk2.inquiry.network.dto.ui.components.HorizontalStack
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputAddress
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCheckbox
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCheckboxGroup
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputConfirmationCode
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCurrency
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputDate
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputInternationalDb
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputMaskedText
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputMultiSelect
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputNumber
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputPhoneNumber
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputRadioGroup
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputSelect
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputText
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputTextArea
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Mdoc
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.AttributeStyles
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputSelectComponentStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputTextBasedComponentStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.shared.ui.PersonaTextInputLayout

/**
 * Holds the action's number and its two untyped operands; kind selects the branch in invoke, and
 * any kind not in 0 to 28, negative ones included, falls to the menu-callback branch at the end.
 */
class ViewStyleTask(
    @JvmField val target: Any,
    @JvmField val kind: Int,
    @JvmField val payload: Any
) : Action {

    /**
     * Builds the back-stack trimming action (kind 27) from a registry and an entry; flag is
     * accepted but never read.
     */
    constructor(registry: ItemRegistry, entry: BackStackEntry, flag: Boolean) : this(registry, 27, entry)

    /**
     * Picks the branch by kind and returns that branch's value; no branch keeps any state between
     * calls.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val view = target as TextView
                val component = payload as GovernmentIdNfcScan
                // 8 is View.GONE, so the error label is hidden before styling, and it stays hidden
                // even when no style is set.
                view.visibility = 8
                val styles = component.styles
                if (styles != null) {
                    val labelStyle = styles.errorLabelStyle
                    if (labelStyle != null) {
                        // Applies the error label style only when both the component's styles and
                        // their errorLabelStyle are present; otherwise the view keeps its current
                        // look.
                        TextStyler.applyStyle(view, labelStyle, EmptyMarker)
                    }
                }
                Unit
            }
            1 -> {
                val fragment = target as ProgressController
                val callback = payload as Action
                // The controller is hidden before the callback runs, so the callback sees it
                // already invisible.
                fragment.setVisible(false)
                callback.invoke()
                Unit
            }
            2 -> {
                val viewHolder = target as StyledViewHolder
                val style = payload as HorizontalStack.HorizontalStackComponentStyle
                val view = viewHolder.view
                val margins = style.marginValue
                if (margins != null) {
                    // Margins and padding are applied only when set; a missing value leaves the
                    // view's existing margins or padding alone.
                    ViewLayoutUtils.applyMargins(view, margins)
                }
                val padding = style.paddingValue
                if (padding != null) {
                    // Each padding side falls back to the view's current padding for that side
                    // when no dp value is given, so a partial padding spec changes only the sides
                    // it names.
                    val left = run {
                        val d = padding.left?.dp
                        if (d != null) DensityConverter.toPx(d).toInt() else view.paddingLeft
                    }
                    val top = run {
                        val d = padding.top?.dp
                        if (d != null) DensityConverter.toPx(d).toInt() else view.paddingTop
                    }
                    val right = run {
                        val d = padding.right?.dp
                        if (d != null) DensityConverter.toPx(d).toInt() else view.paddingRight
                    }
                    val bottom = run {
                        val d = padding.bottom?.dp
                        if (d != null) DensityConverter.toPx(d).toInt() else view.paddingBottom
                    }
                    view.setPadding(left, top, right, bottom)
                }
                val drawable = GradientDrawable()
                // Shape 0 is GradientDrawable.RECTANGLE.
                drawable.shape = 0
                // Missing border widths count as 0 here, so a side without a width cannot win the
                // maximum below; if all four are missing, maxWidth is 0.
                val wTop: Number = style.borderWidthValue?.top?.dp ?: 0
                val wBottom: Number = style.borderWidthValue?.bottom?.dp ?: 0
                val wLeft: Number = style.borderWidthValue?.left?.dp ?: 0
                val wRight: Number = style.borderWidthValue?.right?.dp ?: 0
                // Widest border side, compared by its rounded-up pixel size
                val maxWidth = Math.ceil(DensityConverter.toPx((listOf(wTop, wBottom, wLeft, wRight).maxByOrNull {
                    Math.ceil(DensityConverter.toPx(it.toDouble()))
                } ?: 0).toDouble())).toInt()
                // A missing border color becomes 0, so with no color the stroke is drawn fully
                // transparent.
                val color = style.baseBorderColorValue?.toInt() ?: 0
                // maxWidth is the chosen side's rounded-up pixel size, and it becomes the one
                // stroke width used for all four sides.
                drawable.setStroke(maxWidth, color)
                val radius = style.borderRadiusValue
                if (radius != null) {
                    val corner = radius.dp
                    if (corner != null) {
                        val r = DensityConverter.toPx(corner.toDouble()).toFloat()
                        // The drawable is mutated before its corner radii are set, so the change
                        // stays on this instance. One radius value is repeated for all eight
                        // entries, giving four equal corners.
                        val mutable = drawable.mutate() as GradientDrawable
                        mutable.cornerRadii = floatArrayOf(r, r, r, r, r, r, r, r)
                    }
                }
                val bgColor = style.baseBackgroundColorValue
                if (bgColor != null) {
                    // An empty state set matches every state, so this list gives the same
                    // background color in all view states.
                    val csl = arrayOf(intArrayOf())
                    drawable.setColor(ColorStateList(csl, intArrayOf(bgColor.toInt())))
                }
                val layers = arrayOf<Drawable>(drawable)
                val layerDrawable = LayerDrawable(layers)
                // Each inset is maxWidth minus that side's rounded-up stroke width in pixels, or
                // the whole maxWidth when the side has no width. For example, at a density of 2
                // with top 1dp, bottom 3dp and left and right unset: maxWidth is 6, the top inset
                // is 6 - 2 = 4, the bottom inset is 6 - 6 = 0, and left and right are 6 each.
                val insetTop = run {
                    val base = maxWidth
                    val p = style.borderWidthValue?.top
                    val d = p?.dp
                    if (d != null) base - Math.ceil(DensityConverter.toPx(d.toDouble())).toInt() else base
                }
                val insetBottom = run {
                    val base = maxWidth
                    val p = style.borderWidthValue?.bottom
                    val d = p?.dp
                    if (d != null) base - Math.ceil(DensityConverter.toPx(d.toDouble())).toInt() else base
                }
                val insetLeft = run {
                    val base = maxWidth
                    val p = style.borderWidthValue?.left
                    val d = p?.dp
                    if (d != null) base - Math.ceil(DensityConverter.toPx(d.toDouble())).toInt() else base
                }
                val insetRight = run {
                    val base = maxWidth
                    val p = style.borderWidthValue?.right
                    val d = p?.dp
                    if (d != null) base - Math.ceil(DensityConverter.toPx(d.toDouble())).toInt() else base
                }
                // The negated insets push the stroked shape outward past the view's bounds, so the
                // part of the single wide stroke left inside the bounds on each side matches that
                // side's own width. In the example above, 2px shows on top, 6px on the bottom, and
                // none on the left or right.
                layerDrawable.setLayerInset(0, -insetLeft, -insetTop, -insetRight, -insetBottom)
                view.background = layerDrawable
                // Without a width the branch ends here, after background and padding are set, and
                // the layout params are left untouched.
                val width = style.widthValue ?: return Unit
                val targetWidth = DensityConverter.toPx(width).toInt()
                // The layout params must be a pk1 or this cast throws; the width is set in pixels
                // and the params are assigned back so the change takes effect.
                val cl = view.layoutParams as pk1
                cl.v = -1
                cl.width = targetWidth
                view.layoutParams = cl
                Unit
            }
            3 -> {
                (target as PushChannel).flush()
                (payload as NavViewModel).reset()
                Unit
            }
            4 -> {
                val viewBinding = target as LayoutBinding
                val component = payload as CombinedStepImagePreview
                // The binding's primary view must be an ImageView.
                val imageView = viewBinding.primary as ImageView
                val styles = component.styles
                if (styles != null) {
                    val margins = styles.marginValue
                    if (margins != null) {
                        ViewLayoutUtils.applyMargins(imageView, margins)
                    }
                }
                // Width and height are applied even when styles is null, in which case null sizes
                // are passed to the utilities.
                ViewLayoutUtils.applyWidthSize(imageView, styles?.widthValue)
                ViewLayoutUtils.applySize(imageView, styles?.heightValue)
                val lp = imageView.layoutParams
                if (styles != null) {
                    val justify = styles.justify
                    if (justify != null) {
                        val outer = justify.base
                        if (outer != null) {
                            val inner = outer.base
                            if (inner != null) {
                                // The bias is set only when the params are a pk1 and the nested
                                // justify position is present. START, CENTER and END map to 0, 0.5
                                // and 1.
                                if (lp is pk1) {
                                    val cl = lp
                                    val bias = when (inner) {
                                        StyleElements.PositionType.START -> 0.0f
                                        StyleElements.PositionType.CENTER -> 0.5f
                                        StyleElements.PositionType.END -> 1.0f
                                    }
                                    cl.E = bias
                                }
                            }
                        }
                    }
                }
                // The params are assigned back in every case, including when no bias was set.
                imageView.layoutParams = lp
                Unit
            }
            5 -> {
                (target as Function1<GardeLiaLoadingDialogFragment, Factory>).invoke(
                    payload as GardeLiaLoadingDialogFragment
                )
            }
            6 -> {
                val component = target as InputAddress
                val views = payload as AddressViews
                val emptyMarker = EmptyMarker
                val styles = component.styles
                if (styles != null) {
                    val expandStyle = styles.expandComponentsButtonStyle
                    if (expandStyle != null) {
                        // The expand button is styled only when its own style is present,
                        // independently of the input text style below.
                        TextStyler.applyStyle(views.expandButton, expandStyle, emptyMarker)
                    }
                }
                val styles2 = component.styles
                if (styles2 != null) {
                    val inputStyle = styles2.inputTextStyle
                    if (inputStyle != null) {
                        // One inputTextStyle styles the label text through its labelTextBasedStyle
                        // and then each of the six address field layouts, so all fields look the
                        // same.
                        TextStyler.applyStyle(views.labelView, inputStyle.labelTextBasedStyle, emptyMarker)
                        InputStyler.applyStyle(views.line1Layout, inputStyle)
                        InputStyler.applyStyle(views.line2Layout, inputStyle)
                        InputStyler.applyStyle(views.cityLayout, inputStyle)
                        InputStyler.applyStyle(views.stateLayout, inputStyle)
                        InputStyler.applyStyle(views.postalCodeLayout, inputStyle)
                        InputStyler.applyStyle(views.countryLayout, inputStyle)
                    }
                }
                Unit
            }
            7 -> {
                val binding = target as InputCheckbox
                val checkboxBinding = payload as CheckboxViews
                val emptyMarker = EmptyMarker
                val description = checkboxBinding.descriptionView
                val label = checkboxBinding.labelView
                val styles = binding.styles
                if (styles != null) {
                    val labelStyle = styles.textBasedStyle
                    if (labelStyle != null) {
                        // Label, description and error text are each styled only when their own
                        // style is present, so a partial style set leaves the other views as they
                        // are.
                        TextStyler.applyStyle(label, labelStyle, emptyMarker)
                    }
                }
                val styles2 = binding.styles
                if (styles2 != null) {
                    val descStyle = styles2.descriptionTextStyle
                    if (descStyle != null) {
                        TextStyler.applyStyle(description, descStyle, emptyMarker)
                    }
                }
                val styles3 = binding.styles
                if (styles3 != null) {
                    val errorStyle = styles3.errorTextStyle
                    if (errorStyle != null) {
                        TextStyler.applyStyle(checkboxBinding.errorView, errorStyle, emptyMarker)
                    }
                }
                val cl = label.layoutParams as pk1
                // The top margin depends on the sum of calculateOffset for the label and the
                // description. A sum of 0 leaves the margin unchanged, 1 sets it to 0px, and 2 or
                // more sets it to 4dp in pixels, so with one each the sum is 2 and the margin
                // becomes 4dp.
                val lines = ViewOffsetCalculator.calculateOffset(label) +
                    ViewOffsetCalculator.calculateOffset(description)
                when (lines) {
                    0 -> Unit
                    1 -> cl.topMargin = DensityConverter.toPx(0.0).toInt()
                    else -> cl.topMargin = DensityConverter.toPx(4.0).toInt()
                }
                // The label's params must be a pk1, and they are assigned back even when the
                // margin was left unchanged.
                label.layoutParams = cl
                Unit
            }
            8 -> {
                val binding = target as InputCheckboxGroup
                val groupBinding = payload as CheckboxGroupViews
                val styles = binding.styles
                if (styles != null) {
                    val labelStyle = styles.textBasedStyle
                    if (labelStyle != null) {
                        TextStyler.applyStyle(groupBinding.labelView, labelStyle, EmptyMarker)
                    }
                }
                Unit
            }
            9 -> {
                val viewBinding = target as LayoutBinding
                val component = payload as InputConfirmationCode
                val container = viewBinding.root as ConstraintLayout
                // Walks the container's children through the filtered sequence. Every child it
                // yields must be a TextInputLayout, since each one is cast, and each gets the
                // component's style. With null styles the loop still runs but styles nothing.
                val seq = FilteredChildren(LayoutChildrenSource(container, 5), true, PredicateNone.INSTANCE)
                val iterator = FilteredChildrenIterator(seq)
                while (iterator.hasNext()) {
                    val layout = iterator.next() as TextInputLayout
                    val styles = component.styles
                    if (styles != null) {
                        InputStyler.applyStyle(layout, styles)
                    }
                }
                Unit
            }
            10 -> {
                val binding = target as InputCurrency
                val bind = payload as PiUiInputNumberBinding
                val styles = binding.styles
                if (styles != null) {
                    // The binding's editText view must be a TextInputLayout; nothing is cast or
                    // styled when the component has no styles.
                    val editText = bind.editText as TextInputLayout
                    InputStyler.applyStyle(editText, styles)
                }
                Unit
            }
            11 -> {
                val emptyMarker = EmptyMarker
                // The style itself may be null, and then every block below is skipped and the
                // branch only returns Unit.
                val style = target as InputDate.InputDateComponentStyle?
                val views = payload as DateViews
                if (style != null) {
                    val margin = style.margin
                    if (margin != null) {
                        // Margins are applied to the container only when margin, its base and that
                        // base's base are all present.
                        val base = margin.base
                        if (base != null) {
                            val layoutStyle = base.base
                            if (layoutStyle != null) {
                                ViewLayoutUtils.applyMargins(views.container, layoutStyle)
                            }
                        }
                    }
                }
                if (style != null) {
                    val selectStyle = style.inputSelectStyle
                    if (selectStyle != null) {
                        val labelStyle = selectStyle.labelStyle
                        if (labelStyle != null) {
                            TextStyler.applyStyle(views.labelView, labelStyle, emptyMarker)
                        }
                    }
                }
                if (style != null) {
                    val selectStyle = style.inputSelectStyle
                    if (selectStyle != null) {
                        val errorStyle = selectStyle.errorTextStyle
                        if (errorStyle != null) {
                            TextStyler.applyStyle(views.errorView, errorStyle, emptyMarker)
                        }
                    }
                }
                if (style != null) {
                    val selectStyle = style.inputSelectStyle
                    if (selectStyle != null) {
                        // The select style is applied to the select layout, while the text style
                        // is applied to both the primary and secondary input layouts.
                        InputSelectStyler.applyStyle(views.selectLayout, selectStyle)
                    }
                }
                if (style != null) {
                    val textStyle = style.inputTextStyle
                    if (textStyle != null) {
                        InputStyler.applyStyle(views.inputLayout, textStyle)
                    }
                }
                if (style != null) {
                    val textStyle = style.inputTextStyle
                    if (textStyle != null) {
                        InputStyler.applyStyle(views.secondaryInputLayout, textStyle)
                    }
                }
                Unit
            }
            12 -> {
                val binding = target as InputInternationalDb
                val views = payload as InternationalDbViews
                val styles = binding.styles
                if (styles != null) {
                    val selectStyle = styles.inputSelectStyle
                    if (selectStyle != null) {
                        // The country and state pickers share one select style; the text field and
                        // the label each need their own style to be present.
                        InputSelectStyler.applyStyle(views.countryLayout, selectStyle)
                        InputSelectStyler.applyStyle(views.stateLayout, selectStyle)
                    }
                    val textStyle = styles.inputTextStyle
                    if (textStyle != null) {
                        InputStyler.applyStyle(views.inputLayout, textStyle)
                    }
                    val privacyStyle = styles.textStyle
                    if (privacyStyle != null) {
                        TextStyler.applyStyle(views.labelView, privacyStyle, EmptyMarker)
                    }
                }
                Unit
            }
            13 -> {
                val binding = target as InputMaskedText
                val maskedBinding = payload as MaskedTextViews
                val styles = binding.styles
                if (styles != null) {
                    // The binding's input layout is cast to TextInputLayout only when styles
                    // exist.
                    InputStyler.applyStyle(maskedBinding.inputLayout as TextInputLayout, styles)
                }
                Unit
            }
            14 -> {
                val binding = target as InputMultiSelect
                val bind = payload as LayoutBinding
                val styles = binding.styles
                if (styles != null) {
                    // Multi-select and single-select components (kind 18) style the binding's
                    // primary view in the same way, and it must be a PersonaTextInputLayout.
                    val i = bind.primary as PersonaTextInputLayout
                    InputSelectStyler.applyStyle(i, styles)
                }
                Unit
            }
            15 -> {
                val binding = target as InputNumber
                val bind = payload as PiUiInputNumberBinding
                val styles = binding.styles
                if (styles != null) {
                    val editText = bind.editText as TextInputLayout
                    InputStyler.applyStyle(editText, styles)
                }
                Unit
            }
            16 -> {
                val binding = target as InputPhoneNumber
                val views = payload as PhoneViews
                val input = views.inputLayout
                val styles = binding.styles
                if (styles != null) {
                    // The prefix text inside the input layout is styled with the component's text
                    // style before the input layout style is applied.
                    TextStyler.applyStyle(input.prefixTextView, styles.textBasedStyle, EmptyMarker)
                    InputStyler.applyStyle(input, styles)
                }
                Unit
            }
            17 -> {
                val emptyMarker = EmptyMarker
                val binding = target as InputRadioGroup
                val radioBinding = payload as RadioViews
                val radioButton = radioBinding.radioButton as MaterialRadioButton
                val label = radioBinding.labelView as TextView
                val labelStyle = binding.styles
                if (labelStyle != null) {
                    val textBasedStyle = labelStyle.textBasedStyle
                    if (textBasedStyle != null) {
                        TextStyler.applyStyle(label, textBasedStyle, emptyMarker)
                    }
                }
                val descriptionStyle = binding.styles
                if (descriptionStyle != null) {
                    val descStyle = descriptionStyle.descriptionTextStyle
                    if (descStyle != null) {
                        TextStyler.applyStyle(radioBinding.descriptionView as TextView, descStyle, emptyMarker)
                    }
                }
                val stylesH = binding.styles
                // A highlight color switches the radio button to a three-state tint, and without
                // one it falls back to one flat color.
                val colorValue = stylesH?.textColorHighlight?.base?.base?.value
                if (colorValue != null) {
                    val enabledColor = colorValue.toInt()
                    val stylesE = binding.styles
                    val enabledColorV = stylesE?.textBasedStyle?.textColor?.base?.base?.value
                    // The base color is the label's configured text color, or, when none is set,
                    // the theme's colorOnSurface resolved from the label's context.
                    val defaultColor = enabledColorV
                        ?: ThemeResolver.resolveColor(label.context, R.attr.colorOnSurface)
                    // The disabled alpha is this resource float times 255, truncated. A value of
                    // 0.5, for example, gives 127.
                    val alpha = label.context.resources.getFloat(R.dimen.material_emphasis_disabled)
                    // ColorStateList uses the first state set that matches, so a disabled button
                    // gets the faded color whatever its checked state. An enabled button gets the
                    // base color when unchecked and the highlight color when checked.
                    val states = arrayOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    )
                    val disabledColor = ColorUtils3.withAlpha(defaultColor, (alpha * 255.0f).toInt())
                    val colors = intArrayOf(disabledColor, defaultColor, enabledColor)
                    radioButton.buttonTintList = ColorStateList(states, colors)
                } else {
                    // Without a highlight color, every state gets the label's current text color
                    // with alpha 150, so this runs after the label style is applied and follows
                    // its color.
                    radioButton.buttonTintList = ColorStateList.valueOf(
                        ColorUtils3.withAlpha(label.currentTextColor, 150)
                    )
                }
                Unit
            }
            18 -> {
                val binding = target as InputSelect
                val bind = payload as LayoutBinding
                val styles = binding.styles
                if (styles != null) {
                    val i = bind.primary as PersonaTextInputLayout
                    InputSelectStyler.applyStyle(i, styles)
                }
                Unit
            }
            19 -> {
                val component = target as InputTextArea
                val textBinding = payload as TextInputRootProvider
                val styles = component.styles
                if (styles != null) {
                    // Text areas and single-line text inputs (kind 20) both style the binding's
                    // secondaryLayout, and only when styles exist.
                    InputStyler.applyStyle(textBinding.secondaryLayout, styles)
                }
                Unit
            }
            20 -> {
                val component = target as InputText
                val textBinding = payload as TextInputRootProvider
                val styles = component.styles
                if (styles != null) {
                    InputStyler.applyStyle(textBinding.secondaryLayout, styles)
                }
                Unit
            }
            21 -> {
                (target as EventSink3).logScreen(payload as ScreenLabel)
                Unit
            }
            22 -> {
                // Returns a new holder built from the context and the Bluetooth manager; nothing
                // else is done with it here.
                BluetoothAdapterHolder(target as Context, payload as BluetoothManager)
            }
            23 -> {
                // The lazy value must hold a LazyLayoutItemsSource, and the scope's derived state
                // must hold a ComposeState, or the casts fail.
                val layoutList = (target as LazyValue2).value as LazyLayoutItemsSource
                val scope = payload as LazyScope
                val measurer = (scope
                    .stateHolder
                    .derivedState as ReadableState<*>)
                    .value as ComposeState<*>
                val provider = androidx.compose.foundation.lazy.layout.e(
                    measurer,
                    layoutList
                )
                // Returns a new provider that combines the scope, the item source and the value
                // built above.
                LazyItemProvider(scope, layoutList, provider)
            }
            24 -> {
                val owner = target as ScopeOwner
                val scope = payload as ScopeConfig
                // Returns a new callback built from the owner, the empty scope marker and the
                // given config.
                ScopedCallback(owner, EmptyScopeMarker, scope)
            }
            25 -> {
                val reference = target as ReferenceResolver
                val capture = payload as SelfieState.FinalizeLocalVideoCapture
                // The capture is wrapped with the number 8 and dispatched on the reference's
                // current cache entry.
                reference.cache.current().dispatch(
                    DispatchingFunction2(capture, 8).wrap()
                )
                Unit
            }
            26 -> {
                val view = target as TextView
                val input = payload as Mdoc
                // Hidden with View.GONE and then styled, the same as in kind 0.
                view.visibility = 8
                val styles = input.styles
                if (styles != null) {
                    val labelStyle = styles.errorLabelStyle
                    if (labelStyle != null) {
                        TextStyler.applyStyle(view, labelStyle, EmptyMarker)
                    }
                }
                Unit
            }
            27 -> {
                val registry = target as ItemRegistry
                val entry = payload as BackStackEntry
                // The list is read and replaced while holding the registry's lock, so no other
                // code that takes the same lock can change it between the two steps.
                synchronized(registry.lock) {
                    val items = registry.items
                    val current = items.value as Iterable<BackStackEntry>
                    // Keep only the entries that precede the given one
                    val updated = current.takeWhile { it != entry }
                    items.update(null, updated)
                }
                Unit
            }
            28 -> {
                val viewBinding = target as NavigatableErrorMessage
                val callback = payload as Function1<Any?, Unit>
                // Returns whatever openHelpUrl returns for this message and callback.
                NavigatableErrorMessage.openHelpUrl(viewBinding, callback)
            }
            else -> {
                // Reached for any kind not matched above; it passes the menu item's destinationId
                // to the callback.
                val callback = target as Function1<Any, Unit>
                val element = payload as MenuItem2
                callback.invoke(element.destinationId)
                Unit
            }
        }
    }
}
